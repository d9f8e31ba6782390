package com.belribex.itpols.api;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 *  ITP/OLS connection object to ITP/Server. This job object is used
 *  to send requests to ITP/Server. Despite the name of this class,
 *  it has nothing to do with the ITPJob object which is part of the
 *  UDP/OLS protocol. Everything that the client needs to access is in
 *  this class.
*/
public class Job
{
	/** Host of ITP/Server. */
	private String myHost;
	
	/** Port of ITP/Server. */
	private String myPort;
	
	/** ITP/OLS JobID or CRID. */
	private String myJobID;
	
	/** ITP/Server last error. */
	private String myLastError;
	
	/** ITP/Server parameters for this job. */
	private String[] myParameters;
	
	/** Whether the client options block is sent to ITP/Server. */
	private boolean haveAdvancedCapabilities;

	/** Progress listener object to return progress messages. */
	private ProgressListener myListener;
	
	/** Receiver object to handle incoming 'send' messages from ITP/DS. */
	private ITPOLSDataReceiver myReceiver;

	/** Sender object to handle incoming 'receive' messages from ITP/DS. */
	private ITPOLSDataSender mySender;
	
	/** ExchangeData object to handle incoming 'exchange' messages from ITP/DS. */
	private ITPOLSExchangeData myExchangeData;
	
	/** Whether the client confirms ANSWER_OK before disconnecting. */
	private boolean myConfirmDisconnect;
	
	/** Session Identifier of this job. */
	private String mySessionId;

	/** Application Identifier of this job. */
	private String myApplicationId;
	
	/** Validation Identifier of this job. */
    private String myValidationId;
    
    /** CM configuration parameter object to pass to ITP/Server */
    private CMConfig myCMConfig;
 
    /**
     * By default, communication with ITP/Server runs on 
     * Unicode (byte coding 1001).
     */
    private int defaultByteCoding = 1001;
    
    /**
     * Creates a request-object.
     * This method internally calls Job(host,port,"-1").
     * @param host host of ITP/server that has to be contacted
     * @param port port of ITP/server
     */
    public Job(String host, String port)
    {
        // "-1" is used as the JobID when the caller gives none.
        this(host, port, "-1");
    }
    
    /**
     * Creates a request-object.
     * @param host host of ITP/server that has to be contacted
     * @param port port of ITP/server
     * @param jobID identification which will be used by the server during processing
     */
    public Job(String host, String port, String jobID)
    {
        myHost = host;
        myPort = port;
        myReceiver = null;
        mySender = null;
        myExchangeData = null;
        myListener = null;
        myConfirmDisconnect = false;
        myJobID = jobID;
        // Nothing in this class sets this to false, so the options block is always sent.
        haveAdvancedCapabilities = true;
        // Starts as an empty array so addParameter and the request builder never see null from the
        // constructor.
        myParameters = new String[0];
        // Session and application ids default to empty strings, and those empty values are still
        // sent in the online block.
        mySessionId = "";
        myApplicationId = "";
    }

    /**
     * Sets Progress event. Method-callback can be used to
     * send progressmessages to client, etc.
     * @param progress Progress Event handler that handles progress messages
     */
    public void setProgressListener(ProgressListener progress)
    {
        myListener = progress;
    }

    /**
     * Sets advanced capabilities. Any non-null object will enable
     * the corresponding SEND or RECEIVE operation. If you want to
     * enable EXCHANGE operations as well, use
     * setAdvancedCapabilities(ITPOLSDataSender,
     * ITPOLSDataReceiver, ITPOLSExchangeData) explicitly.
     * @param sender Implementation of ITPOLSDataSender that can be used when SEND operations are requested.
     * @param receiver Implementation of ITPOLSDataReceiver that can be used when RECEIVE operations are requested.
     */
    public void setAdvancedCapabilities(ITPOLSDataSender sender, ITPOLSDataReceiver receiver)
    {
        mySender = sender;
        myReceiver = receiver;
    }

