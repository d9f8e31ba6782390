/*
 * Answers each HTTP request through one handler. handle strips the /vN/organization prefix and
 * parses the query, then lets answer pick a route; the returned model object goes out as XML, and
 * null sends no body. answer serves logon and session calls itself, then hands the rest to
 * JobRoutes, EditorRoutes and ObjectRoutes in turn, whose NONE and UNSERVED markers pass a request
 * on, and finally to the generic working, group, id and type patterns over the Store. Any step may
 * throw Failure, which handle turns into its status, with an empty body below 403 and a marshalled
 * Exception from 403 on. Sessions sit in a concurrent map shared by the pooled handler threads,
 * and verdict and changePassword lock the Store.User while they read and change its attempts and
 * password.
 */
package stubs.repository;

import com.meltevia.itpmdkrepo.core.remote.model.ClipboardContents;
import com.meltevia.itpmdkrepo.core.remote.model.InstanceConfig;
import com.meltevia.itpmdkrepo.core.remote.model.Message;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectRefClass;
import com.meltevia.itpmdkrepo.core.remote.model.PasswordUpdate;
import com.meltevia.itpmdkrepo.core.remote.model.Session;
import com.meltevia.itpmdkrepo.core.remote.model.SessionData;
import com.meltevia.itpmdkrepo.core.remote.model.User;
import com.meltevia.itpmdkrepo.core.remote.model.UserAction;
import com.meltevia.itpmdkrepo.core.remote.model.UserActions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import stubs.itpserver.ItpServerWrappedStandIn;
import stubs.repository.Store.StoredObject;

/**
 * Stand-in for the repository REST server the designer (004_core's DefaultApiClient) talks to. It
 * speaks the repository's XML (the core.remote.model classes) over HTTP on a loopback port and
 * answers from its {@link Store}: URLs are &lt;base&gt;/&lt;version&gt;/&lt;organization&gt;/&lt;path&gt;.
 *
 * Sessions: POST /session checks the Basic credentials against the users file and answers the
 * session codes of the repository (65536 wrong password, with an Info when one attempt is left;
 * 65537 unknown user; 65540 locked out; 65792 no licence); with sso=true the user name alone is
 * taken (the caller has authenticated the user), lock-out and licence still apply. A started
 * session is named by the Session-Id header; a request with an unknown Session-Id gets 401, one
 * without a Session-Id but with valid Basic credentials starts a new session.
 *
 * Other paths: the current user and its password, session data, instance configuration, global
 * actions, user messages, the "working" object of a type (/project/working, /changeset/working),
 * and generic reads of the store: /{type} (the only one), /{type}/id/{type}/{id}, /{type}s with
 * query filters and /{type}s/path/group[/{group}].
 *
 * Usage: RepositoryStandIn port [usersFile storeFile] [-- ItpServerWrappedStandIn's arguments]
 * (default: the files in this package); after "--" the ITP server stand-ins start in the same
 * process, so that interactive tests prepared here open their sessions on them.
 */
public class RepositoryStandIn implements HttpHandler
{
   private static final String NAMESPACE = "http://www.aia-itp.com/repository";

   private static final int WRONG_PASSWORD = 65536;
   private static final int UNKNOWN_USER = 65537;
   private static final int LOCKED_OUT = 65540;
   private static final int NO_LICENCE = 65792;

   /** An API session: its user, what the client told about itself, and the working objects. */
   static class ApiSession
   {
      final String id = UUID.randomUUID().toString();
      final Store.User user;
      String language;
      String appManifest;
      final Map<String, String> working = new HashMap<String, String>();
      /** The clipboard of cut or copy, the API version of the request being answered. */
      ClipboardContents clipboard;
      String version = "v1";

      ApiSession(Store.User user)
      {
         this.user = user;
      }
   }

   /** Ends a request with the status and, from 403 on, the repository's Exception with the text. */
   static class Failure extends RuntimeException
   {
      final int status;

