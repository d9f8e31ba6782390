/*
 * Request-scoped JSF bean that reads the exception the servlet container left in the request under
 * the standard error attribute and shows it in two forms: the full stack trace as text, and the
 * message of the innermost cause. Both getters look the exception up afresh through getThrowable.
 * With no exception present, the trace is an empty string and the message is null.
 */
package com.meltevia.itpmdkrepo.web.view;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

/**
 * Class that displays the current error stack trace.
 */
@ManagedBean
@RequestScoped
public class ErrorDisplay {
    public ErrorDisplay() {
    }

    public String getStackTrace() {
        StringWriter sw = new StringWriter();
        // With a null throwable nothing is printed, so the empty StringWriter yields "".
        fillStackTrace(getThrowable(), new PrintWriter(sw));
        return sw.toString();
    }

    private Throwable getThrowable() {
        ExternalContext context = FacesContext.getCurrentInstance().getExternalContext();
        Map<String, Object> requestMap = context.getRequestMap();
        Throwable throwable = (Throwable) requestMap.get("javax.servlet.error.exception");
        return throwable;
    }

    private void fillStackTrace(Throwable throwable, PrintWriter printWriter) {
        if (throwable == null) {
            return;
        }

        throwable.printStackTrace(printWriter);
    }

    public String getMessage() {
        return getRootCauseMessage(getThrowable());
    }

    private String getRootCauseMessage(Throwable throwable) {
        if (throwable == null) {
            return null;
        }

        // Follows getCause to the end of the chain, so for A caused by B caused by C the message
        // of C is returned.
        while (throwable.getCause() != null) {
            throwable = throwable.getCause();
        }

        return throwable.getMessage();
    }
}
