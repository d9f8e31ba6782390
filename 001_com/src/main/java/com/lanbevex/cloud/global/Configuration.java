package com.lanbevex.cloud.global;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.log.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;

/**
 * Class holding configuration info.
 * 
 * 
 */
public class Configuration {

    /**
     * The FullExceptionTraces parameter is matched to these names after upper-casing, so
     * 'implicit' selects IMPLICIT.
     */
    public enum FullExceptionTraces {
        ALL, IMPLICIT, NONE
    }

    /**
     * Starts as ALL. Keeps its prior value when the parameter holds an unknown name.
     */
    public static FullExceptionTraces FULL_EXCEPTION_TRACES = FullExceptionTraces.ALL;

    /**
     * Null until loadStaticSettings runs. Only the path is stored; whether it exists is not
     * checked.
     */
    public static File WSDL_FOLDER;

    /*
     * Constant that holds the number of seconds after which the cloud should
     * retry accessing the database in case of an unsuccessful connection.
     */
    public static long RETRY_DB_ACCESS_INTERVAL_SECS = 300;

    /*
     * Constant that holds the connection timeout in milliseconds for the getHub
     * (or WSI based retrieval of status and xml) calls.
     */
    public static int WSI_CONNECTION_TIMEOUT = 10 * 60 * 1000;

    /*
     * Constant that holds the request timeout in milliseconds for the getHub
     * (or WSI based retrieval of status and xml) calls.
     */
    public static int WSI_REQUEST_TIMEOUT = 10 * 60 * 1000;

    // Variables holding ITPserver configuration data. If ever there is a single
    // point of administration for all configurations of ITPserver instances, we
    // probably want to read these variables from a single static configuration
    // resident in the database itself.
    public static String ADMIN_ITPSERVER_PORT = "9999";
    public static String ADMIN_ITPSERVER_VALIDATIONID = "*HOSTNAME";
    public static String DB_ITPSERVER_HOST = "localhost";
    public static String DB_ITPSERVER_PORT = "9000";
    public static String DB_ITPSERVER_SOFTWAREVERSION = "V2";
    public static String DB_ITPSERVER_VALIDATIONID = "dbitpserver";

    /*
     * The directory that contains the shared resources used by different cloud
     * services
     */
    public static String SHARED_RESOURCE_LOCATION = "";

    /*
     * Role by default assigned to users of a company when new companies are
     * created.
     */

    public static String DEFAULT_USER_ROLE = "Cloud User";

    // The key sent with autologon requests to the repository designer; not logged.
    public static String AUTOLOGON_KEY = "";

    // Whether or not any real WSI SOAP-based calls should be done with the
    // chunked encoding option switched on.
    public static boolean SUPPRESS_CHUNKED_POST = false;

    // Whether or not authentication should be used by the SOAP services
    public static boolean USE_AUTHENTICATION = true;

    // endpoint of the runtime contract manager
    public static String endpointRuntimeContractManager = null;

    /**
     * ContractManagerServiceConverter maps strings to these constants by name after upper-casing.
     * Renaming a constant changes which strings it accepts.
     */
    public static enum ContractManagerService {
        ADMINISTRATION, ONLINE, PARTNERADMINISTRATION, PROXY, WEBREPOSITORY, WEBSERVICES, MANAGEMENT, CONTRACTMANAGEMENT, CAPABILITIES
    }

    /*
     * Set containing the public services exposed to users of this Contract
     * Manager.
     */
    private static volatile Set<ContractManagerService> EXPOSED_SERVICES;

