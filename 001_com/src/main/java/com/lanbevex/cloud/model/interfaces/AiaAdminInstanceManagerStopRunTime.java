/*
 * Binds the StopRunTimeV1 service to the instance-manager base class; Version1 instances are
 * refused, and the call targets the configured administrative port rather than the instance's own
 * port.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminInstanceManagerStopRunTimeV1.itpservice service.
 * Stop the RunTime.
 */
public class AiaAdminInstanceManagerStopRunTime extends AiaAdminInstanceManager
{
	/**
	 * Constructor without instance information.
	 * 
	 * @throws DataException
	 */
	public AiaAdminInstanceManagerStopRunTime() throws DataException
	{
		this(null);
	}

	public AiaAdminInstanceManagerStopRunTime(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.InstanceManager.StopRunTime", "V1",
				"AiaAdminInstanceManagerStopRunTimeV1", "itpserver", instanceInfo);
	}

	@Override
	public List<String> AddParameters(ServiceRequest request, List<String> parms)
	{
		// Returns the base list unchanged: id, ITP server host, database host, database name and
		// port.
		return parms;
	}

}
