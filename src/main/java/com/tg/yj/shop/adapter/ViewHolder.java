/*
 * Caches one image view and one text view for a row; both start null.
 */
package com.tg.yj.shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView imageView = null;
    TextView textView = null;

    ViewHolder() {
    }
}
