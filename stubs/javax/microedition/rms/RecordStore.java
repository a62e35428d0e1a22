// Stand-in for the MIDP-on-Android layer: a MIDP record store kept as files in the app's files dir.
package javax.microedition.rms;

import javax.microedition.midlet.MIDlet;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecordStore {
	private File mDir;

	private RecordStore(File dir) {
		mDir = dir;
	}

	public static RecordStore openRecordStore(String name, boolean create) throws RecordStoreException {
		File dir = new File(MIDlet.sCurrent.getFilesDir(), "rms_" + name);
		if (!dir.isDirectory() && !(create && dir.mkdirs()))
			throw new RecordStoreException();
		return new RecordStore(dir);
	}

	public int getNumRecords() {
		return mDir.list().length;
	}

	/**
	 * A zero-length record gives an empty array; MIDP gives null.
	 */
	public byte[] getRecord(int id) throws RecordStoreException {
		File f = new File(mDir, String.valueOf(id));
		byte[] b = new byte[(int) f.length()];
		try {
			FileInputStream in = new FileInputStream(f);
			try {
				for (int n = 0; n < b.length; )
					n += Math.max(0, in.read(b, n, b.length - n));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException();
		}
		return b;
	}

	public int addRecord(byte[] b, int off, int len) throws RecordStoreException {
		int id = getNumRecords() + 1;
		setRecord(id, b, off, len);
		return id;
	}

	public void setRecord(int id, byte[] b, int off, int len) throws RecordStoreException {
		try {
			FileOutputStream out = new FileOutputStream(new File(mDir, String.valueOf(id)));
			try {
				out.write(b, off, len);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException();
		}
	}

	/**
	 * Empty body; MIDP, once every open is closed, throws RecordStoreNotOpenException on later
	 * calls.
	 */
	public void closeRecordStore() {
	}
}
