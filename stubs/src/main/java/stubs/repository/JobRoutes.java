package stubs.repository;

import com.meltevia.itpmdkrepo.core.remote.model.Databackbone;
import com.meltevia.itpmdkrepo.core.remote.model.Documenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.ErrordocumentContent;
import com.meltevia.itpmdkrepo.core.remote.model.PrepareModelData;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.ServerJob2;
import com.meltevia.itpmdkrepo.core.remote.model.ServerParameters2;
import com.meltevia.itpmdkrepo.core.remote.model.SyncProject;
import com.meltevia.itpmdkrepo.core.remote.model.TestModelData;
import com.meltevia.itpmdkrepo.core.remote.model.TestParametersV4;
import com.meltevia.itpmdkrepo.core.remote.model.Testdata;
import com.meltevia.itpmdkrepo.core.remote.model.TestdataContent;
import com.meltevia.itpmdkrepo.core.remote.model.TextblockContent;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.itpserver.ItpiServices;
import stubs.repository.RepositoryStandIn.ApiSession;
import stubs.repository.RepositoryStandIn.Failure;
import stubs.repository.Store.StoredObject;

/**
 * The routes of the repository REST stand-in for the designer's jobs on objects: testing a document
 * template (batch, or interactive on ITPi) or an envelope, the document templates using an object
 * and those made from a quick or static document, compiling master template code and its error
 * document (a library's too), data backbones (field sets, test data, synchronization with another
 * project), text block previews, and the server jobs the repository has the ITP server run: files of
 * the shared resource location (kept here, names compared as on Windows, without case), project
 * export (diagnostic info without the content), import and listing, the reference project.
 *
 * Master template code (the text of a mastertemplatecode revision) is compiled and run by these
 * rules: statements one a line between BEGIN and END, empty lines and lines starting with '#'
 * left out; TEXT "..." writes a paragraph, ASK path "question" asks a value of the data (which
 * makes the model interactive); @(path) in the quotes is the value at that path of the test data
 * XML. Each other line is an error of the error document.
 *
 * A project export is the mark "ITP", a header line and one line an object of the project (its
 * revisions, test data and the objects referring to them included): type, id and attributes,
 * content elements prefixed "content.", all separated by tabs and URL-encoded.
 */
class JobRoutes
{
   /** The answer for a request these routes do not serve. */
   static final Object NONE = new Object();

   private static final Pattern FIELD = Pattern.compile("@\\(([\\w/@.]+)\\)");
   private static final Pattern STATEMENT = Pattern.compile("^(TEXT|ASK\\s+([\\w/@.]+))\\s+\"([^\"]*)\"$");
   /** The first line of an export, starting with the ITP mark. */
   private static final String EXPORT_HEADER = "ITP repository export 1";

   private final Store store;
   private final JAXBContext jaxb;
   /** The files of the ITP server's shared resource location, by lower-case name. */
   private final Map<String, byte[]> sharedFiles = new ConcurrentHashMap<String, byte[]>();

   JobRoutes(Store store, JAXBContext jaxb)
   {
      this.store = store;
      this.jaxb = jaxb;
   }

   /** The answer to the request, NONE for a request of another route. */
   Object answer(HttpExchange exchange, String method, String path, Map<String, String> query, ApiSession session)
   {
      try
      {
         return route(exchange, method, path, query, session);
      }
      catch (IOException e)
      {
         throw new Failure(403, "The job failed: " + e);
      }
   }

