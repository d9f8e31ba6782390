package com.lanbevex.cloud.itpserver;

import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ItpServerException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.http.UrlBuilder;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.itpserver.ArrayOfDoc;
import com.lanbevex.itpserver.ArrayOfKeyValue;
import com.lanbevex.itpserver.ArrayOfString;
import com.lanbevex.itpserver.ITPServerWrapped;
import com.lanbevex.itpserver.ITPServerWrappedSoap;
import com.lanbevex.itpserver.KeyValue;

import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.xml.ws.BindingProvider;
import javax.xml.ws.Holder;
import javax.xml.ws.handler.MessageContext;

/**
 * Allows invoking ITP/Server.
 */
public class ItpServer {

    /**
     * Tries to call via WSI interface the web service on the given URL.
     *
     * @param host               host part of the URL to invoke
     * @param service            service name
     * @param jobId              job ID
     * @param parms              incoming request parameters
     * @param inKeyValues        incoming key-value pairs
     * @param inDocuments        incoming documents
     * @param itpServerSessionId ITP/Server internal session ID; on return, the session ID
     *                           returned by the web service
     * @param error              error returned by the web service
     * @param outKeyValues       outgoing key-value pairs
     * @param outDocuments       outgoing documents
     * @param progress           returned progress messages
     * @return validationId, if present, in the web service response (from
     * the "ITP-Validation-Id" HTTP response header); null if not present
     * @throws ItpServerException if connection or call to the web service fails
     */
	@SuppressWarnings("unchecked")
	public static String itpServerCall(String host,
	                                   String service,
	                                   String jobId,
	                                   ArrayOfString parms,
	                                   ArrayOfKeyValue inKeyValues,
	                                   ArrayOfDoc inDocuments,
	                                   Holder<String> itpServerSessionId,
	                                   Holder<String> error,
	                                   Holder<ArrayOfKeyValue> outKeyValues,
	                                   Holder<ArrayOfDoc> outDocuments,
	                                   Holder<ArrayOfString> progress)
            throws ItpServerException
	{
		// host must be the full endpoint URL with no query, since "?WSDL" is appended. This string
		// is also the WSDL cache key.
		final String fullUrl = host + "?WSDL";
		
		// The guard means the messages are only built when debug logging is on.
		if (Log.wantDebug()) {
			Log.debug("About to call ITP/Server WS interface on: '" + host + "'");
			if (itpServerSessionId.value != null) {
				Log.debug("Call for session: " + itpServerSessionId.value);
			}
		}


        try {
            URL endpoint = ItpServerWSDLCaching.getWSDLUrl(new URL(fullUrl));
            ITPServerWrapped itpservice = new ITPServerWrapped(endpoint);
            // The timeouts below must be set on this port's request context before submitEx2 for
            // them to apply to the call.
            ITPServerWrappedSoap port = itpservice.getITPServerWrappedSoap();
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.connect.timeout", Configuration.WSI_CONNECTION_TIMEOUT);
            ((BindingProvider) port).getRequestContext().put("com.sun.xml.ws.request.timeout", Configuration.WSI_REQUEST_TIMEOUT);
            port.submitEx2(service, parms, inKeyValues, inDocuments, itpServerSessionId.value, jobId, error, outKeyValues, outDocuments, progress);
            // Headers exist only after the call returns, so they are read from the response
            // context here.
            Map<String, List<String>> headers = (Map<String, List<String>>) ((BindingProvider) port).getResponseContext().get(MessageContext.HTTP_RESPONSE_HEADERS);
            String remoteValidationId = UrlBuilder.GetValidationId(headers);

            // Pick the session ID from the returned key-values
            String sessionId = null;
            if (outKeyValues.value != null) {
                List<KeyValue> list = outKeyValues.value.getKeyValue();
                if (list != null) {
                    for (KeyValue keyvalue : list) {
                        if (Log.wantTrace()) {
                            Log.trace(keyvalue.getKey() + ":" + keyvalue.getValue());
                        }
                        // The match ignores case; if several keys match, the last one wins.
                        if (keyvalue.getKey() != null && keyvalue.getKey().equalsIgnoreCase("sessionID")) {
                            sessionId = keyvalue.getValue();
                        }
                    }
                }
            }
            // This overwrites the holder even with null, so a reply without a session ID clears
            // the session passed in.
            itpServerSessionId.value = sessionId;


            return remoteValidationId;

        } catch (Exception e) {
            Log.error(e);
            // Every failure, including those after the connection succeeded, is reported as
            // ITPSERVER_FAILED_TO_CONNECT with the cause attached.
            throw new ItpServerException(ErrorCode.ITPSERVER_FAILED_TO_CONNECT, new String[0], e);
        }
	}

}
