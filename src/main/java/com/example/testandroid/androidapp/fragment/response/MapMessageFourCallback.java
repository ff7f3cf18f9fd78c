/*
 * Turns a response string into a TreeMap using ResponseParser2.parseTopEntries and owner.airport.
 * The map is handed to owner.handler as the obj of a Message with what 4.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.TreeMap;

//-解析返回结果，以消息4通知页面
final class MapMessageFourCallback implements StringResultListener {
	final LiveFragment owner;

	MapMessageFourCallback(LiveFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String s) {
		TreeMap<String, String> map = ResponseParser2.parseTopEntries(s, owner.airport);

		Message message = Message.obtain();
		message.obj = map;
		message.what = 4;

		owner.handler.sendMessage(message);
	}

	/**
	 * An empty onFailure means a failed load posts no message 4 at all.
	 */
	@Override
	public final void onFailure() {}
}