   private Object route(HttpExchange exchange, String method, String path, Map<String, String> query, ApiSession session) throws IOException
   {
      String user = session.user.name;
      String[] ids;
      if ((ids = match("^POST /testmodeldata/id/documenttemplate/([^/]+)$", method, path)) != null)
      {
         return test(store.find("documenttemplate", ids[0]), query.get("status"), unmarshal(exchange, TestParametersV4.class), user);
      }
      if ((ids = match("^POST /preparemodeldata/id/(documenttemplate|envelope)/([^/]+)$", method, path)) != null)
      {
         return prepare(store.find(ids[0], ids[1]), query.get("status"), unmarshal(exchange, TestParametersV4.class), user);
      }
      if ((ids = match("^GET /documenttemplates/id/(mastertemplatecode|quickdocument|staticdocument|contentwizard|form|textblock)/([^/]+)$", method, path)) != null)
      {
         return store.toRemoteList("documenttemplate", templatesUsing(store.find(ids[0], ids[1]), query.get("status")));
      }
      if ((ids = match("^POST /documenttemplate/id/(quickdocument|staticdocument)/([^/]+)$", method, path)) != null)
      {
         return templateFrom(store.find(ids[0], ids[1]), user);
      }
      if ((ids = match("^POST /mastertemplatecoderevision/id/mastertemplatecode/([^/]+)/compile$", method, path)) != null)
      {
         return compile(store.find("mastertemplatecode", ids[0]), user);
      }
      if ((ids = match("^GET /errordocumentcontent/id/(mastertemplatecode|library)revision/([^/]+)$", method, path)) != null)
      {
         StoredObject revision = store.find(ids[0] + "revision", ids[1]);
         ErrordocumentContent content = new ErrordocumentContent();
         content.setContent(bytes(revision.get("ErrorDocument") == null ? "" : revision.get("ErrorDocument")));
         content.setExtension("txt");
         content.setGenerationId(String.valueOf(revision.generation));
         exchange.getResponseHeaders().set("Generation-Id", content.getGenerationId());
         return content;
      }
      if ((ids = match("^GET /textblockrevisionpreview/id/textblockrevision/([^/]+)$", method, path)) != null)
      {
         return preview(store.find("textblockrevision", ids[0]));
      }
      if ((ids = match("^GET /databackbone/id/project/([^/]+)$", method, path)) != null)
      {
         List<StoredObject> backbones = store.where("databackbone", "Project", store.find("project", ids[0]).id);
         return backbones.isEmpty() ? null : store.toRemote(backbones.get(0));
      }
      if ((ids = match("^GET /fieldsetxml/id/databackbonerevision/([^/]+)$", method, path)) != null)
      {
         return fieldsets(store.find("databackbonerevision", ids[0]));
      }
      if ((ids = match("^PUT /databackbone/id/databackbone/([^/]+)/sync$", method, path)) != null)
      {
         return sync(store.find("databackbone", ids[0]), unmarshal(exchange, SyncProject.class), user);
      }
      if (path.startsWith("/testdata"))
      {
         return testData(exchange, method, path, user);
      }
      if (method.equals("POST") && path.equals("/serverjob"))
      {
         return serverJob(unmarshal(exchange, ServerParameters2.class), user);
      }
      if (match("^PUT /letterbookrevisioncontent/id/letterbookrevision/([^/]+)$", method, path) != null)
      {
         checkLetterbook(exchange);
      }
      return NONE;
   }

   /** The groups of the pattern when "METHOD path" matches it, else null. */
   static String[] match(String pattern, String method, String path)
   {
      Matcher matcher = Pattern.compile(pattern).matcher(method + " " + path);
      if (!matcher.matches())
      {
         return null;
      }
      String[] groups = new String[matcher.groupCount()];
      for (int i = 0; i < groups.length; i++)
      {
         groups[i] = matcher.group(i + 1);
      }
      return groups;
   }

   // ---------------------------------------------------------------------------------------------
   // Testing

   /** Runs the template's model on the test data and answers the result document. */
   private TestModelData test(StoredObject template, String status, TestParametersV4 parameters, String user)
   {
      StoredObject revision = revision(template, status, user);
      byte[] data = testData(parameters);
      String format = parameters.getResultFileFormat() == null ? "native" : parameters.getResultFileFormat().toLowerCase();
      TestModelData result = new TestModelData();
      String templateType = revision.get("TemplateType") == null ? "1" : revision.get("TemplateType");
      StoredObject basedOn = basedOn(revision);
      if (templateType.equals("3"))
      {
         StoredObject document = revision(basedOn, status, user);
         result.setContent(content(document));
         result.setExtension(document.content.getOrDefault("Extension", "pdf"));
         return result;
      }
      List<String> paragraphs = new ArrayList<String>();
      Document values = xml(data);
      String code = text(content(revision(basedOn, status, user)));
      if (templateType.equals("2"))
      {
         paragraphs.add(fill(code, values));
      }
      else
      {
         List<String> errors = compile(code);
         if (!errors.isEmpty())
         {
            throw new Failure(403, "The master template code " + basedOn.get("Name") + " does not compile: " + errors.get(0));
         }
         for (String line : code.split("\r?\n"))
         {
            Matcher statement = STATEMENT.matcher(line.trim());
            if (statement.matches() && statement.group(1).equals("TEXT"))
            {
               paragraphs.add(fill(statement.group(3), values));
            }
         }
      }
      if (parameters.getKeys() != null && !parameters.getKeys().isEmpty())
      {
         paragraphs.add("Keys: " + parameters.getKeys());
      }
      if (parameters.getExtras() != null && !parameters.getExtras().isEmpty())
      {
         paragraphs.add("Extras: " + parameters.getExtras());
      }
      if (format.equals("txt"))
      {
         result.setExtension("txt");
         result.setContent(bytes(template.get("Name") + "\n\n" + String.join("\n", paragraphs) + "\n"));
      }
      else if (format.equals("native") || format.equals("html"))
      {
         StringBuilder html = new StringBuilder("<html><head><title>" + escape(template.get("Name")) + "</title></head><body><h1>"
               + escape(template.get("Name")) + "</h1>");
         for (String paragraph : paragraphs)
         {
            html.append("<p>").append(escape(paragraph)).append("</p>");
         }
         result.setExtension("html");
         result.setContent(bytes(html.append("</body></html>").toString()));
      }
      else
      {
         throw new Failure(403, "The ITP server renders the formats native, html and txt, not " + format + ".");
      }
      return result;
   }

