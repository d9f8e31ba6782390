/*
 * Sets up and tears down per-session resources. On creation each session gets a temp directory
 * named after its id, plus TempDir and ResourceDir attributes; on destruction the remote API
 * session held by HttpClientContextHolder is deleted through ApiClient and the temp directory is
 * removed. Two Boolean session attributes, named by the public constants, cut destruction short.
 * The Spring beans may be fetched while no real request is bound to the thread, so a MockRequest
 * wrapping the dying session is bound around those lookups and unbound afterwards. The TempDir
 * attribute written on creation is the state read back on destruction.
 */
package com.meltevia.itpmdkrepo.web.listener;

import com.meltevia.itpmdkrepo.core.common.ApiClient;
import com.meltevia.itpmdkrepo.core.config.HttpClientContextHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Principal;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;

import javax.servlet.AsyncContext;
import javax.servlet.DispatcherType;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;
import javax.servlet.http.Part;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Session listener that prepares and cleans up per-session resources when a session is created or destroyed
 */
public class SessionListener implements HttpSessionListener {

    /**
     * Static field for marking if session was deleted from remote API side
     */
    public static final String REMOTE_SESSION_DELETED = "remote_session_deleted";

    /**
     * Static field for marking if session was migrated
     */
    public static final String NEW_SESSION_TO_BE_MIGRATED = "new_session_to_be_migrated";

    private static final Logger LOG = LoggerFactory.getLogger(SessionListener.class);

    /**
     * Called when a session is created; prepares its temporary and resource directories
     * @param event Session's event
     */
    @Override
    public void sessionCreated(HttpSessionEvent event){
        // Only a non-null event with a session gets directories; otherwise nothing is stored and
        // just a warning is logged.
        if(event != null && event.getSession() != null) {
            LOG.debug("Http session created: " + event.getSession().getId());

            HttpSession session = event.getSession();
            // The container exposes its per-application temp directory as a File under this
            // standard servlet context attribute.
            File globaltempdir = (File)session.getServletContext().getAttribute("javax" +
                    ".servlet.context.tempdir");
            // Using the session id as the folder name gives each session its own directory, e.g.
            // tempdir/ABC123 for session ABC123.
            File tempdir = new File(globaltempdir, session.getId());
            // mkdir creates only this last level, so the container temp directory must already
            // exist.
            tempdir.mkdir();
            // Stored as an absolute path String because sessionDestroyed casts the attribute back
            // to String and builds a File from it.
            session.setAttribute("TempDir", tempdir.getAbsolutePath());
            // getRealPath can yield null when the container cannot map the path to a location on
            // disk, so ResourceDir may hold null.
            session.setAttribute("ResourceDir",
                    session.getServletContext().getRealPath("/WEB-INF/resources"));
        } else {
            LOG.warn("Http session was not created (but should be)!");
        }
    }

