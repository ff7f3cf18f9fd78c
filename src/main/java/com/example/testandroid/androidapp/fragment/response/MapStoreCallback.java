/*
 * Unlike the numbered callbacks, this one stores the parsed TreeMap in owner.windSpeedData instead
 * of in a Message.
 */
package com.example.testandroid.androidapp.fragment.response;

import com.example.testandroid.androidapp.network.ResponseParser2;
import com.example.testandroid.androidapp.network.StringResultListener;

//-解析返回结果并保存到页面，再发送消息6
final class MapStoreCallback implements StringResultListener {
	final LiveFragment owner;

	MapStoreCallback(LiveFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onSuccess(String s) {
		//-解析加载结果数据
		owner.windSpeedData = ResponseParser2.parseTopEntries(s, owner.airport);

		// The field is assigned before the empty message is sent, since message 6 carries no data
		// of its own.
		owner.handler.sendEmptyMessage(6);
	}

	//-加载失败时不做处理
	@Override
	public final void onFailure() {}
}
