/*
 * Combines an optional ITP instance record and an optional contract record, either of which may be
 * missing, and writes each half as dom4j XML. The constructor fills the instance half only when
 * itpinstanceid is non-null, and the contract half only when partnerid is non-null. Fields of a
 * missing half stay null. Each write method checks the matching flag, so calling it for a missing
 * half adds nothing to the document.
 */
package com.lanbevex.cloud.model;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Namespace;

public class ContractInstance {
	public ContractInstance(String itpinstanceid, String softwareversion, String instancecontracttypename,
			String instancecontracttypeversion, String databasehost, String databasename, String available,
			String partnerid, String customerid, String externalcustomerid, String contractcontracttypename,
			String contractcontracttypeversion, String status, String email, String companyname, String contactname) {
		// Instance info
		haveinstance = itpinstanceid != null;
		if (haveinstance) {
			this.itpinstanceid = itpinstanceid;
			this.softwareversion = softwareversion;
			this.instancecontracttypename = instancecontracttypename;
			this.instancecontracttypeversion = instancecontracttypeversion;
			this.databasehost = databasehost;
			this.databasename = databasename;
			// Normalizes the flag to "true" for "1" or any case of "true", and to "false" for
			// anything else. available must be non-null whenever itpinstanceid is, since equals is
			// called on it.
			this.available = ((available.equals("1")) || (available.equalsIgnoreCase("true"))) ? "true" : "false";
			this.status = status;
		}

		// Contract info
		havecontract = partnerid != null;
		if (havecontract) {
			this.partnerid = partnerid;
			this.customerid = customerid;
			this.externalcustomerid = externalcustomerid;
			this.contractcontracttypename = contractcontracttypename;
			this.contractcontracttypeversion = contractcontracttypeversion;

			this.email = email;
			this.companyname = companyname;
			this.contactname = contactname;
		}
	}

	public boolean HaveInstance() {
		return haveinstance;
	}

	public boolean HaveContract() {
		return havecontract;
	}

	/**
	 * Concatenates the ids without a separator or lowercasing; for example, "P1" and "C2" give
	 * "P1C2", which differs from the "p1|c2" that Contract.getContractKey builds.
	 */
	public String ContractKey() {
		if (havecontract) {
			return partnerid + customerid;
		}
		return null;
	}

	/**
	 * With wrap, the info element goes inside a new contract child of parent; without it, it goes
	 * directly under parent. The contract type fields are written as contracttypename and
	 * contracttypeversion, the same element names the instance half uses.
	 */
	public void writeContractInfoXml(Namespace xmlns, Element parent, boolean wrap) {
		if (havecontract) {
			Element e = parent;
			if (wrap) {
				e = parent.addElement(DocumentHelper.createQName("contract", xmlns));
			}
			Element info = e.addElement(DocumentHelper.createQName("info", xmlns));
			writeKeyValueXml(xmlns, info, "partnerid", partnerid);
			writeKeyValueXml(xmlns, info, "customerid", customerid);
			writeKeyValueXml(xmlns, info, "externalcustomerid", externalcustomerid);
			writeKeyValueXml(xmlns, info, "contracttypename", contractcontracttypename);
			writeKeyValueXml(xmlns, info, "contracttypeversion", contractcontracttypeversion);
			writeKeyValueXml(xmlns, info, "email", email);
			writeKeyValueXml(xmlns, info, "companyname", companyname);
			writeKeyValueXml(xmlns, info, "contactname", contactname);
		}
	}

	public void writeInstanceInfoXml(Namespace xmlns, Element parent, boolean wrap) {
		if (haveinstance) {
			Element e = parent;
			if (wrap) {
				e = parent.addElement(DocumentHelper.createQName("instance", xmlns));
			}
			Element info = e.addElement(DocumentHelper.createQName("info", xmlns));
			writeKeyValueXml(xmlns, info, "itpinstanceid", itpinstanceid);
			writeKeyValueXml(xmlns, info, "softwareversion", softwareversion);
			writeKeyValueXml(xmlns, info, "contracttypename", instancecontracttypename);
			writeKeyValueXml(xmlns, info, "contracttypeversion", instancecontracttypeversion);
			writeKeyValueXml(xmlns, info, "databasehost", databasehost);
			writeKeyValueXml(xmlns, info, "databasename", databasename);
			writeKeyValueXml(xmlns, info, "available", available);
			writeKeyValueXml(xmlns, info, "status", status);
		}
	}

	/**
	 * Null values are skipped, so an absent field leaves no empty element.
	 */
	private void writeKeyValueXml(Namespace xmlns, Element parent, String key, String value) {
		if (value != null) {
			Element instance = parent.addElement(DocumentHelper.createQName(key, xmlns));
			instance.addText(value);
		}
	}

	/**
	 * Set once in the constructor, from whether the identifying id was non-null.
	 */
	private final boolean haveinstance;
	private final boolean havecontract;

	private String itpinstanceid;
	private String softwareversion;
	private String instancecontracttypename;
	private String instancecontracttypeversion;
	private String databasehost;
	private String databasename;
	private String available;
	private String status;

	private String partnerid;
	private String customerid;
	private String externalcustomerid;
	private String contractcontracttypename;
	private String contractcontracttypeversion;

	private String email;
	private String companyname;
	private String contactname;
}
