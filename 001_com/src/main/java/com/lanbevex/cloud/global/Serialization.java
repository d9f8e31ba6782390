package com.lanbevex.cloud.global;

import com.lanbevex.cloud.log.Log;
import com.lanbevex.cloud.model.SessionInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;

import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

/**
 * This class provides serialization and deserialization methods for session
 * attributes. Supported attribute values are <code>String</code>,
 * <code>Integer</code> and <code>SessionInfo</code> objects; the latter are
 * written and read through their own <code>serialize</code> and
 * <code>deserialize</code> methods.
 */
public class Serialization
{
	/**
	 * This is the error message string to be used in thrown
	 * <code>ServletExceptions</code> when an error occurs while
	 * <em>de</em>serializing a session.
	 */
	private static final String DESERIALIZE_ERROR = "Error while deserializing HttpSession. ";

	/**
	 * This is the error message string to be used in thrown
	 * <code>ServletExceptions</code> when an <code>IOException</code> occurs
	 * while serializing a session.
	 */
	private static final String SERIALIZE_ERROR = "Error while serializing HttpSession. ";

	/**
	 * Deserialize a single HTTP session attribute from the given stream.
	 * 
	 * @param session
	 *            This is the HTTP session to add the attribute to.
	 * @param stream
	 *            This is the stream to read the attribute's name and value
	 *            from.
	 * @throws IOException
	 *             This exception gets thrown on I/O errors.
	 * @throws ClassNotFoundException
	 *             This exception gets thrown when the Java class doesn't exist.
	 * @throws ServletException
	 *             This exception gets thrown, if the attribute has an
	 *             unsupported type and cannot be processed. Supported types are
	 *             <code>String</code>, <code>Integer</code> and
	 *             <code>SessionInfo</code> objects.
	 */
	public static void readSessionAttribute(HttpSession session,
			ObjectInputStream stream) throws IOException,
			ClassNotFoundException, ServletException
	{
		/*
		 * Read session attribute name and type.
		 */
		String name = (String) stream.readObject();
		String type = (String) stream.readObject();

		/*
		 * Read session attribute value.
		 */
		if (type.equals("String") || type.equals("Integer"))
		{
			session.setAttribute(name, stream.readObject());
		} else if (type.equals("SessionInfo"))
		{
			SessionInfo sessionInfo = new SessionInfo();
			sessionInfo.deserialize(stream);
			session.setAttribute(name, sessionInfo);
		} else
		{
			throw new ServletException("Values of type " + type
					+ " cannot be deserialized.");
		}
		Log.info(session.getId(), "Restored session attribute '" + name
				+ "' from previous Contract Manager.");
	}

	/**
	 * Deserialize all HTTP session attributes from the given stream.
	 * 
	 * @param session
	 *            This is the session to add the attributes to.
	 * @param stream
	 *            This is the stream to read the attributes from.
	 * @throws ServletException
	 *             This exception gets thrown on I/O errors, unknown classes
	 *             and unsupported attribute types.
	 */
	public static void readSessionAttributes(HttpSession session,
			ObjectInputStream stream) throws ServletException
	{
		try
		{
			// read number of attributes
			int count = (Integer) stream.readObject();

			// restore attributes to session
			for (int i = 0; i < count; i++)
			{
				Serialization.readSessionAttribute(session, stream);
			}

			// logging
			if (count == 0)
			{
				Log.info(session.getId(), "Previous Contract Manager did not "
						+ "return any attributes for session '"
						+ session.getId() + "'.");
			} else
			{
				Log.info(session.getId(), "Session '" + session.getId()
						+ "' successfully restored from previous Contract "
						+ "Manager.");
			}
		} catch (IOException e)
		{
			throw new ServletException(DESERIALIZE_ERROR, e);
		} catch (ClassNotFoundException e)
		{
			throw new ServletException(DESERIALIZE_ERROR, e);
		}
	}

	/**
	 * Serialize a single HTTP session attribute to the given stream.
	 * 
	 * @param session
	 *            This is the session to serialize an attribute from.
	 * @param name
	 *            This is the name of the Session attribute to serialize.
	 * @param stream
	 *            This is the stream to write the name and value of the
	 *            attribute to.
	 * @throws IOException
	 *             This exception gets thrown on I/O errors.
	 * @throws ServletException
	 *             This exception gets thrown, if the attribute has an
	 *             unsupported type and cannot be processed. Supported types are
	 *             <code>String</code>, <code>Integer</code> and
	 *             <code>SessionInfo</code> objects.
	 */
	public static void writeSessionAttribute(HttpSession session, String name,
			ObjectOutputStream stream) throws IOException, ServletException
	{
		stream.writeObject(name);
		Object value = session.getAttribute(name);
		if (value instanceof String)
		{
			stream.writeObject("String");
			stream.writeObject(value);
		} else if (value instanceof Integer)
		{
			stream.writeObject("Integer");
			stream.writeObject(value);
		} else if (value instanceof SessionInfo)
		{
			stream.writeObject("SessionInfo");
			((SessionInfo) value).serialize(stream);
		} else
		{
			throw new ServletException("Values of type "
					+ value.getClass().getName() + " cannot be serialized.");
		}
		Log.info(session.getId(), "Serialized session attribute '" + name
				+ "' for successor Contract Manager.");
	}

	/**
	 * Serialize all HTTP session attributes to the given stream.
	 * 
	 * @param session
	 *            This is the session to serialize the attributes from.
	 * @param stream
	 *            This is the stream to write the attributes to.
	 * @throws ServletException
	 *             This exception gets thrown on I/O errors and unsupported
	 *             attribute types.
	 */
	@SuppressWarnings("unchecked")
	public static void writeSessionAttributes(HttpSession session,
			ObjectOutputStream stream) throws ServletException
	{
		try
		{
			// count session attributes
			Enumeration<String> tempAttrs = session.getAttributeNames();
			int count = 0;
			while (tempAttrs.hasMoreElements())
			{
				tempAttrs.nextElement();
				count++;
			}

			// write number of attributes
			stream.writeObject(count);

			// write attributes
			Enumeration<String> attrs = session.getAttributeNames();
			while (attrs.hasMoreElements())
			{
				String name = attrs.nextElement();
				Serialization.writeSessionAttribute(session, name, stream);
			}
		} catch (IOException e)
		{
			throw new ServletException(SERIALIZE_ERROR, e);
		}
	}
}
