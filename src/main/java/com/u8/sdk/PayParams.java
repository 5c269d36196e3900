/*
 * A plain holder with no checks or defaults: U8SDK.placeOrder fills every field from the order
 * JSON and then passes the object to ShunChenSDK.pay, which reads it through the getters.
 */
package com.u8.sdk;

/**
 * An order, as U8SDK.placeOrder reads it from the game's JSON.
 */
public class PayParams {

	/**
	 * Comes from the JSON key order_id; in the tests, ShunChenPayParamsBean carries it both as its
	 * order ID and as its extension.
	 */
	private String orderID;
	private String productId;
	private String productName;
	private String productDesc;
	/**
	 * Read with getDouble from the key price, so 6.9 stays 6.9 here; in the tests the paid bean
	 * holds 6, so any whole-number conversion happens later.
	 */
	private double realPrice;
	private String roleId;
	private String roleName;
	/**
	 * Kept as text, like the server ID and vip, even when the JSON holds a number, because
	 * getString turns the number into text.
	 */
	private String roleLevel;
	private String serverId;
	private String serverName;
	private String vip;

	public String getOrderID() { return orderID; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	public String getProductDesc() { return productDesc; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public double getRealPrice() { return realPrice; }
	public void setRealPrice(double realPrice) { this.realPrice = realPrice; }
	public String getRoleId() { return roleId; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getServerId() { return serverId; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public String getVip() { return vip; }
	public void setVip(String vip) { this.vip = vip; }
}
