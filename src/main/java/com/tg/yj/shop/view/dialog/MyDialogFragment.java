/*
 * Base for the app's dialog fragments: it builds a plain Dialog with the chosen style and fills it
 * with the view a subclass returns from createView, while subclasses supply show.
 */
package com.tg.yj.shop.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.tg.yj.shop.R;

public abstract class MyDialogFragment extends DialogFragment {
    private int styleRes;

    protected MyDialogFragment() {
        this(R.style.myDialog);
    }

    protected MyDialogFragment(@StyleRes int styleRes) {
        // Zero means no style was given, so the default dialog style is used.
        this.styleRes = styleRes == 0 ? R.style.myDialog : styleRes;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), styleRes);
        View view = createView();
        dialog.setContentView(view);
        return dialog;
    }

    abstract View createView();

    public abstract void show();

    public void onPostExecute() {

    }
}
