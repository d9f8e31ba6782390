/*
 * End-to-end tests that start the web application in embedded Jetty and drive it with raw HTTP and
 * hand-built SOAP envelopes. Replies are checked with regular expressions and the database with
 * direct JDBC queries. One shared server is started once, after the schema and seed are reloaded
 * and the Instances rows are pointed at stub servers on free ports. Tests change rows directly to
 * set up their cases. Some put shared instance rows back in finally blocks, while other changes,
 * such as new contracts, a session's validation id or the stored database version, stay for the
 * rest of the run.
 */
package com.lanbevex.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

import stubs.itpserver.ItpServerStandIn;
import stubs.itpserver.ItpServerWrappedStandIn;
import stubs.logserver.LogBackupServerStandIn;

/**
 * Runs the web application in Jetty against the database customers_test (schema and seed data of
 * src/main/sql, loaded anew) and the stand-ins of stubs/ (ITP/OLS, ITPServerWrapped, the log and
 * backup servers on port 8180), and calls it over HTTP.
 */
public class ContractManagerTest
{
	/**
	 * One database serves both the web app, through the customers.url system property, and the
	 * test's own JDBC calls.
	 */
	private static final String DATABASE = "jdbc:postgresql://127.0.0.1:5432/customers_test";
	/**
	 * Basic credentials of the partner application, sent with every partner and runtime SOAP call.
	 */
	private static final String PARTNER = "partnerapp:partnerkey";

	/**
	 * Shared by all tests. The ports are kept as strings because they are bound as SQL string
	 * parameters and written into the override descriptor.
	 */
	private static Server server;
	private static String itpServerPort;
	private static String adminPort;

	@BeforeClass
	public static void start() throws Exception
	{
		try (Connection connection = connect())
		{
			// Schema and seed go to the server as one script on one connection, so each run starts
			// from the seed data.
			connection.createStatement().execute(read("src/main/sql/schema.sql") + read("src/main/sql/seed.sql"));
		}
		// Port 0 lets each stub pick a free port, which is then written into the database.
		itpServerPort = String.valueOf(ItpServerStandIn.start(0, "itpserver"));
		adminPort = String.valueOf(ItpServerStandIn.start(0, "127.0.0.1"));
		// Every instance seeded with port '9000' is redirected to the first stub.
		update("UPDATE Instances SET Port = ? WHERE Port = '9000'", itpServerPort);
		String wrappedPort = String.valueOf(ItpServerWrappedStandIn.start(0, "itpserver"));
		// INST03 uses the wrapped stub for both its port and its web service port.
		update("UPDATE Instances SET Port = ?, ItpServerWSPort = ? WHERE ItpInstanceId = 'INST03'", wrappedPort, wrappedPort);
		// The log and backup stub listens on the fixed port 8180; the other stubs take free ports.
		LogBackupServerStandIn.start(8180);
		// Started last, once the Instances rows already point at the stubs.
		server = startWebApp();
	}

	@AfterClass
	public static void stop() throws Exception
	{
		server.stop();
	}

	@Test
	public void cacheWaitsForDatabaseVersionV6AndLoadsOnRetry() throws Exception
	{
		// A second app is started while the stored major version is V5, and its WSDL request must
		// fail until the version becomes V6.
		setDatabaseVersion("V5");
		Server refused = startWebApp();
		try
		{
			String wsdl = "/WebServices?contractTypeName=DocGen&contractTypeVersion=V1";
			assertEquals("500", call(refused, wsdl, null, null, null)[0]);
			setDatabaseVersion("V6");
			String[] answer = call(refused, wsdl, null, null, null);
			// Polls up to 50 times with a 100 ms sleep in the update clause, about 5 seconds in
			// all, which covers the 1-second retry interval set in the override descriptor.
			for (int tries = 0; tries < 50 && !answer[0].equals("200"); tries++, Thread.sleep(100))
				answer = call(refused, wsdl, null, null, null);
			assertTrue(answer[1].contains("targetNamespace=\"http://www.lanbevex.com/cloud/v1\""));
			assertTrue(answer[1].contains("AiaDocumentCreateV1Request") && answer[1].contains("AiaInteractiveStartV1Request"));
			// The V1 WSDL must list document create and interactive start but not document
			// continue.
			assertFalse(answer[1].contains("AiaDocumentContinueV1Request"));
		}
		finally
		{
			// Stopping in finally keeps a failed assertion from leaving the second server running.
			// The stored version is left at V6.
			refused.stop();
		}
	}

