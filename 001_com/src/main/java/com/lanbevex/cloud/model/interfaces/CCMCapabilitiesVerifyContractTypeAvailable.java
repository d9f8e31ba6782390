/*
 * Answers whether the contract found from the request info includes a contract type with the
 * requested name and version. When the requested version is present, both flags are true.
 * Otherwise it steps down one version number at a time and reports the first lower version it
 * finds as highestversionavailable. With no contract, or no lower version of that name, both flags
 * are false and no version is returned.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.GlobalDataProvider;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.ParameterType;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;

import java.util.Map;

public class CCMCapabilitiesVerifyContractTypeAvailable extends InterfaceDefinitionDispatchInfo
{
	public CCMCapabilitiesVerifyContractTypeAvailable() throws DataException
	{
		super ("CCM.Capabilities.VerifyContractTypeAvailable", "V1", null, "itpserver", false, false);
		addOutParameter (new FormalParameter ("contracttypeisavailable", ParameterType.Boolean));
		addOutParameter (new FormalParameter ("requestedversionisavailable", ParameterType.Boolean));
		addOutParameter (new FormalParameter ("highestversionavailable", ParameterType.Version, true));
	}
	
	
	@Override
	public boolean isHandledSpecifically()
	{
		return true;
	}


	@Override
	public boolean isHandledGenerically()
	{
		return false;
	}



	@Override
	public void handleRequest (ServiceRequest request, ServiceResponse response) throws ValidationException
	{
		RequestInfo requestInfo = request.RequestInfo();
		String ctname = requestInfo.ContractTypeName();
		// Converting the version to a number and back gives the same text form that Version
		// produces in the loop below, so both lookups build keys alike.
		String ctversion = ContractType.Version (ContractType.VersionNumber (requestInfo.ContractTypeVersion()));
		Contract contract;
		try
		{
			contract = GlobalDataProvider.runtimeData().getContract (requestInfo);
		}
		catch (DataException e)
		{
			// A failed contract lookup surfaces as a validation error with the same message.
			throw new ValidationException (e.getMessage());
		}
		if (contract == null)
		{
			response.addTextParamValue ("contracttypeisavailable", "false", ParameterType.Boolean);
			response.addTextParamValue ("requestedversionisavailable", "false", ParameterType.Boolean);
		}
		else
		{
			Map<String, ContractType> contractTypes = contract.ContractTypes();
			// Availability is a key lookup in the contract's type map, using the name and the
			// converted version.
			boolean versionavail = contractTypes.containsKey (ContractType.getContractTypeKey (ctname, ctversion));
			if (versionavail)
			{
				response.addTextParamValue ("contracttypeisavailable", "true", ParameterType.Boolean);
				response.addTextParamValue ("requestedversionisavailable", versionavail ? "true" : "false", ParameterType.Boolean);
			}
			else
			{
				// Find the highest lower version that is available.
				int vnumber = ContractType.VersionNumber (ctversion);
				boolean found = false;
				while (!found && vnumber > 0)
				{
					vnumber--;
					String version = ContractType.Version (vnumber);
					if (contractTypes.containsKey (ContractType.getContractTypeKey (ctname, version)))
					{
						found = true;
						response.addTextParamValue ("contracttypeisavailable", "true", ParameterType.Boolean);
						response.addTextParamValue ("requestedversionisavailable", "false", ParameterType.Boolean);
						response.addTextParamValue ("highestversionavailable", version, ParameterType.Version);
					}
				}
				// The type counts as unavailable here even when the contract holds higher versions
				// of the same name.
				if (!found)
				{
					response.addTextParamValue ("contracttypeisavailable", "false", ParameterType.Boolean);
					response.addTextParamValue ("requestedversionisavailable", "false", ParameterType.Boolean);
				}
			}
		}
	}
}
