/*
 * Shows one detail page of a guide: it reads two integer extras from the launching Intent, puts a
 * fixed title in the header, and fills an empty LinearLayout from the layout with views built in
 * code. onCreate inflates the layout, then intiview reads the extras and finds the views, then
 * initistext uses a nested switch on the two numbers to add TextViews and ImageViews in a set
 * order for each entry. The TextViews take string resources or literals and the ImageViews take
 * drawables. The methods share only the two IDs and the view fields, all set in intiview before
 * initistext reads them. The back icon closes the screen.
 */
package com.daldero.haoyunhost.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.BaseActivity;

/**
 * Overrides only onCreate from BaseActivity. All content depends on the launching Intent's two
 * extras, so opening it without them shows just the header.
 */
public class JiuyizhidaoActivity extends BaseActivity {
	/**
	 * Empty container from the layout. initistext appends every content view to it, so the order
	 * of the addView calls is the order of the views on screen.
	 */
	private LinearLayout jiuyizhidaoxiangqing;
	/**
	 * Header views from the inflated layout: the back icon gets clickListenerBack and the title
	 * gets fixed text.
	 */
	private ImageView layout_back;
	private TextView layout_title;
	/**
	 * Entry index inside a section, read from the "zhinanID" extra. It is -1 when the extra is
	 * absent, and no inner case matches -1.
	 */
	private int zhinanID;
	/**
	 * Section number from the "shoucontentID" extra. The outer switch handles only 1 to 7, so -1
	 * or any other value leaves the container empty.
	 */
	private int shoucontentID;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before intiview, because findViewById searches this inflated hierarchy. Without
		// it the lookups return null and setOnClickListener throws a NullPointerException.
		setContentView(R.layout.activity_jiuyizhidao);
		intiview();
	}
	/**
	 * Order matters here: both IDs and the container must be set before initistext runs, since its
	 * switch reads both IDs and every case adds to the container.
	 */
	private void intiview() {
		// getIntExtra returns the given default, -1, when the key is missing or the Intent carries
		// no extras.
		zhinanID = getIntent().getIntExtra("zhinanID", -1);
		shoucontentID = getIntent().getIntExtra("shoucontentID", -1);
		layout_title = (TextView) findViewById(R.id.layout_title);
		layout_back = (ImageView) findViewById(R.id.layout_back);
		jiuyizhidaoxiangqing = (LinearLayout) findViewById(R.id.jiuyizhidaoxiangqing);
		// clickListenerBack is set by a field initializer, so it already exists when onCreate
		// calls this method.
		layout_back.setOnClickListener(clickListenerBack);
		layout_title.setText("就医指南详情");
		// Runs once per onCreate. A recreated activity inflates a fresh layout, so the content is
		// not added twice.
		initistext();
	}

	// shoucontentID picks the guide section, zhinanID the entry inside it
	private void initistext() {
		// No inner switch has a default, so an entry index past a section's last case adds
		// nothing. For example, shoucontentID 7 with zhinanID 1 leaves the container empty.
		switch (shoucontentID) {
		// In section 1, entries 0 to 7 each add exactly one view, and only entry 4 is an image.
		case 1:
			switch (zhinanID) {
			case 0:
				// Each text block gets the same grey, #777777, parsed from the hex string for each
				// view. Without this, a new TextView takes the theme's default text color.
				TextView mengzhengzhinan1 = new TextView(this);
				mengzhengzhinan1.setText(getString(R.string.mengzhengzhinan_001));
				mengzhengzhinan1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(mengzhengzhinan1);
				break;
			case 1:
				TextView mengzhengzhinan2 = new TextView(this);
				mengzhengzhinan2.setText(getString(R.string.mengzhengzhinan_002));
				mengzhengzhinan2.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(mengzhengzhinan2);
				break;
			case 2:
				TextView mengzhengzhinan3 = new TextView(this);
				mengzhengzhinan3.setText(getString(R.string.mengzhengzhinan_003));
				mengzhengzhinan3.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(mengzhengzhinan3);
				break;
			case 3:
				TextView mengzhengzhinan4 = new TextView(this);
				mengzhengzhinan4.setText(getString(R.string.mengzhengzhinan_004));
				mengzhengzhinan4.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(mengzhengzhinan4);
				break;
			case 4:
				// The ImageView is added without explicit layout params, so the LinearLayout's
				// default params decide its size.
				ImageView mengzhengzhinan5 = new ImageView(this);
				mengzhengzhinan5.setImageResource(R.drawable.mengzhengzhinan_005);
				jiuyizhidaoxiangqing.addView(mengzhengzhinan5);
				break;
			case 5:
				TextView mengzhengzhinan6 = new TextView(this);
				mengzhengzhinan6.setText(getString(R.string.mengzhengzhinan_006));
				mengzhengzhinan6.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(mengzhengzhinan6);
				break;
			case 6:
				TextView mengzhengzhinan7 = new TextView(this);
				mengzhengzhinan7.setText(getString(R.string.mengzhengzhinan_007));
				mengzhengzhinan7.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(mengzhengzhinan7);
				break;
			case 7:
				TextView mengzhengzhinan8 = new TextView(this);
				mengzhengzhinan8.setText(getString(R.string.mengzhengzhinan_008));
				mengzhengzhinan8.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(mengzhengzhinan8);
				break;
			}
			break;
		// Section 2 has the widest range, entries 0 to 12. Entry 4 is the only entry there that
		// shows just an image.
		case 2:
			switch (zhinanID) {
			case 0:
				TextView zhuyuan1 = new TextView(this);
				zhuyuan1.setText(getString(R.string.zhuyuan_001));
				zhuyuan1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan1);
				break;
			case 1:
				TextView zhuyuan2 = new TextView(this);
				zhuyuan2.setText(getString(R.string.zhuyuan_002));
				zhuyuan2.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan2);
				break;
			case 2:
				TextView zhuyuan3 = new TextView(this);
				zhuyuan3.setText(getString(R.string.zhuyuan_003));
				zhuyuan3.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan3);
				break;
			case 3:
				TextView zhuyuan4 = new TextView(this);
				zhuyuan4.setText(getString(R.string.zhuyuan_004));
				zhuyuan4.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan4);
				break;
			case 4:
				ImageView zhuyuan5 = new ImageView(this);
				zhuyuan5.setImageResource(R.drawable.zhuyuan_005);
				jiuyizhidaoxiangqing.addView(zhuyuan5);
				break;
			case 5:
				TextView zhuyuan6 = new TextView(this);
				zhuyuan6.setText(getString(R.string.zhuyuan_006));
				zhuyuan6.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan6);
				break;
			case 6:
				TextView zhuyuan7 = new TextView(this);
				zhuyuan7.setText(getString(R.string.zhuyuan_007));
				zhuyuan7.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan7);
				break;
			// This is the longest case. With shoucontentID 2 and zhinanID 7 it adds seven children
			// in this order: the resource text, then three pairs, each a caption followed by its
			// image.
			case 7:
				TextView zhuyuan8 = new TextView(this);
				zhuyuan8.setText(getString(R.string.zhuyuan_008));
				zhuyuan8.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan8);
				TextView zhuyuan8_0 = new TextView(this);
				// The captions in this case are string literals in code, not entries in R.string.
				zhuyuan8_0.setText("示例医院医疗纠纷投诉处理流程");
				jiuyizhidaoxiangqing.addView(zhuyuan8_0);
				// Setting the color after addView still takes effect, because the view redraws
				// when its text color changes.
				zhuyuan8_0.setTextColor(Color.parseColor("#777777"));
				ImageView zhuyuan8_1 = new ImageView(this);
				zhuyuan8_1.setImageResource(R.drawable.zhuyuan_008_1);
				jiuyizhidaoxiangqing.addView(zhuyuan8_1);
				TextView zhuyuan8_1_0 = new TextView(this);
				zhuyuan8_1_0.setText("示例医院客户服务中心投诉处理流程");
				zhuyuan8_1_0.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan8_1_0);
				ImageView zhuyuan8_2 = new ImageView(this);
				zhuyuan8_2.setImageResource(R.drawable.zhuyuan_008_2);
				jiuyizhidaoxiangqing.addView(zhuyuan8_2);
				TextView zhuyuan8_2_0 = new TextView(this);
				zhuyuan8_2_0.setText("示例医院在线投诉处理流程");
				zhuyuan8_2_0.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan8_2_0);
				ImageView zhuyuan8_3 = new ImageView(this);
				zhuyuan8_3.setImageResource(R.drawable.zhuyuan_008_3);
				jiuyizhidaoxiangqing.addView(zhuyuan8_3);
				break;
			case 8:
				TextView zhuyuan9 = new TextView(this);
				zhuyuan9.setText(getString(R.string.zhuyuan_009));
				zhuyuan9.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan9);
				break;
			case 9:
				TextView zhuyuan10 = new TextView(this);
				zhuyuan10.setText(getString(R.string.zhuyuan_010));
				zhuyuan10.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan10);
				break;
			case 10:
				TextView zhuyuan11 = new TextView(this);
				zhuyuan11.setText(getString(R.string.zhuyuan_011));
				zhuyuan11.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan11);
				break;
			case 11:
				TextView zhuyuan12 = new TextView(this);
				zhuyuan12.setText(getString(R.string.zhuyuan_012));
				zhuyuan12.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan12);
				break;
			case 12:
				TextView zhuyuan13 = new TextView(this);
				zhuyuan13.setText(getString(R.string.zhuyuan_013));
				zhuyuan13.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhuyuan13);
				break;
			}
			break;
		case 3:
			switch (zhinanID) {
			case 0:
				// Alternates text and image: resource text, an image, a second resource text, then
				// a second image.
				TextView jiuzhengliucheng_001_1 = new TextView(this);
				jiuzhengliucheng_001_1.setText(getString(R.string.jiuzhengliucheng_001_1));
				jiuzhengliucheng_001_1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(jiuzhengliucheng_001_1);
				// The first image shown is drawable jiuzhengliucheng_001_1_2 and the second is
				// jiuzhengliucheng_001_1_1.
				ImageView jiuzhengliucheng_001_1_2 = new ImageView(this);
				jiuzhengliucheng_001_1_2.setImageResource(R.drawable.jiuzhengliucheng_001_1_2);
				jiuyizhidaoxiangqing.addView(jiuzhengliucheng_001_1_2);
				TextView jiuzhengliucheng_001_2 = new TextView(this);
				jiuzhengliucheng_001_2.setText(getString(R.string.jiuzhengliucheng_001_2));
				jiuzhengliucheng_001_2.setTextColor(Color.parseColor("#777777")); 
				jiuyizhidaoxiangqing.addView(jiuzhengliucheng_001_2);
				ImageView jiuzhengliucheng_001_1_1 = new ImageView(this);
				jiuzhengliucheng_001_1_1.setImageResource(R.drawable.jiuzhengliucheng_001_1_1);
				jiuyizhidaoxiangqing.addView(jiuzhengliucheng_001_1_1);
				break;
			case 1:
				TextView jiuzhengliucheng_002 = new TextView(this);
				jiuzhengliucheng_002.setText(getString( R.string.jiuzhengliucheng_002));
				jiuyizhidaoxiangqing.addView(jiuzhengliucheng_002);
				jiuzhengliucheng_002.setTextColor(Color.parseColor("#777777"));
				break;
			// Entry 2 shows only an image, and entry 3 puts an image after its text.
			case 2:
				ImageView jiuzhengliucheng_003 = new ImageView(this);
				jiuzhengliucheng_003.setImageResource(R.drawable.jiuzhengliucheng_003);
				jiuyizhidaoxiangqing.addView(jiuzhengliucheng_003);
				break;
			case 3:
				TextView jiuzhengliucheng_004 = new TextView(this);
				jiuzhengliucheng_004.setText(getString(R.string.jiuzhengliucheng_004));
				jiuzhengliucheng_004.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(jiuzhengliucheng_004);
				ImageView jiuzhengliucheng_004_1 = new ImageView(this);
				jiuzhengliucheng_004_1.setImageResource(R.drawable.jiuzhengliucheng_004_1);
				jiuyizhidaoxiangqing.addView(jiuzhengliucheng_004_1);
				break;
			case 4:
				TextView tijianxuzhi005_1 = new TextView(this);
				tijianxuzhi005_1.setText(getString(R.string.tijianxuzhi005_1));
				tijianxuzhi005_1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(tijianxuzhi005_1);
				break;
			}
			break;
		case 4:
			switch (zhinanID) {
			case 0:
				TextView tijianxuzhi001 = new TextView(this);
				tijianxuzhi001.setText(getString(R.string.tijianxuzhi001));
				tijianxuzhi001.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(tijianxuzhi001);
				break;
			// Adds text, then image, then text. The drawable with suffix _3 sits between the two
			// string resources, so the suffixes do not follow screen order.
			case 1:
				TextView tijianxuzhi002_1 = new TextView(this);
				tijianxuzhi002_1.setText(getString(R.string.tijianxuzhi002_1));
				tijianxuzhi002_1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(tijianxuzhi002_1);
				ImageView tijianxuzhi002_3 = new ImageView(this);
				tijianxuzhi002_3.setImageResource(R.drawable.tijianxuzhi002_3);
				jiuyizhidaoxiangqing.addView(tijianxuzhi002_3);
				TextView tijianxuzhi002_2 = new TextView(this);
				tijianxuzhi002_2.setText(getString(R.string.tijianxuzhi002_2));
				tijianxuzhi002_2.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(tijianxuzhi002_2);
				break;
			// In section 4, entries 2 and 3 show only an image, while entries 0, 4 and 5 each show
			// a single text.
			case 2:
				ImageView tijianxuzhi003_1 = new ImageView(this);
				tijianxuzhi003_1.setImageResource(R.drawable.tijianxuzhi003_1);
				jiuyizhidaoxiangqing.addView(tijianxuzhi003_1);
				break;
			case 3:
				ImageView tijianxuzhi004_1 = new ImageView(this);
				tijianxuzhi004_1.setImageResource(R.drawable.tijianxuzhi004_1);
				jiuyizhidaoxiangqing.addView(tijianxuzhi004_1);
				break;
			case 4:
				TextView tijianxuzhi005_1 = new TextView(this);
				tijianxuzhi005_1.setText(getString(R.string.tijianxuzhi005_1));
				tijianxuzhi005_1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(tijianxuzhi005_1);
				break;
			case 5:
				TextView tijianxuzhi006_1 = new TextView(this);
				tijianxuzhi006_1.setText(getString(R.string.tijianxuzhi006_1));
				tijianxuzhi006_1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(tijianxuzhi006_1);
				break;
			}
			break;
		// The entries here use different orders: entry 1 puts its image before its text, entry 2
		// puts its text before its image, and entry 4 follows its image with a literal note.
		case 5:
			switch (zhinanID) {
			case 0:
				ImageView yibaohuanzhe1 = new ImageView(this);
				yibaohuanzhe1.setImageResource(R.drawable.yibaohuanzhe001);
				jiuyizhidaoxiangqing.addView(yibaohuanzhe1);
				break;
			case 1:
				ImageView yibaohuanzhe2 = new ImageView(this);
				yibaohuanzhe2.setImageResource(R.drawable.yibaohuanzhe002);
				jiuyizhidaoxiangqing.addView(yibaohuanzhe2);
				TextView yibaohuanzhe2_1 = new TextView(this);
				yibaohuanzhe2_1.setText(getString(R.string.yibaohuanzhe002));
				yibaohuanzhe2_1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(yibaohuanzhe2_1);
				break;
			case 2:
				TextView yibaohuanzhe3_1 = new TextView(this);
				yibaohuanzhe3_1.setText(getString(R.string.yibaohuanzhe003));
				yibaohuanzhe3_1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(yibaohuanzhe3_1);
				ImageView yibaohuanzhe3 = new ImageView(this);
				yibaohuanzhe3.setImageResource(R.drawable.yibaohuanzhe003);
				jiuyizhidaoxiangqing.addView(yibaohuanzhe3);
				break;
			case 3:
				TextView yibaohuanzhe004 = new TextView(this);
				yibaohuanzhe004.setText(getString(R.string.yibaohuanzhe004));
				yibaohuanzhe004.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(yibaohuanzhe004);
				break;
			case 4:
				ImageView yibaohuanzhe6 = new ImageView(this);
				yibaohuanzhe6.setImageResource(R.drawable.yibaohuanzhe006);
				jiuyizhidaoxiangqing.addView(yibaohuanzhe6);
				TextView yibaohuanzhe6_1 = new TextView(this);
				yibaohuanzhe6_1.setText("注：特殊病人门诊结算暂不使用社保卡");
				yibaohuanzhe6_1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(yibaohuanzhe6_1);
				break;
			// Stacks three TextViews: two literal heading lines, then the body from
			// R.string.yibaohuanzhe005.
			case 5:
				TextView yibaohuanzhe005_0 = new TextView(this);
				yibaohuanzhe005_0.setText("关于企业职工生育保险有关问题处理办法的通知");
				yibaohuanzhe005_0.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(yibaohuanzhe005_0);
				TextView yibaohuanzhe005_1 = new TextView(this);
				yibaohuanzhe005_1.setText("京劳社医发[2006]178号");
				yibaohuanzhe005_1.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(yibaohuanzhe005_1);
				TextView yibaohuanzhe005 = new TextView(this);
				yibaohuanzhe005.setText(getString(R.string.yibaohuanzhe005));
				yibaohuanzhe005.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(yibaohuanzhe005);
				break;
			case 6:
				TextView yibaohuanzhe006 = new TextView(this);
				yibaohuanzhe006.setText(getString(R.string.yibaohuanzhe006));
				yibaohuanzhe006.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(yibaohuanzhe006);
				break;
			}
			break;
		// Section 6 has two entries. Entry 0 pairs an image with a literal route text, and entry 1
		// is a single image.
		case 6:
			switch (zhinanID) {
			case 0:
				// The image is added before the route text, so it comes first in the container's
				// order, whichever orientation the layout gives it.
				ImageView jiaotongzhinanImage = new ImageView(this);
				jiaotongzhinanImage.setImageResource(R.drawable.dinghuiiamge);
				jiuyizhidaoxiangqing.addView(jiaotongzhinanImage);
				TextView jiaotongzhinan = new TextView(this);
				jiaotongzhinan.setText("示例医院示例院区行车路线：运通114路、运通110路、运通118路、603路、334路、355路、507路、79路、689路、定慧北桥站下车。");
				jiaotongzhinan.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(jiaotongzhinan);
				break;
			case 1:
				ImageView jiaotongzhinanImages = new ImageView(this);
				jiaotongzhinanImages.setImageResource(R.drawable.yuanbengdongnanyuan);
				jiuyizhidaoxiangqing.addView(jiaotongzhinanImages);
				break;
			}
			break;
		// Section 7 handles only entry 0, a single resource text.
		case 7:
			switch (zhinanID) {
			case 0:
				TextView zhixunrexina = new TextView(this);
				zhixunrexina.setText(getString(R.string.zhixunrexina_001));
				zhixunrexina.setTextColor(Color.parseColor("#777777"));
				jiuyizhidaoxiangqing.addView(zhixunrexina);
				break;
			}
			break;
		}
	}

	/**
	 * Created when the activity instance is constructed, before onCreate. Only the back icon uses
	 * it.
	 */
	private View.OnClickListener clickListenerBack = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// finish closes only this activity, so the user returns to the screen that launched
			// it, and no result is set.
			JiuyizhidaoActivity.this.finish();
		}
	};
}
