/*
 * Static helpers that hash strings to lowercase hex, parse query strings into maps and report the
 * current time in whole seconds.
 */
package com.u8.sdk.utils;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class EncryptUtils {

	private static String encrypt(String s, String mode) {
		String m = mode;
		String encryptedStr = null;

		// Null or blank input returns null without hashing; a digest failure also leaves the
		// result null.
		if (s == null || s.trim().length() == 0) {
			return null;
		}

		if (m == null || m.trim().length() == 0) {
			m = "";
		}

		try {
			MessageDigest messageDigest = MessageDigest.getInstance(m);

			messageDigest.reset();

			messageDigest.update(s.getBytes("UTF-8"));

			encryptedStr = hex(messageDigest.digest());

		} catch (Exception e) {
			e.printStackTrace();
		}

		return encryptedStr;
	}

	public static String getTime() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	private static String hex(byte[] array) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < array.length; ++i) {
			// OR-ing 0x100 forces three hex digits so the substring keeps the low two: 0x0A gives
			// "10a", then "0a".
			sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1, 3));
		}
		return sb.toString();
	}

	public static String md5(String str) {
		return encrypt(str, "md5");
	}

	/**
	 * 将HTTP请求参数解析出来。
	 *
	 * @param query
	 *            参数字符串
	 * @return 参数 MAP
	 */
	public static Map<String, String> parseQueryParams(String query) {

		Map<String, String> params = new HashMap<String, String>();
		String[] paramItem = query.split("[&]");

		for (String item : paramItem) {
			// For "a=1&b&c=2=3" the map gets a=1, b="" and c=2, because text after a second = is
			// dropped; values are not URL-decoded, and a repeated key keeps its last value.
			String[] itemPair = item.split("[=]");
			if (itemPair.length > 1) {
				params.put(itemPair[0], itemPair[1]);
			} else {
				String tmpKey = itemPair[0];
				if (!tmpKey.isEmpty()) {
					params.put(tmpKey, "");
				}
			}
		}

		return params;
	}

	public static String sha(String str) {
		return encrypt(str, "sha");
	}
}
