/*
 * Shows a detail screen in one of three modes, chosen by the integer extra "istim". The default
 * mode shows a title plus text, taken from the "showtitle" and "showcontent" extras. Mode 1 adds a
 * grid of twelve department tiles, and mode 3 replaces the text with seven guide entries. Tapping
 * a department tile fills that department's list of DepartmentTeamBean records the first time,
 * then opens ShowTmActivity with the list under "tm" and "countis" 2. Tapping a guide entry builds
 * a list of titles and sends it with "countis" 1 and a "shoucontentID" from 1 to 7. onCreate must
 * inflate the layout before init looks up views, and inittim creates the department lists only in
 * mode 1.
 */
package com.daldero.haoyunhost.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.daldero.haoyunhost.bean.DepartmentTeamBean;
import com.dalsavan.daldero.R;
import com.dalsavan.xiangmu.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One listener instance, the activity itself, serves every department tile and every guide entry;
 * onClick tells them apart by view id.
 */
public class ShowContentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Body text from the "showcontent" extra; it is hidden in mode 3.
     */
    private TextView ShowContent;
    private TextView layout_title;
    private ImageView layout_back;

    private ImageView ShowImage;
    /**
     * Container for the department tile grid; it is made visible only in mode 1.
     */
    private LinearLayout showtim;

    /**
     * Container for the seven guide entries; it is hidden first in init and shown only in mode 3.
     */
    private LinearLayout showjiuyizhinan;

    /**
     * Per-department caches of DepartmentTeamBean records, created empty in inittim and filled on
     * the first tap of the matching tile. They stay null in every other mode, which is harmless
     * only because the tiles get their click listener in inittim too.
     */
    private List<DepartmentTeamBean> cankemenzhenglist;
    private List<DepartmentTeamBean> cankecanqiansaichalist;
    private List<DepartmentTeamBean> erkemenzhenlist;
    private List<DepartmentTeamBean> fukemenzhenlist;
    private List<DepartmentTeamBean> yingyangmenzhenlist;
    private List<DepartmentTeamBean> neikemenzhenlist;
    private List<DepartmentTeamBean> kouqiangkelist;
    private List<DepartmentTeamBean> nankelist;
    private List<DepartmentTeamBean> ruxianmenzhenglist;
    private List<DepartmentTeamBean> shengzhimengzhenglist;
    private List<DepartmentTeamBean> tiyezhongxinlist;
    private List<DepartmentTeamBean> yankemengzhonglist;

    /**
     * Label views inside the department tiles; inittim sets their text, so the layout's own text
     * is replaced in mode 1.
     */
    private TextView erkemenzhen;
    private TextView fukemenzhen;
    private TextView yankenmenzheng;
    private TextView neikemenzhen;
    private TextView yingyangmenzhen;
    private TextView luquanmenzheng;
    private TextView tijianmenzheng;
    private TextView shegnzhimenzheng;
    private TextView nankekemengzheng;
    private TextView kouqinagkemengzheng;
    private TextView cankemenzheng;
    private TextView cankecanqiansaicha;


    /**
     * Clickable tile containers whose ids select a case in onClick. luquanmenzheng_up pairs with
     * ruxianmenzhenglist, tijianmenzheng_up pairs with tiyezhongxinlist, and
     * kouqinagkemengzheng_up pairs with kouqiangkelist.
     */
    private LinearLayout erkemenzhen_up;
    private LinearLayout fukemenzhen_up;
    private LinearLayout yankemenzheng_up;
    private LinearLayout neikemenzhen_up;
    private LinearLayout yingyangmenzhen_up;
    private LinearLayout luquanmenzheng_up;
    private LinearLayout tijianmenzheng_up;
    private LinearLayout shegnzhimenzheng_up;
    private LinearLayout nankemengzheng_up;
    private LinearLayout kouqinagkemengzheng_up;
    private LinearLayout cankemenzheng_up;
    private LinearLayout cankecanqiansaicha_up;

    /**
     * Guide entries, each mapped in onClick to a fixed title list and a "shoucontentID" equal to
     * its digit.
     */
    private LinearLayout zhinan1;
    private LinearLayout zhinan2;
    private LinearLayout zhinan3;
    private LinearLayout zhinan4;
    private LinearLayout zhinan5;
    private LinearLayout zhinan6;
    private LinearLayout zhinan7;

    /**
     * Separate from the activity's own onClick so that the back arrow does not fall into the tile
     * switch; it only closes this screen.
     */
    private View.OnClickListener clickListenerBack = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ShowContentActivity.this.finish();
        }
    };

    /**
     * Called once from onCreate after setContentView; it wires the views and picks the mode from
     * the launching intent.
     */
    private void init() {
        showjiuyizhinan = (LinearLayout) findViewById(R.id.showjiuyizhinan);
        zhinan1 = (LinearLayout) findViewById(R.id.zhinan1);
        zhinan2 = (LinearLayout) findViewById(R.id.zhinan2);
        zhinan3 = (LinearLayout) findViewById(R.id.zhinan3);
        zhinan4 = (LinearLayout) findViewById(R.id.zhinan4);
        zhinan5 = (LinearLayout) findViewById(R.id.zhinan5);
        zhinan6 = (LinearLayout) findViewById(R.id.zhinan6);
        zhinan7 = (LinearLayout) findViewById(R.id.zhinan7);
        // Guide listeners are attached in every mode, but in modes other than 3 their container is
        // GONE, so they cannot be tapped.
        zhinan1.setOnClickListener(this);
        zhinan2.setOnClickListener(this);
        zhinan3.setOnClickListener(this);
        zhinan4.setOnClickListener(this);
        zhinan5.setOnClickListener(this);
        zhinan6.setOnClickListener(this);
        zhinan7.setOnClickListener(this);

        ShowContent = (TextView) findViewById(R.id.ShowContent);
        layout_title = (TextView) findViewById(R.id.layout_title);
        layout_back = (ImageView) findViewById(R.id.layout_back);
        showtim = (LinearLayout) findViewById(R.id.showtim);
        layout_back.setOnClickListener(clickListenerBack);
        // A missing "showcontent" extra gives null, which TextView shows as empty text.
        ShowContent.setText(getIntent().getStringExtra("showcontent"));
        // The title is the "showtitle" extra plus a fixed suffix. If the extra is missing, Java
        // string concatenation puts the word null in front of the suffix.
        layout_title.setText(getIntent().getStringExtra("showtitle") + "详情");
        // Hides the guide container up front, so that only the mode 3 branch can reveal it,
        // whatever the layout declares.
        showjiuyizhinan.setVisibility(View.GONE);

        // A missing "istim" defaults to -1, which matches neither branch. In that case only the
        // title and text apply, and showtim keeps whatever visibility the layout gives it.
        if (getIntent().getIntExtra("istim", -1) == 1) {
            showtim.setVisibility(View.VISIBLE);
            showjiuyizhinan.setVisibility(View.GONE);
            inittim();
        } else if (getIntent().getIntExtra("istim", -1) == 3) {
            ShowContent.setVisibility(View.GONE);
            showtim.setVisibility(View.GONE);
            showjiuyizhinan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only in mode 1. It binds the twelve tiles, sets their labels, and creates the empty
     * caches that onClick fills lazily. It must run before any tile can be tapped, which holds
     * because the tile listeners are attached here.
     */
    private void inittim() {


        cankemenzheng = (TextView) findViewById(R.id.cankemenzheng);
        cankecanqiansaicha = (TextView) findViewById(R.id.cankecanqiansaicha);
        erkemenzhen = (TextView) findViewById(R.id.erkemenzhen);
        fukemenzhen = (TextView) findViewById(R.id.fukemenzhen);
        yingyangmenzhen = (TextView) findViewById(R.id.yingyangmenzhen);
        neikemenzhen = (TextView) findViewById(R.id.neikemenzhen);
        kouqinagkemengzheng = (TextView) findViewById(R.id.kouqinagkemengzheng);
        nankekemengzheng = (TextView) findViewById(R.id.nankekemengzheng);
        luquanmenzheng = (TextView) findViewById(R.id.luquanmenzheng);
        shegnzhimenzheng = (TextView) findViewById(R.id.shegnzhimenzheng);
        tijianmenzheng = (TextView) findViewById(R.id.tijianmenzheng);
        yankenmenzheng = (TextView) findViewById(R.id.yankenmenzheng);

        // The _up containers, not the label TextViews, receive the clicks, so their ids are the
        // ones onClick switches on.
        cankemenzheng_up = (LinearLayout) findViewById(R.id.cankemenzheng_up);
        cankecanqiansaicha_up = (LinearLayout) findViewById(R.id.cankecanqiansaicha_up);
        erkemenzhen_up = (LinearLayout) findViewById(R.id.erkemenzhen_up);
        fukemenzhen_up = (LinearLayout) findViewById(R.id.fukemenzhen_up);
        yingyangmenzhen_up = (LinearLayout) findViewById(R.id.yingyangmenzhen_up);
        neikemenzhen_up = (LinearLayout) findViewById(R.id.neikemenzhen_up);
        kouqinagkemengzheng_up = (LinearLayout) findViewById(R.id.kouqinagkemengzheng_up);
        nankemengzheng_up = (LinearLayout) findViewById(R.id.nankemengzheng_up);
        luquanmenzheng_up = (LinearLayout) findViewById(R.id.luquanmenzheng_up);
        shegnzhimenzheng_up = (LinearLayout) findViewById(R.id.shegnzhimenzheng_up);
        tijianmenzheng_up = (LinearLayout) findViewById(R.id.tijianmenzheng_up);
        yankemenzheng_up = (LinearLayout) findViewById(R.id.yankemenzheng_up);

        cankemenzheng_up.setOnClickListener(this);
        cankecanqiansaicha_up.setOnClickListener(this);
        erkemenzhen_up.setOnClickListener(this);
        fukemenzhen_up.setOnClickListener(this);
        yingyangmenzhen_up.setOnClickListener(this);
        neikemenzhen_up.setOnClickListener(this);
        kouqinagkemengzheng_up.setOnClickListener(this);
        nankemengzheng_up.setOnClickListener(this);
        luquanmenzheng_up.setOnClickListener(this);
        shegnzhimenzheng_up.setOnClickListener(this);
        tijianmenzheng_up.setOnClickListener(this);
        yankemenzheng_up.setOnClickListener(this);

        // The label texts are fixed here rather than read from the intent, so every launch in mode
        // 1 shows the same twelve departments.
        cankemenzheng.setText("产科门诊");
        cankecanqiansaicha.setText("产前筛查门诊");
        erkemenzhen.setText("儿科门诊");
        fukemenzhen.setText("妇科门诊");
        neikemenzhen.setText("内科门诊");
        yingyangmenzhen.setText("营养门诊");
        kouqinagkemengzheng.setText("口腔科");
        nankekemengzheng.setText("男科门诊");
        luquanmenzheng.setText("乳腺门诊");
        shegnzhimenzheng.setText("生殖门诊");
        tijianmenzheng.setText("体检中心");
        yankenmenzheng.setText("眼科门诊");

        // Fresh, empty lists. Each click case checks for size zero to decide whether to call its
        // fill method.
        cankemenzhenglist = new ArrayList<>();
        cankecanqiansaichalist = new ArrayList<>();
        erkemenzhenlist = new ArrayList<>();
        fukemenzhenlist = new ArrayList<>();
        yingyangmenzhenlist = new ArrayList<>();
        neikemenzhenlist = new ArrayList<>();
        kouqiangkelist = new ArrayList<>();
        nankelist = new ArrayList<>();
        ruxianmenzhenglist = new ArrayList<>();
        shengzhimengzhenglist = new ArrayList<>();
        tiyezhongxinlist = new ArrayList<>();
        yankemengzhonglist = new ArrayList<>();
    }

    /**
     * Builds one intent to ShowTmActivity and one bundle per tap, fills both according to the
     * tapped view's id, then starts the activity unless the intent was cleared. Department tiles
     * send a list of DepartmentTeamBean records with "countis" 2. Guide entries send a list of
     * title strings with "countis" 1 and a "shoucontentID".
     */
    @Override
    public void onClick(View v) {
        // Created before the switch so that each case only adds extras; a case that must not
        // navigate sets it to null instead.
        Intent intent = new Intent(ShowContentActivity.this, ShowTmActivity.class);
        // The list always goes under the key "tm"; putExtras merges it into the intent just before
        // launch.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // A view without an explicit id reports 0 from getId, so this case stops such a view
            // from opening anything.
            case 0://a view with id 0 opens nothing
                intent = null;
                break;
            // Department pattern, repeated for all twelve tiles. If the cache is empty, the fill
            // method appends the fixed records and the same list is then put into the bundle. On
            // the first tap of this tile the list goes from 0 to 12 entries. A second tap finds
            // size 12, skips the fill and sends the same 12, not 24. The Serializable cast holds
            // because every cache is created as an ArrayList.
            case R.id.cankemenzheng_up://产科门诊
                intent.putExtra("countis", 2);
                // The size check is what prevents duplicates; every fill method appends without
                // clearing, so calling one twice would double its entries.
                if (cankemenzhenglist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) cankemenzhenglist);
                } else {
                    settextcankemenzheng();
                    bundle.putSerializable("tm", (Serializable) cankemenzhenglist);
                }

                break;
            // Prenatal screening tile; the first tap fills 9 records.
            case R.id.cankecanqiansaicha_up://产前筛查门诊
                intent.putExtra("countis", 2);
                if (cankecanqiansaichalist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) cankecanqiansaichalist);
                } else {
                    settextcankecanqiansaicha();
                    bundle.putSerializable("tm", (Serializable) cankecanqiansaichalist);
                }

                break;
            // Paediatrics tile; the first tap fills 3 records.
            case R.id.erkemenzhen_up://儿科门诊
                intent.putExtra("countis", 2);
                if (erkemenzhenlist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) erkemenzhenlist);
                } else {
                    settexterkemenzhen();
                    bundle.putSerializable("tm", (Serializable) erkemenzhenlist);
                }
                break;
            // Gynaecology tile; the first tap fills 6 records.
            case R.id.fukemenzhen_up://妇科门诊
                intent.putExtra("countis", 2);
                if (fukemenzhenlist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) fukemenzhenlist);
                } else {
                    settextfukemenzhen();
                    bundle.putSerializable("tm", (Serializable) fukemenzhenlist);
                }

                break;
            // Internal medicine tile, 1 record. Yingyangmenzhen follows with 2.
            case R.id.neikemenzhen_up://内科门诊
                intent.putExtra("countis", 2);
                if (neikemenzhenlist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) neikemenzhenlist);
                } else {
                    settextneikemenzhen();
                    bundle.putSerializable("tm", (Serializable) neikemenzhenlist);
                }
                break;
            case R.id.yingyangmenzhen_up://营养门诊
                intent.putExtra("countis", 2);
                if (yingyangmenzhenlist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) yingyangmenzhenlist);
                } else {
                    settextyingyangmenzhen();
                    bundle.putSerializable("tm", (Serializable) yingyangmenzhenlist);
                }
                break;
            // This tile's id and its cache have different spellings: kouqinagkemengzheng_up uses
            // kouqiangkelist, which holds 2 records.
            case R.id.kouqinagkemengzheng_up://口腔科门诊
                intent.putExtra("countis", 2);
                if (kouqiangkelist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) kouqiangkelist);
                } else {
                    setkouqiangkelist();
                    bundle.putSerializable("tm", (Serializable) kouqiangkelist);
                }

                break;
            case R.id.nankemengzheng_up://男科门诊
                intent.putExtra("countis", 2);
                if (nankelist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) nankelist);
                } else {
                    setnankelist();
                    bundle.putSerializable("tm", (Serializable) nankelist);
                }

                break;
            // The tile id luquanmenzheng_up feeds ruxianmenzhenglist, which holds 8 records after
            // the first tap.
            case R.id.luquanmenzheng_up://乳腺门诊
                intent.putExtra("countis", 2);
                if (ruxianmenzhenglist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) ruxianmenzhenglist);
                } else {
                    setruxianmenzhenglist();
                    bundle.putSerializable("tm", (Serializable) ruxianmenzhenglist);
                }
                break;
            case R.id.shegnzhimenzheng_up://生殖门诊
                intent.putExtra("countis", 2);
                if (shengzhimengzhenglist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) shengzhimengzhenglist);
                } else {
                    setshengzhimengzhenglist();
                    bundle.putSerializable("tm", (Serializable) shengzhimengzhenglist);
                }
                break;
            // The tile id tijianmenzheng_up feeds tiyezhongxinlist, which holds 2 records after
            // the first tap.
            case R.id.tijianmenzheng_up://体检中心
                intent.putExtra("countis", 2);
                if (tiyezhongxinlist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) tiyezhongxinlist);
                } else {
                    settiyezhongxinlist();
                    bundle.putSerializable("tm", (Serializable) tiyezhongxinlist);
                }
                break;

            case R.id.yankemenzheng_up://眼科门诊
                intent.putExtra("countis", 2);
                if (yankemengzhonglist.size() != 0) {
                    bundle.putSerializable("tm", (Serializable) yankemengzhonglist);
                } else {
                    setyankemengzhonglist();
                    bundle.putSerializable("tm", (Serializable) yankemengzhonglist);
                }
                break;
            // Guide pattern. A new list of fixed titles is built on every tap and sent in
            // insertion order, with "countis" 1 and a "shoucontentID" naming the guide. The first
            // guide has 8 titles. Unlike the department lists, these are not cached, so repeated
            // taps cannot grow them.
            case R.id.zhinan1://门诊指南
                List<String> titem = new ArrayList<>();
                titem.add("门诊挂号须知");
                titem.add("门诊病历复印告知书");
                titem.add("产筛和产科的门诊大病历管理");
                titem.add("孕期指南");
                titem.add("海淀区妇幼保健院周末门诊出诊科室");
                titem.add("门诊科室在三个院区的分布，急诊就诊情况介绍");
                titem.add("门诊预约就诊指南");
                titem.add("母乳喂养指导门诊");
                bundle.putSerializable("tm", (Serializable) titem);
                // Putting the extras before or after the list is built makes no difference; only
                // their values reach ShowTmActivity.
                intent.putExtra("shoucontentID", 1);
                intent.putExtra("countis", 1);
                break;
            // Second guide, 13 titles, "shoucontentID" 2.
            case R.id.zhinan2://住院指南
                intent.putExtra("countis", 1);
                List<String> name2 = new ArrayList<>();
                name2.add("办理住院流程");
                name2.add("海淀妇幼保健院患者入院须知");
                name2.add("探视及乘坐电梯管理规定");
                name2.add("海淀妇幼保健院妇科出院指导");
                name2.add("医保病人办理入院流程");
                name2.add("产科出院指导");
                name2.add("婚前保健管理");
                name2.add("海淀区妇幼保健院服务投诉管理制度");
                name2.add("导乐陪伴分娩");
                name2.add("产后乳房专项护理服务");
                name2.add("专业护理服务");
                name2.add("产后健康恢复中心");
                name2.add("开奶、疏通、上门服务");
                intent.putExtra("shoucontentID", 2);
                bundle.putSerializable("tm", (Serializable) name2);
                break;
            // Third guide, 5 titles, "shoucontentID" 3.
            case R.id.zhinan3://就诊指南
                intent.putExtra("countis", 1);
                List<String> name3 = new ArrayList<>();
                name3.add("海淀妇幼保健院医保病人就诊流程");
                name3.add("如何办理就诊卡");
                name3.add("孕妇学校讲座时间表");
                name3.add("就诊流程");
                name3.add("海淀区妇幼保健院《北京市社会保障卡》使用说明");
                intent.putExtra("shoucontentID", 3);
                bundle.putSerializable("tm", (Serializable) name3);
                break;
            // Fourth guide, 6 titles, "shoucontentID" 4.
            case R.id.zhinan4://体检指南
                intent.putExtra("countis", 1);
                List<String> name4 = new ArrayList<>();
                name4.add("《北京市母子建康档案》建册要求");
                name4.add("体检须知");
                name4.add("门诊检验项目出结果时间表");
                name4.add("孕期检查指导");
                name4.add("海淀区妇幼保健院《北京市社会保障卡》使用说明");
                name4.add("办理《出生医学证明》须知");
                intent.putExtra("shoucontentID", 4);

                bundle.putSerializable("tm", (Serializable) name4);
                break;
            // Fifth guide. "shoucontentID" 5 is set partway through filling the list, which is
            // harmless because the intent extra and the bundled list are independent; the list
            // ends with 7 titles.
            case R.id.zhinan5://社保指南
                intent.putExtra("countis", 1);
                List<String> name5 = new ArrayList<>();
                name5.add("医保病人办理入院、出院流程");
                name5.add("产科及计划生育手术人员就诊流程");
                name5.add("我院使用社保卡就诊流程");
                intent.putExtra("shoucontentID", 5);

                name5.add("享受生育保险人员办理入院需要出示的证件享受生育保险人员办理入院需要出示的证件");
                name5.add("医保病人申报特殊病流程");
                name5.add("关于企业职工生育保险有关问题处理办法的通知");
                name5.add("我院《北京市社会保障卡》使用说明及注意内容");
                bundle.putSerializable("tm", (Serializable) name5);
                break;
            // Sixth guide, 2 titles, "shoucontentID" 6.
            case R.id.zhinan6:
                intent.putExtra("countis", 1);
                List<String> name6 = new ArrayList<>();
                name6.add("定慧院区");
                name6.add("院本部及东南院区");
                intent.putExtra("shoucontentID", 6);
                bundle.putSerializable("tm", (Serializable) name6);
                break;
            // Seventh guide, a single title, "shoucontentID" 7.
            case R.id.zhinan7://热线电话

                intent.putExtra("countis", 1);
                intent.putExtra("shoucontentID", 7);
                List<String> name7 = new ArrayList<>();
                name7.add("热线电话");
                bundle.putSerializable("tm", (Serializable) name7);
                break;
        }
        // Only the id 0 case clears the intent. Every view registered with this listener matches a
        // case, but a view with an unmatched id would still start ShowTmActivity, with an empty
        // bundle.
        if (intent != null) {
            // The bundle is merged here rather than in each case, so each case only needs to
            // choose what goes under "tm".
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Appends the eye clinic's single record. Like every fill method it takes six arguments per
     * record, two drawable ids around four strings, and it does not clear the list first, so
     * callers must call it only on an empty list.
     */
    private void setyankemengzhonglist() {
        yankemengzhonglist.add(new DepartmentTeamBean(R.drawable.chengwei,
                "医师01", "眼科门诊", "副主任医师", "        具有10余年综合医院眼科临床工作经验和5年眼保健工作经验，熟练掌握了眼科常见病的诊断和治疗，研究生期间着重接受了系统的眼底疾病和视光学的训练。能熟练应用各种眼底镜对眼底疾病进行综合分析判断，系统掌握了医学验光方法，能综合考虑患者的眼部检查、屈光状态、眼位等情况给出科学的眼镜处方。擅长眼底病、儿童屈光不正、弱视、斜视和其他儿童眼病的诊治。  ",
                R.drawable.chengweipic));

    }

    /**
     * Appends 2 records to tiyezhongxinlist; the department text in each record matches the tile
     * label set in inittim.
     */
    private void settiyezhongxinlist() {
        tiyezhongxinlist.add(new DepartmentTeamBean(R.drawable.liuxiuqing,
                "医师02", "体检中心", "副主任医师", "        儿童保健工作中的常见生长发育的问题，如发育迟缓，儿童肥胖，贫血，营养元素缺乏，婴幼儿喂养，身材矮小等营养问题有较丰富的指导治疗经验。 ",
                R.drawable.liuxiuqingpic));

        tiyezhongxinlist.add(new DepartmentTeamBean(R.drawable.mazhongqiu,
                "医师03", "体检中心", "副主任医师", "        高危妊娠管理、宫颈病变筛查、妇科常见病及多发病诊治。  ",
                R.drawable.mazhongqiupic));

    }

    /**
     * Appends 2 records for the tile labelled as the reproductive clinic.
     */
    private void setshengzhimengzhenglist() {
        shengzhimengzhenglist.add(new DepartmentTeamBean(R.drawable.liuhuiwen,
                "医师04", "生殖门诊", "副主任医师", "        从事妇产科工作25年。自2012年专职于生殖医学、人类辅助生殖技术临床工作。在生殖内分泌专业、不孕不育、复发性流产等治疗方面积累了丰富的经验。熟练掌握不孕不育的诊断治疗、促排卵、人工授精、试管婴儿、卵巢囊肿穿刺、多胎妊娠减胎等技术。  ",
                R.drawable.liuhuiwenpic));

        shengzhimengzhenglist.add(new DepartmentTeamBean(R.drawable.wanghuicun,
                "医师05", "生殖门诊", "副主任医师", "        从事妇产科临床工作18年，在不孕症的规范化诊治及生殖助孕技术方面有着丰富的理论基础及临床经验。擅长不孕症、月经失调、多囊卵巢综合征、反复性自然流产、高泌乳素血症、卵巢早衰，功能性子宫出血等妇科疾病的临床诊疗。 ",
                R.drawable.wanghuicunpic));
    }

    /**
     * Appends 8 records, the largest list after the two obstetric ones, and it is reached only
     * through the luquanmenzheng_up tile.
     */
    private void setruxianmenzhenglist() {
        ruxianmenzhenglist.add(new DepartmentTeamBean(R.drawable.maqinglian,
                "医师06", "乳腺门诊", "主任医师", "        普外肿瘤，乳腺肿瘤诊治。 ",
                R.drawable.mapinglianpic));

        ruxianmenzhenglist.add(new DepartmentTeamBean(R.drawable.zhouyuening,
                "医师07", "乳腺门诊", "主任医师", "        1983年毕业于南京医科大学医疗系，曾在南京医科大学附属医院工作多年，并在北京宣武医院和南京军区总医院学习和研修。调入北京后，曾在北京丰台医院普外科工作，2001年晋升普外科主任医师，担任过外科副主任及外科教研室主任。在30多年的外科临床医疗及临床教学工作中，形成了严谨的工作作风，并积累了丰富的临床经验。工作中曾在多个专业杂志上发表过多篇论文。擅长乳腺炎症性疾病、乳腺增生性疾病和乳腺肿瘤的诊断和治疗，同时擅长甲状腺疾病、胃肠道疾病和肝胆胰系统各种疑难危重症和肿瘤的诊断和治疗。",
                R.drawable.zouyueningpic));

        ruxianmenzhenglist.add(new DepartmentTeamBean(R.drawable.maxiangjun,
                "医师08", "乳腺门诊", "主任医师", "        乳腺保健，母乳喂养指导，哺乳期与非哺乳期难治性乳腺炎治疗，乳腺良性疾病微创治疗，乳腺癌筛查，乳腺癌综合治疗，乳腺病基础与临床研究等。手术操作娴熟，手术成功率高，尤其擅长乳腺癌保乳手术及成型手术。 ",
                R.drawable.maxiangjunpic));

        ruxianmenzhenglist.add(new DepartmentTeamBean(R.drawable.gaohaifeng,
                "医师09", "乳腺门诊", "副主任医师", "        母乳喂养指导；乳腺导管探查术治疗乳汁淤积；各种急、慢性，难治性乳腺炎的预防与治疗；乳腺良性疾病的微创手术治疗；癌前病变的早诊、早治；乳腺癌的规范化治疗。  ",
                R.drawable.gaohaifengpic));

        ruxianmenzhenglist.add(new DepartmentTeamBean(R.drawable.wangjie,
                "医师10", "乳腺门诊", "副主任医师", "        围哺乳期乳腺疾病的诊治，乳腺良性疾病的微创治疗，乳腺癌的综合治疗 ",
                R.drawable.wangjiepic));

        ruxianmenzhenglist.add(new DepartmentTeamBean(R.drawable.gaoyajun,
                "医师11", "乳腺门诊", "副主任医师", "        乳腺癌、乳腺炎、乳腺良性肿瘤、乳痛症 ",
                R.drawable.gaoyajunpic));

        ruxianmenzhenglist.add(new DepartmentTeamBean(R.drawable.hexiangpin,
                "医师12", "乳腺门诊", "主治医师", "        从事乳腺外科工作近20年，从事乳腺乳腺癌筛查、乳腺癌的早诊早治，乳腺癌的综合治疗等；乳腺良性疾病的诊治，尤其是哺乳期非哺乳期乳腺炎的治疗。",
                R.drawable.hexiangpinpic));

        ruxianmenzhenglist.add(new DepartmentTeamBean(R.drawable.dingsongtao,
                "医师13", "乳腺门诊", "主治医师", "        2001年毕业于安徽医科大学临床医学系，并获得学士学位，之后从事普外科（包括乳腺疾病）临床工作，2004年考取首都医科大学附属北京友谊医院普外科研究生，师从国内知名专家甲某教授学习，2007年以优异成绩毕业，并获得硕士学位，长期从事普外科（包括乳腺疾病）临床工作达13年余，具有丰富的临床经验，擅长哺乳期乳腺炎、非哺乳期乳腺炎、乳腺良性肿瘤、乳腺恶性肿瘤等乳腺常见病的诊治工作。",
                R.drawable.dingsongtaopic));


    }


    /**
     * Appends the single record for the male clinic tile.
     */
    private void setnankelist() {
        nankelist.add(new DepartmentTeamBean(R.drawable.wanghuiyu, "医师14", "男科门诊",
                "主治医师", "        男性不育、辅助生殖技术、勃起功能障碍、早泄、前列腺炎、精囊腺炎、性健康咨询、生殖系统感染等。",
                R.drawable.wanghuiyupic));

    }

    /**
     * Appends 2 records to kouqiangkelist for the dental tile.
     */
    private void setkouqiangkelist() {
        kouqiangkelist.add(new DepartmentTeamBean(R.drawable.miaojiangxia,
                "医师15", "口腔科", "副主任医师", "        牙体牙髓疾病、儿童牙病。", R.drawable.miaojiangxiapic));

        kouqiangkelist.add(new DepartmentTeamBean(R.drawable.wangwenhong,
                "医师16", "口腔科", "副主任医师", "        牙体牙髓疾病、儿童牙病、牙周疾病 。", R.drawable.wangwenhongpic));
    }

    /**
     * Entry point. The content view must be set before init, because each findViewById there looks
     * up views in that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the screen that holds all three mode containers; the intent extras then decide
        // which containers are visible.
        setContentView(R.layout.activity_showcontent);
        init();
    }

    /**
     * Appends the 9 prenatal screening records. Here the drawable ids end in head and time, where
     * several other fill methods use a plain name and one ending in pic.
     */
    private void settextcankecanqiansaicha() {
        cankecanqiansaichalist.add(new DepartmentTeamBean(R.drawable.liuxiaohonghead,
                "医师17", "产前筛查门诊", "主任医师", "        产前筛查、产前咨询、优生遗传咨询、产前诊断", R.drawable.liuxiaohongtime));

        cankecanqiansaichalist.add(new DepartmentTeamBean(R.drawable.wangyehead,
                "医师18", "产前筛查门诊", "主任医师", "        大学本科毕业后从事妇产科临床及教学工作十余年，近二十年主要开展细胞遗传学、产前筛查、优生咨询及产前诊断相关工作。", R.drawable.wangyetime));
        cankecanqiansaichalist.add(new DepartmentTeamBean(R.drawable.qihonghead,
                "医师19", "产前筛查门诊", "主任医师", "        从事妇产科临床工作20余年，其中在综合性“三甲”医院妇产科工作17年。毕业于北京协和医院，有着较好的教育背景和工作经历。在完成妇产科临床工作同时，目前主要从事产前诊断、产前筛查、优生遗传咨询及遗传实验室等工作。临床经验丰富、知识层次较高，对产前筛查及产前诊断有较深入的研究，对于先天性疾病、遗传性疾病有着较完善的认识。 ",
                R.drawable.qihongtime));
        cankecanqiansaichalist.add(new DepartmentTeamBean(R.drawable.wangshuyuhead,
                "医师20", "产前筛查门诊", "主任医师", "        全国产前诊断领域知名专家。在优生与遗传咨询、遗传病监测与诊断、染色体病及先天畸形的产前诊断等都有很深的造诣。",
                R.drawable.wangshuyutime));
        cankecanqiansaichalist.add(new DepartmentTeamBean(R.drawable.zhanghaoqinhead,
                "医师21", "产前筛查门诊", "副主任医师", "        硕士研究生，从事妇产科临床工作17年。擅长产前筛查、产前诊断及优生咨询，并对产科合并症及并发症的处理有较为丰富的临床经验。科研工作：与协和医院合作课题《早孕期甲状腺功能筛查对妊娠结局的影响》。",
                R.drawable.zhanghaoqintime));
        cankecanqiansaichalist.add(new DepartmentTeamBean(R.drawable.xulimeihead,
                "医师22", "产前筛查门诊", "副主任医师", "        产前筛查，优生咨询，高危妊娠", R.drawable.xulihongtime));
        cankecanqiansaichalist.add(new DepartmentTeamBean(R.drawable.menranhead,
                "医师23", "产前筛查门诊", "副主任医师", "        临床医学专业，从事妇产科临床工作20余年。在完成妇产科临床工作同时，目前主要从事产前诊断、产前筛查、优生遗传咨询及遗传实验室等工作。对产前筛查及产前诊断有较深入的研究，临床经验丰富，对于先天性疾病、遗传性疾病有着较完善的认识。",
                R.drawable.menrentime));
        cankecanqiansaichalist.add(new DepartmentTeamBean(R.drawable.chenyongmeihead,
                "医师24", "产前筛查门诊", "副主任医师", "        产前筛查，产科高危，产科合并症及并发症的产科临床工作", R.drawable.chenyongmeitime));
        cankecanqiansaichalist.add(new DepartmentTeamBean(R.drawable.maoxuequnhead,
                "医师25", "产前筛查门诊", "主治医师", "        从事妇产科工作14年，产前筛查中心工作8年，在产前筛查、产前诊断及优生咨询方面具有较丰富的经验。并拥有心理咨询师（二级）职业资格。",
                R.drawable.maoxuequntime));
    }

    /**
     * Appends the 12 obstetric clinic records, the longest list; all share the same department
     * text as the tile label.
     */
    private void settextcankemenzheng() {
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.lifenqiuhead,
                "医师26", "产科门诊", "主任医师", "        围产期孕妇管理；擅长子痫前期、妊娠期糖尿病等高危妊娠监测及处理；积极推行无保护接生、尽量减少会阴侧切、崇尚自然分娩；对分娩前母儿评估、产时难产手术助娩、剖宫产及围分娩期产科危急重症应急处理和产后母儿保健积累大量临床经验。",
                R.drawable.lifenqiutime));

        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.yixiaoruhead,
                "医师27", "产科门诊", "主任医师", "        擅长产科危重症抢救治疗及妊娠期高血压综合征、妊娠期糖尿病的诊断、治疗;孕期保健、优生咨询及妊娠期各种疾病的诊治。",
                R.drawable.yixiaorutime));
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.zhaowenhead,
                "医师28", "产科门诊", "主任医师", "        高危妊娠处理,产科疑难病咨询,围产期保健。", R.drawable.zhaowentime));
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.liufuhonghead,
                "医师29", "产科门诊", "副主任医师", "        从事妇产科临床工作20余年，理论基础扎实，临床经验丰富。擅长妇科常见病及多发病的诊治，围产医学，产前筛查，产前诊断。擅长产前检查，高危产科如妊娠期糖尿病的管理，妊娠期高血压及双胎妊娠等高危产科管理。",
                R.drawable.liufuhongtime));
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.zhulinghead,
                "医师30", "产科门诊", "副主任医师", "        从事妇产科临床工作近20年。专业特长：对产科常见病、多发病的诊断治疗积累了较丰富的经验，熟练掌握各种高危妊娠等产科合并症及并发症的处理及产前筛查及优生优育咨询，临床参与多次产科危、急重症救治工作，熟练掌握各种难产识别及处理、难产手术和剖宫产术。 ",
                R.drawable.zhulingtime));
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.qiannianfenghead,
                "医师31", "产科门诊", "副主任医师", "        围产医学、产科常见病及高危妊娠处理和产前筛查及优生优育咨询，临床参与多次产科危、急重症救治工作，熟练掌握各种难产、难产手术和剖宫产术。",
                R.drawable.qiannianfengtime));
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.caodongruhead,
                "医师32", "产科门诊", "副主任医师", "        对妇产科常见病、多发病能及时诊断及处理，多次参与了多种疑难病例及危重病人的诊断抢救，曾成功参与抢救了很多危重病人，比如产后出血、羊水栓塞、妊娠期高血压疾病合并左心衰、异位妊娠破裂休克、妊娠期自发性子宫破裂等病例。现任产六区责任主治医，协助科主任工作，负责科里病历书写及医疗质量，带教年轻医生及进修生，工作20余年从未出现过医疗事故。",
                R.drawable.caodongrutime));
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.jianghongqinhead,
                "医师33", "产科门诊", "副主任医师", "        从事妇产科临床工作20年,理论基础扎实,临床经验丰富。对高危妊娠、病理产科、产科危症急救有较丰富的经验。熟练掌握胎吸、产钳等助产手术,对剖宫产再孕、凶险型前置胎盘、胎盘早剥、横位、宫口开全后剖宫产等疑难剖宫产手术及术中并发症的处理技术独特。",
                R.drawable.jianghongqintime));
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.dingxinghead,
                "医师34", "产科门诊", "副主任医师", "        对围产期保健、高危妊娠管理、产科危重症管理有丰富的经验；有丰富的产程观察经验，及时识别头位难产、异常胎心监护等异常产程进展，有效地干预产程，改善新生儿预后；产科手术娴熟，善于处理疑难手术，与麻醉科配合进行容量复苏治疗；",
                R.drawable.dingxiangtime));
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.jiahongmeihead,
                "医师35", "产科门诊", "副主任医师", "        21年妇产科临床工作。专长产科。产科主任9年,积累了丰富的临床经验。娴熟各种困难剖宫产手术及各种产科抢救技术。以学科骨干,在美国加州太平洋医疗中心学习获证书。北医三院师从著名产科及胎儿医学专家乙某主任,掌握各种胎儿异常宫内诊治,产前诊断,复杂双胎的诊断治疗。工作中以及良好的治疗效果在患者中口碑甚佳,是产科网评最好最多专家之一。 ",
                R.drawable.jiahongmeitime));
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.liuhanyanhead,
                "医师36", "产科门诊", "主治医师", "        从事妇产科临床工作近20年。专业特长：对产科常见病、多发病的诊断治疗积累了较丰富的经验，熟练掌握各种高危妊娠等产科合并症及并发症的处理及产前筛查及优生优育咨询，临床参与多次产科危、急重症救治工作，熟练掌握各种难产识别及处理、难产手术和剖宫产术。",
                R.drawable.liuhaiyantime));
        cankemenzhenglist.add(new DepartmentTeamBean(R.drawable.xuliqiaohead,
                "医师37", "产科门诊", "主治医师", "        1984年至今一直致力于妇产科临床医疗工作。在北京市海淀妇幼保健院工作了二十多年。尤其是在产科，经历了各种产科疑难抢救病例，对孕产妇常见合并症并发症有丰富的诊断治疗经验。孕期保健知识丰富，不断加强业务学习，工作严谨认真。对待孕妇体贴和蔼，善解人意。",
                R.drawable.xuliqiaotime));

    }

    /**
     * Appends the 3 paediatric records.
     */
    private void settexterkemenzhen() {

        erkemenzhenlist.add(new DepartmentTeamBean(R.drawable.xupinghead,
                "医师38", "儿科门诊", "主任医师", "        儿内科常见疾病，呼吸系统疾病，新生儿疾病等，从事儿科专业20年，任新生儿科副主任医师8年，在各种危重新生儿的抢救及治疗上积累了丰富的经验，近十年发表论文8篇；参与2项首发基金的科研项目，参加了广东省自然科学基金的科研项目。参与翻译了儿科临床技能第4版",
                R.drawable.xupingtime));

        erkemenzhenlist.add(new DepartmentTeamBean(R.drawable.liyinghead,
                "医师39", "儿科门诊", "主任医师", "        儿科常见病多发病，危重新生儿救治和管理。",
                R.drawable.liyingtime));

        erkemenzhenlist.add(new DepartmentTeamBean(R.drawable.wangxingyuhead,
                "医师40", "儿科门诊", "副主任医师", "        对新生儿常见病及危重症的诊治以及对小儿呼吸、消化等各系统内科常见病的诊治均具有丰富的临床经验。 ",
                R.drawable.wangxinyutime));
    }

    /**
     * Appends the 6 gynaecology records.
     */
    private void settextfukemenzhen() {
        fukemenzhenlist.add(new DepartmentTeamBean(R.drawable.wusansanheadpng,
                "医师41", "妇科门诊", "主任医师", "        原首都医科大学附属北京友谊医院妇产科主任。中华医学会北京妇产科分会委员，中西医学会北京分会肿瘤学组委员，临床和实验杂志常务编委，中华现代外科杂志编委等职务，北京市医疗事故鉴定委员会专家及北京市基本医疗保险评审委员会专家。1970年毕业于昆明医科大学获硕士学位。1991年赴法国阿维翁医院学习腹腔镜技术。2000年赴德国医院学习宫腔镜技术。从事妇产工作40余年，熟悉对妇科肿瘤及各种疑难危重病人的诊治及抢救。",
                R.drawable.wusahanshantime));
        fukemenzhenlist.add(new DepartmentTeamBean(R.drawable.jiapinyinhead,
                "医师42", "妇科门诊", "主任医师", "        临床经验丰富，专业知识扎实，专业技术过硬。熟练掌握妇产科各种常见病、多发病的诊断及治疗，并能对许多疑难病症进行准确的分析判断。尤其擅长妇科微创腔镜手术，具有创伤小、恢复快、痛苦轻的优点。 ",
                R.drawable.jiapinyintime));
        fukemenzhenlist.add(new DepartmentTeamBean(R.drawable.zhangjunmeihead,
                "医师43", "妇科门诊", "副主任医师", "        妇科炎症性疾病、妇科肿瘤（子宫、卵巢）、子宫内膜异位症、子宫肌腺症、月经不调及子宫颈病变的治疗等. ",
                R.drawable.zhangjunmeitime));
        fukemenzhenlist.add(new DepartmentTeamBean(R.drawable.maxiaojunhead,
                "医师44", "妇科门诊", "副主任医师", "        擅长处理妇产科常见病及疑难病如：各种生殖道炎症性疾病、盆腔疼痛性疾病、妇科肿瘤，尤其擅长妇科内分泌疾病及围绝经期及绝经后期激素替代治疗等；正确处理各种病理性妊娠及妊娠期和分娩期疾病，难产及产后出血的处理等。",
                R.drawable.maxiaojuntime));
        fukemenzhenlist.add(new DepartmentTeamBean(R.drawable.liangxueaihead,
                "医师45", "妇科门诊", "副主任医师", "        擅长诊治各类妇科常见疾病，对于阴道镜、LEEP的临床应用、生殖道感染、青春期、更年期功血、闭经、子宫内膜异位症和生殖器肿瘤等有丰富的临床经验。尤其擅长应用阴道镜、子宫颈电热圈环切术（LEEP）、三阶梯技术（宫颈细胞学、阴道镜、宫颈组织病理学）治疗、随访妊娠及非妊娠女性外阴、阴道、宫颈的尖锐湿疣（HPV感染）、癌前期病变和各类疾病。",
                R.drawable.liangxueaitime));
        fukemenzhenlist.add(new DepartmentTeamBean(R.drawable.wangjiameihead,
                "医师46", "妇科门诊", "主治医师", "        妇科内分泌领域，诊治范围包括月经失调、功能失调性子宫出血、闭经、多囊卵巢综合征、高泌乳素血症、卵巢早衰、围绝经期综合征等疾病",
                R.drawable.wangjiameitime));

    }

    /**
     * Appends the single internal medicine record.
     */
    private void settextneikemenzhen() {
        neikemenzhenlist.add(new DepartmentTeamBean(R.drawable.liruqinghead,
                "医师47", "内科门诊", "主任医师", "        擅长内科呼吸系统、内分泌系统、泌尿系统、心血管系统、血液系统、消化系统等常见病、多发病的诊治，尤其对孕妇、产妇内科常见疾病（甲状腺疾病、呼吸系统疾病、原发及各种继发性高血压、糖尿病等）有较丰富的诊治经验。",
                R.drawable.liruqingtime));

    }

    /**
     * Appends the 2 nutrition clinic records; their titles differ, so the list is not uniform in
     * rank.
     */
    private void settextyingyangmenzhen() {
        yingyangmenzhenlist.add(new DepartmentTeamBean(R.drawable.hujinmiaohead,
                "医师48", "营养门诊", "主治医师", "        从事妇产科临床工作13年，期间熟练掌握妇产科常见病、高危妊娠及妊娠合并症的诊治，并出产科专科门诊，主要接触高危孕产妇，并参与带教工作；现致力于妇幼营养2年，2013年因工作需要，调至产科营养门诊，管理高危孕产妇，从基础的饮食加以指导和干预，并结合胎儿生长情况，针对每个孕妇制定整个孕期适合其自身的营养处方，以减少孕期合并症的发生，减少产科相应并发症的出现。现在营养门诊同时接收孕早期孕妇，分阶段制定营养计划，从而大大的减少了孕期合并症的发生。",
                R.drawable.hujinmiaotime));

        yingyangmenzhenlist.add(new DepartmentTeamBean(R.drawable.tenyuehead,
                "医师49", "营养门诊", "副主任营养师", "        从事临床营养20余年，妇幼营养10年，现致力于孕期体重管理、妊娠糖尿病防治及孕期贫血防治以及多囊卵巢综合症的营养干预工作。",
                R.drawable.tenyuetime));

    }

    /**
     * Tells the push library that the activity is pausing, before the framework's own pause
     * handling; it pairs with the call in onResume.
     */
    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();
    }

    /**
     * Tells the push library that the activity has resumed; it is called before super, mirroring
     * the order in onPause.
     */
    @Override
    protected void onResume() {
        JPushInterface.onResume(this);
        super.onResume();
    }
}
