/*
 * Defines the four-byte codes exchanged with the ITPOLS server, plus two int selectors for ASCII
 * or Unicode coding. The code groups are request types, answers, option flags, server and client
 * calls, administration, job status and service codes. Each code is a big-endian DWORD, laid out
 * the same way writeDWORD writes lengths. So a code can be written straight to the stream, or
 * compared with four bytes read from it by Arrays.equals, as ITPOLSTransfer does. Several groups
 * reuse the same byte patterns, so a code's meaning depends only on where it appears in the
 * exchange.
 */
package com.belribex.itpols.api;

/**
 * The fields are static final, which fixes only the array references, not their contents. The
 * bytes are shared by every caller that writes or compares them, so they must never be changed in
 * place.
 */
public class ITPOLS
{
	// Requests Types
	final static byte[] REQ_ABORT					 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)1 };
	/**
	 * requestIntoAOByte picks ASCII coding for the two ASCII codes and Unicode coding for the two
	 * Unicode codes, and throws for any other request type. It matches with array equals, which
	 * compares object identity, so callers must pass these very array objects rather than copies
	 * with the same bytes.
	 */
	final static byte[] REQ_UNICODE_SYNC			 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)2 };
	final static byte[] REQ_UNICODE_ASYNC		   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)3 };
	final static byte[] REQ_ASCII_SYNC			   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)4 };
	final static byte[] REQ_ASCII_ASYNC			 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)5 };
	final static byte[] REQ_CLIENT_OPTIONS		   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)6 };
	final static byte[] REQ_CLIENT_ONLINE_IDENTIFICATION = new byte[] { (byte)0, (byte)0, (byte)0, (byte)7 };
	final static byte[] REQ_QUERY_VERSION		   = new byte[] { (byte)0, (byte)0, (byte)1, (byte)0 };
	
	/**
	 * cmConfigIntoAOByte starts its block with this code. A DWORD for the total length follows,
	 * then each key/value group as a pair count and its length-prefixed, zero-terminated keys and
	 * values.
	 */
	final static byte[] REQ_CLIENT_CM_CONFIG		 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)21 };


	// Return Answers
	final static byte[] ANSWER_NOT_UNDERSTOOD	   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)0  }; //not understood
	/**
	 * Answer codes share byte patterns with the request codes above; for example,
	 * ANSWER_PROCESSING_PENDING has the same bytes as REQ_ABORT. A block is therefore read as an
	 * answer or a request only by its direction and position in the exchange.
	 */
	final static byte[] ANSWER_PROCESSING_PENDING	= new byte[] { (byte)0, (byte)0, (byte)0, (byte)1  }; //request is still being processed
	final static byte[] ANSWER_ABORT				 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)2  }; //request has been aborted
	final static byte[] ANSWER_OK					= new byte[] { (byte)0, (byte)0, (byte)0, (byte)3  }; //request has been successfully processed
	final static byte[] ANSWER_ERROR				 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)4  }; //an error occured while processing the request
	final static byte[] ANSWER_PROGRESS			  = new byte[] { (byte)0, (byte)0, (byte)0, (byte)5  }; //progress status is being sent
	final static byte[] ANSWER_VERSION_INFO		  = new byte[] { (byte)0, (byte)0, (byte)0, (byte)6  };
	final static byte[] ANSWER_OPERATOR_CANCEL	   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)7  }; //request has been cancelled by OPERATOR
	final static byte[] ANSWER_EMPTYQUEUE			= new byte[] { (byte)0, (byte)0, (byte)0, (byte)8  }; //OCDSOL_EMPTYQUEUE
	final static byte[] ANSWER_REDIRECT			  = new byte[] { (byte)0, (byte)0, (byte)0, (byte)9  };
	final static byte[] ANSWER_NOQUEUE			   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)10 }; //OCDSOL_NOQUEUE
	final static byte[] ANSWER_DISABLED			  = new byte[] { (byte)0, (byte)0, (byte)0, (byte)11 }; //OCDSOL_DISABLED
	final static byte[] ANSWER_CONFIG				= new byte[] { (byte)0, (byte)0, (byte)0, (byte)12 };
	final static byte[] ANSWER_VERIFY_CONNECTION	 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)13 };
	final static byte[] ANSWER_INVALID_SESSIONID	 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)14 };
	final static byte[] ANSWER_UNLICENSED		 	 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)15 };
	final static byte[] ANSWER_QUERY				= new byte[] { (byte)0, (byte)0, (byte)0, (byte)16  }; //send additional information to current answer or send new request
	final static byte[] ANSWER_VALIDATION_ID		= new byte[] { (byte)0, (byte)0, (byte)0, (byte)17  };


	// Request Option Flags
	final static byte[] OPTION_QUERY_CODEPAGE	   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)1  };
	/**
	 * Each option flag sets a single bit of the last byte, and the six flags use the values 1 to
	 * 32, each a distinct power of two.
	 */
	final static byte[] OPTION_RECEIVE_FILE		 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)2  };
	final static byte[] OPTION_SEND_FILE			= new byte[] { (byte)0, (byte)0, (byte)0, (byte)4  };
	final static byte[] OPTION_PRIVATE_TRANSFER	 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)8  };
	final static byte[] OPTION_CONFIRM_DISCONNECT   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)16 };
	final static byte[] OPTION_EXCHANGE_DATA		= new byte[] { (byte)0, (byte)0, (byte)0, (byte)32 };


	// Server options
	final static byte[] SRV_RECEIVE_FILE			= new byte[] { (byte)0, (byte)0, (byte)128, (byte)0 };
	/**
	 * After sending CLNT_OK, Receive reads four bytes, then a size DWORD, and then requires this
	 * code. For any other code it throws after the size has already been consumed. The data then
	 * arrives in chunks of at most 64000 bytes.
	 */
	final static byte[] SRV_RECEIVE_DATA			= new byte[] { (byte)0, (byte)0, (byte)128, (byte)1 };
	/**
	 * Send expects this code only after it has written CLNT_OK and the size DWORD. Any other four
	 * bytes make it throw before any data is written.
	 */
	final static byte[] SRV_SEND_FILE			   = new byte[] { (byte)0, (byte)0, (byte)128, (byte)2 };
	final static byte[] SRV_SEND_DATA			   = new byte[] { (byte)0, (byte)0, (byte)128, (byte)3 };
	final static byte[] SRV_SEND_CODEPAGE		   = new byte[] { (byte)0, (byte)0, (byte)128, (byte)4 };
	final static byte[] SRV_SEND_DIRECT			 = new byte[] { (byte)0, (byte)0, (byte)128, (byte)5 };
	final static byte[] SRV_RECEIVE_DIRECT		  = new byte[] { (byte)0, (byte)0, (byte)128, (byte)6 };
	final static byte[] SRV_EXCHANGE_DATA			= new byte[] { (byte)0, (byte)0, (byte)128, (byte)7 };


	// Client options
	final static byte[] CLNT_OK					  = new byte[] { (byte)0, (byte)0, (byte)64, (byte)0 };
	/**
	 * CLNT_ERRORIntoAOByte prefixes the refusal message with this code. The message has a
	 * terminator appended and is written as a character-count DWORD plus its bytes. Receive and
	 * Send reply with it when their handler returns null.
	 */
	final static byte[] CLNT_ERROR				   = new byte[] { (byte)0, (byte)0, (byte)64, (byte)1 };
	/**
	 * createCharMap starts with this code. It follows the code with a count DWORD of 1024 and one
	 * four-byte entry for each of the 256 single-byte values, so the block is 1032 bytes long.
	 */
	final static byte[] CLNT_CHAR_MAP			   = new byte[] { (byte)0, (byte)0, (byte)64, (byte)2 };
	final static byte[] CLNT_CODEPAGE			   = new byte[] { (byte)0, (byte)0, (byte)64, (byte)3 };
	/**
	 * ExchangeData replies with this code, followed by the terminated string, when the handler
	 * returns a non-empty string. An empty string gets a bare CLNT_OK instead.
	 */
	final static byte[] CLNT_ANSWER				 = new byte[] { (byte)0, (byte)0, (byte)64, (byte)4 };
	
	
	// No Replacement
	final static byte[] CP_NO_REPLACEMENT			= new byte[] { (byte)0, (byte)0, (byte)0, (byte)0 };

	
	// Adminstration options
	final static byte[] ADM_LOGON				 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)16 };
	/**
	 * Administration codes overlap other groups, for example ADM_LOGON has the same bytes as
	 * OPTION_CONFIRM_DISCONNECT. The codes from ADM_QUERY_QUEUE onward carry 1 in the third byte.
	 */
	final static byte[] ADM_LOGOFF				 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)32 };
	final static byte[] ADM_PING					= new byte[] { (byte)0, (byte)0, (byte)0, (byte)48 };
	final static byte[] ADM_QUERY_QUEUE			= new byte[] { (byte)0, (byte)0, (byte)1,  (byte)0 };
	final static byte[] ADM_HOLD					= new byte[] { (byte)0, (byte)0, (byte)1,  (byte)17 };
	final static byte[] ADM_RELEASE				 = new byte[] { (byte)0, (byte)0, (byte)1,  (byte)33 };
	final static byte[] ADM_SET_PRIORITY			= new byte[] { (byte)0, (byte)0, (byte)1,  (byte)49 };
	final static byte[] ADM_QUERY_PROPERTY		  = new byte[] { (byte)0, (byte)0, (byte)1,  (byte)65 };
	final static byte[] ADM_QUERY_LOGFILE		   = new byte[] { (byte)0, (byte)0, (byte)1,  (byte)80 };
	final static byte[] ADM_DELETE				  = new byte[] { (byte)0, (byte)0, (byte)1,  (byte)97 };
	final static byte[] ADM_QUERY_SERVER			= new byte[] { (byte)0, (byte)0, (byte)1,  (byte)112 };
	
	// Debugging oiptions
	final static byte[] ADM_DEBUG					= new byte[] { (byte)0, (byte)0, (byte)2,  (byte)1 };
	

	// Answer
	final static byte[] API_OK					   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)0 };
	final static byte[] API_QUEUE					= new byte[] { (byte)0, (byte)0, (byte)0, (byte)1 };
	final static byte[] API_PROPERTY				= new byte[] { (byte)0, (byte)0, (byte)0, (byte)2 };
	final static byte[] API_LOGFILE				 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)3 };
	final static byte[] API_SERVER				  = new byte[] { (byte)0, (byte)0, (byte)0, (byte)4 };
	/**
	 * The API error codes set the second byte to 1, while the successful API answers keep it 0.
	 * That byte alone therefore separates errors from results.
	 */
	final static byte[] API_ERROR				   = new byte[] { (byte)0, (byte)1, (byte)0, (byte)1 };
	final static byte[] API_ERROR_SHUTDOWN		  = new byte[] { (byte)0, (byte)1, (byte)0, (byte)2 };
	final static byte[] API_ERROR_NO_SUCH_JOB	   = new byte[] { (byte)0, (byte)1, (byte)0, (byte)3 };
	final static byte[] API_ERROR_TASK_IS_RUNNING   = new byte[] { (byte)0, (byte)1, (byte)0, (byte)4 };
	final static byte[] API_ERROR_INVALID_PRIORITY  = new byte[] { (byte)0, (byte)1, (byte)0, (byte)5 };
	final static byte[] API_ERROR_LOADBALANCER_JOB  = new byte[] { (byte)0, (byte)1, (byte)0, (byte)6 };


	// Answer
	final static byte[] JOB_STATUS_RUNNING		  = new byte[] { (byte)0, (byte)0, (byte)0, (byte)1 };
	final static byte[] JOB_STATUS_HELD			 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)2 };
	final static byte[] JOB_STATUS_PENDING		  = new byte[] { (byte)0, (byte)0, (byte)0, (byte)3 };
	final static byte[] JOB_STATUS_LOADBALANCER	 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)4 };


	// Answer Service
	final static byte[] SVC_TYPE_NOT_RUNNING		= new byte[] { (byte)0, (byte)0, (byte)0, (byte)0 };
	final static byte[] SVC_TYPE_DOCUMENT			 = new byte[] { (byte)0, (byte)0, (byte)0, (byte)1 };
	final static byte[] SVC_TYPE_DIRECTORY		  = new byte[] { (byte)0, (byte)0, (byte)0, (byte)2 };
	final static byte[] SVC_TYPE_PORT			   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)3 };
	final static byte[] SVC_TYPE_PIPE				= new byte[] { (byte)0, (byte)0, (byte)0, (byte)4 };
	final static byte[] SVC_TYPE_MQSERIES			= new byte[] { (byte)0, (byte)0, (byte)0, (byte)5 };
	final static byte[] SVC_TYPE_HTTP			   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)6 };
	final static byte[] SVC_TYPE_PIPE_MONITOR	   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)7 };
	final static byte[] SVC_TYPE_PORT_MONITOR	   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)8 };
	final static byte[] SVC_TYPE_HTTP_MONITOR	   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)9 };
	final static byte[] SVC_TYPE_VIRTUAL			= new byte[] { (byte)0, (byte)0, (byte)0, (byte)10 };
	final static byte[] SVC_TYPE_LOADBALANCER	   = new byte[] { (byte)0, (byte)0, (byte)0, (byte)11 };
	
	// Debugging constants
	final static byte[] DEBUG_SHOW_WINDOWS 	= new byte[] { (byte)0, (byte)0, (byte)0, (byte)1 };


	// Constants for Determining Byte Coding of ITPOLS
	public final static int  RQST_IN_ASCII	 = 1000;
	/**
	 * These are plain ints, not wire bytes; the translator and transfer methods take one of them
	 * as their coding. Any other value makes answerToString, aOBToInt and stringToBArray throw.
	 * With Unicode, aOBToInt doubles every decoded length, so Receive halves it again to get the
	 * byte count.
	 */
	public final static int  RQST_IN_UNICODE   = 1001;


}
