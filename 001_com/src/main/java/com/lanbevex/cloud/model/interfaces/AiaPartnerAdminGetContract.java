/*
 * Defines the partner-admin GetContract V1 interface: it takes customer email, company name and
 * contact name, and returns them together with the customer. It overrides two hooks of
 * AiaPartnerAdminGetContractBase. One notifies a runtime contract manager through an HTTP GET
 * built from contract fields. The other initializes an instance by calling the ITP server and
 * checking the returned validation id.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.DispatchInfo;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.servicehandler.ServiceHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiaPartnerAdminGetContract extends AiaPartnerAdminGetContractBase
{
    /**
     * Constructor
     */
    public AiaPartnerAdminGetContract() throws DataException
    {
        super("Aia.PartnerAdmin.GetContract", "V1", "", "itppartneradmin");

        // The three in-parameters are also declared as out-parameters, alongside customer.
        this.addInParameter(new FormalParameter(Constants.PARAMNAME_CUSTOMEREMAIL, "message"), null);
        this.addInParameter(new FormalParameter(Constants.PARAMNAME_COMPANYNAME, "message"), null);
        this.addInParameter(new FormalParameter(Constants.PARAMNAME_CONTACTNAME, "message"), null);
        
        this.addOutParameter(new FormalParameter(Constants.PARAMNAME_CUSTOMER, "name"));
        this.addOutParameter(new FormalParameter(Constants.PARAMNAME_CUSTOMEREMAIL, "message"));
        this.addOutParameter(new FormalParameter(Constants.PARAMNAME_COMPANYNAME, "message"));
        this.addOutParameter(new FormalParameter(Constants.PARAMNAME_CONTACTNAME, "message"));
    }

    /**
     * Notifies the contract manager at runtime
     */
    @Override
    protected void notifyRuntimeContractManager(Contract contract, Map<String, ContractType> contractTypes, String instanceId) throws CloudException
    {
        // With no runtime contract manager endpoint configured, notification is skipped entirely.
        if (Configuration.endpointRuntimeContractManager == null)
        {
            return;
        }
        
        // Compile name-value parameters
        ContractType contractType = contractTypes.values().iterator().next();
        // The endpoint is used as a plain prefix, so it must end with a path separator for
        // "Administration/RegisterContract" to join correctly.
        StringBuilder target = new StringBuilder(Configuration.endpointRuntimeContractManager);
        target.append("Administration/RegisterContract");
        target.append("?").append(Constants.PARAMNAME_PARTNER).append("=").append(encode(contract.Partner()));
        target.append("&").append(Constants.PARAMNAME_CUSTOMER).append("=").append(encode(contract.Customer()));
        target.append("&").append(Constants.PARAMNAME_EXTERNALCUSTOMERID).append("=").append(encode(contract.ExternalCustomer()));
        // The contract type is the first value in the map's iteration order; an empty map makes
        // next() throw before any URL is built.
        target.append("&").append(Constants.PARAMNAME_CONTRACTTYPENAME).append("=").append(encode(contractType.Name()));
        target.append("&").append(Constants.PARAMNAME_CONTRACTTYPEVERSION).append("=").append(encode(contractType.Version()));
        target.append("&").append(Constants.PARAMNAME_ITPINSTANCEID).append("=").append(encode(instanceId));
        
        // Make HTTP call to notify runtime contract management of new contract
        Log.debug("Notifying runtime CM via '"+target.toString()+"'.");
        try
        {
            URL url = new URL(target.toString());
              URLConnection connection = url.openConnection();
              // The connection is opened and the body is read to the end and discarded, so only
              // the request itself matters.
              connection.connect();
                
              // Get the response
              try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream())))
              {
                  while (in.readLine() != null){}
              }
            
        }
        catch (MalformedURLException e)
        {
            // Errors are logged, not thrown, so a failed notification never fails the caller.
            Log.error("Error notifying runtime Contract Manager.");
            Log.error(e);
        }
        catch (IOException e)
        {
            Log.error("Error notifying runtime Contract Manager.");
            Log.error(e);
        }
    }

    /**
     * Initialize the created instance
     * Wrong validation id will cause a CloudException.
     */
     @Override
    protected void initializeInstance(String websessionid, Contract contract, Map<String, ContractType> contractTypes, DispatchInfo info, String jobid, String email, String companyName, String contactName) throws CloudException
     {
        String validationId = null;
        try
        {
            // Uses the same first-in-iteration contract type as the notification.
            ContractType contractType = contractTypes.values().iterator().next();
            // The ITP call takes these twelve values by position: partner, customer, external
            // customer, type name and version, shared resource location, import and export flags
            // as "Y" or "N", HTTP app, email, company and contact.
            List<String> parms = new ArrayList<>();
            parms.add(contract.Partner());
            parms.add(contract.Customer());
            parms.add(contract.ExternalCustomer());
            parms.add(contractType.Name());
            parms.add(contractType.Version());
            parms.add(Configuration.SHARED_RESOURCE_LOCATION);
            parms.add(contract.CanImport() ? "Y" : "N");
            parms.add(contract.CanExport() ? "Y" : "N");
            parms.add(contractType.InteractiveHttpApp());
            parms.add(email);
            parms.add(companyName);
            parms.add(contactName);

            // No key values or documents are sent with this call.
            Map<String, String> inkeyvalues = new HashMap<>();
            Map<String, byte[]> indocuments = new HashMap<>();

            ServiceHandler serviceHandler = ServiceHandler.GetServiceHandler(info);
            // The call names the AiaAdminInstanceManagerInitInstanceV1 entry point and carries the
            // job id.
            ServiceHandler.ITPServerCallResult result = serviceHandler.callITPServer(websessionid, info, null, jobid, "AiaAdminInstanceManagerInitInstanceV1", parms, inkeyvalues, indocuments, true);
            
            if(result == null)
               return; // No result: nothing to validate
            
            validationId = result.ValidationId;
        }
        catch (Exception e)
        {
            Log.error("Error initializing instance.");
            Log.error(e);
            // Any failure in building or making the call is wrapped in a CloudException.
            throw new CloudException("Error initializing instance.", e);
        }

        // This check sits outside the try, so a mismatch raises a CloudException with the error
        // code unwrapped.
        if (!validationId.equals(info.ValidationId()))
        {
            throw new CloudException(ErrorCode.GENERAL_WRONG_VALIDATION_ID);
        }
    }
}
