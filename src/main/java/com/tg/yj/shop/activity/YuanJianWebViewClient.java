/*
 * Keeps link navigation inside the activity's WebView. Each requested URL is loaded into the same
 * view, and returning true tells WebView the load was already handled.
 */
package com.tg.yj.shop.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class YuanJianWebViewClient extends WebViewClient {
	final YuanJianWebViewActivity activity;

	YuanJianWebViewClient(YuanJianWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 当从 WebView 打开网页时，不使用手机默认浏览器，而使用我的 WebView 打开
		view.loadUrl(url);
		return true;
	}
}
