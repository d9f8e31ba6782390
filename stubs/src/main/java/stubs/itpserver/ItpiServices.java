package stubs.itpserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.IntStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import stubs.itpserver.ItpServerStandIn.Request;
import stubs.itpserver.ItpServerStandIn.Service;
import stubs.itpserver.ItpServerStandIn.ServiceError;

/**
 * The ITPi services of the ITP/OLS stand-in. RunModel opens an interactive session under the
 * sessionID it hands out, on the model's data (the repository stand-in opens those of its
 * interactive tests the same way); the ITPi services of that session ask the data's
 * values in a form, turn the answers into a result document, keep the session's documents and its
 * envelope, and hand them back. Each job tells the client its new context through exchanges.
 */
public class ItpiServices
{
   /** One interactive session: its model, its data, its documents by id and its envelope. */
   static class Session
   {
      final String model;
      final Document data;
      final Map<String, byte[]> documents = new LinkedHashMap<String, byte[]>();
      Document envelope = newDocument("envelope");
      int dataVersion = 1;

      Session(String model, Document data)
      {
         this.model = model;
         this.data = data;
      }
   }

   static final Map<String, Session> SESSIONS = new ConcurrentHashMap<String, Session>();

   static void register(Map<String, Service> services)
   {
      services.put("ITPiStart", ItpiServices::start);
      services.put("ITPiRunFromContext", ItpiServices::runFromContext);
      services.put("ITPiSubmitEnvelope", ItpiServices::submitEnvelope);
      services.put("ITPiPutInEnvelope", ItpiServices::putInEnvelope);
      services.put("ITPiGetDocuments", ItpiServices::getDocuments);
      services.put("ITPiPutDocuments", ItpiServices::putDocuments);
      services.put("ITPiGetDocument", ItpiServices::getDocument);
      services.put("ITPOLSUpload", ItpiServices::upload);
   }

   /** Opens a session on the model's data; data that is no XML becomes the text of a "data" element. */
   public static void open(String sessionId, String model, byte[] data)
   {
      Document document;
      try
      {
         document = parse(data);
      }
      catch (ServiceError e)
      {
         document = newDocument("data");
         document.getDocumentElement().setTextContent(ItpServerStandIn.text(data));
      }
      SESSIONS.put(sessionId, new Session(model, document));
   }

   /** ITPiStart ["1"]: the form of the session's model. */
   static void start(Request request) throws IOException, ServiceError
   {
      Session session = session(request);
      context(request, "template", session.model, "form", "1");
      request.push("interact", bytes(form(request, session)));
   }

   /**
    * ITPiRunFromContext [1, contexttype, contextid, itemtype, itemid, dbbcontext], by item type:
    * a submitted form, a template to run, the letterbook or the envelope of an envelope, a document
    * to review.
    */
   static void runFromContext(Request request) throws IOException, ServiceError
   {
      Session session = session(request);
      String contextType = request.param(2), contextId = request.param(3);
      String itemType = request.param(4), itemId = request.param(5);
      if (itemType.equalsIgnoreCase("form"))
         submitForm(request, session, contextId);
      else if (itemType.equalsIgnoreCase("template"))
      {
         context(request, "template", itemId, "form", "1");
         request.push("interact", bytes(form(request, session)));
      }
      else if (itemType.equalsIgnoreCase("letterbook") || itemType.equalsIgnoreCase("envelope"))
      {
         // the client sends an envelope with an envelope item only; a letterbook is made from the session's
         if (itemType.equalsIgnoreCase("envelope"))
            session.envelope = parse(request.pull("envelope"));
         context(request, contextType, contextId, itemType, itemId);
         if (itemType.equalsIgnoreCase("envelope"))
            request.push("envelope", bytes(session.envelope));
         else
         {
            Document letterbook = newDocument("letterbook");
            letterbook.getDocumentElement().setAttribute("envelope", contextId);
            add(letterbook.getDocumentElement(), "template", "name", session.model);
            for (Element document : children(session.envelope.getDocumentElement()))
               letterbook.getDocumentElement().appendChild(letterbook.importNode(document, true));
            request.push("letterbook", bytes(letterbook));
         }
      }
      else
      {
         byte[] document = document(session, itemId);
         context(request, contextType, contextId, itemType, itemId);
         Document reviewpack = newDocument("reviewpack");
         add(reviewpack.getDocumentElement(), "document", "id", itemId, "format", formatOf(document),
            "size", String.valueOf(document.length));
         request.push("reviewpack", bytes(reviewpack));
      }
   }