      Failure(int status, String message)
      {
         super(message);
         this.status = status;
      }
   }

   private static final Pattern PREFIX = Pattern.compile("^/v\\d+/[^/]+");
   private static final Pattern VERSION = Pattern.compile("^/(v\\d+)/");
   private static final Pattern BY_ID = Pattern.compile("^/(\\w+)/id/(\\w+)/([^/]+)(/\\w+)?$");
   private static final Pattern BY_GROUP = Pattern.compile("^/(\\w+)s/path/group(/[^/]+)?$");
   private static final Pattern WORKING = Pattern.compile("^/(\\w+)/working$");
   private static final Pattern TYPE = Pattern.compile("^/(\\w+)$");

   private final Store store;
   private final JAXBContext jaxb;
   private final ObjectRoutes objectRoutes;
   private final EditorRoutes editorRoutes;
   private final JobRoutes jobs;
   final Map<String, ApiSession> sessions = new ConcurrentHashMap<String, ApiSession>();

   public RepositoryStandIn(Store store) throws JAXBException
   {
      this.store = store;
      this.jaxb = JAXBContext.newInstance("com.meltevia.itpmdkrepo.core.remote.model");
      this.objectRoutes = new ObjectRoutes(store, this);
      this.editorRoutes = new EditorRoutes(store, jaxb);
      this.jobs = new JobRoutes(store, jaxb);
   }

   public static void main(String[] args) throws Exception
   {
      int split = Arrays.asList(args).indexOf("--");
      String[] own = split < 0 ? args : Arrays.copyOf(args, split);
      Store store = new Store();
      try (Reader users = open(own, 1, "users.txt"); Reader objects = open(own, 2, "store.txt"))
      {
         store.readUsers(users);
         store.readObjects(objects);
      }
      int port = start(Integer.parseInt(args[0]), store);
      System.out.println("Repository REST stand-in listening on 127.0.0.1:" + port);
      if (split >= 0)
      {
         ItpServerWrappedStandIn.main(Arrays.copyOfRange(args, split + 1, args.length));
      }
   }

   private static Reader open(String[] args, int index, String name) throws IOException
   {
      InputStream in = args.length > index ? new FileInputStream(args[index]) : RepositoryStandIn.class.getResourceAsStream(name);
      return new InputStreamReader(in, StandardCharsets.UTF_8);
   }

   /** Starts the server on the loopback port (0 picks a free one) and returns the port. */
   public static int start(int port, Store store) throws IOException, JAXBException
   {
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
      server.createContext("/", new RepositoryStandIn(store));
      server.setExecutor(Executors.newCachedThreadPool());
      server.start();
      return server.getAddress().getPort();
   }

   @Override
   public void handle(HttpExchange exchange) throws IOException
   {
      String method = exchange.getRequestMethod();
      String path = PREFIX.matcher(exchange.getRequestURI().getPath()).replaceFirst("");
      int status = 200;
      byte[] body;
      try
      {
         Object answer = answer(exchange, method, path, query(exchange.getRequestURI().getRawQuery()));
         body = answer == null ? new byte[0] : marshal(answer);
      }
      catch (Failure failure)
      {
         status = failure.status;
         body = status < 403 ? new byte[0] : marshal(exception(failure.getMessage()));
      }
      System.out.println("repository: " + method + " " + exchange.getRequestURI() + " -> " + status);
      exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
      exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
      try (OutputStream out = exchange.getResponseBody())
      {
         out.write(body);
      }
   }

