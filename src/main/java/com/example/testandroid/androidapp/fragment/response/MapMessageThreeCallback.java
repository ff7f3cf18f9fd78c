/*
 * Converts a response string to a TreeMap via ResponseParser2.parseTopEntries and owner.airport.
 * The map is sent to owner.handler as obj of a Message with what 3.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.TreeMap;

//-解析返回结果，以消息3通知页面
final class MapMessageThreeCallback implements StringResultListener {
	final LiveFragment owner;

	MapMessageThreeCallback(LiveFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String s) {
		TreeMap<String, String> map = ResponseParser2.parseTopEntries(s, owner.airport);

		Message message = Message.obtain();
		message.obj = map;
		message.what = 3;

		owner.handler.sendMessage(message);
	}

	/**
	 * A failure sends no message, so owner.handler never sees message 3 for that request.
	 */
	@Override
	public final void onFailure() {}
}