   /**
    * Opens an interactive session on the ITP server (ITPi of the web application): the model of the
    * template's master template code, or of the envelope, on the test data.
    */
   private PrepareModelData prepare(StoredObject object, String status, TestParametersV4 parameters, String user)
   {
      StoredObject revision = revision(object, status, user);
      String model = object.get("Name");
      if (object.type.equals("documenttemplate"))
      {
         if (revision.get("TemplateType") != null && !revision.get("TemplateType").equals("1"))
         {
            throw new Failure(403, "Only a document template based on master template code can be tested interactively.");
         }
         model = basedOn(revision).get("Name");
      }
      String sessionId = UUID.randomUUID().toString().replace("-", "");
      ItpiServices.open(sessionId, model, testData(parameters));
      PrepareModelData result = new PrepareModelData();
      result.setServerHost(parameters.getHost());
      result.setServerPort(parameters.getPort());
      result.setSessionId(sessionId);
      System.out.println("repository: interactive session " + sessionId + " on model " + model);
      return result;
   }

   /** The test data sent, or the content of the test data whose id was sent. */
   private byte[] testData(TestParametersV4 parameters)
   {
      if (parameters.getContent() != null)
      {
         return parameters.getContent();
      }
      if (parameters.getTestDataRevisionId() == null || parameters.getTestDataRevisionId().isEmpty())
      {
         return new byte[0];
      }
      return content(store.find("testdata", parameters.getTestDataRevisionId()));
   }

   /** The object a document template revision is based on (its "MasterTemplateCode"). */
   private StoredObject basedOn(StoredObject revision)
   {
      String reference = revision.get("MasterTemplateCode");
      String type = "2".equals(revision.get("TemplateType")) ? "quickdocument" : "3".equals(revision.get("TemplateType")) ? "staticdocument" : "mastertemplatecode";
      StoredObject object = reference == null ? null : reference.indexOf('/') > 0 ? store.get(reference) : store.get(type, reference);
      if (object == null)
      {
         throw new Failure(403, "The document template is not based on an object.");
      }
      return object;
   }

   /** The document templates whose revision of the status refers to the object, or has it as a parameter's value. */
   private List<StoredObject> templatesUsing(StoredObject object, String status)
   {
      List<StoredObject> result = new ArrayList<StoredObject>();
      for (StoredObject template : store.ofType("documenttemplate"))
      {
         StoredObject revision = store.revision(template, status(status), null);
         String parameters = revision == null ? null : revision.get("Parameters");
         if (revision != null && (revision.attributes.containsValue(Store.ref(object)) || parameters != null && parameters.contains(">" + object.id + "<")))
         {
            result.add(template);
         }
      }
      return result;
   }

   /** A new document template of the object's project, based on the quick or static document. */
   private ResultWithWarning templateFrom(StoredObject source, String user)
   {
      if (!store.where("documenttemplate", "Project", source.get("Project"), "Name", source.get("Name")).isEmpty())
      {
         throw new Failure(403, "The project already has a document template named " + source.get("Name") + ".");
      }
      Map<String, String> attributes = new HashMap<String, String>();
      attributes.put("Name", source.get("Name"));
      attributes.put("Project", source.get("Project"));
      attributes.put("Description", source.get("Description") == null ? "" : source.get("Description"));
      StoredObject template = store.create("documenttemplate", attributes, user);
      StoredObject revision = store.revision(template, null, null);
      revision.attributes.put("TemplateType", source.type.equals("quickdocument") ? "2" : "3");
      revision.attributes.put("MasterTemplateCode", Store.ref(source));
      revision.attributes.put("Title", source.get("Name"));
      store.checkIn(template, user, "Made from " + source.type + " " + source.get("Name"));
      ResultWithWarning result = new ResultWithWarning();
      result.setDocumenttemplate((Documenttemplate) store.toRemote(template));
      return result;
   }

   // ---------------------------------------------------------------------------------------------
   // Master template code

   /** Compiles the newest revision of the code: validity, interactivity and the error document. */
   private Object compile(StoredObject code, String user)
   {
      StoredObject revision = revision(code, null, user);
      String text = text(content(revision));
      List<String> errors = compile(text);
      boolean valid = errors.isEmpty();
      revision.attributes.put("IsValid", String.valueOf(valid));
      code.attributes.put("IsValid", String.valueOf(valid));
      revision.attributes.put("Errors", valid ? "" : errors.size() + " error(s)");
      revision.attributes.put("Interactive", String.valueOf(Pattern.compile("(?m)^\\s*ASK\\s").matcher(text).find()));
      revision.attributes.put("ErrorDocument", valid ? "" : "Errors of " + code.get("Name") + ":\n" + String.join("\n", errors) + "\n");
      System.out.println("repository: " + code.get("Name") + " compiled, " + errors.size() + " error(s)");
      return store.toRemote(revision);
   }