   private Object answer(HttpExchange exchange, String method, String path, Map<String, String> query)
   {
      if (path.equals("/session") && method.equals("POST"))
      {
         return startSession(exchange, "true".equals(query.get("sso")));
      }
      if (path.equals("/canlogon") && method.equals("GET"))
      {
         Session session = new Session();
         session.setCode(verdict(store.user(credentials(exchange)[0]), null));
         return session;
      }
      ApiSession session = session(exchange);
      switch (method + " " + path)
      {
         case "DELETE /session":
            sessions.remove(session.id);
            System.out.println("repository: session of " + session.user.name + " ended");
            return null;
         case "GET /user/current":
            return currentUser(session);
         case "PUT /user/current/password":
            changePassword(session.user, unmarshal(exchange, PasswordUpdate.class));
            return new PasswordUpdate();
         case "PUT /sessiondata":
            SessionData sessionData = unmarshal(exchange, SessionData.class);
            session.language = sessionData.getLanguage();
            return sessionData;
         case "PUT /instanceconfig":
            InstanceConfig instanceConfig = unmarshal(exchange, InstanceConfig.class);
            session.appManifest = instanceConfig.getWordToolboxConfig() == null ? null : instanceConfig.getWordToolboxConfig().getAppManifest();
            return instanceConfig;
         case "GET /available-actions":
            return actions(session.user);
         case "GET /usermessages":
            return store.toRemoteList("usermessage", messagesOf(session.user));
         default:
            Object job = jobs.answer(exchange, method, path, query, session);
            return job != JobRoutes.NONE ? job : objects(exchange, method, path, query, session);
      }
   }

   /** The generic routes over the store. */
   private Object objects(HttpExchange exchange, String method, String path, Map<String, String> query, ApiSession session)
   {
      Matcher version = VERSION.matcher(exchange.getRequestURI().getPath());
      session.version = version.find() ? version.group(1) : "v1";
      Object answer = editorRoutes.answer(exchange, method, path, query, session);
      if (answer == EditorRoutes.NONE)
      {
         answer = objectRoutes.answer(exchange, method, path, query, session);
      }
      if (answer != ObjectRoutes.UNSERVED)
      {
         return answer;
      }
      Matcher matcher;
      if ((matcher = WORKING.matcher(path)).matches())
      {
         return working(exchange, method, matcher.group(1), query, session);
      }
      if (method.equals("GET") && (matcher = BY_GROUP.matcher(path)).matches())
      {
         String group = matcher.group(2) == null ? null : matcher.group(2).substring(1);
         List<StoredObject> result = new ArrayList<StoredObject>();
         for (StoredObject object : store.ofType(matcher.group(1)))
         {
            if (group == null ? object.get("Group") == null : group.equals(object.get("Group")))
            {
               result.add(object);
            }
         }
         return store.toRemoteList(matcher.group(1), result);
      }
      if ((matcher = BY_ID.matcher(path)).matches() && matcher.group(1).equals(matcher.group(2)))
      {
         StoredObject object = store.find(matcher.group(1), matcher.group(3));
         if (method.equals("PUT") && "/read".equals(matcher.group(4)))
         {
            object.attributes.put("Read", "true");
         }
         else if (!method.equals("GET") || matcher.group(4) != null)
         {
            throw unsupported(method, path);
         }
         return store.toRemote(object);
      }
      if (method.equals("GET") && (matcher = TYPE.matcher(path)).matches())
      {
         String name = matcher.group(1);
         if (name.endsWith("s") && store.modelClass(name) != null && store.modelClass(name.substring(0, name.length() - 1)) != null)
         {
            String type = name.substring(0, name.length() - 1);
            return store.toRemoteList(type, filter(store.ofType(type), query));
         }
         List<StoredObject> objects = store.ofType(name);
         if (objects.size() == 1)
         {
            return store.toRemote(objects.get(0));
         }
      }
      throw unsupported(method, path);
   }

   /**
    * Query filters: "active=true" keeps active objects, any other parameter keeps objects whose
    * attribute of that name (capitalized) has the value.
    */
   private static List<StoredObject> filter(List<StoredObject> objects, Map<String, String> query)
   {
      List<StoredObject> result = new ArrayList<StoredObject>();
      for (StoredObject object : objects)
      {
         boolean keep = true;
         for (Map.Entry<String, String> parameter : query.entrySet())
         {
            if (parameter.getKey().equals("active"))
            {
               keep &= !parameter.getValue().equals("true") || "true".equals(object.get("IsActive"));
            }
            else
            {
               String attribute = parameter.getKey().substring(0, 1).toUpperCase() + parameter.getKey().substring(1);
               keep &= parameter.getValue().equals(object.get(attribute));
            }
         }
         if (keep)
         {
            result.add(object);
         }
      }
      return result;
   }

