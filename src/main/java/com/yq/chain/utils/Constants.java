/*
 * Holds app-wide settings read as static fields: storage paths, the preferences file name, photo
 * and list size limits, intent extra keys, status strings, warning texts and the menus. Each menu
 * is a pair of arrays, one of display labels and one of drawable resource ids, tied together by
 * index. The two storage paths are built from the external storage directory once, when the class
 * is first loaded.
 */
package com.yq.chain.utils;

import android.os.Environment;

import com.yq.chain.R;

/**
 * 常量、静态参数等配置类
 */
public class Constants {

    /**
     * 本地存储根路径地址
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory() + "/yq_cache/";

    /**
     * SharePreference存储名称
     */
    public static final String SHARE_PREFERENCES_NAME = "yq_share_name";

    /**
     * 最大照片选取数量
     */
    public static final int MAX_PICTURE = 9;

    /**
     * 品牌列表、品牌分类列表、商品列表等，默认显示条数
     */
    public static final int MAX_RESULT_COUNT = 15;

    //数字2000
    public static final int NUM_2000 = 2000;
    //数字100
    public static final int NUM_100 = 100;
    //数字5
    public static final int NUM_5 = 5;

    // 这是商品关键字搜索匹配方式
    public static final String ASP_NET_CORE = "zh-CN";
    /**
     * 距离远近
     */
    public static final String MAX_DISTANCE = "5000000";

    //首页菜单数组
    public static final String[] HOME_MENU_ARR = {"终端门店", "经销商", "通讯录", "客户拜访", "销售订单", "车销订单", "商品", "考勤", "流程审批", "日程", "销售退单", "公告"};
    /**
     * This array pairs by index with HOME_MENU_ARR, so the icon at position i shows beside label
     * i. Both hold 12 entries, so adding, removing or moving an item in one array without the
     * other shifts every later icon.
     */
    public static final int[] HOME_MENU_IMGS_ARR = {R.drawable.yq_home_zhongduanmendian, R.drawable.yq_home_jingxiaoshang, R.drawable.yq_home_tongxunlu, R.drawable.yq_home_kehubaifang, R.drawable.yq_home_xiaoshoudan, R.drawable.yq_zd_cxxd, R.drawable.yq_home_shangpin, R.drawable.yq_home_kaoqin, R.drawable.yq_home_liuchengshenpi, R.drawable.yq_home_huiyihuodong, R.drawable.yq_home_xiaoshoutuidan, R.drawable.yq_home_gonggao};

    public static final String[] HOME_MENU_ARR1 = {"终端门店", "经销商", "通讯录", "客户拜访", "销售订单", "车销", "库存盘点", "商品", "统计报表", "里程上报", "工作日志", "OA办公"};
    /**
     * The same pairing rule holds for HOME_MENU_ARR1, so the label and icon arrays must keep equal
     * length and order.
     */
    public static final int[] HOME_MENU_IMGS_ARR1 = {R.drawable.yq_home_zhongduanmendian, R.drawable.yq_home_jingxiaoshang, R.drawable.yq_home_tongxunlu, R.drawable.yq_home_kehubaifang, R.drawable.yq_home_xiaoshoudan, R.drawable.yq_zd_cxxd, R.drawable.yq_home_pandiankucun1, R.drawable.yq_home_shangpin, R.drawable.yq_home_bbtj, R.drawable.yq_home_licheng, R.drawable.yq_home_gonggao, R.drawable.yq_oa_icon};

    public static final String[] HOME_MENU_ARR2 = {"终端门店", "通讯录", "商品", "客户拜访", "销售订单", "车销", "库存盘点", "采购订单", "统计报表", "里程上报", "工作日志", "OA办公"};
    /**
     * HOME_MENU_ARR2 and this array also pair by index, with 12 items each, and differ from the
     * other home menus in order and in some icons.
     */
    public static final int[] HOME_MENU_IMGS_ARR2 = {R.drawable.yq_home_zhongduanmendian, R.drawable.yq_home_tongxunlu, R.drawable.yq_home_shangpin1, R.drawable.yq_home_kehubaifang, R.drawable.yq_home_xiaoshoudingdan3, R.drawable.yq_home_chexiaodingdan1, R.drawable.yq_home_pandiankucun1, R.drawable.yq_home_cgdd1, R.drawable.yq_home_bbtj, R.drawable.yq_home_licheng, R.drawable.yq_home_gonggao, R.drawable.yq_oa_icon};

