/*
 * Parses a response string with ResponseParser2.parseTopEntries, passing owner.airport. The
 * resulting TreeMap is posted to owner.handler as a Message whose what is 8. onFailure does
 * nothing, so a failed request sends no message.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.TreeMap;

//-解析返回结果，以消息8通知页面
final class MapMessageEightCallback implements StringResultListener {
	final LiveFragment owner;

	MapMessageEightCallback(LiveFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String s) {
		TreeMap<String, String> map = ResponseParser2.parseTopEntries(s, owner.airport);

		// Message.obtain takes a pooled Message. The map rides in obj, and what is the only field
		// that differs between the numbered callbacks.
		Message message = Message.obtain();
		message.obj = map;
		message.what = 8;

		owner.handler.sendMessage(message);
	}

	@Override
	public final void onFailure() {}
}
