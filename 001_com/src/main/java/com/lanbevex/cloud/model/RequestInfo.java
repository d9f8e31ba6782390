/*
 * Holds one incoming request's identifiers, validated on construction, plus contract data attached
 * later. The request's API version decides whether an external customer id is part of the request.
 * After setContract, the contract type's own API version decides whether the contract also
 * supports that id. The contract type key list starts with the request's single key, and
 * setContractTypes may replace it for a request that covers several types.
 */
package com.lanbevex.cloud.model;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class RequestInfo {

	public RequestInfo(String websessionid, String cmApiVersion, String partner, String customer, String externalcustomerid, String contracttypename, String contracttypeversion, String jobid) throws ValidationException {

		this.websessionid = websessionid;

		// Each identifier is mandatory and validated, so a null or malformed partner, customer,
		// contract type name, version or job id throws ValidationException. The web session id is
		// stored without checks.
		this.partner = new ParameterValue(new FormalParameter("partner", ParameterType.Name), partner);
		this.customer = new ParameterValue(new FormalParameter("customer", ParameterType.Name), customer);

		// For example, "V2" gives 2, so the external customer id is validated and required; with
		// "V1" it is ignored and stored as null.
		this.requestHasExternalCustomerId = CmApiVersion2Int(cmApiVersion) >= 2;

		this.externalcustomerid = this.requestHasExternalCustomerId ? new ParameterValue(new FormalParameter("externalcustomerid", ParameterType.Name), externalcustomerid) : null;

		this.contracttypename = new ParameterValue(new FormalParameter("contracttypename", ParameterType.Name), contracttypename);
		this.contracttypeversion = new ParameterValue(new FormalParameter("contracttypeversion", ParameterType.Version), contracttypeversion);
		this.jobid = new ParameterValue(new FormalParameter("jobid", ParameterType.JobId), jobid);

		this.contractHasBeenSet = false;
		this.ismultiplecontracttyperequest = false;
		this.contracttypes = new ArrayList<String>(); this.contracttypes.add(ContractType.getContractTypeKey(contracttypename, contracttypeversion)); // even for a single contract type request, the list contains that contract type
	}

	// Converts the version text after its first character to an integer
	public static int CmApiVersion2Int(String cmApiVersion) {
		// For example, "V10" gives 10. Non-digit text after the first character throws
		// NumberFormatException, and an empty string throws StringIndexOutOfBoundsException.
		return Integer.parseInt(cmApiVersion.substring(1), 10);
	}

	public String WebSessionId() { return websessionid; }
	public String Partner() { return partner.RawValue(); }
	public String Customer() { return customer.RawValue(); }

	public String ExternalCustomerId() { return requestHasExternalCustomerId ? externalcustomerid.RawValue() : null; }
	public boolean RequestHasExternalCustomerId() { return requestHasExternalCustomerId; }
	/**
	 * Valid only after setContract has run; an earlier call throws DataException.
	 */
	public boolean ContractHasExternalCustomerId() throws DataException {
		if (contractHasBeenSet)
			return contractHasExternalCustomerId;
		else {
			throw new DataException("ASSERTION FAILED: Accessing contract information in requestinfo, whereas contract is not available yet.");

		}
	}
	public String ContractTypeName() { return contracttypename.RawValue(); }
	public String ContractTypeVersion() { return contracttypeversion.RawValue();}
	public String JobId() { return jobid.RawValue(); }

	public boolean isMultipleContractTypeRequest() { return ismultiplecontracttyperequest; }

	public void setContract(Contract contract) {
		this.contract = contract;

		// Looks up the type named by the constructor's contract type name and version, even when
		// setContractTypes has replaced the key list.
		String key = ContractType.getContractTypeKey(contracttypename.RawValue(), contracttypeversion.RawValue());
		String cmApiVersion = this.contract.ContractType(key).CmApiVersion();

		// True only when both the request and the contract type use API version 2 or higher. For
		// example, a V2 request against a V1 contract type gives false.
		this.contractHasExternalCustomerId = externalcustomerid != null && CmApiVersion2Int(cmApiVersion) >= 2;

		this.contractHasBeenSet = true;
	}

	public List<String> ContractTypes() { return contracttypes; }

	/**
	 * Replaces the whole list and marks the request as covering several types; nothing resets this
	 * flag.
	 */
	public void setContractTypes(List<String> contracttypes) {
		this.contracttypes = contracttypes;
		this.ismultiplecontracttyperequest = true;
	}

	public Contract Contract() { return contract; }

	private final String websessionid;
	private final ParameterValue partner;
	private final ParameterValue customer;
	private final ParameterValue externalcustomerid;
	private final boolean requestHasExternalCustomerId;
	private boolean contractHasExternalCustomerId; // Remembers whether the contract supports an external customer id.
	private boolean contractHasBeenSet; // Remembers whether contract-dependant information is available or not.
	private final ParameterValue contracttypename;
	private final ParameterValue contracttypeversion;
	private final ParameterValue jobid;

	// Flag to indicate whether this is a multiple contract type request
	private boolean ismultiplecontracttyperequest;
	private List<String> contracttypes;

	private Contract contract=null;
}
