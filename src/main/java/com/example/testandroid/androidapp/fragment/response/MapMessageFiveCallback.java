/*
 * Parses the response string through ResponseParser2.parseTopEntries with owner.airport and sends
 * the TreeMap to owner.handler in a Message with what 5.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.TreeMap;

//-解析返回结果，以消息5通知页面
final class MapMessageFiveCallback implements StringResultListener {
	final LiveFragment owner;

	MapMessageFiveCallback(LiveFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String s) {
		TreeMap<String, String> map = ResponseParser2.parseTopEntries(s, owner.airport);

		Message message = Message.obtain();
		message.obj = map;
		message.what = 5;

		owner.handler.sendMessage(message);
	}

	/**
	 * Failures are ignored, so owner.handler receives nothing for this request when it fails.
	 */
	@Override
	public final void onFailure() {}
}
