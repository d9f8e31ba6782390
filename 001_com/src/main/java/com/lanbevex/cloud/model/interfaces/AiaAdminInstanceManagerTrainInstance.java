package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminInstanceManagerTrainInstanceV1.itpservice service.
 * Train the instance on the node.
 */
public class AiaAdminInstanceManagerTrainInstance extends AiaAdminInstanceManager
{
	/**
	 * Constructor without instance information.
	 * 
	 * @throws DataException
	 */
	public AiaAdminInstanceManagerTrainInstance() throws DataException
	{
		this(null);
	}

	/**
	 * The interface name, version, service name and type identify the remote service. No in or out
	 * parameters are declared.
	 */
	public AiaAdminInstanceManagerTrainInstance(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.InstanceManager.TrainInstance", "V1",
				"AiaAdminInstanceManagerTrainInstanceV1", "itpserver", instanceInfo);
	}
	
	/**
	 * Yes, execute directly on the instance.
	 */
	@Override
	public boolean ExecuteDirectlyOnInstance()
	{
		// The call goes to the instance's own port and is checked against the instance's
		// validation id, not the administrative configuration.
		return true;
	}

	/**
	 * No extra parameters, so the service receives only the five base values.
	 */
	@Override
	public List<String> AddParameters(ServiceRequest request, List<String> parms)
	{
		return parms;
	}

}
