package stubs.repository;

import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Parameters;
import com.meltevia.itpmdkrepo.core.remote.model.Statuses;
import com.meltevia.itpmdkrepo.core.remote.model.Text;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * Data of the repository REST stand-in: one in-memory store of objects and the users that may log
 * in, both read from plain data files (stubs/repository/store.txt and users.txt).
 *
 * An object has a type (the repository's name for it, e.g. "project", "changeset",
 * "usermessage"), an id and attributes named as the repository's XML names them ("Name",
 * "Description", "Project", "IsActive", ...). It is handed out as the core.remote.model JAXB class
 * of the same name, whose elements are filled from the attributes of the same names.
 *
 * Objects of the repository's designer (textblock, view, mastertemplatecode, ... and their folders)
 * keep their project in "Project" and their folder in "Parent" as "type/id" (none for a project's
 * root folder); "LockedBy" names the user who has the object checked out. Such an object has
 * revisions, objects of the type "&lt;type&gt;revision" whose "Parent" is the object: each carries its
 * statuses ("Statuses", comma-separated), author, description and, apart from the attributes, the
 * content (the elements of the type's content class, e.g. "Content" as Base64) and the generation
 * id of that content, which each save raises. Of the statuses "in development", "concept",
 * "accepted" and "published" one revision of an object holds each at most: the one checked out,
 * the current one, the accepted and the published one; "rejected" marks a refused revision.
 * In the data file a revision's content elements are written "content.Content=...".
 */
public class Store
{
   public static class StoredObject
   {
      public final String type;
      public final String id;
      public final Map<String, String> attributes = new LinkedHashMap<String, String>();
      /** A revision's content: the elements of its content class, byte arrays in Base64. */
      public final Map<String, String> content = new LinkedHashMap<String, String>();
      /** The generation id of a revision's content. */
      public int generation = 1;

      StoredObject(String type, String id)
      {
         this.type = type;
         this.id = id;
      }

      public String get(String attribute)
      {
         return attributes.get(attribute);
      }
   }

   /** A user: password ("" = none), licence, wrong passwords left before lock-out, global actions. */
   public static class User
   {
      public final String id;
      public final String name;
      public String password;
      public final boolean licensed;
      public final int attempts;
      public int attemptsLeft;
      public final Set<String> actions = new HashSet<String>();
      public final String fullName;

      User(String id, String[] columns, String fullName)
      {
         this.id = id;
         this.name = columns[0];
         this.password = columns[1].equals("-") ? "" : columns[1];
         this.licensed = columns[2].equals("yes");
         this.attempts = Integer.parseInt(columns[3]);
         this.attemptsLeft = attempts;
         if (!columns[4].equals("-"))
         {
            for (String action : columns[4].split(","))
            {
               actions.add(action);
            }
         }
         this.fullName = fullName;
      }
   }

   private static final String MODEL_PACKAGE = "com.meltevia.itpmdkrepo.core.remote.model.";
   private static JAXBContext jaxb;

   public static final String IN_DEVELOPMENT = "in development";
   public static final String CONCEPT = "concept";
   public static final String ACCEPTED = "accepted";
   public static final String PUBLISHED = "published";
   public static final String REJECTED = "rejected";
   /** The statuses a revision may hold, lowest first; each is held by one revision of an object at most. */
   public static final List<String> STATUSES = Arrays.asList(IN_DEVELOPMENT, CONCEPT, ACCEPTED, PUBLISHED);
   /** The attributes that hold a revision's content where its type has no content class (a document template's). */
   private static final List<String> CONTENT_ATTRIBUTES = Arrays.asList("TemplateType", "MasterTemplateCode", "Title", "Parameters");

   private final Map<String, StoredObject> objects = new LinkedHashMap<String, StoredObject>();
   private final Map<String, User> users = new LinkedHashMap<String, User>();
   private final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();
   private int lastId = 1000;

   public Store()
   {
      for (Method method : ObjectFactory.class.getMethods())
      {
         if (method.getName().startsWith("create") && method.getParameterCount() == 0)
         {
            classes.put(method.getReturnType().getSimpleName().toLowerCase(), method.getReturnType());
         }
      }
   }

   /**
    * Reads the users: "name password licence attempts actions full name", one a line; '#' starts
    * a comment. Users get the ids 1001, 1002, ... in file order.
    */
   public void readUsers(Reader reader) throws IOException
   {
      for (String line : lines(reader))
      {
         String[] columns = line.split("\\s+", 6);
         User user = new User(String.valueOf(1001 + users.size()), columns, columns.length > 5 ? columns[5] : columns[0]);
         users.put(user.name.toLowerCase(), user);
      }
   }

   /** Reads objects: "type | id | Attribute=value | ...", one a line; '#' starts a comment. */
   public void readObjects(Reader reader) throws IOException
   {
      for (String line : lines(reader))
      {
         String[] parts = line.split("\\s*\\|\\s*");
         StoredObject object = put(parts[0], parts[1]);
         object.attributes.put("IsDeleted", "false");
         object.attributes.put("IsValid", "true");
         for (int i = 2; i < parts.length; i++)
         {
            String[] attribute = parts[i].split("=", 2);
            if (attribute[0].startsWith("content."))
            {
               object.content.put(attribute[0].substring(8), attribute[1]);
            }
            else
            {
               object.attributes.put(attribute[0], attribute[1]);
            }
         }
      }
   }

   private static List<String> lines(Reader reader) throws IOException
   {
      List<String> lines = new ArrayList<String>();
      BufferedReader in = new BufferedReader(reader);
      for (String line = in.readLine(); line != null; line = in.readLine())
      {
         line = line.trim();
         if (!line.isEmpty() && !line.startsWith("#"))
         {
            lines.add(line);
         }
      }
      return lines;
   }

   public synchronized StoredObject put(String type, String id)
   {
      StoredObject object = new StoredObject(type, id);
      objects.put(type + "/" + id, object);
      return object;
   }

   public synchronized StoredObject get(String type, String id)
   {
      return objects.get(type + "/" + id);
   }

   /** The object of the type and id; a 404 answer when there is none. */
   public StoredObject find(String type, String id)
   {
      StoredObject object = get(type, id);
      if (object == null)
      {
         throw new RepositoryStandIn.Failure(404, "There is no " + type + " with id " + id + ".");
      }
      return object;
   }

   public synchronized List<StoredObject> ofType(String type)
   {
      List<StoredObject> result = new ArrayList<StoredObject>();
      for (StoredObject object : objects.values())
      {
         if (object.type.equals(type))
         {
            result.add(object);
         }
      }
      return result;
   }

   /** A new id, unique in the store. */
   public synchronized String newId()
   {
      do
      {
         lastId++;
      }
      while (!ofId(String.valueOf(lastId)).isEmpty());
      return String.valueOf(lastId);
   }

   private List<StoredObject> ofId(String id)
   {
      List<StoredObject> result = new ArrayList<StoredObject>();
      for (StoredObject object : objects.values())
      {
         if (object.id.equals(id))
         {
            result.add(object);
         }
      }
      return result;
   }

   /** The reference "type/id" of an object, as "Parent" holds it. */
   public static String ref(StoredObject object)
   {
      return object.type + "/" + object.id;
   }

   /** The object a reference "type/id" names, or null. */
   public synchronized StoredObject get(String reference)
   {
      if (reference == null || reference.indexOf('/') < 0)
      {
         return null;
      }
      return get(reference.substring(0, reference.indexOf('/')), reference.substring(reference.indexOf('/') + 1));
   }

   /** Objects whose attributes have all the given values (null: the attribute is unset). */
   public synchronized List<StoredObject> where(String type, String... attributesAndValues)
   {
      List<StoredObject> result = new ArrayList<StoredObject>();
      for (StoredObject object : ofType(type))
      {
         boolean matches = true;
         for (int i = 0; i < attributesAndValues.length; i += 2)
         {
            String value = object.get(attributesAndValues[i]);
            matches &= attributesAndValues[i + 1] == null ? value == null || value.isEmpty() : attributesAndValues[i + 1].equals(value);
         }
         if (matches)
         {
            result.add(object);
         }
      }
      return result;
   }

   /** Whether objects of the type have revisions (there is a remote class "&lt;type&gt;revision"). */
   public boolean hasRevisions(String type)
   {
      return modelClass(type + "revision") != null;
   }

   /**
    * A new object of the type, with a new id and the attributes. An object with revisions gets its
    * first one, in development and checked out by the user.
    */
   public synchronized StoredObject create(String type, Map<String, String> attributes, String user)
   {
      StoredObject object = put(type, newId());
      object.attributes.put("IsValid", "true");
      object.attributes.putAll(attributes);
      object.attributes.put("IsDeleted", "false");
      if (hasRevisions(type))
      {
         newRevision(object, user);
      }
      return object;
   }

   /** The revisions of an object, oldest first. */
   public synchronized List<StoredObject> revisions(StoredObject object)
   {
      return where(object.type + "revision", "Parent", ref(object));
   }

   /** The object a revision belongs to. */
   public synchronized StoredObject objectOf(StoredObject revision)
   {
      return get(revision.get("Parent"));
   }

   public static List<String> statuses(StoredObject revision)
   {
      return list(revision.get("Statuses"));
   }

   /** The items of a comma-separated list. */
   public static List<String> list(String items)
   {
      return items == null || items.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(items.split("\\s*,\\s*")));
   }

   public static boolean hasStatus(StoredObject revision, String status)
   {
      return statuses(revision).contains(status);
   }

   /** The highest of a revision's statuses as its index in STATUSES, -1 for none. */
   private static int rank(StoredObject revision)
   {
      int rank = -1;
      for (String status : statuses(revision))
      {
         rank = Math.max(rank, STATUSES.indexOf(status));
      }
      return rank;
   }

   /**
    * The newest revision of the object holding the status or a higher one (null status: the newest
    * revision), or null. With a user, a revision in development counts only for the user who has
    * the object checked out.
    */
   public synchronized StoredObject revision(StoredObject object, String status, String user)
   {
      List<StoredObject> revisions = revisions(object);
      for (int i = revisions.size() - 1; i >= 0; i--)
      {
         StoredObject revision = revisions.get(i);
         if (user != null && hasStatus(revision, IN_DEVELOPMENT) && !user.equals(object.get("LockedBy")))
         {
            continue;
         }
         if (status == null || rank(revision) >= STATUSES.indexOf(status))
         {
            return revision;
         }
      }
      return null;
   }

   /** Gives the revision the status, which any other revision of its object loses. */
   public synchronized void setStatus(StoredObject revision, String status)
   {
      if (STATUSES.contains(status))
      {
         for (StoredObject other : revisions(objectOf(revision)))
         {
            removeStatus(other, status);
         }
      }
      List<String> statuses = statuses(revision);
      if (!statuses.contains(status))
      {
         statuses.add(status);
      }
      revision.attributes.put("Statuses", String.join(",", statuses));
   }

   public synchronized void removeStatus(StoredObject revision, String status)
   {
      List<String> statuses = statuses(revision);
      statuses.remove(status);
      revision.attributes.put("Statuses", String.join(",", statuses));
   }

   /** A new revision in development by the user, with the content of the newest revision. */
   private StoredObject newRevision(StoredObject object, String user)
   {
      StoredObject newest = revision(object, null, null);
      StoredObject revision = put(object.type + "revision", newId());
      revision.attributes.put("Parent", ref(object));
      revision.attributes.put("RevisionName", String.valueOf(revisions(object).size()));
      revision.attributes.put("Author", user);
      revision.attributes.put("ModifyDate", now());
      revision.attributes.put("IsDeleted", "false");
      revision.attributes.put("IsValid", "true");
      revision.attributes.put("IsRejected", "false");
      if (newest != null)
      {
         revision.content.putAll(newest.content);
         for (String attribute : CONTENT_ATTRIBUTES)
         {
            if (newest.get(attribute) != null)
            {
               revision.attributes.put(attribute, newest.get(attribute));
            }
         }
      }
      setStatus(revision, IN_DEVELOPMENT);
      object.attributes.put("LockedBy", user);
      return revision;
   }

   /**
    * Checks the object out for the user: its revision in development, a new one if the user has
    * none. Refused while another user has it checked out.
    */
   public synchronized StoredObject lock(StoredObject object, String user)
   {
      String owner = object.get("LockedBy");
      if (owner != null && !owner.isEmpty() && !owner.equals(user))
      {
         throw new RepositoryStandIn.Failure(403, object.get("Name") + " is checked out by " + owner + ".");
      }
      StoredObject revision = revision(object, null, user);
      return revision != null && hasStatus(revision, IN_DEVELOPMENT) ? revision : newRevision(object, user);
   }

   /** The revision in development of an object the user has checked out; refused otherwise. */
   public synchronized StoredObject inDevelopment(StoredObject object, String user)
   {
      StoredObject revision = revision(object, null, null);
      if (revision == null || !hasStatus(revision, IN_DEVELOPMENT) || !user.equals(object.get("LockedBy")))
      {
         throw new RepositoryStandIn.Failure(403, object.get("Name") + " is not checked out by " + user + ".");
      }
      return revision;
   }

   /** Checks the object in: its revision in development becomes the current one ("concept"). */
   public synchronized StoredObject checkIn(StoredObject object, String user, String description)
   {
      StoredObject revision = inDevelopment(object, user);
      removeStatus(revision, IN_DEVELOPMENT);
      setStatus(revision, CONCEPT);
      if (description != null)
      {
         revision.attributes.put("Description", description);
      }
      revision.attributes.put("ModifyDate", now());
      object.attributes.remove("LockedBy");
      return revision;
   }

   /** Undoes a check-out: the revision in development is dropped. */
   public synchronized StoredObject undoCheckOut(StoredObject object, String user)
   {
      objects.remove(ref(inDevelopment(object, user)));
      object.attributes.remove("LockedBy");
      return revision(object, null, null);
   }

   /**
    * Moves the status on from the revision holding the one below it: "accepted" goes to the current
    * revision, "published" to the accepted one. Refused when there is none or it is rejected.
    */
   public synchronized StoredObject promote(StoredObject object, String status)
   {
      String from = STATUSES.get(STATUSES.indexOf(status) - 1);
      for (StoredObject revision : revisions(object))
      {
         if (hasStatus(revision, from) && !hasStatus(revision, REJECTED) && !hasStatus(revision, status))
         {
            setStatus(revision, status);
            revision.attributes.put("ModifyDate", now());
            return revision;
         }
      }
      throw new RepositoryStandIn.Failure(403, object.get("Name") + " has no " + (from.equals(CONCEPT) ? "current" : from) + " revision to be " + status + ".");
   }

   /** Rejects a revision with the reason; it keeps no status but "rejected" and the current one. */
   public synchronized StoredObject reject(StoredObject revision, String reason, String user)
   {
      for (String status : statuses(revision))
      {
         if (!status.equals(CONCEPT))
         {
            removeStatus(revision, status);
         }
      }
      setStatus(revision, REJECTED);
      revision.attributes.put("IsRejected", "true");
      revision.attributes.put("RejectionReason", reason);
      revision.attributes.put("RejectingUserName", user);
      return revision;
   }

   /**
    * Saves a revision's content, which must be the revision in development of the user and of the
    * generation given (if given); the stored values the save does not send stay. Raises the
    * generation.
    */
   public synchronized void saveContent(StoredObject revision, Map<String, String> content, String generationId, String user)
   {
      inDevelopment(objectOf(revision), user);
      if (!hasStatus(revision, IN_DEVELOPMENT))
      {
         throw new RepositoryStandIn.Failure(403, "Only the revision in development takes new content.");
      }
      if (generationId != null && !generationId.isEmpty() && !generationId.equals(String.valueOf(revision.generation)))
      {
         throw new RepositoryStandIn.Failure(409, "The content was changed in the meantime (generation " + revision.generation
               + ", not " + generationId + "); load it again.");
      }
      revision.content.putAll(content);
      revision.generation++;
      revision.attributes.put("ModifyDate", now());
   }

   /** The content of a remote content object as element values (byte arrays in Base64). */
   public static Map<String, String> values(Object remote)
   {
      Map<String, String> result = new LinkedHashMap<String, String>();
      for (Field field : fields(remote.getClass()))
      {
         Object value = get(field, remote);
         if (value instanceof byte[])
         {
            result.put(elementName(field), Base64.getEncoder().encodeToString((byte[]) value));
         }
         else if (value instanceof String || value instanceof Boolean || value instanceof Number)
         {
            result.put(elementName(field), value.toString());
         }
      }
      return result;
   }

   private static String now()
   {
      try
      {
         return DatatypeFactory.newInstance().newXMLGregorianCalendar(new GregorianCalendar()).toXMLFormat();
      }
      catch (DatatypeConfigurationException e)
      {
         throw new IllegalStateException(e);
      }
   }

   public synchronized void remove(StoredObject object)
   {
      objects.remove(ref(object));
   }

   /** The types of the objects in the store. */
   public synchronized Set<String> types()
   {
      Set<String> types = new HashSet<String>();
      for (StoredObject object : objects.values())
      {
         types.add(object.type);
      }
      return types;
   }

   public synchronized List<User> users()
   {
      return new ArrayList<User>(users.values());
   }

   public synchronized User user(String name)
   {
      return name == null ? null : users.get(name.toLowerCase());
   }

   /** The JAXB class of the remote model named like the type (any case), or null. */
   public Class<?> modelClass(String type)
   {
      return classes.get(type.toLowerCase());
   }

   /** The object as its remote model class, its id in "Id". */
   public Object toRemote(StoredObject object)
   {
      return toRemote(object, modelClass(object.type), new HashMap<String, String>());
   }

   /** The object as the remote class, with the extra values over its attributes. */
   public Object toRemote(StoredObject object, Class<?> type, Map<String, String> extra)
   {
      Map<String, String> values = new HashMap<String, String>(object.attributes);
      values.putAll(extra);
      values.put("Id", object.id);
      values.put("GenerationId", String.valueOf(object.generation));
      values.putIfAbsent("Path", path(object));
      // a revision with no content yet (a new HTML quick template's) holds empty text, which is UTF-8
      values.putIfAbsent("Encoding", encoding(Base64.getDecoder().decode(object.content.getOrDefault("Content", ""))));
      StoredObject project = get("project", object.get("Project"));
      if (project != null && !object.type.equals("changeset"))
      {
         values.putIfAbsent("ProjectName", project.get("Name"));
      }
      return fill(type, values);
   }

   /** The encoding text content is in: UTF-8 if it decodes as such, else Windows-1252. */
   public static String encoding(byte[] content)
   {
      try
      {
         StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(content));
         return "UTF-8";
      }
      catch (CharacterCodingException e)
      {
         return "windows-1252";
      }
   }

   /** The folders an object lies in below its project's root folder, as "folder\\subfolder". */
   public synchronized String path(StoredObject object)
   {
      StoredObject folder = get(object.get("Parent"));
      if (folder == null || folder.get("Root") != null || !folder.type.endsWith("folder"))
      {
         return "";
      }
      String above = path(folder);
      return above.isEmpty() ? folder.get("Name") : above + "\\" + folder.get("Name");
   }

   /** A revision's content as the remote content class of its object's type, its generation id included. */
   public Object toRemoteContent(StoredObject revision)
   {
      Map<String, String> values = new HashMap<String, String>(revision.content);
      values.put("GenerationId", String.valueOf(revision.generation));
      return fill(modelClass(revision.type.substring(0, revision.type.length() - "revision".length()) + "content"), values);
   }

   /** The list class of the type ("projects" for "project") holding the objects. */
   public Object toRemoteList(String type, List<StoredObject> list)
   {
      List<Object> items = new ArrayList<Object>();
      for (StoredObject object : list)
      {
         items.add(toRemote(object));
      }
      return toRemoteList(listClass(modelClass(type)), items);
   }

   /** The list class holding the remote items. */
   public static Object toRemoteList(Class<?> listClass, List<Object> items)
   {
      Object result = fill(listClass, new HashMap<String, String>());
      for (Field field : fields(listClass))
      {
         if (List.class.isAssignableFrom(field.getType()))
         {
            set(field, result, items);
         }
      }
      return result;
   }

   /** The class of the items of a list class, or null if it is none. */
   public static Class<?> itemClass(Class<?> listClass)
   {
      List<Field> fields = listClass == null ? new ArrayList<Field>() : fields(listClass);
      if (fields.size() == 1 && List.class.isAssignableFrom(fields.get(0).getType()))
      {
         return (Class<?>) ((java.lang.reflect.ParameterizedType) fields.get(0).getGenericType()).getActualTypeArguments()[0];
      }
      return null;
   }

   /** The list class of the remote class: "Projects" for "Project", "Libraries" for "Library". */
   public Class<?> listClass(Class<?> itemClass)
   {
      Class<?> plural = modelClass(itemClass.getSimpleName() + "s");
      if (plural != null && itemClass(plural) == itemClass)
      {
         return plural;
      }
      for (Class<?> candidate : classes.values())
      {
         if (itemClass(candidate) == itemClass)
         {
            return candidate;
         }
      }
      return null;
   }

   /** A reference to objects by type: {"project": "p1"} gives an ObjectRefClass with Project p1. */
   public static ObjectRefClass reference(Map<String, String> idsByType)
   {
      Map<String, String> values = new HashMap<String, String>();
      for (Field field : fields(ObjectRefClass.class))
      {
         for (Map.Entry<String, String> entry : idsByType.entrySet())
         {
            if (elementName(field).equalsIgnoreCase(entry.getKey()))
            {
               values.put(elementName(field), entry.getValue());
            }
         }
      }
      return fill(ObjectRefClass.class, values);
   }

   /** The id in an ObjectRefClass for the type, e.g. its Project for "project". */
   public String referencedId(ObjectRefClass reference, String type)
   {
      for (Field field : fields(ObjectRefClass.class))
      {
         if (elementName(field).equalsIgnoreCase(type))
         {
            return (String) get(field, reference);
         }
      }
      return null;
   }

   /**
    * A new instance of the class with each element set from the value of the same name. Elements
    * with no value stay empty, except numbers and flags, which the repository always sends, byte
    * arrays and parameter lists, which it sends empty. A value for an element of another class of
    * the model is its XML.
    */
   public static <T> T fill(Class<T> type, Map<String, String> values)
   {
      try
      {
         T result = type.getDeclaredConstructor().newInstance();
         for (Field field : fields(type))
         {
            String value = values.get(elementName(field));
            if (value != null)
            {
               set(field, result, convert(value, field.getType()));
            }
            else if (field.getType() == Boolean.class)
            {
               set(field, result, Boolean.FALSE);
            }
            else if (field.getType() == Integer.class || field.getType() == Long.class)
            {
               set(field, result, convert("0", field.getType()));
            }
            else if (field.getType() == Parameters.class)
            {
               set(field, result, new Parameters());
            }
            else if (field.getType() == byte[].class)
            {
               set(field, result, new byte[0]);
            }
         }
         return result;
      }
      catch (ReflectiveOperationException e)
      {
         throw new IllegalStateException(e);
      }
   }

   public static Text text(String text)
   {
      Text message = new Text();
      message.setText(text);
      return message;
   }

   private static Object convert(String value, Class<?> type)
   {
      if (type == String.class)
      {
         return value;
      }
      if (type == Integer.class)
      {
         return Integer.valueOf(value);
      }
      if (type == Long.class)
      {
         return Long.valueOf(value);
      }
      if (type == Boolean.class)
      {
         return Boolean.valueOf(value);
      }
      if (type == Message.class)
      {
         return text(value);
      }
      if (type == byte[].class)
      {
         return Base64.getDecoder().decode(value);
      }
      if (type == ObjectRefClass.class && value.indexOf('/') > 0)
      {
         Map<String, String> ids = new HashMap<String, String>();
         ids.put(value.substring(0, value.indexOf('/')), value.substring(value.indexOf('/') + 1));
         return reference(ids);
      }
      if (type == Statuses.class)
      {
         Statuses statuses = new Statuses();
         statuses.getStatus().addAll(list(value));
         return statuses;
      }
      if (type.getName().startsWith(MODEL_PACKAGE) && value.contains("<"))
      {
         // a value of another class of the model is its XML
         try
         {
            if (jaxb == null)
            {
               jaxb = JAXBContext.newInstance(MODEL_PACKAGE.substring(0, MODEL_PACKAGE.length() - 1));
            }
            return jaxb.createUnmarshaller().unmarshal(new StreamSource(new StringReader(value)), type).getValue();
         }
         catch (JAXBException e)
         {
            throw new IllegalStateException(e);
         }
      }
      if (type.getName().equals("javax.xml.datatype.XMLGregorianCalendar"))
      {
         try
         {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(value);
         }
         catch (DatatypeConfigurationException e)
         {
            throw new IllegalStateException(e);
         }
      }
      return null;
   }

   private static List<Field> fields(Class<?> type)
   {
      List<Field> result = new ArrayList<Field>();
      for (Class<?> c = type; c != null && c.getName().startsWith(MODEL_PACKAGE); c = c.getSuperclass())
      {
         for (Field field : c.getDeclaredFields())
         {
            if (field.isAnnotationPresent(XmlElement.class))
            {
               field.setAccessible(true);
               result.add(field);
            }
         }
      }
      return result;
   }

   private static String elementName(Field field)
   {
      return field.getAnnotation(XmlElement.class).name();
   }

   private static void set(Field field, Object target, Object value)
   {
      try
      {
         field.set(target, value);
      }
      catch (IllegalAccessException e)
      {
         throw new IllegalStateException(e);
      }
   }

   private static Object get(Field field, Object target)
   {
      try
      {
         return field.get(target);
      }
      catch (IllegalAccessException e)
      {
         throw new IllegalStateException(e);
      }
   }
}