   /**
    * Takes the answers of the client's "response" into the session's data. Unless the submission
    * is "suspend", the result document "result" is made from the data, and the job ends with a
    * notification of it, or with the data at the data backbone context when one is given.
    */
   private static void submitForm(Request request, Session session, String contextId) throws IOException, ServiceError
   {
      byte[] response = request.pull("response");
      if (response == null)
         throw new ServiceError("ITPiRunFromContext: no response to the form");
      for (Element answer : children(parse(response).getDocumentElement()))
         for (Element leaf : leaves(session.data.getDocumentElement()))
            if (leaf.getTagName().equals(answer.getTagName()))
               leaf.setTextContent(answer.getTextContent());
      session.dataVersion++;
      String submission = request.exchange("submission", "");
      context(request, "template", contextId, "form", "1");
      if (submission.equalsIgnoreCase("suspend"))
         return;
      Document html = newDocument("html");
      Element body = add(html.getDocumentElement(), "body");
      add(body, "h1").setTextContent(session.model);
      for (Element leaf : leaves(session.data.getDocumentElement()))
         add(body, "p").setTextContent(leaf.getTagName() + ": " + leaf.getTextContent());
      session.documents.put("result", bytes(html));
      String dbbContext = request.param(6);
      if (!dbbContext.isEmpty())
      {
         Node node;
         try
         {
            node = (Node) XPathFactory.newInstance().newXPath().evaluate(dbbContext, session.data, XPathConstants.NODE);
         }
         catch (Exception e)
         {
            throw new ServiceError("ITPiRunFromContext: invalid data backbone context '" + dbbContext + "'");
         }
         if (node instanceof Document)
            node = ((Document) node).getDocumentElement();
         if (!(node instanceof Element))
            throw new ServiceError("ITPiRunFromContext: no data at '" + dbbContext + "'");
         request.push("dbbtemplateresult", bytes(node));
         return;
      }
      Document notification = newDocument("notification");
      add(notification.getDocumentElement(), "status").setTextContent("completed");
      add(notification.getDocumentElement(), "document", "id", "result", "format", "html");
      request.push("notification", bytes(notification));
   }

   /** ITPiSubmitEnvelope [1, contexttype, contextid, itemtype, itemid, dbbcontext]: keeps the client's envelope. */
   static void submitEnvelope(Request request) throws IOException, ServiceError
   {
      Session session = session(request);
      byte[] envelope = request.pull("envelope");
      if (envelope == null)
         throw new ServiceError("ITPiSubmitEnvelope: no envelope");
      session.envelope = parse(envelope);
      request.progress("Envelope stored with " + children(session.envelope.getDocumentElement()).length + " entries");
   }

   /** ITPiPutInEnvelope [1, contexttype, contextid, itemtype, itemid, dbbcontext, templateresultname]. */
   static void putInEnvelope(Request request) throws IOException, ServiceError
   {
      Session session = session(request);
      String name = request.param(7);
      byte[] document = document(session, name);
      add(session.envelope.getDocumentElement(), "document", "id", name, "format", formatOf(document));
   }

   /**
    * ITPiGetDocuments [1, contexttype, contextid, itemtype, itemid, sessiondocs, rich, classic,
    * dbbcontext]: pushes each document listed, the session's or else the client's own, and the
    * "metadata" of them all (id, name, format, description per document, UTF-16).
    */
   static void getDocuments(Request request) throws IOException, ServiceError
   {
      Session session = session(request);
      StringBuilder metadata = new StringBuilder();
      String[] formats = { null, "rich", "itptbkxml" };
      for (int list = 0; list < formats.length; list++)
         for (String id : ids(request.param(6 + list)))
         {
            byte[] content = session.documents.containsKey(id) ? session.documents.get(id) : request.pull(id);
            if (content == null)
               throw new ServiceError("ITPiGetDocuments: unknown document '" + id + "'");
            String format = formats[list] == null ? formatOf(content) : formats[list];
            metadata.append(id + "\r\n" + id + "\r\n" + format + "\r\n" + content.length + " bytes\r\n");
            request.push(id, content);
         }
      if (metadata.length() == 0)
         throw new ServiceError("ITPiGetDocuments: no documents asked for");
      request.push("metadata", metadata.toString().getBytes(StandardCharsets.UTF_16));
   }

   /** ITPiPutDocuments [1, contexttype, contextid, itemtype, itemid, sessiondocs, rich, dbbcontext]: keeps each document listed. */
   static void putDocuments(Request request) throws IOException, ServiceError
   {
      Session session = session(request);
      for (String id : (request.param(6) + "," + request.param(7)).split(","))
         if (!id.isEmpty())
         {
            byte[] content = request.pull(id);
            if (content == null)
               throw new ServiceError("ITPiPutDocuments: the client has no document '" + id + "'");
            session.documents.put(id, content);
         }
   }

