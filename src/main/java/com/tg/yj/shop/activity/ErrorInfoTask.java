/*
 * Reports a failed alarm request. It closes the loading dialog, ends a pending load-more footer
 * refresh, then shows the message for the error code.
 */
package com.tg.yj.shop.activity;

import com.tg.yj.shop.utils.ToolUtils;

class ErrorInfoTask implements Runnable {

	final InfoFragment fragment;
	final int errorCode;

	ErrorInfoTask(InfoFragment fragment, int errorCode) {
		this.fragment = fragment;
		this.errorCode = errorCode;
	}

	public void run() {
		this.fragment.dismissDialog();
		if (this.fragment.isLoadMore) {
			this.fragment.isLoadMore = false;
			this.fragment.pullToRefreshView.onFooterRefreshComplete();
		}
		ToolUtils.getErrorInfo(this.fragment.getActivity(), this.errorCode);
	}
}
