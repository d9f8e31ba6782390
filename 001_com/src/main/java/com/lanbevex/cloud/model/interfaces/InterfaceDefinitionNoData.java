/*
 * Interface definition that has no data record, so readData always returns null. It passes false
 * for session state and legacy, so only an interactive type adds out parameters.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.ServiceRequest;

public class InterfaceDefinitionNoData extends InterfaceDefinition
{
    protected InterfaceDefinitionNoData(String name,
                                        String version, String service,
                                        String type)
            throws DataException
    {
        super(name, version, service,type, false,false);
    }

    @Override
    public DataRecord readData(IRuntimeLiveDataProvider provider, ServiceRequest request)
            throws DataException, ValidationException
    {
        return null;
    }
}