   /** The errors of master template code, "line n: what"; none when it compiles. */
   static List<String> compile(String code)
   {
      List<String> errors = new ArrayList<String>();
      String[] lines = code.split("\r?\n", -1);
      boolean begun = false;
      boolean ended = false;
      for (int i = 0; i < lines.length; i++)
      {
         String line = lines[i].trim();
         String where = "line " + (i + 1) + ": ";
         Matcher statement = STATEMENT.matcher(line);
         if (line.isEmpty() || line.startsWith("#"))
         {
            continue;
         }
         if (ended)
         {
            errors.add(where + "statement after END");
         }
         else if (line.equals("BEGIN"))
         {
            if (begun)
            {
               errors.add(where + "BEGIN after BEGIN");
            }
            begun = true;
         }
         else if (!begun)
         {
            errors.add(where + "statement before BEGIN");
         }
         else if (line.equals("END"))
         {
            ended = true;
         }
         else if (!statement.matches())
         {
            errors.add(where + "unknown statement '" + line + "'");
         }
         else if (FIELD.matcher(statement.group(3)).replaceAll("").contains("@("))
         {
            errors.add(where + "field without a closing parenthesis");
         }
      }
      if (!ended)
      {
         errors.add("line " + lines.length + ": END is missing");
      }
      return errors;
   }

   /** The text with each @(path) replaced by the value at the path of the data (empty if none). */
   private static String fill(String text, Document data)
   {
      Matcher field = FIELD.matcher(text);
      StringBuffer result = new StringBuffer();
      while (field.find())
      {
         String value = "";
         if (data != null)
         {
            try
            {
               value = XPathFactory.newInstance().newXPath().evaluate(field.group(1), data.getDocumentElement());
            }
            catch (Exception e)
            {
               value = "";
            }
         }
         field.appendReplacement(result, Matcher.quoteReplacement(value));
      }
      return field.appendTail(result).toString();
   }

   /** The text block revision as HTML: XML text as paragraphs, Word content zipped with its preview page. */
   private TextblockContent preview(StoredObject revision) throws IOException
   {
      byte[] content = content(revision);
      String name = store.objectOf(revision).get("Name");
      TextblockContent result = new TextblockContent();
      if ("WORD".equals(revision.content.get("ContentType")))
      {
         // a rich text block's Word document, kept in the "content" of its rtbk wrapper
         Document wrapper = xml(content);
         NodeList word = wrapper == null ? null : wrapper.getElementsByTagName("content");
         content = word == null || word.getLength() == 0 ? content : Base64.getMimeDecoder().decode(word.item(0).getTextContent());
         ByteArrayOutputStream zip = new ByteArrayOutputStream();
         try (ZipOutputStream out = new ZipOutputStream(zip))
         {
            out.putNextEntry(new ZipEntry("preview.html"));
            out.write(bytes("<html><body><h1>" + escape(name) + "</h1><p>Rich text block of " + content.length
                  + " bytes: <a href=\"content/textblock.docx\">textblock.docx</a></p></body></html>"));
            out.putNextEntry(new ZipEntry("content/textblock.docx"));
            out.write(content);
         }
         result.setContent(zip.toByteArray());
         result.setContentType("ZIPHTML");
         return result;
      }
      StringBuilder html = new StringBuilder("<html><body><h1>" + escape(name) + "</h1>");
      Document document = xml(content);
      if (document != null)
      {
         NodeList elements = document.getElementsByTagName("*");
         for (int i = 0; i < elements.getLength(); i++)
         {
            String own = "";
            for (org.w3c.dom.Node child = elements.item(i).getFirstChild(); child != null; child = child.getNextSibling())
            {
               own += child.getNodeType() == org.w3c.dom.Node.TEXT_NODE ? child.getNodeValue() : "";
            }
            html.append(own.trim().isEmpty() ? "" : "<p>" + escape(own.trim()) + "</p>");
         }
      }
      else
      {
         html.append("<p>").append(escape(text(content))).append("</p>");
      }
      result.setContent(bytes(html.append("</body></html>").toString()));
      result.setContentType("HTML");
      return result;
   }

   // ---------------------------------------------------------------------------------------------
   // Data backbones and test data

