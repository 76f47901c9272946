/*
 * Builds a dialog from layout_opinion where the user ticks departments in eleven check boxes and
 * then starts one activity for each ticked department. The constructor inflates the layout and
 * creates the dialog first, then wires the views, so callers only need show, dismiss and the
 * listener setter. Each box's change handler writes into a boolean array whose index matches the
 * department-name array. The submit button reads that array to decide which activities to start
 * and which name each receives. The two prompt buttons pass control back to the caller through
 * promptOnClickListener, and setisview decides which panel is revealed.
 */
package com.daldero.haoyunhost.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.daldero.haoyunhost.Activity.InformationActivity;
import com.daldero.haoyunhost.Activity.InformationActivity3;
import com.dalsavan.daldero.R;
import com.nordelor.utils.ToastUtils;

/**
 * Dialog 选择界面
 *
 */

public class promptViewDialog implements CompoundButton.OnCheckedChangeListener {

    private LayoutInflater inflater;
    private Context context;
    private Dialog dialog;
    /**
     * messgprompt is hidden by the Fill button and revealed by setisview(true); cankexuanzhe is
     * revealed by setisview(false).
     */
    private LinearLayout messgprompt, cankexuanzhe;// 可用选择
    private View view;// 布局
    private Button Fill, noFill, submit;// 填写预约 不填写预约 提交预约
    private CheckBox check1, check2, check3, check4, check5, check6, check7,
            check8, check9, check10, check11; // 选择框
    /**
     * Called by the Fill and noFill handlers without a null check, so setdialogviewClickListener
     * must run before either button can be tapped.
     */
    private promptOnClickListener ClickListener;//对外回掉监听
    /**
     * Reset to zero on every submit click, so a count from an earlier click never carries over.
     */
    private int count = 0;
    /**
     * Slot i holds the checked state of box check(i+1) and lines up with getboxtext[i]; both
     * arrays have eleven entries and must keep the same length and order.
     */
    private boolean iscobx[] = new boolean[11];
    /**
     * The last entry is the only one the submit handler sends to InformationActivity3.
     */
    private String getboxtext[] = {"妇科门诊", "产筛门诊", "计生门诊", "口腔门诊", "儿科门诊",
            "产科门诊", "乳腺门诊", "生殖门诊", "体检门诊", "早教门诊", "病房服务"};

    public promptViewDialog(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // view() must run before init(), because init looks up every child inside the view that
        // view() inflates.
        view();
        init();
    }

