package com.belribex.itpols.api;

/**
 * One key/value pair of a CM config group. A null key or value is kept as an empty string.
 */
public class KeyValue
{
	private String key;
	private String value;

	public KeyValue(String key, String value)
	{
		this.key = key == null ? "" : key;
		this.value = value == null ? "" : value;
	}

	public String GetKey()
	{
		return this.key;
	}

	public String GetValue()
	{
		return this.value;
	}
}
