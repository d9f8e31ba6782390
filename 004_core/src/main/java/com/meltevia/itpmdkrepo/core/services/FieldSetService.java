/*
 * Converts a Fields object to and from XML bytes through the injected Spring OXM marshaller and
 * unmarshaller. Writing wraps Fields in the JAXBElement from ObjectFactory so it gets a root
 * element. Reading expects the unmarshaller to return a JAXBElement and unwraps its value.
 * IOExceptions from either direction are rethrown as RuntimeException with the cause attached.
 */
package com.meltevia.itpmdkrepo.core.services;

import com.meltevia.itpmdkrepo.core.remote.model.Fields;
import com.meltevia.itpmdkrepo.core.remote.model.ObjectFactory;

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

@Service
@Scope("session")
public class FieldSetService {

    private Marshaller marshaller;

    private Unmarshaller unmarshaller;

    @Autowired
    public FieldSetService(Marshaller marshaller, Unmarshaller unmarshaller) {
        this.marshaller = marshaller;
        this.unmarshaller = unmarshaller;
    }

    public Fields getFieldsFromBytes(byte[] fields) {
        JAXBElement<Fields> unmarshalled;
        try {
            // Unchecked cast: if the unmarshaller returns anything other than a JAXBElement, a
            // ClassCastException is thrown here.
            unmarshalled = (JAXBElement<Fields>) unmarshaller.unmarshal(new StreamSource(new ByteArrayInputStream(fields)));
        } catch (IOException e) {
            throw new RuntimeException("could not unmarshal field set content", e);
        }
        return unmarshalled.getValue();
    }

    public byte[] getFieldsBytes(Fields fields) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // ObjectFactory.createFields supplies the root element that the bare Fields type does
            // not carry.
            marshaller.marshal(new ObjectFactory().createFields(fields), new StreamResult(outputStream));
        } catch (IOException e) {
            throw new RuntimeException("could not marshall field set content", e);
        }
        // Read only after marshal returns, so the array holds the complete document.
        return outputStream.toByteArray();
    }
}