   /**
    * The session's working object of a type. The working change set is kept per project: the
    * one of the query's project (or projectId), else of the working project.
    */
   private Object working(HttpExchange exchange, String method, String type, Map<String, String> query, ApiSession session)
   {
      String project = query.containsKey("project") ? query.get("project") : query.get("projectId");
      String key = type.equals("project") ? type : type + "@" + (project != null ? project : session.working.get("project"));
      switch (method)
      {
         case "GET":
            Map<String, String> ids = new LinkedHashMap<String, String>();
            ids.put(type, session.working.get(key));
            if (type.equals("project") && session.working.get(key) != null)
            {
               ids.put("changeset", session.working.get("changeset@" + session.working.get(key)));
            }
            return store.reference(ids);
         case "PUT":
            StoredObject object = store.find(type, store.referencedId(unmarshal(exchange, ObjectRefClass.class), type));
            session.working.put(key, object.id);
            return store.toRemote(object);
         case "DELETE":
            session.working.remove(key);
            return null;
         default:
            throw unsupported(method, type + "/working");
      }
   }


   private static Failure unsupported(String method, String path)
   {
      return new Failure(404, "The repository stand-in does not serve " + method + " " + path + ".");
   }

   private Session startSession(HttpExchange exchange, boolean sso)
   {
      String[] credentials = credentials(exchange);
      Store.User user = store.user(credentials[0]);
      Session result = new Session();
      int code = verdict(user, sso ? null : credentials[1]);
      result.setCode(code);
      if (code == 0)
      {
         ApiSession session = open(exchange, user);
         result.setId(session.id);
      }
      else if (code == WRONG_PASSWORD && user.attemptsLeft == 1)
      {
         result.setInfo(Store.text("One attempt is left before the user is locked out."));
      }
      System.out.println("repository: session for " + credentials[0] + (sso ? " (sso)" : "") + ": code " + code);
      return result;
   }

   private ApiSession open(HttpExchange exchange, Store.User user)
   {
      ApiSession session = new ApiSession(user);
      sessions.put(session.id, session);
      exchange.getResponseHeaders().set("Session-Id", session.id);
      return session;
   }

   /**
    * The session code for a user and password (null: the password is not checked). A wrong
    * password uses up an attempt; the last one locks the user out. A right one restores them.
    */
   private static int verdict(Store.User user, String password)
   {
      if (user == null)
      {
         return UNKNOWN_USER;
      }
      synchronized (user)
      {
         if (user.attemptsLeft <= 0)
         {
            return LOCKED_OUT;
         }
         if (password != null && !password.equals(user.password))
         {
            user.attemptsLeft--;
            return user.attemptsLeft <= 0 ? LOCKED_OUT : WRONG_PASSWORD;
         }
         if (!user.licensed)
         {
            return NO_LICENCE;
         }
         if (password != null)
         {
            user.attemptsLeft = user.attempts;
         }
         return 0;
      }
   }

   /**
    * The API session of the request: the one its Session-Id names (401 if unknown), else a new
    * one for valid Basic credentials (an empty password is taken as single sign-on).
    */
   private ApiSession session(HttpExchange exchange)
   {
      String sessionId = exchange.getRequestHeaders().getFirst("Session-Id");
      if (sessionId != null)
      {
         ApiSession session = sessions.get(sessionId);
         if (session == null)
         {
            throw new Failure(401, "unknown session");
         }
         return session;
      }
      String[] credentials = credentials(exchange);
      Store.User user = store.user(credentials[0]);
      if (verdict(user, credentials[1].isEmpty() ? null : credentials[1]) != 0)
      {
         throw new Failure(401, "not authenticated");
      }
      return open(exchange, user);
   }

