/*
 * Serves as the web-facing entry point of the library. HandleRequest maps the request path and
 * HTTP method to a CallType through Url.InterpretUrl, then dispatches on it. JSON calls go to
 * ITPiJsonApi with the request and response streams. Document downloads and file uploads call
 * ITPiServerAPI directly, and script files are read from the web application's resources. Both
 * back-end helpers are built per request from the ITP/Server host and port plus the HTTP session
 * id. ITPiException failures become a 404 or a JSON error body rendered by error.xsl, and any
 * other throwable is first wrapped as an Unknown exception.
 */
package com.meltevia.itpi.api;

import com.meltevia.itpi.http.CallType;
import com.meltevia.itpi.http.Url;
import com.meltevia.itpi.itpserver.ITPiServerAPI;
import com.meltevia.itpi.json.ITPiJsonApi;
import com.meltevia.itpi.json.ITPiJsonUtils;
import com.meltevia.itpi.model.BinaryDocument;
import com.meltevia.itpi.model.ContextInfo;
import com.meltevia.itpi.model.ITPiException;
import com.meltevia.itpi.model.ITPiExceptionCode;
import com.meltevia.itpi.xslt.Xslt;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * All members are static; the only instance created in this class is the one in GetVersion, used
 * to reach getClass for the resource lookup.
 */
public class ITPi {

	// The logger
	private static final Logger LOG = LoggerFactory.getLogger(ITPi.class);

	// The default maximum filesize
	private static final long DEFAULT_UPLOAD_FILE_SIZE_MAX = 20*1024*1024;
	
	// The version of the library
	public static class Version
	{
		/**
		 * Value of library.version from version.properties, or null when that key is absent.
		 */
		public String Version;
		/**
		 * Value of library.build from the same file, or null when absent.
		 */
		public String Build;
	}
	
	/********************************************************/
	/* Get the version of this library                      */
	/********************************************************/
	public static Version GetVersion() throws ITPiException
	{
		try
		{
			Properties prop = new Properties();
	        // The leading slash makes the lookup start at the classpath root rather than relative
	        // to this class's package.
	        InputStream propertiesStream = (new ITPi()).getClass().getResourceAsStream("/version.properties");

	        prop.load(propertiesStream);
	        Version result = new Version();
	        result.Version = prop.getProperty("library.version");
	        result.Build = prop.getProperty("library.build");
	        return result;
		}
		catch (IOException e)
		{
			// A read failure is reported with no message arguments and no context info.
			throw new ITPiException(ITPiExceptionCode.FailedToAccessVersionProperties, new String[0], null);
		}
	}
	
	/********************************************************/
	/* Copy the contents of one stream into another         */
	/********************************************************/
	private static void copyStream(InputStream in, OutputStream out) throws IOException
	{
		// Copies in 4096-byte chunks until read returns -1; neither stream is closed or flushed
		// here, so the caller and the container keep ownership of them.
		byte buffer[] = new byte[4096];
	    int len;
	    while (((len = in.read(buffer))) != -1)
	    	  out.write(buffer, 0, len);
	}
	
	/********************************************************/
	/* Handle a JSON request                                */
	/********************************************************/
	public static void HandleRequest(HttpServletRequest request, HttpServletResponse response, String itpserverhost, String itpserverport) throws ITPiException {
		// Uses the default upload limit of 20*1024*1024 = 20,971,520 bytes (20 MiB).
		HandleRequest(request, response, itpserverhost, itpserverport, DEFAULT_UPLOAD_FILE_SIZE_MAX);
	}
	
