package com.lanbevex.cloud.global;

/**
 * The *_NAME and *_PARAMETER_NAME strings must match param-name entries in web.xml exactly, since
 * getInitParameter compares names case-sensitively. A mismatch silently falls back to a default,
 * or fails loading when the parameter has none. SESSION_ID_KEY and PARAMNAME_SESSIONID_LEGACY hold
 * the same value, itpcloudid.
 */
public class Constants
{

	/**
	 * A header name, not a value; HTTP compares header names case-insensitively.
	 */
	public static final String VALIDATION_ID_HTTP_HEADER = "ITP-Validation-Id";

	/**
	 * The name of the CGI parameter in the configuration receiver call that specifies the Cloudsession id.
	 */
	public static final String SESSION_ID_KEY = "itpcloudid";

	/**
	 * HTTP parameter name for the companyname.
	 */
	public static String PARAMNAME_COMPANYNAME = "companyname";

	/**
	 * HTTP parameter name for the contact name.
	 */
	public static String PARAMNAME_CONTACTNAME = "contactname";

	/**
	 * HTTP parameter name for the contract type name.
	 */
	public static String PARAMNAME_CONTRACTTYPENAME = "contracttypename";

	/**
	 * HTTP parameter name for the contract type version.
	 */
	public static String PARAMNAME_CONTRACTTYPEVERSION = "contracttypeversion";

	/**
	 * HTTP parameter name for the customer id.
	 */
	public static String PARAMNAME_CUSTOMER = "customer";

	/**
	 * HTTP parameter name for the customer email.
	 */
	public static String PARAMNAME_CUSTOMEREMAIL = "customeremail";

	/**
	 * HTTP parameter name for the external customer id.
	 */
	public static String PARAMNAME_EXTERNALCUSTOMERID = "externalcustomerid";

	/**
	 * HTTP parameter name for the Itpinstanceid.
	 */
	public static String PARAMNAME_ITPINSTANCEID = "itpinstanceid";

	/**
	 * HTTP parameter name for the jobid.
	 */
	public static String PARAMNAME_JOBID = "jobid";

	/**
	 * HTTP parameter name for the partner.
	 */
	public static String PARAMNAME_PARTNER = "partner";

	/**
	 * HTTP parameter name for the session id (for customer sessions) (legacy name).
	 */
	public static String PARAMNAME_SESSIONID_LEGACY = "itpcloudid";

	/**
	 * HTTP parameter name for the session id (for customer sessions).
	 */
	public static String PARAMNAME_SESSIONID = "ccmsessionid";

	/**
	 * HTTP parameter name for the token.
	 */
	public static String PARAMNAME_TOKEN = "token";

	/**
	 * HTTP parameter name for the url.
	 */
	public static String PARAMNAME_URL = "url";

	/**
	 * HTTP parameter name for the cloud service (contract type) version number.
	 */
	public static String PARAMNAME_VERSION = "version";

	public static final String PRIVATE_KEY = "<PRIVATE_KEY>";

	/*
	 * Public constants concerning initialization parameter names from web.xml and associated file names. Not that these should in general not be used outside the Configuration class.
	 */

	/*
	 * The init parameter from the web.xml file that specifies the folder containing the support files for the contract manager such are the Endpoints.cfg, ExposedServices.cfg, etc. files.
	 */
	public static final String CONFIG_FOLDER_PARAMETER_NAME = "ConfigFolder";

	/*
	 * The init parameter from the web.xml file that specifies whether to show full exception traces to users. This parameter is intended as a security measure.
	 */
	public static final String FULL_EXCEPTION_TRACES_PARAMETER_NAME = "FullExceptionTraces";

	/*
	 * The init parameter from the web.xml file that specifies the folder containing the WSDL files to expose as static content through GET calls using URL's with the 'wsdl' context parameters.
	 */
	public static final String WSDL_FOLDER_PARAMETER_NAME = "WSDLFolder";

	/*
	 * The number of seconds after which to retry accessing the database after a failed connection.
	 */
	public static final String RETRY_DB_ACCESS_INTERVAL_SECS_NAME = "RetryDBAccessIntervalSecs";

	/*
	 * The connection timeout in milliseconds for regular getHub (or WSI based) calls.
	 */
	public static final String WSI_CONNECTION_TIMEOUT_NAME = "WSIConnectionTimeout";

	/*
	 * The request timeout in milliseconds for regular getHub (or WSI based) calls.
	 */
	public static final String WSI_REQUEST_TIMEOUT_NAME = "WSIRequestTimeout";

	// Variables holding ITPserver configuration data. If ever there is a single
	// point of administration for all configurations of ITPserver instances, we
	// probably want to read these variables from a single static configuration
	// resident in the database itself.
	public static final String ADMIN_ITPSERVER_PORT_NAME = "AdminITPServerPort";
	/**
	 * Each key in this group is optional in web.xml. Configuration falls back to the field's
	 * current value; for example, DB_ITPSERVER_PORT stays "9000" when DBITPServerPort is absent.
	 */
	public static final String ADMIN_ITPSERVER_VALIDATIONID_NAME = "AdminITPServerValidationId";
	public static final String DB_ITPSERVER_HOST_NAME = "DBITPServerHost";
	public static final String DB_ITPSERVER_PORT_NAME = "DBITPServerPort";
	public static final String DB_ITPSERVER_SOFTWAREVERSION_NAME = "DBITPServerSoftwareVersion";
	public static final String DB_ITPSERVER_VALIDATIONID_NAME = "DBITPServerValidationId";

	/*
	 * The directory that contains the shared resources used by different cloud services
	 */
	public static final String SHARED_RESOURCE_LOCATION_NAME = "SharedResourceLocation";

	/*
	 * Role by default assigned to users of a company when new companies are created.
	 */
	public static final String DEFAULT_USER_ROLE_NAME = "DefaultUserRole";

	/*
	 * The key sent with autologon requests to the repository designer.
	 */
	public static final String AUTOLOGON_KEY_NAME = "AutologonKey";

	// Whether or not any real WSI SOAP-based calls should be done with the
	// chunked encoding option switched on.
	public static final String SUPPRESS_CHUNKED_POST = "SuppressChunkedPost";

	// Whether or not authentication should be used by the SOAP services
	public static final String USE_AUTHENTICATION = "UseAuthentication";

	/*
	 * The file name for the endpoints file.
	 */
	public static final String ENDPOINTS_FILE_NAME = "Endpoints.cfg";

	/*
	 * The file name for the exposed services file.
	 */
	public static final String EXPOSED_SERVICES_FILE_NAME = "ExposedServices.cfg";

	/*
	 * The file name for the exposed web services file containing the set of web service extensions that may be called from the contract manager. Note that the web services should reside in the folder as specified by the context
	 * parameter {@value #WSDL_FOLDER_PARAMETER_NAME}.
	 */
	public static final String EXPOSED_WEB_SERVICES_FILE_NAME = "ExposedWebServices.cfg";

	/*
	 * The name of the customer representing Partner Admininistration.
	 */
	public static final String PARTNER_ADMIN_CUSTOMER = "000PA";

	/*
	 * Name of the reference project that holds all infrastructure data and out of which other projects are copied
	 */
	public static final String REFERENCE_PROJECT_NAME = "Reference";

	/*
	 * Current version of the contract manager database
	 */
	public static final String DATABASE_VERSION = "V6";

	/*
	 * Base of the namespace of the SOAP services: their WSDL, SOAPAction and responses add the lower-cased API version, e.g. "v2".
	 */
	public static final String CLOUD_NAMESPACE = "http://www.lanbevex.com/cloud/";
}
