/*
 * Hosts a customer-service web page in an AgentWeb-built WebView and lets that page upload an
 * image, a photo or a file from the device. The page's file requests arrive through the two
 * OpenFileChooserCallBack methods this activity hands to ReWebChromeClient. Those methods park the
 * WebView's answer callback in mUploadMsg, which takes one Uri, or in mUploadMsgForAndroid5, which
 * takes a Uri array. Control then goes through the album/camera dialog or straight to a content
 * picker, sometimes detouring through a runtime permission request that onRequestPermissionsResult
 * resumes. onActivityResult turns the result into a Uri for the parked callback, and
 * restoreUploadMsg answers null on cancel, denial or error. Back presses and pause, resume and
 * destroy are forwarded to AgentWeb.
 */
package com.example.jhuishou.kf;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.just.agentweb.AgentWeb;

import java.io.File;

public class AgentWebActivity extends BaseActivity implements ReWebChromeClient.OpenFileChooserCallBack {
	/**
	 * Permission request codes, kept apart from the activity request codes below, so
	 * onRequestPermissionsResult can tell which step asked and resume that same step.
	 */
	private static final int REQUEST_PERMISSIONS_ALBUM = 257;
	private static final int REQUEST_PERMISSIONS_CAMERA = 258;
	private static final int REQUEST_PERMISSIONS_FILE = 259;
	/**
	 * Activity request codes that onActivityResult switches on: gallery image, camera photo, and
	 * generic file picker.
	 */
	private static final int REQUEST_CODE_PICK_IMAGE = 1;
	private static final int REQUEST_CODE_TAKE_PHOTO = 2;
	private static final int REQUEST_CODE_PICK_FILE = 3;

