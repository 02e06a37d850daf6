/*
 * Shows the app's current version name under a titled header, with a check-for-update button. The
 * activity is the click listener for both the back icon and that button. onClick branches on the
 * view id: the back icon finishes the activity, and every other id, the button's included, reaches
 * the empty default branch.
 */
package com.tg.yj.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

public class VersionUpgradeActivity extends BaseActivity implements View.OnClickListener
{
    /**  标题的左侧按钮  */
    private ImageView titleLeft;
    /**  标题  */
	private TextView titleCenter;
	/**  当前版本名称  */
	private TextView versionView;
	/**  检查更新按钮  */
	private Button upgradeButton;

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_versionupgrade_activity);
        
        titleLeft = (ImageView) findViewById(R.id.iv_inner_title_left);
        titleLeft.setOnClickListener(this);
        
        titleCenter = (TextView) findViewById(R.id.tv_inner_title_center);
        titleCenter.setText(R.string.checkcheck);
        
        versionView = (TextView) findViewById(R.id.banb_now);
        // The version name comes from ToolUtils for this context.
        versionView.setText(ToolUtils.getVersionName(this));
        
        upgradeButton = (Button) findViewById(R.id.up_but);
        upgradeButton.setOnClickListener(this);
    }

	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
		case R.id.iv_inner_title_left:
		    finish();
		    break;
		    
		default:
		    break;
		}
	}
}
