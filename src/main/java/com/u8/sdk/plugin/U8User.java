/*
 * Fans user-account calls out to every user plugin that PluginFactory supplies, so the game talks
 * to one object however many plugins exist. getInstance creates the single instance and runs init
 * on it, which fills the plugin list once. Every other method walks that list in order, so calling
 * one before init would find the list null. Broadcast methods call each plugin in turn, while
 * query methods either stop at the first plugin that answers true or keep the last plugin's
 * answer.
 */
package com.u8.sdk.plugin;

import com.u8.sdk.IOnAntiLoginTipListener;
import com.u8.sdk.IUser;
import com.u8.sdk.PluginFactory;
import com.u8.sdk.UserExtraData;

import java.util.ArrayList;
import java.util.List;

public class U8User {

	private static U8User instance;
	private List<IUser> plugins;
	/**
	 * Guards init, so a second call keeps the existing list instead of reloading the plugins.
	 */
	private boolean isInit = false;
	
	private U8User(){

	}
	
	public static U8User getInstance(){
		if(instance == null){
			instance = new U8User();
			instance.init();
		}
		
		return instance;
	}

	public void callFunction(int functionCode, String message) {
		for (int i = 0; i < plugins.size(); i++) {
			plugins.get(i).callFunction(functionCode, message);
		}
	}

	public void exit(){
		for(int i = 0; i < plugins.size(); i++){
			plugins.get(i).exit();
		}
	}
	
	public int getPluginCount() {
		return plugins.size();
	}

	public List<String> getPluginsDetails() {
		List<String> plugDetails = new ArrayList<String>();
		for (int i = 0; i < plugins.size(); i++) {
			String details = plugins.get(i).getPluginDetails();
			if (details != null) {
				plugDetails.add(details);
			}
		}
		return plugDetails;
	}

	/**
	 * Each plugin overwrites ret, so the result is the last plugin's value; with no plugins it is
	 * the empty string.
	 */
	public String getValue(String key){
		String ret = "";
		for(int i = 0; i < plugins.size(); i++){
			ret = plugins.get(i).getValue(key);
		}
		
		return ret;
	}
	
	public void init(){
		if(isInit){
			return;
		}
		
		isInit = true;
		
		plugins = new ArrayList<IUser>();
		List list = PluginFactory.getInstance().getPlugins(1);
		for(int index = 0; index < list.size(); index++){
			plugins.add((IUser)list.get(index));
		}
	}

	public boolean isFunctionSupported(int functionCode) {
		boolean flag = false;
		for (int i = 0; i < plugins.size(); i++) {
			flag = plugins.get(i).isFunctionSupported(functionCode);
			if (flag) {
				break;
			}
		}
		return flag;
	}
	
	public boolean isSupport(String method){
		boolean flag = false;
		for(int i = 0; i < plugins.size(); i++){
			flag = plugins.get(i).isSupportMethod(method);
			if(flag){
				break;
			}
		}
		return flag;
	}

	/**
	 * When the anti-addiction module wants a tip shown first, loginCustom runs only from the
	 * listener's onSure, so no login happens until the user confirms.
	 */
	public void login(final String customParams) {
		if (U8AntiAddiction.getInstance().isOnBeforeLoginTip()) {
			U8AntiAddiction.getInstance().onBeforeLoginTip(new IOnAntiLoginTipListener() {
				@Override
				public void onSure() {
					U8User.this.loginCustom(customParams);
				}
			});
		} else {
			loginCustom(customParams);
		}
	}

	public void loginCustom(String customParams) {
		for (int i = 0; i < plugins.size(); i++) {
			plugins.get(i).loginCustom(customParams);
		}
	}

	public void logout() {
		for(int i = 0; i < plugins.size(); i++){
			plugins.get(i).logout();
		}
	}
	
	public void removePlugin(String className){
		for(int index = 0; index < plugins.size(); index++){
			// Matches the fully qualified runtime class name and removes only the first match; the
			// break stops the loop from walking the shifted indices.
			if(plugins.get(index).getClass().getName().equals(className)){
				plugins.remove(index);
				break;
			}
		}
	}

	public void showAccountCenter() {
		for(int i = 0; i < plugins.size(); i++){
			plugins.get(i).showAccountCenter();
		}
	}
	
	public void submitExtraData(UserExtraData data) {
		for(int i = 0; i < plugins.size(); i++){
			plugins.get(i).submitExtraData(data);
		}
	}

	public void switchLogin() {
		for (int i = 0; i < plugins.size(); i++) {
			plugins.get(i).switchLogin();
		}
	}
}
