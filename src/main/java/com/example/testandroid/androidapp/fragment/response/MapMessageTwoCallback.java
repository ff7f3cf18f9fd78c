/*
 * Parses the response through ResponseParser2.parseTopEntries, using owner.airport, and sends the
 * TreeMap to owner.handler inside a Message with what 2.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.TreeMap;

//-解析返回结果，以消息2通知页面
final class MapMessageTwoCallback implements StringResultListener {
	final LiveFragment owner;

	MapMessageTwoCallback(LiveFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String s) {
		TreeMap<String, String> map = ResponseParser2.parseTopEntries(s, owner.airport);

		Message message = Message.obtain();
		message.obj = map;
		message.what = 2;

		owner.handler.sendMessage(message);
	}

	/**
	 * On failure no Message is sent, so message 2 arrives only after a successful parse.
	 */
	@Override
	public final void onFailure() {}
}