   /** The field sets the data backbone's structures use, with the names of their fields. */
   private Object fieldsets(StoredObject revision)
   {
      StoredObject backbone = store.objectOf(revision);
      Set<String> types = new LinkedHashSet<String>();
      Document definition = xml(content(revision));
      NodeList members = definition == null ? null : definition.getElementsByTagName("*");
      for (int i = 0; members != null && i < members.getLength(); i++)
      {
         String type = ((Element) members.item(i)).getAttribute("fieldset-type");
         if (!type.isEmpty())
         {
            types.add(type);
         }
      }
      StringBuilder xml = new StringBuilder("<fieldsets>");
      for (String type : types)
      {
         xml.append("<fieldset name=\"").append(escape(type)).append("\">");
         for (StoredObject fieldset : store.where("fieldset", "Project", backbone.get("Project"), "Name", type))
         {
            StoredObject fieldsetRevision = store.revision(fieldset, null, null);
            String content = fieldsetRevision == null ? null : fieldsetRevision.content.get("Fields");
            Document fields = content == null ? null : xml(Base64.getMimeDecoder().decode(content));
            NodeList names = fields == null ? null : fields.getElementsByTagNameNS("*", "Name");
            for (int i = 0; names != null && i < names.getLength(); i++)
            {
               xml.append("<object name=\"").append(escape(names.item(i).getTextContent())).append("\"/>");
            }
         }
         xml.append("</fieldset>");
      }
      com.meltevia.itpmdkrepo.core.remote.model.DataXml result = new com.meltevia.itpmdkrepo.core.remote.model.DataXml();
      result.setContent(bytes(xml.append("</fieldsets>").toString()));
      return result;
   }

   /** The test data of a data backbone revision (kept for its data backbone): list, add, rename, content, remove. */
   private Object testData(HttpExchange exchange, String method, String path, String user)
   {
      String[] ids;
      if ((ids = match("^GET /testdatas/id/databackbonerevision/([^/]+)$", method, path)) != null)
      {
         return store.toRemoteList("testdata", testDataOf(store.find("databackbonerevision", ids[0])));
      }
      if ((ids = match("^PUT /testdata/id/databackbonerevision/([^/]+)$", method, path)) != null)
      {
         StoredObject revision = store.find("databackbonerevision", ids[0]);
         byte[] content = unmarshal(exchange, TestdataContent.class).getContent();
         if (xml(content) == null)
         {
            throw new Failure(403, "Test data must be XML.");
         }
         StoredObject testData = store.put("testdata", store.newId());
         testData.attributes.put("Name", "");
         testData.attributes.put("Parent", Store.ref(revision));
         testData.attributes.put("DataBackbone", revision.get("Parent"));
         testData.attributes.put("IsDeleted", "false");
         testData.content.put("Content", Base64.getEncoder().encodeToString(content));
         System.out.println("repository: test data " + testData.id + " added by " + user);
         return store.toRemote(testData);
      }
      if ((ids = match("^PUT /testdata/id/testdata/([^/]+)/name$", method, path)) != null)
      {
         StoredObject testData = store.find("testdata", ids[0]);
         String name = unmarshal(exchange, Testdata.class).getName();
         for (StoredObject other : store.where("testdata", "DataBackbone", testData.get("DataBackbone"), "Name", name))
         {
            if (other != testData)
            {
               throw new Failure(403, "The data backbone already has test data named " + name + ".");
            }
         }
         testData.attributes.put("Name", name);
         ResultWithWarning result = new ResultWithWarning();
         result.setTestdata((Testdata) store.toRemote(testData));
         return result;
      }
      if ((ids = match("^GET /testdatacontent/id/testdata/([^/]+)$", method, path)) != null)
      {
         StoredObject testData = store.find("testdata", ids[0]);
         TestdataContent content = new TestdataContent();
         content.setContent(content(testData));
         content.setGenerationId(String.valueOf(testData.generation));
         exchange.getResponseHeaders().set("Generation-Id", content.getGenerationId());
         return content;
      }
      if ((ids = match("^DELETE /testdata/id/databackbonerevision/([^/]+)/id/testdata/([^/]+)$", method, path)) != null)
      {
         StoredObject testData = store.find("testdata", ids[1]);
         if (!testDataOf(store.find("databackbonerevision", ids[0])).contains(testData))
         {
            throw new Failure(404, "The data backbone revision has no test data " + ids[1] + ".");
         }
         store.remove(testData);
         return null;
      }
      return NONE;
   }

   private List<StoredObject> testDataOf(StoredObject backboneRevision)
   {
      return store.where("testdata", "DataBackbone", backboneRevision.get("Parent"));
   }

