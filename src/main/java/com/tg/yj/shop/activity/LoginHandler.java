/*
 * Drives the login flow by message code. -1 and -2 close the dialog and show a domain or
 * IP-address error, and 0 builds the login request and hands it to the login listener.
 */
package com.tg.yj.shop.activity;

import android.os.Handler;
import android.os.Message;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.LoginRequest;
import com.tg.yj.shop.utils.ToolUtils;
import com.tongguan.yuanjian.family.Utils.TGClientSDK;

class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case -1:
			this.activity.dismissDialog();
			ToolUtils
					.showTip(this.activity, R.string.family_errordomain);
			break;
		case -2:
			this.activity.dismissDialog();
			ToolUtils
					.showTip(this.activity, R.string.family_erroripaddr);
			break;
		case 0:
			LoginRequest request = new LoginRequest();
			request.setServerIP(this.activity.ipAddress);
			// The port is fixed. The server IP, account and password come from the activity, and
			// the node id from ToolUtils.getUniqueId.
			request.setServerPort((short) 13000);
			request.setUser(this.activity.account);
			request.setPwd(this.activity.password);
			request.setNodeID(ToolUtils
					.getUniqueId(this.activity));
			request.setLoginType(TGClientSDK.TGLoginType.TGLOGIN_Person
					.getType());
			// With no listener set, no request is sent. Otherwise the loading dialog is handed
			// over together with the request.
			if (this.activity.loginListeners != null) {
				this.activity.loginListeners.onLoginClick(request,
						this.activity.loadingDialog);
			}
			break;
		}
	}
}
