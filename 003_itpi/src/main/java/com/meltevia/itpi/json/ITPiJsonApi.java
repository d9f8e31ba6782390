/*
 * Serves the JSON-facing entry points. Each method parses the client's JSON with ITPiJsonUtils and
 * forwards the result to a new ITPiServerAPI built from the stored host, port and jobid. Start,
 * RunFromContext and GetDocuments then write the server's answer back to jsonout as JSON.
 * PutDocuments, SubmitEnvelope and PutInEnvelope only forward and write nothing.
 */
package com.meltevia.itpi.json;

import com.meltevia.itpi.itpserver.ITPiServerAPI;
import com.meltevia.itpi.model.Documents;
import com.meltevia.itpi.model.ITPiException;
import com.meltevia.itpi.model.JsonFromClient;
import com.meltevia.itpi.model.XmlFromServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ITPiJsonApi {
    
    private static Logger LOG = LoggerFactory.getLogger(ITPiJsonApi.class);

    /**
     * Kept as given and passed unchanged to every ITPiServerAPI this class creates.
     */
    private String host, port, jobid;

    public ITPiJsonApi(String host, String port, String jobid) {
        this.host = host;
        this.port = port;
        this.jobid = jobid;
    }

    /**
     * uploadfilesizemax is used only by the JSON writer and is not sent to the server.
     */
    public void Start(String sessionid, OutputStream jsonout, long uploadfilesizemax) throws ITPiException {
        XmlFromServer result = GetServerAPI().Start(sessionid);
        ITPiJsonUtils.XmlFromServerToJson(result, jsonout, uploadfilesizemax);
    }
    
    public void RunFromContext(InputStream jsonin, OutputStream jsonout, long uploadfilesizemax) throws ITPiException {
        JsonFromClient data = ITPiJsonUtils.GetJsonFromClient(jsonin);
        // Logged before the server call, so the context appears in the log even when that call
        // throws.
        LOG.info("Running from context {"+data.GetContextInfo().GetLogRepr()+"}");
        XmlFromServer result = GetServerAPI().RunFromContext(data);
        ITPiJsonUtils.XmlFromServerToJson(result, jsonout, uploadfilesizemax);
    }
    
    public void GetDocuments(InputStream jsonin, OutputStream jsonout) throws ITPiException, IOException {
        Documents documents = ITPiJsonUtils.GetDocumentsFromJson(jsonin);
        Documents result = GetServerAPI().GetDocuments(documents);
        ITPiJsonUtils.GetJsonFromDocuments(result, jsonout);
    }
    
    public void PutDocuments(InputStream jsonin, OutputStream jsonout) throws ITPiException {
        Documents documents = ITPiJsonUtils.GetDocumentsFromJson(jsonin);
        GetServerAPI().PutDocuments(documents);
    }

    public void SubmitEnvelope(InputStream jsonin, OutputStream jsonout) throws ITPiException {
        JsonFromClient data = ITPiJsonUtils.GetJsonFromClient(jsonin);
        GetServerAPI().SubmitEnvelope(data);
    }
    
    public void PutInEnvelope(InputStream jsonin, OutputStream jsonout) throws ITPiException {
        JsonFromClient data = ITPiJsonUtils.GetJsonFromClient(jsonin);
        GetServerAPI().PutInEnvelope(data);
    }

    /**
     * A new instance is made on every call, so no connection state carries over between calls.
     */
    private ITPiServerAPI GetServerAPI() { return new ITPiServerAPI(host, port, jobid); }
}