	/********************************************************/
	/* Handle a JSON request                                */
	/********************************************************/
	public static void HandleRequest(HttpServletRequest request, HttpServletResponse response, String itpserverhost, String itpserverport, long uploadfilesizemax) throws ITPiException {
		
		// Set before anything else so every reply, including 404 and error replies, is marked
		// non-cacheable.
		response.setHeader("Cache-Control", "no-cache");

		try {
			
			// Retrieve data
			boolean isPost = request.getMethod().equals("POST");
			// getSession() creates an HTTP session if none exists, so every call has a session id
			// to pass on.
			ITPiJsonApi jsonapi = new ITPiJsonApi(itpserverhost, itpserverport, request.getSession().getId());
			// Throws UrlDoesNotMap for an unknown path, or for a path sent with the other HTTP
			// method; that exception lands in the outer ITPiException handler.
			CallType callType = Url.InterpretUrl(request.getPathInfo(), isPost);
	
			// Perform the actual call
			switch (callType)
			{
			case Start:
				if ( isPost )
					throw new ITPiException(ITPiExceptionCode.UnsupportedCall, new String[]{"Post not supported for Start action"}, null);
				// The short parameter s wins; sessionid is read only when s is missing.
				String sessionId = request.getParameter("s");
				if ( sessionId == null )
					sessionId = request.getParameter("sessionid");
				// The id must be one or more ASCII letters or digits. For example, abc123 passes,
				// while abc-1, an empty string or a missing value throw InvalidSessionId.
				if ( !( sessionId != null && sessionId.matches("^[a-zA-Z0-9]+$") ) )
					throw new ITPiException(ITPiExceptionCode.InvalidSessionId, new String[0], null);
				response.setHeader("Content-Type", "application/json");
				// Start and RunFromContext receive the upload limit; the other JSON calls do not.
				jsonapi.Start(sessionId, GetOutputStream(response), uploadfilesizemax);
				break;
			case RunFromContext:
				response.setHeader("Content-Type", "application/json");
				jsonapi.RunFromContext(GetInputStream(request), GetOutputStream(response), uploadfilesizemax);
				break;
			case SubmitEnvelope:
				response.setHeader("Content-Type", "application/json");
				jsonapi.SubmitEnvelope(GetInputStream(request), GetOutputStream(response));
				break;				
			case PutInEnvelope:
				response.setHeader("Content-Type", "application/json");
				jsonapi.PutInEnvelope(GetInputStream(request), GetOutputStream(response));
				break;				
			case GetDocuments:
				response.setHeader("Content-Type", "application/json");
				jsonapi.GetDocuments(GetInputStream(request), GetOutputStream(response));
				break;
			case PutDocuments:
				response.setHeader("Content-Type", "application/json");
				jsonapi.PutDocuments(GetInputStream(request), GetOutputStream(response));
				break;
			case DownloadDocument:
				// This case has its own handlers, so any failure here yields a bare 500 status
				// with no JSON error body, unlike the outer handlers.
				try {
					ContextInfo ci = new ContextInfo();
					ci.sessionid = request.getParameter("sessionid");
					String name = request.getParameter("docid");
					String format = request.getParameter("format");
					// The HTTP session id becomes the ITP/Server job id, while ci.sessionid
					// carries the sessionid request parameter.
					ITPiServerAPI serverapi = new ITPiServerAPI(itpserverhost, itpserverport, request.getSession().getId());
					BinaryDocument result = serverapi.GetBinaryDocument(ci, name, format);
					// The content type comes from the returned document, so it is set only after
					// the server call has succeeded.
					response.setHeader("Content-Type", result.GetContentType());
					// Any download parameter, even an empty one, sends the file as an attachment;
					// with format pdf the suggested name is download.pdf.
					if ( request.getParameter("download") != null) {
						String filename = "download." + result.format;
						response.setHeader("Content-Disposition", "attachment; filename=" + filename);
					}
					copyStream( result.binarydata , GetOutputStream(response));
				} catch (Exception e) {
					LOG.error("An exception occurred in ITPi.HandleRequest (DownloadDocument): '" + e.getMessage() + "'.");
					response.setStatus(500);
				} catch (Throwable t) {
					LOG.error("An error was thrown in ITPi.HandleRequest (DownloadDocument): '" + t.getMessage() + "'.");
					response.setStatus(500);
				}
				break;
			case DownloadJavascript:
				String name = request.getParameter("name");
				// Names containing '..', '/' or '\\' are answered with 401 and are never resolved
				// against the resource folder.
				if (    name.contains("..") 
					 || name.contains("/")
					 || name.contains("\\") ) {
					response.setStatus(401);
				} else {
					InputStream s = request.getSession().getServletContext().getResourceAsStream("/WEB-INF/resources/javascript/" + name);
					// A missing resource, or one reporting no available bytes, gives 404.
					if (s == null || s.available() <= 0) {
						response.setStatus(404);
					} else {
						response.setHeader("Content-Type", "application/javascript");
						// Writes to the raw output stream, so an IOException here reaches the
						// Throwable handler and is reported as Unknown.
						IOUtils.copy(s, response.getOutputStream());
					}
				}
				break;
			case FileUpload:
				// Set before parseRequest so field values and file names are decoded as UTF-8.
				request.setCharacterEncoding("UTF-8");
				ContextInfo ci = new ContextInfo();
				ci.sessionid = request.getParameter("sessionid");
				try
				{
					response.setHeader("Content-Type", "application/json");
					DiskFileItemFactory factory = new DiskFileItemFactory();
		            // Parts too large to keep in memory are buffered in the JVM temp directory.
		            factory.setRepository(new File(System.getProperty("java.io.tmpdir")));
		            ServletFileUpload upload = new ServletFileUpload(factory);
					// Limits the size of the whole multipart request, not of each file; exceeding
					// it makes parseRequest throw.
					upload.setSizeMax(uploadfilesizemax);
					@SuppressWarnings("unchecked")
					List<FileItem> files = upload.parseRequest(request);
					// Exactly one part is accepted; zero parts or several parts give 400 with no
					// body.
					if ( files.size() != 1 )
						response.setStatus(400);
					else {
						ITPiServerAPI serverapi = new ITPiServerAPI(itpserverhost, itpserverport, request.getSession().getId());
						for(FileItem file : files) {
							// A lone form field is skipped, so the reply then carries no body.
							if ( !file.isFormField() ) {
								String result = serverapi.UploadFile(ci, file.getInputStream());
								ITPiJsonUtils.WriteFileUploadResult(result, file.getName(), GetOutputStream(response), ci);
							}
						}
					}
				}
				catch (IOException | FileUploadException e)
				{
					String message = e.getMessage();
					LOG.error(message);
					// Failures are sorted by message text: a size-limit rejection containing
					// 'exceeds the configured maximum' becomes filesize, and anything else becomes
					// general. The limit is included in the error body.
					String errortype = message.contains("exceeds the configured maximum") ? "filesize" : "general";
					ITPiJsonUtils.WriteFileUploadError(errortype, uploadfilesizemax, GetOutputStream(response), ci);
				}
				break;
			default:
				break;
			}
		} catch (ITPiException e) {
			LOG.error("An exception occurred in ITPi.HandleRequest: '" + e.getMessage() + "'.");
			// The code text ITPi700 becomes a bare 404; every other code gets a JSON error body.
			switch (e.GetCodeAsText()) {
			case "ITPi700":
				response.setStatus(404);
				break;
			default:
				ReportITPiException(response, e);
				break;
			}
		} catch (Throwable t) {
			// Catch all to set the return code back to client
			LOG.error("An error was thrown in ITPi.HandleRequest: '" + t.getMessage() + "'.");
			// Runtime exceptions and errors are wrapped as Unknown with their message, so the
			// client still receives a JSON error.
			ReportITPiException(response, new ITPiException(ITPiExceptionCode.Unknown, new String[]{t.getMessage()}, null));
		}
    }
	
