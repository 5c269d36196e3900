/*
 * A plain holder of role data on its way from the engine, through U8SDK.submitExtraData and
 * U8User, to ShunChenUser.submitExtraData and ShunChenSDK. Every field but dataType is text, even
 * when the value is a number, so converting numbers is left to the receiver: in the tests, a
 * server ID "s7" or a money value "" arrives as 0 instead of stopping the submit.
 */
package com.u8.sdk;

/**
 * Role data that the game submits (see U8JNIHelper.submitExtendData).
 */
public class UserExtraData {

	/**
	 * Selects what happens to the data: in the tests, type 3 is sent at once, type 9 is held
	 * without being sent, and exit or the back key later sends the held data again as type 5.
	 */
	private int dataType;
	private String age;
	private String extrasParams;
	/**
	 * The test role's money value "500" reaches ShunChenUserExtraBean as the number 500.
	 */
	private String moneyNum;
	private String partyID;
	private String partyName;
	private String pro;
	/**
	 * Passed on unchanged, for example "1700000000".
	 */
	private String roleCreateTime;
	private String roleID;
	/**
	 * Only the level is kept here; in the tests, the time of the level change is stamped when the
	 * data is submitted.
	 */
	private String roleLevel;
	/**
	 * Sent as the bean's role game name, for example "Hero".
	 */
	private String roleName;
	/**
	 * Text such as "7" reaches the bean as the number 7.
	 */
	private String serverID;
	private String serverName;
	/**
	 * The engine's JSON must carry a sex key; when the key is renamed, nothing is submitted,
	 * because parsing fails before this object is passed on.
	 */
	private String sex;
	/**
	 * Reaches the bean as its others value, for example "2".
	 */
	private String vipLevel;
	private String mainTaskId;
	private String totalRecharge;
	private String dailyOnlineTime;
	private String totalOnlineTime;
	private String firstRechargeAmount;
	private String firstRechargeTime;
	private String openName;
	private String consumeTotalAmount;
	private String consumeItemCount;
	private String consumeItemTypeName;
	private String consumeItemTypeId;
	private String totalGrade;
	private String price;
	private String currency;
	private String orderID;
	private String customEventName;
	private String productId;
	private String serverOpenTime;

	public int getDataType() { return dataType; }
	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setAge(String age) { this.age = age; }
	public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }
	public String getMoneyNum() { return moneyNum; }
	public void setMoneyNum(String moneyNum) { this.moneyNum = moneyNum; }
	public void setPartyID(String partyID) { this.partyID = partyID; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setPro(String pro) { this.pro = pro; }
	public String getRoleCreateTime() { return roleCreateTime; }
	public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public String getRoleID() { return roleID; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public String getServerID() { return serverID; }
	public void setServerID(String serverID) { this.serverID = serverID; }
	public String getServerName() { return serverName; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setSex(String sex) { this.sex = sex; }
	public String getVipLevel() { return vipLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public void setMainTaskId(String mainTaskId) { this.mainTaskId = mainTaskId; }
	public void setTotalRecharge(String totalRecharge) { this.totalRecharge = totalRecharge; }
	public void setDailyOnlineTime(String dailyOnlineTime) { this.dailyOnlineTime = dailyOnlineTime; }
	public void setTotalOnlineTime(String totalOnlineTime) { this.totalOnlineTime = totalOnlineTime; }
	public void setFirstRechargeAmount(String firstRechargeAmount) { this.firstRechargeAmount = firstRechargeAmount; }
	public void setFirstRechargeTime(String firstRechargeTime) { this.firstRechargeTime = firstRechargeTime; }
	public void setOpenName(String openName) { this.openName = openName; }
	public void setConsumeTotalAmount(String consumeTotalAmount) { this.consumeTotalAmount = consumeTotalAmount; }
	public void setConsumeItemCount(String consumeItemCount) { this.consumeItemCount = consumeItemCount; }
	public void setConsumeItemTypeName(String consumeItemTypeName) { this.consumeItemTypeName = consumeItemTypeName; }
	public void setConsumeItemTypeId(String consumeItemTypeId) { this.consumeItemTypeId = consumeItemTypeId; }
	public void setTotalGrade(String totalGrade) { this.totalGrade = totalGrade; }
	public void setPrice(String price) { this.price = price; }
	public void setCurrency(String currency) { this.currency = currency; }
	public void setOrderID(String orderID) { this.orderID = orderID; }
	public void setCustomEventName(String customEventName) { this.customEventName = customEventName; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setServerOpenTime(String serverOpenTime) { this.serverOpenTime = serverOpenTime; }
}
