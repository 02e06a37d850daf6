/*
 * A full-screen pager over image paths or URIs passed in the Intent. It starts at the given
 * position and hides the title and bottom bars in landscape. The "type" extra picks how each page
 * loads. With 0, local files are decoded and scaled to the screen. With 1, images go through
 * Universal Image Loader with memory and disk caching. Any other type gives empty pages, and for
 * every type except 0 the share and delete icons are hidden. Orientation is applied once in
 * initViews and again in onConfigurationChanged. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged rebuilds every page, including after the path list changes.
 */
package com.tg.yj.shop.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.zoom.PhotoView;

import java.util.ArrayList;

public class ViewPagerActivity extends Activity
{
    /**
     * Read from the Intent in onCreate before the adapter builds any page, and used by createPage
     * and initViews.
     */
    int type = 0;
    private int startPosition;
    /**
     * Image locations indexed by page position; getCount is their number.
     */
    ArrayList<String> filePaths;
    private ImageView titleLeft;
    private TextView titleCenter;
    ViewPager viewPager;
    PictureAdapter adapter;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;

    /**
     * Decodes a file scaled down to about screen size to limit memory. The metrics are already in
     * pixels, so the target is the screen itself, e.g. 1080 x 1920 at any density.
     */
    private Bitmap decodeSampledBitmap(String key)
    {
        Bitmap bitmap;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screemWidth = metrics.widthPixels;
        int screemHeight = metrics.heightPixels;
        LogUtil.i("screen  width:" + screemWidth + "  sreenheight: " + screemHeight);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(key, options);
        int inSampleSize = calculateInSampleSize(options, screemWidth, screemHeight);
        // Decode bitmap with inSampleSize set
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(key, options);
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        // BitmapFactory returns null when the file cannot be decoded, leaving the page blank.
        bitmap = BitmapFactory.decodeFile(key, options);
        return bitmap;
    }

    Dialog dialog;

    /**
     * 横屏时隐藏的标题栏和底部栏
     */
    private RelativeLayout titleLayout;
    private RelativeLayout bottomLayout;

    private void initViews()
    {
        ImageView back = (ImageView) findViewById(R.id.iv_inner_title_left);
        back.setOnClickListener(new ViewPagerCloseClickListener(this));
        TextView titleCenter = (TextView) findViewById(R.id.tv_inner_title_center);
        titleCenter.setText(getString(R.string.picture));
        titleLayout = (RelativeLayout) findViewById(R.id.include_picture_title);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_picture_bottom);
        // An undefined orientation matches neither branch and leaves the bars as the layout sets
        // them.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            showLandscapeView();
        }
        else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            showPortraitView();
        }
        ImageView share = (ImageView) findViewById(R.id.iv_picture_share);
        share.setOnClickListener(new ViewPagerShareClickListener(this));
        ImageView delete = (ImageView) findViewById(R.id.iv_picture_delete);
        delete.setOnClickListener(new ViewPagerDeleteClickListener(this));
        // Share and delete are offered only for type 0, local files.
        if (type != 0)
        {
            share.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
        }
    }

    public static boolean isDelete = false;

    /**
     * Each side's ratio to the target is rounded and the larger wins, and images within bounds
     * keep 1. For 4000 by 3000 against 1080 by 1920, round(3.70)=4 beats round(1.56)=2, so the
     * result is 4, about 1000 by 750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeigth)
    {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeigth || width > reqWidth)
        {
            final int heightRatio = Math.round((float) height / reqHeigth);
            final int widthRatio = Math.round((float) width / reqWidth);

            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }

    public void showLandscapeView()
    {
        titleLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    public void showPortraitView()
    {
        titleLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    public void initTitle()
    {
        titleLeft = (ImageView) findViewById(R.id.iv_inner_title_left);
        titleLeft.setOnClickListener(new ViewPagerBackClickListener(ViewPagerActivity.this));
        titleCenter = (TextView) findViewById(R.id.tv_inner_title_center);
        titleCenter.setText(getString(R.string.picture));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Every orientation other than landscape shows the bars.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            showLandscapeView();
        }
        else
        {
            showPortraitView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        Intent intent = getIntent();
        filePaths = (ArrayList) intent.getStringArrayListExtra("filelist");
        startPosition = intent.getIntExtra("position", 0);
        type = intent.getIntExtra("type", 0);
        imageLoader = ImageLoader.getInstance();
        // no_image covers loading, empty URIs and failures; RGB_565 uses 2 bytes per pixel instead
        // of 4, and IN_SAMPLE_INT scales down by whole-number factors.
        displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.no_image)
                .showImageForEmptyUri(R.drawable.no_image).showImageOnFail(R.drawable.no_image)
                .cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();
        viewPager = (ViewPager) findViewById(R.id.pa_picture);
        adapter = new PictureAdapter();
        viewPager.setAdapter(adapter);
        // Set after the adapter so the start page exists; ViewPager clamps an out-of-range
        // position into the valid range.
        viewPager.setCurrentItem(startPosition);
        // Runs after type is read, since it hides icons by type.
        initViews();
    }

    class PictureAdapter extends PagerAdapter
    {
        /**
         * Builds a fresh zoomable page and adds it to the container itself, which instantiateItem
         * requires. Type 0 decodes on the calling thread; type 1 loads through the image loader.
         */
        public View createPage(ViewGroup parent, int index)
        {
            PhotoView photoView = new PhotoView(parent.getContext());
            if (type == 0)
            {
                Bitmap bitmap = decodeSampledBitmap((String) filePaths.get(index));
                photoView.setImageBitmap(bitmap);
            }
            else if (type == 1)
            {
                imageLoader.displayImage((String) filePaths.get(index), photoView, displayOptions);
            }
            parent.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        /**
         * Removes a page when the pager drops it; the next visit creates it again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            ((ViewPager)container).removeView((View)object);
        }

        @Override
        public int getCount()
        {
            return filePaths.size();
        }

        @Override
        public int getItemPosition(Object object)
        {
            // Marks every existing page as changed, so any notify recreates all of them.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            View page = createPage(container, position);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // instantiateItem returns the page view as its own key, so an identity check matches
            // it.
            return view == object;
        }
    }
}
