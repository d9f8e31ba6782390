/*
 * Five service categories as enum constants; their declaration order sets each constant's ordinal.
 */
package com.lanbevex.cloud.model;

public enum ServiceType
{
	RunTime,
	ContractManagement,
	Management,
	PartnerAdmin,
	Capabilities
}
