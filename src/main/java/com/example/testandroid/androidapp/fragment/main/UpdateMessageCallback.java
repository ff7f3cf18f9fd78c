package com.example.testandroid.androidapp.fragment.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.testandroid.androidapp.data.UpdateInfo;
import com.example.testandroid.androidapp.utils.AppVersion;

/**
 * Updates the settings screen for cache clearing (1) and version checks (2).
 */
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
                // Message 1 means the cache was cleared.
                owner.cacheSizeText.setText("");
                Toast.makeText(owner.activity, " 缓存已清除！ ", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                UpdateInfo updateInfo = (UpdateInfo) message.obj;
                if (updateInfo != null) {
                    try {
                        String latestVersion = updateInfo.latestversion;
                        // A missing or empty latest version leaves the update row as it is.
                        if (latestVersion != null && !"".equals(latestVersion)) {
                            String currentVersion = AppVersion.versionName(owner.getActivity());
                            // Versions are compared as strings, character by character: "2.1" is
                            // later than "2.0".
                            if (latestVersion.compareTo(currentVersion) > 0) {
                                owner.updateMessage = updateInfo.latestverisoninfo;
                                owner.updateText.setText("版本更新");
                                owner.updateIcon.setVisibility(View.VISIBLE);
                                owner.latestVersionText.setVisibility(View.VISIBLE);
                                owner.latestVersionText.setText(latestVersion);
                                owner.updateLayout.setClickable(false);
                                // setOnClickListener makes the layout clickable again, so the
                                // setClickable(false) above does not stick.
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
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
