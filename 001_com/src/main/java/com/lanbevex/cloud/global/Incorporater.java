/*
 * Strategy objects that fold one configuration input string into a state value. Each shared
 * instance applies one rule: add the string to a set, parse it into a ContractManagerService added
 * to a set, or read a line of the form "key = value" into the static endpoint setting.
 */
package com.lanbevex.cloud.global;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.log.Log;

import java.util.Locale;
import java.util.Set;

public abstract class Incorporater<X>
{
	public static Incorporater<Set<String>> DEFAULT = new DefaultIncorporater();
	public static Incorporater<Set<Configuration.ContractManagerService>> CONTRACT_MANAGER_SERVICE = new ContractManagerServiceIncorporater();
	public static Incorporater<Configuration> ENDPOINT = new EndpointIncorporater();

	public abstract void incorporate(X state, String input) throws CloudException;
	
	private static class DefaultIncorporater extends Incorporater<Set<String>>
	{
		@Override
		public void incorporate(Set<String> state, String input) throws CloudException
		{
			state.add(input);
		}
	}

	private static class ContractManagerServiceIncorporater extends Incorporater<Set<Configuration.ContractManagerService>>
	{
		@Override
		public void incorporate(Set<Configuration.ContractManagerService> state, String input) throws CloudException
		{
			try
			{
				// Input is upper-cased with Locale.ROOT before the enum lookup, so "primary"
				// matches a constant PRIMARY whatever the default locale. An unknown name becomes
				// a CloudException.
				state.add(Configuration.ContractManagerService.valueOf(input.toUpperCase(Locale.ROOT)));			
			}
			catch(IllegalArgumentException e)
			{
				throw new CloudException("Value '" + input + "' is not a valid "
						+ Configuration.ContractManagerService.class.getSimpleName() + ".");
			}
		}
	}

	private static class EndpointIncorporater extends Incorporater<Configuration>
	{
		@Override
		public void incorporate(Configuration state, String input) throws CloudException
		{
			// These checks run on the line as given, so blank lines and lines starting with ";" or
			// "#" are skipped without error.
			if (input.startsWith(";") || input.startsWith("#") || input.isEmpty())
				return;
			
			// Exactly one "=" is required. "key=" splits to one part because trailing empty
			// strings are dropped, and a value containing "=" gives three parts; both are
			// rejected.
			String[] parts = input.split("=");
			
			if(parts.length != 2)
				throw new CloudException("Illegal input '" + input + "' in Endpoints.cfg. Lines must be of the form <key> = <value>.");
			
			if(parts[0].trim().equalsIgnoreCase("RuntimeContractManager"))
			{
				String endpoint = parts[1].trim();
				// The stored value always ends with "/": "RuntimeContractManager = svc" stores
				// "svc/". The state argument is not used.
				if(endpoint.endsWith("/"))
					Configuration.endpointRuntimeContractManager = endpoint;
				else
					Configuration.endpointRuntimeContractManager = endpoint + "/";
					
				Log.info("Configuration", "Loaded endpoint RuntimeContractManager from EndPoints.cfg." +
						" Value is '" + Configuration.endpointRuntimeContractManager + "'.");
			}
			else
				throw new CloudException("Illegal key '" + parts[0].trim() + "' in Endpoints.cfg.");
		}
	}
}