    public static final String[] APPROVAL_CHILD_1_MENU_ARR = {"代办工作", "我发起的", "已转交的", "已办结的"};
    /**
     * Each approval label array pairs by index with the icon array beneath it, four entries
     * apiece.
     */
    public static final int[] APPROVAL_CHILD_1_IMGS_ARR = {R.drawable.yq_oa_dbgz, R.drawable.yq_oa_wfqd, R.drawable.yq_oa_yzfd, R.drawable.yq_oa_ybjd};

    public static final String[] APPROVAL_CHILD_2_MENU_ARR = {"我审批的", "抄送我的", "工作查询", "工作监督"};
    public static final int[] APPROVAL_CHILD_2_IMGS_ARR = {R.drawable.yq_oa_wspd, R.drawable.yq_oa_csgw, R.drawable.yq_oa_gzcx, R.drawable.yq_oa_gzjd};


    public static final String[] CXPS_MENU_ARR = {"车载库存", "仓库调拨", "车辆盘点", "销售日报", "车销单", "客户费用", "兑奖"};
    /**
     * These seven labels and seven icons are matched by index like the home menus.
     */
    public static final int[] CXPS_IMGS_ARR = {R.drawable.yq_cx_czkc, R.drawable.yq_cx_ckdb, R.drawable.yq_cx_clpd, R.drawable.yq_cx_xsrb, R.drawable.yq_cx_cxd, R.drawable.yq_customer_fee, R.drawable.yq_zd_duijiang};

    /**
     * Intent 传参 key
     */
    public static final String INTENT_TYPE = "intent_type";
    /**
     * Sender and receiver must use the same constant, since an extra put under one key is only
     * found under that exact string.
     */
    public static final String INTENT_NAME = "intent_name";
    public static final String INTENT_ID = "intent_id";
    public static final String INTENT_STORE_TYPE = "intent_store_type";
    public static final String INTENT_CLASS_TYPE = "intent_class_type";
    public static final String INTENT_IS_GIFT = "intent_is_gift";

    public static final String INTENT_BEGIN_DATE = "intent_begin_date";
    public static final String INTENT_END_DATE = "intent_end_date";

    public static final String INTENT_TIME = "intent_time";
    public static final String INTENT_DATAS = "intent_datas";

    public static final String INTENT_SHOW_DEF = "intent_show_def";
    public static final String INTENT_SHOW_ALL = "intent_show_all";
    //访店记录的
    public static final String INTENT_VISIT_RECORD_ID = "intent_visit_record_id";

    public static final String INTENT_OBJECT = "intent_object";

    //经销商的权限类型  Effective 正式   Timeless 临时  Useless 取消
    public static final String EFFECTIVE_TYPE = "Effective";
    /**
     * These status literals are case-sensitive, so any equality check against them needs the exact
     * spelling.
     */
    public static final String TIMELESS_TYPE = "Timeless";
    public static final String USELESS_TYPE = "Useless";
    //    是否显示返佣  退货  盘点  状态
    public static final boolean IS_SHOW_FY_TH_PD = true;

    /*
        没有仓库提醒
     */
    public static String NO_WAREHOUSE_TOAST = "没有管理的仓库，无法下单";
    /**
     * Unlike the other strings here, the two warning texts are not final, so assigning either at
     * runtime changes it for every later reader.
     */
    public static String NO_WAREHOUSE_TOAST1 = "没有管理的仓库，无法操作";


    public static final int NUM_3 = 3;
    public static final int NUM_4 = 4;

    //文件根路径
    public static final String BASE_FILE_PATH = Environment.getExternalStorageDirectory().getPath() + "/yq";
}
