/*
 * Builds and drives one list row for one offline map city. It inflates the row, shows the city's
 * name and size, and shows its download state with a status icon and colored progress text. bind
 * maps the city's state code to a show method, and OfflineChildHandler calls the same methods for
 * pushed updates. A tap starts or restarts a download through the shared OfflineMapManager. A long
 * press opens a dialog whose listeners reach back through the package-private dialog and manager
 * fields.
 */
package com.example.testandroid.androidapp.customeAmap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.example.testandroid.androidapp.R;

public final class OfflineCityItem implements View.OnClickListener,
		View.OnLongClickListener {

	private TextView nameView, sizeView, progressView;
	private boolean paused = false;

	private OfflineMapCity city;
	private View itemView;
	private Context context;
	private ImageView statusImage;
	/**
	 * Starts false; when true, startDownload requests a province by the city's name.
	 */
	private boolean byProvince = false;
	/**
	 * Created with the no-argument Handler constructor, so it uses the looper of the thread that
	 * builds this item.
	 */
	private Handler handler = new OfflineChildHandler(this);
	/**
	 * Holds the dialog last opened by a long press; the click listeners close it through this
	 * field.
	 */
	Dialog dialog;
	OfflineMapManager manager;

	public OfflineCityItem(Context context, ViewGroup parents,
			OfflineMapManager offlineMapManager) {
		this.context = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated against the parent's layout params but not attached, so the caller adds
		// getView() to the list.
		itemView = mInflater.inflate(R.layout.offlinemap_child, parents, false);
		nameView = (TextView) itemView.findViewById(R.id.name);
		sizeView = (TextView) itemView.findViewById(R.id.name_size);
		statusImage = (ImageView) itemView
				.findViewById(R.id.download_status_image);
		progressView = (TextView) itemView
				.findViewById(R.id.download_progress_status);
		itemView.setOnClickListener(this);
		itemView.setOnLongClickListener(this);
		manager = offlineMapManager;
	}

	public final View getView() {
		return itemView;
	}

	public final void bind(OfflineMapCity city) {
		// A null city is ignored, leaving the previous binding and display.
		if(city == null)
			return;
		this.city = city;
		nameView.setText(city.getCity());
		// 以M为单位，保留两位小数
		double size = (int) (city.getSize() / 1024.0 / 1024.0 * 100.0) / 100.0;
		sizeView.setText(String.valueOf(size) + " M");
		int state = this.city.getState();
		int completeCode = this.city.getcompleteCode();
		Log.e("OfflineChild", "notifyViewDisplay: " + this.city.getCity()
				+ "  " + this.city.getState());
		if (this.city != null) {
			this.city.setState(state);
			this.city.setCompleteCode(completeCode);
		}
		// Each state code picks one show method; 101, 102, 103 and -1 all use showError, and any
		// other code leaves the row as it was.
		switch (state) {
		case 0:
			showDownloading();
			break;
		case 1:
			showUnzipping(completeCode);
			break;
		case 2:
			showWaiting(completeCode);
			break;
		case 3:
			showPaused(completeCode);
			break;
		case 4:
			showInstalled();
			break;
		case 6:
			showIdle();
			break;
		case 101:
		case 102:
		case 103:
		case -1:
			showError();
			break;
		case 7:
			showDownloaded();
			break;
		}
	}

	/**
	 * 显示没有下载状态
	 */
	final void showIdle() {
		progressView.setVisibility(View.INVISIBLE);
		statusImage.setVisibility(View.VISIBLE);
		statusImage.setImageResource(R.drawable.offlinearrow_download);
	}

	/**
	 * 显示等待状态
	 */
	final void showWaiting(int completeCode) {
		progressView.setVisibility(View.VISIBLE);
		statusImage.setVisibility(View.VISIBLE);
		statusImage.setImageResource(R.drawable.offlinearrow_start);
		progressView.setTextColor(Color.GREEN);
		progressView.setText("等待中:" + completeCode + "%");
	}

	/**
	 * 显示解压状态
	 */
	final void showUnzipping(int completeCode) {
		progressView.setVisibility(View.VISIBLE);
		statusImage.setVisibility(View.GONE);
		progressView.setText("正在解压: " + completeCode + "%");
		progressView.setTextColor(context.getResources().getColor(R.color.gary));
	}

	/**
	 * 安装成功
	 */
	final void showInstalled() {
		Log.e("OfflineChild", "displaySuccessStatus: " + city.getCity() + "  " + city.getState());
		progressView.setVisibility(View.VISIBLE);
		statusImage.setVisibility(View.GONE);
		progressView.setText("安装成功");
		progressView.setTextColor(context.getResources().getColor(R.color.gary));
	}

	/**
	 * 显示有更新状态
	 */
	final void showDownloaded() {
		progressView.setVisibility(View.VISIBLE);
		statusImage.setVisibility(View.VISIBLE);
		statusImage.setImageResource(R.drawable.offlinearrow_download);
		progressView.setText("已下载-有更新");
	}

	/**
	 * 显示下载暂停状态
	 */
	final void showPaused(int completeCode) {
		// Once a city is bound, its stored completeCode replaces the argument.
		if (city != null) {
			completeCode = city.getcompleteCode();
		}
		progressView.setVisibility(View.VISIBLE);
		statusImage.setVisibility(View.VISIBLE);
		statusImage.setImageResource(R.drawable.offlinearrow_start);
		progressView.setTextColor(Color.RED);
		progressView.setText("暂停中:" + completeCode + "%");
	}

	/**
	 * 显示下载中状态
	 */
	final void showDownloading() {
		// Before bind no city is set, so this does nothing.
		if (city == null)
			return;
		progressView.setVisibility(View.VISIBLE);
		progressView.setText(city.getcompleteCode() + "%");
		statusImage.setVisibility(View.VISIBLE);
		statusImage.setImageResource(R.drawable.offlinearrow_stop);
		progressView.setTextColor(Color.BLUE);
	}

	/**
	 * 显示下载出错状态
	 */
	final void showError() {
		progressView.setVisibility(View.VISIBLE);
		statusImage.setVisibility(View.VISIBLE);
		statusImage.setImageResource(R.drawable.offlinearrow_start);
		progressView.setTextColor(Color.RED);
		progressView.setText("下载出现异常");
	}

	@Override
	public final void onClick(View v) {
		// Taps before bind are ignored.
		if (city != null) {
			int status = city.getState();
			int flag = city.getcompleteCode();
			switch (status) {
			case 4:
				// 已下载成功
				showInstalled();
				break;
			// In state 0 a tap pauses and restarts the manager, then the row shows paused text.
			case 0:
				// 下载暂停
				restartDownload();
				showPaused(flag);
				break;
			// State 1 ignores taps.
			case 1:
				// 正在解压
				break;
			// All other states request a download: the row shows waiting if the request succeeds,
			// or the error text if the SDK throws.
			default:
				// 开始下载中
				if (startDownload()) {
					showWaiting(flag);
				} else {
					showError();
				}
			}
			Log.e("zxy-child", city.getCity() + " " + city.getState());
		}
	}

	/**
	 * 重启下载
	 */
	private synchronized void restartDownload() {
		// Neither call names this city; both act on the manager itself, in this order.
		manager.pause();
		manager.restart();
	}

	/**
	 * 开始下载
	 */
	private synchronized boolean startDownload() {
		try {
			if (byProvince) {
				manager.downloadByProvinceName(city.getCity());
			} else {
				manager.downloadByCityName(city.getCity());
			}
			return true;
		} catch (AMapException e) {
			e.printStackTrace();
			Toast.makeText(context, e.getErrorMessage(), Toast.LENGTH_SHORT)
					.show();
		}
		return false;
	}

	@Override
	public final boolean onLongClick(View v) {
		// State 4 gets delete and check-update, state 6 gets no dialog, and every other state gets
		// delete only.
		Log.d("amap-longclick", city.getCity() + " : " + city.getState());
		if (city.getState() == 4) {
			String cityName = city.getCity();
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(cityName);
			builder.setSingleChoiceItems(new String[] { "删除", "检查更新" },
					-1, new DeleteOrUpdateClickListener(this, cityName));
			builder.setNegativeButton("取消", null);
			dialog = builder.create();
			dialog.show();
		} else {
			if (city.getState() != 6) {
				showDeleteDialog(city.getCity());
			}
		}
		// Returning false leaves the long press unconsumed, so Android also delivers onClick when
		// the finger lifts.
		return false;
	}

	/**
	 * 删除对话框
	 */
	private synchronized void showDeleteDialog(String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setSingleChoiceItems(new String[] { "删除" }, -1,
				new DeleteClickListener(this, title));
		builder.setNegativeButton("取消", null);
		// Replaces the dialog field so DeleteClickListener closes this new dialog.
		dialog = builder.create();
		dialog.show();
	}

}