    /**
     * Sets advanced capabilities. Any non-null object will enable
     * the corresponding SEND, RECEIVE or EXCHANGE operation.
     * @param sender Implementation of ITPOLSDataSender that can be used when SEND operations are requested.
     * @param receiver Implementation of ITPOLSDataReceiver that can be used when RECEIVE operations are requested.
     * @param exchange Implementation of ITPOLSExchangeData that can be used when EXCHANGE operations are requested.
     */
    public void setAdvancedCapabilities(ITPOLSDataSender sender, ITPOLSDataReceiver receiver, ITPOLSExchangeData exchange)
    {
        mySender = sender;
        myReceiver = receiver;
        myExchangeData = exchange;
    }

    /**
     * When set to true, the client announces the confirm-disconnect
     * option and sends a confirmation to ITP/Server after receiving
     * ANSWER_OK. Defaults to false.
     * @param confirmDisconnect True when ITP/Server should wait for the C-command before closing the connection.
     */
    public void setConfirmDisconnect(boolean confirmDisconnect)
    {
        myConfirmDisconnect = confirmDisconnect;
    }

    /**
     * Adds a new parameter to the job. Will be sent to ITP/Server
     * exactly as is.
     * @param parameter string to be added as a parameter.
     */
    public void addParameter(String parameter)
    {
        // Expand the parameter-array by one.
        String[] newparameters = new String[myParameters.length + 1];

        // Copy the strings from the old to the new parameterset.
        for (int i = 0; i < myParameters.length; i++)
        {
            // Each call copies the whole array. For example, the third call copies 2 elements into
            // a new array of length 3.
            newparameters[i]=(String)myParameters[i];
        }

        // Add the last element that was passed by this method as a parameter.
        newparameters[newparameters.length - 1] = parameter;
        
        // Adjust the new set of parameters for this job.
        myParameters = newparameters;
    }

    /**
     * Sets array of parameters to Job to be sent to ITP/Server.
     * Previous addParameter methods or calls are overwritten.
     * @param parameters array of parameters to be sent.
     */
    public void setParameters(String[] parameters)
    {
        // The caller's array is stored as is, so later changes to it show up in the next request.
        // Passing null makes a following addParameter throw NullPointerException.
        myParameters = parameters;
    }
    /**
     * Clears all the parameters that were set earlier.
     */
    public void clearParameters()
    {
        myParameters = new String[0];
    }
    
    /**
     * Sets the Host that will be called by this job. When 
     * overwriting an existing host, the new host will be used
     * in any future call to ITP/Server. Note that the new 
     *  host is accepted without any checking. When
     *  using this property, it is your responsibility
     *  to make sure that a valid host is provided.
     * @param host fully qualied domain name or IP-address.
     */
    public void setHost(String host)
    {
        this.myHost = host;
    }

    /**
     * Sets the Port that will be called by this job. When
     * overwriting an existing port, the new port will be used
     * in any future call to ITP/Server. Note that the new
     * port is accepted without any checking. When
     * using this property, it is your responsibility
     * to make sure that a valid port is provided.
     * @param port port on which ITP/Server listens.
     */
    public void setPort(String port)
    {
        this.myPort = port;
    }

    /**
     * Sets both the Host and the Port for this server. When
     * overwriting an existing server, the new server details will
     * be used in any future call to ITP/Server. Note that the new
     * server is accepted without any checking.
     * When using this property, it is your responsibility
     * to make sure that a valid host and port is provided.
     * @param host host on which ITP/Server runs. This can be the fully qualified domain name, a valid IP-address or a name that can be resolved using the local hosts-file or DNS.
     * @param port port on which ITP/Server listens.
     */
    public void setServer(String host, String port)
    {
        myHost = host;
        myPort = port;
    }

    public void setJobID(String jobId)
    {
        this.myJobID = jobId;
    }
    
    public void setSessionId(String sessionId)
    {
        this.mySessionId = sessionId;
    }

    public void setApplicationId(String applicationId)
    {
        this.myApplicationId = applicationId;
    }
    
    /**
     * Returns the current list of parameters that will be
     * sent to ITP/Server for the next request.
     * @return List of parameters for use in next request.
     */
    public String[] getParameters()
    {
        // This returns the internal array, not a copy. Changing its elements changes the
        // parameters of the next submit.
        return myParameters;
    }
    
