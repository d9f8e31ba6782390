package com.lanbevex.cloud.itpserver;

import com.belribex.itpols.api.ITPOLSDataReceiver;
import com.belribex.itpols.api.ITPOLSDataSender;
import com.belribex.itpols.api.ITPOLSExchangeData;
import com.belribex.itpols.api.ITPOLSInputStream;
import com.belribex.itpols.api.ProgressListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementation of the <code>ITPOLSData*</code> interfaces used to send to
 * ITP/Server WS as well as receive data back from the web service.
 * <p/>
 * Once the data has been received, use <code>getSessionId()</code> to
 * retrieve the session ID.
 */
public class ITPOLSExchangerSenderReceiver implements ITPOLSDataReceiver, ITPOLSDataSender, ITPOLSExchangeData,
		ProgressListener {

	/**
	 * Creates a new <code>ITPOLSExchangerSenderReceiver</code>.
	 *
	 * @param inKeyValues key-value parameters for request
	 * @param inDocuments documents for request
	 */
	public ITPOLSExchangerSenderReceiver(Map<String, String> inKeyValues,
	                                     Map<String, byte[]> inDocuments) {
		// The input maps are kept as given, not copied, so later changes by the caller are seen by
		// the callbacks.
		this.inKeyValues = inKeyValues;
		this.inDocuments = inDocuments;
		this.outKeyValues = new HashMap<String, String>();
		this.outDocuments = new HashMap<String, byte[]>();
		this.progress = new ArrayList<String>();
	}

	/**
	 * Returns the session ID set by the web service.
	 * <p/>
	 * This method can only be invoked after all return data has been received.
	 *
	 * @return session ID set by the web service.
	 */
	public String getSessionId() {
		// The key match is exact-case; this returns null if the web service never exchanged
		// "sessionID".
		return this.outKeyValues.get("sessionID");
	}

    /**
     * Returns the key-values returned from the web service.
     * <p/>
     * This method can only be invoked after all return data has been received.
     *
     * @return key-values returned from the web service
     */
	public Map<String, String> getOutKeyValues() {
		// The live map is returned, not a copy.
		return this.outKeyValues;
	}

    /**
     * Returns the documents returned from the web service.
     * <p/>
     * This method can only be invoked after all return data has been received.
     *
     * @return documents returned from the web service
     */
	public Map<String, byte[]> getOutDocuments() {
		return this.outDocuments;
	}

    /**
     * Returns the progress messages returned from the web service.
     * <p/>
     * This method can only be invoked after all return data has been received.
     *
     * @return progress messages returned from the web service
     */
	public List<String> getProgress() {
		return this.progress;
	}

    /**
     * Callback method allowing for data returned from the web service to be received using
     * the returned Stream.
     * <p/>
     * For this implementation, all data returned from the web service is always sent
     * to a ByteArrayOutputStream, from which it can later be retrieved.
     *
     * @param DataItem identifier for item being sent
     * @return Stream to be used to receive data on the identifier given in
     * <code>DataItem</code>; a <code>ByteArrayOutputStream</code> is always returned,
     * for this implementation.
     */
	public OutputStream ITPOLSReceiveData(String DataItem) {
		// A new stream is created for each item. It must come back to ITPOLSReceiveDataFinished,
		// which casts it to ByteArrayOutputStream.
		return new ByteArrayOutputStream();
	}

    /**
     * Callback method indicating the data has been fully sent from the web service.
     * <p/>
     * For this implementation, the {@link OutputStream} is closed and the data
     * received stored in an internal map, from which it can be retrieved later.
     *
     * @param DataItem identifier for item that was being sent
     * @param out      Output stream used to receive said data; for this implementation,
     *                 a {@link ByteArrayOutputStream} is being received.
     *                 Its contents can be retrieved using method {@link #getOutDocuments()}.
     */
	public void ITPOLSReceiveDataFinished(String DataItem, OutputStream out) {
		// Closing a ByteArrayOutputStream has no effect, so ignoring the IOException cannot lose
		// data.
		try {
			out.close();
		} catch(IOException e) {
		}
		
		final byte[] bytes = ((ByteArrayOutputStream)out).toByteArray();
		// A repeated DataItem replaces the earlier bytes.
		this.outDocuments.put(DataItem, bytes);
	}

    /**
     * Callback method requesting data to be sent to the web service.
     * <p/>
     * If the document exists in the stored input documents, creates a <code>ByteArrayInputStream</code>
     * containing the document's data and returns it; if not, an empty stream is returned.
     *
     * @param DataItem DataItem identifier for item being requested
     * @return Input stream with the data being sent to the web service
     */
	public ITPOLSInputStream ITPOLSSendData(String DataItem) {
		// A missing item or a null value is sent as an empty stream of length 0.
		byte[] bytes = null;
		if (this.inDocuments.containsKey(DataItem)) {
			bytes = this.inDocuments.get(DataItem);
		}
		if (bytes == null) {
			bytes = new byte[0];    // empty
		}
		// The length passed always matches the byte count of the stream.
		return new ITPOLSInputStream(new ByteArrayInputStream(bytes), bytes.length);
	}

    /**
     * Callback method indicating the data has been fully received by the
     * web service. Nothing is done in this implementation.
     *
     * @param DataItem identifier for item being requested
     * @param in       Input stream used to send said data
     */
	public void ITPOLSSendDataFinished(String DataItem, ITPOLSInputStream in) {
	}

    /**
     * This callback method allows the application to exchange <code>(key,value)</code>
     * pairs with the web service.
     * <p/>
     * For this implementation, the given value is stored as output key-value, and the
     * input value for the key is returned.
     *
     * @param Key   key for the data
     * @param Value value sent by the web service for the key
     * @return input value associated with the given key,
     * or the empty string if there was no value associated with the key
     */
	public String ITPOLSExchangeData(String Key, String Value) {
		// Returned when the key is absent; a key that is present with a null value returns null.
		String result = "";
		if (this.inKeyValues.containsKey(Key)) {
			// value found in input
			result = this.inKeyValues.get(Key);
		}
		// Every value sent is recorded, whether or not the key was an input; for a repeated key
		// only the last value is kept.
		this.outKeyValues.put(Key, Value);
		return result;
	}

    /**
     * Callback method allowing the processing call to report on the progress of a long-running
     * process.
     * <p/>
     * For this implementation, all progress messages are saved.
     *
     * @param message the progress message to be reported.
     */
	public void progressReturned(String message) {
		// Messages keep their arrival order.
		this.progress.add(message);
	}


	/**
	 * Input key-values, sent to web service.
	 */
	private final Map<String, String> inKeyValues;

	/**
	 * Input documents, sent to the web service.
	 */
	private final Map<String, byte[]> inDocuments;

	/**
	 * Output key-values, returned from the web service.
	 */
	private final Map<String, String> outKeyValues;

	/**
	 * Output documents, returned from the web service.
	 */
	private final Map<String, byte[]> outDocuments;

	/**
	 * Progress messages returned from the web service.
	 */
	private final List<String> progress;
}