   /**
    * Gives the project the data backbone's newest content as its own data backbone's current
    * revision, and copies the text blocks, content wizards and document templates asked for that
    * the project lacks by name (existing document templates too when asked); text blocks get the
    * status asked for.
    */
   private Databackbone sync(StoredObject backbone, SyncProject sync, String user)
   {
      StoredObject project = store.find("project", sync.getProject().getProject());
      List<StoredObject> targets = store.where("databackbone", "Project", project.id);
      StoredObject target;
      if (targets.isEmpty())
      {
         Map<String, String> attributes = new HashMap<String, String>();
         attributes.put("Name", backbone.get("Name"));
         attributes.put("Project", project.id);
         target = store.create("databackbone", attributes, user);
      }
      else
      {
         target = targets.get(0);
      }
      copyRevision(backbone, target, user, null);
      String source = backbone.get("Project");
      copy("textblock", source, project.id, Boolean.TRUE.equals(sync.getSyncTextblocks()), false, sync.getSyncTextblockStatus(), user);
      copy("contentwizard", source, project.id, Boolean.TRUE.equals(sync.getSyncContentWizards()), false, null, user);
      copy("documenttemplate", source, project.id, Boolean.TRUE.equals(sync.getSyncDocumenttemplates()),
            Boolean.TRUE.equals(sync.getIncludeExistingDocumentTemplates()), null, user);
      System.out.println("repository: data backbone of project " + source + " synchronized to " + project.get("Name"));
      return (Databackbone) store.toRemote(target);
   }

   private void copy(String type, String fromProject, String toProject, boolean wanted, boolean existingToo, String status, String user)
   {
      for (StoredObject object : wanted ? store.where(type, "Project", fromProject) : new ArrayList<StoredObject>())
      {
         List<StoredObject> existing = store.where(type, "Project", toProject, "Name", object.get("Name"));
         if (existing.isEmpty())
         {
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Name", object.get("Name"));
            attributes.put("Project", toProject);
            attributes.put("Description", object.get("Description") == null ? "" : object.get("Description"));
            // the target's root folder of the type (the one folder of it without a parent), where there is one
            for (StoredObject folder : store.where(type + "folder", "Project", toProject, "Parent", null))
            {
               attributes.put("Parent", Store.ref(folder));
            }
            copyRevision(object, store.create(type, attributes, user), user, status);
         }
         else if (existingToo)
         {
            copyRevision(object, existing.get(0), user, status);
         }
      }
   }

   /** Checks the target in with the content of the source's newest revision, promoted to the status. */
   private void copyRevision(StoredObject source, StoredObject target, String user, String status)
   {
      StoredObject from = store.revision(source, null, null);
      StoredObject to = store.lock(target, user);
      if (from != null)
      {
         to.content.clear();
         to.content.putAll(from.content);
         for (String attribute : new String[] {"TemplateType", "MasterTemplateCode", "Title", "IsValid"})
         {
            if (from.get(attribute) != null)
            {
               to.attributes.put(attribute, from.get(attribute));
            }
         }
      }
      store.checkIn(target, user, "Synchronized from " + source.get("Name"));
      if (Store.STATUSES.indexOf(status) > Store.STATUSES.indexOf(Store.CONCEPT))
      {
         for (int i = Store.STATUSES.indexOf(Store.ACCEPTED); i <= Store.STATUSES.indexOf(status); i++)
         {
            store.promote(target, Store.STATUSES.get(i));
         }
      }
   }

   /** Refuses letterbook content that is no letterbook (a "modellist"); other content goes on to the store. */
   private static void checkLetterbook(HttpExchange exchange) throws IOException
   {
      byte[] body;
      try (InputStream in = exchange.getRequestBody())
      {
         body = in.readAllBytes();
      }
      exchange.setStreams(new ByteArrayInputStream(body), null);
      Document content = xml(body);
      NodeList data = content == null ? null : content.getElementsByTagNameNS("*", "Content");
      Document letterbook = data == null || data.getLength() == 0 ? null : xml(Base64.getMimeDecoder().decode(data.item(0).getTextContent()));
      if (letterbook == null || !letterbook.getDocumentElement().getTagName().equals("modellist"))
      {
         throw new Failure(403, "The file is not a letterbook: its XML has no modellist.");
      }
   }

   // ---------------------------------------------------------------------------------------------
   // Server jobs

