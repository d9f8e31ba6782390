/*
 * Moves a contract from its current instance to a newly claimed instance that runs at least a
 * required version. handleRequest asks the current instance for its version and returns at once if
 * it is high enough. Otherwise it locks a pooled database, claims a target instance and marks the
 * contract down for maintenance. It then sends a fixed sequence of admin requests through
 * performServiceRequest: stop design time and back up on the current instance, restore and prepare
 * the target, then activate the target for the contract. If a step fails, the finally block
 * unmarks the contract and restarts design time on the current instance.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.database.Database;
import com.lanbevex.cloud.database.DatabasePool;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.GlobalDataProvider;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.DispatchInfo;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ParameterType;
import com.lanbevex.cloud.model.ParameterValue;
import com.lanbevex.cloud.model.RequestInfo;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.servicehandler.ServiceHandler;

import java.util.HashMap;
import java.util.Map;

public class AiaAdminInstanceManagerUpgrade extends InterfaceDefinitionInstanceInfo
{
    /**
     * Constructor
     */
    public AiaAdminInstanceManagerUpgrade() throws DataException
    {
        super("Aia.Admin.InstanceManager.Upgrade", "V1", "", "itpserver");

        // requiredversion is the only declared in-parameter; handleRequest reads it as text and
        // compares it numerically with the running version.
        addInParameter(new FormalParameter("requiredversion", "message"), null);
    }

    /**
     * Returns indication if the service handler has special handling for this interface definition
     */
    @Override
    public boolean isHandledSpecifically()
    {
        return true;
    }

    /**
     * Returns indication if the service handler has generic handling for this interface definition
     */
    @Override
    public boolean isHandledGenerically()
    {
        return false;
    }

    /**
     * Handle the request
     */
    @Override
    public void handleRequest(ServiceRequest request, ServiceResponse response) throws CloudException
    {
        // The inherited instance this request targets is the source of the backup and the fallback
        // kept if the upgrade fails.
        InstanceInfo currentInstance = this.instanceInfo;
        ServiceHandler currentservicehandler = ServiceHandler.GetServiceHandler(currentInstance);
        Contract contract = request.RequestInfo().Contract();

        String currentVersion = this.getInstanceVersion(request.RequestInfo(), currentInstance);
        // The request must carry requiredversion, because the looked-up value is used without a
        // null check.
        String requiredVersion = request.Parameters().get("requiredversion").TextValue();

        // This return comes before the try, so nothing has been locked or marked and the finally
        // block does not run.
        if (this.isCorrectVersion(currentVersion, requiredVersion))
        {
            return;
        }

        Database db = null;
        try
        {
            // The pooled database taken here must go back through shredDatabase or
            // releaseDatabase, which the catch and finally blocks do.
            db = DatabasePool.lockDatabase();
            // Of the dispatch info found by partner and customer, only its interactive HTTP app is
            // used, at activation.
            DispatchInfo dispatchinfo = db.getDispatchInfo(request.RequestInfo().Partner(), request.RequestInfo().Customer());

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 1. [CM] Pick TI");
            // Claiming a target also associates it with the contract in the database before any
            // maintenance step runs.
            InstanceInfo targetInstance = this.PickTargetInstance(db, request.RequestInfo(), currentVersion, requiredVersion);
            if (targetInstance == null)
            {
                throw new CloudException("Failed to find suitable new instance for required version '" + requiredVersion + "'");
            }
            ServiceHandler targetservicehandler = ServiceHandler.GetServiceHandler(targetInstance);

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 2. [CM] Mark contract as down for maintenance");
            // Set before the current instance is stopped and backed up. It is cleared after
            // activation, or in finally when a step fails.
            contract.SetDownForMaintenance(true);

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 3. [SI] StopDesignTime");
            // Design time on the current instance is stopped before the backup; the finally block
            // restarts it if a later step fails.
            ServiceResponse stepresponse = this.performServiceRequest(currentservicehandler, currentInstance, request.RequestInfo(), new AiaAdminInstanceManagerStopDesignTime(currentInstance));

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 4. [DB] Backup SI db");
            stepresponse = this.performServiceRequest(currentservicehandler, currentInstance, request.RequestInfo(), new AiaAdminDatabaseManagerBackup(currentInstance));
            // If the backup response has no fileid, an empty string is passed on to the restore.
            ParameterValue fid = stepresponse.OutParameterValues().get("fileid");
            String fileid = (fid == null ? "" : fid.TextValue());

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 5. [DB] Restore TI db");
            Map<String, String> params = new HashMap<>();
            params.put("fileid", fileid);
            // Each params entry becomes a Message-typed parameter on the restore request built by
            // performServiceRequest.
            stepresponse = this.performServiceRequest(targetservicehandler, targetInstance, request.RequestInfo(), new AiaAdminDatabaseManagerRestore(targetInstance), params);

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 7. [TI] CVC (to be sure)");
            // From here the target's own handler runs the restore check, both restarts, the tests
            // and training, in that order.
            stepresponse = this.performServiceRequest(targetservicehandler, targetInstance, request.RequestInfo(), new AiaAdminInstanceManagerDatabaseRestored(targetInstance));

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 11. [TI] RestartDesignTime");
            stepresponse = this.performServiceRequest(targetservicehandler, targetInstance, request.RequestInfo(), new AiaAdminInstanceManagerRestartDesignTime(targetInstance));

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 12. [TI] RestartRunTime");
            stepresponse = this.performServiceRequest(targetservicehandler, targetInstance, request.RequestInfo(), new AiaAdminInstanceManagerRestartRunTime(targetInstance));

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 13. [TI] RunTests");
            stepresponse = this.performServiceRequest(targetservicehandler, targetInstance, request.RequestInfo(), new AiaAdminInstanceManagerRunTests(targetInstance));

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 8. [TI] TrainInstance");
            stepresponse = this.performServiceRequest(targetservicehandler, targetInstance, request.RequestInfo(), new AiaAdminInstanceManagerTrainInstance(targetInstance));

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 10. [DB] Configure Mirroring of TI db");
            // Mirroring, and later the usage sync, go through the current instance's handler with
            // the current instance as data, while the definition object is built for the target.
            stepresponse = this.performServiceRequest(currentservicehandler, currentInstance, request.RequestInfo(), new AiaAdminDatabaseManagerConfigureMirroring(targetInstance));

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 14. [CM] Activate");
            // Activation is recorded while the contract is still marked, so the mark covers the
            // whole switch.
            db.activateInstanceForContract(targetInstance, contract, dispatchinfo.InteractiveHttpApp());

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 15. [CM] Unmark contract");
            // Once the mark is cleared, the finally block does no rollback: a failing usage sync
            // below still reports a failed upgrade, but the contract stays on the target.
            contract.SetDownForMaintenance(false);

            Log.info(request.RequestInfo().WebSessionId(), "AiaAdminInstanceManagerUpgrade 9. [DB] Sync Usage administration in TI db");
            stepresponse = this.performServiceRequest(currentservicehandler, currentInstance, request.RequestInfo(), new AiaAdminDatabaseManagerSyncUsageAdmin(targetInstance));
        }
        catch (DataException e)
        {
            if (db != null)
            {
                // After a DataException the database is shredded instead of returned to the pool,
                // and db is nulled so the finally block does not release it again.
                DatabasePool.shredDatabase(db);
                db = null;
            }
            throw new CloudException("Failed to upgrade contract", e);
        }
        catch (Exception e)
        {
            // Any other exception is wrapped the same way, and the database is released normally
            // in the finally block.
            throw new CloudException("Failed to upgrade contract", e);
        }
        finally
        {
            // A step between the maintenance mark and its removal failed: the contract, still on
            // the current instance, is unmarked and gets back the design time that step 3 stopped.
            if (contract.DownForMaintenance())
            {
                contract.SetDownForMaintenance(false);
                try
                {
                    this.performServiceRequest(currentservicehandler, currentInstance, request.RequestInfo(), new AiaAdminInstanceManagerRestartDesignTime(currentInstance));
                }
                catch (Exception e)
                {
                    // A failed restart is only logged, so the exception from the failed step is
                    // the one the caller sees.
                    Log.error("Failed to restart the design time after a failed upgrade", e);
                }
            }
            if (db != null)
            {
                DatabasePool.releaseDatabase(db);
            }
        }
    }

    /**
     * Asks the instance itself through a GetInstanceInfo request. With no version out-parameter it
     * returns "0", which compares below any positive required version, so the upgrade goes ahead.
     */
    private String getInstanceVersion(RequestInfo requestinfo, InstanceInfo instance) throws CloudException, DataException
    {
        ServiceHandler servicehandler = ServiceHandler.GetServiceHandler(instance);
        ServiceResponse response = this.performServiceRequest(servicehandler, instance, requestinfo, new AiaAdminInstanceManagerGetInstanceInfo(instance));
        ParameterValue v = response.OutParameterValues().get("version");
        return (v == null ? "0" : v.TextValue());
    }

    /**
     * The runtime data claims a free instance for the contract's types and the version derived
     * from requiredVersion. It returns null when none is free, and handleRequest turns that into a
     * CloudException.
     */
    private InstanceInfo PickTargetInstance(Database db, RequestInfo requestInfo, String currentVersion, String requiredVersion) throws CloudException, DataException
    {
        String instanceid = GlobalDataProvider.runtimeData().claimAvailableInstance(requestInfo.Contract().ContractTypes(), DispatchInfo.deriveVersion(requiredVersion));
        if (instanceid != null)
        {
            InstanceInfo instance = db.getInstanceInfo(instanceid);
            db.associateInstanceWithContract(instance, requestInfo.Contract());
            return instance;
        }
        return null;
    }

    /**
     * Compares both values as longs, for example "12" against "11" gives true. A value that does
     * not parse, such as an empty string, is logged and gives false, so the upgrade proceeds.
     */
    private boolean isCorrectVersion(String version, String requiredVersion)
    {
        try
        {
            long versionAsLong = Long.parseLong(version);
            long requiredVersionAsLong = Long.parseLong(requiredVersion);
            return versionAsLong >= requiredVersionAsLong;
        }
        catch (Exception e)
        {
            Log.error("Failed to compare versions", e);
            return false;
        }
    }

    private ServiceResponse performServiceRequest(ServiceHandler handler, DataRecord data, RequestInfo requestInfo, InterfaceDefinition interfacedefinition) throws CloudException, DataException, ValidationException
    {
        // Convenience overload for steps that send no extra parameters.
        return this.performServiceRequest(handler, data, requestInfo, interfacedefinition, null);
    }

    /**
     * Names the request after the definition's name and version and adds each map entry as a
     * Message parameter. The handler processes it, and its response is then read back from the
     * handler rather than returned by the call.
     */
    private ServiceResponse performServiceRequest(ServiceHandler handler, DataRecord data, RequestInfo requestInfo, InterfaceDefinition interfacedefinition, Map<String, String> params) throws CloudException, DataException, ValidationException
    {
        ServiceRequest servicerequest = ServiceRequest.createServiceRequest(interfacedefinition.Name(), interfacedefinition.Version(), requestInfo);
        if (params != null)
        {
            for (Map.Entry<String, String> entry : params.entrySet())
            {
                servicerequest.addParameterValue(new FormalParameter(entry.getKey(), ParameterType.Message, false), entry.getValue());
            }
        }
        handler.handleServiceRequest(requestInfo.WebSessionId(), data, interfacedefinition, servicerequest);
        return handler.ServiceResponse();
    }
}
