package com.meltevia.itpmdkrepo.web.exceptionhandling;

import com.meltevia.itpmdkrepo.core.exception.RemoteApiException;
import com.meltevia.itpmdkrepo.web.util.FacesUtil;

import java.io.IOException;
import java.util.Iterator;

import javax.faces.FacesException;
import javax.faces.application.FacesMessage;
import javax.faces.application.ViewExpiredException;
import javax.faces.component.UIViewRoot;
import javax.faces.context.ExceptionHandler;
import javax.faces.context.ExceptionHandlerWrapper;
import javax.faces.context.FacesContext;
import javax.faces.event.ExceptionQueuedEvent;
import javax.faces.event.PhaseId;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports exceptions that no bean handled to the user, also in Ajax requests, where JSF would
 * otherwise drop them:
 * <ul>
 * <li>an expired view sends the user to the login page;</li>
 * <li>an error answered by the REST API (its message is already localized) is shown as an error
 * message on the current page;</li>
 * <li>anything else in an Ajax request renders the error page in place of the current one, unless
 * the response is being rendered already. Outside Ajax the wrapped handler passes it on to the
 * container, which shows the error page.</li>
 * </ul>
 */
public class DefaultExceptionHandler extends ExceptionHandlerWrapper {

    private static final Logger LOG = LoggerFactory.getLogger(DefaultExceptionHandler.class);

    /**
     * View id of the error page, also the container's error page.
     */
    public static final String ERROR_VIEW = "/error.xhtml";

    private static final String LOGIN_PAGE = "/login.jsf";

    private final ExceptionHandler wrapped;

    public DefaultExceptionHandler(ExceptionHandler wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public ExceptionHandler getWrapped() {
        return wrapped;
    }

    @Override
    public void handle() throws FacesException {
        FacesContext context = FacesContext.getCurrentInstance();
        Iterator<ExceptionQueuedEvent> events = getUnhandledExceptionQueuedEvents().iterator();
        while (events.hasNext()) {
            Throwable exception = events.next().getContext().getException();
            boolean ajax = context.getPartialViewContext().isAjaxRequest();
            boolean rendering = context.getCurrentPhaseId() == PhaseId.RENDER_RESPONSE;
            RemoteApiException remoteApiException = find(exception, RemoteApiException.class);

            if (find(exception, ViewExpiredException.class) != null) {
                events.remove();
                redirectToLogin(context);
            } else if (remoteApiException != null && !rendering) {
                events.remove();
                LOG.warn("REST API error: " + remoteApiException.getMessage());
                context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
                        FacesUtil.getLocalizedString("errorHandlingDialog_title"), remoteApiException.getMessage()));
                context.validationFailed();
            } else if (ajax && !rendering) {
                events.remove();
                LOG.error(exception.getMessage(), exception);
                renderErrorPage(context, exception);
            }
        }
        getWrapped().handle();
    }

    private static <T extends Throwable> T find(Throwable exception, Class<T> type) {
        for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
            if (type.isInstance(cause)) {
                return type.cast(cause);
            }
        }
        return null;
    }

    private void redirectToLogin(FacesContext context) {
        try {
            context.getExternalContext().redirect(context.getExternalContext().getRequestContextPath() + LOGIN_PAGE);
            context.responseComplete();
        } catch (IOException e) {
            throw new FacesException(e);
        }
    }

    /**
     * Replaces the view of the Ajax request with the error page and renders all of it. The
     * exception goes where the error page reads the container's exception.
     */
    private void renderErrorPage(FacesContext context, Throwable exception) {
        context.getExternalContext().getRequestMap().put("javax.servlet.error.exception", exception);
        UIViewRoot errorView = context.getApplication().getViewHandler().createView(context, ERROR_VIEW);
        context.setViewRoot(errorView);
        context.getPartialViewContext().setRenderAll(true);
        context.renderResponse();
    }
}
