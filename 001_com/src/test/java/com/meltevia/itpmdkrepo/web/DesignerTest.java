/*
 * Starts a loopback HttpServer that logs each request as "METHOD path" into remoteCalls before
 * handing it to a RepositoryStandIn over a Store read from users.txt and store.txt. It then runs
 * the web application in Jetty, with its organization file rewritten to point at that server's
 * port. Tests drive the application through Browser, which keeps one JSESSIONID cookie per host
 * name, and through View, which fetches a page once and posts forms and Ajax requests with that
 * page's view state. Assertions check the status, Location and body of responses, the logged
 * remote calls, and the Store's objects and revisions. The static servers, store, port and call
 * log are shared by all tests: start runs before the first test and stop after the last.
 */
package com.meltevia.itpmdkrepo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meltevia.itpi.json.ITPiJsonApi;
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
import org.eclipse.jetty.server.ServerConnector;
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

import stubs.itpserver.ItpServerStandIn;
import stubs.repository.RepositoryStandIn;
import stubs.repository.Store;

/**
 * Runs the web application in Jetty against the repository REST stand-in of stubs/ (its users and
 * store) and uses the designer over HTTP, as a browser and the contract manager do. The stand-in's
 * calls are recorded as "METHOD path".
 */
public class DesignerTest {

    /**
     * Requests are added to this list on the HttpServer's dispatch thread while tests read and
     * clear it on their own thread, which is why the list is synchronized. It is cleared only by
     * the tests that then assert its exact contents, so a contains check can also match a call
     * made by an earlier test.
     */
    private static final List<String> remoteCalls = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Header names and values alternate, so the array must have an even length. logIn passes it to
     * the login POST, and Browser.open reads it two entries at a time. The backslashes of the
     * shared resource location are escaped once for Java.
     */
    private static final String[] CONTRACT_MANAGER_HEADERS = {"X-ITP-Contains-Metadata", "true", "X-ITP-Server", "localhost:9000", "X-ITP-PartnerId", "P01",
        "X-ITP-CustomerId", "C001", "X-ITP-Import-Allowed", "true", "X-ITP-Export-Allowed", "true", "X-ITP-Reference-Project-Name", "Reference",
        "X-ITP-Shared-Resource-Location", "\\\\itpserver\\shared\\"};

    /** The context parameter AutologonKey of web.xml. */
    private static final String AUTOLOGON_KEY = "3c9e1f7a5b2d4e86a0c4b7d19f6e2a58";

