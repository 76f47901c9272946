/*
 * Screen for changing the logged-in user's logoid to a number typed twice. A tap checks the two
 * fields, then posts the number to getlogoid; code 10000 is reported as already used. On code
 * 10001 three more requests are chained: getOldNumber fetches the record for the current logoid,
 * getModify fetches the record for the typed number and compares their bnumber values, and only a
 * match leads to updateLogoidUser. The LoginBean application object supplies id and logoid and
 * takes the new logoid after a successful update, while oldBnumber carries the first lookup's
 * result into the second.
 */
package com.dalsavan.daldero;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunhost.bean.LoginBean;
import com.daldero.haoyunhost.bean.UserRegisterBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nordelor.utils.ToastUtils;

/**
 * 修改
 */
public class Xgblh2Activity extends Activity {

    /**
     * ed_one supplies the number sent in every request; ed_two is only used for the match check.
     */
    private EditText ed_one, ed_two;

    private Button btn_yes;

    /**
     * Trimmed, upper-cased copies used only for the empty and equality checks; the requests send
     * ed_one's trimmed text without upper-casing, so typing ab12 and AB12 passes and ab12 is sent.
     */
    private String oneStr, twoStr;

    /**
     * Obtained by casting the Application object, so the app's Application class must be LoginBean
     * or onCreate throws ClassCastException; being process-wide, the logoid set on it after an
     * update outlives this screen.
     */
    private LoginBean loginBean;

    /**
     * Overwritten by each validations reply; getModify reads newBnumber from the object it just
     * stored.
     */
    private UserRegisterBean registerBean;

