package stubs.repository;

import com.meltevia.itpmdkrepo.core.remote.model.AvailableFields;
import com.meltevia.itpmdkrepo.core.remote.model.AvailableFieldset;
import com.meltevia.itpmdkrepo.core.remote.model.AvailableLibraryFunction;
import com.meltevia.itpmdkrepo.core.remote.model.AvailableLibraryFunctions;
import com.meltevia.itpmdkrepo.core.remote.model.CreateDocumenttemplate;
import com.meltevia.itpmdkrepo.core.remote.model.DataXml;
import com.meltevia.itpmdkrepo.core.remote.model.DocumenttemplateRevision;
import com.meltevia.itpmdkrepo.core.remote.model.Field;
import com.meltevia.itpmdkrepo.core.remote.model.Fields;
import com.meltevia.itpmdkrepo.core.remote.model.FieldsetContent;
import com.meltevia.itpmdkrepo.core.remote.model.LibraryContent;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.ResultWithWarning;
import com.meltevia.itpmdkrepo.core.remote.model.StringCollection;
import com.meltevia.itpmdkrepo.core.remote.model.Textblock;
import com.meltevia.itpmdkrepo.core.remote.model.Textblocks;
import com.meltevia.itpmdkrepo.core.remote.model.ViewContentWrapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.transform.stream.StreamSource;

import stubs.repository.RepositoryStandIn.ApiSession;
import stubs.repository.RepositoryStandIn.Failure;
import stubs.repository.Store.StoredObject;

/**
 * The routes of the repository REST stand-in for the designer's editors: the field sets and
 * library functions a text block, quick template or form may use, the B&amp;OM configuration, the
 * parameters of master template code, document templates (created with their first revision,
 * which holds their type, what they are based on and their parameters, and saved as a whole), the
 * content of field sets (new fields get their ids) and text libraries (checked on each save, the
 * errors kept as the revision's error document), and the XML the form and content wizard editors
 * (XBAP) read.
 *
 * A text library (extension txt) declares functions one after another; empty lines and lines
 * starting with '#' are left out:
 * <pre>
 *   FORMAT|FILTER|FUNCTION name(parameter, ...)
 *      statements
 *   END
 * </pre>
 * A declaration of another form, a name declared twice, an END closing nothing, a declaration
 * left open and a statement outside a declaration are errors; the error document lists them as
 * "line n: ...". The functions of the valid text libraries of a project are its library functions,
 * of the type format, filter or function.
 *
 * The XBAP editors read the text blocks of the project as
 * &lt;textblocks&gt;&lt;textblock id name folder/&gt;...&lt;/textblocks&gt;, its views with their text blocks
 * as &lt;views&gt;&lt;view id name&gt;&lt;textblock id name/&gt;...&lt;/view&gt;...&lt;/views&gt;, its Q forms as
 * &lt;qforms&gt;&lt;qform id name/&gt;...&lt;/qforms&gt;, its field sets as
 * &lt;fieldsets&gt;&lt;fieldset name&gt;&lt;object name/&gt;...&lt;/fieldset&gt;...&lt;/fieldsets&gt; and its data
 * backbone as the content of its newest revision.
 */
class EditorRoutes
{
   /** The answer for a request these routes do not serve. */
   static final Object NONE = new Object();

   private static final Pattern DECLARATION = Pattern.compile("^(FORMAT|FILTER|FUNCTION)\\s+(\\w+)\\s*\\(([^)]*)\\)$");

   private final Store store;
   private final JAXBContext jaxb;

   EditorRoutes(Store store, JAXBContext jaxb)
   {
      this.store = store;
      this.jaxb = jaxb;
   }

