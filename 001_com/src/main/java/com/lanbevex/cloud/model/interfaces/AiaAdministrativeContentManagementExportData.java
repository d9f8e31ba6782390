package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;

/**
 * Interface definition for Aia.Administrative.ContentManagement.ExportData V1 on itpserver. It is
 * handled specifically and never generically, so requests always go to handleRequest.
 */
public class AiaAdministrativeContentManagementExportData extends InterfaceDefinitionInstanceInfo
{
    /**
     * Constructor
     */
    public AiaAdministrativeContentManagementExportData(String version) throws DataException
    {
        super("Aia.Administrative.ContentManagement.ExportData", "V1", "", "itpserver");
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
    public void handleRequest(ServiceRequest request, ServiceResponse response) throws CloudException
    {
    }
}
