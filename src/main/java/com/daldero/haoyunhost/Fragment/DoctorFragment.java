/*
 * Shows a patient's triage queue, a department picker with a floor map, and a form for rating the
 * visit. init binds the views and works out today's and tomorrow's date strings, then sends a
 * triage request and a doctor-order request. A triage reply that names a doctor starts
 * DoctorService and registers a receiver. That receiver shows how many people are ahead, and a
 * count of zero while isnumberof is still true fetches the doctor orders again. The doctor-order
 * reply is filtered through a fixed table of department names into texts, which setDepartments
 * loads into the spinner. Picking an entry decodes a map bitmap and starts a ten-second Timer that
 * draws a position marker from GPS callbacks. onDestroy cancels that timer and unregisters the
 * receiver.
 */
package com.daldero.haoyunhost.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;

import com.daldero.haoyunbao.BroadcastReceiver.MyReceiver;
import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunbao.Service.DoctorService;
import com.daldero.haoyunbao.core.CircleShape;
import com.daldero.haoyunbao.imagemap.ImageMap;
import com.daldero.haoyunbao.utils.GetGPS;
import com.daldero.haoyunhost.bean.LineUpBean;
import com.daldero.haoyunhost.bean.LoginBean;
import com.daldero.haoyunhost.bean.MapLocationBean;
import com.daldero.haoyunhost.widget.LoadDialog;
import com.dalsavan.daldero.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nordelor.utils.ToastUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导诊页面：排队信息、科室地图与就诊评价
 */
public class DoctorFragment extends Fragment {

    /**
     * Root view inflated in onCreateView; every findViewById in init goes through it, so it must
     * be set before init runs.
     */
    private View view;
    private TextView test_items;
    private TextView items_number;// 排号
    private TextView numberof;// 前面的人数
    private ImageView bottom_image;
    private Spinner departmentSpinner; // 可选的下拉菜单
    private List<String> texts; // 获取到的科室
    /**
     * 底部抽屉view
     */
    private SlidingDrawer pingjiadrawer;
    private RadioGroup uyisheng;// 评价医生rg
    private RadioGroup uhushi;// 评价护士rg
    private RadioGroup uweisheng;// 评价卫生rg
    private RadioGroup huanjing;// 环境
    private Button wenchengpingjia; // 提交结果
    /**
     * The listeners map the first, second and third button of each group to 1, 2 and 3. The
     * default of 3 matches the third button, so a group the user never touches is submitted as 3.
     */
    private int doctorRating = 3; // 评分 医生
    private int nurseRating = 3; // 护士
    private int environmentRating = 3; // 环境
    private int healthRating = 3; // 卫生

    private ImageMap imageMap;

    private ArrayAdapter<String> adapter;
    private MyReceiver myReceiver;
    private HttpUtils httpUtils;

    private LoginBean loginBean;
    private LoadDialog loadDialog;
    private RequestParams params;
    private LineUpBean lineUpBean;
    /**
     * Stays true until a doctor-order reply without errCode has been processed. While it is true,
     * a queue count of 0 from the receiver calls getdatelist again; after that, zero counts only
     * update the text.
     */
    private boolean isnumberof = true;
    /**
     * Null until a doctor-order reply is accepted. onItemSelected does nothing while it is null,
     * so the placeholder entry shown after a failure never loads a map.
     */
    private List<MapLocationBean> locationBeans;