	/**
	 * Built in initAgentWeb during onCreate; onBackPressed and the lifecycle overrides dereference
	 * it, so they rely on onCreate having completed.
	 */
	private AgentWeb mAgentWeb;
	private LinearLayout llRoot;
	//切换网站
	private String baseUtl = "https://tb.53kf.com/code/app/YOUR_APP_ID/1?device=android&header=none";
	/**
	 * Pending answers owed to the page; normally only one is set at a time, and restoreUploadMsg
	 * answers and clears only one per call, checking mUploadMsg first.
	 */
	private ValueCallback<Uri> mUploadMsg;
	private ValueCallback<Uri[]> mUploadMsgForAndroid5;
	/**
	 * Where the camera is told to write the photo; it is set before takePicture and read back when
	 * the camera result carries no data of its own.
	 */
	private Uri imageUri;
	/**
	 * The picker intent that was launched, kept so ImageUtil.retrievePath can look at it together
	 * with the returned data.
	 */
	private Intent mSourceIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent_web);
		initStatusBar();
		View card_back = findViewById(R.id.card_back);
		DoubleClickHelper.click(card_back, v -> finish());

		llRoot = findViewById(R.id.ll_root);
		// initAgentWeb must run after llRoot is looked up, because llRoot becomes the WebView's
		// parent.
		initAgentWeb();
	}

	private void initAgentWeb() {
		//创建 AgentWeb
		mAgentWeb = AgentWeb.with(this)
				.setAgentWebParent(llRoot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
				.useDefaultIndicator(0,0)// 进度条
				.createAgentWeb()
				.ready()
				.go(baseUtl);
		//获取 AgentWeb 中 WebSettings
		//兼容模式
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// On API 21 and above this lets the page load some insecure sub-resources on a secure
			// page, the way a modern browser would; older versions lack the call.
			mAgentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		//支持Js
		WebView mWebView = mAgentWeb.getWebCreator().getWebView();
		//定义JSAndroid 类,webView 需要setWebChromeClient对象。
		mWebView.addJavascriptInterface(new JSAndroid(this), "Android");
		// Installed after AgentWeb is ready, so it replaces any chrome client set during setup;
		// this is what routes the page's file-input requests into the two chooser callbacks below.
		mWebView.setWebChromeClient(new ReWebChromeClient(this));

	}

	//绑定安卓上的返回键，防止退出webview
	@Override
	public void onBackPressed() {
		// back() returns true when AgentWeb handled the press itself, for example by going back in
		// the page history; only when it returns false does the default back close the activity.
		if (!mAgentWeb.back()) {
			super.onBackPressed();
		}
	}
	//绑定生命周期
	@Override
	protected void onPause() {
		// The WebView's lifecycle is notified before the activity's own super call, and the same
		// order is used in onResume and onDestroy.
		mAgentWeb.getWebLifeCycle().onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mAgentWeb.getWebLifeCycle().onResume();
		super.onResume();
	}

	@Override
	public void onDestroy() {
		mAgentWeb.getWebLifeCycle().onDestroy();
		super.onDestroy();
	}

	@Override
	public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
		// Older WebView path: the accept type is not used, so the album/camera dialog is shown no
		// matter what type the page asked for.
		mUploadMsg = uploadMsg;
		showOptions();
	}

	@Override
	public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
		// The callback is stored before branching so that every later step, even after a
		// permission round-trip, can answer it.
		mUploadMsgForAndroid5 = filePathCallback;
		if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN) {
			showOptions();
		} else if (fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
			// Multiple-selection requests skip the dialog and open a picker for any MIME type;
			// without read permission the request goes out first and REQUEST_PERMISSIONS_FILE
			// reopens the picker once it is granted.
			if (PermissionUtil.isPermissionValid(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("*/*");
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
			} else {
				PermissionUtil.requestPermissions(this, REQUEST_PERMISSIONS_FILE, Manifest.permission.READ_EXTERNAL_STORAGE);
			}
		}
		// Returning true tells the WebView that this activity has taken the request, so the stored
		// callback has to be answered later, if only with null.
		return true;
	}

	/**
	 * Item index 0 is the album and 1 is the camera; backing out of the dialog runs
	 * DialogOnCancelListener, which answers the page with null.
	 */
	public void showOptions() {
		new AlertDialog.Builder(this)
				.setOnCancelListener(new DialogOnCancelListener())
				.setTitle("请选择操作")
				.setItems(new String[]{"相册", "拍照"}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							// READ_EXTERNAL_STORAGE first appeared in API 16, so it is checked
							// only from there; older devices open the picker directly.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
								if (PermissionUtil.isPermissionValid(AgentWebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
									try {
										mSourceIntent = ImageUtil.choosePicture();
										startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
									} catch (Exception e) {
										e.printStackTrace();
										LogUtil.e(e.getLocalizedMessage());
										Toast.makeText(AgentWebActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
										// If the picker can't start, the page still gets a null
										// answer, so its file input is not left waiting.
										restoreUploadMsg();
									}
								} else {
									PermissionUtil.requestPermissions(AgentWebActivity.this, REQUEST_PERMISSIONS_ALBUM, Manifest.permission.READ_EXTERNAL_STORAGE);
								}
							} else {
								try {
									mSourceIntent = ImageUtil.choosePicture();
									startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
								} catch (Exception e) {
									e.printStackTrace();
									LogUtil.e(e.getLocalizedMessage());
									Toast.makeText(AgentWebActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
									restoreUploadMsg();
								}
							}
						} else {
							// The camera path needs both storage-write and camera permission; if
							// either is missing, both are requested together under
							// REQUEST_PERMISSIONS_CAMERA.
							if (PermissionUtil.isPermissionValid(AgentWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
								try {
									String SDCard = Environment.getExternalStorageDirectory().getPath();
									// The file is named by the current clock in milliseconds; a
									// reading of 1234567 gives <external storage
									// root>/1234567.jpg.
									String pathImage = SDCard + "/" + System.currentTimeMillis() + ".jpg";
									File file = new File(pathImage);
									imageUri = Uri.fromFile(file);
									LogUtil.i("SDK_INT: "+Build.VERSION.SDK_INT);
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
										LogUtil.i("使用FileProvider: "+ imageUri);
										imageUri = FileProvider.getUriForFile(AgentWebActivity.this, "com.example.jhuishou.fileprovider", file);
									}
									ImageUtil.takePicture(AgentWebActivity.this,imageUri,REQUEST_CODE_TAKE_PHOTO);
								} catch (Exception e) {
									e.printStackTrace();
									LogUtil.e(e.getLocalizedMessage());
									Toast.makeText(AgentWebActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
									restoreUploadMsg();
								}
							} else {
								PermissionUtil.requestPermissions(AgentWebActivity.this, REQUEST_PERMISSIONS_CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
							}
						}
					}
				})
				.show();
	}

	/**
	 * Sends null to the pending callback and clears it, so a cancel, denial or error still ends
	 * the page's request.
	 */
	private void restoreUploadMsg() {
		if (mUploadMsg != null) {
			mUploadMsg.onReceiveValue(null);
			mUploadMsg = null;
		} else if (mUploadMsgForAndroid5 != null) {
			mUploadMsgForAndroid5.onReceiveValue(null);
			mUploadMsgForAndroid5 = null;
		}
	}



	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		LogUtil.i("onRequestPermissionsResult: " + requestCode);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Each case treats the request as granted only when every entry in grantResults is
		// PERMISSION_GRANTED; an empty array leaves the flag true.
		switch (requestCode) {
			// If the grant comes through, the same gallery picker the dialog would have opened is
			// launched; otherwise a hint to enable the permission in Settings is shown and null is
			// sent.
			case REQUEST_PERMISSIONS_ALBUM:
				boolean isGrantAll = true;
				for (int grantResult : grantResults) {
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						isGrantAll = false;
						break;
					}
				}
				if (isGrantAll) {
					try {
						mSourceIntent = ImageUtil.choosePicture();
						startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
					} catch (Exception e) {
						e.printStackTrace();
						LogUtil.e(e.getLocalizedMessage());
						Toast.makeText(AgentWebActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
						restoreUploadMsg();
					}
				} else {
					Toast.makeText(AgentWebActivity.this, "请去\"设置\"中开启本应用的媒体文件读取权限", Toast.LENGTH_SHORT).show();
					restoreUploadMsg();
				}
				break;
			// Repeats the dialog's camera setup: a clock-named file, then a FileProvider Uri on
			// API 24+, then takePicture.
			case REQUEST_PERMISSIONS_CAMERA:
				boolean isGrantAll2 = true;
				for (int grantResult : grantResults) {
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						isGrantAll2 = false;
						break;
					}
				}
				if (isGrantAll2) {
					try {
						String SDCard = Environment.getExternalStorageDirectory().getPath();
						String pathImage = SDCard + "/" + System.currentTimeMillis() + ".jpg";
						File file = new File(pathImage);
						imageUri = Uri.fromFile(file);
						LogUtil.i("SDK_INT: "+ Build.VERSION.SDK_INT);
						if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
							LogUtil.i("使用FileProvider: "+ imageUri);
							imageUri = FileProvider.getUriForFile(AgentWebActivity.this, "com.example.jhuishou.fileprovider", file);
						}

						ImageUtil.takePicture(this,imageUri,REQUEST_CODE_TAKE_PHOTO);
					} catch (Exception e) {
						e.printStackTrace();
						LogUtil.e(e.getLocalizedMessage());
						Toast.makeText(AgentWebActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
						restoreUploadMsg();
					}
				} else {
					Toast.makeText(AgentWebActivity.this, "请去\"设置\"中开启本应用的媒体文件读写权限和相机权限", Toast.LENGTH_SHORT).show();
					restoreUploadMsg();
				}
				break;
			// Resumes the multiple-selection path from openFileChooserCallBackAndroid5 by
			// reopening the any-type content picker.
			case REQUEST_PERMISSIONS_FILE:
				boolean isGrantAll3 = true;
				for (int grantResult : grantResults) {
					if (grantResult != PackageManager.PERMISSION_GRANTED) {
						isGrantAll3 = false;
						break;
					}
				}
				if (isGrantAll3) {
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType("*/*");
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					startActivityForResult(intent, REQUEST_CODE_PICK_FILE);
				} else {
					Toast.makeText(AgentWebActivity.this, "请去\"设置\"中开启本应用的媒体文件读取权限", Toast.LENGTH_SHORT).show();
					restoreUploadMsg();
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtil.i("onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK, such as the user backing out of the picker or camera,
		// sends null to whichever callbacks are set.
		if (resultCode != RESULT_OK) {
			if (mUploadMsg != null) {
				mUploadMsg.onReceiveValue(null);
			}
			if (mUploadMsgForAndroid5 != null) {
				mUploadMsgForAndroid5.onReceiveValue(null);
			}
			return;
		}
		switch (requestCode) {
			case REQUEST_CODE_PICK_IMAGE:
				try {
					// Below API 21 the answer goes to the single-Uri callback and from 21 up to
					// the array callback; if the matching callback is not set, the result is
					// dropped.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
						if (mUploadMsg == null) {
							return;
						}
						LogUtil.i("图片文件地址1: " + data.getData().getPath());
						String path = ImageUtil.retrievePath(this, mSourceIntent, data);
						LogUtil.i("图片文件地址2: " + path);
						if (!TextUtils.isEmpty(path) && new File(path).exists()) {
							Uri uri = Uri.fromFile(new File(path));
							mUploadMsg.onReceiveValue(uri);
						} else {
							restoreUploadMsg();
						}
					} else {
						if (mUploadMsgForAndroid5 == null) {
							return;
						}
						LogUtil.i("图片文件地址1: " + data.getData().getPath());
						String path = ImageUtil.retrievePath(this, mSourceIntent, data);
						LogUtil.i("图片文件地址2: " + path);
						if (!TextUtils.isEmpty(path) && new File(path).exists()) {
							Uri uri = Uri.fromFile(new File(path));
							mUploadMsgForAndroid5.onReceiveValue(new Uri[]{uri});
						} else {
							restoreUploadMsg();
						}
					}
				} catch (Exception e) {
					// Any failure while resolving the picked image, for example data being null,
					// ends with a null answer.
					e.printStackTrace();
					restoreUploadMsg();
				}
				break;
			case REQUEST_CODE_TAKE_PHOTO:
				if (mUploadMsgForAndroid5 == null && mUploadMsg == null) {
					return;
				}
				// Defaults to imageUri, where the camera was told to write; a Uri carried back in
				// the result takes its place.
				Uri uri = imageUri;
				if (data != null && data.getData() != null) {
					uri = data.getData();
				}
				// The array callback is handled by onActivityResultAboveL, which works from the
				// intent itself; the uri computed above goes only to the single-Uri callback.
				if (mUploadMsgForAndroid5 != null) {
					onActivityResultAboveL(requestCode, resultCode, data);
				} else if (mUploadMsg != null) {
					mUploadMsg.onReceiveValue(uri);
					mUploadMsg = null;
				}
				break;
			case REQUEST_CODE_PICK_FILE:
				try {
					// The picked content Uri is turned into a filesystem path through ContentUtil;
					// a null path shows a failure toast and sends null. The result goes only to
					// the array callback, because this request code comes only from
					// openFileChooserCallBackAndroid5.
					if (data.getData() != null) {
						LogUtil.i("文件地址1: " + data.getData().getPath());
						String path = ContentUtil.getFilePathFromURI(this, data.getData());
						if (path == null) {
							Toast.makeText(this, "获取文件失败", Toast.LENGTH_SHORT).show();
							restoreUploadMsg();
							return;
						}
						LogUtil.i("文件地址2: " + path);
						Uri result = Uri.fromFile(new File(path));
						mUploadMsgForAndroid5.onReceiveValue(new Uri[]{result});
					}
				} catch (Exception e) {
					Uri result = Uri.fromFile(new File(data.getData().getPath()));
					mUploadMsgForAndroid5.onReceiveValue(new Uri[]{result});
					e.printStackTrace();
				}
				break;
		}
	}

	/**
	 * Builds the Uri array for the camera result. A non-OK result leaves it null, and the pending
	 * callback is answered and cleared in every case that gets past the guard.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
		LogUtil.i("onActivityResultAboveL");
		if (requestCode != REQUEST_CODE_TAKE_PHOTO || mUploadMsgForAndroid5 == null) {
			return;
		}
		Uri[] results = null;
		if (resultCode == Activity.RESULT_OK) {
			// Because && binds tighter than ||, this reads as no intent at all, or an intent with
			// neither a data string nor clip data; either way the photo is taken to be at
			// imageUri.
			if (intent == null || intent.getDataString() == null && intent.getClipData() == null) {
				results = new Uri[]{imageUri};
			} else {
				String dataString = intent.getDataString();
				ClipData clipData = intent.getClipData();
				// Clip data gives one Uri per item, so three items give an array of three; a
				// non-null data string checked afterwards replaces that with a single parsed Uri.
				if (clipData != null) {
					results = new Uri[clipData.getItemCount()];
					for (int i = 0; i < clipData.getItemCount(); i++) {
						ClipData.Item item = clipData.getItemAt(i);
						results[i] = item.getUri();
					}
				}
				if (dataString != null) {
					results = new Uri[]{Uri.parse(dataString)};
				}
			}
		}
		mUploadMsgForAndroid5.onReceiveValue(results);
		mUploadMsgForAndroid5 = null;
	}

	/**
	 * onCancel fires when the dialog is dismissed without choosing an item, for example by Back or
	 * by tapping outside it; choosing an item does not trigger it.
	 */
	private class DialogOnCancelListener implements DialogInterface.OnCancelListener {

		public DialogOnCancelListener() {
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			restoreUploadMsg();
		}
	}

}
