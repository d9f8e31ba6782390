/*
 * Runs one ITP/Server call over TCP/IP through a Job. Parameters, an existing session id and the
 * repository and hotfolder settings are set on the job before submit. A single
 * ITPOLSExchangerSenderReceiver, built around the input maps, fills all three advanced-capability
 * slots and the progress listener during the call. Afterwards it supplies the server session id,
 * the outputs and the progress.
 */
package com.lanbevex.cloud.servicehandler;

import com.belribex.itpols.api.CMConfig;
import com.belribex.itpols.api.Job;
import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.ErrorCode;
import com.lanbevex.cloud.exception.ItpServerException;
import com.lanbevex.cloud.itpserver.ITPOLSExchangerSenderReceiver;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ServiceHandlerV2 extends ServiceHandler
{
   public ServiceHandlerV2()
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
      
      // Create job
      Job itpServerJob = new Job(
         data.ItpServerHost(),
         data.ItpServerPort(),
         jobid);
      
      // Add parameters
      Iterator<String> iter = params.iterator();
      // Parameters are added in list order, which keeps the positional layout built by
      // constructParams.
      while (iter.hasNext())
      {
         itpServerJob.addParameter(iter.next());
      }
      
      // Prepare session (if any)
      if (sessionid != null)
         itpServerJob.setSessionId(sessionid);
      
      // Add advanced capabilities
      ITPOLSExchangerSenderReceiver esr = new ITPOLSExchangerSenderReceiver(
         inkeyvalues,
         indocuments);
      // These must be set before submit, since the same object collects the results that are read
      // back after it.
      itpServerJob.setAdvancedCapabilities(esr, esr, esr);
      itpServerJob.setProgressListener(esr);
      
      // Set parameters for repository access and hotfolder
      itpServerJob.setCMConfig(
         new CMConfig(
            data.RepositoryServerHost(),
            data.RepositoryServerPort(),
            data.OutputManagementHotfolder()));
      
      // Do the call
      try
      {
         Log.info(
            websessionid,
            "About to call ITP/Server through TCP/IP. " +
               "Host='" + itpServerJob.getHost() + "'; " +
               "Port='" + itpServerJob.getPort() + "'; " +
               "Service='" + service + "'; " +
               "JobId='" + jobid + "'");

         // A false return is a failure reported by the job; an exception thrown by submit is
         // handled by the catches below.
         if (!itpServerJob.submit(service, true))
         {
            // The job leaves no last error for some answers (e.g. a server that closes early).
            String lastError = String.valueOf(itpServerJob.getLastError());
            // String.valueOf turns a missing last error into the text 'null', so this check never
            // dereferences null.
            if (ignoreIfServiceDoesNotExist &&
                lastError.contains("ANSWER_NOQUEUE"))
            {
               Log.warn("The service '" + service + "' does not exist.");
               return null;
            }
            
            throw new ItpServerException(
               ErrorCode.ITPSERVER_SERVICE_ERROR,
               new String[]{lastError});
         }
      }
      catch (ItpServerException e)
      {
         // Rethrown unchanged so the generic catch below does not wrap it a second time.
         throw e;
      }
      catch (Exception e)
      {
         // Any other failure is wrapped with its message, or with 'null' when it has none.
         throw new ItpServerException(
            ErrorCode.ITPSERVER_SERVICE_ERROR,
            new String[]{String.valueOf(e.getMessage())});
      }

      // Return results
      result.ValidationId = itpServerJob.getValidationId();
      // The server session id and the outputs come from the capability object, not from the job.
      result.ItpServerSessionId = esr.getSessionId();
      result.OutKeyValues = esr.getOutKeyValues();
      result.OutDocuments = esr.getOutDocuments();
      result.Progress = esr.getProgress();
      
      return result;
   }

   @Override
   public String handleServiceRequest(
      String websessionid,
      DataRecord data,
      InterfaceDefinition interfaceDefinition,
      ServiceRequest serviceRequest) throws CloudException
   {
      // The shared request flow runs here and calls back into this class's TCP/IP callITPServer.
      return doHandleServiceRequest(
         websessionid,
         data,
         interfaceDefinition,
         serviceRequest);
   }
}