    private void init() {
        messgprompt = (LinearLayout) view.findViewById(R.id.messgprompt);
        cankexuanzhe = (LinearLayout) view.findViewById(R.id.cankexuanzhe);
        submit = (Button) view.findViewById(R.id.submit);
        Fill = (Button) view.findViewById(R.id.Fill);
        noFill = (Button) view.findViewById(R.id.noFill);
        check1 = (CheckBox) view.findViewById(R.id.check1);
        check2 = (CheckBox) view.findViewById(R.id.check2);
        check3 = (CheckBox) view.findViewById(R.id.check3);
        check4 = (CheckBox) view.findViewById(R.id.check4);
        check5 = (CheckBox) view.findViewById(R.id.check5);
        check6 = (CheckBox) view.findViewById(R.id.check6);
        check7 = (CheckBox) view.findViewById(R.id.check7);
        check8 = (CheckBox) view.findViewById(R.id.check8);
        check9 = (CheckBox) view.findViewById(R.id.check9);
        check10 = (CheckBox) view.findViewById(R.id.check10);
        check11 = (CheckBox) view.findViewById(R.id.check11);

        // Registering this object on every box sends all changes to onCheckedChanged, which keeps
        // iscobx in step with what is shown.
        check1.setOnCheckedChangeListener(this);
        check2.setOnCheckedChangeListener(this);
        check3.setOnCheckedChangeListener(this);
        check4.setOnCheckedChangeListener(this);
        check5.setOnCheckedChangeListener(this);
        check6.setOnCheckedChangeListener(this);
        check7.setOnCheckedChangeListener(this);
        check8.setOnCheckedChangeListener(this);
        check9.setOnCheckedChangeListener(this);
        check10.setOnCheckedChangeListener(this);
        check11.setOnCheckedChangeListener(this);

        Fill.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The caller's left() runs before the prompt panel is hidden; the dialog itself
                // stays open.
                ClickListener.left();
                messgprompt.setVisibility(View.GONE);
            }
        });
        noFill.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only notifies the caller; unlike Fill it changes no view and leaves the dialog
                // showing.
                ClickListener.right();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first pass only counts ticked slots, to choose between launching activities
                // and showing the toast.
                count = 0;
                for (int i = 0; i < iscobx.length; i++) {
                    if (iscobx[i]) {
                        count++;
                    }
                }
                if (count > 0) {// 大于0证明有勾选科室
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Starts one activity per ticked slot, in index order, each carrying its
                    // department name as the informationtext extra; with check2 and check11 ticked
                    // it starts InformationActivity with 产筛门诊 and then InformationActivity3 with
                    // 病房服务.
                    for (int i = 0; i < iscobx.length; i++) {
                        if (iscobx[i]) {
                            // Index 10 (check11) is the only slot sent to InformationActivity3;
                            // all earlier slots go to InformationActivity.
                            if (i == iscobx.length - 1) {
                                Intent getInformation = new Intent(context,
                                        InformationActivity3.class);
                                getInformation.putExtra("informationtext",
                                        getboxtext[i]);
                                context.startActivity(getInformation);
                            } else {
                                Intent getInformation = new Intent(context,
                                        InformationActivity.class);
                                getInformation.putExtra("informationtext",
                                        getboxtext[i]);
                                context.startActivity(getInformation);
                            }
                        }
                    }

                } else {
                    // Nothing is ticked, so the dialog stays open for another try.
                    ToastUtils.showShort(context, "请选择科室");
                }
            }
        });
    }

    /**
     * 初始化dialog
     */
    @SuppressLint("InflateParams")
    private void view() {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied; the width is set on the window below instead.
        view = inflater.inflate(R.layout.layout_opinion, null);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // Example of the 80% width: a 1080-pixel-wide screen gives 864, and the int cast
        // truncates, so 1082 gives 865.
        WindowManager.LayoutParams lp = window.getAttributes();
        // 获取屏幕的宽高
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 设置window的宽度为屏幕宽度的80%
        lp.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(lp);
        // Touches outside the window no longer cancel the dialog; the back key still can, since
        // cancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 展示dialog
     */
    public void show() {
        // The dialog already exists from the constructor, so show can be called at once and again
        // after dismiss.
        dialog.show();
    }

    /**
     * 取消dialog
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 向外提供接口用于调用被点击效果
     *
     * @param click 给选项设置监听
     */
    public void setdialogviewClickListener(promptOnClickListener click) {
        // Replaces any earlier listener; only one caller is notified.
        this.ClickListener = click;

    }

    /**
     * 设置界面显示哪个几个
     */
    public void setisview(boolean bl) {
        // Only ever makes a panel visible and never hides the other, so the starting visibility
        // comes from the layout, and calling it with both values leaves both panels shown.
        if (bl) {
            messgprompt.setVisibility(View.VISIBLE);
        } else {
            cankexuanzhe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 用于回掉接口
     *
     */
    public interface promptOnClickListener {
        /**
         * Invoked when Fill is tapped, just before the prompt panel is hidden.
         */
        void left();

        /**
         * Invoked when noFill is tapped.
         */
        void right();

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps each box id to its slot and stores isChecked there; for example, unticking check3
        // sets iscobx[2] to false, and ids not listed fall to default and change nothing.
        switch (buttonView.getId()) {
            case R.id.check1:
                if (isChecked) {
                    iscobx[0] = true;
                } else {
                    iscobx[0] = false;
                }
                break;
            case R.id.check2:
                if (isChecked) {
                    iscobx[1] = true;
                } else {
                    iscobx[1] = false;
                }
                break;
            case R.id.check3:
                if (isChecked) {
                    iscobx[2] = true;
                } else {
                    iscobx[2] = false;
                }
                break;
            case R.id.check4:
                if (isChecked) {
                    iscobx[3] = true;
                } else {
                    iscobx[3] = false;
                }
                break;
            case R.id.check5:
                if (isChecked) {
                    iscobx[4] = true;
                } else {
                    iscobx[4] = false;
                }
                break;
            case R.id.check6:
                if (isChecked) {
                    iscobx[5] = true;
                } else {
                    iscobx[5] = false;
                }
                break;
            case R.id.check7:
                if (isChecked) {
                    iscobx[6] = true;
                } else {
                    iscobx[6] = false;
                }
                break;
            case R.id.check8:
                if (isChecked) {
                    iscobx[7] = true;
                } else {
                    iscobx[7] = false;
                }
                break;
            case R.id.check9:
                if (isChecked) {
                    iscobx[8] = true;
                } else {
                    iscobx[8] = false;
                }
                break;
            case R.id.check10:
                if (isChecked) {
                    iscobx[9] = true;
                } else {
                    iscobx[9] = false;
                }
                break;
            case R.id.check11:
                if (isChecked) {
                    iscobx[10] = true;
                } else {
                    iscobx[10] = false;
                }
                break;
            default:
                break;
        }
    }
}
