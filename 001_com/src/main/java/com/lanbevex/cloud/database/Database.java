/*
 * Reads and writes the cloud service's routing, contract, instance, session and authorization data
 * over one JDBC connection taken from a container-managed DataSource. The constructor prepares
 * every statement once. Each public method binds string parameters into its shared statement
 * through executeQuery or execute, reads columns through the getValue family of helpers, and
 * builds model objects from the rows. Several startup loaders fold consecutive rows that share a
 * key into one object, so they depend on the procedures returning rows grouped by that key. Read
 * failures surface as DataException or CloudException, and close releases the statements and then
 * the connection.
 */
package com.lanbevex.cloud.database;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.global.IStartupCachedDataProvider;
import com.lanbevex.cloud.global.IStartupLiveDataProvider;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.AuthorizationInfo;
import com.lanbevex.cloud.model.BackEndApplication;
import com.lanbevex.cloud.model.CCMToolboxConfig;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.ContractInstance;
import com.lanbevex.cloud.model.ContractType;
import com.lanbevex.cloud.model.DispatchInfo;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.SessionInfo;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * One instance owns one connection and seventeen prepared statements for its whole life.
 * Statements are never re-prepared, so after close any call that reaches a closed statement fails
 * with an SQLException wrapped by that method.
 */
public class Database implements IStartupLiveDataProvider, IRuntimeLiveDataProvider {
	/**
	 * Package-private connection on which every statement below is prepared; closing it in close
	 * ends all of them together.
	 */
	Connection myConnection;
	/**
	 * Positional statement whose placeholders are filled from the array built in setSessionInfo,
	 * so the array's order and the procedure's parameter order must stay in step.
	 */
	private final PreparedStatement storeSession;
	private final PreparedStatement getSession;
	private final PreparedStatement getDispatchInfo;
	private final PreparedStatement getInstanceInfo;
	private final PreparedStatement getInstanceInfoFromId;
	private final PreparedStatement getContractInstanceInfo;
	private final PreparedStatement getAllInterfaces;
	private final PreparedStatement getAllContractTypes;
	private final PreparedStatement getAllContracts;
	private final PreparedStatement getConfiguration;
	private final PreparedStatement listAvailableInstances;
	private final PreparedStatement registerContractAndLinkToInstance;
	private final PreparedStatement registerExternalCustomer;
	private final PreparedStatement associateInstanceWithContract;
	private final PreparedStatement activateInstanceForContract;
	private final PreparedStatement getAuthorizations;
	private final PreparedStatement getPrivileges;

	/**
	 * Mutable holder for customer contact details, passed into registerExternalCustomer and
	 * rebuilt from the single row that procedure returns.
	 */
	public static class CustomerInfo {
		public String externalCustomerId;
		public String email;
		public String companyName;
		public String contactName;

		public CustomerInfo(String externalCustomerId, String email, String companyName, String contactName) {
			this.externalCustomerId = externalCustomerId;
			this.email = email;
			this.companyName = companyName;
			this.contactName = contactName;
		}
	}

	// Constructor

	public Database() throws SQLException, NamingException {
		// Resolves the DataSource through the container's JNDI environment, so construction only
		// works where a "jdbc/Customers" resource is bound under java:comp/env; otherwise a
		// NamingException escapes the constructor.
		Context initCtx = new InitialContext();
		Context envCtx = (Context) initCtx.lookup("java:comp/env");
		DataSource ds = (DataSource) envCtx.lookup("jdbc/Customers");

		// The connection is opened once here and kept until close, so every method of this
		// instance reuses it rather than borrowing a fresh one per call.
		myConnection = ds.getConnection();

		storeSession = myConnection
				.prepareStatement("EXEC StoreSessionV2 ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?");
		getSession = myConnection.prepareStatement("EXEC GetSession ?,?");
		getDispatchInfo = myConnection.prepareStatement("EXEC GetDispatchInfo ?");
		getInstanceInfo = myConnection.prepareStatement("EXEC GetInstanceInfoV2 ?,?");
		getInstanceInfoFromId = myConnection.prepareStatement("EXEC GetInstanceInfoFromId ?");
		getContractInstanceInfo = myConnection.prepareStatement("EXEC GetContractInstanceInfo");
		getAllInterfaces = myConnection.prepareStatement("EXEC GetAllInterfaces");
		getAllContractTypes = myConnection.prepareStatement("EXEC GetAllContractTypes");
		getAllContracts = myConnection.prepareStatement("EXEC GetAllContractsV2");
		getConfiguration = myConnection.prepareStatement("EXEC GetConfiguration");
		listAvailableInstances = myConnection.prepareStatement("EXEC ListAvailableInstancesV2");
		registerContractAndLinkToInstance = myConnection.prepareStatement("EXEC RegisterContractAndLinkToInstanceV2 ?,?,?,?,?,?");
		registerExternalCustomer = myConnection.prepareStatement("EXEC RegisterExternalCustomer ?,?,?,?,?,?");
		associateInstanceWithContract = myConnection.prepareStatement("EXEC AssociateInstanceWithContractV2 ?,?,?");
		activateInstanceForContract = myConnection.prepareStatement("EXEC ActivateInstanceForContractV2 ?,?,?,?");
		// These two read whole tables directly rather than through stored procedures;
		// getAuthorizations reads their columns by name, so renamed columns break that loader.
		getAuthorizations = myConnection.prepareStatement("SELECT * FROM ApiApplications");
		getPrivileges = myConnection.prepareStatement("SELECT * FROM ApiPrivileges");
	}

	/**
	 * Closes all statements first and the connection last; each close is isolated so a failure on
	 * one is logged and the rest are still released.
	 */
	public void close() {
		Log.debug("Closing database connection");
		closeStatement(storeSession);
		closeStatement(getSession);
		closeStatement(getDispatchInfo);
		closeStatement(getInstanceInfo);
		closeStatement(getInstanceInfoFromId);
		closeStatement(getContractInstanceInfo);
		closeStatement(getAllInterfaces);
		closeStatement(getAllContractTypes);
		closeStatement(getAllContracts);
		closeStatement(getConfiguration);
		closeStatement(listAvailableInstances);
		closeStatement(registerContractAndLinkToInstance);
		closeStatement(registerExternalCustomer);
		closeStatement(associateInstanceWithContract);
		closeStatement(activateInstanceForContract);
		closeStatement(getAuthorizations);
		closeStatement(getPrivileges);
		try {
			myConnection.close();
		} catch (SQLException e) {
			Log.error("Error when closing database connection", e);
		}
	}

