package com.belribex.itpols.api;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Each method runs one handshake on an already open connection. Reads and writes must keep exactly
 * this order, or the two sides fall out of step.
 */
class ITPOLSTransfer
{

	/**
	 * Data moves in blocks of at most 64000 bytes, so 150000 bytes go as 64000, 64000 and 22000.
	 */
	private static final int ChunkSize = 64000;

	protected static void Receive(int ByteCodingOfITPOLSConnection ,
								  DataInputStream inp, DataOutputStream outp,
								  int Timeout,
								  ITPOLSDataReceiver EventHandler) throws Exception
	{
		// Retrieve the type of Data to be read from inp
		String type = ITPOLSTranslator.answerToString(ByteCodingOfITPOLSConnection,
													   Job.ReadAnswer(inp, Timeout));

		// Retrieve a store-Object from the EventHandler for further use
		OutputStream store = EventHandler.ITPOLSReceiveData(type);

		// On refusal no data is read. The server sees only the CLNT_ERROR block.
		if (store == null)
		{
			// The client refused the data
			outp.write(ITPOLSTranslator.CLNT_ERRORIntoAOByte(ByteCodingOfITPOLSConnection,
																	 "Client ITPOLSDataReceiver interface denied the request"));
			outp.flush();
			return;
		}
		outp.write(ITPOLS.CLNT_OK);
		outp.flush();

		// *** Reception of the server call - we read exactly 4 bytes from inp
		byte[] bzSRVCall = new byte[4];
		// Once CLNT_OK has been sent, the server sends its call code and then the size, in that
		// order.
		inp.readFully(bzSRVCall, 0, 4);

		// Receive the length of the data to be read
		byte[] bzUsedSizeOfByte = new byte[4];
		inp.readFully(bzUsedSizeOfByte, 0, 4);
		int usedsize = ITPOLSTranslator.aOBToInt(ByteCodingOfITPOLSConnection,
												 bzUsedSizeOfByte);
		if (ByteCodingOfITPOLSConnection == ITPOLS.RQST_IN_UNICODE)
			usedsize /= 2; // aOBToInt doubles the size for Unicode, but the server sends the byte count
		// The loop below runs until the count reaches exactly zero, so a negative size is rejected
		// first.
		if (usedsize < 0)
			throw new Exception("Received invalid data size from server.");
		// Loop until the usedsize of data is received
		if (Arrays.equals(bzSRVCall, ITPOLS.SRV_RECEIVE_DATA))
		{
			byte[] buffer = new byte[ChunkSize];
			for (; usedsize != 0; )
			{

				int len = ChunkSize;
				if (len > usedsize)
					len = usedsize; // Last transmission so we need to transport less data

				// readFully blocks until len bytes arrive or throws EOFException. A stream that
				// ends early therefore ends the transfer with an exception.
				inp.readFully(buffer,0,len);
				store.write(buffer, 0, len);
				usedsize -= len;

			}
			store.flush();

			// send CLNT_OK to Server that we received all needed data
			outp.write(ITPOLS.CLNT_OK);
			outp.flush();

			// Call the handler for received data
			EventHandler.ITPOLSReceiveDataFinished(type, store);
			return;
		}

		throw new Exception("Received wrong data block from server. "+
								"Expecting SRV_RECEIVE_DATA.");

	} // *** end of ITPOLS.Receive


