/*
 * Converts ViewContentWrapper objects to and from XML bytes using the Spring OXM marshaller and
 * unmarshaller injected at construction. Reading feeds the bytes to the unmarshaller as a stream
 * source and unwraps the JAXBElement it returns. Writing wraps the object in a JAXBElement through
 * ObjectFactory and collects the output in memory. Checked IOExceptions from either direction are
 * rethrown as RuntimeException.
 */
package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;
import com.meltevia.itpmdkrepo.core.remote.model.ViewContentWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBElement;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.stereotype.Service;

/**
 * Session scope gives each HTTP session its own instance.
 */
@Service
@Scope("session")
public class ViewService {
    private final Marshaller marshaller;
    private final Unmarshaller unmarshaller;

    @Autowired
    public ViewService(Marshaller marshaller, Unmarshaller unmarshaller) {
        this.marshaller = marshaller;
        this.unmarshaller = unmarshaller;
    }

    public ViewContentWrapper getViewContentWrapperFromBytes(byte[] viewContentWrapper) {
        JAXBElement<ViewContentWrapper> unmarshalled;
        try {
            // The cast is unchecked, so a result that is not a JAXBElement fails here with
            // ClassCastException.
            unmarshalled = (JAXBElement<ViewContentWrapper>) unmarshaller.unmarshal(new StreamSource(new ByteArrayInputStream(viewContentWrapper)));
        } catch (IOException e) {
            throw new RuntimeException("could not unmarshal view content", e);
        }
        return unmarshalled.getValue();
    }

    public byte[] getViewContentWrapperBytes(ViewContentWrapper viewContentWrapper) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // The JAXBElement from ObjectFactory carries the root element name that the marshaller
            // needs to write the object as a document.
            marshaller.marshal(new ObjectFactory().createViewContentWrapper(viewContentWrapper), new StreamResult(outputStream));
        } catch (IOException e) {
            throw new RuntimeException("could not marshall view content", e);
        }
        return outputStream.toByteArray();
    }
}
