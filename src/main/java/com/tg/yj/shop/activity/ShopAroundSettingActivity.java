/*
 * Shows the snapshot tasks of one camera channel, given by the "ipc_id" and "cid" extras, in a
 * list drawn by the inner SnapshotTaskAdapter. loadSnapshotTasks asks PersonManager for the task
 * list with a callback object, and parseTaskList turns a JSON reply into SnapshotTask entries in
 * taskList, which the adapter reads directly. MsgService is bound in onResume and unbound in
 * onPause, so each bind pairs with one unbind. Title-bar, item-click and long-click actions are
 * delegated to listener classes, and any RESULT_OK return reloads the list.
 */
package com.tg.yj.shop.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.adapter.SnapshotTask;
import com.tg.yj.shop.request.SnapshotTaskRequest;
import com.tg.yj.shop.service.MainCallback;
import com.tg.yj.shop.service.MsgService;
import com.tg.yj.shop.service.PersonManager;
import com.tg.yj.shop.utils.LogUtil;
import com.tg.yj.shop.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopAroundSettingActivity extends BaseActivity {
    private ImageView leftIcon;
    private TextView titleText;
    private ImageView rightIcon;
    private ListView taskListView;

    MsgService msgService;
    SnapshotTaskAdapter adapter;
    long ipcId;
    int channelId;
    List<SnapshotTask> taskList;

    ServiceConnection serviceConnection;
    MainCallback mainCallback;
    Handler handler;

    /**
     * The service connection, main callback and handler are built in the constructor, so they
     * exist before any lifecycle callback uses them. Each one receives this activity.
     */
    public ShopAroundSettingActivity() {
        serviceConnection = new ShopAroundServiceConnection(this);
        mainCallback = new ShopAroundMainCallback(this);
        handler = new ShopAroundHandler(this);
    }

    final void loadSnapshotTasks(long ipcId, int cid) {
        SnapshotTaskRequest request = new SnapshotTaskRequest();
        request.setNodeId(ipcId);
        request.setCid(cid);
        PersonManager.getPersonManager().doGetSnapshotTaskList(request, new ShopAroundDismissCallback(this, this));
    }

    final void parseTaskList(JSONObject result) {
        // taskList is replaced before parsing, so an error or an empty array leaves it empty. An
        // error partway through keeps the entries already added. The adapter reads this field on
        // every call, so it sees the new list.
        taskList = new ArrayList<>();
        try {
            JSONArray jsonArray = result.getJSONArray("taskList");
            // getJSONArray throws JSONException when "taskList" is missing or not an array, and
            // that exception is caught below. An empty array shows the no_snapshot_task tip.
            if (jsonArray != null && jsonArray.length() > 0) {
                LogUtil.i("aaaaaaaaa taskList size" + jsonArray.length());
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SnapshotTask snapshotTask = new SnapshotTask();
                    // Each task is stamped with this screen's camera id and channel, not with
                    // values from the reply. Missing fields fall back to 0 for optInt and "" for
                    // optString.
                    snapshotTask.setNodeId(ipcId);
                    snapshotTask.setCid(channelId);
                    snapshotTask.setTaskId(jsonObject.optInt("taskid"));
                    snapshotTask.setName(jsonObject.optString("taskname"));
                    snapshotTask.setTime(jsonObject.optString("time"));
                    snapshotTask.setRepeat(jsonObject.optString("week"));
                    taskList.add(snapshotTask);
                }
            } else {
                ToolUtils.showTip(this, R.string.no_snapshot_task);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化标题栏
     */
    public void initTitle() {
        leftIcon = (ImageView) findViewById(R.id.iv_inner_title_left);
        leftIcon.setOnClickListener(new ShopAroundBackListener(this));

        titleText = (TextView) findViewById(R.id.tv_inner_title_center);
        titleText.setText(getString(R.string.shop_round_setting));

        rightIcon = (ImageView) findViewById(R.id.iv_inner_title_right);
        rightIcon.setImageResource(R.drawable.selector_btn_add);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setOnClickListener(new AddSnapshotTaskListener(this));
    }

    /**
     * 初始化控件
     */
    public void initView() {
        taskListView = (ListView) findViewById(R.id.lv_snapshot_task);
        adapter = new SnapshotTaskAdapter();
        taskListView.setAdapter(adapter);

        taskListView.setOnItemClickListener(new EditSnapshotTaskListener(this));

        taskListView.setOnItemLongClickListener(new SnapshotTaskLongClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Any request that returns RESULT_OK reloads the tasks for the same camera and
            // channel. Canceled returns keep the current list.
            loadSnapshotTasks(ipcId, channelId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snapshot_tasklist);
        Intent intent = getIntent();
        // Missing extras give camera id 0 and channel 1.
        ipcId = intent.getLongExtra("ipc_id", 0);
        channelId = intent.getIntExtra("cid", 1);
        taskList = new ArrayList<>();
        initTitle();
        initView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unbindService(serviceConnection);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = new Intent(this, MsgService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解析重复日期
     */
    public String parseRepeatString(String weekStr) {
        // An empty string shows not_open, and seven comma-separated parts show every_day.
        // Otherwise the every_week prefix is followed by the text, where replaceFirst swaps only
        // the first occurrence of each digit 0 to 6 for its weekday character. For example,
        // "1,3,5" becomes "一,三,五".
        if (TextUtils.isEmpty(weekStr))
            return getString(R.string.not_open);
        else if (weekStr.split(",").length == 7) //每一天
            return getString(R.string.every_day);
        else {
            return getString(R.string.every_week) + weekStr.replaceFirst("0", "日").replaceFirst("1", "一").
                    replaceFirst("2", "二").replaceFirst("3", "三").replaceFirst("4", "四").
                    replaceFirst("5", "五").replaceFirst("6", "六");
        }
    }

    class SnapshotTaskAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return taskList.size();
        }

        @Override
        public Object getItem(int position) {
            return taskList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A row is inflated only when convertView is null. Its three text views are cached in a
         * ViewHolder tag, so recycled rows skip findViewById.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(ShopAroundSettingActivity.this).inflate(R.layout.list_item_snapshot_task, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.list_item_tv_snapshot_task_name);
                holder.timeView = (TextView) convertView.findViewById(R.id.list_item_tv_snapshot_task_time);
                holder.repeatView = (TextView) convertView.findViewById(R.id.list_item_tv_snapshot_task_repeat);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            SnapshotTask task = (SnapshotTask) taskList.get(position);
            LogUtil.i("aaaaaaaaa taskList  " + position + " " + task.getName());
            String weekText = task.getRepeat();
            holder.nameView.setText(task.getName());
            holder.timeView.setText(task.getTime());
            // The repeat text goes through parseRepeatString, so the row shows a label instead of
            // raw digits.
            holder.repeatView.setText(parseRepeatString(weekText));
            return convertView;
        }

        class ViewHolder {
            TextView nameView;
            TextView timeView;
            TextView repeatView;
        }
    }
}
