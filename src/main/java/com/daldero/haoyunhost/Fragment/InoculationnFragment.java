/*
 * Loads the logged-in user's notepad records with a POST to "notepadlist" and shows each record as
 * one group of an expandable list: the group title is the record time, its single child is the
 * record content, and its logo cycles through three drawables. getdate runs when the view is
 * created, on every onResume, and after a delete the server confirms. Each successful load
 * rebuilds the record list, the title and content arrays, group_checked and the adapter, and the
 * list listeners read these shared fields. init must run before getdate, because getdate uses
 * loadDialog, loginBean and expandableList, which init sets.
 */
package com.daldero.haoyunhost.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.Activity.LnoculationRecordsActivity;
import com.daldero.haoyunhost.Activity.ShowContentActivity;
import com.daldero.haoyunhost.adapter.ExpandableListAdapter;
import com.daldero.haoyunhost.bean.LnoculationRecordsdate;
import com.daldero.haoyunhost.bean.LoginBean;
import com.daldero.haoyunhost.widget.LoadDialog;
import com.daldero.haoyunhost.widget.ReminderDialog;
import com.dalsavan.daldero.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nordelor.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InoculationnFragment extends Fragment {
	private ImageView title_image;
	private LinearLayout goinoculation;
	private ExpandableListView expandableList;
	private int[] group_logo_array;
	private HttpUtils httpUtils;
	private RequestParams params;
	private LoadDialog loadDialog;
	private LoginBean loginBean;
	/**
	 * Starts as an empty list so getdate can clear it before the first load; a successful load
	 * replaces it with the parsed list, whose indexes match the group positions the long-press
	 * handler uses.
	 */
	private List<LnoculationRecordsdate> notepadBeans = new ArrayList<LnoculationRecordsdate>();
	private String[] group_title_arry;
	private ExpandableListAdapter adapter;
	/**
	 * One row per record with a single entry holding its content, so each group has one child and
	 * childPosition is 0.
	 */
	private String[][] child_text_array;
	/**
	 * Per-group counters handed to the adapter; they are rebuilt as all zeros on each load and
	 * reset in onGroupExpand when another group was open.
	 */
	private int[] group_checked;
	private View view;
	private ReminderDialog promptViewDialog;

	/**
	 * The progress dialog stays up until one of the two callbacks dismisses it.
	 */
	private void getdate() {
		notepadBeans.clear();
		loadDialog.settitle("整理中...");
		loadDialog.show();
		httpUtils = new HttpUtils();// 请求服务器
		params = new RequestParams(); // 得到参数
		// 添加参数，key和value参数1：key 参数2：value
		params.addBodyParameter("info", "{'userid':'"
				+ loginBean.getId() + "'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl
				+ "notepadlist", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						// The records were cleared above, so the rows go too.
						expandableList.setAdapter((android.widget.ExpandableListAdapter) null);
						ToastUtils.showShort(getActivity(), "网络错误");
						loadDialog.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						notepadBeans=HttpUrl.getnotepad(responseInfo.result);
						group_logo_array = new int[notepadBeans.size()];
						int[] logos = { R.drawable.f1,
								R.drawable.f2, R.drawable.f3 };
						for (int i = 0; i < notepadBeans.size(); i++) {

							// Logos cycle by index modulo 3: records 0, 1 and 2 get f1, f2 and f3,
							// and record 3 starts again at f1.
							group_logo_array[i] = logos[i % logos.length];
						}
						List<String> titles = new ArrayList<String>();
						for (int i = 0; i < notepadBeans.size(); i++) {

							titles.add(notepadBeans.get(i).getTextTime());

						}
						// Group titles are the record times, in the order the server returned the
						// records.
						group_title_arry = titles.toArray(new String[titles.size()]);
						String[][] texts = new String[notepadBeans.size()][1];
						for (int j = 0; j < notepadBeans.size(); j++) {

							LnoculationRecordsdate notepadBean = notepadBeans.get(j);
							texts[j][0] = notepadBean.getTextContent();

						}
						group_checked = new int[group_title_arry.length];
						child_text_array = texts;

						// The adapter is rebuilt from the fresh arrays on each successful load, so
						// the listeners that read adapter, group_checked and the arrays see the
						// latest result.
						adapter = new ExpandableListAdapter(getActivity(),
								true, false, group_logo_array, null,
								group_title_arry, child_text_array);
						expandableList.setAdapter(adapter);
						adapter.notifyDataSetChanged();
						loadDialog.dismiss();

					}

				});
	}

	private void init() {
		loadDialog=new LoadDialog(getActivity());
		promptViewDialog=new ReminderDialog(getActivity());
		loginBean = ((LoginBean) getActivity().getApplication());
		title_image = (ImageView) view.findViewById(R.id.title_image);
		expandableList = (ExpandableListView) view
				.findViewById(R.id.expandableList);
		goinoculation = (LinearLayout) view.findViewById(R.id.goinoculation);

		title_image.setImageResource(R.drawable.buttom13);

		goinoculation.setOnClickListener(clickListener);
		goinoculation.setVisibility(View.VISIBLE);

		// 设置图标
		expandableList.setGroupIndicator(null);
		// 设置点击事件
		expandableList
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

					@Override
					public boolean onGroupClick(ExpandableListView parent,
							View v, int groupPosition, long id) {
						// Returning false below leaves expanding and collapsing to
						// ExpandableListView itself, which then fires onGroupExpand when the group
						// opens.
						group_checked[groupPosition] += 1;
						adapter.setgroup_checked(group_checked);
						adapter.notifyDataSetChanged();
						return false;
					}
				});
		// 设置点击事件
		expandableList
				.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
					@Override
					public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
							int childPosition, long id) {
						adapter.setchild_groupId(groupPosition);
						adapter.setchild_childId(childPosition);
						adapter.notifyDataSetChanged();
						// Passes the tapped record's content, and its time as the title, to the
						// detail screen.
						Intent intents = new Intent(getActivity(),
								ShowContentActivity.class);
						intents.putExtra("showcontent",
								child_text_array[groupPosition][childPosition]);
						intents.putExtra("showtitle",
								group_title_arry[groupPosition]);
						startActivity(intents);
						return false;
					}
				});
		// 设置合并事件
		expandableList
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
					@Override
					public void onGroupExpand(int groupPosition) {
						// Keeps at most one group open: when another group is already expanded,
						// the counters are reset so only the new group holds 1, and that other
						// group is collapsed. For example, with group 0 open, expanding group 2
						// leaves group_checked as {0,0,1,...} and collapses group 0.
						for (int index = 0; index < adapter.getGroupCount(); index++) {
							if (index != groupPosition) {
								if (expandableList.isGroupExpanded(index)) {
									group_checked = new int[group_title_arry.length];
									group_checked[groupPosition] += 1;
									adapter.setgroup_checked(group_checked);
									expandableList.collapseGroup(index);
								}
							}
						}
					}
				});
		//长按事件
		expandableList
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int flatPosition, long id) {
						// flatPosition counts expanded child rows too; the note is the pressed row's group
						final int position = ExpandableListView.getPackedPositionGroup(expandableList.getExpandableListPosition(flatPosition));
						promptViewDialog.setTitle("温馨提示");
						promptViewDialog.setContent("您真的要删除“"+notepadBeans.get(position).getTextTime()+"”这条数据吗？");
						promptViewDialog.setButClickListener("确定",
								"取消", new ReminderDialog.ClickListenerInterface() {

									@Override
									public void setButRight() {
										promptViewDialog.dismiss();
										

									}

									// Only the left button deletes; the right one just closes the
									// dialog. position is final, so this callback, which runs
									// later, deletes the record that was pressed.
									@Override
									public void setButLeft() {
										promptViewDialog.dismiss();
										deldate(notepadBeans.get(position).getId());
										

									}
								});
						promptViewDialog.show();
						// Returning true consumes the long press so it is not also handled as a
						// click.
						return true;
					}
				});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.fragment_accident_emergency, null);
		init();
		getdate();
		return view;
	}
	@Override
	public void onResume() {
		// Reloads whenever the fragment returns to the foreground, for example after
		// LnoculationRecordsActivity closes, so newly added records appear.
		getdate();
		super.onResume();
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(getActivity(),
					LnoculationRecordsActivity.class);
			startActivity(intent);
		}
	};
	/**
	 * Sends both the user id and the record id. The list reloads only when the server answers with
	 * errCode 10000. An empty errCode shows a server-error toast, and codes other than 10000 and
	 * 10001 show nothing.
	 */
	private void deldate(int id) {
		httpUtils = new HttpUtils();// 请求服务器
		params = new RequestParams(); // 得到参数
		// 添加参数，key和value参数1：key 参数2：value
		params.addBodyParameter("info", "{'userid':'"
				+ loginBean.getId() + "','id':'"+id+"'}");
		httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl
				+ "deleteNotepadId", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						ToastUtils.showShort(getActivity(), "网络错误");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {

						if (HttpUrl.getJsonObject("errCode", responseInfo.result)
								.length() != 0) {
							int errcode = Integer.parseInt(HttpUrl
									.getJsonObject("errCode", responseInfo.result));
							switch (errcode) {
							case 10000:
								ToastUtils.showShort(getActivity(), "删除成功");
								getdate();
								break;
							case 10001:
								ToastUtils.showShort(getActivity(), "删除失败");
								break;
							default:
								break;
							}
						} else {
							ToastUtils.showShort(getActivity(), "服务器错误");
						}
					}

				});
	}
}
