package com.meltevia.itpmdkrepo.core.config;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;

import javax.xml.bind.JAXBElement;
import javax.xml.transform.Result;
import javax.xml.transform.Source;

import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.converter.xml.AbstractJaxb2HttpMessageConverter;

/**
 * Writes request bodies built as JAXBElement (new ObjectFactory().createX(x)), which Spring's
 * Jaxb2RootElementHttpMessageConverter leaves alone. The context covers the whole remote model,
 * so values of a subclass of the element's declared type are written too.
 */
public class Jaxb2ElementMessageConverter extends AbstractJaxb2HttpMessageConverter<Object> {

    @Override
    protected boolean supports(Class<?> clazz) {
        return JAXBElement.class.isAssignableFrom(clazz);
    }

    @Override
    public boolean canRead(Class<?> clazz, MediaType mediaType) {
        return false;
    }

    @Override
    protected Object readFromSource(Class<?> clazz, HttpHeaders headers, Source source) {
        throw new UnsupportedOperationException("Jaxb2ElementMessageConverter only writes");
    }

    @Override
    protected void writeToResult(Object element, HttpHeaders headers, Result result) throws Exception {
        createMarshaller(ObjectFactory.class).marshal(element, result);
    }
}
