package com.meltevia.itpmdkrepo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.AllowSymLinkAliasChecker;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.repository.RepositoryStandIn;
import stubs.repository.Store;

/**
 * Runs the web application in Jetty against the repository REST stand-in of stubs/ (its users and
 * store) and uses the designer over HTTP, as a browser and the contract manager do. The stand-in's
 * calls are recorded as "METHOD path".
 */
public class DesignerTest {

    private static final List<String> remoteCalls = Collections.synchronizedList(new ArrayList<String>());

    private static HttpServer repository;
    private static Server server;
    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        Store store = new Store();
        try (Reader users = resource("users.txt"); Reader objects = resource("store.txt")) {
            store.readUsers(users);
            store.readObjects(objects);
        }
        RepositoryStandIn standIn = new RepositoryStandIn(store);
        repository = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 10);
        repository.createContext("/", exchange -> {
            remoteCalls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            standIn.handle(exchange);
        });
        repository.start();

        Path organizations = Files.createTempDirectory("organizations");
        String organizationFile = new String(Files.readAllBytes(Paths.get("organizations", "ROOT.xml")), StandardCharsets.UTF_8);
        Files.write(organizations.resolve("ROOT.xml"), organizationFile.replace("http://127.0.0.1:8086",
                "http://127.0.0.1:" + repository.getAddress().getPort()).getBytes(StandardCharsets.UTF_8));
        System.setProperty("configuration.path", organizations.toString());
        System.setProperty("customers.url", "jdbc:postgresql://127.0.0.1:5432/customers_test");

        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // target/classes as WEB-INF/classes, whose annotated classes JSF is handed at startup
        Path classes = Files.createTempDirectory("webapp");
        Files.createDirectories(classes.resolve("WEB-INF"));
        Files.createSymbolicLink(classes.resolve("WEB-INF/classes"), Paths.get("target/classes").toAbsolutePath());
        WebAppContext webapp = new WebAppContext();
        webapp.setContextPath("/");
        webapp.setBaseResource(new ResourceCollection(Resource.newResource("src/main/webapp"), Resource.newResource(classes.toString())));
        webapp.addAliasCheck(new AllowSymLinkAliasChecker());
        EnvConfiguration env = new EnvConfiguration();
        env.setJettyEnvXml(Paths.get("src/jetty/jetty-env.xml").toUri().toURL());
        webapp.setConfigurations(new Configuration[] {new WebInfConfiguration(), new WebXmlConfiguration(), env, new PlusConfiguration(),
                new AnnotationConfiguration()});
        server = new Server(new InetSocketAddress("127.0.0.1", port));
        server.setHandler(webapp);
        server.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
        repository.stop(0);
    }

    @Test
    public void loginAnswersEverySessionCode() throws Exception {
        assertTrue(logIn(new Browser("localhost"), "designer", "wrong")[2].contains("The user name or password is not correct.<"));
        assertTrue(logIn(new Browser("localhost"), "oneshot", "wrong")[2].contains("One attempt is left before the account is locked."));
        assertTrue(logIn(new Browser("localhost"), "locked", "locked1")[2].contains("The account is locked."));
        assertTrue(logIn(new Browser("localhost"), "nolicence", "nolic1")[2].contains("There is no licence for this user."));

        Browser browser = new Browser("localhost");
        String[] loggedIn = logIn(browser, "designer", "design1");
        assertEquals("302", loggedIn[0]);
        assertTrue(loggedIn[1], loggedIn[1].endsWith("/faces/dashboard.jsf"));
        String dashboard = browser.send("GET", "/faces/dashboard.jsf", null)[2];
        assertTrue(dashboard.contains("Logged in as designer") && dashboard.contains("tile-changeSets"));
        assertFalse(dashboard.contains("tile-importProjects"));
        assertTrue(remoteCalls.contains("PUT /v1/localhost/sessiondata") && remoteCalls.contains("PUT /v1/localhost/instanceconfig"));
    }

    @Test
    public void autologonTestsAndLogsInTheContractManagersUser() throws Exception {
        String[][] verdicts = {{"cmuser", "200", null}, {"nobody", "403", "usernotfound"}, {"locked", "403", "lockedout"}, {"nolicence", "403", "nolicense"}};
        for (String[] verdict : verdicts) {
            HttpURLConnection test = new Browser("localhost").open("POST", "/autologon?test", "username=" + verdict[0], "X-ITP-Source", "cm");
            assertEquals(verdict[0], verdict[1], String.valueOf(test.getResponseCode()));
            assertEquals(verdict[0], verdict[2], test.getHeaderField("X-Autologon-FailReason"));
        }
        assertEquals("403", new Browser("localhost").send("POST", "/autologon?test", "username=cmuser")[0]);

        Browser contractManager = new Browser("localhost");
        String[] loggedIn = contractManager.send("POST", "/autologon", "username=cmuser", "X-ITP-Source", "cm", "X-ITP-ContractType-Version", "V1");
        assertEquals("302", loggedIn[0]);
        assertEquals("faces/dashboard.jsf", loggedIn[1]);
        assertTrue(remoteCalls.contains("POST /v1/localhost/session"));
        String dashboard = contractManager.send("GET", "/faces/dashboard.jsf", null)[2];
        assertTrue(dashboard.contains("Logged in as cmuser") && dashboard.contains("tile-importProjects") && dashboard.contains("tile-projectListing"));
    }

    @Test
    public void logoutDeletesTheRemoteSession() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "author", "write1");
        String dashboard = browser.send("GET", "/faces/dashboard.jsf", null)[2];
        remoteCalls.clear();
        String[] loggedOut = browser.send("POST", "/faces/dashboard.jsf", "form=form&form%3Alogout=&javax.faces.ViewState=" + viewState(dashboard));
        assertEquals("302", loggedOut[0]);
        assertTrue(loggedOut[1], loggedOut[1].endsWith("/login.jsf"));
        assertEquals(Collections.singletonList("DELETE /v1/localhost/session"), remoteCalls);
        assertTrue(browser.send("GET", "/faces/dashboard.jsf", null)[1].endsWith("login.jsf"));
    }

    @Test
    public void organizationComesFromTheHostHeader() throws Exception {
        remoteCalls.clear();
        logIn(new Browser("127.0.0.1"), "author", "wrong");
        assertEquals(Collections.singletonList("POST /v1/default/session"), remoteCalls);
        try (Socket socket = new Socket("127.0.0.1", port)) {
            socket.getOutputStream().write("GET /login.jsf HTTP/1.0\r\nHost: other.example\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            String answer = new String(socket.getInputStream().readAllBytes(), StandardCharsets.US_ASCII);
            assertTrue(answer, answer.startsWith("HTTP/1.1 302") && answer.contains("Location: http://other.example/noOrganization.html"));
        }
    }

    /** Logs in through the login page, the user name and password Base64-encoded as the page sends them. */
    private static String[] logIn(Browser browser, String user, String password) throws Exception {
        String page = browser.send("GET", "/login.jsf", null)[2];
        return browser.send("POST", "/login.jsf", "loginForm=loginForm&loginForm%3Ausername=" + base64(user) + "&loginForm%3Apassword=" + base64(password)
                + "&loginForm%3AloginButton=&javax.faces.ViewState=" + viewState(page));
    }

    private static String base64(String text) throws Exception {
        return URLEncoder.encode(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)), "UTF-8");
    }

    private static String viewState(String page) throws Exception {
        Matcher matcher = Pattern.compile("name=\"javax.faces.ViewState\" id=\"[^\"]*\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(page, matcher.find());
        return URLEncoder.encode(matcher.group(1), "UTF-8");
    }

    private static Reader resource(String name) {
        return new InputStreamReader(RepositoryStandIn.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    /** A client of the web application at one host name, keeping its session cookie. */
    private static class Browser {

        private final String host;
        private String cookie;

        Browser(String host) {
            this.host = host;
        }

        HttpURLConnection open(String method, String path, String form, String... headers) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + ":" + port + path).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(method);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            for (int i = 0; i < headers.length; i += 2) {
                connection.setRequestProperty(headers[i], headers[i + 1]);
            }
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            String setCookie = connection.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                cookie = setCookie.split(";")[0];
            }
            return connection;
        }

        /** Answers the status, the Location and the body. */
        String[] send(String method, String path, String form, String... headers) throws Exception {
            HttpURLConnection connection = open(method, path, form, headers);
            int status = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    in.transferTo(body);
                }
            }
            return new String[] {String.valueOf(status), connection.getHeaderField("Location"), body.toString("UTF-8")};
        }
    }
}
