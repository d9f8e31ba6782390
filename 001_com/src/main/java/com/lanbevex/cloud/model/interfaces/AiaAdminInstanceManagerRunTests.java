/*
 * Binds the RunTestsV1 service to the instance-manager base class; the call uses the
 * administrative port and configured validation id, where *HOSTNAME means the instance's ITP
 * server host is expected.
 */
package com.lanbevex.cloud.model.interfaces;

import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.model.InstanceInfo;
import com.lanbevex.cloud.model.ServiceRequest;

import java.util.List;

/**
 * Reference to the AiaAdminInstanceManagerRunTestsV1.itpservice service.
 * Run the tests.
 */
public class AiaAdminInstanceManagerRunTests extends AiaAdminInstanceManager
{

	/**
	 * Run tests.
	 * 
	 * @throws DataException
	 */
	public AiaAdminInstanceManagerRunTests() throws DataException
	{
		this(null);
	}

	public AiaAdminInstanceManagerRunTests(InstanceInfo instanceInfo) throws DataException
	{
		super("Aia.Admin.InstanceManager.RunTests", "V1",
				"AiaAdminInstanceManagerRunTestsV1", "itpserver", instanceInfo);
	}

	@Override
	public List<String> AddParameters(ServiceRequest request, List<String> parms)
	{
		// No service-specific values, so the call carries only the base list.
		return parms;
	}

}
