/*
 * Edits one snapshot task: a name, a time of day picked on three cyclic wheels, and the weekdays
 * on which it repeats. onCreate loads the weekday labels, then binds views, then fills them from
 * the launching Intent. An Intent "type" of 0 starts a new task at the current time with every day
 * selected. Any other type loads the name, "HH:mm:ss" time, id and repeat string from extras and
 * shows the delete button. The selectedDays array is shared between the list adapter, which draws
 * a check per selected day, and the helpers that turn it into and out of a comma-separated index
 * string.
 */
package com.tg.yj.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.view.wheelview.NumericWheelAdapter;
import com.tg.yj.shop.view.wheelview.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SnapshotTaskActivity extends BaseActivity
{
    /**
     * Weekday labels indexed like selectedDays; the adapter reads weekdays[position] for each of
     * the seven rows, so the resource array needs at least seven entries.
     */
    String[] weekdays;
    int channelId;
    RepeatAdapter repeatAdapter;
    TextView taskName;
    /**
     * One flag per day index 0 to 6, all true at start so a new task repeats daily.
     */
    boolean[] selectedDays =
    { true, true, true, true, true, true, true };

    private TextView timeView;
    private Button operationButton;
    private Button deleteButton;
    private TextView titleCenter;
    private ImageView titleLeft;
    private ListView repeatList;
    WheelView hourWheel;
    WheelView minuteWheel;
    WheelView secondWheel;
    /**
     * 0 means a new task, any other value means editing; read from the Intent in fillData.
     */
    int type = 0;
    long ipcId;
    int taskId;
    /**
     * Raw repeat string from the Intent, set only when editing.
     */
    String repeat;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snapshot_task);
        // Loaded before initView because the adapter built there reads these labels once the list
        // draws.
        weekdays = getResources().getStringArray(R.array.weekday);
        initTitle();
        initView();
        // Must run after initView, since it moves the wheels and notifies the adapter created
        // there.
        fillData();
    }

    public void initTitle()
    {
        titleLeft = (ImageView) findViewById(R.id.iv_inner_title_left);
        titleLeft.setOnClickListener(new SnapshotTaskCloseClickListener(SnapshotTaskActivity.this));
        titleCenter = (TextView) findViewById(R.id.tv_inner_title_center);
        titleCenter.setText(getString(R.string.shop_around_task));
    }

    public void initView()
    {
        taskName = (EditText) findViewById(R.id.et_task_name);
        timeView = (TextView) findViewById(R.id.tv_task_time);
        repeatList = (ListView) findViewById(R.id.lv_repeat_type);
        repeatAdapter = new RepeatAdapter();
        repeatList.setAdapter(repeatAdapter);
        repeatList.setOnItemClickListener(new SnapshotTaskItemClickListener(this));
        operationButton = (Button) findViewById(R.id.btn_snapshot_task_operation);
        operationButton.setOnClickListener(operationClickListener);
        deleteButton = (Button) findViewById(R.id.btn_delete_snapshot_task);
        hourWheel = (WheelView) findViewById(R.id.wv_task_hour);
        minuteWheel = (WheelView) findViewById(R.id.wv_task_minute);
        secondWheel = (WheelView) findViewById(R.id.wv_task_secend);
        // Cyclic wheels wrap, so scrolling past 23 returns to 00.
        hourWheel.setCyclic(true);
        minuteWheel.setCyclic(true);
        secondWheel.setCyclic(true);
        // Ranges start at 0, so a wheel's item index equals its value and setCurrentItem(14)
        // selects hour 14; "%02d" shows 5 as "05".
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        secondWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
    }

    public void fillData()
    {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        ipcId = intent.getLongExtra("ipc_id", 0);
        // Channel id falls back to 1, not 0, when the extra is absent.
        channelId = intent.getIntExtra("cid", 1);
        if (type == 0)
        {
            taskName.setText(getString(R.string.task));
            Date date = new Date();
            // New tasks start at the current local hour, minute and second, and selectedDays keeps
            // its all-true default.
            hourWheel.setCurrentItem(date.getHours());
            minuteWheel.setCurrentItem(date.getMinutes());
            secondWheel.setCurrentItem(date.getSeconds());
        }
        else
        {
            String name = intent.getStringExtra("task_name");
            String timeStr = intent.getStringExtra("task_time");
            taskId = intent.getIntExtra("task_id", 0);
            repeat = intent.getStringExtra("task_repeat");
            taskName.setText(name);
            timeView.setText(timeStr);
            Date date = null;
            try
            {
                // The time extra is read as 24-hour "HH:mm:ss", e.g. "08:30:05" puts the wheels on
                // 8, 30 and 5.
                date = new SimpleDateFormat("HH:mm:ss").parse(timeStr);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            hourWheel.setCurrentItem(date.getHours());
            minuteWheel.setCurrentItem(date.getMinutes());
            secondWheel.setCurrentItem(date.getSeconds());
            // The stored string replaces the all-days default, so only its days show selected.
            parseRepeatString(repeat);
            // Redraws the rows so the checks match the parsed days.
            repeatAdapter.notifyDataSetChanged();

            // The delete button appears only when editing an existing task.
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new SnapshotDeleteClickListener(this));
        }
        // The same button adds in type 0 and modifies otherwise; its click goes to
        // operationClickListener.
        operationButton.setText(getString(type==0?R.string.add:R.string.modify));
    }

    /**
     * Builds the repeat string from selected indexes, e.g. days 0, 2 and 5 give "0,2,5". The
     * trailing comma is cut off; with no day selected the string is empty, a task that is not
     * open.
     */
    public String getRepeatString()
    {
        StringBuilder builder = new StringBuilder();
        // Walking the array in order yields ascending indexes.
        for (int i = 0; i < selectedDays.length; i++)
        {
            if (selectedDays[i])
                builder.append(i + ",");
        }
        return builder.length() == 0 ? "" : builder.subSequence(0, builder.length() - 1).toString();
    }

    /**
     * Expects comma-separated day indexes from 0 to 6; null or empty input selects no day, a
     * non-number throws NumberFormatException and an index over 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void parseRepeatString(String repeatString)
    {
        // Clearing first makes the result depend only on the input: "1,3" leaves exactly indexes 1
        // and 3 true.
        java.util.Arrays.fill(selectedDays, false);
        if (!TextUtils.isEmpty(repeatString))
        {
            // Parts are not trimmed, so "1, 3" fails on " 3"; a repeated index just sets the same
            // flag again, and a negative one also throws ArrayIndexOutOfBoundsException.
            String[] days = repeatString.split(",");
            for (int i = 0; i < days.length; i++)
            {
                int index = Integer.parseInt(days[i]);
                selectedDays[index] = true;
            }
        }
    }

    /**
     * Built during construction, before onCreate, with this activity passed in; initView attaches
     * it to the operation button.
     */
    View.OnClickListener operationClickListener = new SnapshotSaveClickListener(this);

    /**
     * One row per day, with the row position equal to the day index; getItem returns that day's
     * Boolean flag.
     */
    class RepeatAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return selectedDays.length;
        }

        @Override
        public Object getItem(int position)
        {
            return selectedDays[position];
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder viewHolder;
            // A new row caches its child views in a tag so reused rows skip the lookups.
            if (convertView == null)
            {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(SnapshotTaskActivity.this).inflate(R.layout.list_item_choose, null);
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.list_item_tv_name);
                viewHolder.checkView = (ImageView) convertView.findViewById(R.id.list_item_iv_choose);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.nameView.setText(weekdays[position]);
            // Unselected rows set the check GONE, so a recycled row never keeps an earlier check.
            viewHolder.checkView.setVisibility(selectedDays[position] ? View.VISIBLE : View.GONE);
            return convertView;
        }

        class ViewHolder
        {
            ImageView checkView;
            TextView nameView;
        }
    }
}
