/*
 * Collects a feedback message, a phone number, an email address and up to three photos, and sends
 * them to the feedback endpoint. It also offers a button that dials the service number and one
 * that opens an email draft. Submitting checks the inputs in a fixed order and shows a toast for
 * the first one that fails. If photos were picked, it uploads them one at a time by index through
 * FeedbackUploadCallback and collects their paths in uploadPaths. Otherwise it posts the form with
 * an empty picture path. The gallery, upload, submit and handler callbacks all hold this activity
 * and share its fields.
 */
package com.example.testandroid.androidapp.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.example.testandroid.androidapp.R;
import com.example.testandroid.androidapp.gallery.GalleryImageLoader;
import com.example.testandroid.androidapp.gallery.ImageLoaderLifecycle;
import com.example.testandroid.androidapp.gallery.PhotoGridAdapter;
import com.example.testandroid.androidapp.network.FileUploader;
import com.example.testandroid.androidapp.network.HttpUtils;
import com.example.testandroid.androidapp.utils.AppVersion;
import com.example.testandroid.androidapp.utils.PrefsHelper;
import com.example.testandroid.androidapp.utils.TextSizeUtils;
import com.example.testandroid.androidapp.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 意见反馈
 */
public class FeedbackActivity extends Activity implements View.OnClickListener {

	EditText contentEdit;
	EditText numberEdit;
	private EditText emailEdit;
	Button summitButton;
	Button addPictureButton;
	ImageView backButton;
	TextView titleView;
	Button callButton;
	Button emailButton;
	/**
	 * Put into a tel: URI when the call button is pressed.
	 */
	String servicePhone = "010-55550100";

	String userId;
	private String content;
	private String phone;
	private String email;

