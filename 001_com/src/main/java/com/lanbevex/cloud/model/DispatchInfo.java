/*
 * Dispatch record for one partner and customer, adding their identities and five back-end
 * applications to the shared DataRecord fields. load asks a runtime data provider for the record
 * that matches a request's partner and customer. Callers then resolve an interface, given as text
 * or as an InterfaceType, to one back-end application. The two interactive types share one
 * application and are allowed only when the interactive HTTP app setting names that kind. The ITP
 * Server web service URL, which DataRecord uses as the fallback for the server host, is the full
 * URL of the ItpServer application.
 */
package com.lanbevex.cloud.model;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.model.interfaces.InterfaceType;

public class DispatchInfo extends DataRecord {
	private final String partnerId;
	private final String customerId;
	private final String externalCustomerId;
	private final String interactiveHttpApp;
	
	private final BackEndApplication itpServerWS;
	private final BackEndApplication itpInteractive;
	private final BackEndApplication itpRepository;
	private final BackEndApplication itpBaseAdmin;
	private final BackEndApplication itpCcm;

	public DispatchInfo(String partnerId, String customerId, String externalCustomerId, SoftwareVersion softwareVersion,
						 String itpValidationId,
						 BackEndApplication itpServerWS,
						 String interactiveHttpApp,
						 BackEndApplication itpInteractive,
						 String itpOnLineRedirectUrl,
						 BackEndApplication itpRepository,
						 BackEndApplication itpBaseAdmin,
						 String itpServerHost,
						 String itpServerPort,
						 BackEndApplication itpCcm,
						 String repositoryServerHost,
						 String repositoryServerPort,
						 String outputManagementHotfolder,
						 CCMToolboxConfig ccmToolboxConfig
					     )
					{
		super(softwareVersion, itpValidationId, itpServerHost, itpServerPort, repositoryServerHost, repositoryServerPort, outputManagementHotfolder, ccmToolboxConfig);
		this.partnerId = partnerId;
		this.customerId = customerId;
		this.externalCustomerId = externalCustomerId;

		this.itpServerWS = itpServerWS;
		this.interactiveHttpApp = interactiveHttpApp;
		this.itpInteractive = itpInteractive;
		
		// The base constructor takes no redirect URL, so the inherited field is set here; without
		// this line ItpOnLineRedirectUrl would return null.
		this.itpOnLineRedirectUrl = itpOnLineRedirectUrl;
		
		this.itpRepository=itpRepository;
		
		this.itpBaseAdmin = itpBaseAdmin;

		this.itpCcm = itpCcm;
	}


	static public DispatchInfo load(IRuntimeLiveDataProvider dataProvider, RequestInfo requestInfo) throws DataException {

		return dataProvider.getDispatchInfo(requestInfo.Partner(), requestInfo.Customer());
	}

	/**
	 * Resolves through BackEndApplication(InterfaceType.ItpServer), which returns itpServerWS, and
	 * then takes that application's full URL.
	 */
	@Override
	public String ItpServerWSUrl() throws ValidationException {
		return BackEndApplication(InterfaceType.ItpServer).FullUrl();
	}

	public String PartnerId() {
		return partnerId;
	}

	public String CustomerId() {
		return customerId;
	}

	public String ExternalCustomerId() {
		return externalCustomerId;
	}

	public BackEndApplication ItpServerWS() { 	return itpServerWS; }

	public String InteractiveHttpApp() {
		return interactiveHttpApp;
	}

	public BackEndApplication itpInteractive() { 	return itpInteractive;	}

	@Override
	public String ItpOnLineRedirectUrl() {
		return itpOnLineRedirectUrl;
	}

	public BackEndApplication ItpRepository() { return itpRepository; }

	public BackEndApplication ItpBaseAdmin() { 	return itpBaseAdmin; 	}

	@Override
	public String ItpServerPort() { return itpServerPort; }

	public BackEndApplication ItpCcm() {
		return itpCcm;
	}

	// Unknown interface names default to ItpBaseAdmin
	public BackEndApplication BackEndApplication(String interfaceType) throws ValidationException {
		// Matching ignores case, so "ITPSERVER" selects ItpServer, "online" or "ItpOnline" selects
		// ItpOnLine, and "BaseAdmin" or a misspelled name stays ItpBaseAdmin. A null name throws
		// NullPointerException.
		InterfaceType itype =  InterfaceType.ItpBaseAdmin;

		if(interfaceType.equalsIgnoreCase("itponline") || interfaceType.equalsIgnoreCase("OnLine")) {
			itype = InterfaceType.ItpOnLine;
		}
		else if(interfaceType.equalsIgnoreCase("itprepository")) {
			itype = InterfaceType.ItpRepository;
		}
		else if(interfaceType.equalsIgnoreCase("itpi")) {
			itype = InterfaceType.Itpi;
		}
		else if(interfaceType.equalsIgnoreCase("itpserver")) {
			itype = InterfaceType.ItpServer;
		}

		return BackEndApplication(itype);
	}

	public BackEndApplication BackEndApplication(InterfaceType interfaceType) throws ValidationException {

		switch(interfaceType) {
		case ItpServer:
			return ItpServerWS();
		case Itpi:
			// Itpi and ItpOnLine both return itpInteractive, but only when interactiveHttpApp
			// equals "ITPi" or "OnLine" respectively, ignoring case. For example, with "OnLine"
			// set, an Itpi request throws ValidationException.
			if(interactiveHttpApp.equalsIgnoreCase("ITPi"))
				return itpInteractive();
			else
				throw new ValidationException("Interface requires ITPi, but this is not supported by the Contract Type.");
		case ItpOnLine:
			if(interactiveHttpApp.equalsIgnoreCase("OnLine"))
				return itpInteractive();			
			else
				throw new ValidationException("Interface requires ITP/OnLine, but this is not supported by the Contract Type.");

		case ItpRepository:
			return ItpRepository();
		case ItpBaseAdmin:
			return ItpBaseAdmin();
		// Any other InterfaceType value gives null, so callers must handle a null application.
		default:
			return null;
		}
	}
}
