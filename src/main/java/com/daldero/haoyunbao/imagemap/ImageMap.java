package com.daldero.haoyunbao.imagemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.daldero.haoyunbao.core.CircleShape;

import java.util.ArrayList;
import java.util.List;

/**
 * A floor map: draws its bitmap scaled to fit and centred, and the shapes over it in the
 * bitmap's coordinates.
 */
public class ImageMap extends View {

	private Bitmap mapBitmap;
	private final List<CircleShape> shapes = new ArrayList<CircleShape>();
	private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final RectF dst = new RectF();

	public ImageMap(Context context) {
		super(context);
	}

	public ImageMap(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMapBitmap(Bitmap bitmap) {
		mapBitmap = bitmap;
		invalidate();
	}

	public void clearShapes() {
		shapes.clear();
		invalidate();
	}

	/**
	 * Adds the shape, or replaces the shape that has the same tag, and redraws.
	 */
	public void addShapeAndRefToBubble(CircleShape shape) {
		for (int i = 0; i < shapes.size(); i++) {
			Object tag = shapes.get(i).getTag();
			if (tag == null ? shape.getTag() == null : tag.equals(shape.getTag())) {
				shapes.set(i, shape);
				invalidate();
				return;
			}
		}
		shapes.add(shape);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mapBitmap == null || mapBitmap.getWidth() <= 0 || mapBitmap.getHeight() <= 0) {
			return;
		}
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float height = getHeight() - getPaddingTop() - getPaddingBottom();
		if (width <= 0 || height <= 0) {
			return;
		}
		float scale = Math.min(width / mapBitmap.getWidth(), height / mapBitmap.getHeight());
		float offsetX = getPaddingLeft() + (width - mapBitmap.getWidth() * scale) / 2;
		float offsetY = getPaddingTop() + (height - mapBitmap.getHeight() * scale) / 2;
		dst.set(offsetX, offsetY, offsetX + mapBitmap.getWidth() * scale,
				offsetY + mapBitmap.getHeight() * scale);
		canvas.drawBitmap(mapBitmap, null, dst, bitmapPaint);
		for (CircleShape shape : shapes) {
			shape.draw(canvas, scale, offsetX, offsetY);
		}
	}
}
