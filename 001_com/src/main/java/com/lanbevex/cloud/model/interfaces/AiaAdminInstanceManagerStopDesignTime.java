/*
 * Binds the StopDesignTimeV1 service to the instance-manager base class, which builds a five-value
 * parameter list, calls the administrative interface on the instance's host and checks the
 * returned validation id; no parameters are declared here.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminInstanceManagerStopDesignTimeV1.itpservice service.
 * Stop the DesignTime.
 */
public class AiaAdminInstanceManagerStopDesignTime extends AiaAdminInstanceManager
{

	/**
	 * Constructor without instance information.
	 * 
	 * @throws DataException
	 */
	public AiaAdminInstanceManagerStopDesignTime() throws DataException
	{
		this(null);
	}

	public AiaAdminInstanceManagerStopDesignTime(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.InstanceManager.StopDesignTime", "V1",
				"AiaAdminInstanceManagerStopDesignTimeV1", "itpserver", instanceInfo);
	}

	@Override
	public List<String> AddParameters(ServiceRequest request, List<String> parms)
	{
		// Returns the base list as is.
		return parms;
	}

}