	/**
	 * Swallows and logs the SQLException so that close can continue with the remaining statements
	 * instead of stopping at the first failure.
	 */
	private void closeStatement(PreparedStatement statement) {
		try {
			statement.close();
		} catch (SQLException e) {
			Log.error("Error when closing database statement", e);
		}
	}

	/**
	 * Looks up routing data for one partner and customer pair and expects at least one row; only
	 * the first row is read and any further rows are ignored.
	 */
	@Override
	public DispatchInfo getDispatchInfo(String partner, String customer)
			throws DataException {
		if (Log.wantTrace()) {
			Log.trace("Retrieving dispatch info for: [partnerid='" + partner + "'; customerid='"
					+ customer + "'; contractTypeName='");
		}
		// The procedure is keyed on the joined pair, for example partner "P1" and customer "C9"
		// give the single parameter "P1_C9"; the same one-element array is reused as the error
		// parameters below.
		String key = partner + '_' + customer;
		String[] params = { key };
		ResultSet resultSet = null;
		try {
			resultSet = executeQuery(getDispatchInfo, params);
			// An empty result is reported with DATABASE_CANNOT_READ_DISPATCH and the key, the same
			// code used for the read failures caught further down.
			if (!resultSet.next()) {
				throw new DataException(ErrorCode.DATABASE_CANNOT_READ_DISPATCH, params);
			}

			// Columns read with getMandatoryValue abort the lookup when null or empty, while those
			// read with getValue may be null and are passed on as they are.
			String externalCustomerId = getValue(resultSet, "externalCustomerId");
			String softwareVersion = getMandatoryValue(resultSet, "SoftwareVersion");
			String itpValidationId = getMandatoryValue(resultSet, "ItpValidationId");
			String itpOnLineRedirectUrl = getValue(resultSet, "ItpOnLineRedirectUrl");
			BackEndApplication itpServerWS = getApplication(resultSet, "ItpServerWS");
			String interactiveHttpApp = getMandatoryValue(resultSet, "InteractiveHttpApp");
			BackEndApplication itpInteractive = getApplication(resultSet, "Interactive");
			BackEndApplication itpRepository = getApplication(resultSet, "ItpRepository");
			BackEndApplication itpBaseAdmin = getApplication(resultSet, "ItpBaseAdmin");
			String itpServerHost = getValue(resultSet, "ItpServerHost");
			String itpServerPort = getValue(resultSet, "ItpServerPort");
			BackEndApplication itpCcm = getApplication(resultSet, "ItpCcm");
			String repositoryServerHost = getValue(resultSet, "RepositoryServerHost");
			// A null host, port or hotfolder column is replaced by the literal "*INSTANCE" so
			// DispatchInfo never receives null for these three values.
			repositoryServerHost = repositoryServerHost == null ? "*INSTANCE" : repositoryServerHost;
			String repositoryServerPort = getValue(resultSet, "RepositoryServerPort");
			repositoryServerPort = repositoryServerPort == null ? "*INSTANCE" : repositoryServerPort;
			String outputManagementHotfolder = getValue(resultSet, "OutputManagementHotfolder");
			outputManagementHotfolder = outputManagementHotfolder == null ? "*INSTANCE" : outputManagementHotfolder;
			// The manifest path may be null; the partner and customer are passed alongside it so
			// the toolbox configuration carries the pair it belongs to.
			CCMToolboxConfig ccmToolboxConfig = new CCMToolboxConfig(getValue(resultSet, "CCMToolboxManifestPath"), partner, customer);

			return new DispatchInfo(partner, customer, externalCustomerId,
					DispatchInfo.deriveVersion(softwareVersion), itpValidationId, itpServerWS,
					interactiveHttpApp, itpInteractive, itpOnLineRedirectUrl,
					itpRepository, itpBaseAdmin, itpServerHost, itpServerPort, itpCcm,
					repositoryServerHost, repositoryServerPort, outputManagementHotfolder, ccmToolboxConfig);
		} catch (ValidationException e) {
			// Validation and SQL failures are both rethrown under DATABASE_CANNOT_READ_DISPATCH
			// with the key as parameter, keeping the original exception as the cause.
			throw new DataException(ErrorCode.DATABASE_CANNOT_READ_DISPATCH, params, e);
		} catch (SQLException e) {
			throw new DataException(ErrorCode.DATABASE_CANNOT_READ_DISPATCH, params, e);
		} finally {
			// The result set is closed on every path, including the thrown ones; a failure while
			// closing is only logged so it cannot hide the real outcome.
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
	}

	/**
	 * Builds every interface definition from a flat result in which each row carries the interface
	 * columns plus at most one parameter, and returns them keyed by each definition's Key().
	 */
	@Override
	public Map<String, InterfaceDefinition> getAllInterfaces() throws DataException {
		Map<String, InterfaceDefinition> result = new HashMap<String, InterfaceDefinition>();
		if (Log.wantTrace()) {
			Log.trace("Retrieving all interfaces");
		}
		ResultSet resultSet = null;
		try {
			String[] params = {};
			resultSet = executeQuery(getAllInterfaces, params);

			InterfaceDefinition currentInterface = null;

			// Rows for one interface must arrive consecutively; if a name and version reappear
			// after a different interface, a fresh definition is built and replaces the earlier
			// map entry under the same key.
			while (resultSet.next()) {
				String interfaceName = getMandatoryValue(resultSet, "InterfaceName");
				String interfaceVersion = getMandatoryValue(resultSet, "InterfaceVersion");
				String type = getMandatoryValue(resultSet, "InterfaceType");
				boolean requiresSessionState = getMandatoryBooleanValue(resultSet, "RequiresSessionState");
				boolean createsSessionState = getMandatoryBooleanValue(resultSet, "CreatesSessionState");
				boolean legacy = getMandatoryBooleanValue(resultSet, "Legacy");
				String service = getValue(resultSet, "ItpServerService");

				// A change of name or version closes the current group: the finished definition is
				// stored and a new one is created from this row's interface columns.
				if ((currentInterface == null)
						|| (!currentInterface.equals(interfaceName, interfaceVersion))) {
					if (currentInterface != null) {
						result.put(currentInterface.Key(), currentInterface);
					}
					if (Log.wantTrace()) {
						Log.trace("Registering Interface: ['" + interfaceName + "', '"
								+ interfaceVersion + "']");
					}
					currentInterface = InterfaceDefinition.createInterfaceDefinition(
							interfaceName, interfaceVersion, service, type,
							requiresSessionState, createsSessionState, legacy);
				}

				// A row whose ParamName is null adds no parameter, which lets an interface with no
				// parameters still appear as one row and still be registered.
				String paramName = getValue(resultSet, "ParamName");
				if (paramName != null) {
					String paramType = getMandatoryValue(resultSet, "ParamType");
					String paramDirection = getMandatoryValue(resultSet, "ParamDirection");
					// The rank is nullable; getIntValue returns null instead of 0 when the column
					// is SQL NULL, and only "in" parameters receive it.
					Integer itpServerParamRank = getIntValue(resultSet, "ItpServerParamRank");
					boolean paramOptional = getBooleanValue(resultSet, "Optional");

					if (Log.wantTrace()) {
						Log.trace("  Adding parameter: ['" + paramName + "', '" + paramType + "']");
					}
					FormalParameter param = new FormalParameter(paramName, paramType, paramOptional);
					// Direction is matched case-insensitively, so "IN" and "Out" are accepted; any
					// other value aborts the whole load.
					if (paramDirection.equalsIgnoreCase("in")) {
						currentInterface.addInParameter(param, itpServerParamRank);
					} else if (paramDirection.equalsIgnoreCase("out")) {
						currentInterface.addOutParameter(param);
					} else {
						// This DataException is not an SQLException, so it passes the catch below
						// unchanged and still triggers the finally block.
						throw new DataException("Unknown value for ParamDirection");
					}
				}
			}
			// The last group has no following row to trigger its store, so it is flushed here;
			// with no rows at all the map stays empty.
			if (currentInterface != null) {
				result.put(currentInterface.Key(), currentInterface);
			}
			return result;
		} catch (SQLException e) {
			throw new DataException("Error retrieving interface definitions", e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
	}

	/**
	 * Builds contract types from rows that each pair one contract type with one interface; the
	 * interface definitions come from dataProvider, so interfaces must be loaded into it before
	 * this runs.
	 */
	@Override
	public Map<String, ContractType> getAllContractTypes(IStartupCachedDataProvider dataProvider)
			throws DataException {
		Map<String, ContractType> result = new HashMap<String, ContractType>();
		if (Log.wantTrace()) {
			Log.trace("Retrieving all contract types");
		}
		ResultSet resultSet = null;
		try {
			String[] params = {};
			resultSet = executeQuery(getAllContractTypes, params);

			ContractType currentContractType = null;

			while (resultSet.next()) {
				String contractTypeName = getMandatoryValue(resultSet, "ContractTypeName");
				String contractTypeVersion = getMandatoryValue(resultSet, "ContractTypeVersion");
				String interfaceName = getMandatoryValue(resultSet, "InterfaceName");
				String interfaceVersion = getMandatoryValue(resultSet, "InterfaceVersion");
				String cmApiVersion = getMandatoryValue(resultSet, "ContractManagerAPIVersion");
				String interactiveHttpApp = getMandatoryValue(resultSet, "InteractiveHttpApp");

				// Same grouping as getAllInterfaces: consecutive rows with the same name and
				// version extend one ContractType, and a change stores the previous one before
				// starting the next.
				if ((currentContractType == null)
						|| (!currentContractType.equals(contractTypeName, contractTypeVersion))) {
					if (currentContractType != null) {
						result.put(currentContractType.Key(), currentContractType);
					}
					if (Log.wantTrace()) {
						Log.trace("Registering Contract Type: ['" + contractTypeName + "', '"
								+ contractTypeVersion + "']");
					}
					// The API version and HTTP app are taken from the first row of each group;
					// differing values on later rows of the same group are not read into the
					// object.
					currentContractType = new ContractType(contractTypeName, contractTypeVersion,
							cmApiVersion, interactiveHttpApp);
				}

				if (Log.wantTrace()) {
					Log.trace("  Adding Interface: ['" + interfaceName + "', '" + interfaceVersion
							+ "']");
				}
				// Each row contributes one interface to the current contract type, looked up by
				// name and version in the already loaded cache.
				InterfaceDefinition interfaceDefinition = dataProvider
						.getInterfaceDefinition(interfaceName, interfaceVersion);
				currentContractType.addInterfaceDefinition(interfaceDefinition);
			}
			if (currentContractType != null) {
				result.put(currentContractType.Key(), currentContractType);
			}
			return result;
		} catch (SQLException e) {
			throw new DataException("Error retrieving contract types", e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
	}

	/**
	 * Builds one Contract per partner and customer pair from rows that each name one contract
	 * type; contract types must already be loadable through dataProvider.
	 */
	@Override
	public Map<String, Contract> getAllContracts(IStartupCachedDataProvider dataProvider)
			throws DataException {
		Map<String, Contract> result = new HashMap<String, Contract>();
		if (Log.wantTrace()) {
			Log.trace("Retrieving all contracts");
		}
		ResultSet resultSet = null;
		try {
			String[] params = {};
			resultSet = executeQuery(getAllContracts, params);

			// An empty partner works as the "no group yet" marker because getMandatoryValue
			// rejects empty values, so no real row can carry an empty PartnerId.
			String currentpartner = "";
			String currentcustomer = "";
			String externalCustomer = "";
			boolean canExport = false;
			boolean canImport = false;
			Map<String, ContractType> contractTypes = null;

			while (resultSet.next()) {
				String partner = getMandatoryValue(resultSet, "PartnerId");
				String customer = getMandatoryValue(resultSet, "CustomerId");

				// Pairs are compared case-insensitively, so rows for "P1"/"C9" and "p1"/"c9" are
				// folded into one contract, named by the first spelling seen.
				if (!currentpartner.equalsIgnoreCase(partner)
						|| !currentcustomer.equalsIgnoreCase(customer)) {
					if (!currentpartner.equalsIgnoreCase("")) {
						if (Log.wantTrace()) {
							Log.trace("Registering Contract: ['" + currentpartner + "', '"
									+ currentcustomer + "']");
						}
						Contract contract = new Contract(currentpartner, currentcustomer,
								externalCustomer, contractTypes, canExport, canImport);
						result.put(contract.Key(), contract);
					}
					currentpartner = partner;
					currentcustomer = customer;

					contractTypes = new HashMap<String, ContractType>();
				}

				// These three values are overwritten on every row, so the stored contract keeps
				// the values from the last row of its group.
				externalCustomer = getValue(resultSet, "ExternalCustomerId");
				canExport = getBooleanValue(resultSet, "CanExport");
				canImport = getBooleanValue(resultSet, "CanImport");

				String contractTypeName = getMandatoryValue(resultSet, "ContractTypeName");
				String contractTypeVersion = getMandatoryValue(resultSet, "ContractTypeVersion");

				// A contract naming a type that is not in the cache aborts the whole load; the
				// result set is closed before the exception is thrown.
				ContractType contractType = dataProvider.getContractTypeIfExists(contractTypeName,
						contractTypeVersion);
				if (contractType == null) {
					resultSet.close();
					throw new DataException("Cannot find contract type '" + contractTypeName
							+ "', version '" + contractTypeVersion + "'");
				}
				if (contractTypes != null) {
					// Contract types are keyed by Key(), so two rows naming the same type and
					// version in one contract collapse to a single entry.
					contractTypes.put(contractType.Key(), contractType);
				}
			}

			// Flushes the final pair, which no later row could trigger; when the query returned no
			// rows the marker is still empty and nothing is added.
			if (!currentpartner.equalsIgnoreCase("")) {
				if (Log.wantTrace()) {
					Log.trace("Registering Contract: ['" + currentpartner + "', '" + currentcustomer
							+ "']");
				}
				Contract contract = new Contract(currentpartner, currentcustomer, externalCustomer,
						contractTypes, canExport, canImport);
				result.put(contract.Key(), contract);
			}
			// Closing here and again in finally is harmless because JDBC defines closing an
			// already closed ResultSet as a no-op.
			resultSet.close();

			return result;
		} catch (SQLException e) {
			throw new DataException("Error retrieving contracts", e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
	}

	/**
	 * Loads the configuration table into a map and passes only if DBMajorVersion is present and
	 * equals "V6"; a missing key, a different value or a read failure each throws.
	 */
	@Override
	public void checkVersion() throws DataException {
		boolean version_ok = false;
		if (Log.wantTrace()) {
			Log.trace("checking versions");
		}
		Map<String, String> config = new HashMap<String, String>();

		ResultSet resultSet = null;
		try {
			String[] params = {};
			resultSet = executeQuery(getConfiguration, params);
			// Later rows with the same ConfigKey overwrite earlier ones; both key and value must
			// be non-empty or the check fails with "Missing ...".
			while (resultSet.next()) {
				String key = getMandatoryValue(resultSet, "ConfigKey");
				String value = getMandatoryValue(resultSet, "ConfigValue");
				config.put(key, value);
			}
			resultSet.close();
			String majorVersion = config.get("DBMajorVersion");
			if (majorVersion != null) {
				// The comparison ignores case, so "v6" also passes; any other value is logged and
				// thrown at once.
				if (!majorVersion.equalsIgnoreCase("V6")) {
					String errormess = "Expected version 'V6' for DBInterface 'CM_DB' but got version: '"
							+ majorVersion + "' instead";
					Log.error(errormess);
					throw new DataException(errormess);
				}
				version_ok = true;
			}
		} catch (SQLException e) {
			// The SQLException is logged with its stack trace here, while the thrown DataException
			// carries only the message.
			String errormess = "Error retrieving configuration";
			Log.error(errormess, e);
			throw new DataException(errormess);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
		// Reached without error only when DBMajorVersion was absent, since the flag is set solely
		// after the value passed the check.
		if (!version_ok) {
			String errormess = "DBMajorVersion not found in config";
			Log.error(errormess);
			throw new DataException(errormess);
		}
	}

	/**
	 * Reads exactly one session row; zero rows or more than one row both throw, and the flag
	 * selects web or non-web lookup through the second parameter.
	 */
	@Override
	public SessionInfo getSessionInfo(String sessionId, boolean forWebSession) throws DataException {
		if (Log.wantTrace()) {
			Log.trace("Retrieving session for sessionId: " + sessionId);
		}

		ResultSet resultSet = null;
		try {
			// The boolean is passed to the procedure as the strings "Y" or "N" because every
			// parameter is bound with setString.
			String[] params = { sessionId, forWebSession ? "Y" : "N" };
			resultSet = executeQuery(getSession, params);
			if (!resultSet.next()) {
				resultSet.close();
				throw new DataException("No SessionInfo returned.");
			}

			String softwareVersion = getMandatoryValue(resultSet, "SoftwareVersion");
			String itpValidationId = getMandatoryValue(resultSet, "ItpValidationId");
			String itpServerWSUrl = getValue(resultSet, "ItpServerWSUrl");
			String interactiveBaseUrl = getValue(resultSet, "InteractiveBaseUrl");
			String interactiveFirstUrl = getValue(resultSet, "InteractiveFirstUrl");
			String itpRepositoryBaseUrl = getValue(resultSet, "ItpRepositoryBaseUrl");
			String itpRepositoryFirstUrl = getValue(resultSet, "ItpRepositoryFirstUrl");
			String dispatchBaseUrl = getValue(resultSet, "DispatchBaseUrl");
			String dispatchFirstUrl = getValue(resultSet, "DispatchFirstUrl");
			String dispatchId = getValue(resultSet, "DispatchId");
			// CanExport and CanImport read false when the column is NULL, missing or unreadable,
			// since getBooleanValue returns false on any SQLException.
			boolean canExport = getBooleanValue(resultSet, "CanExport");
			boolean canImport = getBooleanValue(resultSet, "CanImport");
			String itpServerHost = getValue(resultSet, "ItpServerHost");
			String itpServerPort = getValue(resultSet, "ItpServerPort");
			String partnerId = getValue(resultSet, "PartnerId");
			String customerId = getValue(resultSet, "CustomerId");
			String externalCustomerId = getValue(resultSet, "ExternalCustomerId");
			String contractTypeName = getValue(resultSet, "ContractTypeName");
			String contractTypeVersion = getValue(resultSet, "ContractTypeVersion");
			String dynamicFields = getValue(resultSet, "DynamicFields");
			String onLineRedirectUrl = getValue(resultSet, "ItpOnLineRedirectUrl");
			String repositoryServerHost = getValue(resultSet, "RepositoryServerHost");
			String repositoryServerPort = getValue(resultSet, "RepositoryServerPort");
			String outputManagementHotfolder = getValue(resultSet, "OutputManagementHotfolder");
			CCMToolboxConfig ccmToolboxConfig = new CCMToolboxConfig(getValue(resultSet, "CCMToolboxManifestPath"), partnerId, customerId);

			// A second row means the session id is not unique in the result, which is treated as
			// an error rather than silently taking the first row.
			if (resultSet.next()) {
				resultSet.close();
				throw new DataException("Unexpected number of records returned.");
			}
			resultSet.close();

			SessionInfo result = new SessionInfo(sessionId,
					DispatchInfo.deriveVersion(softwareVersion), itpValidationId, itpServerWSUrl,
					interactiveBaseUrl, interactiveFirstUrl, itpRepositoryBaseUrl,
					itpRepositoryFirstUrl, dispatchBaseUrl, dispatchFirstUrl, dispatchId, canExport,
					canImport, itpServerHost, itpServerPort, partnerId, customerId,
					externalCustomerId, contractTypeName, contractTypeVersion, onLineRedirectUrl,
					repositoryServerHost, repositoryServerPort, outputManagementHotfolder, ccmToolboxConfig);

			// Dynamic fields are stored as one JSON string column and are imported after
			// construction; setSessionInfo writes them back with exportDynamicFieldsAsJSON.
			result.importJSONToDynamicFields(dynamicFields);
			return result;
		} catch (ValidationException e) {
			// Validation and SQL failures are rethrown as DATABASE_CANNOT_READ_SESSION with the
			// session id as the only parameter.
			throw new DataException(ErrorCode.DATABASE_CANNOT_READ_SESSION, new String[] { sessionId }, e);
		} catch (SQLException e) {
			throw new DataException(ErrorCode.DATABASE_CANNOT_READ_SESSION, new String[] { sessionId }, e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
	}

	/**
	 * Returns one ContractInstance per row with no grouping; every column is optional, so absent
	 * values arrive as null, and an empty result gives an empty list.
	 */
	@Override
	public List<ContractInstance> getContractInstanceInfo() throws DataException {
		List<ContractInstance> result = new ArrayList<ContractInstance>();
		ResultSet resultSet = null;
		try {
			resultSet = executeQuery(getContractInstanceInfo, new String[] {});

			while (resultSet.next()) {
				String itpInstanceId = getValue(resultSet, "ItpInstanceId");
				String instanceContractTypeName = getValue(resultSet, "InstanceContractTypeName");
				String instanceContractTypeVersion = getValue(resultSet,
						"InstanceContractTypeVersion");
				String softwareVersion = getValue(resultSet, "SoftwareVersion");
				String databaseHost = getValue(resultSet, "DatabaseHost");
				String databaseName = getValue(resultSet, "DatabaseName");
				String available = getValue(resultSet, "Available");
				String partnerId = getValue(resultSet, "PartnerId");
				String customerId = getValue(resultSet, "CustomerId");
				String externalCustomerId = getValue(resultSet, "ExternalCustomerId");
				String contractContractTypeName = getValue(resultSet, "ContractContractTypeName");
				String contractContractTypeVersion = getValue(resultSet,
						"ContractContractTypeVersion");
				String status = getValue(resultSet, "Status");
				String email = getValue(resultSet, "Email");
				String companyName = getValue(resultSet, "CompanyName");
				String contactName = getValue(resultSet, "ContactName");

				ContractInstance ci = new ContractInstance(itpInstanceId, softwareVersion,
						instanceContractTypeName, instanceContractTypeVersion, databaseHost,
						databaseName, available, partnerId, customerId, externalCustomerId,
						contractContractTypeName, contractContractTypeVersion, status, email,
						companyName, contactName);
				// Rows keep the order the procedure returned them in, since they are appended to a
				// list rather than keyed into a map.
				result.add(ci);
			}
		} catch (SQLException e) {
			throw new DataException("Error retrieving ContractInstance information.", e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
		return result;
	}

	/**
	 * Builds one InstanceInfo per instance id from rows that each add one supported contract type,
	 * returned keyed by the id of the first row seen for each group.
	 */
	@Override
	public Map<String, InstanceInfo> getAvailableInstances(IStartupCachedDataProvider dataProvider)
			throws CloudException {
		Map<String, InstanceInfo> result = new HashMap<String, InstanceInfo>();

		ResultSet resultSet = null;
		try {
			resultSet = executeQuery(listAvailableInstances, new String[] {});

			// As in getAllContracts, an empty id marks "no group yet"; ItpInstanceId is mandatory,
			// so a real row never matches it.
			String currentInstanceId = "";
			String host = "";
			String validationId = "";
			String softwareVersion = "";
			String databaseHost = "";
			String databaseName = "";
			List<String> contractTypes = null;

			while (resultSet.next()) {
				String itpInstanceId = getMandatoryValue(resultSet, "ItpInstanceId");
				// Ids are compared case-insensitively, so consecutive rows "A1" and "a1" belong to
				// one instance stored under "A1".
				if (!itpInstanceId.equalsIgnoreCase(currentInstanceId)) {
					if (!currentInstanceId.equalsIgnoreCase("")) {
						// No port is available from this query, so the instance is built with a
						// null port; the other fields come from the last row read for the group.
						result.put(currentInstanceId,
								new InstanceInfo(currentInstanceId, host, null, validationId,
										DispatchInfo.deriveVersion(softwareVersion), databaseHost,
										databaseName, contractTypes));
					}
					currentInstanceId = itpInstanceId;
					contractTypes = new ArrayList<String>();
				}

				// Host, validation id, version and database fields are overwritten on each row, so
				// the last row of a group decides them.
				host = getMandatoryValue(resultSet, "Host");
				validationId = getMandatoryValue(resultSet, "ItpValidationId");
				softwareVersion = getMandatoryValue(resultSet, "SoftwareVersion");
				databaseHost = getValue(resultSet, "DatabaseHost");
				databaseName = getValue(resultSet, "DatabaseName");

				String contractTypeName = getMandatoryValue(resultSet, "ContractTypeName");
				String contractTypeVersion = getMandatoryValue(resultSet, "ContractTypeVersion");

				// Each row adds the combined contract type key to the list; the list is not
				// deduplicated, so a repeated row adds the same key twice.
				String key = ContractType.getContractTypeKey(contractTypeName, contractTypeVersion);
				if (contractTypes != null) {
					contractTypes.add(key);
				}
			}

			if (!currentInstanceId.equalsIgnoreCase("")) {
				result.put(currentInstanceId,
						new InstanceInfo(currentInstanceId, host, null, validationId,
								DispatchInfo.deriveVersion(softwareVersion), databaseHost,
								databaseName, contractTypes));
			}

			return result;
		} catch (SQLException e) {
			// SQL failures are wrapped as CloudException here, unlike the DataException used by
			// most other loaders.
			throw new CloudException("Error running stored procedure ListAvailableInstances.", e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
	}

	/**
	 * Sends the caller's customer details and returns what the procedure stored, which may differ
	 * from the input; info must be non-null because its fields are read directly.
	 */
	public CustomerInfo registerExternalCustomer(String partnerId, String customerId, CustomerInfo info)
			throws CloudException {
		ResultSet resultSet = null;
		try {
			String[] params = { partnerId, customerId, info.externalCustomerId, info.email,
					info.companyName, info.contactName };
			resultSet = executeQuery(registerExternalCustomer, params);
			if (!resultSet.next()) {
				resultSet.close();
				throw new CloudException(
						"Stored procedure RegisterExternalCustomer did not return a result.");
			}
			// The procedure must return exactly one row with a non-empty ExternalCustomerId; no
			// row or a second row both raise CloudException.
			String externalCustomerId = getMandatoryValue(resultSet, "ExternalCustomerId");
			String email = getValue(resultSet, "Email");
			String companyName = getValue(resultSet, "CompanyName");
			String contactName = getValue(resultSet, "ContactName");

			if (resultSet.next()) {
				resultSet.close();
				throw new CloudException(
						"Stored procedure RegisterExternalCustomer returned more than one result.");
			}
			resultSet.close();
			return new CustomerInfo(externalCustomerId, email, companyName, contactName);
		} catch (SQLException e) {
			throw new CloudException("Error running stored procedure RegisterExternalCustomer.", e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
	}

	/**
	 * Fires the procedure with the instance id, partner and customer; any result it returns is not
	 * read.
	 */
	public void associateInstanceWithContract(InstanceInfo instance, Contract contract)
			throws CloudException {
		try {
			String[] params = { instance.getId(), contract.Partner(), contract.Customer() };
			execute(associateInstanceWithContract, params);
		} catch (SQLException e) {
			throw new CloudException(
					"Error running stored procedure AssociateInstanceWithContract.", e);
		}
	}

	/**
	 * Same call pattern as associateInstanceWithContract with the HTTP app added as a fourth
	 * parameter; failures surface as CloudException.
	 */
	public void activateInstanceForContract(InstanceInfo instance, Contract contract, String interactiveHttpApp)
			throws CloudException {
		try {
			String[] params = { instance.getId(), contract.Partner(), contract.Customer(), interactiveHttpApp };
			execute(activateInstanceForContract, params);
		} catch (SQLException e) {
			throw new CloudException(
					"Error running stored procedure ActivateInstanceForContract.", e);
		}
	}

	/**
	 * Registers a contract and ties it to an instance in one procedure call, passing the
	 * contract's types flattened into one comma-separated string.
	 */
	public void registerContractAndLinkToInstance(Contract contract, String instanceId, String interactiveHttpApp)
			throws CloudException {
		try {
			// Types are written as name,version pairs joined by commas, for example types (A,1)
			// and (B,2) give "A,1,B,2"; pair order follows the map's iteration order, and a
			// contract with no types sends an empty string.
			String contractTypesString = "";
			for (ContractType ct : contract.ContractTypes().values()) {
				if (!contractTypesString.isEmpty()) {
					contractTypesString += ",";
				}
				contractTypesString += ct.Name();
				contractTypesString += ",";
				contractTypesString += ct.Version();
			}
			String[] params = { contract.Partner(), contract.Customer(), contract.ExternalCustomer(), instanceId, contractTypesString, interactiveHttpApp };
			execute(registerContractAndLinkToInstance, params);
		} catch (SQLException e) {
			throw new CloudException(
					"Error running stored procedure RegisterContractAndLinkToInstance.", e);
		}
	}

	/**
	 * Persists every session field in one procedure call; the trailing comments name the procedure
	 * parameter each array position feeds.
	 */
	@Override
	public void setSessionInfo(SessionInfo sessionInfo) throws DataException {
		if (Log.wantTrace()) {
			Log.trace("Storing session for sessionId: " + sessionInfo.SessionId());
		}
		
		try {
			// Binding is purely positional, so inserting or reordering an entry shifts every later
			// value into the wrong parameter; booleans are sent as "1" or "0" and ContinuousOrder
			// is always an empty string.
			String[] params = { sessionInfo.SessionId(), // @sessionId
					sessionInfo.SoftwareVersionString(), // @SoftwareVersion
					sessionInfo.ValidationId(),          // @ItpValidationId
					sessionInfo.ItpServerWSUrl(),        // @ItpServerWSUrl
					sessionInfo.InteractiveBaseUrl(),    // @InteractiveBaseUrl
					sessionInfo.InteractiveFirstUrl(),   // @InteractiveFirstUrl
					sessionInfo.ItpRepositoryBaseUrl(),  // @ItpRepositoryBaseUrl
					sessionInfo.ItpRepositoryFirstUrl(), // @ItpRepositoryFirstUrl
					sessionInfo.DispatchBaseUrl(),       // @DispatchBaseUrl
					sessionInfo.DispatchFirstUrl(),      // @DispatchFirstUrl
					sessionInfo. DispatchId(),           // @DispatchId
					"",                                  // @ContinuousOrder
					sessionInfo.CanExport() ? "1" : "0", // @CanExport
					sessionInfo.CanImport() ? "1" : "0", // @CanImport
					sessionInfo.ItpServerPort(),         // @ItpServerPort
					sessionInfo.PartnerId(),             // @PartnerId
					sessionInfo.CustomerId(),            // @CustomerId
					sessionInfo.ExternalCustomerId(),    // @ExternalCustomerId
					sessionInfo.ContractTypeName(),      // @ContractTypeName
					sessionInfo.ContractTypeVersion(),   // @ContractTypeVersion
					sessionInfo.exportDynamicFieldsAsJSON(),   // @DynamicFields
					sessionInfo.ItpOnLineRedirectUrl(),  // @ItpOnLineRedirectUrl
					sessionInfo.ItpServerHost(),         // @ItpServerHost
					sessionInfo.RepositoryServerHost(),  // @RepositoryServerHost
					sessionInfo.RepositoryServerPort(),  // @RepositoryServerPort
					sessionInfo.OutputManagementHotfolder()   // @OutputManagementHotfolder
			};
			execute(storeSession, params);
		} catch (SQLException e) {
			// The write error carries no parameters, so the failing session id appears only in the
			// trace line above when tracing is on.
			throw new DataException(ErrorCode.DATABASE_CANNOT_WRITE_SESSION, new String[] {}, e);
		}
	}

	/**
	 * Looks up the single instance serving a request's partner and customer; an empty result or a
	 * second row both fail.
	 */
	@Override
	public InstanceInfo getInstanceInfo(RequestInfo requestInfo) throws DataException {
		String[] params = { requestInfo.Partner(), requestInfo.Customer() };
		if (Log.wantTrace()) {
			Log.trace("Retrieving instance info from database.");
		}
		ResultSet resultSet = null;
		try {
			resultSet = executeQuery(getInstanceInfo, params);
			if (!resultSet.next()) {
				throw new DataException(ErrorCode.DATABASE_CANNOT_READ_INSTANCEINFO, params);
			}
			String instanceId = getMandatoryValue(resultSet, "ItpInstanceId");
			String host = getMandatoryValue(resultSet, "Host");
			String validationId = getMandatoryValue(resultSet, "ItpValidationId");
			String softwareVersion = getMandatoryValue(resultSet, "SoftwareVersion");
			String databaseHost = getValue(resultSet, "DatabaseHost");
			String databaseName = getValue(resultSet, "DatabaseName");
			if (resultSet.next()) {
				throw new DataException("Unexpected number of records returned.");
			}
			// This query gives no port and no contract type list, so both are passed as null.
			return new InstanceInfo(instanceId, host, null, validationId,
					DispatchInfo.deriveVersion(softwareVersion), databaseHost, databaseName, null);
		} catch (ValidationException e) {
			// Validation and SQL failures are rethrown as DATABASE_CANNOT_READ_INSTANCEINFO with
			// the partner and customer as parameters.
			throw new DataException(ErrorCode.DATABASE_CANNOT_READ_INSTANCEINFO, params, e);
		} catch (SQLException e) {
			throw new DataException(ErrorCode.DATABASE_CANNOT_READ_INSTANCEINFO, params, e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
	}

	/**
	 * Looks up one instance by id; unlike the request-based overload this query also returns a
	 * mandatory Port.
	 */
	@Override
	public InstanceInfo getInstanceInfo(String instanceId) throws DataException {
		String[] params = { instanceId };
		if (Log.wantTrace()) {
			Log.trace("Retrieving instance info for instanceId '" + instanceId + "' from database.");
		}
		ResultSet resultSet = null;
		try {
			resultSet = executeQuery(getInstanceInfoFromId, params);
			if (!resultSet.next()) {
				throw new DataException(ErrorCode.DATABASE_CANNOT_READ_INSTANCEINFO, params);
			}
			String host = getMandatoryValue(resultSet, "Host");
			String port = getMandatoryValue(resultSet, "Port");
			String validationId = getMandatoryValue(resultSet, "ItpValidationId");
			String softwareVersion = getMandatoryValue(resultSet, "SoftwareVersion");
			String databaseHost = getValue(resultSet, "DatabaseHost");
			String databaseName = getValue(resultSet, "DatabaseName");
			if (resultSet.next()) {
				throw new DataException("Unexpected number of records returned.");
			}
			// The caller's instanceId is used for the result rather than a column from the row,
			// and the contract type list is left null.
			return new InstanceInfo(instanceId, host, port, validationId,
					DispatchInfo.deriveVersion(softwareVersion), databaseHost, databaseName, null);
		} catch (ValidationException e) {
			throw new DataException(ErrorCode.DATABASE_CANNOT_READ_INSTANCEINFO, params, e);
		} catch (SQLException e) {
			throw new DataException(ErrorCode.DATABASE_CANNOT_READ_INSTANCEINFO, params, e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
	}

	/**
	 * Shortcut for statements without placeholders, used by getAuthorizations.
	 */
	private ResultSet executeQuery(PreparedStatement statement) throws SQLException {
		return executeQuery(statement, new String[] {});
	}

	private ResultSet executeQuery(PreparedStatement statement, String[] params)
			throws SQLException {
		// JDBC parameter indexes start at 1, so params[0] fills the first placeholder; every value
		// is bound as a string regardless of the procedure's declared type.
		for (int i = 0; i < params.length; i++) {
			statement.setString(i + 1, params[i]);
		}
		// Re-executing a shared statement closes any ResultSet it produced earlier, as JDBC
		// defines, so each result set must be fully read before the same statement runs again.
		return statement.executeQuery();
	}

	/**
	 * Same binding as executeQuery, but any results the statement produces are not read.
	 */
	private void execute(PreparedStatement statement, String[] params)
			throws SQLException {
		for (int i = 0; i < params.length; i++) {
			statement.setString(i + 1, params[i]);
		}
		statement.execute();
	}

	/**
	 * Treats an empty string the same as SQL NULL, so "" in a mandatory column raises "Missing"
	 * plus the column name.
	 */
	private String getMandatoryValue(ResultSet resultSet, String fieldName) throws DataException {
		String result = getValue(resultSet, fieldName);
		if (null == result || result.isEmpty()) {
			throw new DataException("Missing " + fieldName);
		}
		return result;
	}
	
	/**
	 * A SQL NULL reads as false, as JDBC's getBoolean defines, so only a read failure such as an
	 * unknown column raises an error here.
	 */
	private boolean getMandatoryBooleanValue(ResultSet resultSet, String fieldName)
			throws DataException {
		try {
			return resultSet.getBoolean(fieldName);
		} catch (SQLException e) {
			throw new DataException("Failed to retrieve boolean value for: '" + fieldName + "'", e);
		}
	}

	/**
	 * getString returns null for SQL NULL, so callers receive null for absent values; an unknown
	 * column name becomes a DataException.
	 */
	private String getValue(ResultSet resultSet, String fieldName) throws DataException {
		try {
			return resultSet.getString(fieldName);
		} catch (SQLException e) {
			throw new DataException("Failed to retrieve value for: '" + fieldName + "'", e);
		}
	}

	/**
	 * getInt returns 0 for SQL NULL, so wasNull is checked to tell a stored 0 from an absent value
	 * and return null for the latter.
	 */
	private Integer getIntValue(ResultSet resultSet, String fieldName) throws DataException {
		try {
			int value = resultSet.getInt(fieldName);
			if (resultSet.wasNull()) {
				return null;
			}
			return value;
		} catch (SQLException e) {
			throw new DataException("Failed to retrieve value for: '" + fieldName + "'", e);
		}
	}

	/**
	 * Any SQLException, including a column missing from the result, yields false instead of an
	 * error, so optional flags default to false.
	 */
	private boolean getBooleanValue(ResultSet resultSet, String fieldName) throws DataException {
		try {
			return resultSet.getBoolean(fieldName);
		} catch (SQLException e) {
			return false;
		}
	}

	/**
	 * Reads four columns built from one prefix, for example "ItpCcm" reads ItpCcmHost, ItpCcmPort,
	 * ItpCcmSite and ItpCcmPage; each may be null.
	 */
	private BackEndApplication getApplication(ResultSet resultSet, String prefix)
			throws DataException, SQLException {
		String host = getValue(resultSet, prefix + "Host");
		String port = getValue(resultSet, prefix + "Port");
		String site = getValue(resultSet, prefix + "Site");
		String page = getValue(resultSet, prefix + "Page");
		return new BackEndApplication(host, port, site, page);
	}

	/**
	 * Loads every application's salt and key, then attaches privilege strings from the second
	 * table to the applications already loaded, returning the map keyed by lower-cased application
	 * name.
	 */
	@Override
	public Map<String, AuthorizationInfo> getAuthorizations(IStartupCachedDataProvider dataProvider) throws CloudException {
		Map<String, AuthorizationInfo> result = new HashMap<String, AuthorizationInfo>();
		ResultSet resultSet = null;
		try {
			resultSet = executeQuery(getAuthorizations);
			while (resultSet.next()) {
				// Names are lower-cased so lookups ignore case; two rows whose names differ only
				// in case leave the later row in the map.
				String application = resultSet.getString("application").toLowerCase();
				result.put(application, new AuthorizationInfo(application,
						resultSet.getString("salt"), resultSet.getString("key")));
			}
			resultSet.close();

			// Reassigning the variable after closing the first result set lets the finally block
			// close the second one.
			resultSet = executeQuery(getPrivileges);
			while (resultSet.next()) {
				String application = resultSet.getString("application").toLowerCase();
				// Privilege rows for applications missing from the first table are skipped
				// silently.
				if (result.containsKey(application)) {
					String partner = resultSet.getString("PartnerId");
					String customer = resultSet.getString("CustomerId");
					String contractTypeName = resultSet.getString("ContractTypeName");
					String contractTypeVersion = resultSet.getString("ContractTypeVersion");
					String interfaceName = resultSet.getString("InterfaceName");
					String interfaceVersion = resultSet.getString("InterfaceVersion");
					String privilege = AuthorizationInfo.toPrivilegeString(partner, customer, contractTypeName, contractTypeVersion, interfaceName, interfaceVersion);
					// Each matching row adds one privilege string, built from all six columns, to
					// the collection getPrivileges returns for that application.
					result.get(application).getPrivileges().add(privilege);
				}
			}
			return result;
		} catch (SQLException e) {
			// A failure in either query is reported under one message naming both.
			throw new CloudException("Error running query getAuthorizations/getPrivileges.", e);
		} finally {
			if (resultSet != null) {
				try {
					resultSet.close();
				} catch (SQLException e) {
					Log.error("Error when closing result set", e);
				}
			}
		}
	}
}