	//选择的照片列表
	List<cn.finalteam.galleryfinal.model.PhotoInfo> photos;
	//上传照片名
	List<String> uploadPaths;
    //照片选择器
	PhotoGridAdapter photoAdapter;
	HorizontalListView photoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);

		// When no user id is stored, the default is a single space, not an empty string.
		userId = PrefsHelper.getString(this, "userId", " ");

		contentEdit = (EditText) findViewById(R.id.et_feedback_content);
		numberEdit = (EditText) findViewById(R.id.et_number);
		emailEdit = (EditText) findViewById(R.id.et_email);
		summitButton = (Button) findViewById(R.id.btn_summit);
		backButton = (ImageView) findViewById(R.id.ib_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		callButton = (Button) findViewById(R.id.btn_call);
		emailButton = (Button) findViewById(R.id.btn_sendEmail);

		backButton.setVisibility(View.VISIBLE);
		titleView.setText("意见反馈");

		addPictureButton = (Button) findViewById(R.id.btn_add_picture);

		backButton.setOnClickListener(this);
		summitButton.setOnClickListener(this);
		addPictureButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);

		TextSizeUtils.setSmallHint(numberEdit, "以便我们能及时解决您的问题");
		TextSizeUtils.setSmallHint(emailEdit, "以便我们能及时解决您的问题");

		photoList = (HorizontalListView) findViewById(R.id.lv_photo);
		photos = new ArrayList<>();
		photoAdapter = new PhotoGridAdapter(FeedbackActivity.this, photos);
		photoList.setAdapter(photoAdapter);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.ib_back:
				FeedbackActivity.this.finish();
				break;
			case R.id.btn_summit:
				// The trimmed inputs are kept in fields because submitFeedback reads content,
				// phone and email later, after any photo uploads have run.
				content = contentEdit.getText().toString().trim();
				phone = numberEdit.getText().toString().trim();
				email = emailEdit.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					ToastUtils.showToast(FeedbackActivity.this, " 内容为空 ");
				} else {
					// The trimmed content must be at least 4 characters long, so "abc" is
					// rejected.
					if (!TextUtils.isEmpty(content) && content.length() < 4) {
						ToastUtils.showToast(FeedbackActivity.this, "  字数过少 ");
					} else {
						String phone1 = phone;
						// The phone number must be exactly 11 digits, start with 1 and have 3, 4,
						// 5, 7 or 8 as the second digit. "13" followed by nine digits passes; "12"
						// followed by nine digits fails.
						if (TextUtils.isEmpty(phone1) ? true : !phone1.matches("[1][34578]\\d{9}")) {
							ToastUtils.showToast(FeedbackActivity.this, " 手机号码错误 ");
						} else {
							if (TextUtils.isEmpty(email)) {
								ToastUtils.showToast(FeedbackActivity.this, " 邮箱为空 ");
							} else {
								// uploadPaths is sized to the photo count, and uploading starts
								// with the photo at index 0. The callback is told which index it
								// belongs to.
								if ((photos != null) && (photos.size() > 0)) {
									uploadPaths = new ArrayList<>(photos.size());
									ToastUtils.showToast(FeedbackActivity.this, "正在上传请稍后");
									uploadPhoto(0, userId);
								} else {
									ToastUtils.showToast(FeedbackActivity.this, "正在上传请稍后");
									// Without photos the form is posted at once with an empty
									// picpath.
									submitFeedback("");
								}
							}
						}
					}
				}
				break;
			case R.id.btn_add_picture:
				// From API 23 on, the storage permission is checked at run time. If it is missing,
				// the request returns here, and the gallery opens only from
				// onRequestPermissionsResult, which matches request code 1004.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE);
					if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
						ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
								1004);
						return;
					}
				}
				openGallery();
				break;
			case R.id.btn_call:
				// ACTION_DIAL opens the dialer with the number filled in and does not place the
				// call.
				Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + servicePhone));
				startActivity(call);
				break;
			case R.id.btn_sendEmail:
				String systemVersion = "系统版本：" + Build.VERSION.RELEASE + "\n";
				String phoneModelString = "手机型号：" + Build.MODEL + "\n";
				String versionNameString = "app 版本：" + AppVersion.versionName(FeedbackActivity.this) + "\n";
				// ACTION_SENDTO with a mailto: URI limits the choice to email apps. The body is
				// prefilled with OS release, device model and app version so the user only has to
				// describe the problem.
				Intent dataSend = new Intent(Intent.ACTION_SENDTO);
				dataSend.setData(Uri.parse("mailto:feedback@weather.example"));
				String[] cc = {"app@weather.example", "support@weather.example"};
				dataSend.putExtra(Intent.EXTRA_CC, cc);//抄送
				dataSend.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");//主题
				dataSend.putExtra(Intent.EXTRA_TEXT, "客户端：Android \n"
						+ systemVersion
						+ phoneModelString
						+ versionNameString
						+ "问题描述：\n\n");
				startActivity(dataSend);
				break;
			default:
				break;
		}
	}

	/**
	 * Sets up a multi-select gallery of at most three images, with editing, rotating, camera and
	 * forced square cropping, and with the current photos preselected. GalleryFinal is initialised
	 * again on every call before the gallery opens. Results arrive at galleryListener under
	 * request code 1001.
	 */
	private void openGallery() {
		// 配置功能
		FunctionConfig.Builder functionConfigBuilder = new FunctionConfig.Builder();
		functionConfigBuilder.setMutiSelectMaxSize(3);
		functionConfigBuilder.setEnableEdit(true);
		functionConfigBuilder.setEnableRotate(true);
		functionConfigBuilder.setEnableCamera(true);
		functionConfigBuilder.setEnableCrop(true);
		functionConfigBuilder.setEnablePreview(true);
		functionConfigBuilder.setRotateReplaceSource(true);
		functionConfigBuilder.setCropReplaceSource(true);
		functionConfigBuilder.setForceCrop(true);
		functionConfigBuilder.setCropSquare(true);
		functionConfigBuilder.setForceCropEdit(true);
		functionConfigBuilder.setSelected(photos);
		FunctionConfig functionConfig = functionConfigBuilder.build();
		// 配置主题
		GalleryImageLoader imageLoader = new GalleryImageLoader();
		cn.finalteam.galleryfinal.ThemeConfig gallthTheme = cn.finalteam.galleryfinal.ThemeConfig.DARK;
		GalleryFinal.init(new cn.finalteam.galleryfinal.CoreConfig.Builder(this, imageLoader, gallthTheme).setFunctionConfig(functionConfig).setPauseOnScrollListener(new ImageLoaderLifecycle()).setNoAnimcation(true).build());
		GalleryFinal.openGalleryMuti(galleryRequestCode, functionConfig, galleryListener);
		com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder configuration = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this);
		configuration.threadPriority(Thread.NORM_PRIORITY - 2);
		configuration.denyCacheImageMultipleSizesInMemory();
		configuration.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
		// 50 * 1024 * 1024 gives a 52,428,800-byte (50 MB) disk cache.
		configuration.diskCacheSize(50 * 1024 * 1024);
		// LIFO means the most recently requested images load first.
		configuration.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO);
		configuration.writeDebugLogs();
        ImageLoader.getInstance().init(configuration.build());
	}

	private GalleryFinal.OnHanlderResultCallback galleryListener = new FeedbackGalleryCallback(this);

	/**
	 * index must be a valid position in photos. The photo's file is uploaded under userId, and the
	 * callback gets index so the result can be matched to that photo.
	 */
	final void uploadPhoto(final int index, final String userId) {
		final cn.finalteam.galleryfinal.model.PhotoInfo photo = photos.get(index);
		File file = new File(photo.getPhotoPath());
		FileUploader.uploadFile(file, userId, new FeedbackUploadCallback(this, index));
	}

	final void submitFeedback(String picPath) {
		// Nothing is posted when userId is exactly the empty string.
		if (!"".equals(userId)) {
			HashMap<String, String> params = new HashMap<>();
			params.put("pid", userId);
			params.put("type", "Android");
			params.put("version", AppVersion.versionName(this));
			params.put("desc", content);
			params.put("phonenum", phone);
			params.put("picpath", picPath);
			params.put("email", email);

			HttpUtils.postForm("http://weather1.example/security/fedbackinfo", params, new FeedbackSubmitCallback(this));
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	final private int galleryRequestCode = 1001;
	final private int cameraRequestCode = 1002;
	/**
	 * Messages to this handler are processed by FeedbackMessageHandler, which holds this activity.
	 */
	Handler handler = new Handler(new FeedbackMessageHandler(this));

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			// Matches the request code used for the storage permission in onClick. A denial or an
			// empty result array, such as a cancelled request, leads to the toast.
			case 1004://相册读取权限
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					openGallery();
				} else {
					ToastUtils.showToast(this, "此功能需要存储权限，请在设置界面开启相关权限");
				}
				break;
		}
		// The superclass is called for every request code, including ones not handled here.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
