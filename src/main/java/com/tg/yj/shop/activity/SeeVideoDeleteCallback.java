/*
 * Runs after a delete is confirmed in the video viewer. It deletes the current file and drops it
 * from fileList, then finishes the activity if the list is empty, or else shows the thumbnail at
 * the updated position.
 */
package com.tg.yj.shop.activity;

import android.graphics.Bitmap;

import com.tg.yj.shop.adapter.CallBackInterface;
import com.tg.yj.shop.utils.ToolUtils;

import java.io.File;

class SeeVideoDeleteCallback implements CallBackInterface {

    final SeeVideoDeleteClickListener owner;

    SeeVideoDeleteCallback(SeeVideoDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void callBack(int whichView) {
        SeeVideoActivity.isDelete = true;
        ToolUtils.deleteFile(new File(owner.activity.fileList.get(owner.activity.position).toString()));
        owner.activity.fileList.remove(owner.activity.position);
        if (owner.activity.fileList.size() == 0) {
            owner.activity.finish();
        } else {
            // Deleting the last entry wraps to the first: with 3 files at position 2, the list
            // shrinks to 2 and position becomes 0. Otherwise the same index now names the
            // following file.
            if (owner.activity.position >= owner.activity.fileList.size() && owner.activity.fileList.size() > 0)
                owner.activity.position = 0;
            Bitmap bitmap = owner.activity.loadThumbnail(owner.activity.fileList.get(owner.activity.position).toString(), owner.activity.getImageSize(), 500, 3);
            owner.activity.imageView.setImageBitmap(bitmap);
        }
    }
}