    /**
     * Written by getOldNumber's reply and read in getModify; the order holds because getModify is
     * only started from that reply.
     */
    private String oldBnumber = null;
    private String newBnumber = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xgblh2);

        ed_one = (EditText) findViewById(R.id.xgblh2_edone);
        ed_two = (EditText) findViewById(R.id.xgblh2_edtwo);
        btn_yes = (Button) findViewById(R.id.btn_yes);
        btn_yes.setOnClickListener(listener);
        loginBean = (LoginBean) getApplication();
    }

    /**
     * 转义单引号JSON字符串中的反斜杠和单引号
     */
    private static String escapeJson(String value) {
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a'b becomes a\'b, while the reverse order would give a\\'b. This
        // keeps a typed quote from ending the single-quoted values built below.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * No request is sent unless the first field is non-empty and both fields match after trimming
     * and upper-casing.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            oneStr = ed_one.getText().toString().trim().toUpperCase();
            twoStr = ed_two.getText().toString().trim().toUpperCase();
            if (oneStr == null || "".equals(oneStr)) {
                ToastUtils.showShort(Xgblh2Activity.this, "您输入的病历号不能为空！");
            } else {
                // A non-empty first field with an empty second field also lands here as a
                // mismatch.
                if (!oneStr.equals(twoStr)) {
                    ToastUtils.showShort(Xgblh2Activity.this, "您两次输入的病历号不一致！");
                } else {
                    HttpUtils httpUtils = new HttpUtils();
                    RequestParams params = new RequestParams();
                    // Uses the field text rather than oneStr, so the number keeps its typed case.
                    params.addBodyParameter("info", "{'logoid':'"
                            + escapeJson(ed_one.getText().toString().trim()) + "'}");
                    httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl
                            + "getlogoid", params,
                            new RequestCallBack<String>() {

                                @Override
                                public void onFailure(HttpException error,
                                                      String msg) {
                                    // A network failure only shows a toast; both fields keep their
                                    // text for a retry.
                                    ToastUtils.showShort(
                                            Xgblh2Activity.this,
                                            "网络错误！");
                                }

                                @Override
                                public void onSuccess(
                                        ResponseInfo<String> responseInfo) {
                                    // A missing or empty errCode is reported as bad server data;
                                    // otherwise the code picks the toast or the next step.
                                    if (TextUtils.isEmpty(HttpUrl
                                            .getJsonObject("errCode",
                                                    responseInfo.result))) {
                                        ToastUtils.showShort(
                                                Xgblh2Activity.this,
                                                "服务器数据异常");
                                    } else {
                                        if (HttpUrl.getJsonObject(
                                                "errCode", responseInfo.result)
                                                .length() != 0) {
                                            // Integer.parseInt needs a numeric errCode; codes
                                            // other than the four below fall through the switch
                                            // with no message.
                                            switch (Integer
                                                    .parseInt(HttpUrl
                                                            .getJsonObject(
                                                                    "errCode",
                                                                    responseInfo.result))) {
                                                case 40004:
                                                    ToastUtils
                                                            .showShort(
                                                                    Xgblh2Activity.this,
                                                                    "服务器异常！");
                                                    break;
                                                case 10000:// 已被使用
                                                    ToastUtils
                                                            .showShort(
                                                                    Xgblh2Activity.this,
                                                                    "病例号码已经被使用");
                                                    break;
                                                case 10001:
                                                    // The old number's lookup starts the new one's once
                                                    // it has its reply. finish() closes the screen before
                                                    // either reply arrives, but the callbacks still run
                                                    // afterwards.
                                                    getOldNumber();
                                                    finish();
                                                    break;
                                                case 10002:
                                                    ToastUtils
                                                            .showShort(
                                                                    Xgblh2Activity.this,
                                                                    "修改失败！");
                                                    break;
                                            }
                                        }
                                    }
                                }
                            });
                }
            }
        }
    };

    /**
     * Looks up the record for the current logoid, keeps its bnumber in oldBnumber for getModify to
     * compare against, then calls getModify.
     */
    private void getOldNumber() {
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        // Uses the logoid currently stored on LoginBean, not the typed one, so this fetches the
        // record from before the change.
        params.addBodyParameter("info", "{'patientId':'" + loginBean.getLogoid()
                + "'}");
        httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "validations", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A failure here ends the chain, so getModify and the update never run.
                        ToastUtils.showShort(Xgblh2Activity.this, "网络错误！");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // getuserregister turns the reply into a UserRegisterBean, whose bnumber
                        // becomes the reference value.
                        registerBean = HttpUrl.getuserregister(responseInfo.result);
                        System.out.println(registerBean.toString());
                        oldBnumber = registerBean.getBnumber();
                        // An empty bnumber only triggers a toast; oldBnumber stays null or empty.
                        if (oldBnumber == null || oldBnumber.equals("")) {
                            ToastUtils.showShort(Xgblh2Activity.this,
                                    "服务器数据异常");
                        }
                        // Runs even after the toast above, and getModify's own empty check then
                        // decides what the user sees.
                        getModify();
                    }
                });
    }

    private void getModify() {
        RequestParams params = new RequestParams();
        HttpUtils httpUtils = new HttpUtils();
        // Queries the same validations endpoint as getOldNumber, but with the typed number as
        // patientId.
        params.addBodyParameter("info", "{'patientId':'"
                + escapeJson(ed_one.getText().toString().trim()) + "'}");
        httpUtils.send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl + "validations", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        ToastUtils.showShort(Xgblh2Activity.this, "网络错误！");
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        registerBean = HttpUrl.getuserregister(responseInfo.result);
                        newBnumber = registerBean.getBnumber();
                        // Both lookups returned an empty bnumber, so neither number led to a
                        // usable record.
                        if (TextUtils.isEmpty(oldBnumber)
                                && TextUtils.isEmpty(newBnumber)) {
                            ToastUtils.showShort(Xgblh2Activity.this,
                                    "请输入正确的信息！");
                        } else {
                            // Only an exact match goes on: old B100 with new B100 proceeds, while
                            // old empty with new B7, or B100 with B200, shows 查无此人.
                            if (newBnumber == null || !newBnumber.equals(oldBnumber)) {
                                ToastUtils.showShort(Xgblh2Activity.this,
                                        "查无此人！");
                            } else {
                                HttpUtils httpUtils = new HttpUtils();
                                RequestParams params = new RequestParams();
                                // Sends the user's id, the current logoid and, as logoids, the
                                // typed new number.
                                params.addBodyParameter(
                                        "info",
                                        "{'id':'"
                                                + loginBean.getId()
                                                + "','logoid':'"
                                                + loginBean.getLogoid()
                                                + "','logoids':'"
                                                + escapeJson(ed_one.getText().toString()
                                                .trim()) + "'}");
                                httpUtils
                                        .send(HttpRequest.HttpMethod.POST, HttpUrl.httpUrl
                                                        + "updateLogoidUser", params,
                                                new RequestCallBack<String>() {

                                                    @Override
                                                    public void onFailure(
                                                            HttpException error,
                                                            String msg) {
                                                        ToastUtils.showShort(
                                                                Xgblh2Activity.this,
                                                                "网络错误！");
                                                    }

                                                    @Override
                                                    public void onSuccess(
                                                            ResponseInfo<String> responseInfo) {
                                                        // The toast and the LoginBean update run for any
                                                        // reply the library reports as success, without
                                                        // reading its body.
                                                        ToastUtils.showShort(
                                                                Xgblh2Activity.this,
                                                                "修改成功");
                                                        // Storing the typed number on LoginBean makes later
                                                        // lookups, such as getOldNumber's, use the new
                                                        // logoid.
                                                        loginBean
                                                                .setLogoid(ed_one
                                                                        .getText()
                                                                        .toString()
                                                                        .trim());
                                                        ed_one.setText("");
                                                        ed_two.setText("");
                                                    }
                                                });
                            }
                        }
                    }
                });
    }
}