   /**
    * ITPiGetDocument [1, contexttype, contextid, itemtype, itemid, dbbcontext, name, format]:
    * pushes the session's document as "document"; it is not converted, so another format is refused.
    */
   static void getDocument(Request request) throws IOException, ServiceError
   {
      Session session = session(request);
      String id = request.param(7), format = request.param(8);
      byte[] content = document(session, id);
      if (!format.isEmpty() && !format.equalsIgnoreCase(formatOf(content)))
         throw new ServiceError("ITPiGetDocument: '" + id + "' is " + formatOf(content) + ", not " + format);
      request.exchange("id", id);
      request.exchange("name", id);
      request.exchange("format", formatOf(content));
      request.push("document", content);
   }

   /** ITPOLSUpload ["1"]: keeps the client's "data" as a session document and answers its id as "result". */
   static void upload(Request request) throws IOException, ServiceError
   {
      Session session = session(request);
      byte[] data = request.pull("data");
      if (data == null)
         throw new ServiceError("ITPOLSUpload: no data");
      String id = "upload" + Integer.toHexString(Arrays.hashCode(data));
      session.documents.put(id, data);
      request.exchange("result", id);
   }

   private static Session session(Request request) throws ServiceError
   {
      Session session = SESSIONS.get(request.sessionId);
      if (session == null)
         throw new ServiceError("Unknown session '" + request.sessionId + "'");
      return session;
   }

   private static byte[] document(Session session, String id) throws ServiceError
   {
      byte[] content = session.documents.get(id);
      if (content == null)
         throw new ServiceError("Unknown document '" + id + "'");
      return content;
   }

   /** Tells the client the context it is in now, with the versions of the form and of the session's data. */
   private static void context(Request request, String contextType, String contextId, String itemType, String itemId)
      throws IOException, ServiceError
   {
      request.exchange("sessionid", request.sessionId);
      request.exchange("formversion", "1");
      request.exchange("dataversion", String.valueOf(session(request).dataVersion));
      request.exchange("contexttype", contextType);
      request.exchange("contextid", contextId);
      request.exchange("itemtype", itemType);
      request.exchange("itemid", itemId);
   }

   /** A form with a question for each value of the session's data, and the data as its data backbone. */
   private static Document form(Request request, Session session)
   {
      Document form = newDocument("interact");
      Element root = form.getDocumentElement();
      root.setAttribute("step", "1");
      root.setAttribute("count", "1");
      root.setAttribute("ID", request.sessionId);
      for (Element leaf : leaves(session.data.getDocumentElement()))
         add(root, "question", "ref", leaf.getTagName(), "datatype", "text", "subtype", "")
            .setTextContent(leaf.getTextContent());
      add(root, "databackbone").appendChild(form.importNode(session.data.getDocumentElement(), true));
      return form;
   }

   private static String formatOf(byte[] content)
   {
      String head = new String(content, 0, Math.min(content.length, 256), StandardCharsets.ISO_8859_1).trim().toLowerCase();
      return head.startsWith("%pdf") ? "pdf" : head.contains("<html") ? "html" : head.startsWith("<") ? "xml" : "bin";
   }

   private static String[] ids(String list)
   {
      return list.isEmpty() ? new String[0] : list.split(",");
   }

   private static Element add(Element parent, String name, String... attributes)
   {
      Element element = parent.getOwnerDocument().createElement(name);
      for (int i = 0; i < attributes.length; i += 2)
         element.setAttribute(attributes[i], attributes[i + 1]);
      parent.appendChild(element);
      return element;
   }

   private static Element[] children(Element parent)
   {
      NodeList nodes = parent.getChildNodes();
      return IntStream.range(0, nodes.getLength()).mapToObj(nodes::item)
         .filter(node -> node instanceof Element).toArray(Element[]::new);
   }

   /** The elements under the parent (or the parent itself) that hold no elements. */
   private static Element[] leaves(Element parent)
   {
      Element[] children = children(parent);
      if (children.length == 0)
         return new Element[] { parent };
      return Arrays.stream(children).flatMap(child -> Arrays.stream(leaves(child))).toArray(Element[]::new);
   }

   private static Document newDocument(String root)
   {
      try
      {
         Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
         document.appendChild(document.createElement(root));
         return document;
      }
      catch (Exception e)
      {
         throw new IllegalStateException(e);
      }
   }

   private static Document parse(byte[] xml) throws ServiceError
   {
      try
      {
         return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml));
      }
      catch (Exception e)
      {
         throw new ServiceError("Not XML: " + e.getMessage());
      }
   }

   private static byte[] bytes(Node node)
   {
      try
      {
         Transformer transformer = TransformerFactory.newInstance().newTransformer();
         transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         transformer.transform(new DOMSource(node), new StreamResult(out));
         return out.toByteArray();
      }
      catch (Exception e)
      {
         throw new IllegalStateException(e);
      }
   }
}
