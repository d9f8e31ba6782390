package com.meltevia.itpmdkrepo.web.exceptionhandling;

import javax.faces.context.ExceptionHandler;
import javax.faces.context.ExceptionHandlerFactory;

/**
 * Main ExceptionHandler Factory class, which wraps original JSF one with own custom implementation of a {@link DefaultExceptionHandler}
 */
public class DefaultExceptionHandlerFactory extends ExceptionHandlerFactory {

    /**
     * Original JSF implementation
     */
    private ExceptionHandlerFactory wrapped;


    /**
     * Constructor for setting original JSF implementation
     * @param wrapped JSF original implementation
     */
    public DefaultExceptionHandlerFactory(ExceptionHandlerFactory wrapped){
        // The wrapped factory is not checked for null here. A null only fails later, on the first
        // getExceptionHandler call.
        this.wrapped = wrapped;
    }

    /**
     * Method that creates and returns custom ExceptionHandler
     * @return custom implementation
     */
    @Override
    public ExceptionHandler getExceptionHandler() {
        // A new DefaultExceptionHandler is built on every call, around whatever handler the
        // wrapped factory returns at that moment.
        return new DefaultExceptionHandler(wrapped.getExceptionHandler());
    }

    /**
     * Method for getting original JSF ExceptionHandlerFactory implementation
     * @return original JSF implementation
     */
    @Override
    public ExceptionHandlerFactory getWrapped() {
        return this.wrapped;
    }
}
