/*
 * Sends one ITP/Server call over the web service interface. The generic parameter list and the
 * key-value and document maps are wrapped into the generated web service types, and
 * ItpServer.itpServerCall fills JAX-WS Holder out-parameters. The outputs are then unwrapped into
 * an ITPServerCallResult. The server's error string decides between returning the result,
 * returning null for a missing service and throwing.
 */
package com.lanbevex.cloud.servicehandler;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ItpServerException;
import com.lanbevex.cloud.itpserver.ItpServer;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;
import com.lanbevex.itpserver.ArrayOfDoc;
import com.lanbevex.itpserver.ArrayOfKeyValue;
import com.lanbevex.itpserver.ArrayOfString;
import com.lanbevex.itpserver.Doc;
import com.lanbevex.itpserver.KeyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.ws.Holder;

public class ServiceHandlerV1 extends ServiceHandler
{
   public ServiceHandlerV1()
   {
   }
   
   @Override
   public ITPServerCallResult callITPServer(
      String websessionid,
      DataRecord data,
      String sessionid,
      String jobid,
      String service,
      List<String> params,
      Map<String, String> inkeyvalues,
      Map<String, byte[]> indocuments,
      boolean ignoreIfServiceDoesNotExist
      ) throws CloudException
   {
      ITPServerCallResult result = new ITPServerCallResult();
      
      // Get url
      String itpServerWSUrl = data.ItpServerWSUrl();
      
      // Parameters
      ArrayOfString parms = new ArrayOfString();
      for (String nextparm : params)
         parms.getParm().add(nextparm);
      
      // inkeyvalues
      ArrayOfKeyValue inKeyValues = new ArrayOfKeyValue();
      for (Map.Entry<String, String> entry : inkeyvalues.entrySet())
      {
         KeyValue kv = new KeyValue();
         kv.setKey(entry.getKey());
         kv.setValue(entry.getValue());
         inKeyValues.getKeyValue().add(kv);
      }
      
      // indocuments
      ArrayOfDoc inDocuments = new ArrayOfDoc();
      for (Map.Entry<String, byte[]> entry : indocuments.entrySet())
      {
         Doc d = new Doc();
         d.setId(entry.getKey());
         d.setContent(entry.getValue());
         inDocuments.getDoc().add(d);
      }
      
      // sessionid
      Holder<String> itpServerSessionId = sessionid == null ?
         new Holder<String>() :
         new Holder<String>(sessionid);
         
      // Out holders
      Holder<String>       error        = new Holder<String>();
      // These holders start empty and are filled by the call; they are read only after the error
      // check has passed.
      Holder<ArrayOfKeyValue> outKeyValues = new Holder<ArrayOfKeyValue>();
      Holder<ArrayOfDoc>   outDocuments = new Holder<ArrayOfDoc>();
      Holder<ArrayOfString>   progress     = new Holder<ArrayOfString>();

      // Do the call
      Log.info(
         websessionid,
         "About to call ITP/Server through Web Service Interface. " +
            "Url='" + itpServerWSUrl + "'; " +
            "Service='" + service + "'; " +
            "JobId='" + jobid + "'");

      result.ValidationId = ItpServer.itpServerCall(
         itpServerWSUrl,
         service,
         jobid,
         parms,
         inKeyValues,
         inDocuments,
         itpServerSessionId,
         error,
         outKeyValues,
         outDocuments,
         progress);

      // Check results
      if (!error.value.equalsIgnoreCase("OK"))
      {
         // Any error text other than 'OK' (in any case) is a failure; only when the flag is set
         // and the text contains 'Service does not exist' is it turned into a null result.
         if (ignoreIfServiceDoesNotExist &&
             error.value.contains("Service does not exist"))
         {
            return null;
         }
         
         // The server's error text goes into the exception's arguments.
         throw new ItpServerException(
            ErrorCode.ITPSERVER_SERVICE_ERROR,
            new String[]{error.value});
      }
      
      // Return results
      result.ItpServerSessionId = itpServerSessionId.value;
      result.OutKeyValues = new HashMap<String, String>();
      for (KeyValue keyvalue : outKeyValues.value.getKeyValue())
      {
         result.OutKeyValues.put(keyvalue.getKey(), keyvalue.getValue());
      }
      result.OutDocuments = new HashMap<String, byte[]>();
      for (Doc doc : outDocuments.value.getDoc())
      {
         // Document ids are lowercased, so ids that differ only in case end up under one key and
         // the last one wins.
         result.OutDocuments.put(doc.getId().toLowerCase(), doc.getContent());
      }
      result.Progress = new ArrayList<String>();
      for (String progressMessage : progress.value.getParm())
      {
         result.Progress.add(progressMessage);
      }
      
      return result;
   }
   
   @Override
   public String handleServiceRequest(
      String websessionid,
      DataRecord data,
      InterfaceDefinition interfaceDefinition,
      ServiceRequest serviceRequest) throws CloudException
   {
      // All version-specific work is in callITPServer; the request flow itself is the shared one.
      return doHandleServiceRequest(
         websessionid,
         data,
         interfaceDefinition,
         serviceRequest);
   }
}
