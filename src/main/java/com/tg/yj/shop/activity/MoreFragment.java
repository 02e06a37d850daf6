/*
 * Shows the "more" tab as a grid of eight menu entries plus logout and exit buttons. The icon and
 * label arrays and the intents array are indexed by the same grid position, so entry i pairs
 * itemIcons[i], itemLabels[i] and intents[i]. onCreate builds the intents and the adapter once;
 * onCreateView builds the grid and hooks up the buttons each time the view is created. Each grid
 * cell gets its own click listener holding the adapter and its position.
 */
package com.tg.yj.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.view.CustomGridView;

public class MoreFragment extends Fragment {


    private Context context;

    private CustomGridView gridView;
    private GridAdapter adapter;

    private Button logoutButton;
    private Button exitButton;


    //more GridView  icons
    private int[] itemIcons =
            {
                    R.drawable.more_account,
                    R.drawable.more_function,
                    R.drawable.more_picture,
                    R.drawable.more_record,
                    R.drawable.more_mall,
                    R.drawable.more_help,
                    R.drawable.more_advice,
                    R.drawable.more_aboutus
            };

    //more GridView labels
    private int[] itemLabels =
            {
                    R.string.more_account,
                    R.string.more_function,
                    R.string.more_image,
                    R.string.more_record,
                    R.string.more_mall,
                    R.string.more_help,
                    R.string.more_advice,
                    R.string.more_about
            };

    /**
     * Starts as eight nulls and is replaced by initIntent in onCreate; the slot index matches the
     * grid position of the menu entry.
     */
    Intent[] intents = new Intent[]{null, null, null, null, null, null, null, null};

    //初始化意图
    public void initIntent() {
        // Needs context, so it must run after onCreate sets it; slots 0 to 7 match the eight grid
        // entries and the remaining slots of the 10-length array stay null.
        intents = new Intent[10];
        intents[0] = new Intent(context, AccountManagementActivity.class
        );    //账号管理
        intents[1] = new Intent(context, FunctionSetActivity.class);   //功能设置
        intents[2] = new Intent(context, ImageListActivity.class); //图片列表
        intents[3] = new Intent(context, VideoListActivity.class); //视频列表
        intents[4] = new Intent(context, YuanJianWebViewActivity.class
        ); //商城
        intents[5] = new Intent(context, ProtocolActivity.class);  //帮助
        // The help entry reuses ProtocolActivity and tells it which page to open through the
        // "protocolpage" extra.
        intents[5].putExtra("protocolpage", "help"); //设置跳转的界面
        intents[6] = new Intent(context, FeedBackActivity.class);  //意见反馈
        intents[7] = new Intent(context, AboutActivity.class);    //关于界面
    }

    /**
     * The context is taken before initIntent because every Intent is built from it; the adapter is
     * created once and reused by every later onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        initIntent();
        adapter = new GridAdapter(); //适配器
    }

    /**
     * The layout is inflated with a null root, so it gets no layout parameters from the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_more_page, null);
        gridView = (CustomGridView) rootView.findViewById(R.id.gv_more);
        gridView.setAdapter(adapter);
        logoutButton = (Button) rootView.findViewById(R.id.btn_more_logout);
        logoutButton.setOnClickListener(new MoreLogoutClickListener(this));
        exitButton = (Button) rootView.findViewById(R.id.btn_more_exit);
        exitButton.setOnClickListener(new MoreExitClickListener(this));
        return rootView;
    }


    //相应适配器
    class GridAdapter extends BaseAdapter {
        final MoreFragment moreFragment = MoreFragment.this;

        /**
         * The count comes from itemIcons (8), so itemLabels and the intents slots must have at
         * least as many entries.
         */
        @Override
        public int getCount() {
            return itemIcons.length;
        }

        /**
         * Returns the label's string resource id boxed as an Integer, not the label text.
         */
        @Override
        public Object getItem(int position) {
            return itemLabels[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new item view is inflated on every call and convertView is not used, so each cell gets
         * fresh views and a fresh listener.
         */
        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            View itemView = LayoutInflater.from(context).inflate(
                    R.layout.grid_item_more, null);
            ImageView ivIcon = (ImageView) itemView
                    .findViewById(R.id.grid_item_iv_more_icon);
            ivIcon.setImageResource(itemIcons[position]);
            TextView tvLabel = (TextView) itemView
                    .findViewById(R.id.grid_item_tv_more_label);
            tvLabel.setText(getString(itemLabels[position]));
            LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.grid_item_ll);
            layout.setClickable(true);
            // The click is set on the cell's inner LinearLayout, made clickable first, and the
            // listener receives the adapter and the cell position.
            layout.setOnClickListener(new MenuItemClickListener(this, position));
            return itemView;
        }


    }


}
