/*
 * Binds the RestartRunTimeV1 service to the instance-manager base class, which calls the
 * administrative port on the instance's host with five instance values and raises an error when
 * the reply's validation id differs from the expected one.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminInstanceManagerRestartRunTimeV1.itpservice service.
 * Restart the RunTime.
 */
public class AiaAdminInstanceManagerRestartRunTime extends AiaAdminInstanceManager
{
	/**
	 * Constructor without instance information.
	 * 
	 * @throws DataException
	 */
	public AiaAdminInstanceManagerRestartRunTime() throws DataException
	{
		this(null);
	}

	public AiaAdminInstanceManagerRestartRunTime(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.InstanceManager.RestartRunTime", "V1",
				"AiaAdminInstanceManagerRestartRunTimeV1", "itpserver", instanceInfo);
	}

	@Override
	public List<String> AddParameters(ServiceRequest request, List<String> parms)
	{
		// Adds no parameters beyond the base values.
		return parms;
	}

}
