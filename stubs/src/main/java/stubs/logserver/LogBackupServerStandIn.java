package stubs.logserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the log and backup servers of an ITP instance's host (port 8180 there), which the
 * contract manager's download proxy fetches from:
 * GET /LogServer/Instance_NN?fromDate=yyyy-mm-dd&toDate=yyyy-mm-dd&instance=NN answers the
 * instance's log as text, one entry per day of the range; GET /BackupServer/DATABASE?zip=NAME
 * answers a zip file NAME holding the database's backup DATABASE.bak.
 *
 * Usage: LogBackupServerStandIn [port]   (default 8180)
 */
public class LogBackupServerStandIn
{
   public static void main(String[] args) throws Exception
   {
      int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8180);
      System.out.println("Log and backup server stand-in listening on 127.0.0.1:" + port);
      Thread.currentThread().join();
   }

   /** Starts a listener on the port (0 picks a free one) and returns the port it listens on. */
   public static int start(int port) throws IOException
   {
      HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
      server.createContext("/LogServer/", exchange -> {
         Map<String, String> query = query(exchange);
         String instance = exchange.getRequestURI().getPath().substring("/LogServer/".length());
         StringBuilder log = new StringBuilder("Log of " + instance + " (instance " + query.get("instance") + ")\n");
         try
         {
            // Each day of the range gets one fixed line of text in this stub, not entries read
            // from an instance's log; a missing or unparsable date answers 400.
            for (LocalDate day = LocalDate.parse(query.get("fromDate")); !day.isAfter(LocalDate.parse(query.get("toDate"))); day = day.plusDays(1))
               log.append(day + " " + instance + ": ITP server running\n");
         }
         catch (RuntimeException e)
         {
            reply(exchange, 400, "text/plain", bytes("Bad date range: " + e.getMessage()));
            return;
         }
         reply(exchange, 200, "text/plain; charset=utf-8", bytes(log.toString()));
      });
      server.createContext("/BackupServer/", exchange -> {
         String database = exchange.getRequestURI().getPath().substring("/BackupServer/".length());
         ByteArrayOutputStream zip = new ByteArrayOutputStream();
         try (ZipOutputStream out = new ZipOutputStream(zip))
         {
            out.putNextEntry(new ZipEntry(database + ".bak"));
            // The zip's single .bak entry holds one line of text in this stub, not a database
            // backup, and any database name is answered with 200.
            out.write(bytes("Backup of database " + database + "\n"));
         }
         exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"" + query(exchange).get("zip") + "\"");
         reply(exchange, 200, "application/zip", zip.toByteArray());
      });
      server.start();
      return server.getAddress().getPort();
   }

   private static Map<String, String> query(HttpExchange exchange)
   {
      Map<String, String> result = new HashMap<String, String>();
      String query = exchange.getRequestURI().getRawQuery();
      for (String pair : query == null ? new String[0] : query.split("&"))
      {
         String[] keyAndValue = pair.split("=", 2);
         result.put(keyAndValue[0], keyAndValue.length > 1 ? URLDecoder.decode(keyAndValue[1], StandardCharsets.UTF_8) : "");
      }
      return result;
   }

   private static byte[] bytes(String text)
   {
      return text.getBytes(StandardCharsets.UTF_8);
   }

   private static void reply(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException
   {
      exchange.getResponseHeaders().add("Content-Type", contentType);
      exchange.sendResponseHeaders(status, data.length);
      try (OutputStream out = exchange.getResponseBody())
      {
         out.write(data);
      }
      exchange.close();
   }
}
