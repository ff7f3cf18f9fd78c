/*
 * Handles settings-screen messages on FragmentSet's handler. Message 1 confirms a cache clear by
 * blanking the size text and showing a toast. Message 2 carries an UpdateInfo whose latest version
 * is compared with the installed version name. A newer version shows the update icon and version
 * number and makes the row open the update dialog through UpdateClickListener. An equal or older
 * version, or any exception while checking, shows the up-to-date state.
 */
package com.example.testandroid.androidapp.fragment.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.math.BigInteger;

import com.example.testandroid.androidapp.data.UpdateInfo;
import com.example.testandroid.androidapp.utils.AppVersion;

final class UpdateMessageCallback implements Handler.Callback {
    final FragmentSet owner;

    UpdateMessageCallback(FragmentSet owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 1:
                owner.cacheSizeText.setText("");
                Toast.makeText(owner.activity, " 缓存已清除！ ", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                UpdateInfo updateInfo = (UpdateInfo) message.obj;
                // A null UpdateInfo or an empty latest version leaves the update row as it was.
                if (updateInfo != null) {
                    try {
                        String latestVersion = updateInfo.latestversion;
                        if (latestVersion != null && !"".equals(latestVersion)) {
                            String currentVersion = AppVersion.versionName(owner.getActivity());
                            // Versions are compared part by part, numerically where both parts are
                            // numbers: "2.10" is later than "2.9".
                            if (compareVersions(latestVersion, currentVersion) > 0) {
                                owner.updateMessage = updateInfo.latestverisoninfo;
                                owner.updateText.setText("版本更新");
                                owner.updateIcon.setVisibility(View.VISIBLE);
                                owner.latestVersionText.setVisibility(View.VISIBLE);
                                owner.latestVersionText.setText(latestVersion);
                                // setOnClickListener on the next line makes the view clickable
                                // again, so taps still reach the listener despite this call.
                                owner.updateLayout.setClickable(false);
                                owner.updateLayout.setOnClickListener(new UpdateClickListener(this));
                            } else {
                                owner.updateLayout.setClickable(false);
                                owner.updateText.setText("已是最新版本");
                                owner.updateIcon.setVisibility(View.GONE);
                                owner.latestVersionText.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        owner.updateLayout.setClickable(false);
                        owner.updateText.setText("已是最新版本");
                        owner.updateIcon.setVisibility(View.GONE);
                        owner.latestVersionText.setVisibility(View.GONE);
                    }
                }
        }
        // Returning false leaves the message unhandled by this callback, so the Handler's own
        // handleMessage also runs.
        return false;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        // Missing parts count as "0", so "1.2" and "1.2.0" compare equal and count as no update.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0";
            String q = i < y.length ? y[i] : "0";
            int c;
            if (p.matches("\\d+") && q.matches("\\d+")) {
                c = new BigInteger(p).compareTo(new BigInteger(q));
            } else {
                c = p.compareTo(q);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