    /**
     * The host on which ITP/Server runs.
     * @return host fully qualied domain name or IP-address to be used.
     */
    public String getHost()
    {
        return myHost;
    }
    
    /**
     * The port on which ITP/Server listens, as a string
     * representation of the port number.
     * @return port of ITP/Server.
     */
    public String getPort()
    {
        return myPort;
    }
    
    /**
     * Returns the current JobID that will be used to process the job.
     * @return jobID to identify the request.
     */
    public String getJobID()
    {
        return myJobID;
    }

    /**
     * Returns the validation-id that ITP/Server has sent for this job
     * with ANSWER_VALIDATION_ID. If none was received, this can be null.
     * @return validation-id or null
     */
    public String getValidationId()
    {
        // Stays null until an ANSWER_VALIDATION_ID arrives, and keeps the last received value
        // across later submits.
        return myValidationId;
    }
    
    /**
     * Returns the last known error.
     * @return last error message.
     */
    public String getLastError()
    {
        return myLastError;
    }

    protected void setLastError(String err)
    {
        this.myLastError = err;
    }
    
    /**
     * Returns the current SessionID that will be used to process the job.
     * @return session identifier.
     */
    public String getSessionId()
    {
        return mySessionId;
    }

    public String getApplicationId()
    {
    	return myApplicationId;
    }
    
    /**
     * Returns the current CMConfig that will be used to process the job.
     * The return value can be null.
     * @return CMConfig
     */
    public CMConfig getCMConfig()
    {
        // Null means no CM configuration block is sent.
        return myCMConfig;
    }
    
    /**
     * Sets the current CMConfig that will be used to process the job.
     */
    public void setCMConfig(CMConfig cmconfig)
    {
        this.myCMConfig = cmconfig;
    }

    
    /**
     * This is the method that should be called to actually send
     * the request to ITP/Server, using the default byte coding and the
     * "Remote" queue.
     * The filename must identify a Script/Function/Utility/... to be called by
     * ITP/Server.
     * @param filename File to be called.
     * @param sync When true, wait until ITP/Server has finished the job; when false,
     * return as soon as ITP/Server has accepted the job.
     * @return True if the job was executed without any issues. False if the job
     * was not processed successfully. In case of an exception while
     * communicating, this method will return false.
     */
    public boolean submit(String filename, boolean sync) throws Exception
    {
        // Uses byte coding 1001 and the "Remote" queue.
        return submit(filename, sync, "Remote", defaultByteCoding);
    }
    /**
     * This is the method that should be called to actually send
     * the request to ITP/Server, using the default byte coding.
     * The filename must identify a Script/Function/Utility/... to be called by
     * ITP/Server.
     * @param filename File to be called.
     * @param sync When true, wait until ITP/Server has finished the job; when false,
     * return as soon as ITP/Server has accepted the job.
     * @param queue JobQueue to be used.
     * @return True if the job was executed without any issues. False if the job
     * was not processed successfully. In case of an exception while
     * communicating, this method will return false.
     */
    public boolean submit(String filename, boolean sync, String queue) throws Exception
    {
        return submit(filename, sync, queue, defaultByteCoding);
    }

    
    /**
     * This is the method that should be called to actually send
     * the request to ITP/Server, using the "Remote" queue.
     * The filename must identify a Script/Function/Utility/... to be called by
     * ITP/Server.
     * @param filename File to be called.
     * @param sync When true, wait until ITP/Server has finished the job; when false,
     * return as soon as ITP/Server has accepted the job.
     * @param byteCoding byteCoding has to be either 1000 (ASCII) or 1001 (Unicode); anything else
     * throws an exception.
     * @return True if the job was executed without any issues. False if the job
     * was not processed successfully. In case of an exception while
     * communicating, this method will return false.
     */
    public boolean submit(String filename, boolean sync, int byteCoding) throws Exception
    {
        return submit(filename, sync,  "Remote", byteCoding);
    }

