/*
 * Lets a ListView sit inside a horizontally paging parent by deciding, for each gesture, whether a
 * horizontal drag belongs to the list or a vertical drag is left to the parent. A down event
 * records the start point, and the first moves classify the drag. Up or pointer-up clears the
 * horizontal flag and releases the parent again.
 */
package com.dalsavan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MyListView extends ListView {
	private boolean viewPagerScrolling = false;
    private boolean fatherScrolling = false;
    private float xDown, xMove, yDown, yMove;

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent m) {
		//在这里处理ListView和ViewPager的滑动冲突
		if (m.getPointerCount() > 1) {
			// Multi-touch events are refused outright, so neither the list nor its children
			// receive them.
			return false;
		}
		switch (m.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                xDown = m.getRawX();
                yDown = m.getRawY();
                fatherScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = m.getRawX();
                yMove = m.getRawY();

                if (!fatherScrolling) {
                    if (viewPagerScrolling) {
                        return super.dispatchTouchEvent(m);
                    } else {
                        //X轴位移大
                        if (Math.abs(yMove - yDown) < 10 && Math.abs(xMove - xDown) > 3) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            viewPagerScrolling = true;
                            break;
                        } else if (Math.abs(yMove - yDown) >= 10) {
                            //Y轴位移大
                            fatherScrolling = true;
                            // A vertical move of 10 or more, such as from y 200 to 212, marks the
                            // gesture as the parent's. This move and every later one return false
                            // until the next down.
                            return false;
                        }
                    }
                }
                // Moves too small to classify, and every move after fatherScrolling is set, are
                // not passed to the list.
                return false;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                viewPagerScrolling = false;
                // The parent is released only when the last pointer is leaving.
                if (m.getPointerCount() == 1) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(m);
	}
}
