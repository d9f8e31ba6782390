package com.lanbevex.cloud.global;

import java.util.Locale;

import com.lanbevex.cloud.exception.CloudException;

/**
 * Converter from a String to objects of type {@code X}.
  *
 * @param <X>
 */
public abstract class Converter<X>
{
	/**
	 * Neither converter keeps state, so one shared instance serves all callers.
	 */
	public static Converter<String> STRING_CONVERTER = new StringConverter();

	public static Converter<Configuration.ContractManagerService> CONTRACT_MANAGER_SERVICE_CONVERTER = new ContractManagerServiceConverter();

	/**
	 * Converts String parameter {@code value} to object of type X.
	 * 
	 * @param value to be converted
	 * @return the converted value
	 * @throws CloudException if value is not well formed.
	 */
	public abstract X convert(String value) throws CloudException;

	/**
	 *
	 * Converter from String to String, without changing its value.
	 */
	private static class StringConverter extends Converter<String>
	{
		/*
		 * @see
		 * com.lanbevex.cloud.global.Converter#convert(java.lang.String)
		 */
		@Override
		public String convert(String value) throws CloudException
		{
			return value;
		}
	}

	/**
	 * Converter from String to ContractManagerService.
	 * 
 	 */
	private static class ContractManagerServiceConverter extends Converter<Configuration.ContractManagerService>
	{
		/*
		 * @see
		 * com.lanbevex.cloud.global.Converter#convert(java.lang.String)
		 */
		@Override
		public Configuration.ContractManagerService convert(String value) throws CloudException
		{
			try
			{
				// Upper-casing lets 'online' match ONLINE. An unknown name such as 'foo' becomes
				// CloudException, while a null value throws NullPointerException, which is not
				// caught.
				return Configuration.ContractManagerService.valueOf(value.toUpperCase(Locale.ROOT));
			}
			catch (IllegalArgumentException e)
			{
				throw new CloudException("Value '" + value + "' is not a valid ContractManagerService.");
			}
		}
	}
}
