package com.lanbevex.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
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

/**
 * Runs the web application in Jetty against the database customers_test (schema and seed data of
 * src/main/sql, loaded anew) and calls it over HTTP.
 */
public class ContractManagerTest
{
	private static final String DATABASE = "jdbc:postgresql://127.0.0.1:5432/customers_test";
	private static final String PARTNER = "partnerapp:partnerkey";

	private static Server server;

	@BeforeClass
	public static void start() throws Exception
	{
		try (Connection connection = connect())
		{
			connection.createStatement().execute(read("src/main/sql/schema.sql") + read("src/main/sql/seed.sql"));
		}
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
		setDatabaseVersion("V5");
		Server refused = startWebApp();
		try
		{
			String wsdl = "/WebServices?contractTypeName=DocGen&contractTypeVersion=V1";
			assertEquals("500", call(refused, wsdl, null, null, null)[0]);
			setDatabaseVersion("V6");
			String[] answer = call(refused, wsdl, null, null, null);
			for (int tries = 0; tries < 50 && !answer[0].equals("200"); tries++, Thread.sleep(100))
				answer = call(refused, wsdl, null, null, null);
			assertTrue(answer[1].contains("targetNamespace=\"http://www.lanbevex.com/cloud/v1\""));
			assertTrue(answer[1].contains("AiaDocumentCreateV1Request") && answer[1].contains("AiaInteractiveStartV1Request"));
			assertFalse(answer[1].contains("AiaDocumentContinueV1Request"));
		}
		finally
		{
			refused.stop();
		}
	}

	@Test
	public void getContractRegistersNewCustomersOnFreeInstancesThatRegisterContractAlsoClaims() throws Exception
	{
		String wsdl = call(server, "/PartnerAdmin", null, null, null)[1];
		String ns = find(wsdl, "targetNamespace=\"([^\"]+)\"");
		String v2 = find(wsdl, "soapAction=\"([^\"]+/getcontract/v2)\"");
		String reply = getContract(ns, v2, "CCMPartnerAdminGetContractV2", "EXT9", "DocGen", "cleo@example.com")[1];
		assertTrue(reply, reply.contains("xmlns:tns=\"" + ns + "\""));
		String customer = find(reply, "<tns:customer>([^<]+)<");
		String instance = query("SELECT ItpInstanceId FROM Contracts WHERE CustomerId = ?", customer);
		assertTrue(instance, instance.equals("INST12") || instance.equals("INST13"));

		reply = getContract(ns, v2, "CCMPartnerAdminGetContractV2", "EXT9", "DocGen", "cleo.new@example.com")[1];
		assertEquals(customer, find(reply, "<tns:customer>([^<]+)<"));
		assertTrue(reply.contains("<tns:customeremail>cleo@example.com<"));
		reply = getContract(ns, find(wsdl, "soapAction=\"([^\"]+/getcontract/v1)\""), "AiaPartnerAdminGetContractV1", "EXT1", "DocGen", "anna.new@example.com")[1];
		assertTrue(reply.contains("<tns:customer>P01C001<") && reply.contains("<tns:customeremail>anna@example.com<"));
		assertEquals("anna.new@example.com", query("SELECT Email FROM Customers WHERE CustomerId = ?", "P01C001"));

		String other = instance.equals("INST12") ? "INST13" : "INST12";
		assertEquals("Register contract: SUCCESS.", call(server, "/Administration/registercontract?partner=P01&customer=P01C078"
			+ "&externalcustomerid=EXT78&contracttypename=DocGen&contracttypeversion=V2&itpinstanceid=" + other, null, null, null)[1]);
		assertTrue(verifyAvailable("P01C078", "DocGen", "V2").contains("requestedversionisavailable>true<"));
		reply = getContract(ns, v2, "CCMPartnerAdminGetContractV2", "EXT10", "DocGen", "dirk@example.com")[1];
		assertTrue(reply, reply.contains("no instances are available"));
	}

	@Test
	public void capabilitiesReportTheHighestLowerVersionInTheContract() throws Exception
	{
		String reply = verifyAvailable("P01C001", "DocGen", "V3");
		assertTrue(reply, reply.contains("contracttypeisavailable>true<") && reply.contains("requestedversionisavailable>false<"));
		assertTrue(reply.contains("highestversionavailable>V1<"));
		reply = verifyAvailable("P01C001", "Authoring", "V1");
		assertTrue(reply.contains("contracttypeisavailable>false<") && !reply.contains("highestversionavailable"));
	}

	@Test
	public void refusals() throws Exception
	{
		String ns = "http://www.lanbevex.com/cloud/v2";
		String action = ns + "/ccm/partneradmin/getcontract/v2";
		assertTrue(getContract(ns, action, "CCMPartnerAdminGetContractV2", "EXT1", "NoSuchType", "x@example.com")[1].contains("Unknown contract type"));
		String body = soap(ns, "CCMPartnerAdminGetContractV2", "<t:partner>P01</t:partner><t:externalcustomerid>EXT1</t:externalcustomerid>"
			+ "<t:contracttypename>DocGen</t:contracttypename><t:contracttypeversion>V1</t:contracttypeversion><t:jobid>j</t:jobid>");
		assertEquals("403", call(server, "/PartnerAdmin", "customerapp:customerkey", action, body)[0]);
		assertEquals("403", call(server, "/PartnerAdmin", "partnerapp:wrongkey", action, body)[0]);
		assertTrue(call(server, "/PartnerAdmin", PARTNER, "http://www.example.com/cloud/v2/ccm/partneradmin/getcontract/v2", body)[1].contains("<tns:errorcode>406<"));
		assertEquals("500", call(server, "/WebServices?contractTypeName=NoSuchType&contractTypeVersion=V1", null, null, null)[0]);
	}

