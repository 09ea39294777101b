package vwi.moryapay.com.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Values of the logged-in retailer, set by the login, and the shared failure dialog.
 */
public class CommonUtils
{
	public static String IMEI;
	public static String type;
	public static String access_token;
	/**
	 * The logged-in retailer's id.
	 */
	public static String POUND3047A2;

	public static void showFaliedDialog(Context context, String message)
	{
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
	}
}