	@Test
	public void getContractRegistersNewCustomersOnFreeInstancesThatRegisterContractAlsoClaims() throws Exception
	{
		// The namespace and soapAction are taken from the published WSDL, so the test follows what
		// it advertises.
		String wsdl = call(server, "/PartnerAdmin", null, null, null)[1];
		String ns = find(wsdl, "targetNamespace=\"([^\"]+)\"");
		String v2 = find(wsdl, "soapAction=\"([^\"]+/getcontract/v2)\"");
		// An unknown external id registers a new customer, whose contract must land on INST12 or
		// INST13.
		String reply = getContract(ns, v2, "CCMPartnerAdminGetContractV2", "EXT9", "DocGen", "cleo@example.com")[1];
		assertTrue(reply, reply.contains("xmlns:tns=\"" + ns + "\""));
		String customer = find(reply, "<tns:customer>([^<]+)<");
		String instance = query("SELECT ItpInstanceId FROM Contracts WHERE CustomerId = ?", customer);
		assertTrue(instance, instance.equals("INST12") || instance.equals("INST13"));

		// The same external id with another address returns the same customer and the address
		// stored on the first call.
		reply = getContract(ns, v2, "CCMPartnerAdminGetContractV2", "EXT9", "DocGen", "cleo.new@example.com")[1];
		assertEquals(customer, find(reply, "<tns:customer>([^<]+)<"));
		assertTrue(reply.contains("<tns:customeremail>cleo@example.com<"));
		// The v1 call for EXT1 still answers the stored address, while the Customers row
		// afterwards holds the newly sent one.
		reply = getContract(ns, find(wsdl, "soapAction=\"([^\"]+/getcontract/v1)\""), "AiaPartnerAdminGetContractV1", "EXT1", "DocGen", "anna.new@example.com")[1];
		assertTrue(reply.contains("<tns:customer>P01C001<") && reply.contains("<tns:customeremail>anna@example.com<"));
		assertEquals("anna.new@example.com", query("SELECT Email FROM Customers WHERE CustomerId = ?", "P01C001"));

		// Claiming the remaining free instance through the Administration endpoint leaves none
		// free, so the next new customer is refused.
		String other = instance.equals("INST12") ? "INST13" : "INST12";
		assertEquals("Register contract: SUCCESS.", call(server, "/Administration/registercontract?partner=P01&customer=P01C078"
			+ "&externalcustomerid=EXT78&contracttypename=DocGen&contracttypeversion=V2&itpinstanceid=" + other, null, null, null)[1]);
		assertTrue(verifyAvailable("P01C078", "DocGen", "V2").contains("requestedversionisavailable>true<"));
		reply = getContract(ns, v2, "CCMPartnerAdminGetContractV2", "EXT10", "DocGen", "dirk@example.com")[1];
		assertTrue(reply, reply.contains("no instances are available"));
	}

	@Test
	public void getContractAnswersAgainForACustomerWhoseEmailWasLeftEmpty() throws Exception
	{
		String ns = "http://www.lanbevex.com/cloud/v2";
		String action = ns + "/ccm/partneradmin/getcontract/v2";
		// Two calls with an empty address both answer for P01C003. The first returns the stored
		// address, and the second still finds the customer.
		assertTrue(getContract(ns, action, "CCMPartnerAdminGetContractV2", "EXT3", "DocGen", "")[1].contains("<tns:customeremail>carl@example.com<"));
		String reply = getContract(ns, action, "CCMPartnerAdminGetContractV2", "EXT3", "DocGen", "")[1];
		assertTrue(reply, reply.contains("<tns:customer>P01C003<"));
	}

