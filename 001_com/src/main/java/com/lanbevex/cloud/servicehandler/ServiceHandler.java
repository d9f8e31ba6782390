/*
 * Runs one cloud service request against an ITP/Server and, when the interface asks for it, builds
 * a new cloud session from the result. GetServiceHandler picks a concrete subclass from the
 * record's software version, and that subclass's handleServiceRequest delegates to
 * doHandleServiceRequest. doHandleServiceRequest builds string parameters and input documents,
 * calls the subclass's callITPServer transport, feeds the outputs into a ServiceResponse and, if
 * needed, works out the dispatch, interactive and repository URLs for a SessionInfo. The response
 * and the new session are kept in instance fields, so the getters are read after
 * handleServiceRequest on the same handler.
 */
package com.lanbevex.cloud.servicehandler;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.BackEndApplication;
import com.lanbevex.cloud.model.Contract;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.DispatchInfo;
import com.lanbevex.cloud.model.FormalParameter;
import com.lanbevex.cloud.model.ParameterType;
import com.lanbevex.cloud.model.ParameterValue;
import com.lanbevex.cloud.model.ServiceRequest;
import com.lanbevex.cloud.model.ServiceResponse;
import com.lanbevex.cloud.model.SessionInfo;
import com.lanbevex.cloud.model.interfaces.InterfaceDefinition;
import com.lanbevex.cloud.model.interfaces.InterfaceType;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ServiceHandler
{
   /**
    * Transport-neutral result of one ITP/Server call, filled by either subclass;
    * ItpServerSessionId becomes the dispatch id of a new session and ValidationId is what
    * doHandleServiceRequest returns.
    */
   public class ITPServerCallResult
   {
      public String ValidationId;
      public String ItpServerSessionId;
      public Map<String, String> OutKeyValues;
      public Map<String, byte[]> OutDocuments;
      public List<String> Progress;
   }
   
   /**
    * Each call returns a new handler, so the response and session fields never carry over from an
    * earlier request. A version outside the two cases fails the assertion when assertions are
    * enabled and yields null otherwise.
    */
   public static ServiceHandler GetServiceHandler(DataRecord data)
   {
      switch (data.SoftwareVersion())
      {
      case Version1:
         return new ServiceHandlerV1();
      case Version2:
         return new ServiceHandlerV2();
      default:
         assert false : "Incorrect software version.";
         return null;
      }
   }
   
   /**
    * Subclasses convert the generic list and maps to their transport, run the service on the
    * server and return its outputs, or throw when the server reports an error; with the last flag
    * set, a missing service gives null instead.
    */
   public abstract ITPServerCallResult callITPServer(
      String websessionid,
      DataRecord data,
      String sessionid,
      String jobid,
      String service,
      List<String> params,
      Map<String, String> inkeyvalues,
      Map<String, byte[]> indocuments,
      boolean ignoreIfServiceDoesNotExist //When set, a service that does not exist is not treated as an error.
      ) throws CloudException;

   public abstract String handleServiceRequest(
      String websessionid,
      DataRecord data,
      InterfaceDefinition interfaceDefinition,
      ServiceRequest serviceRequest) throws CloudException;
   
   /**
    * Holds the response of the last doHandleServiceRequest call; null before any request.
    */
   public ServiceResponse ServiceResponse()
   {
      return serviceResponse;
   }
   
   /**
    * Set only when the handled interface creates session state; otherwise it keeps its earlier
    * value, which is null on a handler from GetServiceHandler.
    */
   public SessionInfo NewSessionInfo()
   {
      return newSessionInfo;
   }
   
   protected ServiceResponse serviceResponse;
   protected SessionInfo newSessionInfo;
   
   protected String doHandleServiceRequest(
      String websessionid,
      DataRecord data,
      InterfaceDefinition interfaceDefinition,
      ServiceRequest serviceRequest) throws CloudException
   {
      Log.info(
         websessionid,
         "Handling request for interface: '" +
            interfaceDefinition.CompoundName() +
            "'");

      // Both stay null when the interface needs no ITP/Server call; a null dispatchId then leaves
      // the query part off the first URLs built below.
      String validationId = null;
      String dispatchId = null;
      
      // Replaced on every request, so the specific and the generic part below both write into this
      // same response object.
      serviceResponse = new ServiceResponse(
         interfaceDefinition,
         serviceRequest.RequestInfo());
      
      // Handle the specific part
      if (interfaceDefinition.isHandledSpecifically())
      {
         interfaceDefinition.handleRequest(serviceRequest, serviceResponse);
      }
      
      // Handle the generic part
      if (interfaceDefinition.isHandledGenerically())
      {
         // Get new cloud session id if necessary
         String newCloudSessionId = interfaceDefinition.createsSessionState() ?
            SessionInfo.generateNewSessionId() :
            null;
            
         if (interfaceDefinition.requiresItpServerCall())
         {
            // Do ITP/Server call

            // Construct parameters
            String sessionid = data.SessionId() == null ?
               null :
               ((SessionInfo)data).DispatchId();

            String jobid = serviceRequest.RequestInfo().JobId();
            
            String service = interfaceDefinition.Service();

            List<String> params = constructParams(
               data.ItpOnLineRedirectUrl(),
               newCloudSessionId,
               interfaceDefinition,
               serviceRequest);

            // Always sent empty; it must still be non-null because V1 iterates its entries.
            Map<String, String> inkeyvalues = new HashMap<String, String>();

            Map<String, byte[]> indocuments = constructInDocuments(
               interfaceDefinition,
               serviceRequest);

            // Do the call
            ITPServerCallResult result =
               callITPServer(
                  websessionid,
                  data,
                  sessionid,
                  jobid,
                  service,
                  params,
                  inkeyvalues,
                  indocuments,
                  false);
            
            // Put results
            validationId = result.ValidationId;
            dispatchId = result.ItpServerSessionId;
            // Because false is passed as the last argument, both shown transports either return a
            // result or throw, so result is never null when its fields are read here.
            serviceResponse.processItpServerCallResults(
               result.OutKeyValues,
               result.OutDocuments);
         }
         
         // Add new cloud session if necessary
         if (interfaceDefinition.createsSessionState())
         {
            Contract contract = serviceRequest.RequestInfo().Contract();
            
            String dispatchBaseUrl       = "";
            String dispatchFirstUrl      = "";
            String interactiveBaseUrl    = "";
            String interactiveFirstUrl   = "";
            String itpRepositoryBaseUrl  = "";
            String itpRepositoryFirstUrl = "";
            
            // A non-null SessionId means data is a SessionInfo; otherwise it is cast to
            // DispatchInfo, so the record must be one of these two kinds.
            if (data.SessionId() != null)
            {
               // Session info items are taken over from the existing cloud session
               SessionInfo sessionInfo = (SessionInfo)data;
               
               // Relevant session info items:
               interactiveBaseUrl    = sessionInfo.InteractiveBaseUrl();
               interactiveFirstUrl   = sessionInfo.InteractiveFirstUrl();
               itpRepositoryBaseUrl  = sessionInfo.ItpRepositoryBaseUrl();
               itpRepositoryFirstUrl = sessionInfo.ItpRepositoryFirstUrl();

               // Items for new cloud session that need to be provided 
               if (interfaceDefinition.isInteractive())
               {
                  // Interface types not listed here leave the dispatch URLs empty.
                  switch (interfaceDefinition.Type())
                  {
                  case ItpOnLine:
                  case Itpi:
                     dispatchBaseUrl  = interactiveBaseUrl;
                     dispatchFirstUrl = interactiveFirstUrl;
                     break;
                     
                  case ItpRepository:
                     dispatchBaseUrl  = itpRepositoryBaseUrl;
                     dispatchFirstUrl = itpRepositoryFirstUrl;
                     break;
                  }
               }
            }
            else
            {
               // Relevant DispatchInfo items:
               DispatchInfo      dispatchInfo      = (DispatchInfo)data;
               BackEndApplication backEndApplication;
               // ItpOnLine back ends take the session as 'sessionid', the others as 's'; e.g. page
               // 'start.jsp' with dispatchId 'abc' gives 'start.jsp?sessionid=abc' for ItpOnLine
               // and 'start.jsp?s=abc' for any other type.
               String            queryparam        = interfaceDefinition.Type() == InterfaceType.ItpOnLine ? "sessionid" : "s";
               
               // Items for new cloud session that need to be provided 
               if (interfaceDefinition.isInteractive())
               {
                  backEndApplication = dispatchInfo.BackEndApplication(interfaceDefinition.Type());
                  dispatchBaseUrl    = backEndApplication.BaseUrl();
                  dispatchFirstUrl   = backEndApplication.Page() + (dispatchId != null ? "?" + queryparam + "=" + dispatchId : "");
               }
               
               // Relevant SessionInfo items:
               BackEndApplication interactiveApp = dispatchInfo.BackEndApplication(dispatchInfo.InteractiveHttpApp());
               interactiveBaseUrl       = interactiveApp.BaseUrl();
               // The interactive app is picked by name from the dispatch record, and its parameter
               // name follows the same rule, with the name compared to 'OnLine' ignoring case.
               interactiveFirstUrl      = interactiveApp.Page() + (dispatchId != null ? "?" + (dispatchInfo.InteractiveHttpApp().equalsIgnoreCase("OnLine") ? "sessionid" : "s") + "=" + dispatchId : "");
               backEndApplication       = dispatchInfo.BackEndApplication(InterfaceType.ItpRepository);
               itpRepositoryBaseUrl     = backEndApplication.BaseUrl();
               // The repository first URL never gets the dispatch id.
               itpRepositoryFirstUrl    = backEndApplication.Page();
            }
            
            // The session keeps the record's own validation id; the one returned by the call goes
            // only to the caller of this method.
            newSessionInfo = new SessionInfo(
               newCloudSessionId,
               data.SoftwareVersion(),
               data.ValidationId(),
               data.ItpServerWSUrl(),
               interactiveBaseUrl,
               interactiveFirstUrl,
               itpRepositoryBaseUrl,
               itpRepositoryFirstUrl,
               dispatchBaseUrl,
               dispatchFirstUrl,
               dispatchId,
               contract.CanExport(),
               contract.CanImport(),
               data.ItpServerHost(),
               data.ItpServerPort(),
               contract.Partner(),
               contract.Customer(),
               contract.ExternalCustomer(),
               serviceRequest.RequestInfo().ContractTypeName(),
               serviceRequest.RequestInfo().ContractTypeVersion(),
               data.ItpOnLineRedirectUrl(),
               data.RepositoryServerHost(),
               data.RepositoryServerPort(),
               data.OutputManagementHotfolder(),
               data.CCMToolboxConfig());
               
            // Runs after construction so the interface can copy request parameters into the
            // finished session.
            interfaceDefinition.rememberParametersInSession(serviceRequest, newSessionInfo);
            
            // Put session id in result
            // - first arg is the newCloudSessionId
            // - second arg "isLegacy" is used to dictate what the session-parameter is called,
            // - it should correspond the ItpOnline host used (parameter sessionId vs s)
            serviceResponse.setSessionId(newSessionInfo.SessionId(), serviceRequest.isLegacy());
            
            // Put url in result
            if (interfaceDefinition.isInteractive())
            {
               // The URL is built on the new cloud session id, not the dispatch id; a
               // non-interactive interface gets no URL.
               String url = interfaceDefinition.buildReturnUrl(data, dispatchBaseUrl, newSessionInfo.SessionId());
               serviceResponse.setUrl(url);
            }
         }
      }
      
      // Null unless an ITP/Server call took place.
      return validationId;
   }
   
   /**
    * Positional: one entry per formal ITP/Server parameter in the interface's order, with a null
    * slot giving an empty string, then one extra redirect-URL entry for ItpOnLine and Itpi. E.g.
    * formals (a, null, b) with values '1' and '2' on an Itpi interface give ['1', '', '2',
    * redirect].
    */
   protected static List<String> constructParams(
      String itpOnLineRedirectUrl,
      String cloudSessionId,
      InterfaceDefinition interfaceDefinition,
      ServiceRequest serviceRequest) throws ValidationException
   {
      List<String> result = new ArrayList<String>();
      
      // Add parameters that have been given in web service call
      for (FormalParameter param : interfaceDefinition.ItpServerParameters())
      {
         // Each non-null formal's name is looked up in the request's parameters and its raw string
         // form is passed on.
         if (param == null)
            result.add("");
         else
            result.add(serviceRequest.Parameters().get(param.Name()).RawValue());
      }
      
      if (interfaceDefinition.Type() == InterfaceType.ItpOnLine ||
          interfaceDefinition.Type() == InterfaceType.Itpi)
      {
         // Add redirect URL which references the ITP/cloud session id
         result.add(composeRedirectUrl(
            itpOnLineRedirectUrl,
            cloudSessionId,
            interfaceDefinition.isLegacy()));
      }

      return result;
   }
   
   /**
    * Maps each Document-typed formal's name to the request's bytes for it; formals of other types
    * are skipped.
    */
   protected static Map<String, byte[]> constructInDocuments(
      InterfaceDefinition interfaceDefinition,
      ServiceRequest serviceRequest) throws ValidationException
   {
      Map<String, byte[]> result = new HashMap<String, byte[]>();
      
      // Add documents that have been given in web service call
      for (FormalParameter param : interfaceDefinition.ItpServerDocuments())
      {
         if (param.Type() == ParameterType.Document)
         {
            result.put(
               param.Name(),
               serviceRequest.Parameters().get(param.Name()).DocumentValue());
            
            // A 'databackbonexml' document, matched in any case, is also put under 'xml-input', so
            // the server finds the value of that one parameter under both keys.
            if (param.Name().equalsIgnoreCase("databackbonexml"))
               result.put(
                  "xml-input",
                  serviceRequest.Parameters().get(param.Name()).DocumentValue());
         }
      }

      return result;
   }
   
   /**
    * Appends the session parameter to the redirect URL: a URL without a query gets '?' and one
    * with a query such as 'x=1' gets '&', followed by NAME=ID. NAME comes from
    * InterfaceDefinition.sessionParamName(legacy) and ID is the URL-encoded session id.
    */
   private static String composeRedirectUrl(
      String redirectUrl,
      String sessionId,
      boolean legacy)
   {
      //
      // Extend original redirectUrl with sessionId as parameter and return composed redirect url
      //
      if (redirectUrl == null)
      {
         // A missing redirect URL is replaced by a fixed local address and is not extended with
         // the session id.
         return "http://localhost";
      }
      
      if (Log.wantDebug())
      {
         Log.debug("About to compose url from redirectUrl '" + redirectUrl + "' and sessionId '" + sessionId + "'.");
      }
      
      try
      {
         String newRedirectUrl = redirectUrl.trim();
         
         // Parsing only checks the syntax and reads the query; the result is built on the trimmed
         // string.
         URL url = new URL(newRedirectUrl);
         
         if (url.getQuery() != null && !url.getQuery().isEmpty())
         {
            newRedirectUrl += "&";
         }
         else
         {
            newRedirectUrl += "?";
         }

         // The charset-name overload of URLEncoder.encode declares UnsupportedEncodingException,
         // which is why the second catch exists.
         newRedirectUrl += InterfaceDefinition.sessionParamName(legacy) + "=" + URLEncoder.encode(sessionId, StandardCharsets.UTF_8.name());
         
         return newRedirectUrl;
         
      }
      catch (MalformedURLException e)
      {
         // On a malformed URL the untrimmed input comes back unchanged.
         Log.warn(
            "Error extending redirect url with session id. " +
            "Using original redirect url instead. " +
            "[" + e.getMessage() + "]");
         return redirectUrl;
      }
      catch (UnsupportedEncodingException e)
      {
         Log.warn(
            "Error extending redirect url with session id. " +
            "Using original redirect url instead. " +
            "[" + e.getMessage() + "]");
         return redirectUrl;
      }
   }
}
