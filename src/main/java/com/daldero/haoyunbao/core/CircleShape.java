package com.daldero.haoyunbao.core;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A filled circle on a map, in the map bitmap's coordinates. Its tag identifies it within an
 * ImageMap.
 */
public class CircleShape {

	private final Object tag;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float x, y, radius;

	public CircleShape(Object tag, int color) {
		this.tag = tag;
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
	}

	public Object getTag() {
		return tag;
	}

	/**
	 * Sets centre and radius from "x,y,r", e.g. "200.12345,230.50000,15".
	 */
	public void setValues(String values) {
		String[] parts = values.split(",");
		x = Float.parseFloat(parts[0].trim());
		y = Float.parseFloat(parts[1].trim());
		radius = Float.parseFloat(parts[2].trim());
	}

	/**
	 * Draws the circle with map point (mx, my) at view point (offsetX + mx * scale, offsetY + my * scale).
	 */
	public void draw(Canvas canvas, float scale, float offsetX, float offsetY) {
		canvas.drawCircle(offsetX + x * scale, offsetY + y * scale, radius * scale, paint);
	}
}