	@Test
	public void publishedSchemaAcceptsAPlainVersion() throws Exception
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Namespace awareness is needed for getElementsByTagNameNS to find the embedded schema
		// element.
		factory.setNamespaceAware(true);
		Document wsdl = factory.newDocumentBuilder().parse(server.getURI().resolve("/PartnerAdmin").toString());
		// The first schema element of the WSDL becomes a Schema. The test passes if an element
		// typed as version with the text V1 validates without an exception.
		SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(new DOMSource(wsdl.getElementsByTagNameNS(XMLConstants.W3C_XML_SCHEMA_NS_URI, "schema").item(0)))
			.newValidator().validate(new StreamSource(new StringReader("<v xmlns:xsi=\"" + XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI
				+ "\" xmlns:t=\"http://www.lanbevex.com/cloud/v2\" xsi:type=\"t:version\">V1</v>")));
	}

	@Test
	public void capabilitiesReportTheHighestLowerVersionInTheContract() throws Exception
	{
		// V3 is not in P01C001's contract, so the reply must name V1 as the highest version below
		// it.
		String reply = verifyAvailable("P01C001", "DocGen", "V3");
		assertTrue(reply, reply.contains("contracttypeisavailable>true<") && reply.contains("requestedversionisavailable>false<"));
		assertTrue(reply.contains("highestversionavailable>V1<"));
		// A contract type the customer lacks gives no highestversionavailable element at all.
		reply = verifyAvailable("P01C001", "Authoring", "V1");
		assertTrue(reply.contains("contracttypeisavailable>false<") && !reply.contains("highestversionavailable"));
	}

	@Test
	public void genericCallsOnV1AndV2AnswerDocumentsAndValuesFromAServerWithTheExpectedValidationId() throws Exception
	{
		// For each customer, the result decodes to the model line followed by the data, and size
		// equals the data length. For P01C002 the data has 33 characters, so size is 33.
		for (String customer : new String[] { "P01C002", "P01C003" })
		{
			String data = "<data><name>" + customer + "</name></data>";
			String reply = runtime(customer, "DocGen V2", "Aia.Document.Create", "<t:model>Letter</t:model><t:language>en</t:language><t:databackbonexml>"
				+ Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)) + "</t:databackbonexml>");
			assertEquals(reply, "Model Letter run with parameters [en]\n" + data, decode(find(reply, "<tns:result>([^<]+)<")));
			assertEquals(String.valueOf(data.length()), find(reply, "<tns:size>([^<]+)<"));
		}
		// With another validation id on INST02 and INST03 the same call answers error code 3. The
		// finally block puts 'itpserver' back for the other tests.
		update("UPDATE Instances SET ItpValidationId = 'other' WHERE ItpInstanceId IN ('INST02', 'INST03')");
		try
		{
			for (String customer : new String[] { "P01C002", "P01C003" })
				assertTrue(runtime(customer, "DocGen V2", "Aia.Document.Create", "<t:model>Letter</t:model><t:databackbonexml>eA==</t:databackbonexml>").contains("<tns:errorcode>3<"));
		}
		finally
		{
			update("UPDATE Instances SET ItpValidationId = 'itpserver' WHERE ItpInstanceId IN ('INST02', 'INST03')");
		}
	}

	@Test
	public void interactiveStartStoresTheSessionThatTheProxyAndLaterCallsRunIn() throws Exception
	{
		// Pointing INST02's interactive port at this web app makes the proxy reach the app's own
		// interactive pages.
		update("UPDATE Instances SET InteractivePort = ? WHERE ItpInstanceId = 'INST02'", String.valueOf(server.getURI().getPort()));
		String reply = runtime("P01C002", "DocGen V2", "Aia.Interactive.Start", "<t:model>Form</t:model>");
		String session = find(reply, "<tns:ccmsessionid>([^<]+)<");
		// The URL must carry the returned session id. The session row's first dispatch URL must be
		// index.html with a 32-hex-digit token.
		String url = find(reply, "<tns:url>(Interactive/[0-9]+/ITPCloudStart\\?ccmsessionid=" + session + ")<");
		assertTrue(query("SELECT DispatchFirstUrl FROM Sessions WHERE SessionId = ?", session).matches("index\\.html\\?s=[0-9a-f]{32}"));

		// Continuing in the session as the same customer runs with no parameters, while another
		// customer's contract is refused.
		reply = runtime("P01C002", "DocGen V2", "Aia.Document.Continue", "<t:ccmsessionid>" + session + "</t:ccmsessionid><t:model>Next</t:model>");
		assertEquals("Model Next run with parameters []\n", decode(find(reply, "<tns:result>([^<]+)<")));
		reply = runtime("P01C003", "DocGen V2", "Aia.Document.Continue", "<t:ccmsessionid>" + session + "</t:ccmsessionid><t:model>Next</t:model>");
		assertTrue(reply, reply.contains("The session identifier does not match the contract."));

		// The proxy opens the session's client page of ITPi of this web application, whose calls relative to the page
		// (here Start) go to ITPi, which must answer with the session's validation id.
		assertTrue(startInteractive(url, "index.html")[1].contains("<script src=\"DownloadJavascript?name=itpi.js\">"));
		String[] page = startInteractive(url, "Start");
		assertTrue(page[1], page[0].equals("200") && page[1].startsWith("{\"type\":\"form\""));
		// Headers must include nosniff and a Content-Security-Policy and must not pass on the
		// validation id header.
		assertTrue(page[2], page[2].contains("X-Content-Type-Options=[nosniff]") && page[2].contains("Content-Security-Policy=") && !page[2].contains("ITP-Validation-Id"));
		// A different stored validation id for the session makes the next Start answer 500; the
		// row is not restored.
		update("UPDATE Sessions SET ItpValidationId = 'other' WHERE SessionId = ?", session);
		assertEquals("500", startInteractive(url, "Start")[0]);
	}

	@Test
	public void adminCallsReachTheInstanceAndUpgradeMovesTheContractToAFreeInstance() throws Exception
	{
		// P01C004 is served by INST04, whose instance info reports version 2.
		String reply = runtime("P01C004", "Admin V1", "Aia.Admin.InstanceManager.GetInstanceInfo", "");
		assertEquals("2", find(reply, "<tns:version>([^<]+)<"));
		assertTrue(decode(find(reply, "<tns:instanceinfo>([^<]+)<")).startsWith("<instanceinfo id=\"INST04\" host=\"127.0.0.1\" database=\"127.0.0.1/repository04\""));
		// After StopRunTime, RunTests answers error code 302 until RestartRunTime.
		runtime("P01C004", "Admin V1", "Aia.Admin.InstanceManager.StopRunTime", "");
		assertTrue(runtime("P01C004", "Admin V1", "Aia.Admin.InstanceManager.RunTests", "").contains("<tns:errorcode>302<"));
		runtime("P01C004", "Admin V1", "Aia.Admin.InstanceManager.RestartRunTime", "");
		assertTrue(runtime("P01C004", "Admin V1", "Aia.Admin.InstanceManager.RunTests", "").contains("RunTestsV1Response"));
		String fileId = find(runtime("P01C004", "Admin V1", "Aia.Admin.DatabaseManager.Backup", ""), "<tns:fileid>([^<]+)<");
		// Restoring a file id with one extra character appended gives error code 302.
		assertTrue(runtime("P01C004", "Admin V1", "Aia.Admin.DatabaseManager.Restore", "<t:fileid>" + fileId + "x</t:fileid>").contains("<tns:errorcode>302<"));
		// P01C003's instance runs software version V1, for which this admin call is refused.
		assertTrue(runtime("P01C003", "Admin V1", "Aia.Admin.InstanceManager.GetInstanceInfo", "").contains("not supported for an instance with software version 'V1'"));

		// Upgrading to V2 moves the contract to INST14 or INST15 and retires INST04; instance info
		// then describes the new instance.
		reply = runtime("P01C004", "Admin V1", "Aia.Admin.InstanceManager.Upgrade", "<t:requiredversion>V2</t:requiredversion>");
		assertTrue(reply, reply.contains("UpgradeV1Response"));
		String instance = query("SELECT ItpInstanceId FROM Contracts WHERE CustomerId = ?", "P01C004");
		assertTrue(instance, instance.equals("INST14") || instance.equals("INST15"));
		assertEquals("retired", query("SELECT Status FROM Instances WHERE ItpInstanceId = ?", "INST04"));
		assertTrue(decode(find(runtime("P01C004", "Admin V1", "Aia.Admin.InstanceManager.GetInstanceInfo", ""), "<tns:instanceinfo>([^<]+)<"))
			.matches("<instanceinfo id=\"" + instance + "\".*<database>checked</database>.*<trained>yes</trained><usage>synchronised</usage></instanceinfo>"));
	}

	@Test
	public void logsLinkFetchesTheLogFromTheInstanceHostOnce() throws Exception
	{
		String reply = runtime("P01C002", "DocGen V2", "Aia.Administration.Informative.GetLogs", "<t:fromdate>2026-12-01</t:fromdate><t:todate>2026-12-02</t:todate>");
		// The logs reply carries a relative Proxy link. Fetched through the app, it gives the log
		// of the two requested days, one line per day.
		String link = "/" + find(reply, "<tns:url>(Proxy/[^<]+)<");
		assertEquals("Log of Instance_02 (instance 02)\n2026-12-01 Instance_02: ITP server running\n2026-12-02 Instance_02: ITP server running\n",
			call(server, link, null, null, null)[1]);
		// A second fetch of the same link answers 500, so each link works once.
		assertEquals("500", call(server, link, null, null, null)[0]);
	}

	@Test
	public void refusals() throws Exception
	{
		String ns = "http://www.lanbevex.com/cloud/v2";
		String action = ns + "/ccm/partneradmin/getcontract/v2";
		assertTrue(getContract(ns, action, "CCMPartnerAdminGetContractV2", "EXT1", "NoSuchType", "x@example.com")[1].contains("Unknown contract type"));
		String body = soap(ns, "CCMPartnerAdminGetContractV2", "<t:partner>P01</t:partner><t:externalcustomerid>EXT1</t:externalcustomerid>"
			+ "<t:contracttypename>DocGen</t:contracttypename><t:contracttypeversion>V1</t:contracttypeversion><t:jobid>j</t:jobid>");
		// Credentials of a customer application, or the partner name with a wrong key, are refused
		// with HTTP 403.
		assertEquals("403", call(server, "/PartnerAdmin", "customerapp:customerkey", action, body)[0]);
		assertEquals("403", call(server, "/PartnerAdmin", "partnerapp:wrongkey", action, body)[0]);
		// A soapAction outside the published namespace is answered with error code 406.
		assertTrue(call(server, "/PartnerAdmin", PARTNER, "http://www.example.com/cloud/v2/ccm/partneradmin/getcontract/v2", body)[1].contains("<tns:errorcode>406<"));
		// Here the version is nested in a contracttype element and contracttypename is missing.
		// The reply must give error code 411 and name that element.
		String[] noName = call(server, "/PartnerAdmin", PARTNER, action, soap(ns, "CCMPartnerAdminGetContractV2", "<t:partner>P01</t:partner>"
			+ "<t:externalcustomerid>EXT1</t:externalcustomerid><t:contracttype><t:contracttypeversion>V1</t:contracttypeversion></t:contracttype><t:jobid>j</t:jobid>"));
		assertTrue(noName[1], noName[1].contains("<tns:errorcode>411<") && noName[1].contains("'contracttypename'"));
		assertEquals("500", call(server, "/WebServices?contractTypeName=NoSuchType&contractTypeVersion=V1", null, null, null)[0]);
		// An interface name the app does not know is answered with error code 101.
		assertTrue(runtime("P01C002", "DocGen V2", "Aia.Document.Missing", "").contains("<tns:errorcode>101<"));

		// A server without the service: the instance initialisation of a new contract goes on, a generic call fails.
		update("UPDATE Instances SET Port = ? WHERE ItpInstanceId IN ('INST02', 'INST14', 'INST15')", String.valueOf(startServerWithoutServices()));
		try
		{
			String reply = getContract(ns, action, "CCMPartnerAdminGetContractV2", "EXT11", "Admin", "eve@example.com")[1];
			assertTrue(reply, reply.contains("<tns:customeremail>eve@example.com<"));
			assertTrue(runtime("P01C002", "DocGen V2", "Aia.Document.Create", "<t:model>Letter</t:model><t:databackbonexml>eA==</t:databackbonexml>").contains("<tns:errorcode>302<"));
		}
		finally
		{
			update("UPDATE Instances SET Port = ? WHERE ItpInstanceId IN ('INST02', 'INST14', 'INST15')", itpServerPort);
		}
	}

	/** Opens the start URL in a new web session and follows its redirect to the page through the proxy, or calls another of
	 *  its folder the way the page does: status, body and headers. */
	private static String[] startInteractive(String url, String page) throws Exception
	{
		// Resolved against the shared server. Redirects are not followed, so the 302 and its
		// Location can be checked.
		URL start = new URL(server.getURI().resolve("/" + url).toString());
		HttpURLConnection connection = (HttpURLConnection) start.openConnection();
		connection.setInstanceFollowRedirects(false);
		assertEquals(302, connection.getResponseCode());
		// Location is resolved against the start URL and 'index.html' is swapped for the page
		// asked for. getFile keeps the path and query for call.
		return call(server, new URL(start, connection.getHeaderField("Location").replace("index.html", page)).getFile(), null, null, null);
	}

	/** A SOAP call of the runtime API with the partner's credentials; the interface's version is V1. */
	private static String runtime(String customer, String contractType, String interfaceName, String content) throws Exception
	{
		String ns = "http://www.lanbevex.com/cloud/v2";
		// contractType is the name and version separated by a space, as in "DocGen V2".
		String[] type = contractType.split(" ");
		// The action and request element are built from the interface name: "Aia.Document.Create"
		// gives the action ns + "/aia/document/create/v1" and the element
		// AiaDocumentCreateV1Request. The external id is EXT plus the customer id from its seventh
		// character on, so P01C002 gives EXT2.
		return call(server, "/WebServices", PARTNER, ns + "/" + interfaceName.toLowerCase().replace('.', '/') + "/v1", soap(ns, interfaceName.replace(".", "") + "V1",
			"<t:partner>P01</t:partner><t:customer>" + customer + "</t:customer><t:externalcustomerid>EXT" + customer.substring(6) + "</t:externalcustomerid><t:contracttypename>"
			+ type[0] + "</t:contracttypename><t:contracttypeversion>" + type[1] + "</t:contracttypeversion><t:jobid>j3</t:jobid>" + content))[1];
	}

	private static String decode(String base64)
	{
		return new String(Base64.getDecoder().decode(base64), StandardCharsets.UTF_8);
	}

	/** An ITP server that knows no service: it answers every job with ANSWER_NOQUEUE. */
	private static int startServerWithoutServices() throws Exception
	{
		// Bound to loopback on a free port, with a backlog of 50.
		ServerSocket listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			while (true)
			{
				try (Socket socket = listener.accept())
				{
					// Writes the same eight bytes to each accepted connection, then reads and
					// discards input until the peer closes.
					socket.getOutputStream().write(new byte[] { 0, 0, 0, 10, 0, 0, 0, 0 });
					socket.getInputStream().transferTo(OutputStream.nullOutputStream());
				}
				catch (IOException e)
				{
					// Any I/O error, on accept or on a connection, ends the thread, so the server
					// stops serving after its first failure.
					return;
				}
			}
		});
		// Daemon, so the accept loop does not keep the JVM alive after the tests.
		thread.setDaemon(true);
		thread.start();
		return listener.getLocalPort();
	}

	private static String[] getContract(String ns, String action, String compoundName, String externalId, String contractType, String email) throws Exception
	{
		// Admin contracts are asked for at V1 and every other type at V2. The email element is
		// always sent, and is empty when email is empty.
		return call(server, "/PartnerAdmin", PARTNER, action, soap(ns, compoundName, "<t:partner>P01</t:partner><t:externalcustomerid>" + externalId
			+ "</t:externalcustomerid><t:contracttypename>" + contractType + "</t:contracttypename><t:contracttypeversion>" + (contractType.equals("Admin") ? "V1" : "V2") + "</t:contracttypeversion>"
			+ "<t:jobid>j1</t:jobid><t:customeremail>" + email + "</t:customeremail><t:companyname>Company</t:companyname><t:contactname>Contact</t:contactname>"));
	}

	private static String verifyAvailable(String customer, String contractType, String version) throws Exception
	{
		String wsdl = call(server, "/Capabilities", null, null, null)[1];
		String ns = find(wsdl, "targetNamespace=\"([^\"]+)\"");
		// Uses the targetNamespace and the first soapAction of the Capabilities WSDL.
		return call(server, "/Capabilities", PARTNER, find(wsdl, "soapAction=\"([^\"]+)\""), soap(ns, "CCMCapabilitiesVerifyContractTypeAvailableV1",
			"<t:partner>P01</t:partner><t:customer>" + customer + "</t:customer><t:contracttypename>" + contractType
			+ "</t:contracttypename><t:contracttypeversion>" + version + "</t:contracttypeversion><t:jobid>j2</t:jobid>"))[1];
	}

	private static String soap(String ns, String compoundName, String content)
	{
		// The t prefix is bound to ns, so every t: element in content lands in that namespace.
		return "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:t=\"" + ns + "\"><soap:Body><t:" + compoundName
			+ "Request>" + content + "</t:" + compoundName + "Request></soap:Body></soap:Envelope>";
	}

	/** GET without a body, else POST of SOAP; answers the status, the body and the headers. */
	private static String[] call(Server to, String path, String credentials, String soapAction, String body) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(to.getURI().resolve(path).toString()).openConnection();
		if (credentials != null)
			connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
		if (body != null)
		{
			// Asking for output turns the request into a POST; the SOAPAction header value is sent
			// in quotes.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(body.getBytes(StandardCharsets.UTF_8));
			}
		}
		int status = connection.getResponseCode();
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		// A status of 400 or more is read from the error stream. That stream may be null, which
		// gives an empty body and no exception.
		try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream())
		{
			if (in != null)
				in.transferTo(data);
		}
		// Headers come back as the map's toString, so tests check them with contains.
		return new String[] { String.valueOf(status), data.toString(StandardCharsets.UTF_8.name()), connection.getHeaderFields().toString() };
	}

	private static String find(String text, String regex)
	{
		Matcher matcher = Pattern.compile(regex).matcher(text);
		// The regex may match anywhere in the text and group 1 of the first match is returned. No
		// match fails the test, with the regex and the text in the message.
		assertTrue(regex + " in " + text, matcher.find());
		return matcher.group(1);
	}

	/** The web application with its own config folder, naming this server as the runtime contract manager. */
	private static Server startWebApp() throws Exception
	{
		int port;
		// A free port is taken first because Endpoints.cfg must name this server's own URL before
		// the server starts.
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		// Each call gets its own temporary config folder holding copies of the two service
		// configs.
		Path config = Files.createTempDirectory("config");
		Files.copy(Paths.get("config", "ExposedServices.cfg"), config.resolve("ExposedServices.cfg"));
		Files.copy(Paths.get("config", "ExposedWebServices.cfg"), config.resolve("ExposedWebServices.cfg"));
		Files.write(config.resolve("Endpoints.cfg"), ("RuntimeContractManager = http://127.0.0.1:" + port + "/\n").getBytes(StandardCharsets.UTF_8));
		Path override = config.resolve("override-web.xml");
		// The override descriptor points the app at that folder and sets the database retry
		// interval to 1 second. It also places the WSDL folder under it and passes the admin and
		// database server ports and the servlet's server port.
		Files.write(override, ("<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\">"
			+ "<context-param><param-name>ConfigFolder</param-name><param-value>" + config + "</param-value></context-param>"
			+ "<context-param><param-name>RetryDBAccessIntervalSecs</param-name><param-value>1</param-value></context-param>"
			+ "<context-param><param-name>WSDLFolder</param-name><param-value>" + config.resolve("wsdl") + "</param-value></context-param>"
			+ "<context-param><param-name>AdminITPServerPort</param-name><param-value>" + adminPort + "</param-value></context-param>"
			+ "<context-param><param-name>DBITPServerPort</param-name><param-value>" + itpServerPort + "</param-value></context-param>"
			+ "<servlet><servlet-name>ITPiServlet</servlet-name><init-param><param-name>itpserverport</param-name><param-value>" + itpServerPort
			+ "</param-value></init-param></servlet></web-app>").getBytes(StandardCharsets.UTF_8));

		// The database URL reaches the app through a system property, which is set for the whole
		// JVM.
		System.setProperty("customers.url", DATABASE);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		webapp.setExtraClasspath("target/classes");
		webapp.setOverrideDescriptor(override.toString());
		EnvConfiguration env = new EnvConfiguration();
		env.setJettyEnvXml(Paths.get("src/jetty/jetty-env.xml").toUri().toURL());
		// Besides WEB-INF and web.xml, this list applies jetty-env.xml and the JNDI resources it
		// declares.
		webapp.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(), env, new PlusConfiguration() });
		Server started = new Server(new InetSocketAddress("127.0.0.1", port));
		started.setHandler(webapp);
		started.start();
		return started;
	}

	private static void setDatabaseVersion(String version) throws Exception
	{
		update("UPDATE Configuration SET ConfigValue = ? WHERE ConfigKey = 'DBMajorVersion'", version);
	}

	private static void update(String sql, String... values) throws Exception
	{
		try (Connection connection = connect(); PreparedStatement update = connection.prepareStatement(sql))
		{
			// Values are bound as strings, in order, to the ? placeholders. Each call opens and
			// closes its own connection.
			for (int i = 0; i < values.length; i++)
				update.setString(i + 1, values[i]);
			update.executeUpdate();
		}
	}

	private static String query(String sql, String value) throws Exception
	{
		try (Connection connection = connect(); PreparedStatement select = connection.prepareStatement(sql))
		{
			select.setString(1, value);
			ResultSet result = select.executeQuery();
			// First column of the first row, or null when no row matches.
			return result.next() ? result.getString(1) : null;
		}
	}

	private static Connection connect() throws Exception
	{
		return DriverManager.getConnection(DATABASE, "customers", "customers");
	}

	private static String read(String file) throws Exception
	{
		return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
	}
}