    /**
     * Loads all static settings as read
     * <ul>
     * <li>from the web.xml context parameters, with {@link #CONFIG_FOLDER} set
     * to the directory specified with context parameter
     * {@value Constants#CONFIG_FOLDER_PARAMETER_NAME}</li>
     * <li>from files 'ExposedServices.cfg' and 'Endpoints.cfg' in
     * {@link #CONFIG_FOLDER}.</li>
     * </ul>
     * Settings are only loaded once.
     * 
     * @throws CloudException
     */
    public static void loadStaticSettings(ServletContext context)
            throws CloudException {

        // The flag is set only at the very end. An exception partway leaves it false, and the next
        // call starts over. Fields assigned before the failure keep their new values.
        if (!loadedStaticSettings) {

            // The fallback is the field's current value. On reload, a parameter absent from
            // web.xml keeps whatever the previous load set, not the initial constant.
            String value = readContextParameter(context,
                    Constants.RETRY_DB_ACCESS_INTERVAL_SECS_NAME, Long
                            .toString(RETRY_DB_ACCESS_INTERVAL_SECS));

            try {
                // An empty or non-numeric value such as '5m' throws, and the previous interval
                // stays. Negative numbers are accepted.
                long valueAsLong = Long.parseLong(value, 10);
                RETRY_DB_ACCESS_INTERVAL_SECS = valueAsLong;
            } catch (NumberFormatException e) {

                Log.warn("Value '"
                        + value
                        + "' is illegal for context parameter '"
                        + Constants.RETRY_DB_ACCESS_INTERVAL_SECS_NAME
                        + "'. Sticking to default value '"
                        + RETRY_DB_ACCESS_INTERVAL_SECS + "'.");
            }

            value = readContextParameter(context, Constants.WSI_CONNECTION_TIMEOUT_NAME,
                    Integer.toString(WSI_CONNECTION_TIMEOUT));

            try {
                // Values beyond Integer.MAX_VALUE (2147483647) fail to parse and leave the current
                // value, initially 600000 ms (10 * 60 * 1000, ten minutes).
                int valueAsInt = Integer.parseInt(value, 10);
                WSI_CONNECTION_TIMEOUT = valueAsInt;
            } catch (NumberFormatException e) {

                Log.warn("Value '" + value + "' is illegal for context parameter '"
                        + Constants.WSI_CONNECTION_TIMEOUT_NAME
                        + "'. Sticking to default value '"
                        + WSI_CONNECTION_TIMEOUT + "'.");
            }

            value = readContextParameter(context, Constants.WSI_REQUEST_TIMEOUT_NAME,
                    Integer.toString(WSI_REQUEST_TIMEOUT));

            try {
                int valueAsInt = Integer.parseInt(value, 10);
                WSI_REQUEST_TIMEOUT = valueAsInt;
            } catch (NumberFormatException e) {

                Log.warn("Value '" + value + "' is illegal for context parameter '"
                        + Constants.WSI_REQUEST_TIMEOUT_NAME
                        + "'. Sticking to default value '" + WSI_REQUEST_TIMEOUT
                        + "'.");
            }

            ADMIN_ITPSERVER_PORT = readContextParameter(context,
                    Constants.ADMIN_ITPSERVER_PORT_NAME, ADMIN_ITPSERVER_PORT);
            ADMIN_ITPSERVER_VALIDATIONID = readContextParameter(context,
                    Constants.ADMIN_ITPSERVER_VALIDATIONID_NAME, ADMIN_ITPSERVER_VALIDATIONID);
            DB_ITPSERVER_HOST = readContextParameter(context,
                    Constants.DB_ITPSERVER_HOST_NAME, DB_ITPSERVER_HOST);
            DB_ITPSERVER_PORT = readContextParameter(context,
                    Constants.DB_ITPSERVER_PORT_NAME, DB_ITPSERVER_PORT);
            DB_ITPSERVER_SOFTWAREVERSION = readContextParameter(context,
                    Constants.DB_ITPSERVER_SOFTWAREVERSION_NAME, DB_ITPSERVER_SOFTWAREVERSION);
            DB_ITPSERVER_VALIDATIONID = readContextParameter(context,
                    Constants.DB_ITPSERVER_VALIDATIONID_NAME, DB_ITPSERVER_VALIDATIONID);

            SHARED_RESOURCE_LOCATION = readContextParameter(context,
                    Constants.SHARED_RESOURCE_LOCATION_NAME, SHARED_RESOURCE_LOCATION);

            DEFAULT_USER_ROLE = readContextParameter(context, Constants.DEFAULT_USER_ROLE_NAME,
                    DEFAULT_USER_ROLE);
            AUTOLOGON_KEY = Objects.toString(context.getInitParameter(Constants.AUTOLOGON_KEY_NAME), "");

            // CONFIG_FOLDER
            value = readContextParameter(context, Constants.CONFIG_FOLDER_PARAMETER_NAME);
            // There is no default, so a missing ConfigFolder parameter has already thrown. This
            // must be set before the config files below are read, because they are resolved
            // against it.
            CONFIG_FOLDER = new File(value);
            if (!CONFIG_FOLDER.exists() || !CONFIG_FOLDER.isDirectory()) {
                throw new CloudException("Directory '" + CONFIG_FOLDER.toString()
                        + "' does not exist.");
            }

            // Whether or not to show full exceptions traces
            value = readContextParameter(context, Constants.FULL_EXCEPTION_TRACES_PARAMETER_NAME);

            try {
                // There is no default, so a missing parameter throws CloudException and value is
                // never null here. An unknown name is only logged, and the previous setting stays.
                Configuration.FULL_EXCEPTION_TRACES = FullExceptionTraces
                        .valueOf(value.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                Log.error("Value '"
                        + value
                        + "' is illegal for context parameter '"
                        + Constants.FULL_EXCEPTION_TRACES_PARAMETER_NAME
                        + "'.");
            }

            // Determine the WSDL folder
            value = readContextParameter(context, Constants.WSDL_FOLDER_PARAMETER_NAME);
            WSDL_FOLDER = new File(value);

            value = readContextParameter(context, Constants.SUPPRESS_CHUNKED_POST, "");
            // A missing parameter reads as "" and yields false. Only true, yes or y, in any case,
            // switch chunked posts off.
            SUPPRESS_CHUNKED_POST = value.equalsIgnoreCase("true")
                    || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("y");
            if (SUPPRESS_CHUNKED_POST == true) {
                Log.info(Configuration.class.getSimpleName(),
                        "Contract Manager will not do chunked posts.");
            }
            else {
                Log.info(Configuration.class.getSimpleName(),
                        "Contract Manager may do chunked posts.");
            }

            value = readContextParameter(context, Constants.USE_AUTHENTICATION, "");
            // Opt-out: only the word false, in any case, disables authentication. Missing, 'no' or
            // '0' all leave it on.
            USE_AUTHENTICATION = !value.equalsIgnoreCase("false");
            if (USE_AUTHENTICATION == true) {
                Log.info(Configuration.class.getSimpleName(),
                        "Contract Manager will require basic authentication for SOAP calls.");
            }
            else {
                Log.warn("Contract Manager authentication has been switched off!");
            }

            // A fresh set on every load, so a reload drops services no longer listed in the file.
            // The set is filled before it is published. If reading fails, the previous set stays.
            Set<ContractManagerService> exposedServices = new HashSet<ContractManagerService>();

            getConfigFileContents(Constants.EXPOSED_SERVICES_FILE_NAME, exposedServices,
                    Incorporater.CONTRACT_MANAGER_SERVICE);
            EXPOSED_SERVICES = exposedServices;

            // Make sure that the Endpoints.cfg configuration file exists.
            getConfigFileContents(Constants.ENDPOINTS_FILE_NAME, null, Incorporater.ENDPOINT);

            // Reached only after ExposedServices.cfg and Endpoints.cfg were both read without
            // error.
            loadedStaticSettings = true;
        }
    }

    /**
     * Reloads all static settings as read by {@link #loadStaticSettings(ServletContext)}.
     * 
     * @throws CloudException
     */
    public static void reloadStaticSettings(ServletContext context)
            throws CloudException {

        // Clearing the flag forces a full reread.
        loadedStaticSettings = false;
        loadStaticSettings(context);
    }

    /**
     * Returns contents of web.xml context parameter {@code name}.
     * 
     * @param name
     * @return
     * @throws CloudException
     *             when parameter is not found
     */
    public static String readContextParameter(ServletContext context,
            String name) throws CloudException {

        // A null default makes the parameter mandatory.
        return readContextParameter(context, name, null);
    }

    /**
     * Returns contents of web.xml context parameter {@code name} and
     * uses the provided default value in case there is no such context
     * parameter.
     * 
     * @param name
     * @return
     * @throws CloudException
     *             when parameter is not found
     */
    public static String readContextParameter(ServletContext context,
            String name, String dft) throws CloudException {

        // Get and show the context parameter.
        String value = context.getInitParameter(name);
        // Only an absent parameter falls back to dft. An empty value from web.xml is returned as
        // is.
        value = (value == null) ? dft : value;

        if (value == null) {

            throw new CloudException("Context parameter '" + name
                    + "' not found in web.xml.");
        }
        else {

            // Every loaded value is logged in full at info level.
            Log.info(Configuration.class.getSimpleName(),
                    "Context parameter '" + name + "' loaded from web.xml. Value is '"
                            + value + "'.");
        }
        return value;
    }

    /**
     * Returns the init parameter with name {@code name} from the provided
     * filter config.
     */
    public static String readFilterInitParameter(FilterConfig config, String name)
            throws ServletException {

        // Unlike readContextParameter there is no default. It throws ServletException, so
        // Filter.init can pass the failure on unchanged.
        String value = config.getInitParameter(name);

        if (value == null) {
            throw new ServletException("Filter init parameter '" + name
                    + "' not found in web.xml.");
        }
        else {

            Log.info(Configuration.class.getSimpleName(),
                    "Filter init parameter '" + name + "' loaded from web.xml. Value is '"
                            + value + "'.");
        }
        return value;
    }

    /**
     * Returns contents of file ExposedWebServices.cfg.
     * 
     * @return a set of exposed webservice names
     * @throws CloudException
     *             if the file does not exist or if there is an error reading it.
     */
    public static Set<String> getExposedWebServices() throws CloudException {

        // Read from disk on every call, with nothing cached. Needs CONFIG_FOLDER set by
        // loadStaticSettings.
        Set<String> exposedWebServices = new HashSet<String>();
        getConfigFileContents(Constants.EXPOSED_WEB_SERVICES_FILE_NAME, exposedWebServices,
                Incorporater.DEFAULT);

        return exposedWebServices;
    }

    public static void verifyExposed(ContractManagerService service)
            throws CloudException {
        // EXPOSED_SERVICES is null until loadStaticSettings has run, so call this only after
        // loading.
        if (!EXPOSED_SERVICES.contains(service)) {
            throw new CloudException("The '" + service
                    + "' service is not exposed by this Contract Manager.");
        }
    }

    public static void enforceNotExposed(ContractManagerService service)
            throws CloudException {
        // Always throws, whatever the service and whatever EXPOSED_SERVICES holds.
        throw new CloudException("The '" + service
                + "' service is not exposed by this Contract Manager.");
    }

    /*
     * Reads the contents of the indicated configuration file. Files are
     * assumed to have the following properties:
     * <ul>
     * <li>They have relatively few entries</li>
     * <li>Each entry is treated as a String</li>
     * <li>Every line contains exactly one entry.</li>
     * </ul>
     * Empty lines are skipped.
     * 
     * @param configFileName the name of the file in CONFIG_FOLDER to be read.
     * @param state the object to be filled with what has been read.
     * @param incorporater the {@link Incorporater} to be used to add each line to state
     * @throws CloudException
     *             if the file does not exist or if there is an error reading it.
     */
    private static <X> void getConfigFileContents(String configFileName, X state,
            Incorporater<X> incorporater) throws CloudException {
        // Resolved against CONFIG_FOLDER, so loadStaticSettings must have set it first.
        File configFile = new File(CONFIG_FOLDER, configFileName);
        BufferedReader in = null;

        // FileReader decodes with the platform default charset.
        try {
            in = new BufferedReader(new FileReader(configFile));
            String line;

            // readLine strips line terminators; a last line without one is still read.
            while ((line = in.readLine()) != null) {

                // Only zero-length lines are skipped. A line of spaces is passed on untrimmed.
                if (!line.isEmpty()) {
                    incorporater.incorporate(state, line);
                }
            }
        } catch (FileNotFoundException e) {
            // Both read failures give the same message with the cause attached. During
            // loadStaticSettings they end the whole load.
            throw new CloudException("Error reading '" + configFile.toString() + "'.",
                    e);
        } catch (IOException e) {
            throw new CloudException("Error reading '" + configFile.toString() + "'.",
                    e);
        } finally {

            if (in != null) {
                try {
                    // A close failure is only logged, so it never replaces a completed read or an
                    // exception already thrown.
                    in.close();
                } catch (IOException e) {
                    Log.error(e);
                }
            }
        }

    }

    /**
     * Set only by loadStaticSettings after full success; cleared by reloadStaticSettings.
     */
    private static boolean loadedStaticSettings = false;

    public static File CONFIG_FOLDER;
}