	/********************************************************/
	/* Report ITP/Server exceptions                         */
	/********************************************************/
	private static void ReportITPiException(HttpServletResponse response, ITPiException e) throws ITPiException
	{
		// Set headers, report an error using the template
		String trafo = "error.xsl";
		response.setHeader("Content-Type", "application/json");
		// Renders the exception's XML and context info through error.xsl, passed as both of the
		// first two arguments, straight into the response stream.
		Xslt.Transform(trafo, trafo, e.GetAsXml(), e.GetContextInfo(), GetOutputStream(response));
	}
	
	/********************************************************/
	/* Get the input stream of a servlet call               */
	/********************************************************/
	private static InputStream GetInputStream(HttpServletRequest request) throws ITPiException
    {
    	try
        {
            return request.getInputStream();
        }
        catch (IOException e)
        {
            // Wraps the servlet IOException so callers deal only with ITPiException, which keeps
            // the original message.
            throw new ITPiException(ITPiExceptionCode.FailedToGetInputStream,
            		new String[]{e.getMessage()}, null);
        }    	
    }
    
	/********************************************************/
	/* Get the output stream of a servlet call              */
	/********************************************************/
    private static OutputStream GetOutputStream(HttpServletResponse response) throws ITPiException
    {
    	try
        {
            return response.getOutputStream();
        }
        catch (IOException e)
        {
            throw new ITPiException(ITPiExceptionCode.FailedToGetOutputStream,
                 new String[]{e.getMessage()}, null);
        }    	
    }

	public static long getDefaultUploadSizeMax() {
		// Returns the same 20 MiB default that the four-argument HandleRequest uses.
		return DEFAULT_UPLOAD_FILE_SIZE_MAX;
	}
	
}
