/*
 * Builds a non-cancelable two-button confirmation dialog whose title and message come either from
 * fixed delete-device strings or from the caller. Each constructor creates the shared click
 * listener and the inflater and sets both texts before calling createView, because createView
 * reads all of them. The content view is attached during construction.
 */
package com.tg.yj.shop.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tg.yj.shop.R;

public class ConfirmDialog extends Dialog {

    private final int layoutResId = R.layout.dialog_delete;
    private View.OnClickListener clickListener;
    private String title;
    private String content;
    private LayoutInflater inflater;

    public ConfirmDialog(Context context) {
        this(context, R.style.myDialog);
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.clickListener = new ConfirmDialogClickListener(this);
        inflater = LayoutInflater.from(context);
        // The back key and taps outside the dialog do not close it; only the two buttons do.
        setCancelable(false);

        title = context.getString(R.string.delete_title);
        content = context.getString(R.string.whether_delete_device);
        setContentView(createView());
    }

    public ConfirmDialog(Context context, int theme, String title, String content) {
        super(context, theme);
        this.clickListener = new ConfirmDialogClickListener(this);
        this.title = title;
        this.content = content;
        inflater = LayoutInflater.from(context);
        setCancelable(false);

        setContentView(createView());
    }

    public ConfirmDialog(Context context, String title, String content) {
        this(context, R.style.myDialog, title, content);
    }

    /**
     * The confirm and cancel buttons share one listener, which tells them apart by view id.
     */
    private View createView() {
        View view = inflater.inflate(layoutResId, null);
        TextView titleView = (TextView) view.findViewById(R.id.dialog_tv_picture_title);
        TextView contentView = (TextView) view.findViewById(R.id.dialog_tv_picture_content);
        titleView.setText(title);
        contentView.setText(content);
        Button confirmButton = (Button) view.findViewById(R.id.dialog_btn_delete_confirm);
        Button cancelButton = (Button) view.findViewById(R.id.dialog_btn_delete_cancel);
        confirmButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        return view;
    }

    /**
     * As written, confirming only dismisses; the method is public and non-final, so a subclass can
     * override it to act on the choice.
     */
    public void confirmYes() {
        dismiss();
    }

}
