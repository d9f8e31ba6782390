/*
 * Interface definition that loads the caller's SessionInfo by session id and checks that it
 * belongs to the requesting contract. The constructor adds a session id in parameter, named by the
 * legacy flag, ahead of any parameters callers add later.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.ParameterType;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.SessionInfo;

public class InterfaceDefinitionSessionInfo extends InterfaceDefinition
{
    protected SessionInfo sessionInfo;

    protected InterfaceDefinitionSessionInfo(String name,
                                              String version, String service, String type, Boolean createsSessionState, Boolean legacy)
                throws DataException
    {
        super(name, version, service, type, createsSessionState, legacy);
        // Added straight to the in list, so it never enters the rank-ordered itpServer lists that
        // addInParameter maintains.
        FormalParameter sessionid = new FormalParameter(sessionParamName(isLegacy()), ParameterType.SessionId);
        this.InParameters().add(sessionid);
    }

    @Override
    public DataRecord readData(IRuntimeLiveDataProvider provider, ServiceRequest request)
            throws DataException, ValidationException
    {
        this.sessionInfo = SessionInfo.load(provider, request.SessionId(), false);
        // Partner and customer must match ignoring case; the external customer id is compared only
        // when both the session and the request carry one.
        if((!sessionInfo.PartnerId().equalsIgnoreCase(request.RequestInfo().Partner()))||
           (!sessionInfo.CustomerId().equalsIgnoreCase(request.RequestInfo().Customer()))||
           ((sessionInfo.ExternalCustomerId()!=null)&&(request.RequestInfo().ExternalCustomerId()!=null)&&
             (!sessionInfo.ExternalCustomerId().equalsIgnoreCase(request.RequestInfo().ExternalCustomerId())))) {
           throw new DataException("The session identifier does not match the contract.");
        }
        return this.sessionInfo;
    }
}
