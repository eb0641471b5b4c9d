/*
 * Sets up one activity's WebView and the dialogs and intents that page script can trigger.
 * getMyWebView finds the WebView and progress bar in the current layout, sets script and cache
 * options, and installs clients that drive the progress bar, answer confirm() with a native
 * dialog, and keep only app-server hosts inside the view. The dialog and video methods post their
 * work through a handler, so it runs on the thread that built this object. Context and activity
 * are static, so every instance uses the pair passed to the most recent constructor.
 */
package kr.co.zaldarex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import kr.co.zaldarex.dialog.MyAlertDialog;

public class Common {
	private static Context mContext = null;
	private static Activity mActivity = null;
	private static Common common = null;
	private WebView mywebview;
	private ProgressBar m_progress;
	/**
	 * Created during construction, so it is bound to the constructing thread's looper; when built
	 * in an activity's onCreate, that is the UI thread the dialogs need.
	 */
	private final Handler handler = new Handler();

	public Common(Context context, Activity act) {
		mContext = context;
		mActivity = act;
	}

	public static Common getCommon(Context context, Activity act) {
		if (common != null)
			return common;
		else
			return new Common(context, act);
	}

	/**
	 * Reads the raw resource line by line as UTF-8 and appends a newline after every line, so
	 * lines "a" and "b" give "a\nb\n"; an empty resource gives "". On a read error it prints the
	 * trace and returns whatever was read so far.
	 */
	public String getTxt(int txt) {
		Resources myResources = mActivity.getResources();
		InputStream myFile = myResources.openRawResource(txt);

		StringBuffer strBuffer = new StringBuffer();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(myFile,"UTF-8"));
			String str = null;
			while ((str = in.readLine()) != null)
				strBuffer.append(str + "\n");
			in.close();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return "" + strBuffer;
	}

	public void Inc_menu2(ImageButton menu) {

	}

	@SuppressLint("SetJavaScriptEnabled")
	public WebView getMyWebView(int webview) {

		// Must run after setContentView, since both lookups search the current layout; m_progress
		// stays null until this runs, and setVisbilityProgress depends on it.
		m_progress = (ProgressBar) mActivity.findViewById(R.id.progressBar1);
		mywebview = (WebView) mActivity.findViewById(webview);

		mywebview.getSettings().setJavaScriptEnabled(true);
		mywebview.getSettings().setPluginState(WebSettings.PluginState.ON);
		mywebview.getSettings().setSupportMultipleWindows(false);
		mywebview.setHorizontalScrollBarEnabled(false);
		mywebview.setVerticalScrollBarEnabled(false);
		mywebview.clearCache(true);
		mywebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mywebview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

		mywebview.setWebChromeClient(new WebChromeClient() {

			// prograss bar 작동시키는 부분
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Shows the bar on every update and hides it once progress reaches 100, so 40
				// leaves it visible and 100 hides it.
				setVisbilityProgress(true);
				if (newProgress >= 100) {
					setVisbilityProgress(false);
				}
			}

			@Override
			public boolean onJsConfirm(WebView view, String url,
					String message, final JsResult result) {
				// Returning true below tells the WebView this dialog owns the result; every way
				// out (OK, Cancel, or dismissing the dialog) settles it, so the page's confirm()
				// call returns.
				new AlertDialog.Builder(mActivity).setTitle("확인")
						.setMessage(message)
						.setPositiveButton(android.R.string.ok,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										result.confirm();
									}
								})
						.setNegativeButton(android.R.string.cancel,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										result.cancel();
									}
								})
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								result.cancel();
							}
						}).create().show();

				return true;
			}
		});

		mywebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Matching hosts keep loading here (false); any other link goes to an external
				// viewer, and true stops the WebView from loading it. If no app can open it, the
				// error is logged and the link is dropped.
				if (isAppServerUrl(url)) {
					return false;
				}
				try {
					mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}
		});

		return mywebview;
	}

	private boolean isAppServerUrl(String url) {
		if (url == null) {
			return false;
		}
		String serverHost = Uri.parse(URLInfo.WEB_SERVER_IP).getHost();
		String host = Uri.parse(url).getHost();
		return serverHost != null && serverHost.equalsIgnoreCase(host);
	}

	public void setVisbilityProgress(boolean visible) {

		if (visible) {
			m_progress.setVisibility(View.VISIBLE);
		} else {
			m_progress.setVisibility(View.GONE);
		}
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		Intent intent = null;

		public void onClick(View v) {

		}
	};

	public void Alert(final String message, final String titleName) {
		// Page script may call these methods off the UI thread, so building the dialog is posted
		// to the handler.
		handler.post(new Runnable() {

			@Override
			public void run() {

				Log.d("브라우져메세지", message);
				MyAlertDialog dialog = new MyAlertDialog(mContext, mActivity,
						R.style.Dialog, true, titleName, message, "", false);
				dialog.ChargeButtonGone();
				dialog.show();

			}
		});
	}

	public void AlertAndTargetUrl(final String message, final String titleName,
			final String targetUrl) {
		handler.post(new Runnable() {

			@Override
			public void run() {

				Log.d("브라우져메세지", message);
				// Unlike Alert, this passes the target URL and hides the confirm button;
				// AlertAndUpdateTargetUrl differs only by passing true as the last argument.
				MyAlertDialog dialog = new MyAlertDialog(mContext, mActivity,
						R.style.Dialog, true, titleName, message, targetUrl,
						false);
				dialog.ConfimButtonGone();
				dialog.show();

			}
		});
	}

	public void AlertAndUpdateTargetUrl(final String message,
			final String titleName, final String targetUrl) {
		handler.post(new Runnable() {

			@Override
			public void run() {

				Log.d("브라우져메세지", message);
				MyAlertDialog dialog = new MyAlertDialog(mContext, mActivity,
						R.style.Dialog, true, titleName, message, targetUrl,
						true);
				dialog.ConfimButtonGone();
				dialog.show();

			}
		});
	}

	public void Confim(final String message, final String titleName,
			final String targetUrl) {
		handler.post(new Runnable() {

			@Override
			public void run() {

				Log.d("브라우져메세지", message);
				MyAlertDialog dialog = new MyAlertDialog(mContext, mActivity,
						R.style.Dialog, true, titleName, message, targetUrl,
						false);
				dialog.show();
			}
		});
	}

	public void Video(final String Url) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				Log.d("브라우져메세지", Url);
				Intent i = new Intent(Intent.ACTION_VIEW);
				Uri uri = Uri.parse(Url);
				// The MIME type limits the choice to apps that accept mp4 video for this URI.
				i.setDataAndType(uri, "video/mp4");

				mContext.startActivity(i);
			}
		});
	}
}