   Object answer(HttpExchange exchange, String method, String path, Map<String, String> query, ApiSession session)
   {
      String user = session.user.name;
      String[] ids;
      if ((ids = JobRoutes.match("^GET /available-fields/id/(textblock|quicktemplate|form)revision/([^/]+)$", method, path)) != null)
      {
         return availableFields(projectOf(store.find(ids[0].replace("quicktemplate", "quickdocument") + "revision", ids[1])));
      }
      if ((ids = JobRoutes.match("^GET /available-libraryfunctions/id/project/([^/]+)$", method, path)) != null)
      {
         return libraryFunctions(store.find("project", ids[0]).id);
      }
      if (method.equals("GET") && path.equals("/bom-config"))
      {
         List<StoredObject> configurations = store.ofType("bomconfig");
         if (configurations.isEmpty())
         {
            throw new Failure(404, "There is no B&OM configuration.");
         }
         return store.toRemote(configurations.get(0));
      }
      if ((ids = JobRoutes.match("^GET /mastertemplatecodeparameters/id/mastertemplatecoderevision/([^/]+)$", method, path)) != null)
      {
         StoredObject code = store.objectOf(store.find("mastertemplatecoderevision", ids[0]));
         return store.toRemoteList("mastertemplatecodeparameter", store.where("mastertemplatecodeparameter", "Parent", Store.ref(code)));
      }
      if ((ids = JobRoutes.match("^POST /documenttemplate/id/project/([^/]+)$", method, path)) != null)
      {
         return createDocumentTemplate(store.find("project", ids[0]), unmarshal(exchange, CreateDocumenttemplate.class), user);
      }
      if ((ids = JobRoutes.match("^PUT /documenttemplaterevision/id/documenttemplaterevision/([^/]+)$", method, path)) != null)
      {
         return saveDocumentTemplate(store.find("documenttemplaterevision", ids[0]), unmarshal(exchange, DocumenttemplateRevision.class), user);
      }
      if ((ids = JobRoutes.match("^GET /(view|fieldset)revisioncontent/id/\\1revision/([^/]+)$", method, path)) != null)
      {
         StoredObject revision = store.find(ids[0] + "revision", ids[1]);
         String element = ids[0].equals("view") ? "Content" : "Fields";
         if (revision.content.get(element) == null)
         {
            // a new view or field set holds an empty list
            ViewContentWrapper view = new ViewContentWrapper();
            view.setIsList(true);
            view.setTextblocks(new Textblocks());
            JAXBElement<?> empty = ids[0].equals("view") ? new ObjectFactory().createViewContentWrapper(view) : new ObjectFactory().createFields(new Fields());
            revision.content.put(element, Base64.getEncoder().encodeToString(marshal(empty).getBytes(StandardCharsets.UTF_8)));
         }
         return NONE;
      }
      if ((ids = JobRoutes.match("^PUT /fieldsetrevisioncontent/id/fieldsetrevision/([^/]+)$", method, path)) != null)
      {
         return saveFieldSet(exchange, store.find("fieldsetrevision", ids[0]), unmarshal(exchange, FieldsetContent.class), user);
      }
      if ((ids = JobRoutes.match("^PUT /libraryrevisioncontent/id/libraryrevision/([^/]+)$", method, path)) != null)
      {
         return saveLibrary(exchange, store.find("libraryrevision", ids[0]), unmarshal(exchange, LibraryContent.class), user);
      }
      if ((ids = JobRoutes.match("^GET /(textblock|view|qform|fieldset|databackbone)xml/id/(form|contentwizard)revision/([^/]+)$", method, path)) != null)
      {
         DataXml xml = new DataXml();
         xml.setContent(xbapXml(ids[0], projectOf(store.find(ids[1] + "revision", ids[2]))));
         return xml;
      }
      return NONE;
   }


   /** The project id of a revision's object. */
   private String projectOf(StoredObject revision)
   {
      return store.objectOf(revision).get("Project");
   }

   /** The newest content of an object, or null. */
   private Map<String, String> newestContent(StoredObject object)
   {
      StoredObject revision = store.revision(object, null, null);
      return revision == null ? null : revision.content;
   }

   private AvailableFields availableFields(String project)
   {
      AvailableFields result = new AvailableFields();
      for (StoredObject fieldSet : store.where("fieldset", "Project", project))
      {
         AvailableFieldset available = new AvailableFieldset();
         available.setId(fieldSet.id);
         available.setName(fieldSet.get("Name"));
         available.setDescription(fieldSet.get("Description"));
         available.setProjectName(store.get("project", project).get("Name"));
         available.setFields(fields(fieldSet));
         result.getAvailableFieldset().add(available);
      }
      return result;
   }

