/*
 * Servlet lifecycle hook that loads settings at startup, then the global data cache. A
 * configuration failure is only logged, and a database failure schedules a retry instead of
 * throwing, so the application still starts.
 */
package com.lanbevex.cloud.global;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.log.Log;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class ITPCloudContextListener implements ServletContextListener
{

	@Override
	public void contextInitialized(ServletContextEvent event)
	{
		Log.info("Initialization", "About to load configuration and data cache");
		try
		{
			Configuration.loadStaticSettings(event.getServletContext());
		}
		catch (CloudException e)
		{
			Log.warn("Failed to load configuration"); // Not an exception because if this fails, we still start
		}
		
		GlobalDataProvider.LoadGlobalData();
	}

	@Override
	public void contextDestroyed(ServletContextEvent event)
	{
	}
}
