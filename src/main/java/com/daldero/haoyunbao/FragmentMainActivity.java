/*
 * Hosts one of four groups of tabbed pages under a shared title bar and a row of four bottom text
 * tabs. onCreate reads the isstarts extra into starts, initFragment builds the matching fragment
 * list, and init binds the views and calls initsettext, which sets the tab labels and title and
 * opens the first tab, or the third when isscount is 10. Tab clicks and restarts both go through
 * changeTabFragment, which shows one fragment in R.id.boby_content and hides the rest, and
 * changetabico, which recolours the tab row. The fragment list must be filled before any tab
 * switch, because the switch walks it by index.
 */
package com.daldero.haoyunbao;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.aprilbrother.aprilbrothersdk.Region;
import com.daldero.haoyunhost.Fragment.AccidentFragment;
import com.daldero.haoyunhost.Fragment.CommonFragment;
import com.daldero.haoyunhost.Fragment.DoctorFragment;
import com.daldero.haoyunhost.Fragment.FunctionFragment;
import com.daldero.haoyunhost.Fragment.GrowthRecordFragment;
import com.daldero.haoyunhost.Fragment.InoculationnFragment;
import com.daldero.haoyunhost.Fragment.JPushMessFragment;
import com.daldero.haoyunhost.Fragment.KnowledgeFragment;
import com.daldero.haoyunhost.Fragment.MyFuYouFragment;
import com.daldero.haoyunhost.Fragment.MyToolFragment;
import com.daldero.haoyunhost.Fragment.NewbornFragment;
import com.daldero.haoyunhost.Fragment.PrenatalFragment;
import com.daldero.haoyunhost.Fragment.TestsFragment;
import com.daldero.haoyunhost.Fragment.WebBBSFragment;
import com.daldero.haoyunhost.Fragment.WellBeinguFragment;
import com.dalsavan.daldero.R;

import java.util.ArrayList;
import java.util.List;

public  class FragmentMainActivity extends FragmentActivity implements View.OnClickListener{
    // 扫描所有beacon的region
    private static final Region ALL_BEACONS_REGION = new Region("apr", null, null, null);
    // 底部组件tab
    private ImageView diandian;
    private TextView bottom1;
    private TextView bottom2;
    private TextView bottom3;
    private TextView bottom4;
    private ImageView layout_back;
    private TextView layout_title;
    private ImageView bottom_image;
    // 存放tab中文字的数组
    private String[] buttomtext;

