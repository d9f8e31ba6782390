/*
 * Binds the RestartDesignTimeV1 service to the instance-manager base class; as
 * ExecuteDirectlyOnInstance is not overridden, the call goes to the configured administrative port
 * on the instance's host, and instances with software version Version1 are rejected before any
 * call.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminInstanceManagerRestartDesignTimeV1.itpservice
 * service. Restart the DesignTime.
 */
public class AiaAdminInstanceManagerRestartDesignTime extends AiaAdminInstanceManager
{
	/**
	 * Constructor without instance information.
	 * 
	 * @throws DataException
	 */
	public AiaAdminInstanceManagerRestartDesignTime() throws DataException
	{
		this(null);
	}

	public AiaAdminInstanceManagerRestartDesignTime(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.InstanceManager.RestartDesignTime", "V1",
				"AiaAdminInstanceManagerRestartDesignTimeV1", "itpserver", instanceInfo);
	}

	@Override
	public List<String> AddParameters(ServiceRequest request, List<String> parms)
	{
		// Passes on the five base values unchanged.
		return parms;
	}

}
