package cn.valnevel.io;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * One record per name: each name is a record store holding its bytes as record 1.
 */
public class zRMS
{
	/** The bytes stored under name, or null when nothing is stored. */
	public static InputStream GetRmsInputStream(String name) throws RecordStoreException
	{
		RecordStore rs;
		try
		{
			rs = RecordStore.openRecordStore(name, false);
		}
		catch (RecordStoreException e)
		{
			return null; // no store of that name yet
		}
		try
		{
			if (rs.getNumRecords() == 0) return null;
			return new ByteArrayInputStream(rs.getRecord(1));
		}
		finally
		{
			rs.closeRecordStore();
		}
	}

	/** Replaces what is stored under name with data. */
	public static void Rms_Write(String name, byte[] data) throws RecordStoreException
	{
		RecordStore rs = RecordStore.openRecordStore(name, true);
		try
		{
			if (rs.getNumRecords() == 0)
			{
				rs.addRecord(data, 0, data.length);
			}
			else
			{
				rs.setRecord(1, data, 0, data.length);
			}
		}
		finally
		{
			rs.closeRecordStore();
		}
	}
}
