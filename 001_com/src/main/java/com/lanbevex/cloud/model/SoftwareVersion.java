/*
 * Two software versions; SessionInfo takes one in its constructor and stores it.
 */
package com.lanbevex.cloud.model;

public enum SoftwareVersion
{
	Version1,
	Version2
}
