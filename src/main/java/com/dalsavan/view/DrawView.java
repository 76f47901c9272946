/*
 * Draws a line chart over a scaled background image. The points come from int values stored under
 * keys "0" to "35" in a given preference file. sortData turns each nonzero value into a point,
 * taking x from the key index and y from the value with a scale chosen per file. onDraw reloads
 * the points on every draw, maps them onto the canvas, joins them with white lines and marks each
 * with a green circle. It also publishes each point's screen position and source data in the
 * static xys list.
 */
package com.dalsavan.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.dalsavan.xiangmu.BiaogeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DrawView extends View {
	Paint paint = new Paint();
	Canvas canvas;
	int id;
	Bitmap bitmap;
	private SharedPreferences shared;
	private float[] pointx;
	private float[] pointy;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Static, so every DrawView writes into the same list and the most recent draw decides its
	 * contents.
	 */
	public static List<float[]> xys=new ArrayList<float[]>();
	private List<Integer> ids=new ArrayList<Integer>();
	private Context context;
	public DrawView(Context context,int id,SharedPreferences shared) {
		super(context);
		this.context=context;
		this.shared=shared;
		this.id=id;
		bitmap = BitmapFactory.decodeResource(getResources(), id);
		// Scaled to BiaogeActivity.THIS_W by THIS_H as they stand when the view is built. Later
		// changes to those values do not rescale it.
		bitmap=Bitmap.createScaledBitmap(bitmap,BiaogeActivity.THIS_W,BiaogeActivity.THIS_H,true);
		sortData(shared);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The shown chart's points are listed anew on each draw.
		xys.clear();
		sortData(shared);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		screenWidth=canvas.getWidth();
		screenHeight=canvas.getHeight();
		Paint paint=new Paint();
		paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        
        Paint paint2=new Paint();
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setAntiAlias(true);
        paint2.setColor(Color.GREEN);
		for (int i = 0; i < pointx.length; i++) {
            if (i > 0) {
            	// Chart units are mapped to the canvas: x is offset by 76 in a frame 960 wide, and
            	// y is flipped from 521 in a frame 640 tall. For example, on a 1920x1280 canvas,
            	// point (94, 100) lands at x = 1920*170/960 = 340 and y = 1280*421/640 = 842.
            	float startx=(screenWidth*(76+pointx[i-1])/960f);
            	float starty=(screenHeight*(521-pointy[i-1])/640f);
            	float stopx=(screenWidth*(76+pointx[i])/960f);
                float stopy=(screenHeight*(521-pointy[i])/640f);
                canvas.drawLine(startx,starty,stopx,stopy, paint);
                canvas.drawCircle(stopx, stopy, 4,paint2);
                /// 改变前的xy坐标 以及改变后的xy坐标,还有屏幕的长宽,神奇的数字   通过公式得到后台对应的x坐标
            }
			// Each entry holds screen x, screen y, the key index times 2 (pointx is 47 per index,
			// so key 5 gives 10), and the raw stored value looked up through ids.
			float[] xy=new float[]{screenWidth*(76+pointx[i])/960f,screenHeight*(521-pointy[i])/640f,pointx[i]/47f*2,shared.getInt(ids.get(i)+"", 0)};
        	xys.add(xy);
		}
	}
	/**
	 * The arrays are sized by the number of entries in the file, while k counts the points
	 * actually filled.
	 */
	private void sortData(SharedPreferences shared) {
		Map<String,?> map=shared.getAll();
		int value = map.size();
		ids.clear();
		pointx=new float[value];
		pointy=new float[value];
		int k = 0;
		for (int i = 0; i < 36; i++) {
			String key = String.valueOf(i);
			int newValue = shared.getInt(key, 0);
			if(newValue != 0){
				pointx[k] = 47 * i;
				// The file is identified by comparing it with the instances for "sp1" and "sp2",
				// which getSharedPreferences returns cached per name. Integer division truncates:
				// in sp1, the value 75 gives 397*35/70 = 198.
				if(shared.equals(context.getSharedPreferences("sp1", Context.MODE_PRIVATE))){
					pointy[k] = 397 * (shared.getInt(key, 0) - 40) / 70;
				}else if(shared.equals(context.getSharedPreferences("sp2", Context.MODE_PRIVATE))){
					// For example, the value 9 gives 385*9/18 = 192.
					pointy[k] = 385 * shared.getInt(key, 0) / 18;
				}else{
					// For example, the value 43 gives 401*13/26 = 200.
					pointy[k] = 401 * (shared.getInt(key, 0) - 30) / 26;
				}
				ids.add(i);
				k++;
			}
		}
	}
}
