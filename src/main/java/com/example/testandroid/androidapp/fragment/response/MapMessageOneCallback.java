/*
 * Parses a response with ResponseParser2.parseTopEntries, given owner.airport, and posts the
 * resulting TreeMap to owner.handler in a Message whose what is 1.
 */
package com.example.testandroid.androidapp.fragment.response;

import android.os.Message;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

import java.util.TreeMap;

//-解析返回结果，以消息1通知页面
final class MapMessageOneCallback implements StringResultListener {
	final  LiveFragment owner;
	MapMessageOneCallback(LiveFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String s) {
		TreeMap<String, String> map = ResponseParser2.parseTopEntries(s, owner.airport);

		Message message = Message.obtain();
		message.obj = map;
		message.what = 1;

		owner.handler.sendMessage(message);
	}

	/**
	 * Nothing happens on failure, so no message 1 is queued for that request.
	 */
	@Override
	public final void onFailure() {}
}
