package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ParameterValue;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminDatabaseManagerRestoreV1.itpservice service.
 * Restores the database from the backup file given by the in parameter fileid.
 */
public class AiaAdminDatabaseManagerRestore extends AiaAdminDatabaseManager
{
	/**
	 * Interface in parameters.
	 * 
	 * @throws DataException
	 */
	public AiaAdminDatabaseManagerRestore() throws DataException
	{
		this(null);
	}

	public AiaAdminDatabaseManagerRestore(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.DatabaseManager.Restore", "V1", "AiaAdminDatabaseManagerRestoreV1",
				"itpserver", instanceInfo);
		// fileid is declared as an in parameter with a null second argument.
		addInParameter(new FormalParameter("fileid", "message"), null);
	}

	@Override
	public List<String> AddParameters(ServiceRequest request,
			List<String> parms)
	{
		// fileid becomes the fifth value, after the four base values. This runs inside
		// handleRequest's try block, so any exception here surfaces as a CloudException naming the
		// service.
		parms.add(((ParameterValue) request.Parameters().get("fileid")).RawValue());
		return parms;
	}

}
