package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminDatabaseManagerBackupV1.itpservice service.
 * Backs up the database; the out parameter fileid identifies the backup file.
 */
public class AiaAdminDatabaseManagerBackup extends AiaAdminDatabaseManager
{
	/**
	 * Constructor without instance information.
	 * 
	 * @throws DataException
	 */
	public AiaAdminDatabaseManagerBackup() throws DataException
	{
		this(null);
	}

	/**
	 * The interface name, version, service name and type identify the remote service. The out
	 * parameter fileid is filled from the call result.
	 */
	public AiaAdminDatabaseManagerBackup(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.DatabaseManager.Backup", "V1", "AiaAdminDatabaseManagerBackupV1", "itpserver", instanceInfo);
		addOutParameter(new FormalParameter("fileid", "message"));
	}

	/**
	 * No extra parameters, so the service receives only the four base values.
	 */
	@Override
	public List<String> AddParameters(ServiceRequest request, List<String> parms)
	{
		return parms;
	}
}
