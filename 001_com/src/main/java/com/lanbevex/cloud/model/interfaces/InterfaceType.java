/*
 * The six interface kinds that deriveType accepts by case-insensitive name.
 */
package com.lanbevex.cloud.model.interfaces;

public enum InterfaceType
{
    ItpServer,
    ItpOnLine,
    Itpi,
    ItpRepository,
    ItpBaseAdmin,
    ItpPartnerAdmin
}
