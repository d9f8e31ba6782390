package com.belribex.itpols.api;

/**
 * Holds the repository host and port as one group of two key/value pairs, host first.
 */
public class CMConfig
{
	private KeyValue[][] keyvalues;

	public CMConfig(String host, String port)
	{
		this.keyvalues = new KeyValue[1][];	// a single group of key/value pairs
		this.keyvalues[0] = new KeyValue[2];

		SetRepositoryHost(host);
		SetRepositoryPort(port);
	}

	public KeyValue[][] GetKeyValues()
	{
		return this.keyvalues;
	}

	private void SetRepositoryHost(String value)
	{
		this.keyvalues[0][0] = new KeyValue("RepositoryHost", value);
	}

	private void SetRepositoryPort(String value)
	{
		this.keyvalues[0][1] = new KeyValue("RepositoryPort", value);
	}
}