    /**
     * Implemented custom method for cleaning up its session
     * This method called when the session is destoryed
     * Deletes the remote API session, clean up temporary folders
     * @param event Http session event
     */
    @Override
    public void sessionDestroyed(HttpSessionEvent event) {
        // The two flag checks run before any Spring lookup. The remote-deleted return still
        // removes the temp directory; the migrated return keeps it for the new session.
        HttpSession session = event.getSession();
        LOG.debug("sessionDestroyed(): Http session: " + session.getId() + " has expired. " +
                "Cleaning up.");
        // A session flagged as already deleted remotely needs no API call, only the removal of its
        // temp directory.
        if (isRemoteSessionDeleted(session)) {
            // Reads the path stored in sessionCreated; the mock binding and the bean lookups below
            // are skipped entirely on this path.
            new File((String) session.getAttribute("TempDir")).delete();
            return;
        }

        if (isSessionMigrated(session)) {
            return;
        }

        // Destruction may happen on a container thread with no request bound, e.g. on timeout. In
        // that case a MockRequest for this session is bound so that lookups going through
        // RequestContextHolder can resolve, and requestMocked records that this method must unbind
        // it.
        boolean requestMocked = setMockRequest(session);
        try {
            // Looked up from the session's servlet context, which is available even when no
            // request is.
            WebApplicationContext webApplicationContext = WebApplicationContextUtils.
                    getWebApplicationContext(session.getServletContext());
            // The holder's session id tells whether an API session was ever opened for this HTTP
            // session.
            HttpClientContextHolder clientContextHolder =
                    webApplicationContext.getBean(HttpClientContextHolder.class);

            // Null and empty ids both mean no API session, so deleteSession is called only for a
            // non-empty id.
            if (clientContextHolder.getSessionId() == null || clientContextHolder.getSessionId().
                    isEmpty()) {
                LOG.debug("sessionDestroyed(): API session not started. Nothing to clean up.");
            } else {
                LOG.debug("sessionDestroyed(): API session exists: " +
                        clientContextHolder.getSessionId() + ". Cleaning up.");

                // ApiClient is fetched only when there is a session to delete.
                ApiClient client = webApplicationContext.getBean(ApiClient.class);

                // If deleteSession throws, the finally block still unbinds the mock, but the
                // exception leaves the method before the temp directory is deleted.
                client.deleteSession();
                LOG.debug("sessionDestroyed(): API session cleaned up by the explicit call");
            }
        } finally {
            // Only attributes this method bound are cleared; request attributes already present,
            // as when the session is invalidated during a real request, stay in place.
            if (requestMocked) {
                RequestContextHolder.setRequestAttributes(null);
            }
        }

        // Reached only after the API cleanup finished without an exception, or when there was
        // nothing to clean up.
        File tempdir = new File((String) session.getAttribute("TempDir"));
        tempdir.delete();
    }

