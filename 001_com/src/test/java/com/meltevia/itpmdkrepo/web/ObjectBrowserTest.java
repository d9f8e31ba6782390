/*
 * Drives the designer's main page end to end over real HTTP: a loopback HttpServer plays the
 * repository REST service, a Jetty server runs the web app against it, and each test logs in
 * through a Page and sends the same JSF ajax posts and full submits as the page's script and
 * buttons. The server pair is started once per class, but the Store and its RepositoryStandIn are
 * rebuilt before every test. The handler reads the static standIn on each request, so every test
 * sees its own freshly seeded data. Assertions either inspect the HTML/JSON answered to a request
 * or read the Store directly to check what the web app wrote through the REST calls.
 */
package com.meltevia.itpmdkrepo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.repository.RepositoryStandIn;
import stubs.repository.Store;
import stubs.repository.Store.StoredObject;

/**
 * The object browser of the designer's main page (faces/index.xhtml), used as the page's script
 * does: JSF ajax requests naming the component they come from, against the repository REST
 * stand-in, whose store then shows the result.
 */
public class ObjectBrowserTest {

    /**
     * The view both the ajax posts and the full submits go to; the login page is posted
     * separately.
     */
    private static final String PAGE = "/faces/index.jsf";
    /**
     * Render list sent with every ajax request, so each answer carries the node details and
     * dialogs that the assertions search.
     */
    private static final String DETAILS = "form:nodeDetails form:dialogs";

