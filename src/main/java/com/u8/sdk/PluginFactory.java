/*
 * Builds plugin objects by reflection: getPlugins reads a comma-separated class list from U8SDK's
 * settings and creates each class through its no-argument constructor. U8SDK.onAppCreate must have
 * loaded the settings before any call.
 */
package com.u8.sdk;

import com.u8.sdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the plugins that the settings list: the setting "plugins_<type>" holds their class names,
 * separated by commas.
 */
public class PluginFactory {

	private static PluginFactory instance;

	public static PluginFactory getInstance() {
		if (instance == null) {
			instance = new PluginFactory();
		}
		return instance;
	}

	/**
	 * A class that can't be made is logged and left out.
	 */
	public List<Object> getPlugins(int type) {
		List<Object> plugins = new ArrayList<Object>();
		String classNames = U8SDK.getInstance().getValue("plugins_" + type);
		if (classNames == null) {
			return plugins;
		}
		// Each name is trimmed, so "a.B, c.D" gives two classes; a blank entry fails Class.forName
		// and is only logged.
		for (String className : classNames.split(",")) {
			try {
				plugins.add(Class.forName(className.trim()).getDeclaredConstructor().newInstance());
			} catch (Exception e) {
				LogUtil.e("can not create plugin " + className + ": " + e);
			}
		}
		return plugins;
	}
}
