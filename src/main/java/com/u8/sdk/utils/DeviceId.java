/*
 * Builds a per-device identifier by joining whichever system identifiers can be read and hashing
 * the result to a 32-character lowercase MD5 hex string. genDeviceId tries the Android ID, then
 * the phone's device ID, and falls back to a MAC address plus a hash of build properties only when
 * neither is usable. getId caches that value in SharedPreferences so it is reused across launches,
 * while readDeviceID and saveDeviceID keep a copy in a file under the app's files directory.
 * String resources can switch off collection of the phone ID and the MAC address.
 */
package com.u8.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.u8.sdk.SDKTools;
import com.u8.sdk.U8SDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceId {

	private static final String DEVICES_CACHE_DIR = "devices/cache/";
	private static final String DEVICES_FILE_NAME = ".DEVICES";

	/**
	 * 将字节数组转换为16进制字符串， 类似php的 bin2hex()
	 *
	 * @param b
	 *            字节数组
	 * @param upperCase
	 *            大小写
	 * @return
	 */
	public static String bytesToHex(byte[] b, boolean upperCase) {
		// Example: byte -1 becomes 255 and then "ff", byte 10 becomes "0a"; the zero pad keeps
		// every byte at two digits.
		StringBuffer sb = new StringBuffer();
		int value = 0;
		for (int n = 0; n < b.length; n++) {
			value = b[n];
			if (value < 0) // 处理成无符号数值
			{
				value += 256;
			}
			if (value < 16) {
				sb.append("0");
			}
			sb.append(Integer.toHexString(value));
		}
		return upperCase ? sb.toString().toUpperCase() : sb.toString().toLowerCase();
	}

	public static String genDeviceId(Context context) {
		try {
			boolean generate = false;
			boolean hasId = false;
			StringBuffer s = new StringBuffer();
			try {
				String androidId = getAndroidID();
				// The Android ID is appended before it is checked, so even a rejected value still
				// feeds the hash.
				s.append(androidId);
				if (!androidId.isEmpty() && !"0000000000000000".equals(androidId)) {
					hasId = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (!hasId) {
				try {
					String imei = getIMIE(context);
					s.append(imei);
					if (!imei.isEmpty() && !"0000000000000000".equals(imei)) {
						hasId = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// fall back to the MAC address and hardware fingerprint only when no usable id was found
			if (!hasId) {
				try {
					String mac = getLocalMac(context).replace(":", "");
					s.append(mac);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					s.append(getUniquePsuedoID());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (s.toString().isEmpty()) {
					generate = true;
				}
			}
			// A random UUID is added only when nothing was gathered; that id then differs on each
			// generation and stays stable only through the getId cache.
			if (generate) {
				s.append(UUID.randomUUID().toString().replace("-", ""));
			}
			return getMD5(s.toString(), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getAndroidID() {
		try {
			String androidid = Settings.Secure.getString(U8SDK.getInstance().getApplication().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			LogUtil.d("androidid:" + androidid);
			return androidid;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private static File getDevicesDir(Context context) {
		File dir = null;
		File devicesFile = null;
		// With external storage mounted the file lives in the app-specific external files dir,
		// otherwise under the internal files dir; only the directory is created here, not the
		// file.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			dir = new File(context.getExternalFilesDir(DEVICES_CACHE_DIR).getAbsolutePath());
			if (!dir.exists()) {
				dir.mkdirs();
			}
			devicesFile = new File(dir, DEVICES_FILE_NAME);

		} else {
			dir = new File(context.getFilesDir(), DEVICES_CACHE_DIR);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			devicesFile = new File(dir, DEVICES_FILE_NAME);
		}
		return devicesFile;
	}

	public static String getIMIE(Context context) {
		boolean noCollect = false;
		try {
			String noCollectSetting = SDKTools.getResStringValue(context, "not_use_read_phone_state");
			Log.e("getIMIE", "tmpValue: " + noCollectSetting);
			// Collection is skipped only when the resource reads exactly "true"; if the lookup
			// throws, the device ID is still read.
			if (noCollectSetting.equals("true")) {
				noCollect = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e("getIMIE", "noCollect: " + noCollect);
		String s = "";
		if (!noCollect) {
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				// On any exception s keeps its empty value, because the catch below ignores it.
				s = tm.getDeviceId();
				Log.e("getIMIE", "DeviceId: " + s);
			} catch (Exception e) {

			}
		}
		return s;
	}

	public static String getId(Context context) {
		SharedPreferences pres = context.getSharedPreferences("Devices", Context.MODE_PRIVATE);
		String id = pres.getString("DeviceId", "");
		// A missing or empty stored id triggers generation, so an empty result from genDeviceId is
		// saved but replaced on the next call.
		if (id == null || id.length() == 0) {
			id = genDeviceId(context);
			pres.edit().putString("DeviceId", id).apply();
		}
		return id;
	}

	private static String getLocalMac(Context context) {
		StringBuffer sb = new StringBuffer();
		String localMac = "";
		String noCollectMac = SDKTools.getResStringValue(context, "not_use_mac_address");
		try {
			// The MAC is read only when the resource is empty or "false"; any other value makes
			// the method return the empty string.
			if (noCollectMac.length() == 0 || noCollectMac.equals("false")) {
				NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
				if (networkInterface == null) {
					networkInterface = NetworkInterface.getByName("wlan0");
				}
				if (networkInterface == null) {
					return "";
				}
				byte[] mac = networkInterface.getHardwareAddress();
				for (byte b : mac) {
					// %02X prints a Byte argument unsigned, so -1 gives "FF:"; the trailing colon
					// is then dropped, giving for example "AA:BB:CC:DD:EE:FF".
					sb.append(String.format("%02X:", b));
				}

				if (sb.length() > 0) {
					sb.deleteCharAt(sb.length() - 1);
				}
				localMac = sb.toString();
			}
		} catch (SocketException e) {
			e.printStackTrace();
			return "";
		}
		return localMac;
	}

	public static String getMD5(String str, boolean upperCase) {
		String md5 = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset; on any error the method returns the
			// empty string.
			byte[] b = md.digest(str.getBytes());
			md5 = bytesToHex(b, upperCase);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return md5;
	}

	public static String getUniquePsuedoID() {
		// The prefix is followed by seven digits, each a Build field's length mod 10; a BRAND of
		// "google" contributes 6.
		String pseudoId = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
		String serial;
		try {
			// SERIAL is read by reflection; if that fails, the literal "serial" is hashed in its
			// place.
			serial = Build.class.getField("SERIAL").get(null).toString();
			return getMD5(pseudoId + serial, false);
		} catch (Exception exception) {
			serial = "serial";
		}
		return getMD5(pseudoId + serial, false);
	}

	public static String readDeviceID(Context context) {
		File devicesFile = getDevicesDir(context);
		int c;
		StringBuffer sb = new StringBuffer();
		try {
			FileInputStream inputStream = new FileInputStream(devicesFile);
			InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
			BufferedReader br = new BufferedReader(inputStreamReader);
			// Reads the whole file as UTF-8 one character at a time; a missing file or a read
			// error returns null.
			while ((c = br.read()) > -1) {
				sb.append((char) c);
			}
			br.close();
			return sb.toString();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static void saveDeviceID(String deviceid, Context context) {
		File devicesFile = getDevicesDir(context);
		try {
			// Opening the stream truncates any earlier content, so the file holds only the latest
			// id.
			FileOutputStream outputStream = new FileOutputStream(devicesFile);
			OutputStreamWriter o = new OutputStreamWriter(outputStream, "UTF-8");
			o.write(deviceid);
			o.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
