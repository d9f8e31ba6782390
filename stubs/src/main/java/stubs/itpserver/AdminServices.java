package stubs.itpserver;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.itpserver.ItpServerStandIn.Request;
import stubs.itpserver.ItpServerStandIn.Service;
import stubs.itpserver.ItpServerStandIn.ServiceError;

/**
 * The ITP server's administration services that the contract manager calls: the instance manager
 * (runtimes, tests, training, instance information), the database manager (backup, restore,
 * mirroring, usage) and the initialisation of a new contract's instance. The administration
 * services get the instance id, its ITP host, its database host and its database name first; the
 * stand-in keeps each instance's state, each database's content and each backup in memory.
 */
class AdminServices
{
   /** The version of ITP/Server that the ITP/OLS stand-in stands in for. */
   static final String VERSION = "2";

   static final Map<String, Map<String, String>> INSTANCES = new ConcurrentHashMap<String, Map<String, String>>();
   static final Map<String, String> DATABASES = new ConcurrentHashMap<String, String>();
   static final Map<String, String> BACKUPS = new ConcurrentHashMap<String, String>();

   static void addTo(Map<String, Service> services)
   {
      services.put("AiaAdminInstanceManagerGetInstanceInfoV1", AdminServices::getInstanceInfo);
      services.put("AiaAdminInstanceManagerStopDesignTimeV1", r -> set(r, "designtime", "stopped"));
      services.put("AiaAdminInstanceManagerStopRunTimeV1", r -> set(r, "runtime", "stopped"));
      services.put("AiaAdminInstanceManagerRestartDesignTimeV1", r -> set(r, "designtime", "running"));
      services.put("AiaAdminInstanceManagerRestartRunTimeV1", r -> set(r, "runtime", "running"));
      services.put("AiaAdminInstanceManagerRunTestsV1", AdminServices::runTests);
      services.put("AiaAdminInstanceManagerTrainInstanceV1", r -> set(r, "trained", "yes"));
      services.put("AiaAdminInstanceManagerDatabaseRestoredV1", AdminServices::databaseRestored);
      services.put("AiaAdminDatabaseManagerBackupV1", AdminServices::backup);
      services.put("AiaAdminDatabaseManagerRestoreV1", AdminServices::restore);
      services.put("AiaAdminDatabaseManagerConfigureMirroringV1", r -> set(r, "mirroring", "configured"));
      services.put("AiaAdminDatabaseManagerSyncUsageAdminV1", r -> set(r, "usage", "synchronised"));
      services.put("AiaAdminInstanceManagerInitInstanceV1", AdminServices::initInstance);
      services.put("AiaAdminInstanceManagerInitInstanceV2", AdminServices::initInstance);
   }

   /** The state of the instance of the first parameter; a new instance runs both its runtimes. */
   static Map<String, String> instance(Request request) throws ServiceError
   {
      if (request.param(1).isEmpty())
         throw new ServiceError(request.service + ": no instance id given in the first parameter");
      return INSTANCES.computeIfAbsent(request.param(1), id -> {
         Map<String, String> state = new TreeMap<String, String>();
         state.put("designtime", "running");
         state.put("runtime", "running");
         return state;
      });
   }

   static String database(Request request)
   {
      return request.param(3) + "/" + request.param(4);
   }

   static void set(Request request, String property, String value) throws IOException, ServiceError
   {
      instance(request).put(property, value);
      request.progress(request.service + ": " + property + " of instance " + request.param(1) + " is " + value);
   }

   /** Exchanges the version and pushes "instanceinfo": the instance's parameters and state. */
   static void getInstanceInfo(Request request) throws IOException, ServiceError
   {
      StringBuilder info = new StringBuilder("<instanceinfo id=\"" + request.param(1) + "\" host=\"" + request.param(2)
         + "\" database=\"" + database(request) + "\" port=\"" + request.param(5) + "\">");
      for (Map.Entry<String, String> entry : instance(request).entrySet())
         info.append("<" + entry.getKey() + ">" + entry.getValue() + "</" + entry.getKey() + ">");
      request.exchange("version", VERSION);
      request.push("instanceinfo", ItpServerStandIn.bytes(info + "</instanceinfo>"));
   }

   static void runTests(Request request) throws IOException, ServiceError
   {
      Map<String, String> state = instance(request);
      if (!state.get("designtime").equals("running") || !state.get("runtime").equals("running"))
         throw new ServiceError("Tests of instance " + request.param(1) + " failed: design time " + state.get("designtime")
            + ", run time " + state.get("runtime"));
      request.progress("Tests of instance " + request.param(1) + " passed");
   }

   static void databaseRestored(Request request) throws IOException, ServiceError
   {
      if (!instance(request).containsKey("restored"))
         throw new ServiceError("The database " + database(request) + " of instance " + request.param(1) + " was not restored");
      set(request, "database", "checked");
   }

   /** Stores the database's content under a new file id, exchanged as "fileid". */
   static void backup(Request request) throws IOException, ServiceError
   {
      String fileId = UUID.randomUUID().toString();
      BACKUPS.put(fileId, DATABASES.getOrDefault(database(request), "Database " + database(request)
         + " of instance " + request.param(1)));
      set(request, "backup", fileId);
      request.exchange("fileid", fileId);
   }

   /** Replaces the database's content with that of the backup named by the fifth parameter. */
   static void restore(Request request) throws IOException, ServiceError
   {
      String content = BACKUPS.get(request.param(5));
      if (content == null)
         throw new ServiceError("No backup with file id '" + request.param(5) + "'");
      DATABASES.put(database(request), content);
      set(request, "restored", request.param(5));
   }

   /**
    * Sets up the instance for a new contract: the partner, customer and external customer come
    * first, then (V1) the contract type name and version or (V2) the contract types.
    */
   static void initInstance(Request request) throws IOException, ServiceError
   {
      if (request.param(1).isEmpty() || request.param(2).isEmpty())
         throw new ServiceError(request.service + ": no partner or customer given");
      request.progress("Instance initialised for customer " + request.param(2) + " of partner " + request.param(1));
   }
}