    /**
     * Set by showPostion. Each spinner selection cancels the previous timer before starting a new
     * one, and onDestroy cancels the last one.
     */
    Timer timer;
    private DateFormat fmt;
    /**
     * todayStr and tomorrowStr are both yyyy-MM-dd strings computed once in init, before the first
     * getdatelist call, and they are sent as the query's date range.
     */
    private String todayStr;
    private String tomorrowStr;

    
    /**
     * Posts the patient id to the triage endpoint. Failures are ignored, and a body that is
     * literally the text "null" changes nothing. Otherwise the parsed LineUpBean fills the
     * department and serial-number views, and the queue service and its receiver are started.
     */
    private void getdate() {
		params = new RequestParams();
		// The info value is a single-quoted JSON-like string built by concatenation, so the id is
		// inserted exactly as LoginBean returns it.
		params.addBodyParameter("info", "{'patientId':'"+loginBean.getLogoid()+"'}");
		httpUtils.send(HttpRequest.HttpMethod.POST,HttpUrl.httpUrl+"triage", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if(!responseInfo.result.equals("null")){
							lineUpBean=HttpUrl.getLineUpBean(responseInfo.result);
							// An empty doctor name leaves the "加载中" placeholder in test_items,
							// which also keeps the rating submit button blocked.
							if (lineUpBean.getNameDoctor().length() == 0) {
							} else{
								test_items.setText(lineUpBean.getNameDoctor());
								items_number.setText(lineUpBean.getTriageSerialNumber()); 
							 	// DoctorService is started on every triage reply that carries a
							 	// doctor name; its broadcasts feed the receiver registered just
							 	// below.
							 	Intent i = new Intent(getActivity(), DoctorService.class);
							 	getActivity().startService(i); 
							 	// A new receiver is created and registered on each triage response
							 	// that has a doctor name, in place of the one before. It listens for
							 	// the action string added below.
							 	if (myReceiver != null) getActivity().unregisterReceiver(myReceiver);
							 	myReceiver=new MyReceiver(getActivity());
							 	IntentFilter filter=new IntentFilter();  
							 	filter.addAction(DoctorService.ACTION);
							 	getActivity().registerReceiver(myReceiver, filter);
							 	// The callback runs for each broadcast count. It writes the count
							 	// as text, and on 0 it falls back to fetching today's doctor
							 	// orders unless they have already been loaded.
							 	myReceiver.OnGetReceivertext(new MyReceiver.OnGetBroadcast() {
									@Override
									public void getBroadcasttext(int count) {
										//显示还有几个人
										numberof.setText(count+"");
										//如果查完了本地,就开始联网获取
										if(count==0&&isnumberof==true){
											getdatelist();
										}
									}
								});
							}
						}
					}
				});// 访问网络, 回调接口
    }
    
    /**
     * Shows the loading dialog and posts the patient id with a startDate of today and an endDate
     * of tomorrow to the doctororder endpoint. loadDialog must already exist; init creates it
     * before its own direct call, and the receiver path can only call this after an asynchronous
     * reply. Every outcome loads something into the spinner and dismisses the dialog.
     */
    private void getdatelist(){
			loadDialog.show();
	 		params = new RequestParams();
			params.addBodyParameter("info", "{'patientId':'"+loginBean.getLogoid()+"','startDate':'"+todayStr+"','endDate':'"+tomorrowStr+"'}");
			httpUtils.send(HttpRequest.HttpMethod.POST,HttpUrl.httpUrl+"doctororder", params,
					new RequestCallBack<String>() {
						@Override
						public void onFailure(HttpException error, String msg) {
							// On a network failure the spinner shows one placeholder entry. texts
							// and locationBeans are left as they were.
							String[] text={"暂无没有检查项目"};
							setDepartments(text);
							loadDialog.dismiss();
						}
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
				System.out.println(responseInfo.result);
							try {
								// The object is built only to check that the body is valid JSON
								// and is then discarded. A non-JSON body takes the placeholder
								// path and returns before the errCode check.
								JSONObject jsonObject=new JSONObject(responseInfo.result);
							} catch (JSONException e) {
								String[] text={"暂无没有检查项目"};
								setDepartments(text);
								loadDialog.dismiss();
								return;
							}
							// No errCode field means success here; any errCode value falls through
							// to the placeholder entry below.
							if(HttpUrl.getJsonObject("errCode", responseInfo.result).length()==0){
								// Setting isnumberof to false right after this stops later zero
								// counts from the receiver from triggering another fetch.
								locationBeans=HttpUrl.getmaploction(responseInfo.result);
								isnumberof=false;
								List<String> text=new ArrayList<String>();
								for (int i = 0; i < locationBeans.size(); i++) {
									text.add(locationBeans.get(i).getDepartmentName());
								}
								// The table has 54 slots, but the chain writes only indexes 0 to
								// 52. Names the chain does not list are dropped, and a name that
								// repeats fills its slot only once. The spinner order follows the
								// table, not the server: for example, a reply listing 眼科, 抽血室 and
								// an unlisted name gives keshi[3]=抽血室 and keshi[17]=眼科, so texts
								// becomes [抽血室, 眼科].
								keshi=new String[54];
								for (int i = 0; i < text.size(); i++) {
									if (text.get(i).toString().equals("产前筛查中心")) {
										keshi[0]="产前筛查中心";
									} else if (text.get(i).toString().equals("产前筛查门诊")) {
										keshi[1]="产前筛查门诊";
									} else if (text.get(i).toString().equals("门诊药房东南院区")) {
										keshi[2]="门诊药房东南院区";
									} else if (text.get(i).toString().equals("抽血室")) {
										keshi[3]="抽血室";
									} else if (text.get(i).toString().equals("检验科")) {
										keshi[4]="检验科";
									} else if (text.get(i).toString().equals("口腔科")) {
										keshi[5]="口腔科";
									} else if (text.get(i).toString().equals("口腔保健科")) {
										keshi[6]="口腔保健科";
									} else if (text.get(i).toString().equals("儿童营养门诊")) {
										keshi[7]="儿童营养门诊";
									} else if (text.get(i).toString().equals("儿童保健科")) {
										keshi[8]="儿童保健科";
									} else if (text.get(i).toString().equals("早教检验室")) {
										keshi[9]="早教检验室";
									} else if (text.get(i).toString().equals("男科门诊")) {
										keshi[10]="男科门诊";
									} else if (text.get(i).toString().equals("妇女保健科")) {
										keshi[11]="妇女保健科";
									} else if (text.get(i).toString().equals("妇科病区")) {
										keshi[12]="妇科病区";
									} else if (text.get(i).toString().equals("产后妇科")) {
										keshi[13]="产后妇科";
									} else if (text.get(i).toString().equals("妇女病门诊")) {
										keshi[14]="妇女病门诊";
									} else if (text.get(i).toString().equals("妇女保健门诊")) {
										keshi[15]="妇女保健门诊";
									} else if (text.get(i).toString().equals("妇科门诊")) {
										keshi[16]="妇科门诊";
									} else if (text.get(i).toString().equals("眼科")) {
										keshi[17]="眼科";
									} else if (text.get(i).toString().equals("内科专家门诊")) {
										keshi[18]="内科专家门诊";
									} else if (text.get(i).toString().equals("产科")) {
										keshi[19]="产科";
									} else if (text.get(i).toString().equals("产科门诊")) {
										keshi[20]="产科门诊";
									} else if (text.get(i).toString().equals("B超(计生)")) {
										keshi[21]="B超(计生)";
									} else if (text.get(i).toString().equals("B超室")) {
										keshi[22]="B超室";
									} else if (text.get(i).toString().equals("放射科")) {
										keshi[23]="放射科";
									} else if (text.get(i).toString().equals("阴道镜门诊")) {
										keshi[24]="阴道镜门诊";
									} else if (text.get(i).toString().equals("营养门诊")) {
										keshi[25]="营养门诊";
									} else if (text.get(i).toString().equals("妇产科门诊")) {
										keshi[26]="妇产科门诊";
									} else if (text.get(i).toString().equals("儿科")) {
										keshi[27]="儿科";
									} else if (text.get(i).toString().equals("儿科门诊")) {
										keshi[28]="儿科门诊";
									} else if (text.get(i).toString().equals("胎心监护中心")) {
										keshi[29]="胎心监护中心";
									} else if (text.get(i).toString().equals("皮肤性病门诊")) {
										keshi[30]="皮肤性病门诊";
									} else if (text.get(i).toString().equals("听力筛查")) {
										keshi[31]="听力筛查";
									} else if (text.get(i).toString().equals("遗传实验室")) {
										keshi[32]="遗传实验室";
									} else if (text.get(i).toString().equals("生殖中心")) {
										keshi[33]="生殖中心";
									} else if (text.get(i).toString().equals("生殖门诊")) {
										keshi[34]="生殖门诊";
									} else if (text.get(i).toString().equals("生殖实验室")) {
										keshi[35]="生殖实验室";
									} else if (text.get(i).toString().equals("病理科")) {
										keshi[36]="病理科";
									} else if (text.get(i).toString().equals("免疫室")) {
										keshi[37]="免疫室";
									} else if (text.get(i).toString().equals("乳腺病防治中心")) {
										keshi[38]="乳腺病防治中心";
									} else if (text.get(i).toString().equals("乳腺病房")) {
										keshi[39]="乳腺病房";
									} else if (text.get(i).toString().equals("乳腺门诊")) {
										keshi[40]="乳腺门诊";
									} else if (text.get(i).toString().equals("两癌筛查")) {
										keshi[41]="两癌筛查";
									} else if (text.get(i).toString().equals("住院处")) {
										keshi[42]="住院处";
									} else if (text.get(i).toString().equals("计划生育指导中心")) {
										keshi[43]="计划生育指导中心";
									} else if (text.get(i).toString().equals("计划生育病房")) {
										keshi[44]="计划生育病房";
									} else if (text.get(i).toString().equals("计划生育门诊")) {
										keshi[45]="计划生育门诊";
									} else if (text.get(i).toString().equals("计划生育手术室")) {
										keshi[46]="计划生育手术室";
									} else if (text.get(i).toString().equals("性健康门诊")) {
										keshi[47]="性健康门诊";
									} else if (text.get(i).toString().equals("门诊急救室")) {
										keshi[48]="门诊急救室";
									} else if (text.get(i).toString().equals("内科门诊")) {
										keshi[49]="内科门诊";
									} else if (text.get(i).toString().equals("门诊药房")) {
										keshi[50]="门诊药房";
									} else if (text.get(i).toString().equals("麻醉科门诊")) {
										keshi[51]="麻醉科门诊";
									} else if (text.get(i).toString().equals("麻醉疼痛科门诊")) {
										keshi[52]="麻醉疼痛科门诊";
									}
								}
								
								// texts is rebuilt only here, from the non-null slots. The
								// placeholder paths call setDepartments without changing it. If no name
								// matched, texts and the spinner are empty.
								texts=new ArrayList<String>();
								for (int i = 0; i < keshi.length; i++) {
									if(keshi[i]!=null){
										texts.add(keshi[i]);
									}
								}
								// The array passed here is built from texts in the same order,
								// which keeps spinner positions aligned with texts for
								// onItemSelected.
								setDepartments(texts.toArray(new String[texts.size()]));
								// After a successful load, LoginBean stores a flag, a prompt time
								// of today at 18:00, and today's date in yyyy年MM月dd日 form.
								loginBean.saveprompt(true);
								loginBean.saveprompttime(todayStr+" 18:00");
								DateFormat fmts = new SimpleDateFormat("yyyy年MM月dd日");
								loginBean.saveprompttimes(fmts.format(System.currentTimeMillis()));
							}else{
								String[] text={"暂无没有检查项目"};
								setDepartments(text);
							}
							// Reached on the success path and the errCode path; the invalid-JSON
							// path dismisses the dialog itself before returning.
							loadDialog.dismiss();
						}
					});// 访问网络, 回调接口
    }
    
    
    /**
     * 数据绑定
     */
    @SuppressLint("NewApi")
    private void init() {
        
        // HttpUtils has to exist before getdate, getdatelist and the submit handler send anything.
        httpUtils =new HttpUtils();
        imageMap = (ImageMap) view.findViewById(R.id.ImageMap);
        /** 导诊结果:科室;医生;前面人数 */
        test_items = (TextView) view.findViewById(R.id.test_items);
        items_number = (TextView) view.findViewById(R.id.items_number);
        numberof = (TextView) view.findViewById(R.id.numberof);
        bottom_image = (ImageView) view.findViewById(R.id.bottom_image);

        // The rating groups and the submit button belong to the drawer's content view, so they are
        // looked up through getContent().
        pingjiadrawer = (SlidingDrawer) view.findViewById(R.id.pingjiadrawer);
        /**----------评价医护人员--------**/
        uyisheng = (RadioGroup) pingjiadrawer.getContent().findViewById(R.id.uyisheng);
        uhushi = (RadioGroup) pingjiadrawer.getContent().findViewById(R.id.uhushi);
        uweisheng = (RadioGroup) pingjiadrawer.getContent().findViewById(R.id.uweisheng);
        huanjing = (RadioGroup) pingjiadrawer.getContent().findViewById(R.id.huanjing);
        // Each listener reads the group's current checked id instead of using checkedId. An id it
        // does not list, such as -1 after the group is cleared, leaves the previous score in
        // place.
        uyisheng.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(RadioGroup group, int checkedId) {
    			int select=uyisheng.getCheckedRadioButtonId();
    			switch (select) {
    			case R.id.ubest:
                    doctorRating = 1;
    				break;
    			case R.id.uaghter:
                    doctorRating = 2;
    				break;
    			case R.id.uworst:
                    doctorRating = 3;
    				break;
    			default:
    				break;
    			}
    		}
    	});
        // Same 1/2/3 mapping as the doctor group, stored in nurseRating.
        uhushi.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
    		
    		@Override
    		public void onCheckedChanged(RadioGroup group, int checkedId) {
    			int uhushis=uhushi.getCheckedRadioButtonId();
    			switch (uhushis) {
    			case R.id.ubests:
                    nurseRating = 1;
    				break;
    			case R.id.uaghters:
                    nurseRating = 2;
    				break;
    			case R.id.uworsts:
                    nurseRating = 3;
    				break;
    			default:
    				break;
    			}
    		}
    	});
        // Same mapping, stored in healthRating, which is sent as the health field.
        uweisheng.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(RadioGroup group, int checkedId) {
    			int uweishengs=uweisheng.getCheckedRadioButtonId();
    			switch (uweishengs) {
    			case R.id.ubestw:
                    healthRating = 1;
    				break;
    			case R.id.uaghterw:
                    healthRating = 2;
    				break;
    			case R.id.uworstw:
                    healthRating = 3;
    				break;
    			default:
    				break;
    			}
    		}
    	});
    	// Same mapping, stored in environmentRating, which is sent as the environment field.
    	huanjing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

    		@Override
    		public void onCheckedChanged(RadioGroup group, int checkedId) {
    			int huanjings=huanjing.getCheckedRadioButtonId();
    			switch (huanjings) {
    			case R.id.ubesth:
                    environmentRating = 1;
    				break;
    			case R.id.uabghterh:
                    environmentRating = 2;
    				break;
    			case R.id.uaworsth:
                    environmentRating = 3;
    				break;
    			default:
    				break;
    			}
    		}
    	});
    	
        // 按钮监听
        wenchengpingjia = (Button) pingjiadrawer.getContent().findViewById(R.id.wenchengpingjia);
        // Submission is refused while test_items still shows the "加载中" placeholder set in init,
        // meaning no triage reply has named a doctor yet.
        wenchengpingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String items=test_items.getText().toString().trim();
                if("加载中".equals(items)){
                	// 没有挂号
                	ToastUtils.showShort(getActivity(), "您没有挂号");
                	return;
                }
                tijiaodate();
            }			

			/**
			 * 提交评估结果
			 */
			private void tijiaodate() {
				// Sends the user id, the current text of test_items as the department, and the
				// four scores to saveEvaluate. A network failure is ignored, and the drawer stays
				// open.
				params = new RequestParams();
	    		params.addBodyParameter("info", "{'uid':'"+loginBean.getId()+"','department':'"+test_items.getText().toString().trim()+"','doctor':'"+doctorRating+"','nurse':'"+nurseRating+"','health':'"+healthRating+"','environment':'"+environmentRating+"'}");
	    		httpUtils.send(HttpRequest.HttpMethod.POST,HttpUrl.httpUrl+"saveEvaluate", params,
	    				new RequestCallBack<String>() {
	    					@Override
	    					public void onFailure(HttpException error, String msg) {
	    						
	    					}
	    					@Override
	    					public void onSuccess(ResponseInfo<String> responseInfo) {
	    						// A reply without errCode is a server error; a present errCode
	    						// must be numeric, or parseInt throws NumberFormatException.
	    						if (TextUtils.isEmpty(HttpUrl.getJsonObject("errCode", responseInfo.result))) {
	    							ToastUtils.showShort(getActivity(), "服务器错误！");
	    							return;
	    						}
	    						// Reaching this line requires errCode to be present; a non-numeric
	    						// value would throw here.
	    						int code=Integer.parseInt(HttpUrl.getJsonObject("errCode", responseInfo.result));
	    						// 10000 thanks the user and closes the drawer, and 10002 reports a
	    						// server error and also closes it. Any other code does nothing,
	    						// and the drawer stays open.
	    						switch (code) {
	    						case 10000:
	    							ToastUtils.showShort(getActivity(), "感谢您对我们的支持!^_^");
	    				            pingjiadrawer.animateClose();
	    							break;
	    						
	    						case 10002:
	    							ToastUtils.showShort(getActivity(), "服务器错误！");
	    				            pingjiadrawer.animateClose();
	    							break;
								default:
									break;
	    						}
	    					}
	    				});
			}
        });
        
        fmt = new SimpleDateFormat("yyyy-MM-dd");
		todayStr = fmt.format(System.currentTimeMillis());
		// 24*60*60*1000 is 86,400,000, which fits in an int before it is added to the long
		// timestamp. Formatting that later instant gives the next calendar day.
		tomorrowStr = fmt.format(System.currentTimeMillis()+24*60*60*1000);
		
		// departmentSpinner must be found before getdatelist, whose callbacks call setDepartments.
		departmentSpinner=(Spinner) view.findViewById(R.id.gender);
        // The placeholders are set before getdate so the screen, and the submit guard, show
        // "loading" until a triage reply names a doctor.
        test_items.setText("加载中");
        items_number.setText("未知");
        getdate();
        
        // Created after getdate but before getdatelist. getdate's own route to getdatelist waits
        // for a network reply, so the dialog exists by then.
        loadDialog=new LoadDialog(getActivity());
		loadDialog.settitle("获取中...");
		getdatelist();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_doctor, null);
        // The Application object must be a LoginBean; it supplies the patient id, user id and due
        // date, and stores the prompt settings.
        loginBean = (LoginBean) getActivity().getApplication();
         init();
        return view;
    }
    
    /**
     * Each call builds a fresh adapter with the app's own item layout and fills it from text in
     * order, then installs a new selection listener. When the adapter is set, the spinner selects
     * its first entry, which runs onItemSelected for position 0.
     */
    private void setDepartments(String[] text) {
    	adapter =new ArrayAdapter<String>(getActivity(),
			   R.layout.simple_spinner_item);//R.layout.simple_spinner_item为自定义的下拉列表项的布局文件。	
		for(int i=0;i<text.length;i++)
		{
  			adapter.add(text[i]);
  		}
		
		if(departmentSpinner!=null)
		{
			departmentSpinner.setAdapter(adapter);
		}
		departmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
        {
            @Override
            @SuppressLint("NewApi")
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
            	Bitmap bitmap = null;
            	if(locationBeans!=null){
            		long dangtian=getmiao(gettime());//当天时间戳
                	// Both values are whole days since the epoch (millis divided by 86,400,000).
                	// Subtracting 280 days from the due date gives the start day that the week
                	// count is measured from.
                	int huanyuntian=(int)(getmiao(loginBean.getDueDate())/(1000*60*60*24));//预产期天数
                	int huanyun=huanyuntian-280;
                	int dangtians=(int)(dangtian/(1000*60*60*24));
                	// Example: a due date 100 days from today gives dangtians - huanyun = 180, so
                	// count = 25 and zhou = 26. Integer division drops the remainder.
                	int count=(dangtians-huanyun)/7;
                	int zhou=count+1;
                	// position indexes texts, so texts must hold the same names in the same order
                	// as the array last passed to setDepartments.
                	String keshis=texts.get(position).toString();
                	// Cancelling before showPostion matters because showPostion replaces the timer
                	// field without stopping the old Timer, which would otherwise keep adding
                	// markers.
                	if (keshis.equals("产前筛查中心")) {
            			
                		bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m1, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("产前筛查门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m1, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("门诊药房东南院区")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m63, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("检验科")||keshis.equals("抽血室")) {
						// 按孕周选择地图
						if(zhou==0||zhou<=20){
							// Weeks up to 20 get map m2 and later weeks get m21. The two range
							// tests together cover every int, so one of these branches always
							// runs.
							bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m2, new BitmapFactory.Options());
                        	if(timer!=null){
               					timer.cancel();//无论是否执行都得退出
               				}
                        	showPostion();
						}else if (zhou==40||zhou>20) {
							bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m21, new BitmapFactory.Options());
                        	if(timer!=null){
               					timer.cancel();//无论是否执行都得退出
               				}
                        	showPostion();
						}
					} else if (keshis.equals("口腔科")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m5, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("口腔保健科")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m5, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("儿童营养门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m6, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("儿童保健科")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m6, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("早教检验室")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m6, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("男科门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m7, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("妇女保健科")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m7, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("妇科病区")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m8, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("产后妇科")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m32, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("妇女病门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m8, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("妇女保健门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m8, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("妇科门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m8, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("眼科")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m9, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("内科专家门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m12, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("产科")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m13, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("产科门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m13, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("B超(计生)")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m14, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("B超室")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m14, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("放射科")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m16, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("阴道镜门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m17, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("营养门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m20, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("妇产科门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m23, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("儿科")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m24, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("儿科门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m24, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("胎心监护中心")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m25, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("皮肤性病门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m26, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("听力筛查")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m28, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("遗传实验室")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m29, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("生殖中心")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m29, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("生殖门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m29, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("生殖实验室")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m29, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("病理科")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m30, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("免疫室")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m30, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("乳腺病防治中心")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m31, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("乳腺病房")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m31, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("乳腺门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m31, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("两癌筛查")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m33, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("住院处")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m34, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("计划生育指导中心")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m35, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("计划生育病房")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m35, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("计划生育门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m35, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("计划生育手术室")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m35, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("性健康门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m35, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("门诊急救室")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m36, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("内科门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m37, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("门诊药房")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m38, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("麻醉科门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m40, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else if (keshis.equals("麻醉疼痛科门诊")) {
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.m40, new BitmapFactory.Options());
           				if(timer!=null){
           					timer.cancel();//无论是否执行都得退出
           				}
           				showPostion();
					} else {
						// 未知科室：显示透明地图并清除定位标记
						bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.toumingmap, new BitmapFactory.Options());
						if(timer!=null){
							timer.cancel();
							imageMap.clearShapes();
						}
   				    }
                    // decodeResource returns null if the resource cannot be decoded, in which case
                    // the current map stays.
                    if(bitmap!=null)
                    imageMap.setMapBitmap(bitmap);
            	}
                
            }
             @Override
            public void onNothingSelected(AdapterView<?> arg0) 
            {
            }
           
        });
    }
    /**
     * Parses a yyyy-MM-dd string into local-midnight millis. On a ParseException the Calendar
     * keeps the current time, so an unparseable due date counts as today, which puts the week well
     * above 20.
     */
    public long getmiao(String time) {
		Calendar c = Calendar.getInstance();
        try {
			c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
		} catch (ParseException e) {
			e.printStackTrace();
		}
        return c.getTimeInMillis();
	}

	/**
	 * Relies on the Date(String) constructor to parse the input, which throws
	 * IllegalArgumentException for text it cannot read, and reformats the result as yyyy-MM-dd.
	 */
	public String getriqi(String time){
		Date date=new Date(time);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * Returns today as yyyy-MM-dd; passing it through getmiao yields today's local midnight for
	 * the week calculation.
	 */
	private String gettime() {
		long time = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date d1 = new Date(time);
		String t1 = format.format(d1);
		return t1;
	}
	/**
	 * Written by the GPS callbacks and read by the timer task on the UI thread, each being the GPS
	 * value plus 200. Until the first callback they hold 0 or the values from an earlier
	 * selection.
	 */
	double x = 0, y = 0; 
	
	
    /**
     * Registers GPS callbacks with a new GetGPS instance, then starts a Timer that runs
     * immediately and every 10,000 ms. Each tick posts to the UI thread, writes "x,y,15" with five
     * decimals into the same blue CircleShape, and adds it to the map. For example, a latitude of
     * 30.5 gives x = 230.5, formatted as 230.50000. The method always returns true.
     */
    public boolean showPostion() {
    	GetGPS getGPS= new GetGPS(getActivity());
    	final CircleShape black = new CircleShape("NO", Color.BLUE);
    	getGPS.getmapjingduweidu(new GetGPS.getmapjw() {
			@Override
			public void getweidu(double weidu) {
				x=200+weidu;
			}
			@Override
			public void getjingdu(double jingdu) {
				y=200+jingdu;
			}
		});
    	//定时刷新方法1
   		timer = new Timer();
   		timer.schedule(new TimerTask() {
   			public void run() {
   				getActivity().runOnUiThread(new Runnable() {// 刷新ui的方法
   													// 不然会报错
   					public void run() {
   						
   						black.setValues(String.format("%.5f,%.5f,15",
   								x,y));
   						imageMap.addShapeAndRefToBubble(black);
   					}
   				});
   			}
   		}, 0, 10000);// 每10秒遍历一次
		return true;
    	
    }
        
	private void setkeshimap(String keshi) {
		
	}

	/**
	 * Filled only by getdatelist, indexed by the fixed department table.
	 */
	private String[] keshi;
	/**
	 * Stops marker refreshes and drops the receiver. getdate unregisters an earlier receiver
	 * before registering a new one, so at most one is registered here.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(timer!=null){
			timer.cancel();			
		}
		if (myReceiver != null) {
			getActivity().unregisterReceiver(myReceiver);
		}
	}
}
