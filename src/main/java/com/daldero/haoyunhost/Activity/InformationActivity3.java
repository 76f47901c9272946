/*
 * Collects a feedback form and posts it as one "info" string to a remote endpoint. The form has 20
 * rated items shown in a list through OptionsAdapter3, five yes/no radio groups that each have a
 * note field, satisfied and unsatisfied staff fields, and a free-text opinion. onCreate wires the
 * title bar first and then the form. The radio listener keeps gvstring current as choices change,
 * and the submit button shows the loading dialog and calls getdate, which reads every field at
 * that moment and sends the request without waiting for it. The callback checks the server's
 * retcode, shows a toast and closes the screen only on success, and it dismisses the dialog on
 * every outcome.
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

import com.daldero.haoyunhost.adapter.OptionsAdapter3;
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

public class InformationActivity3 extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Each group bound in init reports to this activity's onCheckedChanged, which records the
     * choice in gvstring.
     */
    private RadioGroup givingGroupselect, playingGameselect, gvyouxi, gvSuoYao, gvJieDai, gvFaFang;
    private EditText etYouxi, etGroupselect, etSuoYao, etJieDai, etFaFagn, etYesDoctor,
            etYesnurse, etNoDoctor, etNonurse, ed_opinion;
    private String departmentName = "";
    private List<OptionsTitleBean> optionstext;
    private OptionsAdapter3 adapter;
    /**
     * Holds one slot per yes/no group, in the same order as payload keys U to Y. Every slot starts
     * at the "无" value, so a group the user never touches is submitted with that default.
     */
    private String[] gvstring = {"无", "无", "无", "无", "无"};
    private ListView Informationlist;
    private TextView datetime, department;
    private TextView layout_title;
    private Button savetext;
    private ImageView layout_back;
    private LoadDialog loadDialog;
    /**
     * Taken from the adapter once in init and indexed 0 to 19 in getdate. It must hold at least 20
     * entries, one per item in optionstext, or building the payload throws.
     */
    private int[] getcheckedtext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information3);
        // initTitleUI runs first, so the submit listener refers to loadDialog before init creates
        // it. This works only because no click can arrive until onCreate has returned.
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
        givingGroupselect.setOnCheckedChangeListener(this);
        gvyouxi.setOnCheckedChangeListener(this);
        gvSuoYao.setOnCheckedChangeListener(this);
        gvJieDai.setOnCheckedChangeListener(this);
        gvFaFang.setOnCheckedChangeListener(this);


        etYouxi = (EditText) findViewById(R.id.et_playinggeam);
        etGroupselect = (EditText) findViewById(R.id.et_givingGroup);
        etSuoYao = (EditText) findViewById(R.id.et_demandingGroup);
        etJieDai = (EditText) findViewById(R.id.et_receiving);
        etFaFagn = (EditText) findViewById(R.id.et_advertisement);
        Informationlist = (ListView) findViewById(R.id.Informationlist);
        etYesDoctor = (EditText) findViewById(R.id.SatisfiedDoctor);
        etYesnurse = (EditText) findViewById(R.id.Satisfiednurse);
        etNoDoctor = (EditText) findViewById(R.id.noSatisfiedDoctor);
        etNonurse = (EditText) findViewById(R.id.noSatisfiednurse);
        ed_opinion = (EditText) findViewById(R.id.ed_opinion);

        //设置提示时间
        datetime = (TextView) findViewById(R.id.datetime);
        // The same prompt time is sent again as the date field when the form is submitted.
        datetime.setText(loginBean.getprompttimes());

        department = (TextView) findViewById(R.id.department);
        // The department comes from the launching intent, replacing the empty initial value, and
        // is also sent as the department field.
        departmentName = getIntent().getStringExtra("informationtext");
        department.setText(departmentName);

        // The order of this list fixes which payload key each answer lands in. Item 1 maps to
        // index 0 and key A, and item 20 maps to index 19 and key T, so adding, removing or
        // reordering entries shifts every key.
        optionstext = new ArrayList<>();
        optionstext.add(new OptionsTitleBean("1.本科医生"));
        optionstext.add(new OptionsTitleBean("2.本科护士"));
        optionstext.add(new OptionsTitleBean("3.入院须知宣教"));
        optionstext.add(new OptionsTitleBean("4.出院指导宣教"));
        optionstext.add(new OptionsTitleBean("5.用药指导及母乳喂养指导"));
        optionstext.add(new OptionsTitleBean("6.住院处工作人员"));
        optionstext.add(new OptionsTitleBean("7.助产(接生)人员"));
        optionstext.add(new OptionsTitleBean("8.产房导乐人员"));
        optionstext.add(new OptionsTitleBean("9.手术室麻醉医生及护士"));
        optionstext.add(new OptionsTitleBean("10.新生儿病房医生及护士"));
        optionstext.add(new OptionsTitleBean("11.心电图医生"));
        optionstext.add(new OptionsTitleBean("12.B超医生"));
        optionstext.add(new OptionsTitleBean("13.送餐人员"));
        optionstext.add(new OptionsTitleBean("14.医疗辅助人员（着粉色工作服）"));
        optionstext.add(new OptionsTitleBean("15.饮食种类"));
        optionstext.add(new OptionsTitleBean("16.饮食质量"));
        optionstext.add(new OptionsTitleBean("17.洗手水池干净无杂物"));
        optionstext.add(new OptionsTitleBean("18.地面整洁干净"));
        optionstext.add(new OptionsTitleBean("19.垃圾桶及时清理"));
        optionstext.add(new OptionsTitleBean("20.卫生间干净无异味"));

        adapter = new OptionsAdapter3(this, optionstext);
        // The array reference is kept for submission, and getdate reads its elements when the
        // button is clicked, not here.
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
                // The dialog is shown before the request, and every callback path dismisses it.
                loadDialog.show();
                getdate();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each checked id maps to a fixed slot in gvstring: no_ ids store the "无" value and yes_
        // ids store the "有" value. For example, checking yes_playing sets slot 1, which later
        // becomes the V entry as that value, a hyphen and the etYouxi text. The group argument is
        // ignored, so ids must be unique across groups, and an unlisted id leaves every slot
        // unchanged.
        switch (checkedId) {
            case R.id.no_giving:
                gvstring[0] = "无";
                break;
            case R.id.yes_giving:
                gvstring[0] = "有";
                break;
            case R.id.no_playing:
                gvstring[1] = "无";
                break;
            case R.id.yes_playing:
                gvstring[1] = "有";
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

    /**
     * Reads every input, trimmed, and builds the info string by concatenation before posting it.
     * It returns at once, and the outcome arrives in the callback below.
     */
    public void getdate() {
        String etyouxi = etYouxi.getText().toString().trim();
        String etselect = etGroupselect.getText().toString().trim();
        String suoyao = etSuoYao.getText().toString().trim();
        String jiedai = etJieDai.getText().toString().trim();
        String fafang = etFaFagn.getText().toString().trim();
        String yesdoc = etYesDoctor.getText().toString().trim();
        String yesnur = etYesnurse.getText().toString().trim();
        String nodoc = etNoDoctor.getText().toString().trim();
        String nonur = etNonurse.getText().toString().trim();
        String opinion = ed_opinion.getText().toString().trim();
        // The user's identity and prompt time come from loginBean and are sent as logoid, name and
        // date.
        String logid = loginBean.getLogoid();
        String name = loginBean.getZmname();
        String time = loginBean.getprompttimes();

        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // A-T: 20个选项的评价；U-Y: 五项有无选择及说明；Z-CC: 满意/不满意的医生、护士
        params.addBodyParameter("info", "{'A':" + getcheckedtext[0] + ",'B':" + getcheckedtext[1] + ","
                + "'C':" + getcheckedtext[2] + ",'D':" + getcheckedtext[3] + "," + "'E':" + getcheckedtext[4] + ",'F':" + getcheckedtext[5] + ",'G':" + getcheckedtext[6] + ","
                + "'H':" + getcheckedtext[7] + "," + "'I':" + getcheckedtext[8] + ",'J':" + getcheckedtext[9] + ",'K':" + getcheckedtext[10] + ","
                + "'L':" + getcheckedtext[11] + "," + "'M':" + getcheckedtext[12] + ",'N':" + getcheckedtext[13] + ",'O':" + getcheckedtext[14] + ","
                + "'P':" + getcheckedtext[15] + "," + "'Q':" + getcheckedtext[16] + ",'R':" + getcheckedtext[17] + ",'S':" + getcheckedtext[18] + ","
                + "'T':" + getcheckedtext[19] + ",'U':'" + InformationActivity.escapeValue(gvstring[0] + "-" + etselect) + "'," + "'V':'" + InformationActivity.escapeValue(gvstring[1] + "-" + etyouxi) + "','W':'"
                + InformationActivity.escapeValue(gvstring[2] + "-" + suoyao) + "'," + "'X':'" + InformationActivity.escapeValue(gvstring[3] + "-" + jiedai) + "','Y':'" + InformationActivity.escapeValue(gvstring[4] + "-" + fafang) + "','Z':'" + InformationActivity.escapeValue(yesdoc) + "','AA':'"
                + InformationActivity.escapeValue(yesnur) + "','BB':'" + InformationActivity.escapeValue(nodoc) + "'," + "'CC':'" + InformationActivity.escapeValue(nonur) + "','logoid':'" + InformationActivity.escapeValue(logid) + "','name':'" + InformationActivity.escapeValue(name) + "','advice':'" + InformationActivity.escapeValue(opinion) + "','department':'"
                + InformationActivity.escapeValue(departmentName) + "','date':'" + InformationActivity.escapeValue(time) + "'}");
        // Sends the POST asynchronously, and exactly one of the two callbacks below handles the
        // result.
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://feedback.example/hdfyapi/index.php/Sick/sickroom", params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                // Every failure shows the same fixed prefix followed by the library's message.
                // Dismissing the dialog lets the user press submit again.
                Toast.makeText(InformationActivity3.this, "网络错误：404，" + msg, Toast.LENGTH_SHORT).show();
                Log.i("12345", "网络错误->" + msg);
                loadDialog.dismiss();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("12345", responseInfo.result + "");
                try {
                    // Expects a JSON object with a string retcode. A non-JSON body or a missing
                    // key throws JSONException, which leads to the server-error toast.
                    JSONObject obj = new JSONObject(responseInfo.result);
                    String retcode = obj.getString("retcode");
                    // Only 2000 closes the screen. For 4001 and 4000 the server's msg is shown and
                    // the form stays open for another try, and any other code shows nothing.
                    if ("2000".equals(retcode)) {
                        Toast.makeText(InformationActivity3.this, obj.getString("msg") + ",感谢您的参与与宝贵意见！", Toast.LENGTH_LONG).show();
                        finish();
                    } else if ("4001".equals(retcode)) {
                        Toast.makeText(InformationActivity3.this, obj.getString("msg"), Toast.LENGTH_LONG).show();
                    } else if ("4000".equals(retcode)) {
                        Toast.makeText(InformationActivity3.this, obj.getString("msg"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(InformationActivity3.this, "服务器异常！", Toast.LENGTH_SHORT).show();
                }
                // Runs after every parsed or failed response body, including after finish() on
                // success.
                loadDialog.dismiss();
            }
        });

    }

}