    /**
     * Replaced in seed before each test; the tests query it directly to see what the web app
     * stored.
     */
    private static Store store;
    private static RepositoryStandIn standIn;
    /**
     * Loopback server that forwards every exchange to the current standIn.
     */
    private static HttpServer repository;
    private static Server server;
    /**
     * Local port of the Jetty connector, read once the web app has started; Page builds every URL
     * from it.
     */
    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        repository = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 10);
        repository.createContext("/", exchange -> standIn.handle(exchange));
        repository.start();
        // The web app is pointed at this repository server; the first connector's local port is
        // the only port the tests use.
        server = DesignerTest.startWebApp(repository);
        port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    /** Each test starts from the seeded store. */
    @Before
    public void seed() throws Exception {
        // A new Store per test, so objects created, renamed or deleted by one test do not leak
        // into the next.
        store = new Store();
        // Both resources are loaded relative to RepositoryStandIn's package, and the
        // try-with-resources closes them even when parsing fails.
        try (Reader users = resource("users.txt"); Reader objects = resource("store.txt")) {
            store.readUsers(users);
            store.readObjects(objects);
        }
        // Built after the store is filled, so the handler answers from the seeded data from the
        // first request on.
        standIn = new RepositoryStandIn(store);
    }

    @AfterClass
    public static void stop() throws Exception {
        // The web app is stopped before the repository it calls; stop(0) closes the HttpServer
        // without waiting for running exchanges.
        server.stop();
        repository.stop(0);
    }

    @Test
    public void browsesTheTreeFiltersTextBlocksAndHidesWhatIsNotInTheChangeSet() throws Exception {
        Page page = new Page("designer", "design1");
        // Row key "0" is the first project; its details are answered HTML-escaped, which is why
        // the JSON keys appear as &quot;.
        String project = page.select("0");
        assertTrue(project, project.contains(">Claims</span>") && project.contains("&quot;cleanup&quot;:true"));
        // tf3 is the Greetings folder under Letters; its listing shows tb1 (Salutation) and offers
        // the Text block new action with id 158.
        String greetings = page.jump("tf3", "5300", "Letters");
        assertTrue(greetings, greetings.contains("Salutation</a>") && greetings.contains("{&quot;id&quot;:&quot;158&quot;,&quot;name&quot;:&quot;Text block&quot;}"));
        String salutation = page.jump("tb1", "5300", "Letters/Greetings");
        assertTrue(salutation, salutation.contains("accepted, published") && salutation.contains("Autumn release") && salutation.contains("&quot;view&quot;:true"));
        // Path "" means the object sits directly in the predefined folder of class 12100.
        assertTrue(page.jump("eenv3", "12100", "").contains("Channels no longer in the B&amp;OM configuration: Fax"));

        // Applies the text block filter "clos": Closing under tf2 still shows while Salutation
        // under tf3 no longer does.
        page.ajax("form:applyFilter", "form:applyFilter form:textBlockFilter", "form:textBlockFilter", "clos");
        assertTrue(page.jump("tf2", "5300", "").contains("Closing</a>"));
        assertFalse(page.jump("tf3", "5300", "Letters").contains("Salutation</a>"));
        // The filter is reset to empty so it does not hide objects in the change set checks below.
        page.ajax("form:applyFilter", "form:applyFilter form:textBlockFilter", "form:textBlockFilter", "");

        // Choosing project p1 and then change set c1 makes the tree hide what is not in that
        // change set; in this seed that hides Closing but keeps Greetings.
        page.ajax("form:project", "form:project", "javax.faces.behavior.event", "valueChange", "form:project", "p1");
        page.ajax("form:changeSet", "form:changeSet", "javax.faces.behavior.event", "valueChange", "form:changeSet", "c1");
        String hidden = page.jump("tf2", "5300", "");
        assertTrue(hidden, hidden.contains("Greetings</a>") && !hidden.contains("Closing</a>"));
        // Toggling hideObjects shows the hidden objects again, so Closing reappears under tf2.
        page.ajax("form:hideObjects", "form:hideObjects", "javax.faces.behavior.event", "valueChange");
        assertTrue(page.jump("tf2", "5300", "").contains("Closing</a>"));
    }

    @Test
    public void createsEveryKindOfObjectAndRefusesEmptyAndNonLatin1Names() throws Exception {
        Page page = new Page("designer", "design1");
        // class id of the predefined folder, new action id, type created, name input and OK button of its dialog, more input
        String[][] kinds = {{"5300", "157", "textblockfolder"}, {"5300", "158", "textblock"}, {"5300", "180", "textblock"}, {"5700", "153", "view"},
            {"5700", "161", "viewfolder"}, {"5900", "154", "form"}, {"5900", "162", "formfolder"}, {"5900", "171", "form"}, {"7700", "172", "contentwizard"},
            {"7700", "173", "contentwizardfolder"}, {"5200", "155", "fieldset"}, {"5200", "195", "fieldset"}, {"500", "114", "mastertemplatecode"},
            {"500", "117", "mastertemplatecodefolder"}, {"600", "114", "includedocument"}, {"600", "117", "includefolder"}, {"12100", "307", "envelope"},
            {"5100", "303", "letterbook"}, {"10600", "330", "staticdocument"}, {"10800", "335", "library", "newLibraryName", "newLibraryOk"},
            {"10400", "327", "quickdocument", "newQuickTemplateName", "newQuickTemplateOk"},
            {"4500", "343", "resource", "newResourceName", "newResourceOk", "form:resourceType", "Css"},
            {"8300", "324", "metadata", "newMetadataName", "newMetadataOk", "form:newMetadataId", "7"}};
        // Each kind is created under its predefined folder's root, so the jump passes an empty id
        // and path.
        for (String[] kind : kinds) {
            page.jump("", kind[0], "");
            // Example: the 7-entry resource row calls create("343", "newResourceName",
            // "newResourceOk", "New 343", "form:resourceType", "Css"), which executes the OK
            // button, the name and form:resourceType. A 5-entry row passes "x"/"" instead, which
            // adds a harmless extra pair that is not executed.
            String created = kind.length > 3 ? page.create(kind[1], kind[3], kind[4], "New " + kind[1], kind.length > 5 ? kind[5] : "x", kind.length > 5 ? kind[6] : "")
                    : page.create(kind[1], "newName", "nodeNameOk", "New " + kind[1]);
            assertFalse(created, created.contains("ui-messages-error"));
            // Exactly one object of the kind's type must exist in p1 with the given name: none
            // means the create failed, and two would mean a double create.
            assertEquals(kind[1], 1, store.where(kind[2], "Project", "p1", "Name", "New " + kind[1]).size());
        }
        // A second session with its own cookie and view state, proving the new include document is
        // visible after a fresh login and not only in the creating session.
        assertTrue(new Page("designer", "design1").jump(store.where("includedocument", "Name", "New 114").get(0).id, "600", "").contains("New 114"));
        // Action 180 creates the rich variant of a text block, while 158 creates the plain one.
        assertEquals("true", store.where("textblock", "Name", "New 180").get(0).get("IsRich"));
        assertEquals("docx", store.where("quickdocument", "Name", "New 327").get(0).get("Extension"));
        page.jump("", "10400", "");
        // The quick template dialog's type input is set to html here, where the loop above takes
        // its default docx extension.
        page.create("327", "newQuickTemplateName", "newQuickTemplateOk", "Notice", "form:quickTemplateType", "html");
        String notice = page.jump(store.where("quickdocument", "Name", "Notice").get(0).id, "10400", "");
        assertFalse(notice, notice.contains("not UTF-8"));
        // Selecting 0, then 0_3, then 0_3_0 walks the tree down to the folder each create targets.
        // The assertion below checks that both stylesheet and pagestyle land in the new brand
        // folder "New 226".
        page.select("0");
        page.select("0_3");
        page.create("226", "newName", "nodeNameOk", "New 226");
        page.select("0_3");
        page.select("0_3_0");
        for (String[] kind : new String[][] {{"231", "stylesheet"}, {"232", "pagestyle"}}) {
            page.create(kind[0], "newName", "nodeNameOk", "New " + kind[0]);
            assertEquals(1, store.where(kind[1], "Parent", "brandfolder/" + store.where("brandfolder", "Name", "New 226").get(0).id).size());
        }
        page.jump("", "11600", "");
        // Creating a document template answers with a navigation to the template editor instead of
        // staying on the page.
        assertTrue(page.create("198", "newDocumentTemplateName", "newDocumentTemplateOk", "Claim rejection").contains("documentTemplateEditor.jsf"));

        page.jump("", "500", "");
        // An empty name leaves the dialog open with an error, so the next two posts press its OK
        // button again without a new action.
        assertTrue(page.create("117", "newName", "nodeNameOk", "").contains("The name cannot be empty."));
        // Cyrillic text cannot be stored in Latin-1 and is refused. The accented Latin-1 name
        // after it is accepted and stored as given.
        assertTrue(page.ajax("form:nodeNameOk", "form:nodeNameOk form:newName", "form:newName", "Письма").contains("not Latin-1"));
        page.ajax("form:nodeNameOk", "form:nodeNameOk form:newName", "form:newName", "Lettres été");
        assertEquals(1, store.where("mastertemplatecodefolder", "Name", "Lettres été").size());
    }

    @Test
    public void renamesDeletesCopiesPastesAndDuplicates() throws Exception {
        Page page = new Page("designer", "design1");
        page.jump("tb1", "5300", "Letters/Greetings");
        page.ajax("form:rename", "form:rename");
        // Renaming tb1 also renames another object, and the answer reports this.
        assertTrue(page.ajax("form:nodeNameOk", "form:nodeNameOk form:newName", "form:newName", "Greeting").contains("is renamed too"));
        assertEquals("Greeting", store.get("textblock", "tb1").get("Name"));

        page.jump("tb2", "5300", "Letters");
        page.ajax("form:delete", "form:delete");
        page.ajax("form:messageDialogOk", "form:messageDialogOk");
        // Delete only flags the object: it stays in the store with IsDeleted "true" until a
        // cleanup removes it.
        assertEquals("true", store.get("textblock", "tb2").get("IsDeleted"));

        page.jump("tb1", "5300", "Letters/Greetings");
        page.ajax("form:copy", "form:copy");
        page.jump("tf3", "5300", "Letters");
        // tf3 already holds tb1 (now "Greeting"), so pasting the copy there gives it the name
        // "Greeting (2)".
        assertTrue(page.ajax("form:paste", "form:paste").contains("the pasted one is named"));
        page.ajax("form:messageDialogOk", "form:messageDialogOk");
        StoredObject copy = store.where("textblock", "Name", "Greeting (2)").get(0);
        // The copy is a new stored object; Parent is written as type/id.
        assertEquals("textblockfolder/tf3", copy.get("Parent"));

        page.jump(copy.id, "5300", "Letters/Greetings");
        page.ajax("form:cut", "form:cut");
        page.jump("tf2", "5300", "");
        page.ajax("form:paste", "form:paste");
        // A cut and paste moves the same stored object rather than copying it, so the copy
        // reference read earlier now shows the new parent.
        assertEquals("textblockfolder/tf2", copy.get("Parent"));
        page.jump(copy.id, "5300", "Letters");
        page.ajax("form:duplicateObject", "form:duplicateObject");
        StoredObject duplicate = store.where("textblock", "Name", "Copy of Greeting (2)").get(0);
        // A duplicate is named "Copy of " plus the source name, and its current revision starts in
        // the concept status.
        assertEquals(Store.CONCEPT, store.revision(duplicate, null, null).get("Statuses"));
    }

    @Test
    public void viewsChecksOutDownloadsAndUploadsContent() throws Exception {
        Page page = new Page("designer", "design1");
        page.jump("tb1", "5300", "Letters/Greetings");
        String view = page.ajax("form:viewObject", "form:viewObject");
        // The view answer is plain JSON for the script (quotes not HTML-escaped), naming the
        // read-only XML editor and the object as context.
        assertTrue(view, view.contains("textBlockXmlEditor.jsf") && view.contains("\"readonly\":true") && view.contains("\"context\":\"tb1\""));
        // An explicit revisionId parameter is passed through to the viewer.
        assertTrue(page.ajax("form:viewObject", "form:viewObject", "revisionId", "tb1-1").contains("\"revisionId\":\"tb1-1\""));

        page.jump("mt1", "500", "");
        // A full submit answers the file itself; lockAndDownload also checks the object out to the
        // logged-in user.
        assertEquals("claim letter document", page.submit("form:download"));
        assertEquals("claim letter document", page.submit("form:lockAndDownload"));
        StoredObject letter = store.get("mastertemplatecode", "mt1");
        assertEquals("designer", letter.get("LockedBy"));
        page.ajax("form:upload", "form:upload");
        // Only docx is accepted here, so a .doc file gets an error inside the upload handler's
        // JSON answer rather than an HTTP failure.
        assertTrue(page.upload("UploadDialog", "Claim letter.doc", "old format").contains("\"error\":\"Only files of these types can be uploaded: docx\""));
        String shortName = page.upload("UploadDialog", "ab", "short name");
        // A two-letter name without extension is refused as well; only the error's presence is
        // checked, not its text.
        assertTrue(shortName, shortName.startsWith("{\"files\":[{\"name\":\"ab\",\"error\":"));
        assertTrue(page.upload("UploadDialog", "Claim letter.docx", "claim letter, second draft").contains("\"result\":\"Claim letter.docx\""));
        // The accepted upload is only stored when the dialog's OK is pressed. That raises the
        // revision's generation to 2 and replaces its Base64 Content.
        page.ajax("form:uploadOk", "form:uploadOk");
        StoredObject revision = store.revision(letter, null, null);
        assertEquals("claim letter, second draft", new String(Base64.getDecoder().decode(revision.content.get("Content")), StandardCharsets.UTF_8));
        assertEquals(2, revision.generation);

        String history = page.ajax("form:history", "form:history");
        assertTrue(history, history.contains("in development"));
        // The first row of the history table downloads the stored revision content.
        assertEquals("claim letter document", page.submit("form:revisions:0:downloadRevision"));

        page.jump("tb4", "5300", "");
        page.submit("form:lockAndDownload");
        page.ajax("form:upload", "form:upload");
        page.upload("UploadDialog", "Signature.docx", "signed");
        page.ajax("form:uploadOk", "form:uploadOk");
        // Uploading a docx into a text block sets the revision's Extension to docx.
        assertEquals("docx", store.revision(store.get("textblock", "tb4"), null, null).content.get("Extension"));
        page.ajax("form:upload", "form:upload");
        page.upload("UploadDialog", "Signature.docx", "unsigned");
        // The "unsigned" upload is cancelled. OK on mt1's upload dialog without a new file then
        // changes nothing: content stays the second draft and generation stays 2.
        page.ajax("form:uploadCancel", "form:uploadCancel");
        page.jump("mt1", "500", "");
        page.ajax("form:upload", "form:upload");
        page.ajax("form:uploadOk", "form:uploadOk");
        revision = store.revision(letter, null, null);
        assertEquals("claim letter, second draft", new String(Base64.getDecoder().decode(revision.content.get("Content")), StandardCharsets.UTF_8));
        assertEquals(2, revision.generation);
    }

    @Test
    public void submitsAcceptsPublishesAndRejectsObjectsAndWholeProjects() throws Exception {
        Page page = new Page("designer", "design1");
        page.jump("tb4", "5300", "");
        page.submit("form:lockAndDownload");
        page.jump("tb4", "5300", "");
        // Unlocking asks for a check-in description, which is written to the current revision, and
        // leaves it in the concept status.
        page.ajax("form:unlock", "form:unlock");
        page.ajax("form:descriptionDialogOk", "form:descriptionDialogOk form:description", "form:description", "Signature of the claims manager");
        StoredObject signature = store.get("textblock", "tb4");
        // The revision object is read once and asserted on after the later accept and reject, so
        // these checks depend on the store updating that same object in place.
        StoredObject current = store.revision(signature, null, null);
        assertEquals("Signature of the claims manager", current.get("Description"));
        assertEquals(Store.CONCEPT, current.get("Statuses"));

        page.jump("tb4", "5300", "");
        page.ajax("form:accept", "form:accept");
        page.ajax("form:messageDialogOk", "form:messageDialogOk");
        assertTrue(Store.hasStatus(current, Store.ACCEPTED));
        page.jump("tb4", "5300", "");
        page.ajax("form:reject", "form:reject");
        page.ajax("form:descriptionDialogOk", "form:descriptionDialogOk form:description", "form:description", "Name the manager");
        assertEquals("Name the manager", current.get("RejectionReason"));
        // Rejecting stores the reason and replaces the accepted status rather than adding to it.
        assertTrue(Store.hasStatus(current, Store.REJECTED) && !Store.hasStatus(current, Store.ACCEPTED));

        page.select("0");
        // Accept and publish on the project node act on all its objects, and each needs the
        // message dialog's OK before anything happens.
        page.ajax("form:accept", "form:accept");
        assertTrue(page.ajax("form:messageDialogOk", "form:messageDialogOk").contains("objects of Claims accepted."));
        page.select("0");
        page.ajax("form:publish", "form:publish");
        assertTrue(page.ajax("form:messageDialogOk", "form:messageDialogOk").contains("objects of Claims published."));
        assertTrue(Store.hasStatus(store.revision(store.get("mastertemplatecode", "mt1"), null, null), Store.PUBLISHED));
    }

    @Test
    public void savesNodePropertiesAuthorizationsAndCleansUp() throws Exception {
        Page page = new Page("designer", "design1");
        // Created directly in the store, not through the page, so it exists only server-side until
        // the properties dialog reads it.
        StoredObject letters2024 = store.create("mastertemplatecodefolder", new java.util.HashMap<String, String>(), "designer");
        letters2024.attributes.put("Name", "Letters 2024");
        letters2024.attributes.put("Project", "p1");
        page.select("0");
        assertTrue(page.ajax("form:properties", "form:properties").contains("Letters 2024"));
        // folders_target moves "Letters 2024" to the picklist's target side; it must then be gone
        // from the answer, and the file format, language and version must convert without error.
        String saved = page.ajax("form:nodeConfigurationOk", "form:nodeConfigurationOk form:documentFileFormat form:instructionLanguage form:packageVersion form:folders",
                "form:documentFileFormat", "DOC", "form:instructionLanguage", "NLD", "form:packageVersion", "4.2.0", "form:folders_target", "Letters 2024");
        assertFalse(saved, saved.contains("Letters 2024") || saved.contains("conversion error"));
        // the project's own details: the client has no call that writes them
        String again = page.ajax("form:properties", "form:properties");
        // After saving, the project's own settings still show their seeded values DOCX and ENG,
        // not the DOC and NLD just sent.
        assertTrue(again, again.contains("<option value=\"DOCX\" selected=\"selected\">") && again.contains("<option value=\"ENG\" selected=\"selected\">"));
        page.ajax("form:nodeConfigurationCancel", "form:nodeConfigurationCancel");

        page.jump("tf2", "5300", "");
        page.ajax("form:configure", "form:configure");
        // applicableMetadata is sent as JSON, but the folder stores it as Base64 XML, so it is
        // decoded before the check.
        page.ajax("form:nodeConfigurationOk", "form:nodeConfigurationOk form:databackboneNode form:applicableMetadata", "form:databackboneNode",
                "Claim/Claimant", "form:applicableMetadata", "{\"version\":\"1.0\",\"attributes\":[{\"name\":\"Tone\",\"value\":[]}]}");
        StoredObject letters = store.get("textblockfolder", "tf2");
        assertEquals("Claim/Claimant", letters.get("DatabackboneNode"));
        assertTrue(new String(Base64.getDecoder().decode(letters.get("Metadata")), StandardCharsets.UTF_8).contains("<attribute name=\"Tone\"/>"));

        page.ajax("form:authorization", "form:authorization");
        // mode 0 with roles ["3"] must create exactly the authorization record of user 1002 on tf2
        // with role 3.
        page.ajax("form:storeUserRoles", "form:storeUserRoles form:paramUserRoles", "form:paramUserRoles", "{\"userid\":\"1002\",\"roles\":[\"3\"],\"mode\":0}");
        assertEquals("3", store.where("authorization", "User", "1002", "Object", "textblockfolder/tf2").get(0).get("Role"));
        page.jump("tf3", "5300", "Letters");
        page.ajax("form:configure", "form:configure");
        // Confirming tf3's configuration without new values must not give tf3 the Tone attribute
        // configured on tf2; no Metadata at all also passes.
        page.ajax("form:nodeConfigurationOk", "form:nodeConfigurationOk");
        String greetingsMetadata = store.get("textblockfolder", "tf3").get("Metadata");
        assertTrue(greetingsMetadata, greetingsMetadata == null || !new String(Base64.getDecoder().decode(greetingsMetadata), StandardCharsets.UTF_8).contains("Tone"));

        page.jump("tb2", "5300", "Letters");
        page.ajax("form:delete", "form:delete");
        page.ajax("form:messageDialogOk", "form:messageDialogOk");
        page.select("0");
        // Cleanup on the project removes flagged objects outright, so tb2, deleted above, is no
        // longer in the store.
        page.ajax("form:cleanup", "form:cleanup");
        assertTrue(page.ajax("form:messageDialogOk", "form:messageDialogOk").contains("deleted objects and old revisions of Claims removed."));
        assertEquals(null, store.get("textblock", "tb2"));
    }

    @Test
    public void managesChangeSetsAndTheirObjectsAndReportsThem() throws Exception {
        Page page = new Page("designer", "design1");
        // The full submit switches the page to change set mode, where the change set tree takes
        // type/id selections.
        page.submit("form:changeSetMode");
        page.ajax("form:selectChangeSetNode", "form:selectChangeSetNode", "type", "project", "id", "p1");
        page.ajax("form:newChangeSet", "form:newChangeSet");
        page.ajax("form:newChangeSetOk", "form:newChangeSetOk form:newChangeSetName form:newChangeSetDescription", "form:newChangeSetName", "Winter",
                "form:newChangeSetDescription", "Letters for the winter");
        StoredObject winter = store.where("changeset", "Name", "Winter").get(0);
        // A new change set starts active.
        assertEquals("true", winter.get("IsActive"));
        // The answer carries JSON inside a string, so its quotes arrive backslash-escaped.
        assertTrue(page.ajax("form:selectChangeSetNode", "form:selectChangeSetNode", "type", "changeSet", "id", winter.id).contains("open\\\":true"));
        page.submit("form:openChangeSet");

        // Objects outside the opened change set are shown again, so tb4 and tb1 can be selected
        // and added.
        page.ajax("form:hideObjects", "form:hideObjects", "javax.faces.behavior.event", "valueChange");
        page.jump("tb4", "5300", "");
        page.submit("form:lockAndDownload");
        for (String[] object : new String[][] {{"tb4", ""}, {"tb1", "Letters/Greetings"}}) {
            page.jump(object[0], "5300", object[1]);
            page.ajax("form:addToChangeSet", "form:addToChangeSet", "id", winter.id);
            // Adding sets the object's Changeset to "changeset/" plus the change set id; removing
            // clears the attribute.
            assertEquals("changeset/" + winter.id, store.get("textblock", object[0]).get("Changeset"));
        }
        page.jump("tb1", "5300", "Letters/Greetings");
        page.ajax("form:removeFromChangeSet", "form:removeFromChangeSet");
        assertEquals(null, store.get("textblock", "tb1").get("Changeset"));

        page.submit("form:changeSetMode");
        page.ajax("form:selectChangeSetNode", "form:selectChangeSetNode", "type", "changeSet", "id", winter.id);
        String report = page.ajax("form:changeSetReport", "form:changeSetReport");
        assertTrue(report, report.contains("Signature (in development)") && report.contains("Claims - Winter"));
        page.ajax("form:unlockChangeSet", "form:unlockChangeSet");
        // Only tb4 is both checked out and still in Winter, since tb1 was removed, so one object
        // is checked in; it gets the description given here.
        assertTrue(page.ajax("form:descriptionDialogOk", "form:descriptionDialogOk form:description", "form:description", "Winter is done")
                .contains("1 objects of change set Winter are checked in."));
        assertEquals("Winter is done", store.revision(store.get("textblock", "tb4"), null, null).get("Description"));
        page.ajax("form:selectChangeSetNode", "form:selectChangeSetNode", "type", "changeSet", "id", winter.id);
        page.ajax("form:deactivateChangeSet", "form:deactivateChangeSet");
        page.ajax("form:messageDialogOk", "form:messageDialogOk");
        assertEquals("false", winter.get("IsActive"));
        page.ajax("form:selectChangeSetNode", "form:selectChangeSetNode", "type", "changeSet", "id", "c1");
        // Deleting a change set only flags it, like deleting an object.
        page.ajax("form:deleteChangeSet", "form:deleteChangeSet");
        page.ajax("form:messageDialogOk", "form:messageDialogOk");
        assertEquals("true", store.get("changeset", "c1").get("IsDeleted"));
    }

    @Test
    public void searchesAndEditsTheMetadataOfARichTextBlock() throws Exception {
        Page page = new Page("designer", "design1");
        page.ajax("form:search", "form:search");
        // The search dialog is executed as a whole panel; the text "claim" must find TextBlock 1.
        assertTrue(page.ajax("form:searchOk", "form:searchPanel", "form:searchText", "claim").contains("TextBlock 1"));

        page.jump("tb4", "5300", "");
        assertTrue(page.ajax("form:viewTextBlock", "form:viewTextBlock").contains("&quot;casual&quot;:&quot;Casual&quot;"));
        // The first OK closes the metadata dialog that viewing opened. The second one, after edit,
        // stores Tone = casual in the content XML.
        page.ajax("form:rtbMetadataOk", "form:rtbMetadataOk");
        page.ajax("form:editTextBlock", "form:editTextBlock");
        page.ajax("form:rtbMetadataOk", "form:rtbMetadataOk form:rtbMetadata", "form:rtbMetadata", "[{\"name\":\"Tone\",\"values\":{\"casual\":\"Casual\"}}]");
        String content = new String(Base64.getDecoder().decode(store.revision(store.get("textblock", "tb4"), null, null).content.get("Content")), StandardCharsets.UTF_8);
        assertTrue(content, content.contains("<attribute name=\"Tone\"><value id=\"casual\">Casual</value></attribute>"));

        page.jump("", "5300", "");
        page.create("180", "newName", "nodeNameOk", "Clause");
        StoredObject clause = store.where("textblock", "Name", "Clause").get(0);
        String word = "/objectContent?type=textblock&objectId=" + clause.id;
        // A new rich text block's content is Base64 of a zip (docx), so it starts with "PK".
        // ISO-8859-1 maps each byte to one char, which keeps that check byte-exact.
        assertTrue(new String(Base64.getDecoder().decode(page.send("GET", word, null)), StandardCharsets.ISO_8859_1).startsWith("PK"));
        // A path starting with "/" goes straight to objectContent; posting with generationId 1
        // answers the next generation, 2.
        assertTrue(page.upload(word + "&revisionId=" + store.revision(clause, null, null).id + "&generationId=1", "Clause.docx",
                Base64.getEncoder().encodeToString("edited in Word".getBytes(StandardCharsets.UTF_8))).contains("\"generationId\":\"2\""));
        page.jump(clause.id, "5300", "");
        page.ajax("form:editTextBlock", "form:editTextBlock");
        page.ajax("form:rtbMetadataOk", "form:rtbMetadataOk form:rtbMetadata", "form:rtbMetadata", "[{\"name\":\"Tone\",\"values\":{\"formal\":\"Formal\"}}]");
        String clauseContent = new String(Base64.getDecoder().decode(store.revision(clause, null, null).content.get("Content")), StandardCharsets.UTF_8);
        // Setting metadata afterwards keeps the uploaded Word content in the content XML next to
        // the new Tone value.
        assertTrue(clauseContent, clauseContent.contains("<value id=\"formal\">Formal</value>") && clauseContent.contains(Base64.getEncoder().encodeToString("edited in Word".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void offersAndAllowsOnlyWhatTheUsersRolesAllow() throws Exception {
        Page author = new Page("author", "write1");
        String signature = author.jump("tb4", "5300", "");
        // The author's roles offer rename on Signature but neither delete nor accept.
        assertTrue(signature.contains("&quot;rename&quot;:true") && !signature.contains("&quot;delete&quot;") && !signature.contains("&quot;accept&quot;"));
        // The delete post is sent anyway, and the server refuses it when the dialog is confirmed,
        // so IsDeleted stays "false".
        author.ajax("form:delete", "form:delete");
        assertTrue(author.ajax("form:messageDialogOk", "form:messageDialogOk").contains("The roles of author do not allow this on Signature."));
        assertEquals("false", store.get("textblock", "tb4").get("IsDeleted"));
        String claimNumber = new Page("designer", "design1").jump("tb3", "5300", "");
        // For the designer, tb3 is labelled with [author] and offers no edit action.
        assertTrue(claimNumber.contains("Claim number [author]") && !claimNumber.contains("&quot;edit&quot;"));
    }

    /**
     * Loaded from RepositoryStandIn's package; the caller must close the reader.
     */
    private static Reader resource(String name) {
        return new InputStreamReader(RepositoryStandIn.class.getResourceAsStream(name), StandardCharsets.UTF_8);
    }

    /** The main page of a logged-in user, used through JSF requests as its script and buttons send them. */
    private static class Page {

        /**
         * The JSESSIONID pair of this Page's session. Each Page logs in separately, so sessions
         * never mix.
         */
        private String cookie;
        /**
         * Read once from the main page and sent with every post; all later requests depend on it.
         */
        private final String viewState;

        Page(String user, String password) throws Exception {
            // The GET supplies the login form's view state, which the POST must echo back.
            String login = send("GET", "/login.jsf", null);
            // Username and password are sent Base64-encoded and then URL-encoded, and the empty
            // loginButton field makes the post count as that button's submit.
            send("POST", "/login.jsf", "loginForm=loginForm&loginForm%3Ausername=" + encode(base64(user))
                    + "&loginForm%3Apassword=" + encode(base64(password)) + "&loginForm%3AloginButton=&javax.faces.ViewState=" + encode(viewState(login)));
            viewState = viewState(send("GET", PAGE, null));
            // Every Page starts with the first project selected, so node actions have a target.
            select("0");
        }

        /** Selects the tree node of the row key ("0": the first project, "0_4": its fifth folder). */
        String select(String rowKey) throws Exception {
            // Sends the row key as both the instant and the regular selection, with the JSF select
            // behaviour event.
            return ajax("form:navigationTree", "form:navigationTree", "javax.faces.behavior.event", "select", "form:navigationTree_instantSelection", rowKey,
                    "form:navigationTree_selection", rowKey);
        }

        /** Selects an object below the predefined folder of the class id by its folder path, as the page's selectNodeByClassPathAndId does. */
        String jump(String id, String classId, String path) throws Exception {
            // Always in project p1. An empty id with an empty path selects the class's predefined
            // folder itself.
            return ajax("form:selectNodeByClassPathAndId", "form:selectNodeByClassPathAndId", "objectId", id, "classId", classId, "path", path, "project", "p1");
        }

        /** Runs the new action of the id and fills its dialog's name, then OK. */
        String create(String id, String input, String ok, String name, String... more) throws Exception {
            ajax("form:newObject", "form:newObject", "id", id);
            // The extra input is only executed when its name starts with "form:". For example ok
            // "nodeNameOk", input "newName" gives "form:nodeNameOk form:newName".
            String execute = "form:" + ok + " form:" + input + (more.length > 0 && more[0].startsWith("form:") ? " " + more[0] : "");
            // more must hold either nothing or a name/value pair; without one, a dummy "x" pair is
            // added.
            return ajax("form:" + ok, execute, "form:" + input, name, more.length > 0 ? more[0] : "x", more.length > 0 ? more[1] : "");
        }

        /**
         * values are name/value pairs, so an odd count fails when the last value is read.
         */
        String ajax(String source, String execute, String... values) throws Exception {
            StringBuilder form = new StringBuilder("form=form&javax.faces.partial.ajax=true&javax.faces.source=" + encode(source)
                    + "&javax.faces.partial.execute=" + encode(execute) + "&javax.faces.partial.render=" + encode(DETAILS) + "&javax.faces.ViewState="
                    + encode(viewState));
            // JSF needs the source component's own parameter. If the caller did not pass one, the
            // source is sent with itself as value, for example form%3Arename=form%3Arename.
            boolean sourceValue = false;
            for (int i = 0; i < values.length; i += 2) {
                form.append('&').append(encode(values[i])).append('=').append(encode(values[i + 1]));
                sourceValue |= values[i].equals(source);
            }
            if (!sourceValue) {
                form.append('&').append(encode(source)).append('=').append(encode(source));
            }
            return send("POST", PAGE, form.toString());
        }

        /** A full (non-ajax) submit by the button, answering the response body (a download). */
        String submit(String button) throws Exception {
            // Only the button's name with an empty value is sent besides the form and view state,
            // so no input values are executed.
            return send("POST", PAGE, "form=form&" + encode(button) + "=&javax.faces.ViewState=" + encode(viewState));
        }

        String upload(String handler, String fileName, String content) throws Exception {
            // The fixed boundary is only safe while the file text never contains "------upload".
            String boundary = "----upload";
            String body = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName + "\"\r\n\r\n" + content + "\r\n--" + boundary + "--\r\n";
            // Given last, the multipart Content-Type replaces the form-urlencoded one that send
            // sets first.
            return send("POST", handler.startsWith("/") ? handler : "/fileUpload?fileUploadHandler=" + handler, body, "Content-Type", "multipart/form-data; boundary=" + boundary);
        }

        String send(String method, String path, String body, String... headers) throws Exception {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + port + path).openConnection();
            connection.setRequestMethod(method);
            // Redirects are not followed, so the Set-Cookie of the login answer is seen here and
            // not lost on a redirect.
            connection.setInstanceFollowRedirects(false);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            for (int i = 0; i < headers.length; i += 2) {
                connection.setRequestProperty(headers[i], headers[i + 1]);
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            String setCookie = connection.getHeaderField("Set-Cookie");
            // Only a JSESSIONID cookie replaces the stored one; its attributes after the first ';'
            // are dropped.
            if (setCookie != null && setCookie.startsWith("JSESSIONID")) {
                cookie = setCookie.split(";")[0];
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // Status 400 and above is read from the error stream, so refusals come back as text; a
            // null stream gives an empty answer.
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    in.transferTo(answer);
                }
            }
            return answer.toString("UTF-8");
        }

        private static String viewState(String page) {
            // Finds the hidden view state input by its name, id and value order; the assertion
            // fails with the whole page as message if it is missing.
            Matcher matcher = Pattern.compile("name=\"javax.faces.ViewState\" id=\"[^\"]*\" value=\"([^\"]*)\"").matcher(page);
            assertTrue(page, matcher.find());
            return matcher.group(1);
        }

        private static String base64(String text) {
            return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        }

        private static String encode(String text) throws Exception {
            // Form encoding, so a space becomes '+' as a browser's form post sends it.
            return URLEncoder.encode(text, "UTF-8");
        }
    }
}
