/*
 * Orders snapshot items newest first by parsing each item's time string as yyyy-MM-dd HH:mm:ss and
 * comparing the millisecond values.
 */
package com.tg.yj.shop.activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * 按时间倒序排序
 */
class SnapshotDateComparator implements Comparator {
    final PictureListActivity activity;
    SimpleDateFormat formatter;

    SnapshotDateComparator(PictureListActivity activity) {
        this.activity = activity;
        this.formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * An item at 10:00:05 ranks before one at 10:00:00 on the same day (result -1), and equal
     * times give 0.
     */
    public int compareTime(PictureListActivity.PictureItem data1, PictureListActivity.PictureItem data2) {
        int result = 0;
        try {
            long timestamp1 = formatter.parse(data1.time).getTime();
            long timestamp2 = formatter.parse(data2.time).getTime();
            if (timestamp1 > timestamp2) {// 时间较新的排在前面
                result = -1;
            } else if (timestamp2 > timestamp1) {
                result = 1;
            }
        } catch (ParseException e) {
            // A time that fails to parse makes the pair compare as equal (0).
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be PictureItem objects, or these casts throw ClassCastException.
        PictureListActivity.PictureItem item1 = (PictureListActivity.PictureItem) lhs;
        PictureListActivity.PictureItem item2 = (PictureListActivity.PictureItem) rhs;
        return compareTime(item1, item2);
    }
}
