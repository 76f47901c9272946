/*
 * Holds server address constants and static helpers that turn JSON text from the server into bean
 * objects. Each parser builds a fresh bean or list, reads named fields with org.json, and on an
 * exception prints the stack trace and returns whatever it built so far, so callers get a partial
 * list, a partly filled bean or null instead of an exception. Several parsers run the text through
 * StringFilter first, which turns = into :, and the keyed responses map each key to an array of
 * which only the first element is read. Formatdate trims a time suffix from date strings.
 */
package com.daldero.haoyunbao;

import com.daldero.haoyunhost.bean.FormBean;
import com.daldero.haoyunhost.bean.LaboratoryBean;
import com.daldero.haoyunhost.bean.LineUpBean;
import com.daldero.haoyunhost.bean.LnoculationRecordsdate;
import com.daldero.haoyunhost.bean.LoginBean;
import com.daldero.haoyunhost.bean.MapLocationBean;
import com.daldero.haoyunhost.bean.MyPaperBean;
import com.daldero.haoyunhost.bean.UserRegisterBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpUrl {
	public final static String WEI_XIN = "http://service.example/hdfyapi/index/get_user_info";
	/**
	 * Unlike the final constants, httpUrl and httpUrlS are mutable statics, so any code can
	 * repoint them at run time.
	 */
	public static String httpUrl = "http://203.0.113.10:7000/breed/";
	public static String httpUrlS = "http://203.0.113.10:7000/breed/";
	public final static String OUTPATIENT = "http://service.example/hdfyapi/index.php/Index/menzhen";
	public final static String WARD_URL = "http://service.example/hdfyapi/index.php/Sick/sickroom";
	
	// 转换时间
	public static String Formatdate(String time) {
		// Keeps the text before the first T00:00:00, so abcT00:00:00 becomes abc; text without
		// that suffix comes back whole, and a null time throws NullPointerException.
		return time.split("T00:00:00")[0];
	}

	// 初始化客户的数据
	public static List<FormBean> getForm(String json) {
		List<FormBean> formlist = new ArrayList<FormBean>();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = array.getJSONObject(i);
				FormBean temp = new FormBean();
				temp.setHeadGirth(jsonObject.getInt("headGirth"));
				temp.setHeight(jsonObject.getInt("height"));
				temp.setId(jsonObject.getInt("id"));
				// month is halved by integer division, so 5 becomes 2 and 1 becomes 0.
				temp.setMonth(jsonObject.getInt("month")/2);
				temp.setSex(jsonObject.getString("sex"));
				temp.setUserId(jsonObject.getInt("userId"));
				temp.setWeight(jsonObject.getInt("weight"));
				formlist.add(temp);
			}
			return formlist;
		} catch (JSONException e) {
			// A missing key or non-numeric value stops the loop; items already added stay in the
			// returned list.
			e.printStackTrace();
		}
		return formlist;
	}

	// 记事本数据
	public static List<LnoculationRecordsdate> getnotepad(String json) {
		List<LnoculationRecordsdate> beans = new ArrayList<LnoculationRecordsdate>();
		try {
			JSONArray array = new JSONArray(json);
			for (int j = 0; j < array.length(); j++) {
				JSONObject jsonObject = array.getJSONObject(j);
				LnoculationRecordsdate temp = new LnoculationRecordsdate();
				temp.setId(jsonObject.getInt("id"));
				temp.setTextContent(jsonObject.getString("text"));
				temp.setTextTime(jsonObject.getString("time"));
				beans.add(temp);
			}
			return beans;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return beans;
	}

	// 获取jsonObject数据
	public static String getJsonObject(String key, String json) {
		String jsons = null;
		try {
			JSONObject object = new JSONObject(json);
			// optString gives an empty string for a missing key; null comes back only when json
			// itself fails to parse.
			jsons = object.optString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsons;
	}

	// 获取排队信息
	public static LineUpBean getLineUpBean(String json) {
		LineUpBean lineUpBean = null;
		try {
			// The bean is created before parsing, so malformed JSON yields an empty bean rather
			// than null, and a missing L field leaves every later setter unrun.
			lineUpBean = new LineUpBean();
			JSONObject jsonObject = new JSONObject(json);
			lineUpBean.setAppointmentTime(jsonObject.getString("L7"));
			lineUpBean.setAttendanceStatus(jsonObject.getString("L6"));
			lineUpBean.setClinicDate(jsonObject.getString("L8"));
			lineUpBean.setIdentifiesDepartment(jsonObject.getString("L4"));
			lineUpBean.setNameDoctor(jsonObject.getString("L5"));
			lineUpBean.setPatientsIDs(jsonObject.getString("L1"));
			lineUpBean.setPatientsName(jsonObject.getString("L2"));
			lineUpBean.setTriageSerialNumber(jsonObject.getString("L3"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return lineUpBean;
	}

	// 得到我的化验单
	public static List<LaboratoryBean> getLabBean(String json) {
		List<LaboratoryBean> labListBean = new ArrayList<LaboratoryBean>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			// Each top-level key maps to an array and only its first object becomes a bean, giving
			// one bean per key in the order keys() returns them.
			Iterator<String> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				JSONObject object = jsonObject.getJSONArray(iterator.next())

				.getJSONObject(0);
				LaboratoryBean bean = new LaboratoryBean();
				bean.setId(object.getString("G1"));
				bean.setName(object.getString("G2"));
				bean.setResult(object.getString("G3"));
				bean.setUnit(object.getString("G4"));
				bean.setMark(object.getString("G5"));
				bean.setDate(object.getString("G6"));
				// org.json returns a JSON null as the literal text null, so a null mark or unit is
				// shown as 无 instead.
				if ("null".equals(bean.getMark().trim())) {
					bean.setMark("无");
				}
				if ("null".equals(bean.getUnit().trim())) {
					bean.setUnit("无");
				}
				labListBean.add(bean);
			}
			return labListBean;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return labListBean;
	}

	// 得到我的检测单
	public static List<MyPaperBean> getmypaper(String json) {
		List<MyPaperBean> myPaperBeans = new ArrayList<MyPaperBean>();
		try {
			// The text passes through StringFilter first, so = separators become : before parsing.
			JSONObject jsonObject = new JSONObject(StringFilter(json));
			Iterator<String> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
				JSONObject object = jsonObject.getJSONArray(iterator.next())
						.getJSONObject(0);
				MyPaperBean myPaperBean = new MyPaperBean();
				// When L1 is empty or missing none of the three fields are set, and the check
				// below drops the bean if its inspection sheet is still null.
				if (!object.optString("L1").equals("")) {
					myPaperBean.setInspectionSheet(object.getString("L1"));
					myPaperBean.setTheSpecimen(object.getString("L6"));
					myPaperBean
							.setInspectionTime(Formatdate(object.getString("L7")));
				}
				if (myPaperBean.getInspectionSheet() != null) {
					myPaperBeans.add(myPaperBean);
				}
			}
			return myPaperBeans;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return myPaperBeans;
	}

	// 得到此要转换的Bean
	public static LoginBean getUserLogin(String json) {
		LoginBean temp = null;
		try {
			JSONObject jsonObject = new JSONObject(json);
			// Created only after the top-level JSON parses, so unparsable input gives null, while
			// a missing field later returns a partly filled bean.
			temp = new LoginBean();
			temp.setWeight(jsonObject.getString("weight"));
			temp.setLogoid(jsonObject.getString("logoid"));
			temp.setStatus(jsonObject.getString("status"));
			temp.setPassword(jsonObject.getString("password"));
			temp.setHeadPath(jsonObject.getString("headPath"));
			temp.setId(jsonObject.getString("id"));
			temp.setHeight(jsonObject.getString("height"));
			temp.setEmail(jsonObject.getString("email"));
			temp.setNickName(jsonObject.getString("nickName"));
			temp.setName(jsonObject.getString("name"));
			temp.setAge(jsonObject.getString("age"));
			temp.setTelephone(jsonObject.getString("telephone"));
			
			// yuchanqi, birthday and createDate are nested objects; getString yields their JSON
			// text, which is parsed again so each date part can be copied as a string.
			String yuchanqi = jsonObject.getString("yuchanqi");
			JSONObject yuchanqiobj = new JSONObject(yuchanqi);
			temp.setYuchanqi_date(yuchanqiobj.getString("date"));
			temp.setYuchanqi_day(yuchanqiobj.getString("day"));
			temp.setYuchanqi_hours(yuchanqiobj.getString("hours"));
			temp.setYuchanqi_minutes(yuchanqiobj.getString("minutes"));
			temp.setYuchanqi_month(yuchanqiobj.getString("month"));
			temp.setYuchanqi_nanos(yuchanqiobj.getString("nanos"));
			temp.setYuchanqi_seconds(yuchanqiobj.getString("seconds"));
			temp.setYuchanqi_time(yuchanqiobj.getString("time"));
			temp.setYuchanqi_timezoneOffset(yuchanqiobj.getString("timezoneOffset"));
			temp.setYuchanqi_year(yuchanqiobj.getString("year"));
			
			
			String birthday = jsonObject.getString("birthday");
			JSONObject birthdayobj = new JSONObject(birthday);
			temp.setBirthday_date(birthdayobj.getString("date"));
			temp.setBirthday_day(birthdayobj.getString("day"));
			temp.setBirthday_hours(birthdayobj.getString("hours"));
			temp.setBirthday_minutes(birthdayobj.getString("minutes"));
			temp.setBirthday_month(birthdayobj.getString("month"));
			temp.setBirthday_nanos(birthdayobj.getString("nanos"));
			temp.setBirthday_seconds(birthdayobj.getString("seconds"));
			temp.setBirthday_time(birthdayobj.getString("time"));
			temp.setBirthday_timezoneOffset(birthdayobj.getString("timezoneOffset"));
			temp.setBirthday_year(birthdayobj.getString("year"));
			String createDate = jsonObject.getString("createDate");
			JSONObject createDateobj = new JSONObject(createDate);
			temp.setCreateDate_date(createDateobj.getString("date"));
			temp.setCreateDate_day(createDateobj.getString("day"));
			temp.setCreateDate_hours(createDateobj.getString("hours"));
			temp.setCreateDate_minutes(createDateobj.getString("minutes"));
			temp.setCreateDate_month(createDateobj.getString("month"));
			temp.setCreateDate_nanos(createDateobj.getString("nanos"));
			temp.setCreateDate_seconds(createDateobj.getString("seconds"));
			temp.setCreateDate_time(createDateobj.getString("time"));
			temp.setCreateDate_timezoneOffset(createDateobj.getString("timezoneOffset"));
			temp.setCreateDate_year(createDateobj.getString("year"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return temp;
	}

	// 得到用户的注册信息
	public static UserRegisterBean getuserregister(String result) {
		UserRegisterBean temp = null;
		try {
			JSONObject jsonObject = new JSONObject(
					HttpUrl.StringFilter(result));
			temp = new UserRegisterBean();
			temp.setNumber(jsonObject.getString("p1")); // 母亲的就诊卡号
			temp.setName(jsonObject.getString("p2")); // 母亲的名字
			temp.setSex(jsonObject.getString("p3")); // 母亲的性别
			temp.setMBirthday(jsonObject.getString("p4")); // 母亲的出生年月
			temp.setInsure(jsonObject.getString("p5")); // 母亲的保险号
			temp.setBBirthday(jsonObject.getString("p6"));// 母亲怀胎的日期
			temp.setBWeight(jsonObject.getString("p7")); // 母亲的定期检查的体重
			temp.setBnumber(jsonObject.getString("p9")); // 母亲定期检查最近的一次
			// p9 is read before p8 and they go to setBnumber and setSssss respectively, so the
			// setters do not follow key number order.
			temp.setSssss(jsonObject.getString("p8"));// 母亲怀第几胎
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return temp;
	}

	
	
	// 获取科室和地址的数据
	public static List<MapLocationBean> getmaploction(String json) {
		List<MapLocationBean> list = new ArrayList<MapLocationBean>();
		try {
			JSONObject jsonObject = new JSONObject((StringFilter(json)));
			Iterator<String> iterator = jsonObject.keys();
			while (iterator.hasNext()) {
					MapLocationBean temp = new MapLocationBean();
					// As in getLabBean, only the first object in each key's array is read, giving
					// one MapLocationBean per key.
					JSONObject jsonObject2 = jsonObject.getJSONArray(
							iterator.next()).getJSONObject(0);
					temp.setProject(jsonObject2.getString("L5"));
					temp.setArea(jsonObject2.getString("L10"));
					temp.setDepartmentName(jsonObject2.getString("L9"));
					list.add(temp);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	// 将等号替换为冒号，空字符串时返回"暂无"
	public static String StringFilter(String str) throws PatternSyntaxException {
		String s = "";
		if(str != null){
			String regEx = "";
			String s1 = str.replaceAll("=", ":");
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(s1);
			s = m.replaceAll("");
		}else{
			s = "暂无";
		}
		return s;
	}


}
