/*
 * Static helpers over an Android Context that return a fallback value instead of throwing: an
 * unreadable asset gives "", a missing package or missing meta-data gives an empty Bundle, and an
 * unknown resource name gives "".
 */
package com.u8.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class SDKTools {

	/**
	 * The whole asset as UTF-8 text, or "" when it can't be read.
	 */
	public static String getAssetJsonConfig(Context context, String file) {
		try {
			InputStream in = context.getAssets().open(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the asset, which ends the loop; chunks of up to 4096
			// bytes are appended in order.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			in.close();
			// Decoding once, after all the bytes are gathered, keeps a multi-byte UTF-8 character
			// whole even when it straddles two chunks.
			return out.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * The application's manifest meta-data; empty when it has none.
	 */
	public static Bundle getMetaData(Context context) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// metaData is null when the manifest declares none; the empty Bundle spares callers
			// such as SDKParams a null check.
			return metaData == null ? new Bundle() : metaData;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return new Bundle();
		}
	}

	/**
	 * One meta-data value as text. aapt stores "12345" as an Integer and "true" as a Boolean, so
	 * the value is read with get and turned into text. Null when absent.
	 */
	public static String getMetaData(Context context, String key) {
		Object value = getMetaData(context).get(key);
		return value == null ? null : String.valueOf(value);
	}

	/**
	 * A string resource by name, or "" when there is none.
	 */
	public static String getResStringValue(Context context, String name) {
		// getIdentifier returns 0 when the package has no string of that name.
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id == 0 ? "" : context.getString(id);
	}
}
