/*
 * Shows the page named by the yuanjian_website string in a WebView with JavaScript and zoom turned
 * on. The title bar's back button gets its own listener.
 */
package com.tg.yj.shop.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;

@SuppressLint("SetJavaScriptEnabled")
public class YuanJianWebViewActivity extends BaseActivity {
	private WebView webView;
	private ImageView backButton;
	private TextView titleText;

	/**
	 * Kept in a separate method marked for API 11, because setDisplayZoomControls exists only from
	 * that level; onCreate calls it only on HONEYCOMB and later.
	 */
	@TargetApi(11)
	private void setZoomControls(WebSettings webSettings, boolean enable) {
		webSettings.setDisplayZoomControls(enable);  
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yuanjian_webview_activity);
		backButton = (ImageView) findViewById(R.id.iv_inner_title_left);
		titleText = (TextView) findViewById(R.id.tv_inner_title_center);
		titleText.setText(R.string.more_mall);
		webView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// Pinch zoom stays on through the built-in controls, while the on-screen zoom buttons
			// are hidden.
			setZoomControls(webSettings, false);  
		}
		// Wide viewport together with overview mode loads the page zoomed out to fit the screen
		// width.
		webSettings.setUseWideViewPort(true); 
		webSettings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new YuanJianWebViewClient(this));
		webView.loadUrl(getString(R.string.yuanjian_website));
		backButton.setOnClickListener(new YuanJianWebViewCloseClickListener(this));
	 }
	
}