    // 用于管理和操作fragment的集合
    private List<Fragment> fragments = new ArrayList<Fragment>();
    public String curFragmentTag = "";
    /**
     * Selects which fragment set and labels this screen shows, read from the isstarts extra; 1 to
     * 4 match the cases in initFragment and initsettext, while any other value, including the
     * default -1, matches none.
     */
    private int starts;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	
	return super.onTouchEvent(event);
    }

    // 切换不同的tab
    private void changeTabFragment(int tag) {
	// Walks every fragment rather than just the old and new ones, so afterwards only the fragment
	// at index tag is visible; an index past the end of the list leaves none shown.
	for (int i = 0; i < fragments.size(); i++) {
	    if (tag == i) {
		// A fragment is added to R.id.boby_content only on its first selection; later selections
		// show the same instance, so its views and state survive switching away and back.
		if (fragments.get(i).isAdded()) {
		    getSupportFragmentManager().beginTransaction()
			    .show(fragments.get(i)).commit();
		} else {
		    getSupportFragmentManager().beginTransaction()
			    .add(R.id.boby_content, fragments.get(i)).commit();
		}
	    } else {
		// Only fragments already added are hidden; ones never selected stay out of the manager
		// until their tab is first chosen.
		if (fragments.get(i).isAdded()) {
		    getSupportFragmentManager().beginTransaction()
			    .hide(fragments.get(i)).commit();
		}
	    }
	}
    }
    
    // 切换不同的tab颜色改变
    private void changetabico(int tag) {
    	 // All four tabs are first reset to grey text on the light background, so only the chosen
    	 // tab keeps the highlight; for tag 2, bottom1, bottom2 and bottom4 stay idle and bottom3
    	 // turns white on #86d1cc. Labels are reapplied from buttomtext each time, so initsettext
    	 // must have filled it first.
    	 bottom1.setText(buttomtext[0]);
    	 bottom1.setTextColor(Color.parseColor("#757575"));
    	 bottom1.setBackgroundColor(Color.parseColor("#e6e6e4"));
    	 bottom2.setText(buttomtext[1]);
    	 bottom2.setTextColor(Color.parseColor("#757575"));
    	 bottom2.setBackgroundColor(Color.parseColor("#e6e6e4"));
    	 bottom3.setText(buttomtext[2]);
    	  bottom3.setTextColor(Color.parseColor("#757575"));
    	 bottom3.setBackgroundColor(Color.parseColor("#e6e6e4"));
    	 bottom4.setText(buttomtext[3]);
    	 bottom4.setTextColor(Color.parseColor("#757575"));
    	 bottom4.setBackgroundColor(Color.parseColor("#e6e6e4"));
	switch (tag) {
	case 0:
		 bottom1.setBackgroundColor(Color.parseColor("#86d1cc"));
		 bottom1.setTextColor(Color.parseColor("#FFFFFF"));
	    break;
	case 1:
		 bottom2.setBackgroundColor(Color.parseColor("#86d1cc"));
		 bottom2.setTextColor(Color.parseColor("#FFFFFF"));
	    break;
	case 2:
		 bottom3.setBackgroundColor(Color.parseColor("#86d1cc"));
		 bottom3.setTextColor(Color.parseColor("#FFFFFF"));
	    break;
	case 3:
		 bottom4.setBackgroundColor(Color.parseColor("#86d1cc"));
		 bottom4.setTextColor(Color.parseColor("#FFFFFF"));
	    break;
	// Tags outside 0 to 3 leave every tab in the idle colours.
	default:
	    break;
	}
    

}

    // 初始化所有的控件
    private void init() {
    	 // findViewById relies on the layout set in onCreate, so init must run after
    	 // setContentView.
    	 layout_title = (TextView)findViewById(R.id.layout_title);
         layout_back =(ImageView)findViewById(R.id.layout_back);
         bottom_image =(ImageView)findViewById(R.id.bottom_image);
      bottom1 = (TextView) findViewById(R.id.bottom1);
      bottom2 = (TextView) findViewById(R.id.bottom2);
      bottom3 = (TextView) findViewById(R.id.bottom3);
      bottom4 = (TextView) findViewById(R.id.bottom4);
    
      layout_back.setOnClickListener(this);
      bottom1.setOnClickListener(this);
      bottom2.setOnClickListener(this);
      bottom3.setOnClickListener(this);
      bottom4.setOnClickListener(this);
     
  	// Runs last because initsettext writes to layout_title and bottom_image and switches tabs
  	// through the views bound above.
  	initsettext();

}
    // 初始化fragment
    private void initFragment() {
    	 // Insertion order fixes the tab index: the first fragment added sits behind bottom1, the
    	 // second behind bottom2, and so on. Set 4 adds only three, so bottom4 has no fragment
    	 // behind it; unmatched starts values add none.
    	 switch (starts) {
    	case 1:
    		 MyFuYouFragment fu=new MyFuYouFragment();
    	     DoctorFragment doctor=new DoctorFragment();
    	     PrenatalFragment pren=new PrenatalFragment();   //产前检查
    	     TestsFragment tests=new TestsFragment();    //我的化验单
    	     fragments.add(fu);
    	     fragments.add(doctor);
    	     fragments.add(pren);
    	     fragments.add(tests);
		break;
    	case 2:
    		 WellBeinguFragment beingu=new WellBeinguFragment();
    	     AccidentFragment rescue=new AccidentFragment();
    	     CommonFragment comm=new CommonFragment();
    		GrowthRecordFragment grow=new GrowthRecordFragment();
    		 fragments.add(beingu);
    		 fragments.add(rescue);
    		 fragments.add(comm);
    		 fragments.add(grow);
	    	break;
    	case 3:
    		 KnowledgeFragment know=new KnowledgeFragment();
    		 NewbornFragment newB=new NewbornFragment();
    		 FunctionFragment func=new  FunctionFragment();
    		  InoculationnFragment inocu=new InoculationnFragment();
    		 fragments.add(know);
    		 fragments.add(newB);
    		 fragments.add(func);
    		 fragments.add(inocu);
			break;
    	case 4:
    		MyToolFragment mytl=new MyToolFragment();
    		WebBBSFragment bbs=new WebBBSFragment();
    		JPushMessFragment jpushmess= new JPushMessFragment();
    		 fragments.add(mytl);
    		 fragments.add(bbs);
      		 fragments.add(jpushmess);
			break;
		}
	
}
    // 初始化每个tab的文本说明
	private void initsettext() {
	// Labels line up with initFragment's order for the same starts value; for set 4 the fourth
	// label is whitespace, matching its three fragments.
	switch (starts) {
	case 1:   //我在海淀妇幼保健院
		 buttomtext= new String[] { "海淀\n妇幼", "本次\n就诊", "我的\n产检",
		        	 "我的\n化验单" };
		 layout_title.setText("我在海淀妇幼保健院");
		 // Only set 1 hides bottom_image; the other sets leave its visibility as the layout
		 // defines it.
		 bottom_image.setVisibility(View.GONE);
		break;
	case 2:  //产后知识库
	     buttomtext = new String[] { "成长\n辅导", "意外\n急救", "常见病\n护理", "成长\n记录"};
	     layout_title.setText("产后知识库");
		break;
	case 3:	//孕期知识
		 buttomtext= new String[] { "每日\n知识", "新生儿\n用品", "功能\n食谱", "孕育\n记录" };	
		 layout_title.setText("孕期知识");
		break;
	case 4:   //妈妈助手
		 buttomtext= new String[] { "我的\n小工具", "妈妈\n交流区", "系统\n    消息    ","    \n    " };	
		 layout_title.setText("妈妈助手");
		break;
	}
	// An isscount of 10 opens the third tab (index 2); a missing extra reads as -1 and opens the
	// first.
	if(getIntent().getIntExtra("isscount", -1)==10){  //直接打开第三个tab
		    changeTabFragment(2);
			changetabico(2);	
	}else{    //默认打开第一个tab
		changeTabFragment(0);
			changetabico(0);
	}
	
}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bottom1:
			changeTabFragment(0);
			changetabico(0);
			break;
		case R.id.bottom2:
			changeTabFragment(1);
			changetabico(1);
			break;
		case R.id.bottom3:
			changeTabFragment(2);
			changetabico(2);
			break;
		case R.id.bottom4:
			// 妈妈助手 has three tabs; its blank fourth one does nothing.
			if (fragments.size() < 4) break;
			changeTabFragment(3);
			changetabico(3);
			break;
		case R.id.layout_back:
			finish();
		default:
			break;
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.fragment_main);
	// Read before initFragment, which picks its fragment set from this value.
	starts =getIntent().getIntExtra("isstarts", -1);
    // Must come before init, because initsettext switches to a tab by indexing the fragment list.
    initFragment();
  
	init();
}
	
	@Override
	protected void onStart() {
		super.onStart();
		// With an index extra of 1, onStart reads isstarts again, reruns the setup and forces the
		// third tab. onStart also runs straight after onCreate, so this happens on first launch
		// too, after the tab onCreate opened.
		if(getIntent().getIntExtra("index", 0)==1){  //重新初始化并打开第三个tab
			starts =getIntent().getIntExtra("isstarts", -1);
		    initFragment();
			init();
		    changeTabFragment(2);
			changetabico(2);	
		}
	}

	@Override
	protected void onPause() {
		// Paired with the call in onResume so the JPush SDK is told when this screen leaves and
		// returns to the foreground.
		JPushInterface.onPause(FragmentMainActivity.this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(FragmentMainActivity.this);
		super.onResume();
	}
}
