package com.tg.yj.shop.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.tg.yj.shop.utils.LogUtil;

/**
 * Parcelable creator for CameraInfo; the typed methods do the work and the raw overrides just
 * forward to them.
 */
final class CameraInfoCreator implements Parcelable.Creator {
    CameraInfoCreator() {
    }

    public CameraInfo parseParcel(Parcel parcel) {
        LogUtil.i("aaaaaaaaaa CameraInfo : createFromParcel");
        return new CameraInfo(parcel);
    }

    /**
     * Returns an array of size null slots, as the Parcelable contract expects; no elements are
     * created.
     */
    public CameraInfo[] newCameraInfoArray(int size) {
        LogUtil.i("aaaaaaaaaa CameraInfo : newArray");
        return new CameraInfo[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return parseParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newCameraInfoArray(size);
    }
}
