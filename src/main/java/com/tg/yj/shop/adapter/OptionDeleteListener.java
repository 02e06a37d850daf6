/*
 * Each click posts a new message to the adapter's handler, with what set to 2 and this listener's
 * index under "deleteIndex". The handler runs it later on its own looper thread.
 */
package com.tg.yj.shop.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

class OptionDeleteListener implements View.OnClickListener {
    final OptionsAdapter adapter;
    final int index;

    OptionDeleteListener(OptionsAdapter adapter, int index) {
        this.adapter = adapter;
        // The index is fixed at construction, so a listener reused for another row still reports
        // this value.
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt("deleteIndex", this.index);
        message.setData(bundle);
        message.what = 2;
        this.adapter.handler.sendMessage(message);
    }
}
