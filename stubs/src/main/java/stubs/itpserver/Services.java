package stubs.itpserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubs.itpserver.ItpServerStandIn.Request;
import stubs.itpserver.ItpServerStandIn.Service;
import stubs.itpserver.ItpServerStandIn.ServiceError;

/**
 * The services the ITP/OLS stand-in knows, by name.
 */
class Services
{
   static final Map<String, Service> ALL = new HashMap<String, Service>();

   static
   {
      ALL.put("RunModel", Services::runModel);
      ItpiServices.register(ALL);
      AdminServices.addTo(ALL);
   }

   /**
    * Runs the model named by the first parameter on the data the client gives as "xml-input":
    * exchanges a new "sessionID" and the data's "size", and pushes a "result" document made of
    * the model, its other parameters and the data. The sessionID opens an ITPi session on the data.
    */
   static void runModel(Request request) throws IOException, ServiceError
   {
      String model = request.param(1);
      if (model.isEmpty())
         throw new ServiceError("RunModel: no model given in the first parameter");
      request.progress("Running model " + model);
      String sessionId = UUID.randomUUID().toString().replace("-", "");
      request.exchange("sessionID", sessionId);
      byte[] data = request.pull("xml-input");
      ItpiServices.open(sessionId, model, data);
      String input = ItpServerStandIn.text(data);
      request.exchange("size", String.valueOf(data == null ? 0 : data.length));
      String result = "Model " + model + " run with parameters "
         + request.params.subList(1, request.params.size()) + "\n" + input;
      request.push("result", ItpServerStandIn.bytes(result));
   }
}
