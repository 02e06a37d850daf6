/*
 * Each click posts a new message to the adapter's handler, with what set to 1 and this listener's
 * index under "selectIndex". The what code and key set it apart from the delete message.
 */
package com.tg.yj.shop.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class OptionSelectListener implements View.OnClickListener {
    final OptionsAdapter adapter;
    final int index;

    OptionSelectListener(OptionsAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("selectIndex", this.index);
        message.setData(bundle);
        message.what = 1;
        this.adapter.handler.sendMessage(message);
    }
}
