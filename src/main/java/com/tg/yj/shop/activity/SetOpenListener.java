package com.tg.yj.shop.activity;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.PDialogListener;
import com.tg.yj.shop.utils.ReturnCode;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 设备开关设置结果回调
 */
class SetOpenListener extends PDialogListener {
    final PhotoSwitchCheckedListener parent;
    final boolean open;

    SetOpenListener(PhotoSwitchCheckedListener parent, boolean open) {
        this.parent = parent;
        this.open = open;
    }

    /**
     * Only on success is the new open state copied into the cached camera info,
     * so a failed request leaves the cache unchanged.
     */
    @Override
    public void onPostExecute(int result) {
        super.onPostExecute(result);
        if (result == ReturnCode.SUCCESS) {
            parent.activity.cameraInfo.setOpen(open);
            ToolUtils.showTip(parent.activity, R.string.set_successfully);
        } else {
            ToolUtils.showTip(parent.activity, R.string.set_failed);
        }
    }
}