	private static String[] getContract(String ns, String action, String compoundName, String externalId, String contractType, String email) throws Exception
	{
		return call(server, "/PartnerAdmin", PARTNER, action, soap(ns, compoundName, "<t:partner>P01</t:partner><t:externalcustomerid>" + externalId
			+ "</t:externalcustomerid><t:contracttypename>" + contractType + "</t:contracttypename><t:contracttypeversion>V2</t:contracttypeversion>"
			+ "<t:jobid>j1</t:jobid><t:customeremail>" + email + "</t:customeremail><t:companyname>Company</t:companyname><t:contactname>Contact</t:contactname>"));
	}

	private static String verifyAvailable(String customer, String contractType, String version) throws Exception
	{
		String wsdl = call(server, "/Capabilities", null, null, null)[1];
		String ns = find(wsdl, "targetNamespace=\"([^\"]+)\"");
		return call(server, "/Capabilities", PARTNER, find(wsdl, "soapAction=\"([^\"]+)\""), soap(ns, "CCMCapabilitiesVerifyContractTypeAvailableV1",
			"<t:partner>P01</t:partner><t:customer>" + customer + "</t:customer><t:contracttypename>" + contractType
			+ "</t:contracttypename><t:contracttypeversion>" + version + "</t:contracttypeversion><t:jobid>j2</t:jobid>"))[1];
	}

	private static String soap(String ns, String compoundName, String content)
	{
		return "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:t=\"" + ns + "\"><soap:Body><t:" + compoundName
			+ "Request>" + content + "</t:" + compoundName + "Request></soap:Body></soap:Envelope>";
	}

	/** GET without a body, else POST of SOAP; answers the status and the body. */
	private static String[] call(Server to, String path, String credentials, String soapAction, String body) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(to.getURI().resolve(path).toString()).openConnection();
		if (credentials != null)
			connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
		if (body != null)
		{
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
		try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream())
		{
			if (in != null)
				in.transferTo(data);
		}
		return new String[] { String.valueOf(status), data.toString(StandardCharsets.UTF_8.name()) };
	}

	private static String find(String text, String regex)
	{
		Matcher matcher = Pattern.compile(regex).matcher(text);
		assertTrue(regex + " in " + text, matcher.find());
		return matcher.group(1);
	}

	/** The web application with its own config folder, naming this server as the runtime contract manager. */
	private static Server startWebApp() throws Exception
	{
		int port;
		try (ServerSocket socket = new ServerSocket(0))
		{
			port = socket.getLocalPort();
		}
		Path config = Files.createTempDirectory("config");
		Files.copy(Paths.get("config", "ExposedServices.cfg"), config.resolve("ExposedServices.cfg"));
		Files.copy(Paths.get("config", "ExposedWebServices.cfg"), config.resolve("ExposedWebServices.cfg"));
		Files.write(config.resolve("Endpoints.cfg"), ("RuntimeContractManager = http://127.0.0.1:" + port + "/\n").getBytes(StandardCharsets.UTF_8));
		Path override = config.resolve("override-web.xml");
		Files.write(override, ("<web-app xmlns=\"http://xmlns.jcp.org/xml/ns/javaee\" version=\"3.1\">"
			+ "<context-param><param-name>ConfigFolder</param-name><param-value>" + config + "</param-value></context-param>"
			+ "<context-param><param-name>RetryDBAccessIntervalSecs</param-name><param-value>1</param-value></context-param></web-app>").getBytes(StandardCharsets.UTF_8));

		System.setProperty("customers.url", DATABASE);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		webapp.setExtraClasspath("target/classes");
		webapp.setOverrideDescriptor(override.toString());
		EnvConfiguration env = new EnvConfiguration();
		env.setJettyEnvXml(Paths.get("src/jetty/jetty-env.xml").toUri().toURL());
		webapp.setConfigurations(new Configuration[] { new WebInfConfiguration(), new WebXmlConfiguration(), env, new PlusConfiguration() });
		Server started = new Server(new InetSocketAddress("127.0.0.1", port));
		started.setHandler(webapp);
		started.start();
		return started;
	}

	private static void setDatabaseVersion(String version) throws Exception
	{
		try (Connection connection = connect(); PreparedStatement update = connection.prepareStatement("UPDATE Configuration SET ConfigValue = ? WHERE ConfigKey = 'DBMajorVersion'"))
		{
			update.setString(1, version);
			update.executeUpdate();
		}
	}

	private static String query(String sql, String value) throws Exception
	{
		try (Connection connection = connect(); PreparedStatement select = connection.prepareStatement(sql))
		{
			select.setString(1, value);
			ResultSet result = select.executeQuery();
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
