/*
 * Binds the SyncUsageAdminV1 ITP server service to the database-manager base class, whose
 * handleRequest builds the call, sends it to the database ITP server from the configuration and
 * rejects a reply whose validation id differs; this subclass declares no parameters.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminDatabaseManagerSyncUsageAdminV1.itpservice service.
 * Synchronize with the usage administration.
 */
public class AiaAdminDatabaseManagerSyncUsageAdmin extends AiaAdminDatabaseManager
{
	/**
	 * Constructor without instance information.
	 * 
	 * @throws DataException
	 */
	public AiaAdminDatabaseManagerSyncUsageAdmin() throws DataException
	{
		this(null);
	}

	public AiaAdminDatabaseManagerSyncUsageAdmin(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.DatabaseManager.SyncUsageAdmin", "V1",
				"AiaAdminDatabaseManagerSyncUsageAdminV1", "itpserver", instanceInfo);
	}

	@Override
	public List<String> AddParameters(ServiceRequest request, List<String> parms)
	{
		// Adds nothing, so the call carries only the four base values: id, ITP server host,
		// database host and database name.
		return parms;
	}

}
