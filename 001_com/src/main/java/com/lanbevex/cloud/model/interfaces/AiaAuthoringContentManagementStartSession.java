/*
 * Starts a repository authoring session, optionally registering the requesting user in the
 * repository first and then running the automatic-login test for that user. The constructor
 * decides whether the user parameter is kept in the session. handleRequest sends an AddUser
 * request through the dispatch info's service handler, but only for one exact interface name and
 * version. It then calls AutoLogin with the repository URL and software version from the same
 * dispatch info.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.global.GlobalDataProvider;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.ParameterType;
import com.lanbevex.cloud.model.ParameterValue;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.servicehandler.ServiceHandler;
import com.lanbevex.cloud.webrepository.AutoLogin;

public class AiaAuthoringContentManagementStartSession extends InterfaceDefinitionDispatchInfo
{
    public AiaAuthoringContentManagementStartSession(String name, String version, Boolean legacy) throws DataException
    {
        super(name, version, "", "itprepository", true, legacy);

        // Every name and version except Designer.StartSession V1 adds "user" to the parameters
        // stored in the session.
        if (!(name.equals("Designer.StartSession") && version.equals("V1")))
        {
            this.parametersToBeStoredInSession.add("user");
        }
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
        return true;
    }

    /**
     * Handle the request
     */
    @Override
    public void handleRequest(ServiceRequest request, ServiceResponse response) throws CloudException
    {
        ParameterValue userparam = request.Parameters().get("user");
        // A missing user parameter gives null; both branches below skip null and empty users.
        String user = (userparam == null ? null : userparam.TextValue());

        // Register the user in the repository when the AddUser interface is available
        if (this.Name().equals("Aia.Authoring.ContentManagement.StartSession") && this.Version().equals("V1"))
        {
            InterfaceDefinition addUserInterface = GlobalDataProvider.runtimeData().getInterfaceDefinition(request.RequestInfo(), "Aia.Administration.Repository.AddUser", "V1");
            // The AddUser definition is looked up for this request; if it is not available,
            // registration is skipped silently.
            if (addUserInterface != null && user != null && !user.equals(""))
            {
                ServiceHandler handler = ServiceHandler.GetServiceHandler(this.dispatchInfo);
                ServiceRequest addUserRequest = ServiceRequest.createServiceRequest("Aia.Administration.Repository.AddUser", "V1", request.RequestInfo());
                // The same name is used as portal user and repository user, with the configured
                // default role.
                addUserRequest.addParameterValue(new FormalParameter("portaluser", ParameterType.Message, false), user);
                addUserRequest.addParameterValue(new FormalParameter("repositoryuser", ParameterType.Message, false), user);
                addUserRequest.addParameterValue(new FormalParameter("role", ParameterType.Message, false), Configuration.DEFAULT_USER_ROLE);
                try
                {
                    handler.handleServiceRequest(request.RequestInfo().WebSessionId(), this.dispatchInfo, addUserInterface, addUserRequest);
                }
                catch (Exception e)
                {
                    // A failed registration is logged, with the message only at debug level, and
                    // the session start continues.
                    Log.warn("Aia.Administration.Repository.AddUser failed.");
                    Log.debug("Aia.Administration.Repository.AddUser failed: '" + e.getMessage() + "'");
                }
            }
        }

        if (user != null && !user.equals(""))
        {
            // Runs for any non-empty user, whether or not registration happened or succeeded.
            AutoLogin.testAutomaticLogin(user, this.dispatchInfo.ItpRepository().FullUrl(), this.dispatchInfo.SoftwareVersion());
        }
    }
}