   /** The server jobs of both versions (the answer of version 2 also serves version 1). */
   private ServerJob2 serverJob(ServerParameters2 job, String user) throws IOException
   {
      ServerJob2 result = new ServerJob2();
      result.setOk(true);
      String service = String.valueOf(job.getService());
      System.out.println("repository: server job " + service + " " + job.getParameter1() + " on " + job.getHost() + ":" + job.getPort());
      switch (service)
      {
         case "UploadFile":
            sharedFiles.put(job.getParameter2().toLowerCase(), Files.readAllBytes(Paths.get(job.getParameter1())));
            sharedFiles.put((job.getParameter2() + ".txt").toLowerCase(), bytes(job.getParameter3()));
            break;
         case "DownloadFile":
            byte[] file = sharedFiles.get(job.getParameter1().toLowerCase());
            result.setOk(file != null);
            result.setFile(file == null ? new byte[0] : file);
            break;
         case "RepExport":
            StoredObject project = projectNamed(job.getParameter4());
            if (project == null)
            {
               throw new Failure(403, "There is no project named " + job.getParameter4() + ".");
            }
            sharedFiles.put(job.getParameter1().toLowerCase(), export(project, !"Y".equals(job.getParameter6())));
            sharedFiles.put((job.getParameter1() + ".txt").toLowerCase(), bytes(project.get("Name")));
            break;
         case "RepImport":
            importProject(sharedFiles.get(job.getParameter1().toLowerCase()), job.getParameter5(), job.getParameter6(), job.getParameter7(),
                  job.getParameter8() == null ? user : job.getParameter8());
            break;
         case "GetProjectListingV1":
            result.setFile(listing(job.getParameter1(), job.getParameter2()));
            break;
         default:
            throw new Failure(403, "The ITP server has no service " + service + ".");
      }
      return result;
   }

   private StoredObject projectNamed(String name)
   {
      for (StoredObject project : store.ofType("project"))
      {
         if (project.get("Name") != null && project.get("Name").equalsIgnoreCase(name))
         {
            return project;
         }
      }
      return null;
   }

   /** The project and what belongs to it: objects of the project and those referring to them. */
   private List<StoredObject> projectObjects(StoredObject project)
   {
      Set<String> references = new LinkedHashSet<String>();
      references.add(Store.ref(project));
      List<StoredObject> result = new ArrayList<StoredObject>();
      result.add(project);
      List<StoredObject> all = new ArrayList<StoredObject>();
      for (String type : store.types())
      {
         all.addAll(store.ofType(type));
      }
      for (boolean added = true; added; )
      {
         added = false;
         for (StoredObject object : all)
         {
            if (!references.contains(Store.ref(object)) && !object.type.equals("changeset")
                  && (project.id.equals(object.get("Project")) || references.contains(object.get("Parent")) || references.contains(object.get("DataBackbone"))))
            {
               references.add(Store.ref(object));
               result.add(object);
               added = true;
            }
         }
      }
      return result;
   }

   /** The export file of the project (without the content for diagnostic info). */
   private byte[] export(StoredObject project, boolean withContent)
   {
      StringBuilder file = new StringBuilder(EXPORT_HEADER + (withContent ? "" : " diagnostic") + "\n");
      for (StoredObject object : projectObjects(project))
      {
         file.append(encode(object.type)).append('\t').append(encode(object.id));
         for (Map.Entry<String, String> attribute : object.attributes.entrySet())
         {
            file.append('\t').append(encode(attribute.getKey())).append('=').append(encode(attribute.getValue()));
         }
         for (Map.Entry<String, String> element : withContent ? object.content.entrySet() : new HashMap<String, String>().entrySet())
         {
            file.append("\tcontent.").append(encode(element.getKey())).append('=').append(encode(element.getValue()));
         }
         file.append('\n');
      }
      return bytes(file.toString());
   }

   /**
    * Imports an export file as the project of the name (none: the name in the file), on which the
    * importing user gets the role. Mode "new" refuses a name in use; otherwise the project of that
    * name keeps its id and authorizations and gets the file's content instead of its own.
    */
   private void importProject(byte[] file, String name, String mode, String role, String user)
   {
      if (file == null)
      {
         throw new Failure(403, "There is no file to import; upload one first.");
      }
      String[] lines = text(file).split("\n");
      if (!lines[0].startsWith(EXPORT_HEADER))
      {
         throw new Failure(403, "The file is not a project export of the repository.");
      }
      List<String[]> objects = new ArrayList<String[]>();
      Map<String, String> newIds = new HashMap<String, String>();
      for (int i = 1; i < lines.length; i++)
      {
         String[] parts = lines[i].split("\t");
         for (int j = 0; j < parts.length; j++)
         {
            parts[j] = parts[j].indexOf('=') > 0 ? decode(parts[j].substring(0, parts[j].indexOf('='))) + "=" + decode(parts[j].substring(parts[j].indexOf('=') + 1)) : decode(parts[j]);
         }
         objects.add(parts);
         newIds.put(parts[0] + "/" + parts[1], store.newId());
      }
      String oldProject = objects.get(0)[1];
      String projectName = name == null || name.isEmpty() ? attribute(objects.get(0), "Name") : name;
      StoredObject existing = projectNamed(projectName);
      if (existing != null && "new".equals(mode))
      {
         throw new Failure(403, "A project named " + projectName + " already exists.");
      }
      for (StoredObject object : existing == null ? new ArrayList<StoredObject>() : projectObjects(existing))
      {
         store.remove(object);
         newIds.put("project/" + oldProject, existing.id);
      }
      for (String[] parts : objects)
      {
         StoredObject object = store.put(parts[0], newIds.get(parts[0] + "/" + parts[1]));
         for (int j = 2; j < parts.length; j++)
         {
            String key = parts[j].substring(0, parts[j].indexOf('='));
            String value = parts[j].substring(parts[j].indexOf('=') + 1);
            String renamed = newIds.get(value);
            value = renamed != null ? value.substring(0, value.indexOf('/') + 1) + renamed : value.equals(oldProject) && key.equals("Project") ? newIds.get("project/" + oldProject) : value;
            if (key.startsWith("content."))
            {
               object.content.put(key.substring(8), value);
            }
            else
            {
               object.attributes.put(key, value);
            }
         }
      }
      StoredObject project = store.get("project", newIds.get("project/" + oldProject));
      project.attributes.put("Name", projectName);
      Store.User importer = store.user(user);
      for (StoredObject granted : store.where("role", "Name", role))
      {
         if (importer != null && store.where("authorization", "User", importer.id, "Object", Store.ref(project)).isEmpty())
         {
            StoredObject authorization = store.put("authorization", store.newId());
            authorization.attributes.put("User", importer.id);
            authorization.attributes.put("Object", Store.ref(project));
            authorization.attributes.put("Role", granted.id);
         }
      }
      System.out.println("repository: project " + projectName + " imported by " + user + " (" + objects.size() + " objects)");
   }

