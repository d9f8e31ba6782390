package com.belribex.itpols.api;

/**
 * Holds the repository host and port as one group of two key/value pairs, host first, and with
 * the output-management hotfolder as a third pair.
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

	public CMConfig(String host, String port, String outputManagementHotfolder)
	{
		this.keyvalues = new KeyValue[1][];
		this.keyvalues[0] = new KeyValue[3];

		SetRepositoryHost(host);
		SetRepositoryPort(port);
		this.keyvalues[0][2] = new KeyValue("OutputManagementHotfolder", outputManagementHotfolder);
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
