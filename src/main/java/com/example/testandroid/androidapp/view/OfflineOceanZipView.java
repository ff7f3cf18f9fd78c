/*
 * Drives one list row that downloads an ocean data archive, unzips it into the offline map
 * directory, and shows progress and state. bindFile must be called first. It builds the download
 * URL and per-file preference keys, restores the saved length and break point, and decides whether
 * to create a DownloadTask or install at once. toggleDownload then starts or pauses that task from
 * breakPoint. saveProgress writes the length and break point back under the same keys, so the next
 * bindFile can resume. The static helpers take the view explicitly and update its row on status
 * changes and completion.
 */
package com.example.testandroid.androidapp.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.download.DownloadTask;
import com.example.testandroid.androidapp.utils.OfflineMapDir;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.utils.ZipUtils;

import java.io.File;

public class OfflineOceanZipView extends RelativeLayout {

    /**
     * The keys and URL are all derived from fileName in bindFile, so each archive has its own
     * stored length, break point and installed flag.
     */
    String title, downloadUrl, breakPointKey, lengthKey, fileName;
    private File targetFile;
    private Context context;

    /**
     * breakPoint is the byte offset a download resumes from; on pause it takes the current
     * maxProgress value.
     */
    long maxProgress, contentLength, breakPoint = 0;

    private boolean isDownloading = false;

    private TextView nameView;
    TextView sizeView, progressView;
    ImageView statusImage;

    RelativeLayout rootLayout;
    private DownloadTask downloadTask;
    Handler handler = new Handler();
    /**
     * Mirrors the persisted installed flag stored under the bare fileName key.
     */
    boolean isInstalled = false;

    public OfflineOceanZipView(Context context) {
        this(context, null);
    }