    /**
     * Shared by every test and by View.select. Tests change it both through the web application
     * and directly, as referenceProjectIsExportedAndImportedAgain does, and objects created by one
     * test remain for the tests that follow.
     */
    private static Store store;
    private static HttpServer repository;
    private static Server server;
    /**
     * The Jetty port. Browser.open, Browser.upload and the raw socket in
     * organizationComesFromTheHostHeader all build their addresses from it.
     */
    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        store = new Store();
        // Both readers come from the classpath package of RepositoryStandIn through resource(),
        // and try-with-resources closes them once the store has read them. Users are read before
        // objects.
        try (Reader users = resource("users.txt"); Reader objects = resource("store.txt")) {
            store.readUsers(users);
            store.readObjects(objects);
        }
        RepositoryStandIn standIn = new RepositoryStandIn(store);
        // Port 0 makes the system choose a free port on the loopback address, and the backlog is
        // 10. The port is known as soon as the server is created, which lets startWebApp write it
        // into the organization file.
        repository = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 10);
        // The root context receives every path. The call is logged before the handler runs, so a
        // request is logged even if the handler fails. Only the path is logged, not the query
        // string, which is why assertions compare strings such as "POST /v1/default/session".
        repository.createContext("/", exchange -> {
            remoteCalls.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            standIn.handle(exchange);
        });
        // The repository server starts before Jetty, so any request the web application makes
        // while it starts up already has a server to answer it.
        repository.start();

        // System properties are JVM-wide, so this property and configuration.path reach the web
        // application, which runs in the same JVM. Both are set before server.start().
        System.setProperty("customers.url", "jdbc:postgresql://127.0.0.1:5432/customers_test");
        server = startWebApp(repository);
        // Jetty's Server(InetSocketAddress) constructor installs a single ServerConnector, so the
        // first connector can be cast and asked for its bound port.
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /** Starts the war in Jetty on a free port, its organization file pointing at the repository stand-in. */
    static Server startWebApp(HttpServer repository) throws Exception {
        // A fresh temporary directory on each run keeps the rewritten file apart from the
        // checked-in organizations/ROOT.xml, which is resolved against the working directory.
        Path organizations = Files.createTempDirectory("organizations");
        String organizationFile = new String(Files.readAllBytes(Paths.get("organizations", "ROOT.xml")), StandardCharsets.UTF_8);
        Files.write(organizations.resolve("ROOT.xml"), organizationFile.replace("http://127.0.0.1:8086",
                "http://127.0.0.1:" + repository.getAddress().getPort()).getBytes(StandardCharsets.UTF_8));
        System.setProperty("configuration.path", organizations.toString());

        int port;
        // Binding port 0 and closing the socket right away, through try-with-resources, yields a
        // port number that Jetty can then bind itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // target/classes as WEB-INF/classes, whose annotated classes JSF is handed at startup
        Path classes = Files.createTempDirectory("webapp");
        Files.createDirectories(classes.resolve("WEB-INF"));
        // The link target is made absolute so the link resolves from the temporary directory.
        // Changes in target/classes are therefore seen without copying anything.
        Files.createSymbolicLink(classes.resolve("WEB-INF/classes"), Paths.get("target/classes").toAbsolutePath());
        WebAppContext webapp = new WebAppContext();
        webapp.setContextPath("/");
        // A ResourceCollection looks each path up in its resources in order. Files come from
        // src/main/webapp first, and WEB-INF/classes is found through the temporary directory.
        webapp.setBaseResource(new ResourceCollection(Resource.newResource("src/main/webapp"), Resource.newResource(classes.toString())));
        // Jetty refuses to serve resources reached through an alias such as a symbolic link unless
        // an alias check allows it. Without this checker, WEB-INF/classes would not be served
        // through the link.
        webapp.addAliasCheck(new AllowSymLinkAliasChecker());
        EnvConfiguration env = new EnvConfiguration();
        env.setJettyEnvXml(Paths.get("src/jetty/jetty-env.xml").toUri().toURL());
        // This list replaces Jetty's default configurations. EnvConfiguration applies
        // jetty-env.xml before PlusConfiguration, and AnnotationConfiguration scans the classes
        // for their annotations.
        webapp.setConfigurations(new Configuration[] {new WebInfConfiguration(), new WebXmlConfiguration(), env, new PlusConfiguration(),
                new AnnotationConfiguration()});
        Server server = new Server(new InetSocketAddress("127.0.0.1", port));
        server.setHandler(webapp);
        // start() returns once the web application has been deployed, so the first test can send
        // requests immediately.
        server.start();
        return server;
    }

    @AfterClass
    public static void stop() throws Exception {
        // Jetty is stopped first, so the web application shuts down while the repository server is
        // still running. A delay of 0 stops that server without waiting for open exchanges.
        server.stop();
        repository.stop(0);
    }

    @Test
    public void loginAnswersEverySessionCode() throws Exception {
        // Each failed login uses a new Browser, so no session carries over. The "<" after the
        // first message checks that the message ends there, which the longer one-attempt message
        // does not.
        assertTrue(logIn(new Browser("localhost"), "designer", "wrong")[2].contains("The user name or password is not correct.<"));
        assertTrue(logIn(new Browser("localhost"), "oneshot", "wrong")[2].contains("One attempt is left before the account is locked."));
        assertTrue(logIn(new Browser("localhost"), "locked", "locked1")[2].contains("The account is locked."));
        assertTrue(logIn(new Browser("localhost"), "nolicence", "nolic1")[2].contains("There is no licence for this user."));
        // An unknown jsessionid path parameter still yields a usable login page that contains the
        // login button.
        assertTrue(new Browser("localhost").send("GET", "/login.jsf;jsessionid=x", null)[2].contains("loginForm:loginButton"));

        Browser browser = new Browser("localhost");
        String[] loggedIn = logIn(browser, "designer", "design1");
        // A successful login answers with a redirect, which the Browser does not follow, so the
        // status and Location can be checked.
        assertEquals("302", loggedIn[0]);
        assertTrue(loggedIn[1], loggedIn[1].endsWith("/faces/dashboard.jsf"));
        String dashboard = browser.send("GET", "/faces/dashboard.jsf", null)[2];
        assertTrue(dashboard.contains("Logged in as designer") && dashboard.contains("tile-changeSets"));
        // Without the contract manager headers, the dashboard has no import tile. Compare
        // autologon, where the contract manager's user gets that tile.
        assertFalse(dashboard.contains("tile-importProjects"));
        // contains is used here because remoteCalls is not cleared first, so these calls may also
        // have been logged by an earlier test's login.
        assertTrue(remoteCalls.contains("PUT /v1/localhost/sessiondata") && remoteCalls.contains("PUT /v1/localhost/instanceconfig"));
    }

    @Test
    public void autologonTestsAndLogsInTheContractManagersUser() throws Exception {
        // Each row gives a user name, the expected status and the expected X-Autologon-FailReason
        // header. For cmuser, the header is null, meaning it is absent.
        String[][] verdicts = {{"cmuser", "200", null}, {"nobody", "403", "usernotfound"}, {"locked", "403", "lockedout"}, {"nolicence", "403", "nolicense"}};
        for (String[] verdict : verdicts) {
            // The test query parameter asks only for a verdict. Both the source header and the
            // autologon key are sent, so the outcome depends on the user alone.
            HttpURLConnection test = new Browser("localhost").open("POST", "/autologon?test", "username=" + verdict[0], "X-ITP-Source", "cm", "X-ITP-Autologon-Key", AUTOLOGON_KEY);
            // The user name is the assertion message, so a failure shows which row did not match.
            assertEquals(verdict[0], verdict[1], String.valueOf(test.getResponseCode()));
            assertEquals(verdict[0], verdict[2], test.getHeaderField("X-Autologon-FailReason"));
        }
        // Without the source and key headers, the request is refused even though cmuser passes
        // above. With the source header but no key, the next request is refused as well.
        assertEquals("403", new Browser("localhost").send("POST", "/autologon?test", "username=cmuser")[0]);
        assertEquals("403", new Browser("localhost").send("POST", "/autologon", "username=cmuser", "X-ITP-Source", "cm")[0]);

        Browser contractManager = new Browser("localhost");
        // With every header present and no test parameter, the user is logged in and a remote
        // session is created.
        String[] loggedIn = contractManager.send("POST", "/autologon", "username=cmuser", "X-ITP-Source", "cm", "X-ITP-Autologon-Key", AUTOLOGON_KEY, "X-ITP-ContractType-Version", "V1");
        assertEquals("302", loggedIn[0]);
        // Unlike the login form's absolute Location, checked with endsWith, this redirect is
        // compared exactly, as the relative "faces/dashboard.jsf".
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
        // The log is cleared after the dashboard has loaded, so only the calls made by the logout
        // post are left to compare.
        remoteCalls.clear();
        // The button is sent as the parameter "form:logout" (its colon URL-encoded as %3A) with an
        // empty value. The view state is taken from the dashboard just fetched.
        String[] loggedOut = browser.send("POST", "/faces/dashboard.jsf", "form=form&form%3Alogout=&javax.faces.ViewState=" + viewState(dashboard));
        assertEquals("302", loggedOut[0]);
        assertTrue(loggedOut[1], loggedOut[1].endsWith("/login.jsf"));
        // An exact list comparison, so logout makes precisely one repository call.
        assertEquals(Collections.singletonList("DELETE /v1/localhost/session"), remoteCalls);
        // After logout the session no longer authorizes the dashboard, and the request is
        // redirected to the login page.
        assertTrue(browser.send("GET", "/faces/dashboard.jsf", null)[1].endsWith("login.jsf"));
    }

    @Test
    public void organizationComesFromTheHostHeader() throws Exception {
        remoteCalls.clear();
        logIn(new Browser("127.0.0.1"), "author", "wrong");
        assertEquals(Collections.singletonList("POST /v1/default/session"), remoteCalls);
        // A raw socket is used because HttpURLConnection builds the Host header from the URL,
        // which would have to resolve. HTTP/1.0 without keep-alive makes the server close the
        // connection, so readAllBytes ends.
        try (Socket socket = new Socket("127.0.0.1", port)) {
            socket.getOutputStream().write("GET /login.jsf HTTP/1.0\r\nHost: other.example\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            String answer = new String(socket.getInputStream().readAllBytes(), StandardCharsets.US_ASCII);
            // The server answers with an HTTP/1.1 status line. A Host it does not know is
            // redirected to noOrganization.html on that same host.
            assertTrue(answer, answer.startsWith("HTTP/1.1 302") && answer.contains("Location: http://other.example/noOrganization.html"));
        }
    }

    @Test
    public void testDialogDownloadsTheBatchResultAndOpensInteractiveTestsOnItpi() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        View dialog = new View(browser, "/faces/testDialog/testDialog.jsf?objectType=documenttemplate&id=dt2&name=Letter");
        // Field names and values alternate, and View.ajax URL-encodes each value.
        String[] choices = {"form:status_input", "in development", "form:testdataId_input", "td1", "form:testMode_input", "Detect"};
        // The OK button executes the whole form. Its partial response triggers the download
        // script, and the following non-Ajax submit fetches the generated document.
        assertTrue(dialog.ajax("form:ok", "@form", choices).contains("startDownload()"));
        String result = dialog.submit("form:download");
        assertTrue(result, result.contains("<p>Dear Ann Smith,</p><p>We have received your claim C-1001 of 1200 euro.</p>"));

        dialog = new View(browser, "/faces/testDialog/testDialog.jsf?objectType=documenttemplate&id=dt3&name=Interview");
        // For the second template, the response opens a window instead of downloading. The regular
        // expression escapes the parentheses and "?", and captures the session code from the query
        // string.
        String session = find(dialog.ajax("form:ok", "@form", choices), "window.open\\('../../ITPi/index.html\\?s=(\\w+)&locale=");
        ByteArrayOutputStream form = new ByteArrayOutputStream();
        // ItpServerStandIn is started on port 0, and the value it returns, as text, goes to the
        // JSON API client with 127.0.0.1. Start writes the form for the captured session into the
        // byte stream.
        new ITPiJsonApi("127.0.0.1", String.valueOf(ItpServerStandIn.start(0, "itpserver")), "test").Start(session, form, 1000);
        assertTrue(form.toString(), form.toString().contains("\"contextid\":\"Claim interview code\"") && form.toString().contains("Ann Smith"));
    }

    @Test
    public void testDataIsUploadedRenamedDownloadedAndDeleted() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        View manager = new View(browser, "/faces/dataBackboneEditor/testDataManager.jsf?id=db1");
        // The handler accepts only xml files. A refusal is reported in the JSON body, while a
        // success has an empty result.
        assertTrue(browser.upload("TestDataManager", "notes.txt", "plain").contains("\"error\":\"Only files of these types can be uploaded: xml\""));
        assertTrue(browser.upload("TestDataManager", "bob.xml", "<Data><Customer><Name>Bob</Name></Customer></Data>").contains("\"result\":\"\""));
        // An empty testdataid asks for a new entry, and the captured id is the one the server
        // assigned to the uploaded file.
        String id = find(manager.ajax("form:editTestData", "@this", "testdataid", "", "testdataname", "Bob"), "\"testdataid\":\"(\\w+)\"");
        // A new View re-reads the page so that the list includes the new entry. The old View's
        // page still holds the list from before.
        manager = new View(browser, "/faces/dataBackboneEditor/testDataManager.jsf?id=db1");
        assertTrue(manager.page.contains("{\"name\":\"Bob\",\"id\":\"" + id + "\"}"));
        assertTrue(manager.ajax("form:editTestData", "@this", "testdataid", id, "testdataname", "Robert").contains("\"testdataname\":\"Robert\""));
        // Opening the dialog with the id selects the entry the download button then serves. After
        // renaming, the download still returns the file as uploaded, because only the name
        // changed.
        manager.ajax("form:openDialog", "@this", "id", id);
        assertEquals("<Data><Customer><Name>Bob</Name></Customer></Data>", manager.submit("form:download"));
        manager.ajax("form:deleteTestData", "@this", "testdataid", id);
        // A fresh page is needed again to see the list after the deletion.
        assertFalse(new View(browser, "/faces/dataBackboneEditor/testDataManager.jsf?id=db1").page.contains("Robert"));
    }

    @Test
    public void letterbooksAreImportedFromTheirXmlOnly() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        View window = new View(browser, "/faces/fileUploadWindow/fileUploadWindow.jsf?objectId=p2&objectType=predefinedletterbookfolder");
        // The file must be XML with a modellist. A refusal leaves the last result empty, as
        // loadLastResult then shows.
        assertTrue(browser.upload("FileUploadWindow", "invoice.xml", "<invoice/>").contains("\"error\":\"The file is not a letterbook: its XML has no modellist.\""));
        assertTrue(window.ajax("form:loadLastResult", "@this").contains("{\"lastResult\":\"\"}"));
        // The letterbook is named after the file without its .xml extension, so "Claims
        // letters.xml" is stored as "Claims letters", as the lookup below expects.
        assertTrue(browser.upload("FileUploadWindow", "Claims letters.xml", "<modellist version=\"1\"><items label=\"\"/></modellist>").contains("\"result\":\"\""));
        assertTrue(window.ajax("form:loadLastResult", "@this").contains("{\"lastResult\":\"OK\"}"));
        Store.StoredObject letterbook = store.where("letterbook", "Project", "p2", "Name", "Claims letters").get(0);
        // Store content values are Base64 text, so they are decoded before the XML is checked.
        assertTrue(new String(Base64.getDecoder().decode(store.revision(letterbook, null, null).content.get("Content")), StandardCharsets.UTF_8).startsWith("<modellist"));
        // A later refused upload clears the "OK" recorded by the accepted upload, so the last
        // result always reflects the most recent upload.
        assertTrue(browser.upload("FileUploadWindow", "memo.xml", "<memo/>").contains("\"error\":\"The file is not a letterbook: its XML has no modellist.\""));
        assertTrue(window.ajax("form:loadLastResult", "@this").contains("{\"lastResult\":\"\"}"));
    }

    @Test
    public void nestedEmptyLetterbookIsKeptWhenTheLetterbookIsSaved() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        // The upload window's page is opened first, as the pages do before uploading. Its view is
        // not needed afterwards.
        new View(browser, "/faces/fileUploadWindow/fileUploadWindow.jsf?objectId=p2&objectType=predefinedletterbookfolder");
        browser.upload("FileUploadWindow", "Policy letters.xml", "<modellist version=\"1\"><items ref=\"\" label=\"\"><items ref=\"\" label=\"Renewals\" model=\"letterbook/Renewals\"/></items></modellist>");
        String id = store.where("letterbook", "Project", "p2", "Name", "Policy letters").get(0).id;
        View editor = new View(browser, "/faces/letterbookEditor/letterbookEditor.jsf?letterbookId=" + id + "&readOnly=false");
        // The editor's own JSON is taken from its textarea and posted back unchanged, with &quot;
        // turned back into quotes. Saving therefore re-serializes the letterbook exactly as
        // loaded.
        editor.ajax("form:ok", "@form", "form:letterbookAsJson", find(editor.page, "id=\"form:letterbookAsJson\"[^>]*>\\s*([^<]*)</textarea>").replace("&quot;", "\""));
        String xml = newestContent("letterbook", id, "Content");
        // The inner item, whose ref is empty, is still in the saved XML after the save.
        assertTrue(xml, xml.contains("<items ref=\"\" label=\"Renewals\" model=\"letterbook/Renewals\"/>"));
    }

    @Test
    public void projectsAreExportedWithAndWithoutContentAndImportedFromAnExportOnly() throws Exception {
        Browser browser = new Browser("localhost");
        // The contract manager headers on the login allow import and export, which the pages below
        // use.
        logIn(browser, "designer", "design1", CONTRACT_MANAGER_HEADERS);
        View export = new View(browser, "/faces/importExportProject/exportProject.jsf");
        // Selecting Claims re-renders form:current, whose span shows the selected project before
        // the download.
        assertTrue(export.ajax("form:exportSelected", "@this", "projectName", "Claims", "javax.faces.partial.render", "form:current").contains(">Claims</span>"));
        String claims = export.submit("form:download");
        // A full export begins with its header line and the project record, and carries content
        // entries named "content.Content=".
        assertTrue(claims, claims.startsWith("ITP repository export 1\nproject\tp1\t") && claims.contains("\tcontent.Content="));
        View diagnostics = new View(browser, "/faces/importExportProject/exportForDiagnostics.jsf");
        diagnostics.ajax("form:exportDiagnosticInfo", "@this", "projectName", "Claims");
        String diagnosticInfo = diagnostics.submit("form:download");
        // The diagnostic export has its own header line and no "content." entries.
        assertTrue(diagnosticInfo.startsWith("ITP repository export 1 diagnostic\n") && !diagnosticInfo.contains("content."));

        View importer = new View(browser, "/faces/importExportProject/importProject.jsf");
        // A file that is not an export gets a null result, while an accepted export gets an empty
        // one.
        assertTrue(browser.upload("ImportProject", "other.mdk", "PK no export").contains("\"result\":null"));
        assertTrue(browser.upload("ImportProject", "Claims.mdk", claims).contains("\"result\":\"\""));
        // In "new" mode the project name must not be taken yet. A free name, such as "Claims 2",
        // starts the import.
        assertTrue(importer.ajax("form:startProjectImport", "@this", "projectName", "Claims", "importMode", "new").contains("A project named Claims already exists."));
        assertTrue(importer.ajax("form:startProjectImport", "@this", "projectName", "Claims 2", "importMode", "new").contains("\"importStarted\":\"true\""));
        Store.StoredObject imported = store.where("project", "Name", "Claims 2").get(0);
        // The imported project has as many text blocks as the exported p1, and user 1001 gets
        // exactly one authorization on it.
        assertEquals(store.where("textblock", "Project", "p1").size(), store.where("textblock", "Project", imported.id).size());
        assertEquals(1, store.where("authorization", "User", "1001", "Object", "project/" + imported.id).size());
        // Content entries hold Base64 text, so the data backbone's version is changed by replacing
        // its encoded prefix with that of a different version before the re-upload.
        assertTrue(browser.upload("ImportProject", "Claims.mdk", claims.replace(base64("<dbb version=\"1.0\""), base64("<dbb version=\"9.0\""))).contains("\"result\":\"\""));
        importer.ajax("form:startProjectImport", "@this", "projectName", "Claims 3", "importMode", "new");
        Store.StoredObject backbone = store.where("databackbone", "Project", store.where("project", "Name", "Claims 3").get(0).id).get(0);
        String[] dbb = browser.send("GET", "/faces/dataBackboneEditor/dataBackboneEditor.jsf?id=" + backbone.id + "&name=Claims", null);
        // The editor opens with status 200 and reports the data version it does not support,
        // instead of failing.
        assertTrue(dbb[2], dbb[0].equals("200") && dbb[2].contains("The content has data version 9.0, which this editor does not support."));
    }

    @Test
    public void projectListingIsDownloaded() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1", CONTRACT_MANAGER_HEADERS);
        View listing = new View(browser, "/faces/importExportProject/projectListing.jsf");
        // The project is chosen by name through a remote command. The download then answers the
        // listing XML of that project.
        listing.ajax("form:setSelectedProjectFromClient", "@this", "projectName", "Claims");
        String xml = listing.submit("form:download");
        assertTrue(xml, xml.contains("<projectlisting project=\"Claims\"") && xml.contains("name=\"Acknowledgement letter\"") && xml.contains("statuses=\"concept,accepted,published\""));
    }

    @Test
    public void dataBackboneStructureShowsTheFieldsOfItsFieldSets() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        // The editor page embeds the structure as JSON. The field set's entry carries its alias,
        // and the alias maps to that field set's fields.
        String page = browser.send("GET", "/faces/dataBackboneEditor/dataBackboneEditor.jsf?id=db1&name=Claims", null)[2];
        assertTrue(page, page.contains("{\"type\":\"fieldset\",\"name\":\"Customer\",\"alias\":\"Person\"}")
                && page.contains("\"Person\":{\"name\":\"Person\",\"fields\":[\"Name\",\"City\"]}"));
    }

    @Test
    public void masterTemplateCodeCompilesWithTheErrorsOfItsCodeInItsErrorDocument() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        View main = new View(browser, "/faces/index.jsf");
        // Class id 500 with project p1 and object mt3 selects the master template in the object
        // browser. The rendered details show its name.
        String selected = main.select("500", "p1", "mt3");
        assertTrue(selected, selected.contains(">Reminder code</span></h2>"));
        main.ajax("form:compile", "@this");
        // Compiling records errors on the object. Viewing the error document only answers a script
        // call that opens a client window, so the document itself is fetched from /objectContent.
        String opened = main.ajax("form:viewErrorDocument", "@this");
        assertTrue(opened, opened.contains("openActiveXWndWithWarningIfNeeded('masterTemplateErrorDocument', {"));
        // /objectContent answers Base64, which is decoded to read the error lines.
        String errors = new String(Base64.getDecoder().decode(browser.send("GET", "/objectContent?type=masterTemplateErrorDocument&objectId=mt3", null)[2]), StandardCharsets.UTF_8);
        assertTrue(errors, errors.contains("line 3: unknown statement 'WRITE \"Your claim @(Claim/Number) is still open.\"'"));
        main.select("500", "p1", "mt2");
        main.ajax("form:compile", "@this");
        // mt2 compiles without errors, so its newest revision is marked valid with an empty error
        // document.
        Store.StoredObject compiled = store.revision(store.get("mastertemplatecode", "mt2"), null, null);
        assertEquals("true", compiled.get("IsValid"));
        assertEquals("", compiled.get("ErrorDocument"));
    }

    @Test
    public void documentTemplatesAreMadeFromAQuickAndAStaticDocumentOnce() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        View main = new View(browser, "/faces/index.jsf");
        // Class ids 10400 and 10600 select the quick document and the static document, from which
        // templates of the same names are made.
        main.select("10400", "p1", "qd1");
        String created = main.ajax("form:createDocumentTemplate", "@this");
        assertTrue(created, created.contains("Document template Welcome note has been created."));
        main.select("10600", "p1", "sd1");
        assertTrue(main.ajax("form:createDocumentTemplate", "@this").contains("Document template Claim form has been created."));
        // A second creation from the same static document is refused, because the name is already
        // taken in the project.
        assertTrue(main.ajax("form:createDocumentTemplate", "@this").contains("The project already has a document template named Claim form."));
        Store.StoredObject template = store.where("documenttemplate", "Project", "p1", "Name", "Claim form").get(0);
        // The new template refers to its source as "type/id".
        assertEquals("staticdocument/sd1", store.revision(template, null, null).get("MasterTemplateCode"));
    }

    @Test
    public void dataBackboneIsSynchronizedToAnotherProjectWithItsTextBlocks() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        View main = new View(browser, "/faces/index.jsf");
        main.select("8400", "p1", "db1");
        // The dialog is rendered into the partial response, and the Policies project row is found
        // in it.
        String dialog = main.ajax("form:synchronize", "@this", "javax.faces.partial.render", "form:syncDataBackbone");
        assertTrue(dialog, dialog.contains(">Policies</span>"));
        String policies = row(dialog, "Policies");
        // A tree selection event records the target row before syncOk posts its options along with
        // the same selection.
        main.ajax("form:syncTargets", "@this", "form:syncTargets_selection", policies, "form:syncTargets_instantSelection", policies, "javax.faces.behavior.event", "select");
        assertTrue(main.ajax("form:syncOk", "form:syncDataBackbone", "form:syncTargets_selection", policies, "form:synchronizeTextBlocks_input", "on",
                "form:excludeExistingDocumentTemplates_input", "on", "form:targetStatus_input", "accepted").contains("The data backbone has been synchronized."));
        Store.StoredObject backbone = store.where("databackbone", "Project", "p2").get(0);
        // Afterwards p2's data backbone has the same newest content as db1. The copied Salutation
        // text block has the requested status and sits in p2's text block folder.
        assertEquals(store.revision(store.get("databackbone", "db1"), null, null).content, store.revision(backbone, null, null).content);
        Store.StoredObject salutation = store.where("textblock", "Project", "p2", "Name", "Salutation").get(0);
        assertTrue(Store.hasStatus(store.revision(salutation, null, null), "accepted"));
        assertEquals("textblockfolder/p2-textblockfolder", salutation.get("Parent"));
    }

    @Test
    public void referenceProjectIsExportedAndImportedAgain() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1", CONTRACT_MANAGER_HEADERS);
        View main = new View(browser, "/faces/index.jsf");
        // The contract manager headers name "Reference" as the reference project, whose tree row
        // is selected before the export and import commands.
        String row = main.row("Reference");
        main.ajax("form:navigationTree", "@this", "form:navigationTree_selection", row, "form:navigationTree_instantSelection", row, "javax.faces.behavior.event", "select");
        main.ajax("form:exportReferenceProject", "@this");
        // The stored name is changed directly between the export and the import. Finding only the
        // exported name afterwards shows that the import restored what had been exported.
        store.get("textblock", "tb6").attributes.put("Name", "Changed disclaimer");
        main.ajax("form:importReferenceProject", "@this");
        Store.StoredObject reference = store.where("project", "Name", "Reference").get(0);
        assertEquals(1, store.where("textblock", "Project", reference.id, "Name", "Disclaimer").size());
        assertTrue(store.where("textblock", "Project", reference.id, "Name", "Changed disclaimer").isEmpty());
    }

    @Test
    public void textBlockPreviewsStayInTheirFolder() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        assertTrue(browser.send("GET", "/mvc/textblock/tb1/preview/", null)[2].contains("<p>Dear Sir or Madam,</p>"));
        // A text block with a file gets a link relative to its preview folder, and that path
        // serves the file's content.
        assertTrue(browser.send("GET", "/mvc/textblock/tb4/preview/", null)[2].contains("<a href=\"content/textblock.docx\">"));
        assertEquals("Signature: Dana Designer, claims department", browser.send("GET", "/mvc/textblock/tb4/preview/content/textblock.docx", null)[2]);
        // A path with a drive prefix answers 404, and an encoded "../" that leaves the folder does
        // not answer 200.
        assertEquals("404", browser.send("GET", "/mvc/textblock/tb4/preview/c:/textblock.docx", null)[0]);
        assertFalse(browser.send("GET", "/mvc/textblock/tb4/preview/..%2F..%2Fpreview.html", null)[0].equals("200"));
    }

    @Test
    public void textEditorsSaveTheirTextAndRefuseAStaleGeneration() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        String editor = "/faces/textBlockXmlEditor/textBlockXmlEditor.jsf?id=etb1&readOnly=false";
        // Both views load the page before any save, so both hold the same generation of the text
        // block.
        View first = new View(browser, editor);
        View second = new View(browser, editor);
        // The current text is shown HTML-escaped in the textarea.
        assertTrue(first.page.contains("&lt;p&gt;Hello &lt;field name=\"Customer.Name\"/&gt;&lt;/p&gt;</textarea>"));
        assertTrue(first.ajax("form:ok", "@this form:xml", "form:xml", "<p>Good day <field name=\"Customer.Name\"/></p>").contains("\"saved\":true"));
        assertEquals("<p>Good day <field name=\"Customer.Name\"/></p>", newestContent("textblock", "etb1", "Content"));
        // After the first view saved, the second view's generation is stale, so its save is
        // refused.
        assertTrue(second.ajax("form:ok", "@this form:xml", "form:xml", "<p>Hi</p>").contains("The content was changed in the meantime"));
        // The format functions come back as a JSON string inside the JSON response, hence the
        // escaped backslashes and quotes.
        assertTrue(first.ajax("form:loadAvailableFormatFunctions", "@this").contains("{\\\"name\\\":\\\"Amount\\\",\\\"type\\\":\\\"format\\\""));

        View library = new View(browser, "/faces/libraryEditor/libraryEditor.jsf?id=elib1&readOnly=false");
        library.ajax("form:ok", "@this form:text", "form:text", "FORMAT Amount(value)\nEND\nstray\nFORMAT Amount(value)\n");
        assertEquals("false", store.revision(store.get("library", "elib1"), null, null).get("IsValid"));
        // The read-only page lists the errors one per line, joined by CRLF.
        String errors = new View(browser, "/faces/libraryEditor/libraryEditor.jsf?id=elib1&readOnly=true").page;
        assertTrue(errors, errors.contains("line 3: \"stray\" stands outside a declaration.\r\nline 4: Amount is declared twice.\r\nline 5: Amount is not closed by END."));
    }

    @Test
    public void envelopeIsSavedAsItsXmlAndReadBackOrRefusedForAnUnknownDataVersion() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        String editor = "/faces/envelopeEditor/documentPackTemplateEditor.jsf?documentPackTemplateId=eenv1&documentPackTemplateName=Customer%20pack";
        // One slot has a nested OR group around an AND group with a negated expression. Its first
        // channel is named "print", and its second channel has no name.
        String slot = "{\"type\":\"documenttemplate\",\"name\":\"Terms\",\"conditional\":true,\"condition\":{\"type\":\"group\",\"matchType\":\"OR\",\"expressions\":["
                + "{\"type\":\"group\",\"matchType\":\"AND\",\"expressions\":[{\"type\":\"expression\",\"negate\":true,\"value\":\"Claim.Closed\"}]}]},"
                + "\"channels\":[{\"name\":\"print\",\"content\":{\"type\":\"nodocument\",\"name\":\"\"}},{\"content\":{\"type\":\"documenttemplate\",\"name\":\"Claim acknowledgement\"}}]}";
        // The cover letter is the same slot with its name changed to "Cover". The editor's field
        // is both executed and posted, so the JSON reaches the save.
        new View(browser, editor + "&readOnly=false").ajax("form:ok", "@this form:documentPackTemplateAsJSON", "form:documentPackTemplateAsJSON",
                "{\"precursor\":{\"name\":\"Prepare\"},\"coverLetter\":" + slot.replace("Terms", "Cover") + ",\"slots\":[" + slot + "]}");
        String xml = newestContent("envelope", "eenv1", "Content");
        // The stored XML carries version 3, the precursor, the nested groups as elements and the
        // channel entries. It also holds a separate JSON block of channel names.
        assertTrue(xml, xml.contains("<pdtemplate name=\"Customer pack\" version=\"3\"><precursor name=\"Prepare\"/>")
                && xml.contains("<group matchtype=\"AND\"><expression negate=\"true\" value=\"Claim.Closed\"/></group></group></condition>"
                + "<channelentry name=\"print\"><channelcontent type=\"nodocument\" name=\"\"/></channelentry>")
                && xml.contains("\"print\":{\"id\":\"print\"") && xml.contains("</channelnamesjson>"));
        // The read-only page is unescaped to compare its JSON. Each slot is written back with its
        // channels first.
        String readBack = new View(browser, editor + "&readOnly=true").page.replace("&quot;", "\"");
        assertTrue(readBack, readBack.contains("\"slots\":[{\"channels\":[{\"name\":\"print\",\"content\":{\"type\":\"nodocument\",\"name\":\"\"}}")
                && readBack.contains("\"expressions\":[{\"type\":\"expression\",\"negate\":true,\"value\":\"Claim.Closed\"}]"));

        String archived = new View(browser, "/faces/envelopeEditor/documentPackTemplateEditor.jsf?documentPackTemplateId=eenv2&readOnly=true").page;
        // Content with data version 9 is refused by the editor, and no JSON is put on the page.
        assertTrue(archived.contains("The content has data version 9, which this editor does not support.") && !archived.contains("documentPackTemplateAsJSON"));

        // The slot's channel is renamed to "telex" while the cover letter keeps "print". No
        // precursor is sent this time.
        new View(browser, editor + "&readOnly=false").ajax("form:ok", "@this form:documentPackTemplateAsJSON", "form:documentPackTemplateAsJSON",
                "{\"coverLetter\":" + slot.replace("Terms", "Cover") + ",\"slots\":[" + slot.replace("print", "telex") + "]}");
        String[] telex = browser.send("GET", editor + "&readOnly=true", null);
        // The page still opens, with status 200, and lists the channels missing from the
        // configuration. Its "&" is escaped as &amp;.
        assertTrue(telex[2], telex[0].equals("200") && telex[2].contains("The envelope uses channels that are no longer in the B&amp;OM configuration:"));
    }

    @Test
    public void fieldSetAndMetadataEditorsSaveTheirJson() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        View fieldSet = new View(browser, "/faces/fieldSetEditor/fieldSetEditor.jsf?id=efs1&name=Customer&readOnly=false");
        // The field "temp1" has no stored id yet. "ef1" already has one.
        fieldSet.ajax("form:ok", "@this form:fieldSetAsJSON", "form:fieldSetAsJSON",
                "{\"decimalSeparator\":\".\",\"fields\":[{\"id\":\"ef1\",\"name\":\"Name\"},{\"id\":\"temp1\",\"name\":\"Amount\",\"format\":2}]}");
        // On save, the temporary id is replaced by a numeric one, which the read-only view then
        // shows for Amount.
        String id = find(newestContent("fieldset", "efs1", "Fields"), "<Id>(\\w+)</Id><Name>Amount</Name>");
        assertTrue(id, id.matches("\\d+") && new View(browser, "/faces/fieldSetEditor/fieldSetEditor.jsf?id=efs1&readOnly=true").page.contains("\"id\":\"" + id + "\",\"name\":\"Amount\""));

        View metadata = new View(browser, "/faces/metadataEditor/metadataEditor.jsf?metadataId=emd1&metadataName=Region&readOnly=false");
        assertTrue(metadata.page.contains("{\"id\":\"n\",\"value\":\"North\"}"));
        metadata.ajax("form:ok", "@this form:attributesAsJSON", "form:attributesAsJSON",
                "{\"attribute\":{\"id\":\"region\",\"maxOccurs\":\"2\",\"values\":[{\"id\":\"w\",\"value\":\"West\"}]}}");
        String definition = newestContent("metadata", "emd1", "Content");
        assertTrue(definition, definition.contains("maxOccurs=\"2\"") && definition.contains("<values><value id=\"w\">West</value></values>"));
        // A new View is opened so that the malformed post uses a current view state.
        String malformed = new View(browser, "/faces/metadataEditor/metadataEditor.jsf?metadataId=emd1&metadataName=Region&readOnly=false")
                .ajax("form:ok", "@this form:attributesAsJSON", "form:attributesAsJSON", "{\"attribute\":");
        // Incomplete JSON produces the application's general error message in the partial
        // response, not a failed HTTP request.
        assertTrue(malformed, malformed.contains("An unexpected error occurred."));
    }

    @Test
    public void documentTemplateIsCreatedOnItsMasterTemplatesParameters() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        View editor = new View(browser, "/faces/documentTemplateEditor/documentTemplateEditor.jsf?name=Reminder&projectId=p1&readOnly=false");
        // Choosing type 1 and mt1 answers the master template's parameters, with their
        // descriptions, as an escaped JSON string.
        assertTrue(editor.ajax("form:setBasedOn", "@this", "type", "1", "id", "mt1").contains("{\\\"name\\\":\\\"Opening\\\",\\\"description\\\":\\\"Text block that opens the letter\\\""));
        // Only names and values are posted, and Tone is left empty.
        editor.ajax("form:ok", "@form", "form:description", "Second notice", "form:templateType_input", "1",
                "form:parametersAsJSON", "[{\"name\":\"Opening\",\"value\":\"etb1\"},{\"name\":\"Tone\",\"value\":\"\"}]");
        Store.StoredObject template = store.where("documenttemplate", "Project", "p1", "Name", "Reminder").get(0);
        Store.StoredObject revision = store.revision(template, null, null);
        assertEquals("mastertemplatecode/mt1", revision.get("MasterTemplateCode"));
        // The stored parameter has the type textblock even though the posted JSON carries no type,
        // so the type comes from the master template's parameter.
        assertTrue(revision.get("Parameters").contains("<Parameter><Name>Opening</Name><Type>textblock</Type><Value>etb1</Value></Parameter></Parameters>"));
        View edited = new View(browser, "/faces/documentTemplateEditor/documentTemplateEditor.jsf?id=" + template.id + "&name=Reminder&readOnly=true");
        // The read-only view shows the saved description and the typed parameter.
        assertTrue(edited.page.contains("value=\"Second notice\"") && edited.page.contains("{\"name\":\"Opening\",\"type\":\"textblock\",\"value\":\"etb1\""));
    }

    @Test
    public void xbapEditorsLoadAndSaveThroughTheirRemoteCommands() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        View form = new View(browser, "/faces/formEditorXBAP/formEditor.jsf?id=efm1&readOnly=false");
        // The editors send and receive their XML as Base64.
        String base64 = Base64.getEncoder().encodeToString("<form name=\"Claim form\"/>".getBytes(StandardCharsets.UTF_8));
        assertTrue(form.ajax("form:saveContent", "@this", "xml", base64).contains("\"savedSuccessfully\":\"true\""));
        assertEquals("<form name=\"Claim form\"/>", newestContent("form", "efm1", "Content"));
        // The text block list comes Base64-encoded in the "xml" field of the partial response. The
        // regular expression takes the text up to the closing quote, which Base64 never contains.
        String textBlocks = new String(Base64.getDecoder().decode(find(form.ajax("form:loadTextBlocksXml", "@this"), "\"xml\":\"([^\"]+)\"")), StandardCharsets.UTF_8);
        assertTrue(textBlocks, textBlocks.contains("<textblock id=\"etb1\" name=\"Greeting\" folder=\"Editor samples\"/>"));

        View wizard = new View(browser, "/faces/contentWizardEditorXBAP/contentWizardEditor.jsf?id=ecw1&readOnly=false");
        assertTrue(wizard.ajax("form:saveContent", "@this", "xml", base64).contains("\"savedSuccessfully\":\"true\""));
        assertEquals("<form name=\"Claim form\"/>", newestContent("contentwizard", "ecw1", "Content"));
        String fields = new String(Base64.getDecoder().decode(find(wizard.ajax("form:loadFieldsXml", "@this"), "\"xml\":\"([^\"]+)\"")), StandardCharsets.UTF_8);
        assertTrue(fields, fields.contains("<fieldset name=\"Customer\"><object name=\"Name\"/>"));
    }

    @Test
    public void wordContentIsReadAndSavedByGenerationAsTheActiveXClientDoes() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        browser.send("GET", "/faces/index.jsf", null);
        // Locking mt1 for the designer returns the revision whose id and generation the
        // client-style requests below use.
        Store.StoredObject revision = store.lock(store.get("mastertemplatecode", "mt1"), "designer");
        String url = "/objectContent?type=mastertemplatecode&objectId=mt1&revisionId=" + revision.id;
        // The content endpoint answers Base64, which is decoded here.
        assertEquals("claim letter document", new String(Base64.getDecoder().decode(browser.send("GET", url, null)[2]), StandardCharsets.UTF_8));
        String word = Base64.getEncoder().encodeToString("edited in Word".getBytes(StandardCharsets.UTF_8));
        String generation = String.valueOf(revision.generation);
        // An upload with the current generation is saved, and the answer gives the next generation
        // with the file name as key. For example, generation 4 answers generationId "5".
        assertEquals("{\"generationId\":\"" + (revision.generation + 1) + "\",\"key\":\"Claim letter.docx\"}", browser.upload(url + "&generationId=" + generation, "Claim letter.docx", word));
        assertEquals("edited in Word", newestContent("mastertemplatecode", "mt1", "Content"));
        // Sending the same generation again is refused, because the save above moved the
        // generation on.
        assertTrue(browser.upload(url + "&generationId=" + generation, "Claim letter.docx", word).contains("{\"error\":\"The content was changed in the meantime"));
        // Read again after the save. The test expects this to be the current generation, so the
        // next answer carries saved + 1.
        int saved = revision.generation;
        // The text appended after the file opens a second part under the same boundary. Its first
        // file is saved, and its second, sent with the now stale generation, gets an error object
        // directly after the first answer.
        String twoFiles = browser.upload(url + "&generationId=" + saved, "Claim letter.docx", word
                + "\r\n--part\r\nContent-Disposition: form-data; name=\"file\"; filename=\"Claim letter 2.docx\"\r\n\r\n" + word);
        assertTrue(twoFiles, twoFiles.startsWith("{\"generationId\":\"" + (saved + 1) + "\",\"key\":\"Claim letter.docx\"}{\"error\":"));
    }

    @Test
    public void staticDocumentGetsTheUploadedFile() throws Exception {
        Browser browser = new Browser("localhost");
        logIn(browser, "designer", "design1");
        View editor = new View(browser, "/faces/staticDocumentEditor/staticDocumentEditor.jsf?staticDocumentId=esd1&staticDocumentName=Terms&readOnly=false");
        // The handler accepts only pdf files. The accepted file is kept until OK saves it as the
        // newest content.
        assertTrue(browser.upload("StaticDocumentEditor", "terms.docx", "Word").contains("\"error\":\"Only files of these types can be uploaded: pdf\""));
        assertTrue(browser.upload("StaticDocumentEditor", "terms.pdf", "%PDF-1.4 new terms").contains("\"result\":\"\""));
        editor.ajax("form:ok", "@this");
        assertEquals("%PDF-1.4 new terms", newestContent("staticdocument", "esd1", "Content"));
    }

    /** An element of the newest content of an object of the store, decoded as UTF-8 text. */
    private static String newestContent(String type, String id, String element) {
        // The store's revision call with two nulls is how this file reads an object's newest
        // revision. Its element is Base64 text.
        return new String(Base64.getDecoder().decode(store.revision(store.get(type, id), null, null).content.get(element)), StandardCharsets.UTF_8);
    }

    /** Logs in through the login page, the user name and password Base64-encoded as the page sends them. */
    private static String[] logIn(Browser browser, String user, String password, String... headers) throws Exception {
        // The GET supplies the view state the POST must return and lets the Browser pick up the
        // session cookie. Extra headers go on the POST only.
        String page = browser.send("GET", "/login.jsf", null)[2];
        return browser.send("POST", "/login.jsf", "loginForm=loginForm&loginForm%3Ausername=" + base64(user) + "&loginForm%3Apassword=" + base64(password)
                + "&loginForm%3AloginButton=&javax.faces.ViewState=" + viewState(page), headers);
    }

    private static String base64(String text) throws Exception {
        // The login page sends Base64, and Base64 may contain '+', '/' and '=', so the result is
        // URL-encoded for the form body. For example, "ab" becomes "YWI=" and then "YWI%3D".
        return URLEncoder.encode(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)), "UTF-8");
    }

    private static String viewState(String page) throws Exception {
        // The attributes must appear in this order, name, id, value, or no match is found and the
        // test fails, with the page as the message.
        Matcher matcher = Pattern.compile("name=\"javax.faces.ViewState\" id=\"[^\"]*\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(page, matcher.find());
        // The view state is URL-encoded because it is posted inside a form-encoded body.
        return URLEncoder.encode(matcher.group(1), "UTF-8");
    }

    /** The row key of the tree's project node of the name in the page. */
    private static String row(String page, String name) {
        // The tempered group (?:(?!</li>).)* keeps the match from crossing a closing </li>, so the
        // captured row key is that of the node whose own span holds the name. The name is used as
        // regular-expression text and must be on the same line, since "." does not match newlines.
        return find(page, "data-rowkey=\"(\\w+)\" data-nodetype=\"project\"[^>]*>(?:(?!</li>).)*>" + name + "</span>");
    }

    private static String find(String text, String pattern) {
        Matcher matcher = Pattern.compile(pattern).matcher(text);
        // Only the first match counts. A missing match fails the test, with the whole text as the
        // message.
        assertTrue(text, matcher.find());
        return matcher.group(1);
    }

    /** A designer's page opened in a browser, posted to with its view state as its forms and remote commands do. */
    private static class View {

        private final Browser browser;
        private final String path;
        /**
         * Fetched once. Every post from this View reuses its view state, so a page whose list must
         * be re-read needs a new View.
         */
        private final String page;

        View(Browser browser, String url) throws Exception {
            this.browser = browser;
            // Posts go to the page's path without its query string, because the view state
            // identifies the view.
            this.path = url.split("\\?")[0];
            this.page = browser.send("GET", url, null)[2];
        }

        /** The partial response of an Ajax request from the component (a button or remote command) with the request parameters. */
        String ajax(String source, String execute, String... parameters) throws Exception {
            // "@this" is replaced by the source id and "@form" by "form". For example, source
            // "form:ok" with "@this form:xml" executes "form:ok form:xml". The source is also sent
            // as its own parameter, as a clicked button is.
            StringBuilder form = new StringBuilder("javax.faces.partial.ajax=true&javax.faces.source=" + source + "&javax.faces.partial.execute="
                    + execute.replace("@this", source).replace("@form", "form") + "&" + source + "=" + source);
            // Parameters are name and value pairs, so an odd count fails on the missing value.
            // Only the values are URL-encoded.
            for (int i = 0; i < parameters.length; i += 2) {
                form.append('&').append(parameters[i]).append('=').append(URLEncoder.encode(parameters[i + 1], "UTF-8"));
            }
            // The Faces-Request header marks the post as a partial Ajax request, whose answer is a
            // partial response, not a page.
            return browser.send("POST", path, form + "&form=form&javax.faces.ViewState=" + viewState(page), "Faces-Request", "partial/ajax")[2];
        }

        /**
         * Selects the object of the project (the tree's row of the project, opened first) in the object browser, as its page does
         * for a class id (the folder), a path and an id.
         */
        String select(String classId, String project, String objectId) throws Exception {
            // The project's node is expanded first, and its row is found from the store's name for
            // the project. The answer is not used.
            ajax("form:navigationTree", "@this", "form:navigationTree_expandNode", row(store.get("project", project).get("Name")), "javax.faces.behavior.event", "expand");
            // The source id of the page's selectNodeByClassPathAndId remote command is read from
            // its script. The command is then called with the object, class, project and an empty
            // path, and re-renders the node details.
            return ajax(find(page, "selectNodeByClassPathAndId = function\\(\\) \\{PrimeFaces.ab\\(\\{s:\"([^\"]+)\""), "@this", "objectId", objectId, "classId", classId,
                    "path", "", "project", project, "javax.faces.partial.render", "form:nodeDetails");
        }

        /** The object tree's row of the project. */
        String row(String project) {
            return DesignerTest.row(page, project);
        }

        /** The body answering the form submitted by the button. */
        String submit(String button) throws Exception {
            // A plain, non-Ajax post of the form with the button's parameter, which answers
            // whatever body the button produces, such as a download.
            return browser.send("POST", path, "form=form&" + button + "=&javax.faces.ViewState=" + viewState(page))[2];
        }
    }

    private static Reader resource(String name) {
        // If the resource is not found, getResourceAsStream returns null and the InputStreamReader
        // constructor throws a NullPointerException.
        return new InputStreamReader(RepositoryStandIn.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    /** A client of the web application at one host name, keeping its session cookie. */
    private static class Browser {

        /**
         * Used in each URL, so it also becomes the Host header the application reads the
         * organization from.
         */
        private final String host;
        /**
         * Only the "JSESSIONID=value" part of the last session cookie is kept. It is null until
         * the server first sets one.
         */
        private String cookie;

        Browser(String host) {
            this.host = host;
        }

        HttpURLConnection open(String method, String path, String form, String... headers) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + ":" + port + path).openConnection();
            // Redirects are not followed, so callers see 302 responses and their Location.
            connection.setInstanceFollowRedirects(false);
            connection.setRequestMethod(method);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            // Headers alternate name and value and are set after the cookie. A "Cookie" header
            // given here would replace the stored one.
            for (int i = 0; i < headers.length; i += 2) {
                connection.setRequestProperty(headers[i], headers[i + 1]);
            }
            // A form body makes the request carry url-encoded data. Without a body, only the
            // method and headers are sent.
            if (form != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Reading a header sends the request and receives the response, so the connection
            // returned below already holds it. getHeaderField gives the last Set-Cookie when there
            // are several.
            String setCookie = connection.getHeaderField("Set-Cookie");
            if (setCookie != null && setCookie.startsWith("JSESSIONID=")) {
                cookie = setCookie.split(";")[0];
            }
            return connection;
        }

        /** Posts the file to FileUploadServlet for the upload handler, as the pages do (or to the path); answers the servlet's JSON. */
        String upload(String handler, String name, String content) throws Exception {
            // A handler starting with "/" is taken as the path itself, as the content endpoint
            // with its query is. Any other value names the handler of /fileUpload.
            HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + ":" + port
                    + (handler.startsWith("/") ? handler : "/fileUpload?fileUploadHandler=" + handler)).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Cookie", cookie);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=part");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // The content is written raw between the part header and the closing boundary, so
                // a caller can embed further parts, as the generation test does.
                out.write(("--part\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\nContent-Type: application/octet-stream\r\n\r\n"
                        + content + "\r\n--part--\r\n").getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws for error statuses, so only successful answers are returned.
            // Refusals come back as JSON in a successful answer.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        }

        /** Answers the status, the Location and the body. */
        String[] send(String method, String path, String form, String... headers) throws Exception {
            HttpURLConnection connection = open(method, path, form, headers);
            int status = connection.getResponseCode();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getErrorStream is used for statuses of 400 and above and may return null when there
            // is no body. That case leaves the body empty.
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    in.transferTo(body);
                }
            }
            // Location is null when the response has none. The body is decoded as UTF-8.
            return new String[] {String.valueOf(status), connection.getHeaderField("Location"), body.toString("UTF-8")};
        }
    }
}
