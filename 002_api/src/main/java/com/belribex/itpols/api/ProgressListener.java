package com.belribex.itpols.api;

/**
 * Receives the progress messages ITP/Server sends while a job runs.
 */
public interface ProgressListener
{
	public void progressReturned(String message);
}