   private static String attribute(String[] parts, String name)
   {
      for (String part : parts)
      {
         if (part.startsWith(name + "="))
         {
            return part.substring(name.length() + 1);
         }
      }
      return null;
   }

   /** The listing of a project: its objects with their revisions. */
   private byte[] listing(String repository, String projectName)
   {
      StoredObject project = projectNamed(projectName);
      if (project == null)
      {
         throw new Failure(403, "There is no project named " + projectName + ".");
      }
      StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<projectlisting project=\"" + escape(project.get("Name"))
            + "\" repository=\"" + escape(repository) + "\">\n");
      for (StoredObject object : projectObjects(project))
      {
         if (object != project && store.objectOf(object) == null && !object.type.equals("testdata"))
         {
            xml.append("  <object type=\"").append(object.type).append("\" id=\"").append(object.id).append("\" name=\"").append(escape(object.get("Name"))).append("\">\n");
            for (StoredObject revision : store.hasRevisions(object.type) ? store.revisions(object) : new ArrayList<StoredObject>())
            {
               xml.append("    <revision name=\"").append(escape(revision.get("RevisionName"))).append("\" statuses=\"").append(escape(revision.get("Statuses")))
                     .append("\" author=\"").append(escape(revision.get("Author"))).append("\" modified=\"").append(escape(revision.get("ModifyDate"))).append("\"/>\n");
            }
            xml.append("  </object>\n");
         }
      }
      return bytes(xml.append("</projectlisting>\n").toString());
   }

   // ---------------------------------------------------------------------------------------------


   /** The revision of the object holding the status (or a higher one) that the user may see. */
   private StoredObject revision(StoredObject object, String status, String user)
   {
      StoredObject revision = store.revision(object, status(status), user);
      if (revision == null)
      {
         throw new Failure(404, object.get("Name") + " has no revision " + (status == null ? "" : status) + ".");
      }
      return revision;
   }

   /** The repository's name of a status the designer sends ("current" is "concept"; "": none). */
   private static String status(String status)
   {
      return status == null || status.isEmpty() ? null : status.equals("current") ? Store.CONCEPT : status;
   }

   static byte[] content(StoredObject object)
   {
      String content = object.content.get("Content");
      return content == null ? new byte[0] : Base64.getMimeDecoder().decode(content);
   }

   /** The XML document of the bytes, or null if they are no XML. */
   static Document xml(byte[] bytes)
   {
      try
      {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         factory.setNamespaceAware(true);
         factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         return factory.newDocumentBuilder().parse(new ByteArrayInputStream(bytes));
      }
      catch (Exception e)
      {
         return null;
      }
   }

   private <T> T unmarshal(HttpExchange exchange, Class<T> type)
   {
      try (InputStream in = exchange.getRequestBody())
      {
         return jaxb.createUnmarshaller().unmarshal(new StreamSource(in), type).getValue();
      }
      catch (JAXBException | IOException e)
      {
         throw new Failure(400, "unreadable body: " + e);
      }
   }

   private static String text(byte[] bytes)
   {
      return new String(bytes, StandardCharsets.UTF_8);
   }

   private static byte[] bytes(String text)
   {
      return text.getBytes(StandardCharsets.UTF_8);
   }

   private static String escape(String text)
   {
      return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }

   private static String encode(String text)
   {
      return URLEncoder.encode(text == null ? "" : text, StandardCharsets.UTF_8);
   }

   private static String decode(String text)
   {
      return URLDecoder.decode(text, StandardCharsets.UTF_8);
   }
}