   /** The fields of a field set's newest content. */
   private Fields fields(StoredObject fieldSet)
   {
      Map<String, String> content = newestContent(fieldSet);
      return content == null || content.get("Fields") == null ? new Fields() : unmarshal(Base64.getDecoder().decode(content.get("Fields")), Fields.class);
   }

   /** Saves a field set's content; its new fields (id "0") get ids. */
   private FieldsetContent saveFieldSet(HttpExchange exchange, StoredObject revision, FieldsetContent content, String user)
   {
      Fields fields = content.getFields() == null ? new Fields() : unmarshal(content.getFields(), Fields.class);
      for (Field field : fields.getField())
      {
         if (field.getId() == null || field.getId().isEmpty() || field.getId().equals("0"))
         {
            field.setId(store.newId());
         }
      }
      content.setFields(marshal(new ObjectFactory().createFields(fields)).getBytes(StandardCharsets.UTF_8));
      return (FieldsetContent) saveContent(exchange, revision, content, user);
   }

   /** Saves the content with the generation id of the request's header and answers the stored content. */
   private Object saveContent(HttpExchange exchange, StoredObject revision, Object content, String user)
   {
      Map<String, String> values = Store.values(content);
      values.remove("GenerationId");
      store.saveContent(revision, values, exchange.getRequestHeaders().getFirst("Generation-Id"), user);
      exchange.getResponseHeaders().set("Generation-Id", String.valueOf(revision.generation));
      return store.toRemoteContent(revision);
   }

   /** Saves a library's content; a text library is checked, its validity and error document kept with the revision. */
   private Object saveLibrary(HttpExchange exchange, StoredObject revision, LibraryContent content, String user)
   {
      StoredObject library = store.objectOf(revision);
      String extension = library.get("Extension") == null ? revision.content.get("Extension") : library.get("Extension");
      content.setExtension(extension);
      if ("txt".equalsIgnoreCase(extension))
      {
         List<String> errors = new ArrayList<String>();
         declarations(text(content.getContent()), errors);
         content.setIsValid(errors.isEmpty());
         revision.attributes.put("IsValid", String.valueOf(errors.isEmpty()));
         revision.attributes.put("Errors", errors.isEmpty() ? "" : errors.size() + " error(s)");
         revision.attributes.put("ErrorDocument", String.join("\r\n", errors));
         System.out.println("repository: library " + library.get("Name") + " checked, " + errors.size() + " error(s)");
      }
      return saveContent(exchange, revision, content, user);
   }

   /**
    * The functions a text library declares, each as its type, name and parameters; the errors
    * of the text are added to the list.
    */
   static List<String[]> declarations(String text, List<String> errors)
   {
      List<String[]> result = new ArrayList<String[]>();
      Set<String> names = new HashSet<String>();
      String[] open = null;
      String[] lines = text.replace("\uFEFF", "").split("\r?\n", -1);
      for (int i = 0; i < lines.length; i++)
      {
         String line = lines[i].trim();
         Matcher declaration = DECLARATION.matcher(line);
         if (line.isEmpty() || line.startsWith("#"))
         {
            continue;
         }
         if (declaration.matches())
         {
            if (open != null)
            {
               errors.add("line " + (i + 1) + ": " + open[1] + " is not closed by END before the next declaration.");
            }
            open = new String[] {declaration.group(1).toLowerCase(), declaration.group(2), declaration.group(3).trim()};
            if (!names.add(open[1].toLowerCase()))
            {
               errors.add("line " + (i + 1) + ": " + open[1] + " is declared twice.");
            }
            result.add(open);
         }
         else if (line.equalsIgnoreCase("END"))
         {
            if (open == null)
            {
               errors.add("line " + (i + 1) + ": END closes no declaration.");
            }
            open = null;
         }
         else if (open == null)
         {
            errors.add("line " + (i + 1) + ": \"" + line + "\" stands outside a declaration.");
         }
         else if (line.matches("^(FORMAT|FILTER|FUNCTION)\\b.*"))
         {
            errors.add("line " + (i + 1) + ": the declaration \"" + line + "\" is not of the form TYPE name(parameter, ...).");
         }
      }
      if (open != null)
      {
         errors.add("line " + lines.length + ": " + open[1] + " is not closed by END.");
      }
      return result;
   }

