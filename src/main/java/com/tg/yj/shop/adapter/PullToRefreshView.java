/*
 * Wraps one scrollable child between a pull-down header and a pull-up footer, and moves both by
 * changing only the header's top margin. The header is added as the first child at construction,
 * the XML children follow it, and onFinishInflate appends the footer and then finds the
 * AdapterView or ScrollView. onInterceptTouchEvent takes over a drag once it passes 20 px while
 * the content sits at its top or bottom edge. onTouchEvent then shifts the margin and updates
 * arrows and tips, and on release either starts a refresh or snaps back. The caller must end each
 * refresh with onHeaderRefreshComplete or onFooterRefreshComplete.
 */
package com.tg.yj.shop.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tg.yj.shop.R;
import com.tg.yj.shop.utils.ToolUtils;

/**
 * 一个拥有headerview和footerview的linearlayout
 */
public class PullToRefreshView extends LinearLayout {

	private Context context;// 显示上下文
	private AdapterView adapterView;// 自定义的AdapterView的子类，例如ListView和GirdView
	private ScrollView scrollView;
	
	private View header;// 控件的头部view
	private View footer;// 控件的底部view
	
	private ImageView headerImage;// 头部view中的刷新箭头图标
	private ProgressBar headerProgress;// 头部view中的进度条
	private TextView headerText;// 头部view中的加载文字
	private TextView headerTip;//头部view中的下拉提示文字
	private TextView headerLatestUpdate;//头部view中的最近更新时间提示
	private TextView headerLastLogin;//头部view中的最近登录提示
	
	private ImageView footerImage;// 尾部view中的刷新箭头图标
	private ProgressBar footerProgress;// 尾部view中的进度条
	private TextView footerText;// 尾部view中的加载文字
	private TextView footerTip;//尾部view中的上拉提示文字
	
	/**
	 * Measured natural height of the header. Its negated value is the margin that hides the
	 * header, and headerHeight + footerHeight is the margin magnitude at which the footer counts
	 * as fully shown.
	 */
	private int headerHeight;// 头部view的高度
	private int footerHeight;// 尾部view的高度

	/**
	 * Holds PULL_TO_REFRESH, RELEASE_TO_REFRESH or UPDATING once a drag or refresh has set it. Its
	 * initial 0 matches none of them.
	 */
	private int headerState;// 头部模块现在的状态
	
	private int footerState;// 尾部模块现在的状态

	private LayoutInflater inflater;
	
	/**
	 * Written by canPullRefresh during interception and read by moveHeader and onTouchEvent to
	 * decide which end is being pulled.
	 */
	private int pullDirection;// PTR控件被滑动的方向表示
	
	public static final int UP_REFRESH = 0;//手指移动方向向上 为刷新尾部
	public static final int DOWN_REFRESH = 1;//手指移动方向向下 为刷新头部
	
	private final static int PULL_TO_REFRESH = 2;//下拉可以刷新的状态
	private final static int RELEASE_TO_REFRESH = 3;//释放可以刷新的状态
	private final static int UPDATING = 4;//正在刷新的状态
	
	/**
	 * Raw screen Y of the DOWN event or of the last processed MOVE, used to compute per-event
	 * deltas.
	 */
	private int lastY;// 手指移动时的y坐标

	private RotateAnimation flipAnimation; //箭头上升的动画
	private RotateAnimation reverseFlipAnimation;//箭头下降的动画
	
	private OnHeaderRefreshListener headerListener;//头部刷新的监听器对象
	private OnFooterRefreshListener footerListener;//尾部刷新的监听器对象

	/**
	 * 构造函数 默认赋值各监听器为null
	 * @param context
	 */
	public PullToRefreshView(Context context)
	{
		super(context);
		this.context = context;
		// init adds the header here, before inflation attaches any XML children, so the header
		// becomes child 0.
		init();
	}

