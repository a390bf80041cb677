/*
 * Holds settings shared across the whole app. The strings are mutable statics that any class can
 * read or reassign at run time. The int values are fixed codes that tell app variants apart and
 * match permission and activity results to their requests.
 */
package com.evtevik.feichangyunke;

public class Configs {

    /*******************************************************************************
     * 学生端配置文件
     ******************************************************************************/

    /**
     * 前台传递 编号 标志
     */
    public static String IDS = "";
    public static String LOGTAG = "applog";
    public static String COMMENT_FAIL = "操作失败";
    /**
     * Because this is static and not final, one assignment anywhere is seen by every later reader
     * in the same process.
     */
    public static String TOKEN = "";
    public static String WX_PAY_ID = "wx88888888";
    public static String KET_AGREE_PRIVACY = "KET_AGREE_PRIVACY";



    public static final int BASHUYUNXIAO = 1;
    public static final int YIYUNXIAO = 2;
    public static final int FEICHANGYUNXIAO = 3;
    public static final int UYUNXIAO = 4;
    public static final int YIXINYI = 5;









    /**
     * 权限请求相关
     */
    public static final int WRITE_EXTERNAL_STORAGE = 1;//写存储设备
    /**
     * The request codes 1, 2, 0xc0de and 0x0015 (21) are all distinct, so a result handler can
     * tell which request a callback belongs to.
     */
    public static final int CAMER_REQUEST_CODE = 2; //拍照
    public static final int SCAN_REQUEST_CODE = 0xc0de; //扫描二维码

    /**
     * 选取地址
     */
    public static final int CHOICE_ADDRESS_CODE = 0x0015;


}
