/*
 * Starts an ITP server on a free port and Jetty with ITPiServlet under /ITPi/, then drives the
 * ITPi routes over HTTP as a browser client would. Each test first opens a session by running a
 * Job against that server directly. It then calls routes such as Start, RunFromContext, the
 * document and envelope routes, FileUpload, DownloadDocument and DownloadJavascript with that
 * session id. jetty, itpPort and base are set once in start and shared by all tests, and the
 * 1000-byte upload limit set there is what the upload and form checks expect.
 */
package com.meltevia.itpi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belribex.itpols.api.Job;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.meltevia.itpi.itpserver.ITPiExchanger;
import com.meltevia.itpi.itpserver.ITPiReceiver;
import com.meltevia.itpi.itpserver.ITPiSender;
import com.meltevia.itpi.itpserver.ITPiServerCallData;
import com.meltevia.itpi.model.ContextInfo;
import com.meltevia.itpi.model.Document;
import com.meltevia.itpi.model.Documents;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.itpserver.ItpServerStandIn;

/**
 * The ITPi routes through ITPiServlet in Jetty, against the ITP/OLS stand-in.
 */
public class ITPiServletTest {

	private static final ObjectMapper JSON = new ObjectMapper();
	/**
	 * One client for every request, pinned to HTTP/1.1; Java's client otherwise defaults to HTTP/2
	 * and tries an upgrade on plain http.
	 */
	private static final HttpClient HTTP = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
	private static Server jetty;
	/**
	 * Port of the ITP server, given both to the servlet's init parameters and to the Job in
	 * openSession.
	 */
	private static int itpPort;
	/**
	 * Ends in /ITPi/, so get, post and upload append just the route name and its query string.
	 */
	private static String base;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the server bind any free port; the port it returns is the one everything
		// else connects to.
		itpPort = ItpServerStandIn.start(0, "itpi");
		// Also port 0; the real port can only be read after jetty.start().
		jetty = new Server(0);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
		// A relative path, so it resolves against the working directory and the tests expect to
		// run from inside a module next to 001_com.
		context.setResourceBase("../001_com/src/main/webapp");
		// Every path below /ITPi/ reaches the one servlet, which hands it to ITPi.HandleRequest.
		ServletHolder itpi = context.addServlet(ITPiServlet.class, "/ITPi/*");
		itpi.setInitParameter("itpserverhost", "127.0.0.1");
		itpi.setInitParameter("itpserverport", String.valueOf(itpPort));
		// Checked back as maxUploadFileSize in the first test and as the error limit in the upload
		// test.
		itpi.setInitParameter("uploadfilesizemax", "1000");
		jetty.setHandler(context);
		jetty.start();
		base = "http://127.0.0.1:" + jetty.getURI().getPort() + "/ITPi/";
	}

	@AfterClass
	public static void stop() throws Exception {
		jetty.stop();
	}

	@Test
	public void startAsksTheDataAndTheSubmittedFormMakesTheResult() throws Exception {
		String session = openSession("<customer><name>Smith</name><city>Paris</city></customer>");

		// Start takes the session as parameter s and answers the first form together with its
		// context.
		JsonNode form = JSON.readTree(get("Start?s=" + session).body());
		assertEquals(session, form.at("/context/sessionid").asText());
		assertEquals("form", form.at("/context/itemtype").asText());
		assertEquals(1000, form.get("maxUploadFileSize").asInt());
		// Compares serialized JSON text, so the key order ref then value is part of the
		// expectation.
		assertEquals("{\"ref\":\"name\",\"value\":\"Smith\"}", form.at("/form/elements/0/data").toString());
		assertEquals("Paris", form.at("/form/dbb/__children/0/city").asText());

		// the client sends the form back with its answers
		((ObjectNode) form.at("/form/elements/0/data")).put("value", "Jones \"Jr\"");
		((ObjectNode) form.at("/form/info")).put("submission", "suspend");
		// The same context and edited form are posted twice: submission suspend answers status
		// suspended, then finish completes the run.
		JsonNode suspended = JSON.readTree(post("RunFromContext", "{\"context\":" + form.get("context") + ",\"formdata\":{\"form\":" + form.get("form") + "}}"));
		assertEquals("suspended", suspended.get("status").asText());
		((ObjectNode) form.at("/form/info")).put("submission", "finish");
		JsonNode completed = JSON.readTree(post("RunFromContext", "{\"context\":" + form.get("context") + ",\"formdata\":{\"form\":" + form.get("form") + "}}"));
		assertEquals("completed", completed.get("status").asText());
		// The first result entry has id result, which the download below uses as docid.
		assertEquals("result", completed.at("/data/0/id").asText());

		// The bare download flag asks for an attachment; the quotes in the submitted value survive
		// JSON escaping and appear literally in the HTML.
		HttpResponse<String> result = get("DownloadDocument?sessionid=" + session + "&docid=result&format=html&download");
		assertEquals("text/html", result.headers().firstValue("Content-Type").get());
		assertEquals("attachment; filename=download.html", result.headers().firstValue("Content-Disposition").get());
		assertTrue(result.body(), result.body().contains("<p>name: Jones \"Jr\"</p>"));
	}

	@Test
	public void documentsAndEnvelopeOfASession() throws Exception {
		String session = openSession("<letter/>");
		// Document content travels as base64 text inside the JSON body.
		String offer = Base64.getEncoder().encodeToString("<html>Offer</html>".getBytes(StandardCharsets.UTF_8));
		String context = "{\"sessionid\":\"" + session + "\",\"contexttype\":\"template\",\"contextid\":\"letter\",\"itemtype\":\"document\",\"itemid\":\"offer\"}";

		// post has already required status 200; these routes answer with an empty body.
		assertEquals("", post("PutDocuments", "{\"context\":" + context + ",\"documents\":[{\"id\":\"offer\",\"format\":\"html\",\"base64data\":\"" + offer + "\"}]}"));
		JsonNode documents = JSON.readTree(post("GetDocuments", "{\"context\":" + context + ",\"documents\":[{\"id\":\"offer\",\"format\":\"html\"}]}"));
		assertEquals("html", documents.at("/documents/0/format").asText());
		assertEquals(offer, documents.at("/documents/0/base64data").asText());

		// Traced: "template" becomes "envelope" as contexttype and "document" becomes "envelope"
		// as itemtype, while contextid letter and itemid offer stay.
		String envelope = context.replace("\"template\"", "\"envelope\"").replace("\"document\"", "\"envelope\"");
		assertEquals("", post("SubmitEnvelope", "{\"context\":" + envelope + ",\"data\":[{\"type\":\"document\",\"id\":\"cover\"}]}"));
		assertEquals("", post("PutInEnvelope", "{\"context\":" + context + ",\"data\":{\"templateresultname\":\"offer\"}}"));

		// the client holds no envelope here: the letterbook is made from the session's
		JsonNode letterbook = JSON.readTree(post("RunFromContext", "{\"context\":" + envelope.replace("\"itemtype\":\"envelope\"", "\"itemtype\":\"letterbook\"") + "}"));
		assertEquals("letterbook", letterbook.get("type").asText());
		// Order follows the calls: the template letter first, then cover from SubmitEnvelope, then
		// offer with its format from PutInEnvelope.
		assertEquals("[{\"type\":\"template\",\"name\":\"letter\"},{\"type\":\"document\",\"id\":\"cover\"},{\"type\":\"document\",\"format\":\"html\",\"id\":\"offer\"}]",
				letterbook.get("data").toString());
	}

	@Test
	public void fileUploadKeepsTheFileUpToTheLimit() throws Exception {
		String session = openSession("<letter/>");
		// A 15-character PDF body, well below the 1000-byte limit.
		String pdf = "%PDF-1.4\n%%EOF\n";

		JsonNode uploaded = JSON.readTree(upload(session, pdf));
		assertEquals("ok", uploaded.get("status").asText());
		assertEquals("scan.pdf", uploaded.get("name").asText());
		// Fetched by the id the upload answered, without the download flag.
		HttpResponse<String> download = get("DownloadDocument?sessionid=" + session + "&docid=" + uploaded.get("id").asText() + "&format=pdf");
		assertEquals("application/pdf", download.headers().firstValue("Content-Type").get());
		assertEquals(pdf, download.body());

		// Worked number: 15 + 1000 = 1015 file bytes exceed the limit of 1000, so the upload is
		// refused and the error names the limit.
		assertEquals("{\"status\":\"error\",\"errortype\":\"filesize\",\"maxfilesize\":1000}", upload(session, pdf + "x".repeat(1000)));
	}

	@Test
	public void errorsJavascriptAndVersion() throws Exception {
		// An unknown session is reported in the JSON body with code ITPi610 and ITP/Server's own
		// message.
		JsonNode refused = JSON.readTree(get("Start?s=nosuchsession").body());
		assertEquals("ITPi610", refused.at("/error/code").asText());
		assertEquals("An error occurred on ITP/Server. Error message: 'Unknown session 'nosuchsession''", refused.at("/error/reason").asText());
		assertEquals("ITPi900", JSON.readTree(get("modelbegin.jsp?sessionid=not-valid").body()).at("/error/code").asText());
		assertEquals(404, get("Nothing").statusCode());
		// A missing document in a real session fails with status 500 rather than a JSON error.
		assertEquals(500, get("DownloadDocument?sessionid=" + openSession("<letter/>") + "&docid=missing&format=pdf").statusCode());

		HttpResponse<String> script = get("DownloadJavascript?name=itpi.js");
		assertEquals("application/javascript", script.headers().firstValue("Content-Type").get());
		assertTrue(script.body().contains("function itpiStart("));
		// A name beginning with .. is refused with 401; an unknown script name gets 404.
		assertEquals(401, get("DownloadJavascript?name=..itpi.js").statusCode());
		assertEquals(404, get("DownloadJavascript?name=missing.js").statusCode());

		// Version is digits and dots with an optional -SNAPSHOT; Build is exactly 12 digits.
		assertTrue(ITPi.GetVersion().Version.matches("[0-9.]+(-SNAPSHOT)?"));
		assertTrue(ITPi.GetVersion().Build.matches("[0-9]{12}"));
	}

	/** Runs the model on the data, as the contract manager does, which opens an ITPi session. */
	private static String openSession(String data) throws Exception {
		// The model input is a single xml document under the key xml-input, holding the given data
		// as UTF-8.
		Documents input = new Documents(new ContextInfo());
		input.AddDocument("xml-input", new Document("xml-input", "", "", "xml", new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8)), ""));
		// One call object is shared by sender, receiver and exchanger, so the session id the
		// server sets ends up readable here.
		ITPiServerCallData call = new ITPiServerCallData(input);
		Job job = new Job("127.0.0.1", String.valueOf(itpPort));
		job.addParameter("letter");
		job.setAdvancedCapabilities(new ITPiSender(call), new ITPiReceiver(call), new ITPiExchanger(call));
		// The job's last error becomes the failure message if the submit does not succeed.
		assertTrue(job.getLastError(), job.submit("RunModel", true));
		return call.GetData("sessionID");
	}

	private static HttpResponse<String> get(String path) throws Exception {
		// The status is not checked here, so the error tests can assert on it.
		return HTTP.send(HttpRequest.newBuilder(URI.create(base + path)).build(), HttpResponse.BodyHandlers.ofString());
	}

	private static String post(String path, String json) throws Exception {
		HttpResponse<String> response = HTTP.send(HttpRequest.newBuilder(URI.create(base + path))
				.POST(HttpRequest.BodyPublishers.ofString(json)).build(), HttpResponse.BodyHandlers.ofString());
		// Every post must answer 200; on failure the body is shown as the message.
		assertEquals(response.body(), 200, response.statusCode());
		return response.body();
	}

	private static String upload(String session, String file) throws Exception {
		// Hand-built multipart body with boundary b; the filename scan.pdf is what the upload
		// answers as name, and the body is returned whatever the status.
		String body = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"scan.pdf\"\r\n\r\n" + file + "\r\n--b--\r\n";
		return HTTP.send(HttpRequest.newBuilder(URI.create(base + "FileUpload?sessionid=" + session)).header("Content-Type", "multipart/form-data; boundary=b")
				.POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()).body();
	}
}
