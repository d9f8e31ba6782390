/*
 * Binds the ConfigureMirroringV1 ITP server service to the database-manager base class, which
 * sends the instance id, ITP server host, database host and database name to the configured
 * database ITP server and checks the reply's validation id; no in or out parameters are declared
 * here.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminDatabaseManagerConfigureMirroringV1.itpservice
 * service. Configure mirroring.
 */
public class AiaAdminDatabaseManagerConfigureMirroring extends AiaAdminDatabaseManager
{
	/**
	 * Constructor without instance information.
	 * 
	 * @throws DataException
	 */
	public AiaAdminDatabaseManagerConfigureMirroring() throws DataException
	{
		this(null);
	}

	public AiaAdminDatabaseManagerConfigureMirroring(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.DatabaseManager.ConfigureMirroring", "V1",
				"AiaAdminDatabaseManagerConfigureMirroringV1", "itpserver", instanceInfo);
	}

	@Override
	public List<String> AddParameters(ServiceRequest request, List<String> parms)
	{
		// Returns the base list unchanged, so the service receives exactly the four values put in
		// by the base class.
		return parms;
	}
}
