/*
 * Copies every manifest meta-data entry into a map of text; String.valueOf turns an Integer 1001
 * into "1001" and a Boolean into "true". U8SDK builds it in onAppCreate and reads it through
 * getValue.
 */
package com.u8.sdk;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * The settings, from the application's manifest meta-data, each value kept as text.
 */
public class SDKParams {

	private final Map<String, String> params = new HashMap<String, String>();

	public SDKParams(Bundle metaData) {
		for (String key : metaData.keySet()) {
			params.put(key, String.valueOf(metaData.get(key)));
		}
	}

	/**
	 * Null when the setting is absent.
	 */
	public String getString(String key) {
		return params.get(key);
	}
}