	protected static void Send(int ByteCodingOfITPOLSConnection ,
							  DataInputStream inp, DataOutputStream outp,
							  int Timeout,
							  ITPOLSDataSender EventHandler) throws Exception
	{
		// Retrieve the type of Data to be send through the connection
		String type = ITPOLSTranslator.answerToString(ByteCodingOfITPOLSConnection,
													   Job.ReadAnswer(inp, Timeout));

		// Retrieve a store-Object(from the EventHandler) for further use
		ITPOLSInputStream store = EventHandler.ITPOLSSendData(type);

		if (store == null)
		{
			// The client refused to deliver data
			outp.write(ITPOLSTranslator.CLNT_ERRORIntoAOByte(ByteCodingOfITPOLSConnection,
																	 "Client ITPOLSDataSender interface denied the request"));
			outp.flush();
			return;
		}
		// Encode the data size as a big-endian DWORD
		byte[] bzUsedSizeOfByte = new byte[4];
		int usedsize = store.getSize();

		// Example: a size of 70000 is encoded as 0, 1, 17, 112.
		bzUsedSizeOfByte[0] = (byte)( (int)(usedsize / (256*256*256) ) );
		usedsize = usedsize % (256*256*256);
		bzUsedSizeOfByte[1] = (byte)( (int)(usedsize / (256*256) ) );
		usedsize = usedsize % (256*256);
		bzUsedSizeOfByte[2] = (byte)( (int)(usedsize / 256) );
		usedsize = usedsize % 256;
		bzUsedSizeOfByte[3] = (byte)usedsize;


		// CLNT_OK and the size leave in one flush before the client waits for SRV_SEND_DATA.
		outp.write(ITPOLS.CLNT_OK);
		outp.write(bzUsedSizeOfByte);
		outp.flush();

		// *** Reception of SRV_SEND_DATA - we read exactly 4 bytes from inp
		byte[] bzSRVCall = new byte[4];
		inp.readFully(bzSRVCall, 0, 4);

		if (Arrays.equals(bzSRVCall, ITPOLS.SRV_SEND_DATA) == false)
			throw new Exception("Received wrong data block from server. "+
									"Expecting SRV_SEND_DATA.");

		// *** Sending of the data
		byte[] buffer = new byte[ChunkSize];
		for (usedsize = store.getSize(); usedsize != 0;   )
		{

			int len = ChunkSize;
			if (len > usedsize)
				len = usedsize; // Last transmission so we need to transport less data

			// read may return fewer bytes than asked. The loop keeps going until the full size has
			// been sent.
			int lenReceived = store.getInputStream().read(buffer,0,len);
			outp.write(buffer,0,lenReceived);	// only the bytes actually read are sent
			usedsize -= lenReceived;

		}

		outp.flush();
		EventHandler.ITPOLSSendDataFinished(type, store);

	} // *** end of ITPOLS.Send()

	protected static void ExchangeData(int ByteCodingOfITPOLSConnection ,
							  DataInputStream inp, DataOutputStream outp,
							  int Timeout,
							  ITPOLSExchangeData EventHandler) throws Exception
	{
		// Retrieve the lengths of the two strings to be read from inp
		byte[] bz = new byte[4];
		inp.readFully(bz, 0, 4);
		int len1 = ITPOLSTranslator.aOBToInt(ByteCodingOfITPOLSConnection,
												 bz);
		inp.readFully(bz, 0, 4);
		int len2 = ITPOLSTranslator.aOBToInt(ByteCodingOfITPOLSConnection,
													 bz);
		// Lengths with the top bit set come out negative and are refused here.
		if (len1 < 0 || len2 < 0)
			throw new Exception("Received invalid data size from server.");
		String data1 = ITPOLSTranslator.answerToString(ByteCodingOfITPOLSConnection,
													   Job.ReadAnswer(inp, len1));
		String data2 = ITPOLSTranslator.answerToString(ByteCodingOfITPOLSConnection,
													   Job.ReadAnswer(inp, len2));

		// Retrieve String with data
		String sData = EventHandler.ITPOLSExchangeData(data1, data2);

		if ( sData.length() == 0)
		{
			// an empty answer is confirmed with ITPOLS.CLNT_OK
			outp.write(ITPOLS.CLNT_OK);
			outp.flush();
		}
		else
		{
			// a non-empty answer is sent back as CLNT_ANSWER
			outp.write(ITPOLSTranslator.CLNT_ANSWERIntoAOByte(ByteCodingOfITPOLSConnection, sData));
			outp.flush();
		}

	} // *** end of ITPOLS.ExchangeData()

} // *** end class ITPOLSTransfer
