/*
 * The two answers to a user-agreement prompt: agreed or refused.
 */
package com.u8.sdk;

public interface U8UserAgreementListener {

	void onAgree();

	void onReject();
}