   /** The functions of the project's valid text libraries. */
   private AvailableLibraryFunctions libraryFunctions(String project)
   {
      AvailableLibraryFunctions result = new AvailableLibraryFunctions();
      for (StoredObject library : store.where("library", "Project", project))
      {
         Map<String, String> content = newestContent(library);
         List<String> errors = new ArrayList<String>();
         if (!"txt".equalsIgnoreCase(library.get("Extension")) || content == null || content.get("Content") == null)
         {
            continue;
         }
         List<String[]> declarations = declarations(text(Base64.getDecoder().decode(content.get("Content"))), errors);
         for (String[] declaration : errors.isEmpty() ? declarations : new ArrayList<String[]>())
         {
            AvailableLibraryFunction function = new AvailableLibraryFunction();
            function.setType(declaration[0]);
            function.setName(declaration[1]);
            StringCollection parameters = new StringCollection();
            for (String parameter : declaration[2].isEmpty() ? new String[0] : declaration[2].split("\\s*,\\s*"))
            {
               parameters.getItem().add(parameter);
            }
            function.setParameters(parameters);
            function.setNrParameters(String.valueOf(parameters.getItem().size()));
            result.getAvailableLibraryFunction().add(function);
         }
      }
      return result;
   }

   /**
    * A new document template in the project, its first revision (in development, checked out by
    * the user) holding the content sent.
    */
   private ResultWithWarning createDocumentTemplate(StoredObject project, CreateDocumenttemplate create, String user)
   {
      if (create.getName() == null || create.getName().trim().isEmpty())
      {
         throw new Failure(403, "A document template needs a name.");
      }
      for (StoredObject other : store.where("documenttemplate", "Project", project.id))
      {
         if (other.get("Name").equalsIgnoreCase(create.getName()))
         {
            throw new Failure(403, "A document template named " + create.getName() + " already exists.");
         }
      }
      Map<String, String> attributes = new LinkedHashMap<String, String>();
      attributes.put("Name", create.getName());
      attributes.put("Description", create.getDescription());
      attributes.put("Project", project.id);
      StoredObject template = store.create("documenttemplate", attributes, user);
      setTemplateContent(store.revision(template, null, user), create.getContent());
      System.out.println("repository: document template " + create.getName() + " created in " + project.get("Name"));
      ResultWithWarning result = new ResultWithWarning();
      result.setDocumenttemplate((com.meltevia.itpmdkrepo.core.remote.model.Documenttemplate) store.toRemote(template));
      return result;
   }

   /** Saves a document template's revision in development, of the generation it was read in. */
   private DocumenttemplateRevision saveDocumentTemplate(StoredObject revision, DocumenttemplateRevision content, String user)
   {
      store.saveContent(revision, new HashMap<String, String>(revision.content), content.getGenerationId(), user);
      setTemplateContent(revision, content);
      return (DocumenttemplateRevision) store.toRemote(revision);
   }

   /** What a document template revision holds: its type, title, what it is based on and its parameters. */
   private void setTemplateContent(StoredObject revision, DocumenttemplateRevision content)
   {
      ObjectRefClass basedOn = content.getMasterTemplateCode();
      revision.attributes.put("TemplateType", content.getTemplateType());
      revision.attributes.put("Title", content.getTitle() == null ? "" : content.getTitle());
      revision.attributes.put("Parameters", marshal(new ObjectFactory().createParameters(content.getParameters())));
      if (basedOn != null)
      {
         String type = basedOn.getQuickdocument() != null ? "quickdocument" : basedOn.getStaticdocument() != null ? "staticdocument" : "mastertemplatecode";
         String id = basedOn.getQuickdocument() != null ? basedOn.getQuickdocument()
               : basedOn.getStaticdocument() != null ? basedOn.getStaticdocument() : basedOn.getMastertemplatecode();
         revision.attributes.put("MasterTemplateCode", type + "/" + id);
      }
   }

