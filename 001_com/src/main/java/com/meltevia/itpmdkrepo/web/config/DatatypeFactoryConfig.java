/*
 * Exposes a single shared DatatypeFactory bean, so newInstance's implementation lookup runs once.
 * If no implementation is found, DatatypeConfigurationException stops the context from starting.
 */
package com.meltevia.itpmdkrepo.web.config;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DatatypeFactoryConfig {
    @Bean
    public DatatypeFactory getDatatypeFactory() throws DatatypeConfigurationException {
        return DatatypeFactory.newInstance();
    }
}
