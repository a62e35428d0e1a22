/*
 * Logs debug and error messages under one tag, and reads a whole game resource into memory,
 * returning null after logging when it is missing or unreadable.
 */
package cn.valnevel.lib;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils
{
	private static final String TAG = "GameLib";

	public static void Dbg(String msg)
	{
		Log.d(TAG, msg);
	}

	public static void Err(String msg)
	{
		Log.e(TAG, msg);
	}

	/**
	 * The whole "/name" game file, or null when it is missing or cannot be read.
	 */
	public static byte[] GetBin(String name)
	{
		InputStream is = com.joyomobile.app.Utils.getResourceAsStream(name);
		if (is == null)
		{
			Err("missing file " + name);
			return null;
		}
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			// Reads in 4096-byte chunks until read gives no more bytes.
			while ((n = is.read(buf)) > 0)
			{
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
		catch (IOException e)
		{
			Err("cannot read " + name);
			return null;
		}
		finally
		{
			// Runs on both paths; a failing close is ignored so it cannot replace the result.
			try { is.close(); } catch (IOException e) {}
		}
	}
}
