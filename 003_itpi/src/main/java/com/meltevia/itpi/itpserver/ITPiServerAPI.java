/*
 * Runs each ITP/Server operation as a job. Every public method builds a positional string
 * parameter array starting with the API version "1", wraps its input in a fresh ITPiServerCallData
 * and calls Submit with a service name. Submit attaches a sender, a receiver and an exchanger
 * around that same call data, so files and values requested or returned by the server pass through
 * it. After the job, the method reads its result back out of the call data. A thrown exception
 * becomes FailedToAccessItpServer, and a false submit result becomes ErrorOccurredOnItpServer
 * carrying the job's last error.
 */
package com.meltevia.itpi.itpserver;

import com.belribex.itpols.api.Job;
import com.meltevia.itpi.model.BinaryDocument;
import com.meltevia.itpi.model.ContextInfo;
import com.meltevia.itpi.model.Document;
import com.meltevia.itpi.model.Documents;
import com.meltevia.itpi.model.ITPiException;
import com.meltevia.itpi.model.ITPiExceptionCode;
import com.meltevia.itpi.model.JsonFromClient;
import com.meltevia.itpi.model.XmlFromServer;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ITPiServerAPI {

	private static Logger LOG = LoggerFactory.getLogger(ITPiServerAPI.class);
	
	private String host;
	private String port;
	/**
	 * Passed unchanged to every Job; ITPi supplies the HTTP session id here.
	 */
	private String jobid;

	public ITPiServerAPI(String host, String port, String jobid) {
		this.host = host;
		this.port = port;
		this.jobid = jobid;
	}
	
	/********************************************************/
	/* Start a session (i.e. send an initial request)       */
	/********************************************************/
	public XmlFromServer Start(String sessionid) throws ITPiException
	{
		// Create a class to pass contextual info
		ContextInfo contextinfo = new ContextInfo();
		contextinfo.sessionid = sessionid;
		// Retrieve the call data, submit to the server, retrieve the response data
		String[] parameters = new String[1];
		// Start sends only the API version; the session id reaches the server through contextinfo
		// in Submit.
		parameters[0] = ApiVersion;
		// The call data starts empty because nothing is sent up front; the server's reply is
		// collected into it.
		ITPiServerCallData data = new ITPiServerCallData();
		Submit("ITPiStart", parameters, data, contextinfo);
		return data.AsXmlFromServer();
	}
	
	/********************************************************/
	/* Run a session from a given context                   */
	/********************************************************/
	public XmlFromServer RunFromContext(JsonFromClient datafromclient) throws ITPiException
	{
		// Get context data
		ContextInfo contextinfo = datafromclient.GetContextInfo();
		// Retrieve the call data, submit to the server, retrieve the response data
		String[] parameters = new String[6];
		// Slots 1 to 4 hold context type, context id, item type and item id in every context-based
		// call; here slot 5 holds dbbcontext.
		parameters[0] = ApiVersion;
		parameters[1] = contextinfo.contexttype;
		parameters[2] = contextinfo.contextid;
		parameters[3] = contextinfo.itemtype;
		parameters[4] = contextinfo.itemid;
		parameters[5] = contextinfo.dbbcontext;
		// The call data wraps the client JSON, so the sender and the exchanger can answer the
		// job's requests from it.
		ITPiServerCallData data = new ITPiServerCallData(datafromclient);
		Submit("ITPiRunFromContext", parameters, data, contextinfo);
		return data.AsXmlFromServer();
	}
	
	/********************************************************/
	/* Get a collection of input documents                  */
	/********************************************************/
	public Documents GetDocuments(Documents documents) throws ITPiException, IOException
	{
		ContextInfo contextinfo = documents.GetContextInfo();
		String[] parameters = new String[9];
		parameters[0] = ApiVersion;
		parameters[1] = contextinfo.contexttype;
		parameters[2] = contextinfo.contextid;
		parameters[3] = contextinfo.itemtype;
		parameters[4] = contextinfo.itemid;
		parameters[5] = documents.GetSessionDocs();
		parameters[6] = documents.GetRichTextblocks();
		parameters[7] = documents.GetClassicTextblocks();
		// The three document lists fill slots 5 to 7, so dbbcontext moves to the last slot, index
		// 8, of this nine-element array.
		parameters[8] = contextinfo.dbbcontext;
		ITPiServerCallData data = new ITPiServerCallData(documents);
		Submit("ITPiGetDocuments", parameters, data, contextinfo);
		// The documents sent back by the server are read from the call data and tagged with the
		// same context.
		return data.AsDocuments(contextinfo);
	}
	
	/********************************************************/
	/* Store a collection of output documents               */
	/********************************************************/
	public void PutDocuments(Documents documents) throws ITPiException
	{
		ContextInfo contextinfo = documents.GetContextInfo();
		String[] parameters = new String[8];
		parameters[0] = ApiVersion;
		parameters[1] = contextinfo.contexttype;
		parameters[2] = contextinfo.contextid;
		parameters[3] = contextinfo.itemtype;
		parameters[4] = contextinfo.itemid;
		parameters[5] = documents.GetSessionDocs();
		parameters[6] = documents.GetRichTextblocks();
		// Like GetDocuments but without classic textblocks, so dbbcontext sits at index 7.
		parameters[7] = contextinfo.dbbcontext;
		ITPiServerCallData data = new ITPiServerCallData(documents);
		// Nothing is returned; success means only that Submit did not throw.
		Submit("ITPiPutDocuments", parameters, data, contextinfo);
	}

	/********************************************************/
	/* Submit an envelope from a given context              */
	/********************************************************/
	public void SubmitEnvelope(JsonFromClient datafromclient) throws ITPiException
	{
		// Get context data
		ContextInfo contextinfo = datafromclient.GetContextInfo();
		// Retrieve the call data, submit to the server, retrieve the response data
		String[] parameters = new String[6];
		parameters[0] = ApiVersion;
		parameters[1] = contextinfo.contexttype;
		parameters[2] = contextinfo.contextid;
		parameters[3] = contextinfo.itemtype;
		parameters[4] = contextinfo.itemid;
		parameters[5] = contextinfo.dbbcontext;
		ITPiServerCallData data = new ITPiServerCallData(datafromclient);
		Submit("ITPiSubmitEnvelope", parameters, data, contextinfo);
	}

	/********************************************************/
	/* Put a template result in an envelope                 */
	/********************************************************/
	public void PutInEnvelope(JsonFromClient datafromclient) throws ITPiException
	{
		// Get context data
		ContextInfo contextinfo = datafromclient.GetContextInfo();
		// Retrieve the call data, submit to the server, retrieve the response data
		String[] parameters = new String[7];
		parameters[0] = ApiVersion;
		parameters[1] = contextinfo.contexttype;
		parameters[2] = contextinfo.contextid;
		parameters[3] = contextinfo.itemtype;
		parameters[4] = contextinfo.itemid;
		parameters[5] = contextinfo.dbbcontext;
		// The template result name follows dbbcontext, at index 6.
		parameters[6] = datafromclient.GetTemplateResultName();
		ITPiServerCallData data = new ITPiServerCallData(datafromclient);
		Submit("ITPiPutInEnvelope", parameters, data, contextinfo);
	}
	
	/********************************************************/
	/* Download a document                                  */
	/********************************************************/
	public BinaryDocument GetBinaryDocument(ContextInfo contextinfo, String name, String format) throws ITPiException
	{
		String[] parameters = new String[8];
		parameters[0] = ApiVersion;
		parameters[1] = contextinfo.contexttype;
		parameters[2] = contextinfo.contextid;
		parameters[3] = contextinfo.itemtype;
		parameters[4] = contextinfo.itemid;
		parameters[5] = contextinfo.dbbcontext;
		parameters[6] = name;
		// name and format follow dbbcontext at indexes 6 and 7; ITPi takes them from the docid and
		// format request parameters.
		parameters[7] = format;
		ITPiServerCallData data = new ITPiServerCallData();
		Submit("ITPiGetDocument", parameters, data, contextinfo);
		// The downloaded bytes and format come from the call data filled during the job.
		return data.AsBinaryDocument();
	}
	
	/********************************************************/
	/* Upload a file                                        */
	/********************************************************/
	public String UploadFile(ContextInfo contextinfo, InputStream file) throws ITPiException
	{
        // Create a temporary document, then a collection of documents
		Document doc = new Document("data", "", "", "", file, "");
        Documents documents = new Documents(contextinfo);
        // A single document wrapping the stream is registered under its own id, so the job can
        // fetch it through ITPiSender.
        documents.AddDocument(doc.id, doc);
        
        String[] parameters = new String[1];
		parameters[0] = ApiVersion;
		ITPiServerCallData data = new ITPiServerCallData(documents);
		// Uses the service ITPOLSUpload; since the parameters hold only the version, contextinfo
		// contributes just the session id.
		Submit("ITPOLSUpload", parameters, data, contextinfo);
		// The server's answer is read from the call data entry named result.
		return data.GetData("result");
	}
	
	/********************************************************/
	/* Execute a job on ITP/Server                          */
	/********************************************************/
	@SuppressWarnings("deprecation")
	private void Submit(String service, String[] parameters, ITPiServerCallData calldata, ContextInfo contextinfo) throws ITPiException
	{
		// Logs host, port, session id and each parameter on separate lines before the job is
		// built.
		LOG.info("Submitting to ITP/Server on '" + host + ":" + port + "'.");
		LOG.info("  Session Id: '" + contextinfo.sessionid + "'");
		LOG.info("  Parameters:");
		for (int i = 0; i < parameters.length; i++)
		{
			LOG.info("    '" + parameters[i] + "'");
		}
		// Prepare data information objects
		ITPiSender s = new ITPiSender(calldata);
		ITPiReceiver r = new ITPiReceiver(calldata);
		ITPiExchanger e = new ITPiExchanger(calldata);
		// A new Job is built for each call, and nothing is reused across submissions.
		Job job = new Job(host, port, jobid);
		job.setParameters(parameters);
		job.setApplicationId("ITPi");
		job.setSessionId(contextinfo.sessionid);
		job.setAdvancedCapabilities(s, r, e);
		// Submit the job, catch errors
		boolean result;
		try
		{
			// Any exception from submit, whatever its type, becomes FailedToAccessItpServer
			// carrying its message and the context.
			result = job.submit(service, true);
		}
		catch (Exception ex)
		{
			// Trace the error
			LOG.error("Job submit threw an exception of type [" + ex.getClass().toString() + "]: '" + ex.getMessage() + "'");
			throw new ITPiException(ITPiExceptionCode.FailedToAccessItpServer, new String[]{ex.getMessage()}, contextinfo);
		}
		// Error handling
		if (!result)
		{
			// Trace the error
			LOG.error("Job failed with error '" + job.getLastError() + "'");
			// A false result means the job reported failure; its last error is passed on in
			// ErrorOccurredOnItpServer.
			throw new ITPiException(ITPiExceptionCode.ErrorOccurredOnItpServer, new String[]{job.getLastError()}, contextinfo);
		}
	}

	// API version
	private String ApiVersion = "1";
}