    public OfflineOceanZipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OfflineOceanZipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.offlinemap_child, this);
        nameView = (TextView) view.findViewById(R.id.name);
        sizeView = (TextView) view.findViewById(R.id.name_size);
        progressView = (TextView) view.findViewById(R.id.download_progress_status);
        statusImage = (ImageView) view.findViewById(R.id.download_status_image);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);

    }

    /**
     * 在主线程更新下载状态
     *
     * @param downloading 传给状态更新任务的状态标志
     */
    final synchronized void postStatusUpdate(boolean downloading) {

        // Runs the toggle on the Handler's thread rather than the caller's; the method is
        // synchronized on this view.
        handler.post(new ToggleStatusRunnable(this, downloading));

    }

    private void startDownload() {
        // Only builds the task with a callback bound to this view; nothing downloads until
        // toggleDownload calls start.
        downloadTask  = new DownloadTask(downloadUrl, targetFile, new DownloadCallback(this));
    }

    final void installZip() {
        Log.e("OfflineOceanView", "unzip: ");

        // Checking the stored flag first means an archive is unzipped at most once across
        // launches, until something writes false for that key again.
        isInstalled = PrefsHelper.getBoolean(context, fileName, false);

        if (!isInstalled) {   //如果之前没有安装
            new ZipUtils();
            // A failed unzip stores false, so the next call tries the unzip again.
            isInstalled = ZipUtils.unzipFromFile(fileName, OfflineMapDir.offlineMapPath());
            PrefsHelper.putBoolean2(context, fileName, isInstalled);
        }

        // An installed row is locked: its status icon is hidden and clicks are disabled.
        if (isInstalled) {
            statusImage.setVisibility(View.GONE);
            progressView.setText("安装完成");
            rootLayout.setClickable(false);
        }
    }

    static void postDownloadingStatus(OfflineOceanZipView view) {
        view.postStatusUpdate(false);
    }

    //下载完成后，未安装则解压安装
    static void onDownloadFinished(OfflineOceanZipView view) {
        // Marks the row as downloaded first, then installs only if the stored state says the
        // archive is not yet unpacked.
        view.statusImage.setVisibility(View.GONE);
        view.progressView.setText("下载完成");
        view.rootLayout.setClickable(false);
        if (!view.isInstalled) {
            view.installZip();
        } else {
            view.statusImage.setVisibility(View.GONE);
            view.progressView.setText("安装完成");
            view.rootLayout.setClickable(false);
        }
    }

    /**
     * Does nothing once installed; otherwise it needs the DownloadTask that bindFile created.
     */
    public final void toggleDownload() {

        if (isInstalled) {

        } else {
            if (!isDownloading) {
                //状态改为正在下载
                downloadTask.start(breakPoint);
                isDownloading = true;
                statusImage.setImageResource(R.drawable.offlinearrow_stop);
                postStatusUpdate(false);
            } else {
                downloadTask.pause();
                // Records where the pause happened, so the next start continues from there.
                breakPoint = maxProgress;
                isDownloading = false;
                statusImage.setImageResource(R.drawable.offlinearrow_start);
                // The flag posted is always the opposite of the new isDownloading value.
                postStatusUpdate(true);
            }
        }

    }

    public final void bindFile(String title, String fileName) {

        this.title = title;
        this.fileName = fileName;

        // The URL is a fixed base with the file name appended, and both preference keys get a
        // prefix so the two values for one file never collide.
        downloadUrl = "http://www.ocean-download.example/app/ocean/" + fileName;
        lengthKey = "ocean_contentLength" + fileName;
        breakPointKey = "ocean_breakPoint_index" + fileName;

        // Only a null title can trigger this return, since the other three were just built by
        // string concatenation.
        if (title == null || downloadUrl == null || lengthKey == null || breakPointKey == null) return;

        //准备工作就绪，更新ui

        this.contentLength = PrefsHelper.getLong(context, lengthKey, 0L);
        this.breakPoint = PrefsHelper.getLong(context, breakPointKey, 0L);

        nameView.setText(title);

        // Bytes are shown in megabytes truncated to two decimals; e.g. 1,234,567 bytes is 1.1773
        // MB, which becomes 117 hundredths and shows as 1.17 M.
        if (contentLength == 0) sizeView.setText("总大小");
        else {
            double size = contentLength;
            size = (1.0 * (int) ((size / 1024 / 1024) * 100) / 100.0);
            sizeView.setText(String.valueOf(size) + " M");
        }

        targetFile = new File(OfflineMapDir.offlineMapPath(), fileName);

        //如果文件不存在
        if (!targetFile.exists()){
            breakPoint = 0;
            PrefsHelper.putBoolean2(context, this.fileName, false);
            startDownload();
            isInstalled = false;
            return;
        }

        //文件存在
        if (contentLength == 0) {
            //未记录文件大小
            targetFile.delete();
            breakPoint = 0;
            startDownload();
        }
        else {
            long fileSize = targetFile.exists() && targetFile.isFile() ? targetFile.length() : 0;
            // A file at least as large as the recorded length counts as complete and is installed;
            // if that install fails, a task is created so it can be fetched again.
            if (fileSize >= contentLength) { //下载完成
                installZip();
                if (!isInstalled)   startDownload();
                else {
                    //下载完成，安装完成
                }
            } else {   //文件没下载完成，从断点续传
                // For a partial file, the task is created and toggleDownload later resumes from
                // the restored breakPoint.
                startDownload();
            }

        }


    }



    public final void saveProgress() {

        // Pausing first captures the latest offset before it is persisted.
        if (downloadTask != null) {
            downloadTask.pause();
            breakPoint = maxProgress;
        }
        // The length is written only when known, so a zero never replaces a stored length.
        if (contentLength != 0){
            PrefsHelper.putLong2(context,  lengthKey, contentLength);
        }
        if (contentLength != 0)
        PrefsHelper.putLong2(context, lengthKey, contentLength);
        // The break point is always written, even when it is 0.
        PrefsHelper.putLong2(context, breakPointKey, breakPoint);

    }

}
