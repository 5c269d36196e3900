/*
 * Needs U8SDK.init to have run first, because the chooser is started from its activity; title
 * "Game", content "Come" and a url give the subject "Game" and the text "Come", a newline, then
 * the url.
 */
package com.u8.sdk.plugin;

import android.content.Intent;

import com.u8.sdk.ShareParams;
import com.u8.sdk.U8SDK;

/**
 * Shares through Android's share sheet, started from the game activity.
 */
public class U8Share {

	private static U8Share instance;

	public static U8Share getInstance() {
		if (instance == null) {
			instance = new U8Share();
		}
		return instance;
	}

	public void share(ShareParams params) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
		send.putExtra(Intent.EXTRA_TEXT, params.getContent() + "\n" + params.getUrl());
		U8SDK.getInstance().getContext().startActivity(Intent.createChooser(send, params.getTitle()));
	}
}
