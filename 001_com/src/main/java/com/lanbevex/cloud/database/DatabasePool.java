/*
 * Pools Database connections in a class-wide stack guarded by synchronized methods: lockDatabase
 * pops an idle one or opens a new one, releaseDatabase returns it or closes it, and shredDatabase
 * always closes it, each close lowering nrOpenConnections.
 */
package com.lanbevex.cloud.database;

import com.lanbevex.cloud.log.Log;

import java.sql.SQLException;
import java.util.Stack;

import javax.naming.NamingException;

public class DatabasePool
{
	static Stack<Database> myDatabases = new Stack<Database>();

	final static int MAX_CONNECTIONS = 3;

	private static int nrOpenConnections = 0;

	public static synchronized Database lockDatabase() throws SQLException, NamingException
	{
		if (myDatabases.empty())
		{
			Log.debug("Opening new database connection (" + nrOpenConnections + " connection(s) total)");

			Database result = new Database();
			nrOpenConnections++;
			return result;
		}

		Log.debug("Reusing open database connection (" + nrOpenConnections + " connection(s) total)");

		return myDatabases.pop();
	}

	public static synchronized void releaseDatabase(Database db)
	{
		// The cap counts idle connections only; with three already stacked, a fourth released one
		// is closed.
		if (myDatabases.size() >= MAX_CONNECTIONS)
		{
			Log.debug("Deleting superfluous database connection");

			nrOpenConnections--;
			db.close();
		}
		else
		{
			myDatabases.push(db);
		}
	}

	public static synchronized void shredDatabase(Database db)
	{
		Log.debug("Deleting untrusted database connection");

		nrOpenConnections--;
		db.close();
	}
}