    /**
     * This is the method that should be called to actually send
     * the request to ITP/Server.
     * The filename must identify a Script/Function/Utility/... to be called by
     * ITP/Server.
     * @param filename File to be called.
     * @param sync When true, wait until ITP/Server has finished the job; when false,
     * return as soon as ITP/Server has accepted the job.
     * @param queue JobQueue to be used.
     * @param byteCoding byteCoding has to be either 1000 (ASCII) or 1001 (Unicode); anything else
     * throws an exception.
     * @return True if the job was executed without any issues. False if the job
     * was not processed successfully. In case of an exception while
     * communicating, this method will return false.
     */
    public boolean submit(String filename, boolean sync, String queue, int byteCoding) throws Exception
    {
        // First create a byte array with the correct TransportID-tag for
        // this byteCoding. ITP/Server uses it to determine the encoding
        // of this packet.
        byte[] requestType = determineRequestType(byteCoding, sync);

        // Build the request block.
        byte[] arrSend = ITPOLSTranslator.requestIntoAOByte(requestType, myJobID, queue, filename, myParameters);
                        
        // Every submit opens a new socket to ITP/Server.
        Socket mxConnection = null;
        
        try
        {
            // Create a new socket and connect this socket to the port on the
            // host for which this Job-object is configured.
            mxConnection=new Socket(myHost, Integer.parseInt(myPort));
        }
        catch (UnknownHostException uhe)
        {
            // UnknownHostException is a subclass of IOException, so this catch must stay ahead of
            // the IOException one or the code will not compile.
            myLastError="Failed to connect to ITP/Server on "+myHost+":"+myPort+". Please check your host and port settings.";
            return false;
        }
        catch (IOException ie)
        {
            myLastError="An IO-exception occurred while trying to connect to ITP/Server on "+myHost+":"+myPort+". Details: "+ie.getMessage()+".";
            return false;
        }
        catch (Exception e)
        {
            myLastError="A general exception occurred while trying to connect to ITP/Server on "+myHost+":"+myPort+". Details: "+e.getMessage()+".";
            return false;
        }
        // Wrap the socket streams in buffered data streams.
        DataInputStream reader = new DataInputStream(new BufferedInputStream (mxConnection.getInputStream()));
        DataOutputStream writer = new DataOutputStream (new BufferedOutputStream (mxConnection.getOutputStream()));

        // Send the CM configuration first, if any.
        if (myCMConfig!=null)
        {
            // The order of writes is CM configuration, online identification, client options, then
            // the request block. The CM block is written only when a CMConfig has been set.
            writer.write(ITPOLSTranslator.cmConfigIntoAOByte(myCMConfig.GetKeyValues(), byteCoding));            
            writer.flush();
        }
        
        // Then send the online identification block.
        {
            byte[] online = new byte[4];
            // Only the first 4 bytes of the constant are used, copied into a fresh array so that
            // onlineBlock never receives the shared constant array.
            System.arraycopy(ITPOLS.REQ_CLIENT_ONLINE_IDENTIFICATION, 0, online, 0, 4);
    
            writer.write(ITPOLSTranslator.onlineBlock(online, mySessionId, myApplicationId));   
            writer.flush();
        }
        
        // When advanced capabilities will be used, we must tell
        // ITP/Server which features this client supports.
        if (haveAdvancedCapabilities)
        {
            // Create the identifier that will let ITP/Server know which advanced
            // capabilities this client supports.
            byte[] options = new byte[8];
            
            // Copy the first 4 bytes of the OPTION to the results.
            System.arraycopy(ITPOLS.REQ_CLIENT_OPTIONS, 0, options, 0, 4);
            
            // Add the codepage query to the list of options.
            options[7] |= ITPOLS.OPTION_QUERY_CODEPAGE[3];
            
            // Check if we have a receiver for this job, and if so, add it to the list of options.
            if (myReceiver!=null)
            {
                // Every option flag is the last byte of its constant, OR'd into byte 7, so several
                // options combine in one byte. Bytes 4 to 6 stay zero. The codepage query is
                // always announced.
                options[7] |= ITPOLS.OPTION_RECEIVE_FILE[3];
            }

            // Check if we have a sender for this job, and if so, add it to the list of options.
            if (mySender!=null)
            {
                options[7] |= ITPOLS.OPTION_SEND_FILE[3];
            }

            // Check if we have a confirm-disconnect for this job. If so, add it to the list of options.
            if (myConfirmDisconnect)
            {
                // Announcing this option commits the client to sending CLNT_OK after ANSWER_OK.
                options[7] |= ITPOLS.OPTION_CONFIRM_DISCONNECT[3];
            }

            // Check if we have an exchange data object for this job. If so, add it to the list of options.
            if (myExchangeData!=null)
            {
                options[7] |= ITPOLS.OPTION_EXCHANGE_DATA[3];
            }

            // Finally, write the binary OPTION to the server.
            writer.write(options);
            writer.flush();
        }
        
        // Send the request.
        writer.write(arrSend);
        writer.flush();            

        // Read answers from ITP/Server until the job is finished. Every answer
        // consists of a 4-byte code followed by a 4-byte length and, where
        // applicable, a data block of that length.
        try
        {
            // Buffer for the 4-byte answer code, reused for every answer.
            byte[] mxMessage = new byte[4];
            
            // Each pass reads one 4-byte answer code and one 4-byte length before dispatching, so
            // the length is read even for answers that carry no data. Only branches that call
            // ReadAnswer or a transfer method consume the data block. The loop ends only by return
            // or by an exception caught below.
            while (true)
            {
                // Read the 4-byte answer code.
                reader.readFully(mxMessage,0,4);
                
                // This buffer will contain the length of the data
                // returned by ITP/Server.
                byte[] bx=new byte[4];
                
                // Retrieve the length of the expected message.
                reader.readFully(bx,0,4);
                
                // Convert the byte-array containing a binary number into
                // a decimal number.
                int binlen=ITPOLSTranslator.aOBToInt(byteCoding, bx);

                // This return leaves myLastError unchanged, so getLastError may still show the
                // message from an earlier submit.
                if (Arrays.equals(mxMessage, ITPOLS.ANSWER_NOT_UNDERSTOOD))
                {
                    // ITP/Server did not accept our request.
                    return false;

                }

                // ITP/Server has accepted the job.
                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_PROCESSING_PENDING))
                {
                    // For a synchronous request keep reading until the job is
                    // finished; otherwise return now that the job was accepted.
                    if (!sync)
                    {
                        // An asynchronous submit returns as soon as the job is accepted. A
                        // synchronous one keeps looping until ANSWER_OK or a terminating answer.
                        return true;
                    }
                }

                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_ABORT))
                {
                    return false;
                }

                // Determine if we received a success from ITP/Server.
                // If so, get out here.
                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_OK))
                {
                    // Send MxConfirmDisconnect to server when set.
                    if (this.myConfirmDisconnect)
                    {
                        // CLNT_OK is sent only when the confirm-disconnect option was also
                        // announced in the options block. Both places read myConfirmDisconnect, so
                        // it must not change while a submit is running.
                        writer.write(ITPOLS.CLNT_OK);
                        writer.flush();            
                    }
                    return true;
                }

                // Determine if we received an error or query from ITP/Server.
                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_ERROR)||Arrays.equals(mxMessage, ITPOLS.ANSWER_QUERY))
                {
                    // Keep the message sent by ITP/Server as the last error.
                    myLastError=ITPOLSTranslator.answerToString(byteCoding, ReadAnswer(reader,binlen));
                    // ANSWER_QUERY is handled the same way as ANSWER_ERROR: the server text
                    // becomes the last error and submit returns false.
                    return false;

                }

            	// Pass progress messages on to the listener.
                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_PROGRESS))
                {
                	String progress=ITPOLSTranslator.answerToString(byteCoding, ReadAnswer(reader,binlen));
                	if (myListener!=null)
                	{
                		this.myListener.progressReturned(progress);
                	}
                }
            	
            	// We received an ANSWER_VERSION_INFO message
            	else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_VERSION_INFO))
                {
                    // Skip the version data.
                	ReadAnswer(reader,binlen);
                    // ANSWER_VERSION_INFO ends the job as a success once its data block has been
                    // consumed.
                    return true;
                }

            	// The operator cancelled the job.
                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_OPERATOR_CANCEL))
                {
                	ReadAnswer(reader,binlen);
                    return false;
                }

            	// ITP/Server sends data to the client.
                else if (Arrays.equals(mxMessage, ITPOLS.SRV_RECEIVE_FILE))
                {
                	if (myReceiver!=null)
                	{
	                	// The size is given to the Receive method next.
                    	ITPOLSTransfer.Receive(byteCoding, reader, writer, binlen, myReceiver);
                	}
                	else
                	{
                        myLastError="No ITPOLSDataReceiver interface available to receive data from ITP/DS.";
                        return false;
                	}
               }

                else if (Arrays.equals(mxMessage, ITPOLS.SRV_RECEIVE_DATA))
                {
                    // SRV_RECEIVE_DATA arriving at this level ends the job through the catch below
                    // with a false return.
                    throw new Exception("Received wrong data block from server. Unexpected SRV_RECEIVE_DATA.");
                }

            	// ITP/Server requests data from the client.
                else if (Arrays.equals(mxMessage, ITPOLS.SRV_SEND_FILE))
                {
                	if (mySender!=null)
                	{
	                	// The size is given to the Send method next.
	                	ITPOLSTransfer.Send(byteCoding, reader, writer, binlen, mySender);
                	}
                	else
                	{
                        myLastError="No ITPOLSDataSender interface available to receive data from ITP/DS.";
                        return false;
                	}
               }

                else if (Arrays.equals(mxMessage, ITPOLS.SRV_SEND_DATA))
                {
                    throw new Exception("Received wrong data block from server. Unexpected SRV_SEND_DATA.");
                }
                
            	// ITP/Server exchanges data with the client.
                else if (Arrays.equals(mxMessage, ITPOLS.SRV_EXCHANGE_DATA))
                {
                	if (myExchangeData!=null)
                	{
	                	ITPOLSTransfer.ExchangeData(byteCoding, reader, writer, binlen, myExchangeData);
                	}
                	else
                	{
                        myLastError="No ITPOLSExchangeData interface available to receive data from ITP/DS.";
                		return false;
                	}
                }
                
                // Send the client-codepage as a ByteArray.
                else if (Arrays.equals(mxMessage, ITPOLS.SRV_SEND_CODEPAGE))
                {
                    // This writes straight to the socket stream and bypasses the buffered writer.
                    // Anything still unflushed in writer would reach the server after the
                    // character map.
                    mxConnection.getOutputStream().write(ITPOLSCodepage.createCharMap());
                }
                
                // Save the ITP/Server-provided validation-id to the object.
                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_VALIDATION_ID))
                {
                    // Read the raw validation-id from the datareceiver.
                    myValidationId=ITPOLSTranslator.answerToString(byteCoding, ReadAnswer(reader,binlen));
                }

                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_EMPTYQUEUE))
                {
                	throw new Exception("Unknown answer received: ANSWER_EMPTYQUEUE");
                }
                
                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_REDIRECT))
                {
                	throw new Exception("Unknown answer received: ANSWER_REDIRECT");
                }
                
                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_NOQUEUE))
                {
                	throw new Exception("Unknown answer received: ANSWER_NOQUEUE");
                }
                
                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_DISABLED))
                {
                	throw new Exception("Unknown answer received: ANSWER_DISABLED");
                }
                
                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_CONFIG))
                {
                	throw new Exception("Unknown answer received: ANSWER_CONFIG");
                }

                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_VERIFY_CONNECTION))
                {
                	throw new Exception("Unexpected answer received: Keep alive not support");
                }

                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_INVALID_SESSIONID))
                {
                    throw new Exception("Request contains an invalid SessionID.");
                }

                else if (Arrays.equals(mxMessage, ITPOLS.ANSWER_UNLICENSED))
                {
                    throw new Exception("No license available on ITP/Server for this type of connection. See the ITP/Server logs for more details.");
                }

                // Finally throw an exception since we do not know how to handle
                // this message.
                else
                {
                    // The code is shown in hex with leading zero bytes dropped; see
                    // byteArrayToHex.
                    throw new Exception("Unrecognized answer received: "+byteArrayToHex(mxMessage));
                }
            }
        }
        catch (Exception e)
        {
        	// Every exception raised inside the loop ends here, including the ones thrown
        	// deliberately for unexpected answers and an EOFException from readFully when the
        	// server closes early. The caller gets false with the exception text in getLastError,
        	// not the exception itself.
        	myLastError=e.getLocalizedMessage();
            return false;
        }
        finally
        {
            // Close the connection.
            cleanUp(mxConnection);
        }
    }
    
    /**
     * Returns the bytes as a hex string, skipping leading zero bytes.
     */
    private String byteArrayToHex(byte[] data)
    {
        String[] hex = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
        String result="";
        boolean firstByte=true;

        for (int i=0;i<data.length;i++)
        {
            // Skip zero bytes until the first non-zero byte.
            if ((!firstByte) || (data[i]!=0))
            {
                // Calculate the bytecode-value and print its hex-value.
                int j0=15&data[i];
                // The sign extension of a negative byte is removed by the mask. For example,
                // (byte)0xF3 gives -1 after >>4, and 15 & -1 is 15, so "f".
                int j1=15&(data[i]>>4);

                // The first printed byte drops its leading zero nibble.
                if ((!firstByte) || (j1>0))
                {
                    // Example: bytes {0x00, 0x00, 0x0A, 0x05} give "a05". The two zero bytes are
                    // skipped, 0x0A prints as "a" without its zero nibble, and 0x05 prints in full
                    // as "05".
                    result+=hex[j1]+hex[j0];
                }
                else
                {
                    result+=hex[j0];
                }
                firstByte=false;
            }
        }
        return result;
    }

    /**
     * Determine which tag to assign for the BinaryOption.
     * Byte coding 1000 is ASCII, 1001 is Unicode.
     */
    private byte[] determineRequestType(int byteCoding, boolean sync) throws Exception
    {
        if (byteCoding == 1000)
        {
            if (sync)
            {
                return ITPOLS.REQ_ASCII_SYNC;
            }
            else
            {
                return ITPOLS.REQ_ASCII_ASYNC;
            }
        }
        else if (byteCoding == 1001)
        {
            if (sync)
            {
                // For 1001 the request type is REQ_UNICODE_SYNC whatever sync is. The sync flag
                // still decides in the answer loop whether submit returns at
                // ANSWER_PROCESSING_PENDING.
                return ITPOLS.REQ_UNICODE_SYNC;
            }
            else
            {
                // Unicode requests always use the synchronous request type.
                return ITPOLS.REQ_UNICODE_SYNC;
            }
        }       	
        else
        {
        	// This runs before the socket is opened, so an unsupported byteCoding leaves submit as
        	// an exception rather than as a false return.
        	throw new Exception("Unknown byteCoding : "+byteCoding);
        }
    }

    /**
     * Reads the given number of bytes from the stream.
     * @param reader stream to read from.
     * @param length Number of bytes to read.
     * @return ByteValues from the inputstream, or null when length is not positive
     */
	protected static byte[] ReadAnswer(DataInputStream reader, int length)
		throws Exception
	{
        byte[] bytes = null;
        if (length>0)
        {
        	// Read in chunks so the buffer only grows as data actually arrives.
        	byte[] chunk = new byte[Math.min(length, 8192)];
        	ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunk.length);
        	int remaining = length;
        	while (remaining > 0)
        	{
        		int count = Math.min(remaining, chunk.length);
        		// readFully throws EOFException if the stream ends before count bytes arrive, so a
        		// short block is never returned.
        		reader.readFully(chunk, 0, count);
        		buffer.write(chunk, 0, count);
        		remaining -= count;
        	}
        	bytes = buffer.toByteArray();
        }
		// Null is returned for a length of 0 or less, and callers pass that null on unchanged.
		return bytes;
	}
	
    
	/**
	 * Closes the socket to ITP/Server.
	 * @param socket socket to clean up.
	 */
    private void cleanUp(Socket socket)
    	throws Exception
    {
		// Closing the socket also closes the reader and writer wrapped around its streams.
		socket.close();
    }    
    
}