   private static String[] credentials(HttpExchange exchange)
   {
      String authorization = exchange.getRequestHeaders().getFirst("Authorization");
      if (authorization == null || !authorization.startsWith("Basic "))
      {
         throw new Failure(401, "no credentials");
      }
      String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
      int colon = decoded.indexOf(':');
      return colon < 0 ? new String[]{decoded, ""} : new String[]{decoded.substring(0, colon), decoded.substring(colon + 1)};
   }

   private User currentUser(ApiSession session)
   {
      User user = new User();
      user.setId(session.user.id);
      user.setName(session.user.name);
      user.setFullName(session.user.fullName);
      user.setHasPassword(!session.user.password.isEmpty());
      user.setLanguage(session.language);
      user.setIsDeleted(false);
      user.setAllowLoginAsAdmin(false);
      user.setShowDeleted(false);
      user.setShowDetails(false);
      return user;
   }

   private static void changePassword(Store.User user, PasswordUpdate update)
   {
      synchronized (user)
      {
         if (!user.password.isEmpty() && !user.password.equals(update.getOldPassword()))
         {
            throw new Failure(403, "The old password is not correct.");
         }
         if (update.getNewPassword() == null || update.getNewPassword().isEmpty())
         {
            throw new Failure(403, "The new password must not be empty.");
         }
         user.password = update.getNewPassword();
      }
      System.out.println("repository: password of " + user.name + " changed");
   }

   /** The actions of the store, enabled for those the user may run. */
   private UserActions actions(Store.User user)
   {
      UserActions result = (UserActions) store.toRemoteList("useraction", store.ofType("useraction"));
      for (UserAction action : result.getUserAction())
      {
         action.setStatus(user.actions.contains(action.getId()) ? "enabled" : "disabled");
      }
      return result;
   }

   /** The unread messages to the user. */
   private List<StoredObject> messagesOf(Store.User user)
   {
      List<StoredObject> result = new ArrayList<StoredObject>();
      for (StoredObject message : store.ofType("usermessage"))
      {
         if (user.name.equalsIgnoreCase(message.get("User")) && !"true".equals(message.get("Read")))
         {
            result.add(message);
         }
      }
      return result;
   }

   private static com.meltevia.itpmdkrepo.core.remote.model.Exception exception(String message)
   {
      com.meltevia.itpmdkrepo.core.remote.model.Exception exception = new com.meltevia.itpmdkrepo.core.remote.model.Exception();
      exception.setCategory("Error");
      exception.setMessage(Store.text(message));
      return exception;
   }

   private static Map<String, String> query(String rawQuery)
   {
      Map<String, String> result = new LinkedHashMap<String, String>();
      if (rawQuery != null)
      {
         for (String parameter : rawQuery.split("&"))
         {
            String[] nameAndValue = parameter.split("=", 2);
            result.put(URLDecoder.decode(nameAndValue[0], StandardCharsets.UTF_8),
                  nameAndValue.length > 1 ? URLDecoder.decode(nameAndValue[1], StandardCharsets.UTF_8) : "");
         }
      }
      return result;
   }

   @SuppressWarnings({"rawtypes", "unchecked"})
   private byte[] marshal(Object value)
   {
      try
      {
         // a message goes out as its base type, its kind (Text, Template, ...) in xsi:type
         Class<?> type = value instanceof Message ? Message.class : value.getClass();
         Object element = value.getClass().isAnnotationPresent(XmlRootElement.class) ? value
               : new JAXBElement(new QName(NAMESPACE, type.getSimpleName()), type, value);
         Marshaller marshaller = jaxb.createMarshaller();
         ByteArrayOutputStream out = new ByteArrayOutputStream();
         marshaller.marshal(element, out);
         return out.toByteArray();
      }
      catch (JAXBException e)
      {
         throw new IllegalStateException(e);
      }
   }

   <T> T unmarshal(HttpExchange exchange, Class<T> type)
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
}
