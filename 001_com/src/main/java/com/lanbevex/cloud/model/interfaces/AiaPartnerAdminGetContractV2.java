/*
 * Implements the V2 form of the contract request, declaring three message inputs and four outputs.
 * Its instance initialisation calls the remote server through the service handler chosen by the
 * contract's dispatch info, passing the contract, its contract type keys and the customer details
 * as positional parameters. It fails when the returned validation id differs from the dispatch
 * info's. Its notification builds a GET URL on the configured runtime contract manager endpoint
 * and reads the reply; it does nothing when no endpoint is set, and connection errors are only
 * logged.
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

public class AiaPartnerAdminGetContractV2 extends AiaPartnerAdminGetContractBase
{
	public AiaPartnerAdminGetContractV2() throws DataException
	{
		super ("CCM.PartnerAdmin.GetContract", "V2", "", "itppartneradmin");
		// The inputs are the three customer texts read in handleRequest; the outputs add the
		// customer id it returns.
		this.addInParameter (new FormalParameter (Constants.PARAMNAME_CUSTOMEREMAIL, "message"), null);
		this.addInParameter (new FormalParameter (Constants.PARAMNAME_COMPANYNAME, "message"), null);
		this.addInParameter (new FormalParameter (Constants.PARAMNAME_CONTACTNAME, "message"), null);
		this.addOutParameter (new FormalParameter (Constants.PARAMNAME_CUSTOMER, "name"));
		this.addOutParameter (new FormalParameter (Constants.PARAMNAME_CUSTOMEREMAIL, "message"));
		this.addOutParameter (new FormalParameter (Constants.PARAMNAME_COMPANYNAME, "message"));
		this.addOutParameter (new FormalParameter (Constants.PARAMNAME_CONTACTNAME, "message"));
	}
	

	@Override
	protected void notifyRuntimeContractManager (
			Contract contract, 
			Map<String, ContractType> contractTypes,
			String instanceId) throws CloudException
	{
		// With no endpoint configured, the notification is skipped without any log entry.
		if (Configuration.endpointRuntimeContractManager == null) return;
		String contractTypeNameString = "";
		String contractTypeVersionString = "";
		// Names and versions are joined in map iteration order into two comma lists, so the n-th
		// name pairs with the n-th version; two types give 'nameA,nameB' and 'versionA,versionB'.
		for (ContractType ct : contractTypes.values())
		{
			if (!contractTypeNameString.equalsIgnoreCase ("")) contractTypeNameString += ",";
			contractTypeNameString += ct.Name();
			if (!contractTypeVersionString.equalsIgnoreCase ("")) contractTypeVersionString += ",";
			contractTypeVersionString += ct.Version();
		}
		StringBuilder target = new StringBuilder (Configuration.endpointRuntimeContractManager);
		// The endpoint text is used as given, so it must end with a slash for this path to join
		// onto it.
		target.append ("Administration/RegisterContract");
		// Each value goes through encode, including the comma lists, so the commas reach the
		// server as %2C.
		target.append ("?").append (Constants.PARAMNAME_PARTNER).append ("=").append (encode (contract.Partner()));
		target.append ("&").append (Constants.PARAMNAME_CUSTOMER).append ("=").append (encode (contract.Customer()));
		target.append ("&").append (Constants.PARAMNAME_EXTERNALCUSTOMERID).append ("=").append (encode (contract.ExternalCustomer()));
		target.append ("&").append (Constants.PARAMNAME_CONTRACTTYPENAME).append ("=").append (encode (contractTypeNameString));
		target.append ("&").append (Constants.PARAMNAME_CONTRACTTYPEVERSION).append ("=").append (encode (contractTypeVersionString));
		target.append ("&").append (Constants.PARAMNAME_ITPINSTANCEID).append ("=").append (encode (instanceId));
		Log.debug ("Notifying runtime CM via '" + target.toString() + "'.");
		try
		{
			URL url = new URL (target.toString());
			URLConnection connection = url.openConnection();
			connection.connect();
			// Drain the response.
			BufferedReader in = new BufferedReader
			(
				new InputStreamReader (connection.getInputStream())
			);
			try
			{
				// The reply is read to its end and discarded; only an IOException here counts as a
				// failure.
				while (in.readLine() != null) {}
			}
			finally
			{
				in.close();
			}
		}
		catch (MalformedURLException e)
		{
			Log.error ("Error notifying runtime Contract Manager.");
			Log.error (e);
		}
		catch (IOException e)
		{
			Log.error ("Error notifying runtime Contract Manager.");
			Log.error (e);
		}
	}

	
	@Override
	protected void initializeInstance (
			String websessionid,
			Contract contract, 
			Map<String, ContractType> contractTypes, 
			DispatchInfo info,
			String jobid,
			String email,
			String companyName,
			String contactName) throws CloudException
	{
		String validationId = null;
		try
		{
			// Contract type keys, not names, are comma-joined here, in map iteration order.
			String contractTypesString = "";
			for (ContractType ct : contractTypes.values())
			{
				if (!contractTypesString.equalsIgnoreCase ("")) contractTypesString += ",";
				contractTypesString += ct.Key();
			}
			// The order of this list is the positional parameter order of the remote call, with
			// the import and export flags sent as 'Y' or 'N'.
			List<String> parms = new ArrayList<String>();
			parms.add (contract.Partner());
			parms.add (contract.Customer());
			parms.add (contract.ExternalCustomer());
			parms.add (contractTypesString);
			parms.add (Configuration.SHARED_RESOURCE_LOCATION);
			parms.add (contract.CanImport() ? "Y" : "N");
			parms.add (contract.CanExport() ? "Y" : "N");
			parms.add (email);
			parms.add (companyName);
			parms.add (contactName);
			// No key values or documents are sent, so both maps stay empty.
			Map<String, String> inkeyvalues = new HashMap<String, String>();
			Map<String, byte[]> indocuments = new HashMap<String, byte[]>();
			ServiceHandler serviceHandler = ServiceHandler.GetServiceHandler (info);
			ServiceHandler.ITPServerCallResult result = serviceHandler.callITPServer (
					websessionid,
					info, null, jobid, 
					"AiaAdminInstanceManagerInitInstanceV2", 
					parms, 
					inkeyvalues, 
					indocuments, 
					true);
			// A null result returns at once, and the validation id is then not compared.
			if (result == null)
			{
				return;
			}
			validationId = result.ValidationId;
		}
		catch (Exception e)
		{
			Log.error ("Error initializing instance.");
			Log.error (e);
			throw new CloudException ("Error initializing instance.", e);
		}
		// A mismatch fails the request with GENERAL_WRONG_VALIDATION_ID, although the contract is
		// already registered in the database and cache by then.
		if (!validationId.equals (info.ValidationId()))
		{
			throw new CloudException (ErrorCode.GENERAL_WRONG_VALIDATION_ID, new String[0]);
		}
	}
}