   /** The XML of the project an XBAP editor reads, by its kind. */
   private byte[] xbapXml(String kind, String project)
   {
      StringBuilder xml = new StringBuilder();
      switch (kind)
      {
         case "textblock":
            xml.append("<textblocks>");
            for (StoredObject textBlock : store.where("textblock", "Project", project))
            {
               StoredObject folder = store.get(textBlock.get("Parent"));
               xml.append(element("textblock", "id", textBlock.id, "name", textBlock.get("Name"), "folder", folder == null ? "" : folder.get("Name"))).append("/>");
            }
            return bytes(xml.append("</textblocks>").toString());
         case "view":
            xml.append("<views>");
            for (StoredObject view : store.where("view", "Project", project))
            {
               xml.append(element("view", "id", view.id, "name", view.get("Name"))).append(">");
               Map<String, String> content = newestContent(view);
               if (content != null && content.get("Content") != null)
               {
                  ViewContentWrapper wrapper = unmarshal(Base64.getDecoder().decode(content.get("Content")), ViewContentWrapper.class);
                  for (Textblock textBlock : wrapper.getTextblocks() == null ? new ArrayList<Textblock>() : wrapper.getTextblocks().getTextblock())
                  {
                     xml.append(element("textblock", "id", textBlock.getId(), "name", textBlock.getName())).append("/>");
                  }
               }
               xml.append("</view>");
            }
            return bytes(xml.append("</views>").toString());
         case "qform":
            xml.append("<qforms>");
            for (StoredObject form : store.where("form", "Project", project, "IsQForm", "true"))
            {
               xml.append(element("qform", "id", form.id, "name", form.get("Name"))).append("/>");
            }
            return bytes(xml.append("</qforms>").toString());
         case "fieldset":
            xml.append("<fieldsets>");
            for (StoredObject fieldSet : store.where("fieldset", "Project", project))
            {
               xml.append(element("fieldset", "name", fieldSet.get("Name"))).append(">");
               for (Field field : fields(fieldSet).getField())
               {
                  xml.append(element("object", "name", field.getName())).append("/>");
               }
               xml.append("</fieldset>");
            }
            return bytes(xml.append("</fieldsets>").toString());
         default:
            List<StoredObject> backbones = store.where("databackbone", "Project", project);
            Map<String, String> content = backbones.isEmpty() ? null : newestContent(backbones.get(0));
            return content == null || content.get("Content") == null ? new byte[0] : Base64.getDecoder().decode(content.get("Content"));
      }
   }

   /** The start tag of an element with the attributes (names and values alternating), not closed. */
   private static String element(String name, String... attributes)
   {
      StringBuilder result = new StringBuilder("<").append(name);
      for (int i = 0; i < attributes.length; i += 2)
      {
         String value = attributes[i + 1] == null ? "" : attributes[i + 1];
         result.append(' ').append(attributes[i]).append("=\"")
               .append(value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;")).append('"');
      }
      return result.toString();
   }

   private static byte[] bytes(String text)
   {
      return text.getBytes(StandardCharsets.UTF_8);
   }

   private static String text(byte[] bytes)
   {
      return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
   }

   private String marshal(JAXBElement<?> element)
   {
      try
      {
         StringWriter out = new StringWriter();
         jaxb.createMarshaller().marshal(element, out);
         return out.toString();
      }
      catch (JAXBException e)
      {
         throw new IllegalStateException(e);
      }
   }

   private <T> T unmarshal(byte[] xml, Class<T> type)
   {
      try
      {
         return jaxb.createUnmarshaller().unmarshal(new StreamSource(new ByteArrayInputStream(xml)), type).getValue();
      }
      catch (JAXBException e)
      {
         throw new Failure(400, "unreadable " + type.getSimpleName() + ": " + e);
      }
   }

   private <T> T unmarshal(HttpExchange exchange, Class<T> type)
   {
      try
      {
         return unmarshal(exchange.getRequestBody().readAllBytes(), type);
      }
      catch (java.io.IOException e)
      {
         throw new Failure(400, "unreadable body: " + e);
      }
   }
}