	/**
	 * 构造函数 默认赋值各监听器为null
	 * @param context
	 * @param attrs
	 */
	public PullToRefreshView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		init();
	}

	/**
	 * 初始化各个对象 同时初始化当前的header
	 */
	private void init()
	{
		/*以下为动画相关设置*/
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);

		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());//采用线性的插值器，实现类为LinearInterpolator()
		reverseFlipAnimation.setDuration(250);
		reverseFlipAnimation.setFillAfter(true);
		
		/*加载当前的view容器*/
		inflater = LayoutInflater.from(getContext());
		
		/*初始化当前的headerview，它通过addView的形式加入到PTR控件中，
		 * topMargin设置为负的header高度，使headerview隐藏起来
		 */
		initHeaderView();

	}
	
	/**
	 * 测量子view的宽度和高度
	 * @param child
	 */
	private void measureView(View child)
	{
		//得到该子view的layoutparams
		ViewGroup.LayoutParams p = child.getLayoutParams();
		//如果layoutParams还没有初始化 就生成一个宽度充满父类 高度自适应的LayoutParams
		if (p == null)
		{
			//生成一个宽度充满父类 高度自适应的LayoutParams
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		//获取子view的宽度测量规格
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		//获取子view的高度测量规格，高度大于0时为EXACTLY，否则为UNSPECIFIED
		int lpHeight = p.height;
		// Width comes from getChildMeasureSpec with a parent spec of 0 (UNSPECIFIED, size 0). A
		// fixed width stays exact, while FILL_PARENT or WRAP_CONTENT become UNSPECIFIED, so the
		// view can be measured before this layout has a size.
		int childHeightSpec;
		if (lpHeight > 0)
		{
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		}
		else
		{
			// An unconstrained height lets a WRAP_CONTENT header report its full natural height,
			// which initHeaderView uses as the hiding offset.
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		//测量该子view
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 返回当前是否可以拉动刷新，同时记录拉动的方向
	 * @param move 当前pull控件移动的距离
	 * @return 返回当前是否可以拉动刷新，正在刷新时返回false
	 */
	private boolean canPullRefresh(int move)
	{
		boolean bool = false;
		// While either end is refreshing no new pull is accepted, so the drag stays with the
		// children.
		if (headerState == UPDATING || footerState == UPDATING)
		{
			return false;
		}
		if (adapterView != null)//如果有adapterview
		{
			if (move > 0)//如果是向下滑动
			{
				// An AdapterView with no attached children gives null here, and the pull-down is
				// refused.
				View view = adapterView.getChildAt(0);

				if (view == null)
				{
					return false;
				}
				else if (adapterView.getFirstVisiblePosition() == 0
						&& view.getTop() == 0)//如果是在第0位并且是被顶格
				{
					pullDirection = DOWN_REFRESH;//现在的滑动操作是向下
					return true;
				}
				else
				{
					// Up to 8 px between the first child's top and the list's top padding is
					// tolerated. For example, padding 10 and top 16 gives |16 - 10| = 6, which
					// still counts as at the top.
					int top = view.getTop();
					int padding = adapterView.getPaddingTop();
					if (adapterView.getFirstVisiblePosition() == 0
							&& Math.abs(top - padding) <= 8)
					{
						pullDirection = DOWN_REFRESH;
						return true;
					}
				}
			}
			else if (move < 0)//如果是向上滑动
			{
				// For an empty list the index is -1, getChildAt returns null, and the pull-up is
				// refused.
				View lastView = adapterView.getChildAt(adapterView
						.getChildCount() - 1);// 获取当前adapterview中最后一个子view

				if (lastView == null)
				{
					return false;
				}
				else if (lastView.getBottom() <= getHeight()
						&& adapterView.getLastVisiblePosition() == adapterView
								.getCount() - 1)//如果是最后一个子view，并且最后一个子view的底部已经被顶格
				{
					// Reached when the last child's bottom lies within this view's height and the
					// adapter's last item is visible.
					pullDirection = UP_REFRESH;
					return true;
				}
			}
		}
		// Also reached after the AdapterView tests fail; bool stays false unless a ScrollView
		// matches.
		if (scrollView != null)//如果有scorllview
		{
			View child = scrollView.getChildAt(0);// 得到当前scrollview的子view
			if (move > 0 && scrollView.getScrollY() == 0)//如果是向下滑动，并且是顶格
			{
				pullDirection = DOWN_REFRESH;
				bool = true;
			}
			else if (move < 0
					&& child.getMeasuredHeight() <= getHeight()
							+ scrollView.getScrollY())//如果是向上滑动 并且子view的高度已经不大于父类的高度和滑动高度的总和
			{
				// The pull-up is allowed once the child's measured height fits within this view's
				// height plus the scroll offset. For example, child 1500, view 800 and scrollY 700
				// gives 1500 <= 1500.
				pullDirection = UP_REFRESH;
				bool = true;
			}
		}

		return bool;
	}

	/**
	 * 初始化当前headerview的相关参数
	 */
	private void initHeaderView()
	{
		//实例化header的对象
		header = inflater.inflate(R.layout.pull_to_refresh_header, this, false);
		headerImage = (ImageView) header.findViewById(R.id.ptrf_iv_image);
		headerProgress = (ProgressBar) header.findViewById(R.id.ptrf_pb_progress);
		headerText = (TextView) header.findViewById(R.id.ptrf_tv_loading);
		headerTip = (TextView)header.findViewById(R.id.ptrf_tv_tip);
		headerLatestUpdate = (TextView) header.findViewById(R.id.ptrf_tv_lastest_update_count);
		headerLastLogin = (TextView)header.findViewById(R.id.ptrf_tv_last_login_time);

		
		//测量header的大小 要隐藏header时 利用LayoutParams的topMargin的负值
		measureView(header);
		// The measured height serves both as the fixed layout height and as the negative top
		// margin, so the header starts exactly hidden above the content.
		headerHeight = header.getMeasuredHeight();
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				headerHeight);
		params.topMargin = -(headerHeight);//负的topMargin使headerview隐藏起来
		// Because it is added from the constructor, the header precedes the XML children;
		// findScrollableChild and the margin scheme rely on it being first.
		addView(header, params);//把headerview加入到当前布局中
	}

	/**
	 * 根据现在方向，移动header的高度，同时移动header中的箭头
	 * @param move 当前头部view或者尾部view需要移动的距离，可能向上或者向下
	 */
	private void updateHeaderView(int move)
	{
		// Margin after the move. A value of 0 or more means the header is fully shown.
		int height = moveHeader(move);
		// Both labels are rewritten on every move event with the current values from ToolUtils.
		headerLatestUpdate.setText(context.getString(R.string.lastest_update, ToolUtils.getNowTime()));
		headerLastLogin.setText(context.getString(R.string.last_login,ToolUtils.getNowTime(),ToolUtils.getPhoneName()));
		
		//以下为和头部PTR相关的view设置状态
		if (height >= 0 && headerState != RELEASE_TO_REFRESH)//当头部view已经完全显示，并不是RELEASE_TO_REFRESH状态
		{
			// Because of the state check, this switch runs once per crossing instead of resetting
			// text and image on every event.
			headerTip.setVisibility(View.VISIBLE);
			headerTip.setText(R.string.header_release_refresh);//设置文字为 释放掉当前的PTR让刷新生效
			headerImage.setImageResource(R.drawable.arrow_up);
			headerState = RELEASE_TO_REFRESH;//当前header的状态可以刷新
		}
		else if (height < 0 && height > -(headerHeight))//头部view处于部分显示状态
		{
			// Partial visibility. At -headerHeight or below neither branch runs, and the previous
			// state and visuals stay.
			headerTip.setVisibility(View.VISIBLE);
			headerTip.setText(R.string.header_pull_release);//设置文字为 下拉刷新
			headerImage.setImageResource(R.drawable.arrow_down);
			headerState = PULL_TO_REFRESH;//当前header的状态只能下拉刷新
		}

	}
	
	/**
	 * 初始化footerview的相关参数
	 */
	private void initFooterView()
	{
		// Called from onFinishInflate after the XML children are attached, so the footer ends up
		// last. It needs no negative margin because it sits below the content and is uncovered as
		// the header margin drops further.
		footer = inflater.inflate(R.layout.pull_to_refresh_footer, this, false);
		footerImage = (ImageView) footer.findViewById(R.id.pull_to_load_image);
		footerProgress = (ProgressBar) footer
				.findViewById(R.id.pull_to_load_progress);
		footerText = (TextView) footer.findViewById(R.id.text);
		footerTip = (TextView)footer.findViewById(R.id.ptrf_tv_tip);
		
		measureView(footer);
		footerHeight = footer.getMeasuredHeight();
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT,
				footerHeight);
		addView(footer, params);
	}

	/**
	 * 根据现在方向，移动header，同时更新footer中的提示和箭头
	 * @param move 要移动的方向距离
	 */
	private void updateFooterView(int move)
	{
		// The footer is uncovered by driving the header margin more negative. For example,
		// headerHeight 100 and footerHeight 60 need a margin of -160 or less to reach the release
		// state.
		int height = moveHeader(move);
		if (Math.abs(height) >= headerHeight + footerHeight && footerState != RELEASE_TO_REFRESH)//尾部view已经完全显示
		{
			footerTip.setVisibility(View.VISIBLE);
			footerTip.setText(context.getString(R.string.footer_release_label));
			footerImage.setImageResource(R.drawable.arrow_down);
			footerState = RELEASE_TO_REFRESH;
		}
		else if (Math.abs(height) < headerHeight + footerHeight)
		{
			// Unlike the header branch, this one resets text and arrow on every event below the
			// threshold.
			footerTip.setVisibility(View.VISIBLE);
			footerTip.setText(context.getString(R.string.footer_pull_label));
			footerImage.setImageResource(R.drawable.arrow_up);
			footerState = PULL_TO_REFRESH;
		}
	}

	/**
	 * 根据现在方向，移动header 和footerheader共用一个方法，因为方向并不会同时存在，
	 * 方向在onInterceptTouchEvent中确定。
	 * @param move 要移动的方向距离
	 * @return 返回最新的topMargin值
	 */
	private int moveHeader(int move)
	{
		LayoutParams lp = (LayoutParams) header.getLayoutParams();
		// Only 30% of the finger movement is applied. For example, margin -100 and move +50 give
		// -100 + 15 = -85.
		float top = lp.topMargin + move * 0.3f;//0.3f是一个系数
		//拉尾部时手指下移，且header已回到隐藏位置，不再移动
		if (move > 0 && pullDirection == UP_REFRESH
				&& Math.abs(lp.topMargin) <= headerHeight)
		{
			// During a pull-up, dragging down does nothing once the margin's magnitude is at most
			// headerHeight, so the header is not pulled into view.
			return lp.topMargin;

		}
		//拉头部时手指上移，且header已回到隐藏位置，不再移动
		else if (move < 0 && pullDirection == DOWN_REFRESH
				&& lp.topMargin <= -headerHeight)
		{
			// During a pull-down, dragging up does nothing once the margin is at or above the
			// hidden position.
			return lp.topMargin;
		}
		else
		{
			// The int cast truncates toward zero, so -84.7 becomes -84.
			lp.topMargin = (int) top;
			header.setLayoutParams(lp);
			invalidate();
			return lp.topMargin;
		}
	}
	
	/**
	 * 获得当前ADAPTERvIEW的相关参数
	 */
	private void findScrollableChild()
	{
		int count = this.getChildCount();//当前PTR控件的子view个数
		if (count < 3)//因为里面需要包含一个headerview 一个footerview 一个adapterview或者scrollview  必为三个
		{
			throw new IllegalArgumentException(
					"this layout must contain 3 child views,and AdapterView or ScrollView must in the second position!");
		}
		else//取出其中的AdapterView或者scrollView
		{
			// The last index is skipped because it is the footer just added. If there are several
			// AdapterViews, the last one found is kept.
			for (int i = 0; i < count - 1; i++)
			{
				View view = getChildAt(i);
				if (view instanceof AdapterView)
				{
					adapterView = (AdapterView) view;// 转为adapterview

				}
				if (view instanceof ScrollView)
				{
					scrollView = (ScrollView) view;// 转为scrollview
				}
			}
		}
		// Either exception propagates out of onFinishInflate, so a layout without a scrollable
		// child fails at inflation.
		if (adapterView == null && scrollView == null)
		{
			throw new IllegalArgumentException(
					"must contain a AdapterView or ScrollView in this layout!");
		}
	}


	/**
	 * 开始对头部view的刷新，这里包括：初始化moveview的高度 初始化头部view的箭头 初始化头部view的进度条 初始化头部view的文字
	 * 同时如果用户实现了对头部view刷新监听器的实现，还会调用其实现的方法
	 */
	private void startHeaderRefresh()
	{
		//设置headerState 状态为更新状态
		headerState = UPDATING;
		//初始化header的topMargin的高度
		setHeaderTopMargin(0);
		//隐藏头部箭头
		headerImage.setVisibility(View.GONE);
		//隐藏头部提示
		headerTip.setVisibility(View.GONE);
		//headerImage清除掉动画集合
		headerImage.clearAnimation();
		//设置headerImage的图片为null
		headerImage.setImageDrawable(null);
		//把headerProgress的状态设置为visible
		headerProgress.setVisibility(View.VISIBLE);
		//设置headerText的status为visible
		headerText.setVisibility(View.VISIBLE);
		//如果设置了监听器
		if (headerListener != null)
		{
			// By this point the state is UPDATING and the header is pinned at margin 0, so
			// canPullRefresh blocks new pulls until onHeaderRefreshComplete.
			headerListener.onHeaderRefresh(this);
		}
		
	}

	/**
	 * 开始对尾部view的刷新，这里包括：初始化moveview的高度 初始化尾部view的箭头 初始化尾部view的进度条 初始化尾部view的文字
	 * 同时如果用户实现了对尾部view刷新监听器的实现，还会调用其实现的方法
	 */
	private void startFooterRefresh()
	{
		// Set first so that canPullRefresh refuses new pulls until onFooterRefreshComplete runs.
		footerState = UPDATING;
		// Pins the margin at -(headerHeight + footerHeight), which keeps the footer fully visible
		// while loading.
		setHeaderTopMargin(-(headerHeight + footerHeight));
		footerImage.setVisibility(View.GONE);
		footerTip.setVisibility(View.GONE);
		footerImage.clearAnimation();
		footerImage.setImageDrawable(null);
		footerProgress.setVisibility(View.VISIBLE);
		footerText.setVisibility(View.VISIBLE);
		if (footerListener != null)
		{
			footerListener.onFooterRefresh(this);
		}
	}

	/** 获取header的topMargin
	 * @return 返回当前的topMargin值
	 */
	private int getHeaderTopMargin()
	{
		LayoutParams params = (LayoutParams) header.getLayoutParams();
		return params.topMargin;
	}

	/**
	 * 设置header的topMargin
	 * @param topMargin topMargin的高度
	 */
	private void setHeaderTopMargin(int topMargin)
	{
		LayoutParams params = (LayoutParams) header.getLayoutParams();
		params.topMargin = topMargin;
		// All header and footer positioning goes through this margin; setting the params back
		// triggers a new layout.
		header.setLayoutParams(params);
		invalidate();
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// The order matters: the footer must exist before findScrollableChild, whose three-child
		// check and loop bound count the footer as the last child.
		initFooterView();
		findScrollableChild();
	}

	/**
	 * 这里是对footerview刷新结束之后的调用，隐藏footerview并改变状态为初始状态
	 * @return true
	 */
	public boolean onFooterRefreshComplete()
	{
		// Returning to the hidden-header margin also covers the footer again.
		setHeaderTopMargin(-headerHeight);
		footerImage.setVisibility(View.VISIBLE);
		footerTip.setVisibility(View.GONE);
		footerImage.setImageResource(R.drawable.arrow_up);
		footerProgress.setVisibility(View.GONE);
		footerText.setVisibility(View.GONE);
		footerState = PULL_TO_REFRESH;
		return true;
	}

	/**
	 * 这里是对headerview刷新结束之后的调用，隐藏headerview并改变状态为初始状态
	 * 这里重载了onHeaderRefreshComplete的方法，为了对外部使用提供方便 
	 * @param update 未使用
	 */
	public void onHeaderRefreshComplete(CharSequence update)
	{
		// The text argument is discarded; this only delegates to the no-argument version.
		onHeaderRefreshComplete();
	}

	/**
	 * 这里是对headerview刷新结束之后的调用，隐藏headerview并改变状态为初始状态
	 * @return 返回true
	 */
	public boolean onHeaderRefreshComplete()
	{
		//重置TopMargin
		setHeaderTopMargin(-headerHeight);
		//显示箭头
		headerImage.setVisibility(View.VISIBLE);
		//隐藏提示
		headerTip.setVisibility(View.GONE);
		//设置图片为向上箭头
		headerImage.setImageResource(R.drawable.arrow_up);
		//隐藏刷新进度
		headerProgress.setVisibility(View.GONE);
		//隐藏刷新文字
		headerText.setVisibility(View.GONE);
		
		// Leaving UPDATING is what lets canPullRefresh accept the next pull.
		headerState = PULL_TO_REFRESH;
		return true;
	}

	/**
	 * 防止子view消耗PTR控件中的触摸事件，保证滑动行为的一致性。
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		boolean intercepted = false;
		int y = (int) event.getRawY();
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			// The DOWN position is kept so that the first MOVE handled by onTouchEvent includes
			// the distance already dragged.
			lastY = y;
			intercepted = false;
			break;
		}
		case MotionEvent.ACTION_MOVE:
		{
			int deltaY = y - lastY;
			// The 20 px threshold leaves taps and small movements with the children. Once this
			// returns true, the rest of the gesture is handled by onTouchEvent.
			if (Math.abs(deltaY) >= 20 && canPullRefresh(deltaY))
			{
				intercepted = true;
			}
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
		{
			break;
		}
		}
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int y = (int) event.getRawY();
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
		{
			break;
		}
		case MotionEvent.ACTION_MOVE:
		{
			int deltaY = y - lastY;

			// Movement only takes effect when a listener for that end is set; without one the
			// header margin stays where it is.
			if (pullDirection == DOWN_REFRESH)
			{
				if (headerListener != null)
				{
					updateHeaderView(deltaY);
				}
			}
			else if (pullDirection == UP_REFRESH)
			{
				if (footerListener != null)
				{
					updateFooterView(deltaY);
				}
			}
			// Because lastY advances on every MOVE, each update call receives only the incremental
			// distance.
			lastY = y;
			break;
		}
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
		{
			int topMargin = getHeaderTopMargin();
			if (pullDirection == DOWN_REFRESH)
			{
				// A margin of 0 or more means the whole header was shown, so the refresh starts.
				if (topMargin >= 0)
				{
					startHeaderRefresh();
				}
				else
				{
					setHeaderTopMargin(-headerHeight);
				}
			}
			else if (pullDirection == UP_REFRESH)
			{
				// For example, with heights 100 and 60, a margin of -160 or lower starts the
				// footer refresh; anything else snaps back to -100.
				if (Math.abs(topMargin) >= headerHeight + footerHeight)
				{
					startFooterRefresh();
				}
				else
				{
					setHeaderTopMargin(-headerHeight);
				}
			}
			break;
		}
		}
		return false;
	}

	/**
	 * 设为footer刷新事件的监听器
	 * @param listener 外部listener
	 */
	public void setOnFooterRefreshListener(OnFooterRefreshListener listener)
	{
		footerListener = listener;
	}

	/**
	 * 设置headerview刷新事件的监听器
	 */
	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener)
	{
		headerListener = listener;
	}

	/**
	 * The implementation must end loading by calling onFooterRefreshComplete on the view it
	 * receives.
	 */
	public interface OnFooterRefreshListener {
		public void onFooterRefresh(PullToRefreshView view);
	}
	
	/**
	 * The implementation must end loading by calling onHeaderRefreshComplete on the view it
	 * receives.
	 */
	public interface OnHeaderRefreshListener {
		public void onHeaderRefresh(PullToRefreshView view);
	}
}
