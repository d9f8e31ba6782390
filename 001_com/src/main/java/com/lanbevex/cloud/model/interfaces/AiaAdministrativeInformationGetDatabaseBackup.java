package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.servlet.ProxyServlet;

import java.util.UUID;

/**
 * Returns a proxy link to the instance's database backup instead of the backup data itself.
 */
public class AiaAdministrativeInformationGetDatabaseBackup extends InterfaceDefinitionInstanceInfo
{
    /**
     * Constructor
     */
    protected AiaAdministrativeInformationGetDatabaseBackup(String name, String version, String service, String type) throws DataException
    {
        super(name, version, service, type);
    }

    /**
     * Returns indication if the service handler has special handling for this interface definition
     */
    @Override
    public boolean isHandledSpecifically()
    {
        return true;
    }

    /**
     * Returns indication if the service handler has generic handling for this interface definition
     */
    @Override
    public boolean isHandledGenerically()
    {
        return false;
    }

    /**
     * Handle the request
     */
    @Override
    public void handleRequest(ServiceRequest request, ServiceResponse response) throws ValidationException
    {
        // Determine database backup file url
        if (this.instanceInfo.getDatabaseHost() != null && this.instanceInfo.getDatabaseName() != null)
        {
            // The host, port and database backup url
            String url = "http://" + this.instanceInfo.getDatabaseHost() + ":8180/BackupServer/" + this.instanceInfo.getDatabaseName() + "?zip=Backup.zip";
            // A fresh random id per request keys the pending target in ProxyServlet. The response
            // carries only this id, never the database host url.
            String proxyId = UUID.randomUUID().toString();
            ProxyServlet.addPendingRequest(proxyId, url);

            // Response contains the relative url leading to the proxy service - this will in turn request the data
            response.setUrl("Proxy" + "/" + proxyId);
        }
        else {
            // Both host and database name are needed to build the url. Either one being null fails
            // validation.
            throw new ValidationException("Cannot get backup. No database host and/or name stored for instance '" + this.instanceInfo.getId() + "'.");
        }
    }
}
