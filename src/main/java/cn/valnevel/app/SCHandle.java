/*
 * Abstract billing handler in which LoadIni parses the Billing.ini asset into parallel per-item
 * arrays, and isBilling and getHandleIndex look up an item by its point value. Subclasses supply
 * doBilling and the success and fail callbacks, each of which takes an item index. BILLING_POINT
 * stays null until LoadIni parses SUM, so LoadIni has to run before the lookup methods.
 */
package cn.valnevel.app;

import java.io.InputStream;

public abstract class SCHandle {

	/**
	 * Reads a static int field of SCBillingData by name and returns -1 if the lookup or the read
	 * throws.
	 */
	private static final int getData(String dataName) {
		int index = -1;
		try {
			index = SCBillingData.class.getDeclaredField(dataName).getInt(null);
		} catch (Exception e) {
		}
		return index;
	}

	/**
	 * Returns the text after the first occurrence of keyValue up to the line break, or an empty
	 * string on null or empty input. For example, "TIME=30\r\nSUM=2" with key "TIME=" leaves
	 * "30\r\nSUM=2", then "30\r", then "30".
	 */
	private static final String getParameter(String iniData, String keyValue) {
		String retString = "";
		if (iniData != null && !iniData.equals("") && keyValue != null
				&& !keyValue.equals("")) {
			int index = iniData.indexOf(keyValue);
			retString = iniData.substring(index + keyValue.length());
			// Cutting at \n first and then at \r handles both \n and \r\n line endings.
			if ((index = retString.indexOf("\n")) != -1) {
				retString = retString.substring(0, index);
			}
			if ((index = retString.indexOf("\r")) != -1) {
				retString = retString.substring(0, index);
			}
		}
		return retString;
	}

	/**
	 * Holds the game name, SP name and SP telephone, in that order.
	 */
	public String[] BILLING_INFO;
	/**
	 * The five per-item arrays are parallel, sized by SUM and indexed by item number.
	 */
	public int[] BILLING_POINT;
	public int[] BILLING_FUNCTION;

	public String[] BILLING_INDEX;
	public boolean[] BILLING_ISREPEATED;

	public boolean[] BILLING_TYPE;
	public int BILLING_TIME;

	public SCHandle() {
		// The default of 10 holds until LoadIni parses TIME.
		BILLING_TIME = 10;
	}

	public abstract void BillingFail(int i);

	public abstract void BillingSuccess(int i);

	public void LoadIni() {
		// A single read takes at most the first 1024 bytes of the file. For an empty file, count
		// is -1 and the String constructor throws, which ends in the silent return.
		byte[] buffer = new byte[1024];
		String text;
		BILLING_INFO = new String[3];
		int count;
		try {
			InputStream is = GameMIDlet.GetInstance().getAssets().open(
					"Billing.ini");
			count = is.read(buffer, 0, 1024);
			text = new String(buffer, 0, count, "UTF-8");
		} catch (Exception e) {
			// On a read failure, BILLING_INFO is allocated with null entries and the other arrays
			// stay unset.
			return;
		}

		try {
			String strTmp;
			int nCount, strIndex;
			BILLING_INFO[0] = getParameter(text, "GAME_NAME=");
			BILLING_INFO[1] = getParameter(text, "SP_NAME=");
			BILLING_INFO[2] = getParameter(text, "SP_TEL=");

			// A missing or non-numeric TIME or SUM throws into the catch below, and the fields
			// already set keep their values.
			BILLING_TIME = Integer.parseInt(getParameter(text, "TIME="));
			nCount = Integer.parseInt(getParameter(text, "SUM="));
			BILLING_POINT = new int[nCount];
			BILLING_FUNCTION = new int[nCount];
			BILLING_INDEX = new String[nCount];
			BILLING_ISREPEATED = new boolean[nCount];
			BILLING_TYPE = new boolean[nCount];
			String strPoint = getParameter(text, "POINT=");
			String strFunction = getParameter(text, "FUNCTION=");
			String strIndexs = getParameter(text, "BILLING_INDEX=");
			String strRepeated = getParameter(text, "BILLING_ISREPEATED=");
			String strType = getParameter(text, "BILLING_TYPE=");

			// Each list needs a comma after every item. For example, "5,7," yields 5 and then 7,
			// while an item with no trailing comma makes indexOf return -1 and substring throw.
			for (int i = 0; i < nCount; i++) {
				strIndex = strPoint.indexOf(",");
				BILLING_POINT[i] = Integer.parseInt(strPoint.substring(0,
						strIndex));
				strPoint = strPoint.substring(strIndex + 1);

				strIndex = strFunction.indexOf(",");
				BILLING_FUNCTION[i] = Integer.parseInt(strFunction.substring(0,
						strIndex));
				strFunction = strFunction.substring(strIndex + 1);
				strIndex = strIndexs.indexOf(",");
				BILLING_INDEX[i] = strIndexs.substring(0, strIndex);
				strIndexs = strIndexs.substring(strIndex + 1);
				
				strIndex = strRepeated.indexOf(",");
				strTmp = strRepeated.substring(0, strIndex);
				// Any text other than "0" counts as true.
				BILLING_ISREPEATED[i] = strTmp.equals("0") ? false : true;
				strRepeated = strRepeated.substring(strIndex + 1);

				strIndex = strType.indexOf(",");
				strTmp = strType.substring(0, strIndex);
				BILLING_TYPE[i] = strTmp.equals("0") ? false : true;
				strType = strType.substring(strIndex + 1);
			}
			System.out.println();
		} catch (Exception e) {
			// After a mid-loop failure, the slots filled so far keep their values and the later
			// slots keep their defaults of 0, null or false.
			return;
		}
	}

	public abstract void doBilling(int i);

	public String[] getBillingSPInfo() {
		return BILLING_INFO;
	}

	public int getBillingTime() {
		return BILLING_TIME;
	}

	/**
	 * Returns the index of the first item whose point equals showPoint, or -1 if no item matches.
	 */
	public int getHandleIndex(int showPoint) {
		int index = -1;
		for (int i = 0, l = BILLING_POINT.length; i < l; i++) {
			if (BILLING_POINT[i] == showPoint) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * Uses the same scan as getHandleIndex but returns only whether a match exists.
	 */
	public boolean isBilling(int showPoint) {
		boolean isTrue = false;
		for (int i = 0, l = BILLING_POINT.length; i < l; i++) {
			if (BILLING_POINT[i] == showPoint) {
				isTrue = true;
				break;
			}
		}
		return isTrue;
	}
}
