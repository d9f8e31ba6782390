/*
 * Splits back-end error text into a client message and a log message. For ITPSERVER_SERVICE_ERROR,
 * only text marked with the prefix reaches the client; other text is hidden behind a random error
 * id that also heads the log line.
 */
package com.lanbevex.cloud.exception;

import java.util.UUID;

public class ItpServerException extends CloudException {

	public ItpServerException(ErrorCode errorCode, String[] params, Exception innerException) {
		super(errorCode, params, innerException);
		deriveMessages(errorCode, params);
	}

	public ItpServerException(ErrorCode errorCode, String[] params) {
		this(errorCode, params, null);
	}

	@Override
	public String getMessage() {
		return this.messageToClient;
	}
	
    @Override
    protected String getMessageForLog() {
        return this.messageFromServer;
    }
	
	@Override
	protected String ErrorId() {
		return this.errorId;
	}
	
	private void deriveMessages(ErrorCode errorCode, String[] params) {
		if (errorCode == ErrorCode.ITPSERVER_SERVICE_ERROR && params.length > 0) {
			String msg = params[0];

			this.messageFromServer = msg;

			// Example: "[@*USER]Bad date" gives the client "An error occurred while servicing the
			// request: 'Bad date'.".
			if (msg.startsWith(CORE_LOGFILTERPREFIX)) {
				this.messageToClient = getMessage(errorCode,
						new String[] { msg.substring(CORE_LOGFILTERPREFIX.length()) });
			} else {
				this.errorId = UUID.randomUUID().toString();
				this.messageToClient = "An error occurred. The error was logged under error id {" + errorId + "}";
			}
		} else {
			// Other codes: both messages are the formatted template.
			this.messageFromServer = super.getMessage();
			this.messageToClient = this.messageFromServer;
		}
	}

	private final String CORE_LOGFILTERPREFIX = "[@*USER]";
	private String errorId = null;
	private String messageToClient;
	private String messageFromServer;

	
	private static final long serialVersionUID = 1L;	
}
