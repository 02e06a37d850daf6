/*
 * Builds a two-button message dialog from the family_tip_dialog layout. Callers set the title,
 * message and both listeners first, because showDialog reads them when it is called. The dialog is
 * kept in a static field, so the static dismiss can close the latest one from any caller.
 */
package com.tg.yj.shop.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.tg.yj.shop.R;

public class ShowMessageDialogUtil {
    Context context;
    String title;
    String message;
    View.OnClickListener confirmListener;
    View.OnClickListener cancelListener;
    public static Dialog dialog;

    public ShowMessageDialogUtil(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setConfirmButtonListener(View.OnClickListener l) {
        this.confirmListener = l;
    }

    public void setCancelButtonListener(View.OnClickListener l) {
        this.cancelListener = l;
    }

    public void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.family_tip_dialog, null);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView messageView = (TextView) view.findViewById(R.id.content);
        Button confirmBtn = (Button) view.findViewById(R.id.sure);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel);
        titleView.setText(title);
        messageView.setText(message);
        // The listeners are attached as given. Neither button closes the dialog on its own, so a
        // listener has to call dismiss.
        confirmBtn.setOnClickListener(confirmListener);
        cancelBtn.setOnClickListener(cancelListener);

        // Each call replaces the static reference, so dismiss closes only the most recently shown
        // dialog. dismiss needs showDialog to have run at least once, since the field starts out
        // null.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
    }

    public static void dismiss() {
        dialog.dismiss();
    }
}
