/*
 * Binds the GetInstanceInfoV1 service to the instance-manager base class, which refuses Version1
 * instances, calls the administrative interface on the instance's host with five instance values
 * and checks the reply's validation id; two out parameters are declared for the reply.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminInstanceManagerGetInstanceInfoV1.itpservice service.
 * Returns the version and the instance information.
 */
public class AiaAdminInstanceManagerGetInstanceInfo extends AiaAdminInstanceManager
{

	/**
	 * Out parameters.
	 * 
	 * @throws DataException
	 */
	public AiaAdminInstanceManagerGetInstanceInfo() throws DataException
	{
		this(null);
	}

	public AiaAdminInstanceManagerGetInstanceInfo(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.InstanceManager.GetInstanceInfo", "V1",
				"AiaAdminInstanceManagerGetInstanceInfoV1", "itpserver", instanceInfo);
		// version is declared as a message value and instanceinfo as a document value.
		addOutParameter(new FormalParameter("version", "message"));
		addOutParameter(new FormalParameter("instanceinfo", "document"));
	}

	@Override
	public List<String> AddParameters(ServiceRequest request, List<String> parms)
	{
		// Returns the list unchanged; the service needs only the base values.
		return parms;
	}

}
