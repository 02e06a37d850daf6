/*
 * Hosts the app's main screen: a three-tab fragment host (cameras, info, more), a title bar with
 * an account checkbox and a full-screen popup menu, and an action-mode bar for multi-selection.
 * Tab fragments report selection changes through the OnFragmentService callbacks, and the activity
 * shows, updates or hides the bar from those counts. Alarm notifications arrive either as a
 * broadcast or as a new intent, and both switch to the info tab and ask InfoFragment to query
 * alarms. MsgService is bound in onResume and unbound in onPause, so the binding lasts only while
 * the screen is in the foreground. The back key sends the user to the home screen instead of
 * finishing the activity.
 */
package com.tg.yj.shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.ActionModePopupBar;
import com.tg.yj.shop.service.MainCallback;
import com.tg.yj.shop.service.MsgService;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.IPCListUtils;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.PreferencesHelper;
import com.tg.yj.shop.view.CustomFragmentTabHost;
import com.tg.yj.shop.view.dialog.AddDeviceDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements TabFragment.OnFragmentService {

    /**
     * Shared by AlarmNotifyReceiver and onNewIntent, so a broadcast and a launch intent carrying
     * this action lead to the same tab switch and alarm query.
     */
    public static final String ALARM_NOTIFY_ACTION = "com.tg.yj.shop.ALARM_NOTIFY_ACTION";

    AddDeviceDialog addDeviceDialog;

    private PreferencesHelper preferences;
    /**
     * Static, so every instance shares it; it is read from the "lately_account" preference in
     * onCreate before initTitle puts it on the title checkbox.
     */
    private static String lastAccount;

    private LayoutInflater inflater;
    CustomFragmentTabHost tabHost;

    /**
     * tabClasses, tabIcons and tabTitles are parallel arrays indexed by tab position; initTabs
     * loops over tabClasses.length, so all three must keep the same length (3).
     */
    private Class[] tabClasses = {CameraFragment.class, InfoFragment.class, MoreFragment.class};
    private int[] tabIcons = {R.drawable.selector_tab_camera, R.drawable.selector_tab_info, R.drawable.selector_tab_more};

    /**
     * Filled by loadTabTitles; each title is also the tab's tag, which is how setCurrentTabByTag
     * and findFragmentByTag locate a tab.
     */
    String[] tabTitles = new String[3];


    // 主界面头部
    TextView titleText;
    ImageView titleRightImage;
    CheckBox titleCheckBox;
    PopupWindow popupWindow;
    private LinearLayout popupLayout;
    private TextView personalMessageView;
    private TextView exitAppView;


    boolean created = false;

    private ActionModePopupBar popupBar;
    MsgService msgService;

    private AlarmNotifyReceiver alarmReceiver;

    View.OnClickListener titleRightClickListener = new MainAddClickListener(this);

    private ActionModePopupBar.OnPopupModeActionListeners popupModeListener = new ActionModeListener(this);


    /**
     * A count of 0 means the last checked item was cleared, so the bar is dismissed; any other
     * count only refreshes the number shown.
     */
    @Override
    public void onNotifyCheckedCount(int size) {
        if (size == 0) {
            popupBar.dismiss(true);
        } else {
            popupBar.changeChecked(size);
        }
    }

    /**
     * Checking an item shows the bar first; the count is refreshed whether the item was checked or
     * unchecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int size) {
        if (isChecked) {
            popupBar.show();
        }
        popupBar.changeChecked(size);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.i("aaaaaaaaaaa  onSaveInstanceState ");
        ArrayList list = new ArrayList<>();
        list.add(IPCListUtils.getCameraList());
        outState.putParcelableArrayList("camera_list", list);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtil.i("aaaaaaaaaaa  onRestoreInstanceState ");
        super.onRestoreInstanceState(savedInstanceState);
        // Reverses the wrapping done in onSaveInstanceState and puts the saved list back into
        // IPCListUtils.
        IPCListUtils.setIPCList((ArrayList) savedInstanceState.getParcelableArrayList("camera_list").get(0));
    }

    //返回键不销毁 回到桌面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is handled: an open action-mode bar is closed
        // first, otherwise the home screen is launched so this activity stays alive in the
        // background; every other key goes to the default handling.
        boolean isConsume = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (popupBar != null && popupBar.isShowing()) {

                popupBar.dismiss();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // ACTION_MAIN with CATEGORY_HOME starts the launcher; NEW_TASK puts it in its own
                // task rather than on top of this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        } else {
            isConsume = super.onKeyDown(keyCode, event);
        }
        return isConsume;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        if (ALARM_NOTIFY_ACTION.equals(action)) {
            String infoTag = getResources().getString(R.string.info);
            setCurrentTabByTag(infoTag);
            InfoFragment.alarmNotifyQuery();
        }
        // A camera was added, renamed or deleted: the platform's device list is loaded again.
        if ("refresh".equals(intent.getStringExtra("device"))) {
            MsgService.isRefresh = true;
            PersonManager.getPersonManager().doRefreshDeviceList(null, null);
        }
    }

    public void setCurrentTabByTag(String tag) {
        // Returns early when the requested tag is already the current tab, so the tab host is only
        // told to switch on an actual change.
        if (tabHost.getCurrentTabTag().equals(tag)) {
            return;
        }
        tabHost.setCurrentTabByTag(tag);

    }

    /**
     * Registered once in onCreate and unregistered in onDestroy.
     */
    private void registerAlarmReceiver() {
        // An existing receiver object is reused, so repeated calls register the same instance.
        if (alarmReceiver == null) {
            alarmReceiver = new AlarmNotifyReceiver();
        }
        IntentFilter filter = new IntentFilter(ALARM_NOTIFY_ACTION);
        registerReceiver(alarmReceiver, filter);
    }

    /**
     * Registered on this activity's context, so onReceive runs on the main thread and can change
     * tabs directly.
     */
    private class AlarmNotifyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ALARM_NOTIFY_ACTION.equals(action)) {
                String infoTag = context.getResources().getString(R.string.info);
                setCurrentTabByTag(infoTag);
                InfoFragment.alarmNotifyQuery();
            }
        }
    }

    /**
     * Order matters: inflater and preferences are set before they are used, loadTabTitles must run
     * before initTabs (tags and indicators read tabTitles), and lastAccount is loaded before
     * initTitle shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityManager.getActivityManager(this).putActivity(this);
        inflater = LayoutInflater.from(this);
        preferences = new PreferencesHelper(this);
        lastAccount = preferences.getString("lately_account");
        loadTabTitles();
        initTitle();
        initPopWindow();
        initTabs();
        // The bar is built after the tabs, and its listener is set before any fragment can report
        // a checked item.
        popupBar = new ActionModePopupBar(this);
        popupBar.setOnPopupModeActionListener(popupModeListener);
        registerAlarmReceiver();
        created = true;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // BIND_AUTO_CREATE starts MsgService if it is not running; every bind here is matched by
        // the unbind in onPause.
        Intent intent = new Intent(MainActivity.this, MsgService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        MobclickAgent.onResume(this);
    }

    /**
     * Initialised with the instance, so it exists before the first onResume binds with it.
     */
    ServiceConnection serviceConnection = new MainServiceConnection(this);

    @Override
    protected void onPause() {
        super.onPause();
        unbindService(serviceConnection);//解绑
        MobclickAgent.onPause(this);
    }

    MainCallback mainCallback = new MainCallbackHandler(this);

    /**
     * setup ties the tab host to the support fragment manager and the realtabcontent container;
     * each tab is tagged with its title and added with no arguments bundle.
     */
    private void initTabs() {
        tabHost = (CustomFragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        for (int i = 0, num = tabClasses.length; i < num; i++) {
            // 给每个Tab按钮设置标签、图标和文字
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i])
                    .setIndicator(createTabView(i));

            // 将Tab按钮添加进Tab选项卡中
            tabHost.addTab(tabSpec, tabClasses[i], null);
        }
        tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
    }

    /**
     * The popup fills the screen, is focusable and touchable outside, and gets a fully transparent
     * background drawable, which PopupWindow needs on older Android versions before outside
     * touches and back can dismiss it.
     */
    public void initPopWindow() {
        View popWin = inflater.inflate(R.layout.dialog_pop, null);
        popupWindow = new PopupWindow(popWin, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOnDismissListener(new PopupDismissListener(this));


        // Views are looked up inside the inflated popup view, not the activity layout, because
        // they belong to dialog_pop.
        popupLayout = (LinearLayout) popWin.findViewById(R.id.ll_pop_main);
        popupLayout.setOnClickListener(new PopupCloseClickListener(this));

        personalMessageView = (TextView) popWin.findViewById(R.id.tv_pop_personal_message);
        personalMessageView.setOnClickListener(new AccountManagementClickListener(this));

        exitAppView = (TextView) popWin.findViewById(R.id.tv_exit_app);
        exitAppView.setOnClickListener(new MainLogoutClickListener(this));

    }




    /**
     * The title starts with the camera tab's label because the camera tab is the first one shown.
     */
    public void initTitle() {
        titleCheckBox = (CheckBox) findViewById(R.id.cb_title_pop_window);
        titleCheckBox.setText(lastAccount);
        titleCheckBox.setOnCheckedChangeListener(new MoreMenuCheckedListener(this));
        titleText = (TextView) findViewById(R.id.tv_tab_title);

        titleText.setText(this.getString(R.string.tab_indicator_mycam));
        titleRightImage = (ImageView) findViewById(R.id.iv_title_right);
        titleRightImage.setImageResource(R.drawable.selector_btn_add);
        titleRightImage.setOnClickListener(titleRightClickListener);
        // Shown at start: the cameras tab is first, and its "+" adds a camera.
        titleRightImage.setVisibility(View.VISIBLE);
    }

    private void loadTabTitles() {
        tabTitles[0] = getResources().getString(R.string.tab_indicator_mycam);
        tabTitles[1] = getResources().getString(R.string.info);
        tabTitles[2] = getResources().getString(R.string.tab_indicator_more);
    }


    /**
     * index picks the matching icon and title from the parallel arrays; the indicator layout is
     * inflated with no parent.
     */
    private View createTabView(int index) {
        View view = inflater.inflate(R.layout.item_tab, null);// 这个Layout就是选项卡的样式布局
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(tabIcons[index]);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(tabTitles[index]);
        return view;
    }

    /**
     * The receiver registered in onCreate is removed before the activity is taken out of the
     * ActivityManager list and destroyed.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(alarmReceiver);
        ActivityManager.getActivityManager(this).removeActivity(this);
        super.onDestroy();
    }


    /**
     * Only a successful result for request code 1 is forwarded, and only to the info tab, found by
     * its tag tabTitles[1].
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTitles[1]);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }


}
