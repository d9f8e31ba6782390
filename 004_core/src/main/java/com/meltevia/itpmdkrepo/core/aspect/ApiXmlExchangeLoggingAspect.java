/*
 * Wraps every public method named editElement, in any class the pointcut reaches, and logs a fixed
 * info message once the call returns. The return value is passed through untouched.
 */
package com.meltevia.itpmdkrepo.core.aspect;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class ApiXmlExchangeLoggingAspect {
    private final static Logger LOGGER = LoggerFactory.getLogger(ApiXmlExchangeLoggingAspect.class);

    @Pointcut("execution(public * editElement(..))")
    protected void editElementOperation() {
    }

    @Around("editElementOperation()")
    public Object logOutputXml(ProceedingJoinPoint joinPoint) throws Throwable {
        // An exception from the call skips the log line, so only successful calls are logged.
        Object retObject = joinPoint.proceed();
        LOGGER.info("In Aspect logOutputXml");
        return retObject;
    }
}
