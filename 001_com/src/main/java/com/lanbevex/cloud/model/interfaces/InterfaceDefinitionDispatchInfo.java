/*
 * Interface definition whose request data is a DispatchInfo loaded from the request info;
 * createInterfaceDefinition uses it when the interface does not read session state. readData also
 * rejects a request whose external customer id conflicts with the contract's.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.DispatchInfo;
import com.lanbevex.cloud.model.ServiceRequest;

public class InterfaceDefinitionDispatchInfo extends InterfaceDefinition
{
    /**
     * Holds the record loaded by the most recent readData call; each call overwrites it.
     */
    protected DispatchInfo dispatchInfo;

    protected InterfaceDefinitionDispatchInfo(String name,
                                              String version, String service, String type, Boolean createsSessionState, Boolean legacy)
            throws DataException
    {
        super(name, version, service,type, createsSessionState, legacy);
    }

    @Override
    public DataRecord readData(IRuntimeLiveDataProvider provider, ServiceRequest request)
            throws DataException, ValidationException
    {
        this.dispatchInfo = DispatchInfo.load(provider, request.RequestInfo());
        // Allow the provided external customer id to be anything.
        // But if a resolved customer external id is present it must agree with the user supplied value.
        if ((this.dispatchInfo.ExternalCustomerId()!=null)&&(request.RequestInfo().ExternalCustomerId()!=null)&&
                (!this.dispatchInfo.ExternalCustomerId().equalsIgnoreCase(request.RequestInfo().ExternalCustomerId()))) {
            throw new DataException("The external customer id does not match the external customer id for the contract.");
        }
        return this.dispatchInfo;
    }
}
