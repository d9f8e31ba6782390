/*
 * Records log messages together with a data payload, either text or a Doc, and writes each payload
 * to its own numbered file in the working directory. When trace logging is on, entries are written
 * immediately at trace level. Otherwise they are held in a per-instance pending list until
 * writePendingLogEntries writes them at error level or clearPendingLogEntries drops them. File
 * numbers come from a static counter shared by all instances.
 */
package com.lanbevex.cloud.log;

import com.lanbevex.itpserver.Doc;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.MDC;

public class LogData {
	/**
	 * One buffered entry; each log method sets only one of data and file.
	 */
	private class Pending {
		String message;
		String data = null;
		Doc file = null;
	}

	private List<Pending> pendingLogs = null;
	/**
	 * Lock object guarding lastFileId, since all instances draw numbers from the same static
	 * counter.
	 */
	private static final String lastFileIdSync = "only serves for synchronized() on lastFileId";

	LogData() {
	}

	public void log(String message, String data) {
		if (Log.wantTrace()) {
			writeLog(message, data, false);
		} else {
			// The list is created lazily, so an instance that never buffers allocates nothing.
			if (pendingLogs == null) {
				pendingLogs = new ArrayList<Pending>();
			}
			Pending pending = new Pending();
			pending.message = message;
			pending.data = data;
			pendingLogs.add(pending);
		}
	}

	public void log(String message, Doc data) {
		if (Log.wantTrace()) {
			writeLog(message, data, false);
		} else {
			if (pendingLogs == null) {
				pendingLogs = new ArrayList<Pending>();
			}
			Pending pending = new Pending();
			pending.message = message;
			pending.file = data;
			pendingLogs.add(pending);
		}
	}

	public void clearPendingLogEntries() {
		if (pendingLogs != null) {
			pendingLogs.clear();
		}
	}

	/**
	 * Buffered entries are written with forced=true, so they appear at error level even though
	 * trace is off; the list is emptied afterwards.
	 */
	public void writePendingLogEntries() {
		if (pendingLogs != null) {
			for (Pending pending : pendingLogs) {
				if (pending.file != null) {
					writeLog(pending.message, pending.file, true);
				}
				if (pending.data != null) {
					writeLog(pending.message, pending.data, true);
				}
			}
			pendingLogs.clear();
		}
	}

	private void writeLog(String message, String data, boolean forced) {
		int fileid = 0;
		synchronized (lastFileIdSync) {
			fileid = ++lastFileId;
		}
		// Zero-padded to seven digits; for example, id 42 gives the file name D0000042.
		String filename = "D" + String.format("%07d", fileid);
		// Puts the file name into the current thread's log4j MDC under "datafile", where layouts
		// can reference it on this and later log lines from the thread.
		MDC.put("datafile", filename);
		if (forced) {
			Log.error(message + " (file " + filename + ")");
		} else {
			Log.trace(message + " (file " + filename + ")");
		}
		writeFile(filename, data);
	}

	private void writeLog(String message, Doc data, boolean forced) {
		int fileid = 0;
		synchronized (lastFileIdSync) {
			fileid = ++lastFileId;
		}
		String filename = "D" + String.format("%07d", fileid);
		MDC.put("datafile", filename);
		if (forced) {
			Log.error(message + " (id " + data.getId() + ", file " + filename + ")");
		} else {
			Log.trace(message + " (id " + data.getId() + ", file " + filename + ")");
		}
		writeFile(filename, data);
	}

	private void writeFile(String filename, String data) {
		FileWriter fstream = null;
		try {
			fstream = new FileWriter(filename);
			fstream.write(data);
		} catch (Exception x) {
			Log.error("Error writing data to file " + filename, x);
		} finally {
			if (fstream != null) {
				try {
					fstream.close();
				} catch (Exception x) {
				}
			}
		}
	}

	private void writeFile(String filename, Doc doc) {
		FileOutputStream fstream = null;
		try {
			fstream = new FileOutputStream(filename);
			fstream.write(doc.getContent());
		} catch (Exception x) {
			Log.error("Error writing data to file " + filename, x);
		} finally {
			if (fstream != null) {
				try {
					fstream.close();
				} catch (Exception x) {
				}
			}
		}
	}

	private static int lastFileId = 0;
}
