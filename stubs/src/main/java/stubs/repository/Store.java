package stubs.repository;

import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.Text;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

/**
 * Data of the repository REST stand-in: one in-memory store of objects and the users that may log
 * in, both read from plain data files (stubs/repository/store.txt and users.txt).
 *
 * An object has a type (the repository's name for it, e.g. "project", "changeset",
 * "usermessage"), an id and attributes named as the repository's XML names them ("Name",
 * "Description", "Project", "IsActive", ...). It is handed out as the core.remote.model JAXB class
 * of the same name, whose elements are filled from the attributes of the same names.
 */
public class Store
{
   public static class StoredObject
   {
      public final String type;
      public final String id;
      public final Map<String, String> attributes = new LinkedHashMap<String, String>();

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

   private final Map<String, StoredObject> objects = new LinkedHashMap<String, StoredObject>();
   private final Map<String, User> users = new LinkedHashMap<String, User>();
   private final Map<String, Class<?>> classes = new HashMap<String, Class<?>>();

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
         for (int i = 2; i < parts.length; i++)
         {
            String[] attribute = parts[i].split("=", 2);
            object.attributes.put(attribute[0], attribute[1]);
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
      Map<String, String> values = new HashMap<String, String>(object.attributes);
      values.put("Id", object.id);
      return fill(modelClass(object.type), values);
   }

   /** The list class of the type ("projects" for "project") holding the objects. */
   public Object toRemoteList(String type, List<StoredObject> list)
   {
      Object result = fill(modelClass(type + "s"), new HashMap<String, String>());
      for (Field field : fields(result.getClass()))
      {
         if (List.class.isAssignableFrom(field.getType()))
         {
            List<Object> items = new ArrayList<Object>();
            for (StoredObject object : list)
            {
               items.add(toRemote(object));
            }
            set(field, result, items);
         }
      }
      return result;
   }

   /** A reference to objects by type: {"project": "p1"} gives an ObjectRefClass with Project p1. */
   public ObjectRefClass reference(Map<String, String> idsByType)
   {
      Map<String, String> values = new HashMap<String, String>();
      for (Map.Entry<String, String> entry : idsByType.entrySet())
      {
         values.put(entry.getKey().substring(0, 1).toUpperCase() + entry.getKey().substring(1), entry.getValue());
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
    * with no value stay empty, except numbers and flags, which the repository always sends.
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
