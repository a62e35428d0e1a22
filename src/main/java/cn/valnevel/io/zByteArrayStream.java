package cn.valnevel.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads or writes values one after another in a byte array, in DataOutputStream's layout: a
 * boolean is 1 byte (0 or 1), an int 4 bytes, high byte first.
 */
public class zByteArrayStream
{
	private byte[] m_buf;
	private int m_pos = 0;

	/** Reads the whole stream at once, so the caller may close it right after. */
	public zByteArrayStream(InputStream is) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] tmp = new byte[512];
		int n;
		while ((n = is.read(tmp)) > 0)
		{
			out.write(tmp, 0, n);
		}
		m_buf = out.toByteArray();
	}

	/** The Set* methods write into buf itself, from its start. */
	public zByteArrayStream(byte[] buf)
	{
		m_buf = buf;
	}

	public boolean GetBoolean()
	{
		return m_buf[m_pos++] != 0;
	}

	public int GetInt()
	{
		int v = ((m_buf[m_pos] & 0xff) << 24) | ((m_buf[m_pos + 1] & 0xff) << 16)
				| ((m_buf[m_pos + 2] & 0xff) << 8) | (m_buf[m_pos + 3] & 0xff);
		m_pos += 4;
		return v;
	}

	public void SetBoolean(boolean b)
	{
		m_buf[m_pos++] = (byte)(b ? 1 : 0);
	}

	public void SetInt(int v)
	{
		m_buf[m_pos] = (byte)(v >> 24);
		m_buf[m_pos + 1] = (byte)(v >> 16);
		m_buf[m_pos + 2] = (byte)(v >> 8);
		m_buf[m_pos + 3] = (byte)v;
		m_pos += 4;
	}
}
