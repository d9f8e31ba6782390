/*
 * Runs Job against an ItpServerStandIn started once on a free port, which answers the validation
 * id "validation-42". The test object itself is passed to the job as data sender, receiver,
 * exchanger and progress listener, and records each callback in its maps and list. JUnit creates a
 * new instance per test method, so the recordings start empty in each test. The assertions then
 * check the job's return value and getLastError together with what reached these callbacks.
 */
package com.belribex.itpols.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.itpserver.ItpServerStandIn;

public class JobTest implements ITPOLSDataSender, ITPOLSDataReceiver, ITPOLSExchangeData, ProgressListener
{
	private static int port;

	private final Map<String, String> exchanged = new HashMap<String, String>();
	private final Map<String, String> received = new HashMap<String, String>();
	private final List<String> progress = new ArrayList<String>();

	@BeforeClass
	public static void startServer() throws Exception
	{
		port = ItpServerStandIn.start(0, "validation-42");
	}

	@Test
	public void submitRunsTheServiceWithParametersExchangesPullsAndPushes() throws Exception
	{
		Job job = new Job("127.0.0.1", String.valueOf(port), "job-1");
		job.addParameter("invoice");
		job.addParameter("customer=Smith");
		job.setAdvancedCapabilities(this, this, this);
		job.setProgressListener(this);
		job.setCMConfig(new CMConfig("repohost", "8080", null));

		assertTrue(job.getLastError(), job.submit("RunModel", true));

		assertEquals("validation-42", job.getValidationId());
		assertEquals("[Running model invoice]", progress.toString());
		// "8" matches the byte length of the "<data/>\n" that ITPOLSSendData supplies.
		assertEquals("8", exchanged.get("size"));
		assertEquals(32, exchanged.get("sessionID").length());
		// The received result echoes the first parameter as the model and the rest as parameters,
		// followed by the sent input data.
		assertEquals("Model invoice run with parameters [customer=Smith]\n<data/>\n", received.get("result"));
	}

	@Test
	public void refusalsReachTheLastError() throws Exception
	{
		Job job = new Job("127.0.0.1", String.valueOf(port));
		job.setAdvancedCapabilities(this, this, this);

		// Without any parameter, RunModel is refused, and the refusal text becomes the last error.
		assertFalse(job.submit("RunModel", true));
		assertEquals("RunModel: no model given in the first parameter", job.getLastError());

		assertFalse(job.submit("NoSuchService", true, "Remote", 1000));
		assertEquals("Unknown answer received: ANSWER_NOQUEUE", job.getLastError());
	}

	public ITPOLSInputStream ITPOLSSendData(String type)
	{
		byte[] data = "<data/>\n".getBytes(StandardCharsets.UTF_8);
		// Only "xml-input" gets data; any other type gets null.
		return type.equals("xml-input") ? new ITPOLSInputStream(new ByteArrayInputStream(data), data.length) : null;
	}

	public void ITPOLSSendDataFinished(String type, ITPOLSInputStream input)
	{
	}

	public OutputStream ITPOLSReceiveData(String type)
	{
		return new ByteArrayOutputStream();
	}

	public void ITPOLSReceiveDataFinished(String type, OutputStream output)
	{
		// The stream came from ITPOLSReceiveData, so the cast holds; the result is stored under
		// its type as UTF-8 text.
		received.put(type, new String(((ByteArrayOutputStream) output).toByteArray(), StandardCharsets.UTF_8));
	}

	public String ITPOLSExchangeData(String type, String data)
	{
		exchanged.put(type, data);
		return "";
	}

	public void progressReturned(String message)
	{
		progress.add(message);
	}
}
