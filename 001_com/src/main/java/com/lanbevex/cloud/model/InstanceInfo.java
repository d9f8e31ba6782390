/*
 * Describes a server instance read from the database, with its database location and the contract
 * type keys it supports. It answers whether it can serve a given set of contract types and a given
 * software version.
 */
package com.lanbevex.cloud.model;

import com.lanbevex.cloud.log.Log;

import java.util.List;
import java.util.Map;

public class InstanceInfo extends DataRecord {
    private final String id;
    private final String databaseHost;
    private final String databaseName;
    private final List<String> contractTypes;

    public InstanceInfo(String id, String host, String port, String validationId, SoftwareVersion softwareVersion, String databaseHost, String databaseName, List<String> contractTypes) {
        // The given host and port become the ITP server host and port, while the repository host,
        // port and hotfolder are all fixed to "*INSTANCE".
        super(softwareVersion, validationId, host, port, "*INSTANCE", "*INSTANCE", "*INSTANCE", new CCMToolboxConfig());
        Log.debug("Retrieved InstanceInfo from database ('" + id + "', '" + host + "', '" + databaseHost + "', '" + databaseName + "').");
        this.id = id;
        this.databaseHost = databaseHost;
        this.databaseName = databaseName;
        this.contractTypes = contractTypes;
    }

    /**
     * An empty URL makes DataRecord.ItpServerHost return null whenever no host was given.
     */
    @Override
    public String ItpServerWSUrl() {
        return "";
    }

    public String getId() {
        return id;
    }

    public String getDatabaseHost() {
        return databaseHost;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    /**
     * True when every key of the map is in the list, so an empty map gives true.
     */
    public boolean supportsContractTypes(Map<String, ContractType> contractTypes) {
        return this.contractTypes.containsAll(contractTypes.keySet());
    }

    /**
     * For example, a Version2 instance supports Version1 and Version2, while a Version1 instance
     * supports only Version1. Any exception is logged and reported as false.
     */
    public boolean supportsVersion(SoftwareVersion requiredVersion) {
        try {
            long versionAsLong = SoftwareVersionNumber(SoftwareVersion());
            long requiredVersionAsLong = SoftwareVersionNumber(requiredVersion);
            return versionAsLong >= requiredVersionAsLong;
        } catch (Exception e) {
            Log.error("Failed to compare versions", e);
            return false;
        }
    }
}
