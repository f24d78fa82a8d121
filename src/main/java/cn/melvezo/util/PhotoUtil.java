/*
 * Reads the device identifier that the telephony system service reports for the given context.
 */
package cn.melvezo.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhotoUtil {

	public static String getIMEI(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();

	}

}
