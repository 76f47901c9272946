/*
 * Collects an outpatient service feedback form and posts it to a server as a single string
 * parameter. The five radio groups record a "有" or "无" answer into gvstring through
 * onCheckedChanged, and the list adapter supplies an int array of ratings for the nineteen listed
 * items. Pressing submit shows a loading dialog and calls getdate, which reads every text field
 * and the login data and builds the "info" value with single-quoted keys and escaped values. It
 * then sends that value by POST. The callback closes the dialog and either finishes the activity
 * on retcode 2000 or shows the server's message and keeps the form open.
 */
package com.daldero.haoyunhost.Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.daldero.haoyunhost.adapter.OptionsAdapter;
import com.daldero.haoyunhost.bean.OptionsTitleBean;
import com.daldero.haoyunhost.widget.LoadDialog;
import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.BaseActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门诊服务反馈
 */
public class InformationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * 礼品馈赠是否存在
     */
    private RadioGroup givingGroupselect;
    /**
     * 娱乐馈赠是否存在
     */
    private RadioGroup gvyouxi;
    /**
     * 索要是否存在
     */
    private RadioGroup gvSuoYao;
    /**
     * 接待是否存在
     */
    private RadioGroup gvJieDai;
    /**
     * 发放是否存在
     */
    private RadioGroup gvFaFang;

    private ImageView layout_back;
    private TextView layout_title, datetime, department;
    /**
     * 提交按钮
     */
    private Button savetext;

    /**
     * Free-text inputs. The first five give details for the radio answers and are sent as
     * "answer-detail". The next four go to keys Y, Z, AA and BB, and ed_opinion goes to advice.
     */
    private EditText etYouxi, etGroupselect, etSuoYao, etJieDai, etFaFagn, etYesDoctor, etYesnurse, etNoDoctor, etNonurse, ed_opinion;

    private ListView Informationlist;
    private OptionsAdapter adapter;
    /**
     * Array obtained from the adapter in init. getdate reads indexes 0 to 18 for keys A to S, and
     * only at submit time, so the values sent are whatever the array holds at that moment.
     */
    private int[] getcheckedtext;

    private LoadDialog loadDialog;
    private List<OptionsTitleBean> optionstext;
    /**
     * Slot order is 0 giving (T), 1 playing (U), 2 demanding (V), 3 receiving (W) and 4
     * advertisement (X). Every slot starts at "无", so a group the user never touches is sent as
     * "无".
     */
    private String[] gvstring = {"无", "无", "无", "无", "无"};
    private String departmentName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // initTitleUI runs first, but its submit listener uses loadDialog, which init creates.
        // This works because clicks can only arrive after onCreate returns.
        initTitleUI();
        init();
    }

    private void init() {
        loadDialog = new LoadDialog(this);
        loadDialog.settitle("提交中...");
        givingGroupselect = (RadioGroup) findViewById(R.id.givingGroupselect);
        gvyouxi = (RadioGroup) findViewById(R.id.playingGeamselect);
        gvSuoYao = (RadioGroup) findViewById(R.id.demandingGroupselect);
        gvJieDai = (RadioGroup) findViewById(R.id.receivingselect);
        gvFaFang = (RadioGroup) findViewById(R.id.advertisementselect);

        etYouxi = (EditText) findViewById(R.id.et_playinggeam);
        etGroupselect = (EditText) findViewById(R.id.et_givingGroup);
        etSuoYao = (EditText) findViewById(R.id.et_demandingGroup);
        etJieDai = (EditText) findViewById(R.id.et_receiving);
        etFaFagn = (EditText) findViewById(R.id.et_advertisement);


        // One listener serves all five groups. onCheckedChanged tells them apart only by the id of
        // the checked button, not by the group.
        givingGroupselect.setOnCheckedChangeListener(this);
        gvyouxi.setOnCheckedChangeListener(this);
        gvSuoYao.setOnCheckedChangeListener(this);
        gvJieDai.setOnCheckedChangeListener(this);
        gvFaFang.setOnCheckedChangeListener(this);

        Informationlist = (ListView) findViewById(R.id.Informationlist);
        etYesDoctor = (EditText) findViewById(R.id.SatisfiedDoctor);
        etYesnurse = (EditText) findViewById(R.id.Satisfiednurse);
        etNoDoctor = (EditText) findViewById(R.id.noSatisfiedDoctor);
        etNonurse = (EditText) findViewById(R.id.noSatisfiednurse);
        ed_opinion = (EditText) findViewById(R.id.ed_opinion);
        datetime = (TextView) findViewById(R.id.datetime);
        // The same login time is shown here and sent again as "date" on submit.
        datetime.setText(loginBean.getprompttimes());

        department = (TextView) findViewById(R.id.department);
        // The extra may be absent, leaving departmentName null. escapeValue then sends it as the
        // text "null" through String.valueOf.
        departmentName = getIntent().getStringExtra("informationtext");
        department.setText(departmentName);
        // The nineteen rows line up by position with getcheckedtext indexes 0 to 18 and keys A to
        // S in getdate. Adding or removing a row means changing that key list too.
        optionstext = new ArrayList<OptionsTitleBean>();
        optionstext.add(new OptionsTitleBean("1.建卡充值窗口工作人员"));
        optionstext.add(new OptionsTitleBean("2.收费人员"));
        optionstext.add(new OptionsTitleBean("3.门诊导医"));
        optionstext.add(new OptionsTitleBean("4.分诊护士"));
        optionstext.add(new OptionsTitleBean("5.就诊医生"));
        optionstext.add(new OptionsTitleBean("6.胎心监护工作人员"));
        optionstext.add(new OptionsTitleBean("7.B超分诊工作人员"));
        optionstext.add(new OptionsTitleBean("8.B超医生"));
        optionstext.add(new OptionsTitleBean("9.放射科医生"));
        optionstext.add(new OptionsTitleBean("10.药房工作人员"));
        optionstext.add(new OptionsTitleBean("11.抽血室工作人员"));
        optionstext.add(new OptionsTitleBean("12.电梯工作人员"));
        optionstext.add(new OptionsTitleBean("13.医疗辅助人员（着粉色工作服）"));
        optionstext.add(new OptionsTitleBean("14.排队等候时间"));
        optionstext.add(new OptionsTitleBean("15.标示清晰完整"));
        optionstext.add(new OptionsTitleBean("16.地面整洁干净"));
        optionstext.add(new OptionsTitleBean("17.洗手水池干净无杂物"));
        optionstext.add(new OptionsTitleBean("18.垃圾桶及时清理"));
        optionstext.add(new OptionsTitleBean("19.卫生间干净无异味"));

        adapter = new OptionsAdapter(InformationActivity.this, optionstext);
        // This is read after the adapter is built from optionstext, so the array belongs to this
        // adapter instance.
        getcheckedtext = adapter.getcheckedtext();
        Informationlist.setAdapter(adapter);

    }

    private void initTitleUI() {
        layout_title = (TextView) findViewById(R.id.layout_title);
        layout_back = (ImageView) findViewById(R.id.layout_back);

        savetext = (Button) findViewById(R.id.savetext);
        savetext.setVisibility(View.VISIBLE);
        savetext.setText("提交");

        layout_title.setText("诊断反馈");

        layout_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        savetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the request starts and is dismissed in both
                // callbacks.
                loadDialog.show();
                getdate();
            }
        });
    }

    private void getdate() {
        final String etyouxi = etYouxi.getText().toString().trim();
        final String etselect = etGroupselect.getText().toString().trim();
        final String suoyao = etSuoYao.getText().toString().trim();
        final String jiedai = etJieDai.getText().toString().trim();
        final String fafang = etFaFagn.getText().toString().trim();

        final String yesdoc = etYesDoctor.getText().toString().trim();
        final String yesnur = etYesnurse.getText().toString().trim();
        final String nodoc = etNoDoctor.getText().toString().trim();
        final String nonur = etNonurse.getText().toString().trim();
        final String opinion = ed_opinion.getText().toString().trim();
        final String logid = loginBean.getLogoid();
        final String name = loginBean.getZmname();
        final String time = loginBean.getprompttimes();

        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // Ratings are inserted as bare numbers, and text values inside single quotes after
        // escapeValue. For example, with gvstring[0] = "有" and etselect "ab", the result is
        // 'T':'有-ab'. An empty detail with an untouched group gives 'T':'无-'.
        params.addBodyParameter("info", "{'A':" + getcheckedtext[0] + ",'B':" + getcheckedtext[1] + ",'C':" + getcheckedtext[2] + ",'D':" + getcheckedtext[3] + "," +
                "'E':" + getcheckedtext[4] + ",'F':" + getcheckedtext[5] + ",'G':" + getcheckedtext[6] + ",'H':" + getcheckedtext[7] + "," +
                "'I':" + getcheckedtext[8] + ",'J':" + getcheckedtext[9] + ",'K':" + getcheckedtext[10] + ",'L':" + getcheckedtext[11] + "," +
                "'M':" + getcheckedtext[12] + ",'N':" + getcheckedtext[13] + ",'O':" + getcheckedtext[14] + ",'P':" + getcheckedtext[15] + "," +
                "'Q':" + getcheckedtext[16] + ",'R':" + getcheckedtext[17] + ",'S':" + getcheckedtext[18] + ",'T':'" + escapeValue(gvstring[0] + "-" + etselect) + "'," +
                "'U':'" + escapeValue(gvstring[1]+"-"+ etyouxi) + "','V':'" + escapeValue(gvstring[2]+"-"+ suoyao) + "'," +
                "'W':'" + escapeValue(gvstring[3]+"-"+ jiedai) + "','X':'" + escapeValue(gvstring[4]+"-"+ fafang) + "','Y':'" + escapeValue(yesdoc) + "','Z':'" + escapeValue(yesnur) + "','AA':'" + escapeValue(nodoc) + "'," +
                "'BB':'" + escapeValue(nonur) + "','logoid':'" + escapeValue(logid) + "','name':'" + escapeValue(name) + "','advice':'" + escapeValue(opinion) + "','department':'" + escapeValue(departmentName) + "','date':'" + escapeValue(time) + "'}");
        // The call returns at once. The result arrives later in onFailure or onSuccess.
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://service.example/api/index.php/Index/menzhen",
                params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // The dialog is dismissed here and the activity is not finished, so the
                        // filled form stays and can be submitted again.
                        loadDialog.dismiss();
                        Toast.makeText(InformationActivity.this, "网络错误：404，" + msg, Toast.LENGTH_SHORT).show();
                        Log.i("12345", "->" + msg);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("12345", "联网回调-" + responseInfo.result);
                        try {
                            // This throws JSONException if the body is not a JSON object, which
                            // leads to the "服务器异常！" toast.
                            JSONObject obj = new JSONObject(responseInfo.result);
                            // getString throws when "retcode" is missing, so that case also lands
                            // in the catch block.
                            String retcode = obj.getString("retcode");
                            if ("2000".equals(retcode)) {
                                Toast.makeText(InformationActivity.this, obj.getString("msg") + ",感谢您的参与与宝贵意见！", Toast.LENGTH_LONG).show();
                                // Only 2000 closes the screen. The toast is created before finish,
                                // so it still shows after the activity goes away.
                                finish();
                            } else if ("4001".equals(retcode)) {
                                // 4001 and 4000 both show only the server's "msg" and leave the
                                // form open for another try.
                                Toast.makeText(InformationActivity.this, obj.getString("msg"), Toast.LENGTH_LONG).show();
                            } else if ("4000".equals(retcode)) {
                                Toast.makeText(InformationActivity.this, obj.getString("msg"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(InformationActivity.this, "服务器异常！", Toast.LENGTH_SHORT).show();
                        }
                        // Runs after the try, so the dialog closes for any retcode and also when
                        // the body is not valid JSON. An unlisted retcode shows no message.
                        loadDialog.dismiss();
                    }
                });
    }


    /**
     * Makes a value fit inside the single-quoted strings of the info parameter. JSONObject.quote
     * escapes backslashes, double quotes and control characters and wraps the result in double
     * quotes. The substring removes those outer quotes, and any single quote then gets a
     * backslash. For example, it's becomes it\'s, a"b becomes a\"b, and a line break becomes \n. A
     * null input becomes the text null.
     */
    static String escapeValue(String value) {
        String quoted = JSONObject.quote(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1).replace("'", "\\'");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each yes/no button id writes one fixed gvstring slot. A checked id outside these ten
        // cases, such as -1 when a group is cleared, leaves gvstring unchanged.
        switch (checkedId) {
            case R.id.no_playing:
                gvstring[1] ="无";
                break;

            case R.id.yes_playing:
                gvstring[1] ="有";
                break;

            case R.id.no_giving:
                gvstring[0] = "无";
                break;

            case R.id.yes_giving:
                gvstring[0] = "有";
                break;

            case R.id.no_demanding:
                gvstring[2] = "无";
                break;

            case R.id.yes_demanding:
                gvstring[2] = "有";
                break;

            case R.id.no_receiving:
                gvstring[3] = "无";
                break;

            case R.id.yes_receiving:
                gvstring[3] = "有";
                break;

            case R.id.no_advertisement:
                gvstring[4] = "无";
                break;

            case R.id.yes_advertisement:
                gvstring[4] = "有";
                break;
        }
    }
}
