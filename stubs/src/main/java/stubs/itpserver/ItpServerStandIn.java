package stubs.itpserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for ITP/Server: it speaks ITP/OLS over TCP on loopback ports, runs the services of
 * {@link Services} and answers every other service with ANSWER_NOQUEUE. Each port has its own
 * validation id, sent to the client as ANSWER_VALIDATION_ID.
 *
 * Usage: ItpServerStandIn port[=validationId] ...
 */
public class ItpServerStandIn
{
   public static void main(String[] args) throws Exception
   {
      for (String arg : args)
      {
         String[] portAndId = arg.split("=", 2);
         start(Integer.parseInt(portAndId[0]), portAndId.length > 1 ? portAndId[1] : "itpserver");
         System.out.println("ITP/OLS stand-in listening on 127.0.0.1:" + portAndId[0]);
      }
      Thread.currentThread().join();
   }

   /** Starts a listener on the port (0 picks a free one) and returns the port it listens on. */
   public static int start(int port, String validationId) throws IOException
   {
      ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
      Thread thread = new Thread(() -> {
         while (true)
         {
            try
            {
               Socket socket = server.accept();
               new Thread(() -> new Request(socket, validationId).run()).start();
            }
            catch (IOException e)
            {
               return;
            }
         }
      }, "itpserver-" + server.getLocalPort());
      thread.setDaemon(true);
      thread.start();
      return server.getLocalPort();
   }

   /** Raised by a service to end the job with ANSWER_ERROR and this text. */
   public static class ServiceError extends Exception
   {
      public ServiceError(String message)
      {
         super(message);
      }
   }

   /** One job on one connection: what the client sent, and the calls a service makes back to it. */
   public static class Request
   {
      private final Socket socket;
      private DataInputStream in;
      private DataOutputStream out;
      private boolean unicode = true;
      private int options;

      public final String validationId;
      public final Map<String, String> cmConfig = new LinkedHashMap<String, String>();
      public String sessionId;
      public String applicationId;
      public String jobId;
      public String queue;
      public String service;
      public final List<String> params = new ArrayList<String>();

      Request(Socket socket, String validationId)
      {
         this.socket = socket;
         this.validationId = validationId;
      }

      void run()
      {
         try (Socket s = socket)
         {
            in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            readRequest();
            Service handler = Services.ALL.get(service);
            if (handler == null)
            {
               answer(10, null);
               return;
            }
            answer(17, validationId);
            if ((options & 0x01) != 0)
            {
               answer(0x8004, null);
               in.readFully(new byte[1032]);
            }
            try
            {
               handler.run(this);
               answer(3, null);
               if ((options & 0x10) != 0)
                  in.readInt();
            }
            catch (ServiceError e)
            {
               answer(4, e.getMessage());
            }
         }
         catch (IOException e)
         {
            System.err.println("ITP/OLS stand-in: " + e);
         }
      }

      private void readRequest() throws IOException
      {
         byte[] cm = null;
         while (true)
         {
            int code = in.readInt();
            if (code == 0x15)
            {
               cm = new byte[in.readInt()];
               in.readFully(cm);
            }
            else if (code == 7)
            {
               sessionId = readString(true);
               applicationId = readString(true);
            }
            else if (code == 6)
               options = in.readInt();
            else if (code == 2 || code == 4 || code == 5)
            {
               unicode = code == 2;
               jobId = readString(unicode);
               queue = readString(unicode);
               int count = in.readInt();
               service = readString(unicode);
               for (int i = 1; i < count; i++)
                  params.add(readString(unicode));
               break;
            }
            else
               throw new IOException("unexpected request code " + code);
         }
         if (cm != null)
         {
            DataInputStream cmIn = new DataInputStream(new java.io.ByteArrayInputStream(cm));
            for (int pairs = cmIn.readInt(); pairs > 0; pairs--)
            {
               String key = decodePadded(cmIn);
               cmConfig.put(key, decodePadded(cmIn));
            }
         }
      }

      private String decodePadded(DataInputStream data) throws IOException
      {
         byte[] bytes = new byte[data.readInt()];
         data.readFully(bytes);
         String text = new String(bytes, unicode ? StandardCharsets.UTF_16BE : StandardCharsets.US_ASCII);
         int end = text.indexOf('\0');
         return end < 0 ? text : text.substring(0, end);
      }

      private String readString(boolean inUnicode) throws IOException
      {
         byte[] bytes = new byte[in.readInt() * (inUnicode ? 2 : 1)];
         in.readFully(bytes);
         String text = new String(bytes, inUnicode ? StandardCharsets.UTF_16BE : StandardCharsets.US_ASCII);
         return text.endsWith("\0") ? text.substring(0, text.length() - 1) : text;
      }

      private byte[] encode(String text)
      {
         return (text + "\0").getBytes(unicode ? StandardCharsets.UTF_16BE : StandardCharsets.US_ASCII);
      }

      /** Writes a code, then the text as a counted, terminated string, or a zero length. */
      private void answer(int code, String text) throws IOException
      {
         out.writeInt(code);
         if (text == null)
            out.writeInt(0);
         else
         {
            out.writeInt(text.length() + 1);
            out.write(encode(text));
         }
         out.flush();
      }

      /** Reads the client's CLNT_OK (true), or its CLNT_ERROR with its text (false). */
      private boolean clientAccepted() throws IOException
      {
         int code = in.readInt();
         if (code == 0x4000)
            return true;
         if (code == 0x4001)
         {
            System.err.println("ITP/OLS stand-in: client refused: " + readString(unicode));
            return false;
         }
         throw new IOException("unexpected client answer " + Integer.toHexString(code));
      }

      public void progress(String message) throws IOException
      {
         answer(5, message);
      }

      /** Sends a key and a value; returns the client's answer, "" when it only confirmed. */
      public String exchange(String key, String value) throws IOException
      {
         out.writeInt(0x8007);
         out.writeInt(0);
         out.writeInt(key.length() + 1);
         out.writeInt(value.length() + 1);
         out.write(encode(key));
         out.write(encode(value));
         out.flush();
         int code = in.readInt();
         if (code == 0x4000)
            return "";
         if (code == 0x4004)
            return readString(unicode);
         throw new IOException("unexpected client answer " + Integer.toHexString(code));
      }

      /** Asks the client for an item; null when the client refuses it. */
      public byte[] pull(String item) throws IOException
      {
         answer(0x8002, item);
         if (!clientAccepted())
            return null;
         int size = in.readInt();
         out.writeInt(0x8003);
         out.flush();
         byte[] data = new byte[size];
         in.readFully(data);
         return data;
      }

      /** Sends an item to the client; false when the client refuses it. */
      public boolean push(String item, byte[] data) throws IOException
      {
         answer(0x8000, item);
         if (!clientAccepted())
            return false;
         out.writeInt(0x8001);
         out.writeInt(data.length);
         out.write(data);
         out.flush();
         return clientAccepted();
      }

      /** The parameter at a 1-based position, or "" when the client sent fewer. */
      public String param(int position)
      {
         return params.size() >= position ? params.get(position - 1) : "";
      }
   }

   /** A service the stand-in runs for a request. */
   public interface Service
   {
      void run(Request request) throws IOException, ServiceError;
   }

   static String text(byte[] data)
   {
      return data == null ? "" : new String(data, StandardCharsets.UTF_8);
   }

   static byte[] bytes(String text)
   {
      return text.getBytes(StandardCharsets.UTF_8);
   }
}
