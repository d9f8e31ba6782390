package stubs.itpserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import stubs.itpserver.ItpServerStandIn.Request;
import stubs.itpserver.ItpServerStandIn.Service;
import stubs.itpserver.ItpServerStandIn.ServiceError;

/**
 * Stand-in for ITP/Server's SOAP service ITPServerWrapped, which V1 instances offer: it serves its
 * WSDL at "?WSDL" and answers SubmitEx2 by running the service of {@link Services} named in the
 * request, as the ITP/OLS stand-in does: the documents sent are what the service pulls, and what
 * it exchanges, pushes and reports come back as out key/values, out documents and progress. The
 * error is "OK", the service's error, or "Service does not exist" for an unknown service. Every
 * answer carries the port's validation id in the HTTP header ITP-Validation-Id.
 *
 * Usage: ItpServerWrappedStandIn port[=validationId] ... [-- ItpServerStandIn arguments]
 * The arguments after "--" start ITP/OLS listeners in the same process, so that both interfaces
 * serve one ITP server (e.g. the sessions that ITPi continues over ITP/OLS).
 */
public class ItpServerWrappedStandIn
{
   static final String NAMESPACE = "http://www.aia-itp.com/itpserver/wsdl";

   public static void main(String[] args) throws Exception
   {
      int split = Arrays.asList(args).indexOf("--");
      for (String arg : split < 0 ? args : Arrays.copyOf(args, split))
      {
         String[] portAndId = arg.split("=", 2);
         start(Integer.parseInt(portAndId[0]), portAndId.length > 1 ? portAndId[1] : "itpserver");
         System.out.println("ITPServerWrapped stand-in listening on 127.0.0.1:" + portAndId[0]);
      }
      ItpServerStandIn.main(split < 0 ? new String[0] : Arrays.copyOfRange(args, split + 1, args.length));
   }

   /** Starts a listener on the port (0 picks a free one) and returns the port it listens on. */
   public static int start(int port, String validationId) throws IOException
   {
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
      server.createContext("/", exchange -> {
         exchange.getResponseHeaders().add("ITP-Validation-Id", validationId);
         String answer;
         try
         {
            if ("WSDL".equalsIgnoreCase(exchange.getRequestURI().getQuery()))
            {
               String wsdl = ItpServerStandIn.text(ItpServerWrappedStandIn.class.getResourceAsStream("ITPServerWrapped.wsdl").readAllBytes());
               answer = wsdl.replace("ADDRESS", "http://" + exchange.getRequestHeaders().getFirst("Host") + exchange.getRequestURI().getPath());
            }
            else
               answer = submitEx2(exchange.getRequestBody(), validationId);
         }
         catch (Exception failure)
         {
            reply(exchange, 500, "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
               + "<faultcode>soap:Client</faultcode><faultstring>" + failure + "</faultstring></soap:Fault></soap:Body></soap:Envelope>");
            return;
         }
         reply(exchange, 200, answer);
      });
      server.start();
      return server.getAddress().getPort();
   }

   private static void reply(HttpExchange exchange, int status, String body) throws IOException
   {
      byte[] data = ItpServerStandIn.bytes(body);
      exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
      exchange.sendResponseHeaders(status, data.length);
      try (OutputStream out = exchange.getResponseBody())
      {
         out.write(data);
      }
      exchange.close();
   }

   /** Runs the SubmitEx2 request read from the stream and returns the SOAP envelope of its answer. */
   static String submitEx2(InputStream body, String validationId) throws Exception
   {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      Element submit = (Element) factory.newDocumentBuilder().parse(body).getElementsByTagNameNS(NAMESPACE, "SubmitEx2").item(0);
      if (submit == null)
         throw new IOException("the only operation is SubmitEx2");
      SoapRequest request = new SoapRequest(validationId);
      request.service = text(submit, "service");
      request.sessionId = text(submit, "sessionID");
      request.jobId = text(submit, "jobID");
      for (Element parm : children(submit, "parm"))
         request.params.add(parm.getTextContent());
      for (Element pair : children(submit, "KeyValue"))
         request.inKeyValues.put(text(pair, "key"), text(pair, "value"));
      for (Element doc : children(submit, "Doc"))
         request.inDocuments.put(text(doc, "id"), Base64.getMimeDecoder().decode(text(doc, "content")));

      String error = "OK";
      Service service = Services.ALL.get(request.service);
      try
      {
         if (service == null)
            error = "Service does not exist: " + request.service;
         else
            service.run(request);
      }
      catch (ServiceError e)
      {
         error = e.getMessage();
      }

      Document answer = factory.newDocumentBuilder().newDocument();
      Element envelope = (Element) answer.appendChild(answer.createElementNS("http://schemas.xmlsoap.org/soap/envelope/", "soap:Envelope"));
      Element response = add(add(envelope, "soap:Body", null), "SubmitEx2Response", null);
      add(response, "error", error);
      Element keyValues = add(response, "outKeyValues", null);
      for (Map.Entry<String, String> pair : request.outKeyValues.entrySet())
      {
         Element keyValue = add(keyValues, "KeyValue", null);
         add(keyValue, "key", pair.getKey());
         add(keyValue, "value", pair.getValue());
      }
      Element documents = add(response, "outDocuments", null);
      for (Map.Entry<String, byte[]> document : request.outDocuments.entrySet())
      {
         Element doc = add(documents, "Doc", null);
         add(doc, "id", document.getKey());
         add(doc, "content", Base64.getEncoder().encodeToString(document.getValue()));
      }
      Element progress = add(response, "progress", null);
      for (String message : request.progress)
         add(progress, "parm", message);
      StreamResult result = new StreamResult(new java.io.StringWriter());
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(answer), result);
      return result.getWriter().toString();
   }

   private static Element add(Element parent, String name, String text)
   {
      Element element = (Element) parent.appendChild(parent.getOwnerDocument().createElementNS(
         name.startsWith("soap:") ? parent.getNamespaceURI() : NAMESPACE, name));
      if (text != null)
         element.setTextContent(text);
      return element;
   }

   private static List<Element> children(Element parent, String name)
   {
      List<Element> result = new ArrayList<Element>();
      NodeList nodes = parent.getElementsByTagNameNS(NAMESPACE, name);
      for (int i = 0; i < nodes.getLength(); i++)
         result.add((Element) nodes.item(i));
      return result;
   }

   private static String text(Element parent, String name)
   {
      NodeList nodes = parent.getElementsByTagNameNS(NAMESPACE, name);
      return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
   }

   /** A job given in one SOAP request: the service's exchanges, pulls and pushes stay in memory. */
   static class SoapRequest extends Request
   {
      final Map<String, String> inKeyValues = new LinkedHashMap<String, String>();
      final Map<String, byte[]> inDocuments = new LinkedHashMap<String, byte[]>();
      final Map<String, String> outKeyValues = new LinkedHashMap<String, String>();
      final Map<String, byte[]> outDocuments = new LinkedHashMap<String, byte[]>();
      final List<String> progress = new ArrayList<String>();

      SoapRequest(String validationId)
      {
         super(null, validationId);
      }

      @Override
      public void progress(String message)
      {
         progress.add(message);
      }

      @Override
      public String exchange(String key, String value)
      {
         outKeyValues.put(key, value);
         return inKeyValues.getOrDefault(key, "");
      }

      @Override
      public byte[] pull(String item)
      {
         return inDocuments.get(item);
      }

      @Override
      public boolean push(String item, byte[] data)
      {
         outDocuments.put(item, data);
         return true;
      }
   }
}
