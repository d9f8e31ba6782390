/*
 * Builds an XML description of contracts and their instances from runtime data and returns it as
 * the UTF-8 bytes of the contractinfo document out parameter. readData must run before
 * handleRequest, because it fills the field that handleRequest iterates; without it the loops
 * throw NullPointerException. The document holds two views of the same list: contracts with their
 * instances nested inside, then a flat list of instances that each carry their contract data.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.ContractInstance;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.ParameterValue;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;

/**
 * Handle the service GetContractInfo.
 */
public class AiaAdminGlobalGetContractInfo extends InterfaceDefinition
{
	/**
	 * Shared between readData and handleRequest; each readData call replaces it.
	 */
	List<ContractInstance> contractInstanceInfo;
	
	/**
	 * Constructor. Interface has no In parameters.
	 * @throws DataException
	 */
	public AiaAdminGlobalGetContractInfo() throws DataException
	{
		super("Aia.Admin.Global.GetContractInfo", "V1", "", "itpserver", false, false);
		addOutParameter(new FormalParameter("contractinfo", "document"));
	}
		
	/**
	 * Read the runtime data required by this interface.
	 */
	@Override
	public DataRecord readData(IRuntimeLiveDataProvider dataProvider, ServiceRequest request) throws DataException, ValidationException
	{
		contractInstanceInfo = dataProvider.getContractInstanceInfo();
		// Returns null because the needed data is kept in the field rather than in a record.
		return null;
	}
	
	/**
	 * Handle a WebApp request.
	 */
	@Override
	public void handleRequest(ServiceRequest request, ServiceResponse response) throws CloudException
	{
		// Empty prefix makes this the default namespace, so every element below is written
		// unprefixed in it.
		Namespace xmlns = DocumentHelper.createNamespace("", "http://www.lanbevex.com/cloud/management/");
		Document document = DocumentHelper.createDocument();
		
		Element root = document.addElement(DocumentHelper.createQName("contractinstanceinfo", xmlns));
		root.addAttribute("version", "1.0");
		Element contracts = root.addElement(DocumentHelper.createQName("contracts", xmlns));
		Element instances;
		
		// Group instances by contract; a new contract element starts when the contract key changes.
		String currentcontract = null;
		instances = null;
		// Grouping depends on list order, since only a change from the previous key starts a new
		// contract. For keys A, A, B, A the output has three contract elements: A with two
		// instances, B, then A again with one. Entries with a null key are skipped in this pass.
		for (ContractInstance ci : contractInstanceInfo)
		{
			String contractkey = ci.ContractKey();
			if (contractkey != null)
			{
				if (!contractkey.equals(currentcontract))
				{
					Element contract = contracts.addElement(DocumentHelper.createQName("contract", xmlns));
					ci.writeContractInfoXml(xmlns, contract, false);
					instances = contract.addElement(DocumentHelper.createQName("instances", xmlns));	
					currentcontract = contractkey;
				}
				// Appends to the instances element of the most recently started contract; the
				// non-null key check guarantees one exists by now.
				ci.writeInstanceInfoXml(xmlns, instances, true);
			}
		}
		
		// Now include all instances.
		instances = root.addElement(DocumentHelper.createQName("instances", xmlns));
		for (ContractInstance ci : contractInstanceInfo)
		{
			// This pass ignores the contract key, so an entry with an instance but no contract
			// still appears here.
			if (ci.HaveInstance())
			{
				Element instance = instances.addElement(DocumentHelper.createQName("instance", xmlns));
				ci.writeInstanceInfoXml(xmlns, instance, false);
				ci.writeContractInfoXml(xmlns, instance, true);
			}
		}
		
		// return document back to the caller.
		try
		{
			// getBytes with a charset name declares a checked encoding exception, one reason this
			// step sits in a try block.
			byte[] bytes = document.asXML().getBytes("UTF-8");
			FormalParameter contractinfo = new FormalParameter("contractinfo", "document");
			response.OutParameterValues().put(contractinfo.Name(), new ParameterValue(contractinfo, bytes));
		}
		catch (Exception e)
		{
			Log.error("Failed to convert csv string to document.", e);
			throw new CloudException("Failed to convert csv string to document.", e);
		}
	}
}