    /**
     * Binds a MockRequest only when the thread has no request attributes and reports whether it
     * did, so the caller unbinds exactly what was bound here.
     */
    private boolean setMockRequest(final HttpSession session) {
        boolean requestMocked = false;
        // Attributes from a real request are never replaced.
        if (RequestContextHolder.getRequestAttributes() == null) {
            requestMocked = true;
            // ServletRequestAttributes reaches the session through the request's getSession, which
            // the mock answers with the dying session.
            RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(new
                    MockRequest(session)));
        }
        return requestMocked;
    }

    /**
     * Returns true when NEW_SESSION_TO_BE_MIGRATED is set to TRUE; the caller then leaves both the
     * API session and the temp directory alone.
     */
    private boolean isSessionMigrated(HttpSession session) {
        Object newSessionMigrated = session.getAttribute(NEW_SESSION_TO_BE_MIGRATED);
        // The attribute must be a Boolean; a stored FALSE counts the same as no flag.
        if ((newSessionMigrated != null && (Boolean) newSessionMigrated)) {
            LOG.debug("sessionDestroyed(): API session is valid and should not be deleted");
            // The flag is removed as it is read, so it takes effect for this one destruction only.
            session.removeAttribute(NEW_SESSION_TO_BE_MIGRATED);
            return true;
        }

        return false;
    }

    /**
     * Returns true when REMOTE_SESSION_DELETED is set to TRUE; the caller then skips the API call
     * but still removes the temp directory.
     */
    private boolean isRemoteSessionDeleted(HttpSession session) {
        Object remoteSessionDeleted = session.getAttribute(REMOTE_SESSION_DELETED);
        // Unlike the migration flag, this one is left on the session after it is read.
        if (remoteSessionDeleted != null && (Boolean) remoteSessionDeleted) {
            LOG.debug("sessionDestroyed(): API session already deleted. Nothing to clean up.");
            return true;
        }

        return false;
    }

    /**
     * Implemented inner class for a Http servlet request
     * This class is needed only for purpose of re-executing routine of {@linkplain ApiClient}
     * when request is expired
     */
    public class MockRequest implements HttpServletRequest {

        /**
         * Message carried by every UnsupportedOperationException below, naming the two session
         * getters the mock does serve.
         */
        private static final String ALLOWED_METHODS = "Allowed only: getSession() and getSession" +
                "(final boolean create)";
        /**
         * The session being destroyed, handed back by both getSession variants.
         */
        private final HttpSession session;

        public MockRequest(HttpSession session) {
            this.session = session;
        }

        @Override
        public HttpSession getSession() {
            return session;
        }

        @Override
        public HttpSession getSession(boolean create) {
            // The create flag is ignored: the wrapped session is returned even for
            // getSession(true), and no new session is ever created.
            return session;
        }

        // Unused methods

        @Override
        public String getAuthType() {
            // Every plain request accessor throws, so code reached through the mock that reads
            // headers, parameters, attributes, cookies or the URI fails at once rather than
            // getting made-up values.
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getContextPath() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public Object getAttribute(final String requestAttributeName) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public Enumeration getAttributeNames() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getCharacterEncoding() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public void setCharacterEncoding(final String charset) throws UnsupportedEncodingException
        {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public int getContentLength() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getContentType() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public ServletInputStream getInputStream() throws IOException {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getParameter(final String name) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public Enumeration getParameterNames() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String[] getParameterValues(final String name) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public Map getParameterMap() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getProtocol() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getScheme() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getServerName() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public int getServerPort() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public BufferedReader getReader() throws IOException {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getRemoteAddr() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getRemoteHost() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public void setAttribute(final String name, final Object o) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public void removeAttribute(final String name) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public Locale getLocale() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public Enumeration getLocales() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public boolean isSecure() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public RequestDispatcher getRequestDispatcher(final String path) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getRealPath(final String path) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public int getRemotePort() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getLocalName() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getLocalAddr() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public int getLocalPort() {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public ServletContext getServletContext() {
            // A small group of methods return null or false instead of throwing: the servlet
            // context, the async methods and the dispatcher type here, plus authenticate and the
            // multipart getters further down.
            return null;
        }

        @Override
        public AsyncContext startAsync() throws IllegalStateException {
            return null;
        }

        @Override
        public AsyncContext startAsync(final ServletRequest servletRequest,
                                       final ServletResponse servletResponse) throws
                IllegalStateException {
            return null;
        }

        @Override
        public boolean isAsyncStarted() {
            return false;
        }

        @Override
        public boolean isAsyncSupported() {
            return false;
        }

        @Override
        public AsyncContext getAsyncContext() {
            return null;
        }

        @Override
        public DispatcherType getDispatcherType() {
            return null;
        }

        @Override
        public Cookie[] getCookies () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public long getDateHeader (final String name) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getHeader (final String name) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public Enumeration getHeaders (final String name) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public Enumeration getHeaderNames () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public int getIntHeader (final String name) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getMethod () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getPathInfo () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getPathTranslated () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getQueryString () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getRemoteUser () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public boolean isUserInRole (final String role) {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public Principal getUserPrincipal () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getRequestedSessionId () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getRequestURI () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public StringBuffer getRequestURL () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public String getServletPath () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public boolean isRequestedSessionIdValid () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public boolean isRequestedSessionIdFromCookie () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public boolean isRequestedSessionIdFromURL () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public boolean isRequestedSessionIdFromUrl () {
            throw new UnsupportedOperationException(ALLOWED_METHODS);
        }

        @Override
        public boolean authenticate(HttpServletResponse httpServletResponse) throws IOException,
                ServletException {
            // Reports no authentication and leaves the response untouched.
            return false;
        }

        /**
         * login and logout do nothing, so no identity change happens through the mock.
         */
        @Override
        public void login(String s, String s1) throws ServletException {
            // not needed
        }

        @Override
        public void logout() throws ServletException {
            // not needed
        }

        @Override
        public Collection<Part> getParts() throws IOException, ServletException {
            // Returns null rather than an empty collection, so callers must handle null.
            return null;
        }

        @Override
        public Part getPart(String s) throws IOException, ServletException {
            return null;
        }
    }
}
