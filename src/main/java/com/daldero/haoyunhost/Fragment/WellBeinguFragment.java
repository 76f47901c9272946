/*
 * Shows a twelve-stage baby care guide as an expandable list, together with the baby's avatar,
 * name, birthday and age. A tab widget passes a stage index to setExpandableDate. That method
 * fills three parallel arrays (group titles, child titles and child texts) and rebuilds the list
 * adapter over them. Tapping a child opens a content screen with the matching title and text.
 * Three asynchronous POST requests, each keyed by the logged-in user's id, load the avatar, load
 * the name and birthday, and save edits made in a dialog. The age in weeks and days is recomputed
 * from the shown birthday text whenever the birthday is loaded or saved.
 */
package com.daldero.haoyunhost.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldero.haoyunbao.FragmentMainActivity;
import com.daldero.haoyunbao.HttpUrl;
import com.daldero.haoyunbao.upImage.UPImageActivity;
import com.daldero.haoyunhost.Activity.ShowContentActivity;
import com.daldero.haoyunhost.adapter.ExpandableListAdapter;
import com.daldero.haoyunhost.bean.LoginBean;
import com.daldero.haoyunhost.imageloader.CacheConfig;
import com.daldero.haoyunhost.imageloader.ImageLoader;
import com.daldero.haoyunhost.widget.ReminderDialog;
import com.daldero.haoyunhost.widget.SwitchWidget;
import com.dalsavan.daldero.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nordelor.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description: 宝宝健康界面
 */
@SuppressLint("InflateParams")
public class WellBeinguFragment extends Fragment implements View.OnLongClickListener, View.OnClickListener {

    private ExpandableListView expandableList;// 控件类
    private View view;// 布局
    private SwitchWidget switchwidgets;// 页签控件
    /**
     * Its outer length sets the group count. It must equal the row count of both child arrays,
     * because the child click handler indexes all three with the same group position.
     */
    private String[] group_title_arry;// 父视图
    private String[][] child_text_array;// 子容器
    /**
     * Holds one counter per group. Group clicks increment it and hand it to the adapter. It is
     * replaced by a zero-filled array on every stage switch and whenever another group gets
     * collapsed on expand.
     */
    private int[] group_checked;
    /**
     * Replaced with a new instance on every stage switch. The list listeners read this field at
     * call time, so they always act on the adapter of the current stage.
     */
    private ExpandableListAdapter adapter;// 适配器
    /**
     * Holds one colour per group, filled by cycling through a fixed palette in setExpandableDate.
     */
    private int[] group_color_array;
    /**
     * The application object, cast from the activity's application. Its id is the uid sent in
     * every request this fragment makes.
     */
    private LoginBean loginBean;// 主应用
    private FragmentMainActivity mainActivity;
    private ImageLoader imageLoader;
    private TextView baby_name;// 宝宝信息
    private TextView baby_birthday;// 日期
    private TextView baby_thedate;// 天数
    /**
     * Parallel to child_text_array row for row and column for column. It holds the full text that
     * is passed to the content screen when a child is tapped.
     */
    private String[][] child_textconten;
    private ImageView image_head;// 宝宝头像
    /**
     * Created by userbb, then read by setbbxinxi and its response callback. Saving therefore
     * depends on the dialog having been built first.
     */
    private ReminderDialog dialog;

