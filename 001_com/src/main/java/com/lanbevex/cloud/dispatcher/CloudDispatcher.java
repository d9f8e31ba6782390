/*
 * Declares the stages a request handler implements: authentication, validation before and after
 * reading data, interpretation, optional redirect, handling, database reads and writes, and
 * response or error output. Subclasses keep per-request state in fields between these calls, and
 * the remoteSystemExists flag is state they may set.
 */
package com.lanbevex.cloud.dispatcher;

import com.lanbevex.cloud.exception.AuthenticationException;
import com.lanbevex.cloud.exception.AuthorizationException;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.http.HttpMethod;
import com.lanbevex.cloud.model.DataRecord;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class CloudDispatcher
{
	public abstract String checkAuthentication(HttpServletRequest req) throws AuthenticationException, CloudException;

	public abstract void validateRequestNoData(HttpServletRequest req, HttpMethod method, String application) throws ValidationException, AuthorizationException;

	public abstract boolean requiresDatabaseForRead(HttpServletRequest req, HttpMethod method);

	public abstract DataRecord readData(IRuntimeLiveDataProvider dataProvider, HttpServletRequest req, HttpMethod method) throws DataException, ValidationException;

	public abstract void validateRequestAgainstData(HttpServletRequest req, HttpMethod method, DataRecord data) throws ValidationException;

	public abstract void interpretRequest(HttpServletRequest req, HttpMethod method, DataRecord data) throws CloudException;

	public abstract boolean redirectRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException, CloudException;

	public abstract String handleRequest(HttpServletRequest req, HttpMethod method, DataRecord data) throws CloudException;

	public abstract boolean requiresDatabaseForWrite(HttpServletRequest req, HttpMethod method);

	public abstract void writeData(IRuntimeLiveDataProvider dataProvider) throws DataException;

	public abstract void sendResponse(HttpServletResponse resp) throws IOException;

	public abstract void sendException(HttpServletResponse resp, CloudException e) throws IOException;

	/**
	 * Reports the flag, which is true until NoRemoteSystem clears it or a subclass assigns it.
	 */
	public boolean RemoteSystemExists()
	{
		return remoteSystemExists;
	}

	/**
	 * Clears the flag; nothing in this class sets it back to true, so it stays false for this
	 * object unless a subclass reassigns it.
	 */
	public void NoRemoteSystem()
	{
		remoteSystemExists = false;
	}

	/**
	 * Starts true for every new dispatcher.
	 */
	protected boolean remoteSystemExists = true;
}
