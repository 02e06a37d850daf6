/*
 * Builds and shows a full-screen, non-cancelable loading dialog with a spinning image as soon as
 * it is constructed with an activity. It then schedules message 0 on its handler nine seconds
 * later for timeout handling. Both dismissPD and onPostExecute remove that pending message, close
 * the dialog and null the field, so repeated calls only remove the message again.
 */
package com.tg.yj.shop.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 描述：弹出loading框的监听器
 */
public class PDialogListener {
    Activity activity;
    Dialog dialog;
    @SuppressLint("HandlerLeak")
    Handler handler = new DialogHandler(this);

    /**
     * Builds no dialog and posts no message, so later dismissal calls have nothing to close.
     */
    public PDialogListener(){
    }

    public PDialogListener(Activity activity) {
        this.activity = activity;
        ToolUtils.cancelToast();
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.dialog_login_loading, null);// 得到加载view
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
        ImageView ivImage = (ImageView) v.findViewById(R.id.img);
        Animation animImage = AnimationUtils.loadAnimation(activity, R.anim.anim_loading);
        ivImage.startAnimation(animImage);
        dialog = new Dialog(activity, R.style.loading_dialog);// 创建自定义样式dialog
        dialog.setCancelable(false);// 不可以用“返回键”取消
        dialog.setContentView(layout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));// 设置布局
        dialog.show();
        // 超时后由handler处理
        handler.sendEmptyMessageDelayed(0, 9000);
    }

    public void dismissPD() {
        handler.removeMessages(0);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * The response code is not read; this acts exactly like dismissPD.
     */
    public void onPostExecute(int responseCode) {
        handler.removeMessages(0);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
