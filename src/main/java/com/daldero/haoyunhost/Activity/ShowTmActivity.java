/*
 * Displays a titled list of the items passed in the intent extra "tm", with the mode chosen by the
 * int extra "countis". In mode 1 the extra is read as strings, the title is 就医指南, and tapping a
 * row opens JiuyizhidaoActivity with that row's position. In mode 2 it is read as
 * DepartmentTeamBean objects, the title is the first bean's department, and rows are not
 * clickable. Any other value leaves both the title and the list unset. The back icon finishes the
 * screen.
 */
package com.daldero.haoyunhost.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.daldero.haoyunhost.adapter.DepartmentTeamAdapter;
import com.daldero.haoyunhost.adapter.jiuzhengzhinanAdapter;
import com.daldero.haoyunhost.bean.DepartmentTeamBean;
import com.dalsavan.daldero.R;

import java.util.List;

public class ShowTmActivity extends Activity implements AdapterView.OnItemClickListener {
	private TextView layout_title;
	private ImageView layout_back;
	private List<DepartmentTeamBean> departmentTeamBeans;
	private List<String> strings;
	private jiuzhengzhinanAdapter jiuzhengzhinanAdapter;
	private DepartmentTeamAdapter adapter;
	private ListView title_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_showtm);
		// This is an unchecked cast, so element types are not verified here; mode 1 reads the same
		// extra again as strings.
		departmentTeamBeans = (List<DepartmentTeamBean>) this.getIntent().getExtras().getSerializable("tm");
		layout_title = (TextView) findViewById(R.id.layout_title);
		layout_back = (ImageView) findViewById(R.id.layout_back);
		title_list = (ListView) findViewById(R.id.title_list);
		layout_back.setOnClickListener(clickListenerBack);
		// The default of -1, used when the extra is missing, matches neither branch.
		if (getIntent().getIntExtra("countis", -1) == 1) {
			layout_title.setText("就医指南");
			title_list.setOnItemClickListener(this);
			strings = (List<String>) this.getIntent().getExtras().getSerializable("tm");

			jiuzhengzhinanAdapter = new jiuzhengzhinanAdapter(this, strings);
			title_list.setAdapter(jiuzhengzhinanAdapter);
			jiuzhengzhinanAdapter.notifyDataSetChanged();
		} else if (getIntent().getIntExtra("countis", -1) == 2) {
			// The list must hold at least one bean, since the title is read from index 0.
			layout_title.setText(departmentTeamBeans.get(0).getExpertsDepartment());
			adapter = new DepartmentTeamAdapter(this, departmentTeamBeans);
			title_list.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		JPushInterface.onResume(this);
		super.onResume();
	}

	private View.OnClickListener clickListenerBack = new View.OnClickListener() {// 返回按钮

		@Override
		public void onClick(View view) {
			ShowTmActivity.this.finish();
		}
	};

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// position is the row index in strings; shoucontentID is forwarded from this activity's
		// intent, or -1 when it is absent.
		Intent intentos = new Intent(this, JiuyizhidaoActivity.class);
		intentos.putExtra("zhinanID", position);
		intentos.putExtra("shoucontentID", getIntent().getIntExtra("shoucontentID", -1));
		startActivity(intentos);
	}

}
