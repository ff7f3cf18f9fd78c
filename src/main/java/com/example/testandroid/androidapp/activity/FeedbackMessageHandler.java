/*
 * Drives the feedback upload chain on the activity's handler. Each message 1002 reports one photo
 * upload: a success records its path and then either uploads the next photo or, after the last,
 * submits the feedback with all paths joined by commas. Message 10 confirms the submission and
 * closes the screen.
 */
package com.example.testandroid.androidapp.activity;

import android.os.Handler;
import android.os.Message;

import com.example.testandroid.androidapp.data.UploadImageData;
import com.example.testandroid.androidapp.utils.ToastUtils;

class FeedbackMessageHandler implements Handler.Callback {
    final FeedbackActivity target;

    FeedbackMessageHandler(FeedbackActivity target) {
        this.target = target;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        UploadImageData data = null;
        switch (msg.what) {
            case 1002:
                data = (UploadImageData) msg.obj;
                // arg1 is the index of the photo just uploaded, so index names the next one; with
                // 3 photos, the report for photo 2 gives index 3, which ends the chain.
                int index = msg.arg1 + 1;
                if (data != null && data.getStatus_code() == 0) {
                    this.target.uploadPaths.add(data.getPath());
                    if (index >= this.target.photos.size()) {
                        // Joins the paths with commas and no trailing comma: paths a, b, c give
                        // "a,b,c".
                        String images = "";
                        for (int i = 0; i < this.target.uploadPaths.size(); i++) {
                            String path = this.target.uploadPaths.get(i);
                            images = i == this.target.uploadPaths.size() - 1 ? images + path : images + path + ",";
                        }
                        this.target.submitFeedback(images);
                        break;
                    } else {
                        this.target.uploadPhoto(index, this.target.userId);
                        break;
                    }
                } else {
                    // A failed or refused upload stops the chain here, and paths already collected
                    // stay in uploadPaths.
                    ToastUtils.showToast(this.target, "图片上传不成功,请重新上传");
                    break;
                }
            case 10:
                ToastUtils.showToast(this.target, " 内容已提交,感谢您的反馈 ");
                this.target.finish();
                break;
        }
        return false;
    }
}
