/*
 * Interface definition whose request data is the InstanceInfo the provider returns for the request
 * info. It passes false for both session state and legacy, so only an interactive type adds
 * session id and URL out parameters.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

public class InterfaceDefinitionInstanceInfo extends InterfaceDefinition
{
    protected InstanceInfo instanceInfo;

    protected InterfaceDefinitionInstanceInfo(String name,
                                              String version, String service, String type)
                throws DataException
    {
        super(name, version, service, type, false, false);
    }

    /**
     * The preset instanceInfo lasts only until readData, which replaces it with the provider's
     * result.
     */
    protected InterfaceDefinitionInstanceInfo(String name,
                                              String version, String service, String type,
                                              InstanceInfo instanceInfo)
                throws DataException
    {
        super(name, version,service, type,false,false);
        this.instanceInfo = instanceInfo;
    }

    @Override
    public DataRecord readData(IRuntimeLiveDataProvider provider, ServiceRequest request)
                throws DataException, ValidationException
    {
        this.instanceInfo = provider.getInstanceInfo(request.RequestInfo());
        return this.instanceInfo;
    }
}
