/*
 * Gives JAXB one place to create each request, response and list type of the package.
 * ITPServerWrappedSoap points to it through @XmlSeeAlso so that all of them join the JAXB context.
 */
package com.lanbevex.itpserver;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Every method returns a new, empty instance, and the list wrappers hold no list until their
 * getter is first called.
 */
@XmlRegistry
public class ObjectFactory {
	public SubmitAsyncEx2 createSubmitAsyncEx2() {
		return new SubmitAsyncEx2();
	}

	public ArrayOfString createArrayOfString() {
		return new ArrayOfString();
	}

	public ArrayOfKeyValue createArrayOfKeyValue() {
		return new ArrayOfKeyValue();
	}

	public ArrayOfDoc createArrayOfDoc() {
		return new ArrayOfDoc();
	}

	public SubmitAsync createSubmitAsync() {
		return new SubmitAsync();
	}

	public SubmitAsyncResponse createSubmitAsyncResponse() {
		return new SubmitAsyncResponse();
	}

	public SubmitAsyncEx2Response createSubmitAsyncEx2Response() {
		return new SubmitAsyncEx2Response();
	}

	public SubmitEx createSubmitEx() {
		return new SubmitEx();
	}

	public SubmitEx2 createSubmitEx2() {
		return new SubmitEx2();
	}

	public SubmitResponse createSubmitResponse() {
		return new SubmitResponse();
	}

	public Submit createSubmit() {
		return new Submit();
	}

	public SubmitEx2Response createSubmitEx2Response() {
		return new SubmitEx2Response();
	}

	public SubmitExResponse createSubmitExResponse() {
		return new SubmitExResponse();
	}

	/**
	 * Doc and KeyValue entries are built here too, for filling the lists returned by the
	 * ArrayOfDoc and ArrayOfKeyValue getters.
	 */
	public Doc createDoc() {
		return new Doc();
	}

	public KeyValue createKeyValue() {
		return new KeyValue();
	}
}
