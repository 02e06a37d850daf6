/*
 * Keeps one selected index into the adapter and draws it in the middle of five rows, with two
 * neighbours above and two below. setCurrentItem is the one place the index changes: it wraps or
 * clamps the index, tells the change listeners and redraws. A vertical drag calls it in whole-item
 * steps, between the scrolling-started and scrolling-finished notifications.
 */
package com.tg.yj.shop.view.wheelview;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel of items from a WheelAdapter: the current item is drawn in the middle with its
 * neighbours above and below, and a vertical drag moves by whole items.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;

	private WheelAdapter adapter;
	private boolean cyclic;
	private int currentItem;
	private float itemHeight;
	private float lastY;
	private boolean scrolling;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(18 * context.getResources().getDisplayMetrics().scaledDensity);
		// Row height is twice the text size. At scaledDensity 2 the text is 36 px and each row 72
		// px, so onMeasure asks for 144 by 360 px.
		itemHeight = paint.getTextSize() * 2;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (cyclic) {
			// The cyclic wrap also handles negatives: with 12 items, -1 becomes ((-1 % 12) + 12) %
			// 12 = 11 and 12 becomes 0. Otherwise 15 clamps to 11 and -3 to 0.
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			// Listeners are called on a copy of the list, so one may register another listener
			// during the callback.
			for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize((int) (paint.getTextSize() * 4), widthMeasureSpec);
		setMeasuredDimension(width, resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		float centerY = getHeight() / 2f;
		for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
			// Without cyclic the index is not wrapped, so near the ends it falls below 0 or past
			// the last item and goes to the adapter as is; a null text leaves that row blank.
			int index = currentItem + offset;
			int count = adapter.getItemsCount();
			if (cyclic) {
				index = ((index % count) + count) % count;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
			// The baseline is the row centre plus a third of the text size, which sets the glyphs
			// roughly centred on their row.
			canvas.drawText(text, getWidth() / 2f, centerY + offset * itemHeight + paint.getTextSize() / 3, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			scrolling = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			// The cast truncates toward zero. With 72 px rows, a 160 px upward drag is 2 steps
			// forward and a 150 px downward drag is 2 steps back. lastY moves by the steps taken,
			// not to the finger, so the 16 or 6 px left over count toward the next step.
			int steps = (int) ((lastY - event.getY()) / itemHeight);
			if (steps != 0) {
				lastY -= steps * itemHeight;
				setCurrentItem(currentItem + steps);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Finishing is reported only after a start, so an UP or CANCEL without a DOWN notifies
			// no one.
			if (scrolling) {
				scrolling = false;
				for (OnWheelScrollListener listener : scrollingListeners) {
					listener.onScrollingFinished(this);
				}
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
