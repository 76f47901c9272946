// Small working replacement for android-wheel's WheelView: shows the visible items of an adapter
// centred on the current item (highlighted); a vertical drag moves the current item, wrapping when cyclic.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {

	private static final int TEXT_SIZE_SP = 20;
	private static final int ITEM_COLOR = 0xFF888888;
	private static final int CURRENT_COLOR = Color.BLACK;
	private static final int HIGHLIGHT_COLOR = 0x2200A0E0;

	private WheelAdapter adapter;
	private int visibleItems = 5;
	private boolean cyclic;
	private int currentItem;

	/** Drag distance not yet turned into an item change, in pixels. */
	private float dragOffset;
	private float lastY;

	private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint highlightPaint = new Paint();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
				context.getResources().getDisplayMetrics());
		itemPaint.setTextSize(textSize);
		itemPaint.setColor(ITEM_COLOR);
		itemPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint.setTextSize(textSize);
		currentPaint.setColor(CURRENT_COLOR);
		currentPaint.setFakeBoldText(true);
		currentPaint.setTextAlign(Paint.Align.CENTER);
		highlightPaint.setColor(HIGHLIGHT_COLOR);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		if (currentItem >= itemCount()) {
			currentItem = 0;
		}
		dragOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean isCyclic) {
		cyclic = isCyclic;
		invalidate();
	}

	/** Out-of-range indexes wrap when cyclic and are ignored otherwise. */
	public void setCurrentItem(int index) {
		int count = itemCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			index = ((index % count) + count) % count;
		}
		currentItem = index;
		dragOffset = 0;
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	private int itemCount() {
		return adapter != null ? adapter.getItemsCount() : 0;
	}

	private float itemHeight() {
		if (getHeight() > 0 && visibleItems > 0) {
			return (float) getHeight() / visibleItems;
		}
		return itemPaint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float textWidth = 0;
		for (int i = 0; i < itemCount(); i++) {
			String text = adapter.getItem(i);
			if (text != null) {
				textWidth = Math.max(textWidth, currentPaint.measureText(text));
			}
		}
		int width = (int) Math.ceil(textWidth + itemPaint.getTextSize() * 2)
				+ getPaddingLeft() + getPaddingRight();
		int height = (int) Math.ceil(itemPaint.getTextSize() * 2 * Math.max(visibleItems, 1))
				+ getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = itemHeight();
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		canvas.drawRect(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2,
				highlightPaint);
		int count = itemCount();
		if (count == 0) {
			return;
		}
		// Text baseline offset that centres a line on a given y.
		Paint.FontMetrics fm = itemPaint.getFontMetrics();
		float baseline = -(fm.ascent + fm.descent) / 2;
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			float y = centerY + i * itemHeight + dragOffset;
			canvas.drawText(text, centerX, y + baseline, i == 0 ? currentPaint : itemPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || itemCount() == 0) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			dragBy(event.getY() - lastY);
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragOffset = 0;
			invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** Dragging down shows earlier items, dragging up later ones; each half item moves one step. */
	private void dragBy(float dy) {
		int count = itemCount();
		float itemHeight = itemHeight();
		dragOffset += dy;
		while (dragOffset > itemHeight / 2) {
			if (!cyclic && currentItem == 0) {
				dragOffset = Math.min(dragOffset, itemHeight / 2);
				break;
			}
			currentItem = (currentItem - 1 + count) % count;
			dragOffset -= itemHeight;
		}
		while (dragOffset < -itemHeight / 2) {
			if (!cyclic && currentItem == count - 1) {
				dragOffset = Math.max(dragOffset, -itemHeight / 2);
				break;
			}
			currentItem = (currentItem + 1) % count;
			dragOffset += itemHeight;
		}
		invalidate();
	}
}
