/*
 * Receives the outcome of the client-info upload and ignores both the success string and the
 * failure signal.
 */
package com.example.testandroid.androidapp;

import com.example.testandroid.androidapp.network.StringResultListener;

final class ClientInfoCallback implements StringResultListener {
  final MyApplication application;

  ClientInfoCallback(MyApplication application) {
    this.application = application;
  }

  @Override
  public final void onSuccess(String result) {
  }

  @Override
  public final void onFailure() {
  }
}