    /**
     * Looks up the views, wires the click handlers and list listeners, and loads stage 0. It must
     * run after view has been inflated, because every lookup goes through that field.
     */
    private void init() {
        expandableList = (ExpandableListView) view.findViewById(R.id.expandableList);
        switchwidgets = (SwitchWidget) view.findViewById(R.id.switchwidgets);
        image_head = (ImageView) view.findViewById(R.id.image_head);
        baby_name = (TextView) view.findViewById(R.id.baby_name);
        baby_birthday = (TextView) view.findViewById(R.id.baby_birthday);
        baby_thedate = (TextView) view.findViewById(R.id.baby_thedate);
        // Tapping either the name or the birthday opens the same edit dialog, through onClick.
        baby_name.setOnClickListener(this);
        baby_birthday.setOnClickListener(this);
        // Only the avatar gets a long-click handler; it leads to the picture upload screen.
        image_head.setOnLongClickListener(this);
        // The default head image stays visible until getdate finds a stored picture.
        image_head.setBackgroundResource(R.drawable.head);
        expandableList.setGroupIndicator(null);// 不显示分组指示图标
        // Holds twelve tab labels, one for each case 0 to 11 in setExpandableDate. The tab index
        // is passed straight through as the stage id, so a new label needs a matching case.
        String[] pagetexts = {"第一阶段月子内(出生-28天)", "第二阶段1到2个月(29-60天)",
                "第三阶段2-3个月(60-90天)", "第四阶段3-4个月(90-120天)", "第五阶段4-5个月(120-150天)", "第六阶段5-6个月(150-180天)",
                "第七阶段6-7个月(180-210天)", "第八阶段7-8个月(210-240天)", "第九阶段8-9个月(240-270天)",
                "第十阶段9-10个月(270-300天)", "第十一阶段10-11个月(300-330天)", "第十二阶段11-12个月(330-365天)"};
        switchwidgets.setVisibility(View.VISIBLE);// 显示页签
        // Loading stage 0 before any listener is registered means the adapter and all three arrays
        // are non-null by the time a click can reach them.
        setExpandableDate(0);
        switchwidgets
                .setupbuttonpage(new SwitchWidget.setupbuttonOnClickListener() {

                    @Override
                    public void pageId(int id) {
                        // Each tab press rebuilds the list from scratch for the chosen stage.
                        setExpandableDate(id);
                    }
                });
        switchwidgets.setonpagetext(pagetexts);

        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The counter grows on every tap of a group header, whether that tap expands or
                // collapses the group.
                group_checked[groupPosition] = group_checked[groupPosition] + 1;
                adapter.setgroup_checked(group_checked);
                adapter.notifyDataSetChanged();
                // Returning false lets the list carry out its own expand or collapse after this
                // handler has updated the counters.
                return false;
            }
        });

        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The adapter records which child is selected before the content screen opens, so
                // the highlight is already set when the user comes back.
                adapter.setchild_groupId(groupPosition);
                adapter.setchild_childId(childPosition);
                adapter.notifyDataSetChanged();
                Intent intents = new Intent(getActivity(), ShowContentActivity.class);
                // Both extras are read at the same indices. child_textconten and child_text_array
                // must therefore have identical shapes for the current stage, or this lookup
                // fails.
                intents.putExtra("showcontent", child_textconten[groupPosition][childPosition]);
                intents.putExtra("showtitle", child_text_array[groupPosition][childPosition]);
                startActivity(intents);
                return false;
            }
        });

        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {    //展开一组时收起其他已展开的组
            @Override
            public void onGroupExpand(int groupPosition) {
                // Walks every group and collapses any other expanded one, so at most one group
                // stays open. For example, with group 2 open, tapping group 5 finds group 2
                // expanded. The counters are reset with group 5 at 1, and group 2 is collapsed.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (i != groupPosition) {
                        if (expandableList.isGroupExpanded(i)) {
                            // A fresh array drops the counts of all groups, and the newly opened
                            // group is then marked with 1 before the adapter receives the array.
                            group_checked = new int[group_title_arry.length];
                            group_checked[groupPosition] = group_checked[groupPosition] + 1;
                            adapter.setgroup_checked(group_checked);
                            expandableList.collapseGroup(i);
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent goes with the SuppressLint annotation on the class. The
        // root's layout parameters from the XML are then not resolved against a container.
        view = inflater.inflate(R.layout.fragment_well_being, null);
        // These casts require the host activity to be FragmentMainActivity and the application to
        // be LoginBean; any other host throws ClassCastException here.
        mainActivity = (FragmentMainActivity) getActivity();
        loginBean = (LoginBean) getActivity().getApplication();// 得到主应用
        // init must come before the two requests. Their callbacks write into the views it looks
        // up, and both requests read loginBean, which is assigned just above.
        init();
        getdate();
        getbaobaouset();
        return view;
    }

    @Override
    public boolean onLongClick(View v) {
        // The avatar is the only view registered for long clicks, so the default branch does
        // nothing.
        switch (v.getId()) {
            case R.id.image_head:
                //宝宝头像设置
                Intent intent = new Intent(getActivity(), UPImageActivity.class);
                // The type value "1" matches the type that getdate sends to findPictrue. onResume
                // reloads the avatar when the user returns from this screen.
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            default:
                break;
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * 根据页签设置列表数据
     *
     * @param id 页签序号
     */
    private void setExpandableDate(int id) {
        // Each case replaces the group titles, child titles and child texts together. The id is
        // the tab position chosen in the tab widget.
        switch (id) {
            // Stage 0 has 13 groups. Each row of child titles pairs by position with a row of
            // string resources in child_textconten, so editing one list needs the same edit in the
            // other. getString needs the fragment attached, which holds for the callers:
            // onCreateView and the tab callback.
            case 0:
                //第一阶段 父级标题
                group_title_arry = new String[]{"新生儿特点", "新生儿生理现象", "母乳喂养",
                        "人工喂养", "给宝宝洗澡", "纸尿裤和布尿布的选择",
                        "恒定的室内温度和湿度", "拒绝过多的探访", "新生儿的能力", "新生儿的智力开发",
                        "新生和的抚摩", "新生儿睡眠问题", "一些生活小提示"};
                //第一阶段 子级标题
                child_text_array = new String[][]{
                        {"1.新生儿睡眠特点", "2.新生儿心脏特点", "3.新生儿泌尿特点", "4.新生儿肠胃特点", "5.体温和姿势特点"},
                        {"1.新生儿特有的20个生理现象", "2.新生儿10个特殊现象"},
                        {"1.母乳喂养的8点好处", "2.放弃母乳", "3.母乳喂养", "4.努力把最珍贵的初乳给宝宝喝掉",
                                "5.新生儿出生后立刻哺乳", "6.对母乳的保护", "7.母乳喂养的12个问题和解决办法"},
                        {"1.不宜母乳喂养的情况", "2.人工喂养中的实际问题", "3.人工喂养的准备"},
                        {"1.洗澡时间、用具、环境、水温", "2.给宝宝洗澡的方法", "3.洗澡注意事项"},
                        {"1.传统布尿布的好处", "2.布尿布选择", "3.纸尿布的好处", "4.纸尿布使用提示"},
                        {"1.温度和湿度", "2.开窗通风"},
                        {"1.拒绝探访"},
                        {"1.看的能力", "2.说的能力", "3.听的能力", "4.嗅觉味觉能力", "5.新生儿的运动能力"},
                        {"1.脑科学的最新图景", "2.不同境遇，不同发育", "3.把新生儿当董事的孩子", "4.新生儿与外界交流"},
                        {"1.抚摩的作用", "2.主要抚摩方式"},
                        {"1.抓紧时间训练宝宝睡眠", "2.日夜颠倒大问题", "3.不要一直抱着孩子", "4.如果宝宝醒了就让他先醒着", "5.越哄越哭"},
                        {"1.新生儿夏天可以睡凉席吗?", "2.新生儿可以用蚊香吗？", "3.新生儿能睡水枕，水褥吗？", "4.新生儿可以竖抱吗？", "5.新生儿知道饱和饿吗？", "6.新生儿需要剪指甲吗？", "7.新生儿应该剃头吗？", "8.新生儿需要喝水和奶以外的东西吗？", "9.新生儿可以去户外吗？", "10.新生儿需要晒太阳吗？", "11.新生儿有感情吗？"}
                };
                //第一阶段子级标题详情
                child_textconten = new String[][]{
                        {
                                getString(R.string.bb_shuimian_one), getString(R.string.bb_xinzang_one), getString(R.string.bb_miniao_one), getString(R.string.bb_changwei_one), getString(R.string.bb_tiwen_one)
                        },
                        {
                                getString(R.string.bb_xianxiang_one), getString(R.string.bb_teshu_one)
                        },
                        {
                                getString(R.string.bb_muru_one), getString(R.string.bb_fangqi_one), getString(R.string.bb_weiyang_one), getString(R.string.bb_churu_one), getString(R.string.bb_puru_one), getString(R.string.bb_baohu_one), getString(R.string.bb_jiejue_one)
                        },
                        {
                                getString(R.string.bb_rengong_one), getString(R.string.bb_shiji_one), getString(R.string.bb_zhunbei_one)
                        },
                        {
                                getString(R.string.bb_shenghuo_one), getString(R.string.bb_fangfa_one), getString(R.string.bb_xizao_one)
                        },
                        {
                                getString(R.string.bb_haochu_one), getString(R.string.bb_xuanzhe_one), getString(R.string.bb_zhibu_one), getString(R.string.bb_tishi_one)
                        },
                        {
                                getString(R.string.bb_wenshi_one), getString(R.string.bb_kaifeng_one)
                        },
                        {
                                getString(R.string.bb_tanfang_one)
                        },
                        {
                                getString(R.string.bb_look_one), getString(R.string.bb_speak_one), getString(R.string.bb_ting_one), getString(R.string.bb_wen_one), getString(R.string.bb_sport_one)
                        },
                        {
                                getString(R.string.bb_kexue_one), getString(R.string.bb_chayi_one), getString(R.string.bb_dongshi_one), getString(R.string.bb_jiaoliu_one)
                        },
                        {
                                getString(R.string.bb_moyong_one), getString(R.string.bb_mofang_one)},
                        {getString(R.string.bb_shixun_one), getString(R.string.bb_diandao_one), getString(R.string.bb_baozi_one), getString(R.string.bb_baobaoxinle_one), getString(R.string.bb_yueku_one)},
                        {
                                getString(R.string.bb_shuixi_one), getString(R.string.bb_wenxiang_one), getString(R.string.bb_shuizhen_one), getString(R.string.bb_shubao_one), getString(R.string.bb_baoe_one), getString(R.string.bb_jianzhijia_one), getString(R.string.bb_titou_one), getString(R.string.bb_yiwai_one), getString(R.string.bb_huwai_one), getString(R.string.bb_shaitaiyang_one), getString(R.string.bb_love_one)
                        }
                };
                break;
            // Stage 1 has 11 groups. The first group has 8 children, and its 8 titles match the 8
            // resource texts in the first content row.
            case 1:
                //第二阶段 父级标题
                group_title_arry = new String[]{"新生儿特点", "满月婴儿喂养", "衣服被褥以及室内环境", "即使冬天也可以坚持每天洗澡",
                        "睡眠、尿便管理", "不同季节的护理要点", "第二阶段婴儿能力", "溢乳、便稀、臀红、尿少、吃奶时间缩短",
                        "哭闹、夜哭郎、抓脸、睡觉不踏实", "奶痂、奶秃、枕秃", "虽然孩子出月了妈妈还是没办法解放"};
                //第二阶段 子级标题
                child_text_array = new String[][]{
                        {"外貌", "活动", "交流", "妈妈的烦恼", "体重跳跃式增长", "身高", "头围", "前卤的保护"},
                        {"母乳喂养", "混合喂养", "人工喂养"},
                        {"衣服质量第一", "床上用品", "婴儿床", "环境", "父母戒烟的理由"},
                        {"每天洗澡", "保护肚脐，眼睛，和耳朵", "洗澡完毕后10分钟后再喂奶"},
                        {"睡眠管理", "大小便管理"},
                        {"春季", "夏季", "秋季", "冬天"},
                        {"看的能力", "听和嗅的能力", "说的能力", "运动能力", "潜能发开"},
                        {"溢乳", "大便稀绿", "比新生儿容易得红屁股", "小便次数减少", "吃奶时间变短"},
                        {"哭闹", "夜哭郎", "抓脸", "睡觉不踏实"},
                        {"头部奶痂", "头部奶秃", "头部枕秃"},
                        {"任务", "温度", "出门"}
                };
                //第二阶段 子级标题内容
                child_textconten = new String[][]{
                        {getString(R.string.bb_lian_two), getString(R.string.bb_huodong_two), getString(R.string.bb_jiaoliu_two), getString(R.string.bb_fannao_two), getString(R.string.bb_tizhong_two), getString(R.string.bb_shengao_two), getString(R.string.bb_touwei_two), getString(R.string.bb_qianlu_two)},
                        {getString(R.string.bb_muru_two), getString(R.string.bb_hunhe_two), getString(R.string.bb_rengong_two)},
                        {getString(R.string.bb_zhiliang_two), getString(R.string.bb_chuanyong_two), getString(R.string.bb_erchuang_two), getString(R.string.bb_huanjing_two), getString(R.string.bb_jieyan_two)},
                        {getString(R.string.bb_meitian_two), getString(R.string.bb_duqi_two), getString(R.string.bb_wanbi_two)},
                        {getString(R.string.bb_guanli_two), getString(R.string.bb_daxiao_two)},
                        {getString(R.string.bb_chunji_two), getString(R.string.bb_xiaji_two), getString(R.string.bb_qiuji_two), getString(R.string.bb_dongji_two)},
                        {getString(R.string.bb_look_two), getString(R.string.bb_tingxiu_two), getString(R.string.bb_speak_two), getString(R.string.bb_sport_two), getString(R.string.bb_qianneng_two)},
                        {getString(R.string.bb_yiru_two), getString(R.string.bb_dabian_two), getString(R.string.bb_hongpigu_two), getString(R.string.bb_xiaobian_two), getString(R.string.bb_chinai_two)},
                        {getString(R.string.bb_kunao_two), getString(R.string.bb_yekulang_two), getString(R.string.bb_zhualian_two), getString(R.string.bb_butashi_two)},
                        {getString(R.string.bb_toubunaijia_two), getString(R.string.bb_naitu_two), getString(R.string.bb_zhentu_two)},
                        {getString(R.string.bb_renwu_two), getString(R.string.bb_wendu_two), getString(R.string.bb_chumen_two)}
                };
                break;
            // Stage 2 has 12 groups; several of them have only a single child.
            case 2:
                //第三阶段 父级标题
                group_title_arry = new String[]{"本阶段宝宝特点", "本阶段宝宝发育情况", "能力发展与训练",
                        "体能训练和户外活动", "喂养不当造成的肥胖儿和过瘦儿", "母乳喂养的问题",
                        "配方奶喂养的宝宝", "季节护理问题", "男婴女婴护理上的差异", "睡眠、尿便管理",
                        "洗澡、衣物、玩具", "要开始注意宝宝意外的发生"};
                //第三阶段 子级标题
                child_text_array = new String[][]{
                        {"外貌", "体能", "情感", "喂养", "发育程度出现个体差异"},
                        {"发育情况"},
                        {"看的能力", "听的能力", "说的能力", "味觉", "嗅觉", "运动能力", "潜能开发"},
                        {"体能训练", "户外活动"},
                        {"几乎所有的宝宝都知道饱饿", "喂养不当可能导致的后果"},
                        {"不要叫醒睡得很香的孩子", "没有吃奶兴趣的宝宝", "多陪孩子"},
                        {"宝宝的胃口", "宝宝的状态"},
                        {"春季", "夏季", "秋天", "冬季"},
                        {"男婴并不比女婴容易上火", "男婴生殖系统的保护", "女婴外阴的保护", "女婴小阴唇粘连"},
                        {"睡眠管理", "尿便管理"},
                        {"洗澡是很好的亲子活动", "衣服被褥", "玩具"},
                        {"宝宝意外的发生"}
                };
                //第三阶段 子级标题内容描述
                child_textconten = new String[][]{
                        {getString(R.string.bb_waimao_three), getString(R.string.bb_tineng_three), getString(R.string.bb_love_three), getString(R.string.bb_weiyang_three), getString(R.string.bb_chayi_three)},
                        {getString(R.string.bb_fayu_three)},
                        {getString(R.string.bb_look_three), getString(R.string.bb_ting_three), getString(R.string.bb_speak_three), getString(R.string.bb_weijue_three), getString(R.string.bb_xiujue_three), getString(R.string.bb_sport_three), getString(R.string.bb_qianneng_three)},
                        {getString(R.string.bb_xunlian_three), getString(R.string.bb_huwai_three)},
                        {getString(R.string.bb_feipang_three), getString(R.string.bb_houguo_three)},
                        {getString(R.string.bb_shuidexiang_three), getString(R.string.bb_xingqu_three), getString(R.string.bb_haizi_three)},
                        {getString(R.string.bb_weikou_three), getString(R.string.bb_zhuangtai_three)},
                        {getString(R.string.bb_chunji_three), getString(R.string.bb_xiaji_three), getString(R.string.bb_qiuiji_three), getString(R.string.bb_dongji_three)},
                        {getString(R.string.bb_shanghuo_three), getString(R.string.bb_shengzhi_three), getString(R.string.bb_waiyin_three), getString(R.string.bb_yinchun_three)},
                        {getString(R.string.bb_shuimian_three), getString(R.string.bb_niaobian_three)},
                        {getString(R.string.bb_xizao_three), getString(R.string.bb_yifu_three), getString(R.string.bb_wanju_three)},
                        {getString(R.string.bb_yiwai_three)}
                };
                break;
            // Stage 3 has 9 groups, with a matching 9 rows of content resources.
            case 3:
                //第四阶段标题
                group_title_arry = new String[]{"本阶段宝宝特点", "本月宝宝生长繁育", "本阶段婴儿能力发展", "本阶段营养要求",
                        "不同季节护理要点", "睡眠、尿便、臀部护理", "洗澡、穿戴、户外活动", "溢乳、腹泻、贫血",
                        "宝宝啃手指、咬乳头、夜啼"};
                //第四阶段子标题
                child_text_array = new String[][]{
                        {"外貌", "能力", "喂养"},
                        {"宝宝记录"},
                        {"看的能力", "说的能力", "听的能力", "嗅觉和味觉", "触觉和感知能力", "运动能力"},
                        {"宝宝厌奶", "宝宝补铁", "母乳喂养", "人工喂养"},
                        {"春季", "夏季", "秋季", "冬季"},
                        {"睡眠", "尿便", "男女宝宝护理重点"},
                        {"洗澡", "衣物被褥", "户外活动"},
                        {"溢乳", "腹泻", "贫血"},
                        {"啃手指", "咬乳头", "夜啼"}
                };
                //第四阶段 子级内容文字
                child_textconten = new String[][]{
                        {getString(R.string.bb_waimao_four), getString(R.string.bb_nengli_four), getString(R.string.bb_weiyang_four)},
                        {getString(R.string.bb_jilu_four)},
                        {getString(R.string.bb_look_four), getString(R.string.bb_speak_four), getString(R.string.bb_ting_four), getString(R.string.bb_xiuhewei_four), getString(R.string.bb_chugan_four), getString(R.string.bb_sport_four)},
                        {getString(R.string.bb_yannai_four), getString(R.string.bb_butie_four), getString(R.string.bb_muruwei_four), getString(R.string.bb_rengong_four)},
                        {getString(R.string.bb_chunji_four), getString(R.string.bb_xiaji_four), getString(R.string.bb_qiuji_four), getString(R.string.bb_dongji_four)},
                        {getString(R.string.bb_shuimian_four), getString(R.string.bb_niaobian_four), getString(R.string.bb_huli_four)},
                        {getString(R.string.bb_xizao_four), getString(R.string.bb_yiwu_four), getString(R.string.bb_huwai_four)},
                        {getString(R.string.bb_yiru_four), getString(R.string.bb_fuxie_four), getString(R.string.bb_pinxue_four)},
                        {getString(R.string.bb_kenshouzhi_four), getString(R.string.bb_yaorutou_four), getString(R.string.bb_yeti_four)}
                };
                break;
            // Stage 4 has 8 groups, with a matching 8 rows of content resources.
            case 4:
                //第五阶段标题
                group_title_arry = new String[]{"本阶段宝宝特点", "本月宝宝生长发育", "本阶段宝宝的能力", "本阶段喂养方法",
                        "不同季节婴儿护理要点", "睡眠、尿便、哭闹护理", "衣服、被褥、床、玩具", "难题：辅食、便秘"};
                //第五阶段 子标题
                child_text_array = new String[][]{
                        {"生长特点", "养育特点"},
                        {"宝宝生长发育"},
                        {"看的能力", "说的能力", "听的能力", "触觉能力", "运动能力", "宝宝发育差异化"},
                        {"抚养方法", "母乳喂养", "人工喂养", "辅食的添加"},
                        {"春季", "夏季", "秋季", "冬季"},
                        {"睡眠", "尿便护理", "哭闹的护理"},
                        {"衣服", "被褥和床", "玩具"},
                        {"辅食", "便秘"}
                };
                //第五阶段 子级内容
                child_textconten = new String[][]{
                        {getString(R.string.bb_tedian_five), getString(R.string.bb_yangyu_five)},
                        {getString(R.string.bb_fayu_five)},
                        {getString(R.string.bb_look_five), getString(R.string.bb_speak_five), getString(R.string.bb_ting_five), getString(R.string.bb_chujue_five), getString(R.string.bb_sport_five), getString(R.string.bb_chayihua_five)},
                        {getString(R.string.bb_fuyang_five), getString(R.string.bb_muweiyang_five), getString(R.string.bb_rengong_five), getString(R.string.bb_fushi_five)},
                        {getString(R.string.bb_chunji_five), getString(R.string.bb_xiaji_five), getString(R.string.bb_qiuji_five), getString(R.string.bb_dongji_five)},
                        {getString(R.string.bb_shumian_five), getString(R.string.bb_niapbian_five), getString(R.string.bb_kunao_five)},
                        {getString(R.string.bb_yifu_five), getString(R.string.bb_beiru_five), getString(R.string.bb_wanju_five)},
                        {getString(R.string.bb_fushinan_five), getString(R.string.bb_bianni_five)}
                };
                break;
            // Stage 5 has 11 groups. The trailing comma after the last row of child titles is
            // legal Java and adds no empty row, so the 11 title rows still line up with the 11
            // content rows.
            case 5:
                //第六阶段标题
                group_title_arry = new String[]{"本阶段宝宝特点", "本阶段宝宝生长发育情况", "本阶段宝宝能力的发展", "本阶段喂养重点",
                        "本阶段护理重点", "睡眠、便尿护理", "添加辅食困难", "夜哭", "不会翻身", "什么都往嘴里啃", "流口水"};
                //第六阶段 子标题
                child_text_array = new String[][]{
                        {"宝宝有了最初的生疏感", "在睡梦中啼哭", "可以顺利的伸手够东西开始啃脚丫", "喂奶的时候保持安静", "大便的变化", "不要动不动就带宝宝去大医院"},
                        {"宝宝生长发育"},
                        {"看的能力", "说的能力", "听的能力", "运动的能力", "其他能力", "能力开发的经典游戏"},
                        {"母乳喂养", "配方奶喂养", "辅食的添加"},
                        {"春季", "夏季", "秋季", "冬季", "衣服、被褥、玩具"},
                        {"睡眠护理", "尿便管理"},
                        {"辅食困难"},
                        {"夜哭"},
                        {"不会翻身"},
                        {"什么都往嘴里啃"},
                        {"流口水"},
                };
                //第六阶段子内容
                child_textconten = new String[][]{
                        {getString(R.string.bb_zuichu_six), getString(R.string.bb_tiku_six), getString(R.string.bb_shenshou_six), getString(R.string.bb_weinai_six), getString(R.string.bb_dabian_six), getString(R.string.bb_yiyuan_six)},
                        {getString(R.string.bb_fayu_six)},
                        {getString(R.string.bb_look_six), getString(R.string.bb_speak_six), getString(R.string.bb_ting_six), getString(R.string.bb_sport_six), getString(R.string.bb_qita_six), getString(R.string.bb_jingdian_six)},
                        {getString(R.string.bb_muruwei_six), getString(R.string.bb_peifangwei_six), getString(R.string.bb_fushi_six)},
                        {getString(R.string.bb_chunji_six), getString(R.string.bb_xiaji_six), getString(R.string.bb_qiuji_six), getString(R.string.bb_dongji_six), getString(R.string.bb_yifu_six)},
                        {getString(R.string.bb_shuimianhuli_six), getString(R.string.bb_niaobianguanli_six)},
                        {getString(R.string.bb_tianjiafushi_six)},
                        {getString(R.string.bb_yeku_six)},
                        {getString(R.string.bb_buhuifanshen_six)},
                        {getString(R.string.bb_zuiliken_six)},
                        {getString(R.string.bb_liukoushui_six)}
                };
                break;
            // Stage 6 has 6 groups. As in stage 5, the trailing comma after the last child title
            // row does not create an extra row.
            case 6:
                //第七阶段标题
                group_title_arry = new String[]{"本阶段特点", "本月宝宝生长发育", "本阶段宝宝喂养", "宝宝能力发展",
                        "本阶段护理要点", "护理中的常见问题"};
                //第七阶段 子标题
                child_text_array = new String[][]{
                        {"有了更加丰富的表情", "父母与宝宝有更好的感情互动", "父母对宝宝的进步要有信心", "添加辅食的问题", "除了营养宝宝最需要的就是快乐"},
                        {"宝宝生长发育"},
                        {"营养需求", "母乳喂养的宝宝", "配方奶喂养的宝宝", "添加辅食"},
                        {"听的能力", "看的能力", "说的能力", "运动的能力", "有益的亲子游戏"},
                        {"春季", "夏季", "秋季", "冬季", "床、玩具、衣物", "睡眠、尿便"},
                        {"夜啼、趴着睡觉"},
                };
                //第七阶段子内容
                child_textconten = new String[][]{
                        {getString(R.string.bb_fengfu_seven), getString(R.string.bb_ganqing_seven), getString(R.string.bb_xingxin_seven), getString(R.string.bb_fushiwenti_seven), getString(R.string.bb_kuaile_seven)},
                        {getString(R.string.bb_fayu_seven)},
                        {getString(R.string.bb_yingyangxuqiu_seven), getString(R.string.bb_muruweiyang_seven), getString(R.string.bb_peifangweiyang_seven), getString(R.string.bb_tianjiafushi_seven)},
                        {getString(R.string.bb_ting_seven), getString(R.string.bb_look_seven), getString(R.string.bb_speak_seven), getString(R.string.bb_sport_seven), getString(R.string.bb_game_seven)},
                        {getString(R.string.bb_chunji_seven), getString(R.string.bb_xiaji_seven), getString(R.string.bb_qiuji_seven), getString(R.string.bb_dongji_seven), getString(R.string.bb_chuangwanyi_seven), getString(R.string.bb_shuimianniao_seven)},
                        {getString(R.string.bb_yetipazhe_seven)}
                };
                break;
            // Stage 7 has 7 groups. Trailing commas in both child arrays leave the row counts at
            // 7.
            case 7:
                //第八阶段标题
                group_title_arry = new String[]{"本阶段特点", "本月宝宝生长发育", "本阶段喂养", "本阶段护理要点",
                        "尿便、睡眠", "能力发展", "本阶段护理常见问题"};
                //第八阶段子标题
                child_text_array = new String[][]{
                        {"患病几率增加", "运动能力增强", "感情大为丰富", "奶和辅食份额的把握", "尿便的改变", "睡眠与活动"},
                        {"宝宝生长发育"},
                        {"母乳喂养", "人工喂养", "活动的重要性", "本阶段辅食重点"},
                        {"春季", "夏季", "秋季", "冬季"},
                        {"大便", "小便", "睡眠"},
                        {"看的能力", "听得能力", "说的能力", "坐的能力", "手的能力", "爬的能力", "宝宝玩游戏"},
                        {"不好好吃饭", "不好好睡觉", "能力倒退", "避免宝宝磕到头", "出牙", "流口水", "干呕", "咬乳头"},
                };
                //第八阶段子内容
                child_textconten = new String[][]{
                        {getString(R.string.bb_huanbing_night), getString(R.string.bb_zengqiang_night), getString(R.string.bb_ganqing_night), getString(R.string.bb_naihefushi_night), getString(R.string.bb_niaobian_night), getString(R.string.bb_shuimianhuodong_night)},
                        {getString(R.string.bb_fayu_night)},
                        {getString(R.string.bb_muruweiyang_night), getString(R.string.bb_rengongwei_night), getString(R.string.bb_huodongdezhong_night), getString(R.string.bb_fushizhong_night)},
                        {getString(R.string.bb_chunji_night), getString(R.string.bb_xiaji_night), getString(R.string.bb_qiuji_night), getString(R.string.bb_dongji_night)},
                        {getString(R.string.bb_dabian_night), getString(R.string.bb_xiaobian_night), getString(R.string.bb_shuimian_night)},
                        {getString(R.string.bb_look_night), getString(R.string.bb_ting_night), getString(R.string.speak_night), getString(R.string.bb_zuo_night), getString(R.string.bb_shoude_night), getString(R.string.bb_pade_night), getString(R.string.bb_game_night)},
                        {getString(R.string.bb_buchifan_night), getString(R.string.bb_bushuijiao_night), getString(R.string.bb_daotui_night), getString(R.string.bb_kedaotou_night), getString(R.string.bb_chuya_night), getString(R.string.liukoushui_night), getString(R.string.bb_ganou_night), getString(R.string.bb_yaorutou_night)},
                };
                break;
            // Stage 8 has 9 groups. The trailing commas in the child arrays add no rows.
            case 8:
                //第九阶段标题
                group_title_arry = new String[]{"本阶段宝宝特点", "本月宝宝生长发育", "能力发展和潜能开发", "本阶段喂养问题",
                        "本阶段护理要点", "衣物、被褥、玩具、户外", "爬的晚、挑食、夜哭", "抠嘴、吃手、恋物",
                        "爱出汗、出牙迟、小腿弯、头发稀黄"};
                //第九阶段子标题
                child_text_array = new String[][]{
                        {"宝宝本身让人惊喜的改变", "看护上的变化", "大便的改变"},
                        {"宝宝生长发育"},
                        {"看的能力", "说的能力", "听的能力", "运动的能力", "潜力开发"},
                        {"母乳喂养", "配方奶喂养", "辅食的添加"},
                        {"春季", "夏季", "秋季", "冬季", "睡眠、尿便问题"},
                        {"宝宝的行动能力"},
                        {"爬的晚", "挑食", "夜哭"},
                        {"抠嘴", "吃手、恋物"},
                        {"爱出汗", "出牙迟到", "小腿弯曲", "头发稀疏发黄"},
                };
                // 第九阶段子内容
                child_textconten = new String[][]{
                        {getString(R.string.bb_jingxi_nine), getString(R.string.bb_kanhu_nine), getString(R.string.bb_dabian_nine)},
                        {getString(R.string.bb_fayu_nine)},
                        {getString(R.string.bb_look_nine), getString(R.string.bb_speak_nine), getString(R.string.bb_ting_nine), getString(R.string.bb_sport_nine), getString(R.string.bb_kaifa_nine)},
                        {getString(R.string.bb_muruweiyang_nine), getString(R.string.bb_peifangwei_nine), getString(R.string.bb_fushitianjia_nine)},
                        {getString(R.string.bb_chunji_nine), getString(R.string.bb_xiaji_nine), getString(R.string.bb_qiuji_nine), getString(R.string.bb_dongji_nine), getString(R.string.bb_shuimianniao_nine)},
                        {getString(R.string.bb_xingdong_nine)},
                        {getString(R.string.bb_padewan_nine), getString(R.string.bb_tiaoshi_nine), getString(R.string.bb_yeku_nine)},
                        {getString(R.string.bb_kouzui_nine), getString(R.string.bb_chishou_nine)},
                        {getString(R.string.bb_aichuhan_nine), getString(R.string.bb_chuyachidao_nine), getString(R.string.bb_xiaowanqu_nine), getString(R.string.bb_xishufahuang_nine)},
                };
                break;
            // Stage 9 has 9 groups. Its eighth group has 5 children in both the title and the
            // content array.
            case 9:
                //第十阶段标题
                group_title_arry = new String[]{"本阶段宝宝特点和生长发育", "本月宝宝生长发育", "本阶段宝宝能力", "本阶段宝宝营养要求",
                        "本阶段宝宝护理", "能力、尿便、乳牙", "睡眠问题", "吃饭问题", "吸手指、抓小鸡鸡"};
                //第十阶段子标题
                child_text_array = new String[][]{
                        {"大的运动和细小运动", "社交能力", "父母一些可能出现的担心", "注意宝宝安全问题"},
                        {"宝宝生长发育"},
                        {"看的能力", "说的能力", "听的能力", "运动能力", "运动能力的训练"},
                        {"营养要求", "母乳喂养", "配方奶喂养", "辅食的喂养"},
                        {"春季", "夏季", "秋季", "冬季"},
                        {"能力", "尿便", "乳牙"},
                        {"夜啼", "白天不睡觉"},
                        {"不爱吃饭菜", "不爱吃菜的原因", "如何让宝宝爱吃菜", "停掉奶瓶", "不吃固体食物"},
                        {"吸吮手指", "抓小鸡鸡"},
                };
                //第十阶段子内容
                child_textconten = new String[][]{
                        {getString(R.string.bb_yundong_ten), getString(R.string.bb_shejiao_ten), getString(R.string.bb_danxin_ten), getString(R.string.bb_anquan_ten)},
                        {getString(R.string.bb_fayu_ten)},
                        {getString(R.string.bb_look_ten), getString(R.string.bb_speak_ten), getString(R.string.bb_ting_ten), getString(R.string.bb_sport_ten), getString(R.string.bb_xunlian_ten)},
                        {getString(R.string.bb_yingyangyaoqiu_ten), getString(R.string.bb_muruweiyang_ten), getString(R.string.bb_peifangweiyang_ten), getString(R.string.bb_fushiweiyang_ten)},
                        {getString(R.string.bb_chuji_ten), getString(R.string.bb_xiaji_ten), getString(R.string.bb_qiuji_ten), getString(R.string.bb_dongji_ten)},
                        {getString(R.string.bb_nengli_ten), getString(R.string.bb_niaobian_ten), getString(R.string.bb_ruya_ten)},
                        {getString(R.string.bb_yeti_ten), getString(R.string.bb_bushuijiao_ten)},
                        {getString(R.string.bb_buchicai_ten), getString(R.string.bb_yuanyin_ten), getString(R.string.bb_chicai_ten), getString(R.string.bb_tingdiaonai_ten), getString(R.string.bb_buchiguti_ten)},
                        {getString(R.string.bb_xishouzhi_ten), getString(R.string.bb_zhuajiji_ten)}
                };
                break;
            // Stage 10 has 5 groups. The fourth group has 10 children, the most of any group in
            // this method.
            case 10:
                //第11阶段标题
                group_title_arry = new String[]{"本阶段宝宝发育特点", "本月宝宝生长发育", "能力的发展潜能开发", "本阶段宝宝营养要求", "本阶段护理重点"};
                //第11阶段子标题
                child_text_array = new String[][]{
                        {"宝宝意图", "宝宝交流", "宝宝能力", "更强的活动能力", "体能训练的重点", "尽量不要使用学步车", "断奶、喂养难易和宝宝间的差异", "预防意外变得更为重要了"},
                        {"宝宝生长发育"},
                        {"看的能力", "视觉能力的训练", "听的能力", "说的能力", "运动能力", "宝宝的自我意识和记忆", "宝宝的思维能力和好奇心", "一些有益的游戏"},
                        {"营养需求", "喂养问题的个性化开始突出", "不要认为自己的宝宝不正常", "尊重宝宝对口味的喜好", "宝宝饮食", "宝宝吃的能力", "不需要强行断乳", "过程", "宝宝食量", "预防"},
                        {"春季", "夏季", "秋季", "冬季", "喂饭困难", "看护苦难", "睡眠问题", "不要让宝宝养成不良习惯"}
                };
                //第11阶段子内容
                child_textconten = new String[][]{
                        {getString(R.string.bb_yitu_eleven), getString(R.string.bb_jiaoliu_eleven), getString(R.string.bb_nnegli_eleven), getString(R.string.bb_gengqiang_eleven), getString(R.string.bb_zhongdian_eleven), getString(R.string.bb_xuebuche_eleven), getString(R.string.bb_chayi_eleven), getString(R.string.bb_yufangyiwai_eleven)},
                        {getString(R.string.bb_fayu_eleven)},
                        {getString(R.string.bb_look_eleven), getString(R.string.bb_shijue_eleven), getString(R.string.bb_ting_eleven), getString(R.string.bb_speak_eleven), getString(R.string.bb_sport_eleven), getString(R.string.bb_ziwoyishi_eleven), getString(R.string.bb_siweihehaoqi_eleven), getString(R.string.bb_game_eleven)},
                        {getString(R.string.bb_yingyangxuqiu_eleven), getString(R.string.bb_gexinghua_eleven), getString(R.string.bb_buzhengchang_eleven), getString(R.string.bb_kouwei_eleven), getString(R.string.bb_yinshi_eleven), getString(R.string.bb_chidenengli_eleven), getString(R.string.bb_qiangxingduanru_eleven), getString(R.string.bb_goucheng_eleven), getString(R.string.bb_shiliang_eleven), getString(R.string.bb_yufang_eleven)},
                        {getString(R.string.bb_chunji_eleven), getString(R.string.bb_xiaji_eleven), getString(R.string.bb_qiuji_eleven), getString(R.string.bb_dongji_eleven), getString(R.string.bb_weifankunnan_eleven), getString(R.string.bb_kanhukunan_eleven), getString(R.string.bb_shuimianwenti_eleven), getString(R.string.bb_buliangxiguan_eleven)}
                };
                break;
            // Stage 11 has 5 groups, and its last group holds 7 children.
            case 11:
                //第12阶段标题
                group_title_arry = new String[]{"本阶段宝宝特色", "本月宝宝生长发育", "能力的发展潜能开发", "本阶段宝宝的营养", "本阶段护理要点"};
                //第12阶段子标题
                child_text_array = new String[][]{
                        {"宝宝快一岁了", "宝宝表现出惊人的模仿力", "站立和行走", "宝宝会显出越来越多的个性", "意外事故"},
                        {"宝宝生长发育"},
                        {"看的能力", "听的能力", "说的能力", "运动能力", "宝宝智力发展"},
                        {"宝宝的营养", "母乳喂养", "配方奶喂养", "添加辅食"},
                        {"春季", "夏季", "秋季", "冬季", "夜啼", "厌食的问题", "其他可能有的问题"}
                };
                //第12阶段标题内容
                child_textconten = new String[][]{
                        {getString(R.string.bb_yishuile_twelve), getString(R.string.bb_mofanfli_twelve), getString(R.string.bb_zhanlixingzou_twelve), getString(R.string.bb_gexing_twelve), getString(R.string.bb_yiwaishigu_twelve)},
                        {getString(R.string.bb_fayu_twelve)},
                        {getString(R.string.bb_look_twelve), getString(R.string.bb_ting_twelve), getString(R.string.bb_speak_twelve), getString(R.string.bb_sport_twelve), getString(R.string.bb_zhilifazhan_twelve)},
                        {getString(R.string.bb_baoyingyang_twelve), getString(R.string.bb_muruweiyang_twelve), getString(R.string.bb_peifangweiyang_twelve), getString(R.string.bb_tianjiafushi_twelve)},
                        {getString(R.string.bb_chunji_twelve), getString(R.string.bb_xiaji_twelve), getString(R.string.bb_qiuji_twelve), getString(R.string.bb_dongji_twelve), getString(R.string.bb_yeti_twelve), getString(R.string.bb_yanshiwenti_twelve), getString(R.string.bb_qitawenti_twelve)}
                };
                break;
            // Any id outside 0 to 11 leaves the previous stage's arrays in place, and the code
            // below rebuilds the adapter from them.
            default:
                break;
        }
        // The counters restart at zero for the new stage, sized to its group count.
        group_checked = new int[group_title_arry.length];
        group_color_array = new int[group_title_arry.length];
        // Four palette colours are cycled across the groups.
        int[] temp = {Color.parseColor("#00bee2"), Color.parseColor("#6dd0f7"),
                Color.parseColor("#a3d49c"), Color.parseColor("#7cc576"),
        };
        // For example, group 5 gets temp[5 % 4], which is temp[1], so the colours repeat every
        // four groups.
        for (int i = 0; i < group_title_arry.length; i++) {
            group_color_array[i] = temp[i % temp.length];
        }
        // A new adapter is built over the current titles and colours. The child texts are not
        // passed to it; only the child click handler uses them.
        adapter = new ExpandableListAdapter(getActivity(), false, true, null, group_color_array, group_title_arry, child_text_array);
        expandableList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        // The avatar request runs on every resume, including right after onCreateView. Returning
        // from the upload screen therefore shows the newly stored picture.
        getdate();
        super.onResume();
    }

    //获取宝宝头像
    private void getdate() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // The info parameter is a single-quoted JSON-like string carrying the user id and type
        // '1'.
        params.addBodyParameter("info", "{'uid':'" + loginBean.getId() + "','type':'1'}");
        httpUtils.send(HttpRequest.HttpMethod.POST,
                HttpUrl.httpUrl + "findPictrue", params,
                new RequestCallBack<String>() {
                    // A failed request is ignored, and whatever image is currently set stays.
                    @Override
                    public void onFailure(HttpException error, String message) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // A non-empty errCode means the server reported a status instead of a
                        // picture. Only 10001 and 10002 reset the default head; any other code
                        // changes nothing.
                        if (HttpUrl.getJsonObject("errCode", responseInfo.result).length() != 0) {// 返回了错误码
                            switch (Integer.parseInt(HttpUrl.getJsonObject(
                                    "errCode", responseInfo.result))) {
                                case 10001:
                                    image_head.setBackgroundResource(R.drawable.head);
                                    break;
                                case 10002:
                                    image_head.setBackgroundResource(R.drawable.head);
                                    break;
                            }
                        } else {
                            try {
                                // The loader is configured on every successful response, before
                                // display. The settings are a required size of 600, ARGB_8888
                                // bitmaps, a memory cache of one third of the maximum heap, and a
                                // file cache in a baobao folder under the app's directory on
                                // external storage.
                                ImageLoader.init(getActivity().getApplicationContext(), new CacheConfig().setDefRequiredSize(600)
                                        .setBitmapConfig(Bitmap.Config.ARGB_8888)
                                        .setMemoryCachelimit(Runtime.getRuntime().maxMemory() / 3)
                                        .setFileCachePath(
                                                Environment.getExternalStorageDirectory().toString()
                                                        + "/Android/data/" + getActivity().getPackageName() + "/cache/image/baobao/"));
                                // picurl from the response is joined to the httpUrlS base to form
                                // the image address.
                                ImageLoader.getInstances().displayImage(
                                        HttpUrl.httpUrlS + HttpUrl.getJsonObject("picurl", responseInfo.result), image_head);
                            } catch (Exception e) {
                                // Any exception from the loader setup or the display call is
                                // printed, and the avatar keeps its current image.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    // 宝宝信息弹出
    public void userbb() {
        // A new dialog is built on each open and prefilled with the name and birthday currently
        // shown, so an edit starts from the last loaded or saved values.
        dialog = new ReminderDialog(getActivity());
        dialog.setname(baby_name.getText().toString()); // 设置宝宝姓名
        dialog.setbbshengqi(baby_birthday.getText().toString());
        dialog.setata(0);
        dialog.setTitle("修改宝宝信息");
        dialog.setButClickListener("确定", "放弃修改",
                new ReminderDialog.ClickListenerInterface() {

                    @Override
                    public void setButRight() {
                        // This button closes the dialog without sending anything.
                        dialog.dismiss();

                    }

                    @Override
                    public void setButLeft() {
                        // The name is checked before the birthday. If either is empty, a toast
                        // shows and the dialog stays open. Valid input goes to setbbxinxi, which
                        // closes the dialog only after the server answers 10000.
                        if (dialog.getbb_name().length() != 0) {
                            if (dialog.getbbshengqi().length() != 0) {
                                // 修改宝宝信息
                                setbbxinxi();
                            } else {
                                ToastUtils.showShort(getActivity(), "生日不能为空");
                            }
                        } else {
                            ToastUtils.showShort(getActivity(), "昵称不能为空");
                        }
                    }
                });
        dialog.show();
    }

    // 保存宝宝信息
    protected void setbbxinxi() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // Both dialog values pass through escapeJsonValue before being placed inside single quotes
        // in the request body.
        params.addBodyParameter("info",
                "{'uid':'" + loginBean.getId() + "','name':'"
                        + escapeJsonValue(dialog.getbb_name()) + "','timeday':'"
                        + escapeJsonValue(dialog.getbbshengqi()) + "'}");
        httpUtils.send(HttpRequest.HttpMethod.POST,
                HttpUrl.httpUrl + "saveOrUpdate", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String message) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // errCode is read and parsed as an integer directly, with no check for an
                        // empty value.
                        int code = Integer.parseInt(HttpUrl.getJsonObject("errCode",
                                responseInfo.result));
                        switch (code) {
                            // On 10000 the dialog closes, its values are copied into the views,
                            // and the age is recomputed. The birthday text must be set first,
                            // because setbbshenri reads it from the view.
                            case 10000:
                                ToastUtils.showShort(getActivity(), "保存成功");
                                dialog.dismiss();
                                baby_name.setText(dialog.getbb_name());
                                baby_birthday.setText(dialog.getbbshengqi());
                                setbbshenri();
                                break;
                            // On 10001 only a toast appears, and the dialog stays open for another
                            // try. Other codes do nothing.
                            case 10001:
                                ToastUtils.showShort(getActivity(), "发现错误");
                                break;
                        }
                    }
                });
    }

    // 转义用户输入，避免破坏单引号包裹的 JSON 值
    private static String escapeJsonValue(String value) {
        // A null value is returned unchanged, and string concatenation then inserts the text
        // "null" into the body.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first and quotes escaped second, so the backslash added before a
        // quote is not doubled again. For example, a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    @Override
    public void onClick(View v) {
        // Name and birthday taps open the same dialog; any other id is ignored.
        switch (v.getId()) {
            case R.id.baby_name:
                userbb();
                break;
            case R.id.baby_birthday:
                userbb();
                break;
        }
    }

    // 宝宝获取信息
    protected void getbaobaouset() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // Only the user id is sent; the server looks up the stored name and birthday from it.
        params.addBodyParameter("info", "{'uid':'" + loginBean.getId() + "'}");
        httpUtils.send(HttpRequest.HttpMethod.POST,
                HttpUrl.httpUrl + "getBabyInfo", params,
                new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException error, String message) {

                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Codes 10000 and 10001 fill placeholder texts and do not recompute the
                        // age, so baby_thedate keeps its earlier text. Other codes leave all three
                        // views unchanged.
                        if (HttpUrl.getJsonObject("errCode", responseInfo.result).length() != 0) {// 返回了错误码
                            switch (Integer.parseInt(HttpUrl.getJsonObject(
                                    "errCode", responseInfo.result))) {
                                case 10000:
                                    baby_name.setText("点击输入");
                                    baby_birthday.setText("1997-01-01");
                                    break;
                                case 10001:
                                    baby_name.setText("或取中");
                                    baby_birthday.setText("0000-00-00");
                                    break;
                            }
                        } else {
                            // The stored name and timeday are shown as sent. timeday must be in
                            // yyyy-MM-dd form, the pattern getmiao parses.
                            baby_name.setText(HttpUrl.getJsonObject("name", responseInfo.result));
                            baby_birthday.setText(HttpUrl.getJsonObject("timeday", responseInfo.result));//处理宝宝生日
                            setbbshenri();//设置宝宝生日
                        }
                    }
                });
    }

    /**
     * Computes the age from the birthday text shown in the view, not from the server response. It
     * writes either a week/day string or an out-of-range message into baby_thedate.
     */
    private void setbbshenri() {
        // gettime formats today's date as yyyy-MM-dd, and getmiao parses that back to the start of
        // the day, dropping the time of day.
        long dangtian = getmiao(gettime());
        long shengri = getmiao(baby_birthday.getText().toString()
                .trim());
        // Dividing by 86,400,000 milliseconds per day turns each instant into a whole day count.
        // For example, a birthday ten days before today gives a difference of 10.
        int shengritian = (int) (shengri / 86400000);// 生日对应的天数
        int dangtians = (int) (dangtian / 86400000);// 当天对应的天数
        int chushengduoshaotian = dangtians - shengritian;
        // Because the remainder of a division by 7 lies in 0..6, tian lies in -1..5. Each display
        // below adds the 1 back. For example, 10 days gives zhou = 1 and tian = 2, which shows
        // "1周3天".
        int tian = (chushengduoshaotian % 7) - 1;
        int zhou = chushengduoshaotian / 7;
        // Zero days passes this check: zhou = 0 and tian = -1 give "0天". Exactly 7 days gives zhou
        // = 1 and tian = -1, which shows "1周0天".
        if (chushengduoshaotian>=0){
            // For example, 3 days gives zhou 0 and tian 2, which shows "3天".
            if (zhou == 0) {
                baby_thedate.setText((tian+1) + "天");
            } else {
                if (tian == 7) {
                    baby_thedate.setText(zhou + "周");
                } else {
                    baby_thedate.setText(zhou + "周" + (tian+1) + "天");
                }
            }
        }else {
            // A birthday later than today gives a negative day count and shows this message
            // instead of an age.
            baby_thedate.setText("超过当天日期");
        }
    }

    /**
     * 获取毫秒数
     */
    public long getmiao(String time) {
        // If parsing fails, the calendar keeps the current moment, so the result is the current
        // time rather than an error.
        Calendar c = Calendar.getInstance();
        try {
            // A new formatter is created per call. Its pattern matches what gettime and the
            // birthday view use.
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long len = c.getTimeInMillis();
        return len;
    }

    /**
     * 获取日期
     */
    public String getriqi(String time) {
        // Parses the text with Date's string constructor, which throws IllegalArgumentException on
        // text it cannot read. The result is then formatted as yyyy-MM-dd.
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String d = sdf.format(date);
        return d;
    }

    /**
     * 获取现在时间
     *
     * @return 返回时间类型 yyyy-MM-dd
     */
    private String gettime() {
        // Reads the system clock and formats it in the default time zone, so today's date follows
        // the device setting.
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = new Date(time);
        String t1 = format.format(d1);
        return t1;
    }
}
