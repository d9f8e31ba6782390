/*
 * Forwards browser requests to a per-session dispatch target and relays the target's reply, with a
 * SessionInfo record (target base URL, first page, cookie, dispatch id) kept in the HttpSession
 * and, for new runs, loaded from the database. The overridden CloudDispatcher hooks share
 * per-request state through instance fields, so they depend on running in order on one instance.
 * validateRequestNoData, readData and validateRequestAgainstData resolve and cache the
 * SessionInfo, and interpretRequest builds the target URL. redirectRequest answers a start-page
 * request with a 302. Otherwise handleRequest opens the upstream connection, writeData persists a
 * changed dispatch id, and sendResponse copies headers and body back.
 */
package com.lanbevex.cloud.dispatcher;

import com.lanbevex.cloud.exception.CloudException;
import com.lanbevex.cloud.exception.DataException;
import com.lanbevex.cloud.exception.ValidationException;
import com.lanbevex.cloud.exception.WebException;
import com.lanbevex.cloud.global.Configuration;
import com.lanbevex.cloud.global.Constants;
import com.lanbevex.cloud.global.IRuntimeLiveDataProvider;
import com.lanbevex.cloud.http.HttpMethod;
import com.lanbevex.cloud.http.UrlBuilder;
import com.lanbevex.cloud.http.WebPathInfo;
import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.DataRecord;
import com.lanbevex.cloud.model.SessionInfo;
import com.lanbevex.cloud.webrepository.AutoLogin;
import com.lanbevex.cloud.webrepository.URLConnectionUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class WebDispatcher extends CloudDispatcher {
    /**
     * The key is a prefix; getSessionInfoKey appends a base URL hash, so each dispatch target gets
     * its own SessionInfo attribute in one HttpSession.
     */
    public WebDispatcher(String sessionInfoBaseKey) {
        this.sessionInfoBaseKey = sessionInfoBaseKey;
    }

    @Override
    public String checkAuthentication(HttpServletRequest req) {
        return null;
    }

    @Override
    public void validateRequestNoData(HttpServletRequest req, HttpMethod method, String application) throws ValidationException {
        // isNewWebRun runs next and rejects a null or empty path info, so no session lookup
        // happens for a call to the application root.
        webPathInfo = new WebPathInfo(req.getPathInfo());

        isNewWebRun = isNewWebRun(req);

        isHTTPS = req.isSecure();

        if (isNewWebRun) {
            if (Log.wantDebug()) Log.debug("New web run.");
            // The session id comes from the current parameter name, or from the legacy name if
            // that is absent; CheckSessionId rejects the request only when both are missing.
            sessionId = getSessionIdFromFirstWebCall(req);
            CheckSessionId(sessionId);

            // The cached record's cookie is kept even when its session id differs, so a new run
            // against the same base URL reuses the upstream cookie; the record itself is reused
            // only on an id match, otherwise sessionInfo stays null and readData loads it.
            SessionInfo currentSessionInfo = getSessionInfoFromWebSession(req.getSession(), webPathInfo.BaseUrlHash());
            if (currentSessionInfo != null) {
                sessionCookie = currentSessionInfo.getCookie();
                if (currentSessionInfo.SessionId().equals(sessionId)) {
                    sessionInfo = currentSessionInfo;
                }
            }
        } else {
            if (Log.wantDebug()) Log.debug("Existing web run.");
            // An existing run has no database fallback: without a cached record under this base
            // URL hash the request fails here.
            sessionInfo = getSessionInfoFromWebSession(req.getSession(), webPathInfo.BaseUrlHash());
            if (sessionInfo == null) {
                throw new ValidationException("Missing or invalid session information");
            }
        }
    }

    @Override
    public boolean requiresDatabaseForRead(HttpServletRequest req, HttpMethod method) {
        // A database read is needed only for a new run whose cached record was missing or belonged
        // to another session id.
        return isNewWebRun && sessionInfo == null;
    }

    @Override
    public DataRecord readData(IRuntimeLiveDataProvider dataProvider, HttpServletRequest req, HttpMethod method) throws DataException {
        if (isNewWebRun && sessionInfo == null) {
            // The freshly loaded record gets the cookie saved in validateRequestNoData, which is
            // null when nothing was cached for this base URL.
            sessionInfo = SessionInfo.load(dataProvider, sessionId, true);
            sessionInfo.setCookie(sessionCookie);
        }
        return sessionInfo;
    }

    @Override
    public void validateRequestAgainstData(HttpServletRequest req, HttpMethod method, DataRecord data) throws ValidationException {
        // The key comes from sessionInfo.DispatchBaseUrlHash(), while lookups use
        // webPathInfo.BaseUrlHash(); later requests find the record only if the two hashes are
        // equal.
        storeSessionInfoInWebSession(req.getSession(), sessionInfo);
    }

    @Override
    public void interpretRequest(HttpServletRequest req, HttpMethod method, DataRecord data) throws CloudException {
        // A new run targets the base URL plus the first page; an existing run appends the
        // request's own path and raw query string, so a path "/page.jsf" with query "a=1" becomes
        // base + "/page.jsf?a=1".
        url = sessionInfo.DispatchBaseUrl();
        if (isNewWebRun) {
            url += "/" + sessionInfo.DispatchFirstUrl();
        } else {
            url += webPathInfo.Path();
            if (req.getQueryString() != null) {
                url += "?" + req.getQueryString();
            }
        }
    }

    @Override
    public boolean redirectRequest(HttpServletRequest req, HttpServletResponse resp) throws IOException, CloudException {
        // A new run is never proxied: the browser is sent a 302, and true tells the caller the
        // response is complete; an existing run returns false.
        if (isNewWebRun) {
            String user = sessionInfo.getDynamicField("user");
            String nextPage;
            // Auto-login applies only when the "user" dynamic field is non-empty and the servlet
            // path is "/Repository"; AutoLogin then receives the full target URL built by
            // interpretRequest.
            if (user != null && !user.isEmpty() && req.getServletPath().equals("/Repository")) {
                nextPage = AutoLogin.handleCloudStart(user, url, sessionInfo);
            } else {
                nextPage = sessionInfo.DispatchFirstUrl();
            }
            String redirectTo = resp.encodeRedirectURL(nextPage);
            Log.info(req.getSession().getId(), "Redirecting request to '" + redirectTo + "'.");
            resp.setStatus(HttpURLConnection.HTTP_MOVED_TEMP); //302
            addStrictTransportSecurityHeader(resp);
            resp.setHeader("Location", redirectTo);
            return true;
        }
        return false;
    }

    @Override
    public String handleRequest(HttpServletRequest req, HttpMethod method, DataRecord data) throws CloudException {
        // Returns the validation id read from the upstream response headers.
        return prepareResponse(req, method, url, sessionInfo);
    }

    @Override
    public boolean requiresDatabaseForWrite(HttpServletRequest req, HttpMethod method) {
        // We need to store the new sessionid in the database
        // if a run model is executed
        if (webPathInfo.Path().contains("runmodel")) {
            String dispatchId = req.getParameter("sessionid");
            if (dispatchId != null && !dispatchId.equals(sessionInfo.DispatchId())) {
                sessionInfo.setDispatchId(dispatchId);
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeData(IRuntimeLiveDataProvider dataProvider) throws DataException {
        // A data provider is only prepared when requiresDatabaseForWrite asked for one.
        if (dataProvider != null) sessionInfo.store(dataProvider);
    }

    @Override
    public void sendResponse(HttpServletResponse resp) throws IOException {
        // Besides copying headers, this captures the upstream Set-Cookie values into sessionInfo;
        // its returned validation id is not used here.
        copyHeadersDown(connection, resp, sessionInfo, redirectToSessionEndedPage);

        // A login or logout signalled by the upstream server becomes a 302 to the session-ended
        // page, whatever status the upstream sent.
        if (redirectToSessionEndedPage) {
            resp.setStatus(HttpURLConnection.HTTP_MOVED_TEMP); // 302
        } else {
            resp.setStatus(statusCode);
        }
        // Runs after copyHeadersDown so the Content-Type check in addContentTypeOptionsHeader sees
        // the upstream header; it tests the upstream statusCode field, not the 302 set above.
        addAdditionalHeaders(resp);
        Log.debug("Status code: " + statusCode);
        if (serverDown == null) Log.debug("[send] serverDown == null");
        if (Log.wantDebug() && isRedirect(statusCode)) {
            String location = connection.getHeaderField("Location");
            Log.debug("Trying redirect to URL: [" + location + "].");
        }

        try {
            // No body is sent with the session-ended redirect, and the finally block disconnects
            // in both cases.
            if (!redirectToSessionEndedPage) {
                OutputStream clientDown = resp.getOutputStream();
                int contentLength = copyBody(serverDown, clientDown);
                resp.addIntHeader("Content-Length", contentLength);
            }
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public void sendException(HttpServletResponse resp, CloudException e) {
        try {
            // The client gets a generic plain-text message with an error id; the exception details
            // go only to the log.
            resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            resp.setContentType("text/plain; charset=utf-8");
            addContentTypeOptionsHeader(resp);
            addStrictTransportSecurityHeader(resp);
            resp.getOutputStream().print(HandleUserException(e));
        } catch (IOException ioe) {
            Log.error(ioe);
        }
    }


    // **********
    // Web Dispatch Methods
    // **********

    private String prepareResponse(HttpServletRequest req, HttpMethod method, String toUrl, SessionInfo sessionInfo) throws CloudException {
        try {
            dispatchUrl = new URL(toUrl);
            connection = (HttpURLConnection) (dispatchUrl.openConnection());
            // Upstream 3xx responses are therefore relayed to the browser, with their Location
            // rewritten in copyHeadersDown.
            connection.setInstanceFollowRedirects(false); // Don't follow a server based redirect
            connection.setDoOutput(method == HttpMethod.Post);
            connection.setDoInput(true);

            // Chunked mode streams the POST body in 1024-byte chunks; without it HttpURLConnection
            // buffers the whole body to compute Content-Length.
            if (method == HttpMethod.Post && !Configuration.SUPPRESS_CHUNKED_POST) {
                connection.setChunkedStreamingMode(1024);
            }
            // Extra headers from URLConnectionUtility are added only for login page targets.
            if (toUrl.contains("login.jsf")) {
                URLConnectionUtility.addHeaders(connection, sessionInfo, URLConnectionUtility.RequestSource.Other);
            }
            // Headers must be set before getOutputStream or getInputStream connects, since
            // HttpURLConnection rejects request properties after connecting.
            copyHeadersUp(req, connection, sessionInfo);
            if (method == HttpMethod.Post) {
                Log.debug("getting output stream");
                OutputStream serverUp = connection.getOutputStream();
                Log.debug("getting input stream");
                InputStream clientUp = req.getInputStream();
                Log.debug("copying body");
                copyBody(clientUp, serverUp);
                Log.debug("About to close output stream (up).");
                // Closing the upstream output ends the request body before the response is read.
                serverUp.close();
            }
            // HttpURLConnection throws IOException here for error statuses such as 404 or 500,
            // which the catch below turns into a WebException.
            serverDown = connection.getInputStream();
            statusCode = connection.getResponseCode();
            Log.debug("Status code for url [" + toUrl + "]: [" + statusCode + "].");

            final String XDesignerSessionHeaderName = "X-Designer-Session";
            final String XDesignerSessionHeaderLogin = "login";
            final String XDesignerSessionHeaderLogout = "logout";

            Map<String, List<String>> headers = connection.getHeaderFields();
            // The session header matters only for autologon sessions: exactly one value, "login"
            // or "logout" in any case, triggers the session-ended redirect, and anything else is
            // an error.
            if (headers.containsKey(XDesignerSessionHeaderName) && this.sessionInfo.isAutologonSession()) {
                List<String> values = headers.get(XDesignerSessionHeaderName);
                if (values.size() != 1) {
                    throw new CloudException("Unexpected " + XDesignerSessionHeaderName + " header: expected one value, found " + values.size() + ".");
                }
                String value = values.get(0);
                if (value.equalsIgnoreCase(XDesignerSessionHeaderLogin) || value.equalsIgnoreCase(XDesignerSessionHeaderLogout)) {
                    redirectToSessionEndedPage = true;
                } else {
                    throw new CloudException("Unexpected " + XDesignerSessionHeaderName + " header: expected '" + XDesignerSessionHeaderLogin + "' or '" + XDesignerSessionHeaderLogout + "', found '" + value + "'.");
                }
            } else {
                redirectToSessionEndedPage = false;
            }
            return UrlBuilder.GetValidationId(headers);
        } catch (Exception e) {
            // Every failure, including the CloudExceptions thrown above, closes the connection and
            // is rethrown wrapped in a WebException.
            if (connection != null) connection.disconnect();
            throw new WebException("An error occurred while dispatching the request", e);
        }
    }

    /**
     * The upstream request carries the cookie stored in sessionInfo instead of the browser's,
     * forces keep-alive, and skips the cookie, connection, expect and X-ITP-Source headers;
     * getHeader forwards only the first value of a repeated header.
     */
    private static void copyHeadersUp(HttpServletRequest in, URLConnection out, SessionInfo sessionInfo) {
        Log.debug("Copying headers (upstream):");

        String cookie = sessionInfo.getCookie();
        if (cookie != null && !cookie.equals("")) {
            Log.debug("  Cookie: [(hidden)].");
            out.addRequestProperty("cookie", cookie);
        }

        Log.debug("  Connection: [keep-alive].");
        out.addRequestProperty("connection", "keep-alive");

        Enumeration<String> names = in.getHeaderNames();
        while (names.hasMoreElements()) {
            String name = names.nextElement();
            String value = in.getHeader(name);

            Log.debug("  Name: [" + name + "]; Value: [" + (name.equalsIgnoreCase("cookie") ? "(hidden)" : value) + "].");

            if (name.equalsIgnoreCase("cookie") || name.equalsIgnoreCase("connection") || name.equalsIgnoreCase("expect") || name.equalsIgnoreCase("X-ITP-Source")) {
                Log.debug("  (ignored)");
            } else {
                out.addRequestProperty(name, value);
            }
        }
    }


    /**
     * HttpURLConnection lists the status line under a null key, hence the null checks below;
     * getHeaderField(name) returns only the last value of a repeated header.
     */
    private static String copyHeadersDown(URLConnection in, HttpServletResponse out, SessionInfo sessionInfo, boolean redirectToSessionEndedPage) {
        Map<String, List<String>> headers = in.getHeaderFields();
        sessionInfo.setCookie(headers);
        String validationId = UrlBuilder.GetValidationId(headers);

        Log.debug("Copying headers (downstream):");


        // Override a URLConnection redirect response with a redirect to the session ended page
        if (redirectToSessionEndedPage) {
            Log.debug("  Name: [" + "Location" + "]; Value: [" + "sessionEnded.jsf" + "].");
            out.addHeader("Location", "sessionEnded.jsf");
        }

        String name;
        for (
                Iterator it = headers.keySet().iterator();
                it.hasNext();
                ) {
            name = (String) it.next();
            String value = in.getHeaderField(name);
            // Make redirects to the dispatch base URL relative
            if (name != null && name.equalsIgnoreCase("Location") && value != null && isRelativeRedirect(value, sessionInfo)) {
                value = value.substring(Math.min(value.length(), sessionInfo.DispatchBaseUrl().length() + 1));
                if (value.indexOf("/") == 0)
                    value = value.substring(1);
            }

            Log.debug("  Name: [" + name + "]; Value: [" + ("Set-Cookie".equalsIgnoreCase(name) ? "(hidden)" : value) + "].");

            // Transfer-Encoding is dropped because the body is re-sent by this servlet. The
            // validation id, cookies and session header stay internal, and Location is dropped
            // when it was replaced above, as is Content-Length, since that redirect has no body.
            if (name != null && !name.equalsIgnoreCase("") && !name.equalsIgnoreCase("Transfer-Encoding") && !name.equalsIgnoreCase("ITP-Validation-Id") && !name.equalsIgnoreCase("Set-Cookie") && !name.equalsIgnoreCase("X-Designer-Session") && !(redirectToSessionEndedPage && (name.equalsIgnoreCase("Location") || name.equalsIgnoreCase("Content-Length")))) {
                out.addHeader(name, value);
            }
        }
        return validationId;
    }

    private void addAdditionalHeaders(HttpServletResponse response) {
        // The nosniff and Strict-Transport-Security headers are added by their helpers only when
        // their conditions hold.
        addContentTypeOptionsHeader(response);
        response.setHeader("X-XSS-Protection", "1; mode=block");
        addStrictTransportSecurityHeader(response);

        // This is a fairly permissive policy
        response.setHeader("Content-Security-Policy", "default-src 'self' 'unsafe-inline' 'unsafe-eval' data:");
    }

    private void addContentTypeOptionsHeader(HttpServletResponse response) {
        // Sets X-Content-Type-Options: nosniff for non-redirect responses
        if (!isRedirect(statusCode)) {
            if (!response.containsHeader("Content-Type")) {
                Log.error("The request to " + connection.getURL() + " did not return a Content-Type header...");
            }
            response.setHeader("X-Content-Type-Options", "nosniff");
        }
    }

    private void addStrictTransportSecurityHeader(HttpServletResponse response) {
        // Sets Strict-Transport-Security on secure requests
        if (isHTTPS) {
            // 15552000 seconds is 180 days (15552000 / 86400).
            response.setHeader("Strict-Transport-Security", "max-age=15552000; includeSubDomains");
        }
    }

    // Copies the stream and returns the number of bytes copied
    private static int copyBody(InputStream in, OutputStream out) throws IOException {
        // The count is an int, so it is exact only for bodies up to Integer.MAX_VALUE bytes;
        // reading stops when read returns -1.
        int contentLength = 0;
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            contentLength += len;
            out.write(buffer, 0, len);
        }
        return contentLength;
    }

    private static boolean isRedirect(int statusCode) {
        // Only 301 and 302 count as redirects here; 303 and 307 do not.
        switch (statusCode) {
            case HttpURLConnection.HTTP_MOVED_PERM:
            case HttpURLConnection.HTTP_MOVED_TEMP:
                return true;
            default:
                return false;
        }
    }

    private static boolean isRelativeRedirect(String location, SessionInfo sessionInfo) {
        // True when the Location starts with the dispatch base URL, which copyHeadersDown then
        // strips to a relative path.
        return location.indexOf(sessionInfo.DispatchBaseUrl()) == 0;
    }

    // **********
    // Web Session Utility Methods
    // **********

    private boolean isNewWebRun(HttpServletRequest req) throws ValidationException {
        String requestPath = req.getPathInfo();
        if (requestPath == null || requestPath.equals("")) {
            throw new ValidationException("Call to root of application.");
        }
        // A start-page path marks a new run; any other non-empty path continues an existing one.
        return UrlBuilder.IsStartPage(requestPath);
    }

    private String getSessionIdFromFirstWebCall(HttpServletRequest req) {
        String sessionid = req.getParameter(Constants.PARAMNAME_SESSIONID);

        if (sessionid == null) {
            sessionid = req.getParameter(Constants.PARAMNAME_SESSIONID_LEGACY);
        }

        return sessionid;
    }


    private void CheckSessionId(String sessionId) throws ValidationException {
        if (sessionId == null) {
            throw new ValidationException("Missing session identifier.");
        }
    }

    private SessionInfo getSessionInfoFromWebSession(HttpSession session, String baseUrlHash) {
        return (SessionInfo) session.getAttribute(getSessionInfoKey(baseUrlHash));
    }

    private void storeSessionInfoInWebSession(HttpSession session, SessionInfo sessionInfo) throws ValidationException {
        // The key comes from the record's own base URL, not from the current request path.
        String baseUrlHash = sessionInfo.DispatchBaseUrlHash();
        String sessionInfoKey = getSessionInfoKey(baseUrlHash);
        session.setAttribute(sessionInfoKey, sessionInfo);
    }


    private String HandleUserException(CloudException e) {

        // A random UUID ties the message shown to the user to the matching log entries.
        String errorId = UUID.randomUUID().toString();

        Log.error("AN ERROR HAS BEEN RETURNED TO THE END USER, IDENTIFIED BY ERROR ID: {" + errorId + "}.");
        Log.error(e.MessageForLog());

        return "An error occurred. The error was logged under error id {" + errorId + "}";
    }

    private String getSessionInfoKey(String baseUrlHash) {
        // The hash is appended with no separator.
        return sessionInfoBaseKey + baseUrlHash;
    }

    String sessionInfoBaseKey;

    /**
     * Set in validateRequestNoData and read later for the URL path, the session key and the
     * "runmodel" check.
     */
    WebPathInfo webPathInfo;
    boolean isNewWebRun;
    String sessionId;
    String sessionCookie;
    SessionInfo sessionInfo;
    /**
     * Target URL built in interpretRequest; prepareResponse connects to it and AutoLogin receives
     * it.
     */
    String url;

    // **********
    // Web Dispatch Instance Fields
    // **********

    URL dispatchUrl;
    /**
     * Opened in prepareResponse and disconnected in sendResponse, or in prepareResponse on
     * failure.
     */
    HttpURLConnection connection;
    /**
     * Upstream response body, stays null if the connection failed before reading it.
     */
    private InputStream serverDown;
    int statusCode = 0; // 0 is not valid
    boolean isHTTPS;
    /**
     * Set in prepareResponse from the upstream session header and read by sendResponse to replace
     * the upstream reply with a redirect.
     */
    boolean redirectToSessionEndedPage;
}
