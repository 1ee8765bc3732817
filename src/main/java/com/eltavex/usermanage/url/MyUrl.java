/*
 * Holds the HTTP endpoint addresses, request and result codes and fixed parameter values that the
 * rest of the app reads by name. Most URLs are built by joining BASE_URL with a path. A few are
 * full addresses on a second host, and PREFIX_PIC is a separate host root. The integer constants
 * are request and result codes that Activities and Fragments pass to each other, and the string
 * constants near the end are sort and status values. Nothing here changes at run time and there
 * are no calls to order.
 */
package com.eltavex.usermanage.url;

/**
 * Has only public static final fields and no methods. Each field is a compile-time constant, and
 * string concatenation of two constants is also one. So Java inlines these values into every class
 * that reads them, and a change here takes effect only in classes that are recompiled.
 */
public class MyUrl {
    private static final String BASE_URL = "http://api-host.example//yonghu";
    /*******************************************************************************************************/
    //微信
    public static final String APP_ID_WX = "WX_APP_ID_PLACEHOLDER";



    /**
     * In this block each _Staff constant differs from its unsuffixed partner only in the first
     * path segment, for example "/user/my_huida" against "/yuan/my_huida". Keep both members of a
     * pair in mind when changing one.
     */
    public static final String Url_My_Answer = BASE_URL + "/user/my_huida";
    public static final String Url_My_Answer_Staff = BASE_URL + "/yuan/my_huida";
    /**
     * Url_MY_Question and the next line's Url_My_Question differ only in letter case. Java names
     * are case-sensitive, so both exist, but they point at different hosts: this one is a full
     * forum-host address and is not built from BASE_URL.
     */
    public static final String Url_MY_Question = "http://www.forum-host.example/lyt/index/tiezi_new";
    public static final String Url_My_Question = BASE_URL + "/user/my_wenda";
    public static final String Url_My_Question_Staff = BASE_URL + "/yuan/my_wenda";
    public static final String Url_My_Question_Delete = BASE_URL + "/user/wenda_del";
    public static final String Url_My_Question_Delete_Staff = BASE_URL + "/yuan/wenda_del";
    public static final String Url_My_Memory_List = BASE_URL + "/user/beiwanglu";
    public static final String Url_My_Memory_List_Staff = BASE_URL + "/yuan/beiwanglu";
    public static final String Url_My_Memory_Detial = BASE_URL + "/user/bei_detail";
    public static final String Url_My_Memory_Detial_Staff = BASE_URL + "/yuan/bei_detail";
    public static final String Url_My_Memory_Delete = BASE_URL + "/user/bei_del";
    public static final String Url_My_Memory_Delete_Staff = BASE_URL + "/yuan/bei_del";
    public static final String Url_My_Memory_add = BASE_URL + "/user/add_bei";
    public static final String Url_My_Memory_add_Staff = BASE_URL + "/yuan/add_bei";
    public static final String Url_Info_User = BASE_URL + "/user/user_info";
    public static final String Url_Info_User_Staff = BASE_URL + "/yuan/user_info";
    /**
     * A hard-coded forum-host address, so a change to BASE_URL does not move it.
     */
    public static final String Url_Move_List = "http://www.forum-host.example/lyt/tiezi/index";
    /**
     * The question endpoints pair "/wenda/" with "/yuanwd/" for the _Staff side, not the "/user/"
     * and "/yuan/" pair used above.
     */
    public static final String Url_Question_List = BASE_URL + "/wenda/lists";
    public static final String Url_Question_List_Staff = BASE_URL + "/yuanwd/lists";
    public static final String Url_Question_Pl_List = BASE_URL + "/wenda/comment";
    public static final String Url_Question_Pl_List_Staff = BASE_URL + "/yuanwd/comment";
    public static final String Url_Question_Pl_Send = BASE_URL + "/wenda/comment_run";
    public static final String Url_Question_Pl_Send_Staff = BASE_URL + "/yuanwd/comment_run";
    public static final String Url_Question_Send = BASE_URL + "/wenda/add";
    public static final String Url_Question_Send_Staff = BASE_URL + "/yuanwd/add";
    public static final String Url_Send_Move_Label = "http://www.forum-host.example/lyt/tiezi/ft_label";
    public static final String Url_Move_To_Reply = "http://www.forum-host.example/lyt/tiezi/huida_content";
    public static final String Url_Home_Get_Label = "http://www.forum-host.example/lyt/tiezi/label";
    public static final String Url_Move_Zan = "http://www.forum-host.example/lyt/tiezi/tiezi_zan";
    public static final String Url_Move_Detial_Reply = "http://www.forum-host.example/lyt/tiezi/huida";
    public static final String Url_Question_Detial = BASE_URL + "/wenda/detail";
    public static final String Url_Question_Detial_Staff = BASE_URL + "/yuanwd/detail";
    public static final String Url_Question_Zan = BASE_URL + "/wenda/dianzan";
    public static final String Url_Question_Zan_Staff = BASE_URL + "/yuanwd/dianzan";
    public static final String Url_My_Order_List = BASE_URL + "/order/order";
    /**
     * The staff partner here uses "/yuanbch/", so the staff path segment is not the same across
     * all pairs.
     */
    public static final String Url_Crops_Type_List = BASE_URL + "/wenda/nongzuowu";
    public static final String Url_Crops_Type_List_Staff = BASE_URL + "/yuanbch/nongzuowu";
    public static final String Url_Crops_Growth_Type_List = BASE_URL + "/kehu/chengzhangqi";
    /**
     * Url_Address_Get_Three holds the same string as GET_AREA_LIST further down. The two names
     * reach one endpoint.
     */
    public static final String Url_Address_List = BASE_URL + "/user/address";
    public static final String Url_Address_Detial = BASE_URL + "/user/addressDetail";
    public static final String Url_Address_Get_Three = BASE_URL + "/user/areaList";
    public static final String Url_Address_Default = BASE_URL + "/user/moren_address";
    public static final String Url_Address_Delete = BASE_URL + "/user/del_address";
    public static final String Url_Address_Add_Or_Edit = BASE_URL + "/user/submit_address";
    public static final String Url_Cart_Count_Change = BASE_URL + "/goods/cart_amount";
    public static final String Url_Cart_Delete = BASE_URL + "/goods/cart_del";
    public static final String Url_Cart_Goods = BASE_URL + "/goods/cart_lists";
    /**
     * Staff login has its own path under "/login/". It has no unsuffixed partner here; user login
     * is LOGIN_LOGIN.
     */
    public static final String Url_Login_Staff = BASE_URL + "/login/ywylogin";
    public static final String Url_Pests_Type_Staff = BASE_URL + "/yuanbch/bingchnghai";
    public static final String Url_My_Order_Delete = BASE_URL + "/order/order_shanchu";
    public static final String Url_My_Order_Detial = BASE_URL + "/order/order_detail";
    public static final String Url_My_Order_Pay = BASE_URL + "/goods/pay";
    public static final String Url_My_Order_Cancel_No_Pay = BASE_URL + "/order/order_del";
    public static final String Url_My_Order_Receiving = BASE_URL + "/order/order_shou";
    /**
     * Unlike the other order constants, which sit under "/order/", this one is under "/user/".
     */
    public static final String Url_My_Order_Cancel_List = BASE_URL + "/user/qx_order";
    public static final String Url_My_Order_Comment_Goods = BASE_URL + "/order/order_ping";
    public static final String Url_My_Order_Cancel = BASE_URL + "/order/order_quxiao";
    public static final String Url_My_User_Staff = BASE_URL + "/yuan/index";
    /**
     * Same value as USER_INDEX. Either name gives the same request target.
     */
    public static final String Url_My_User = BASE_URL + "/user/index";
    public static final String Url_My_JiFen = BASE_URL + "/user/score";
    public static final String Url_My_JiFen_Record = BASE_URL + "/user/score_reduce";
    public static final String Url_My_System_Mes_Delate = BASE_URL + "/user/delNews";
    public static final String Url_My_Experiment = BASE_URL + "/yuan/shiyanshi";
    public static final String Url_My_Pests = BASE_URL + "/yuan/bingchonghai";
    public static final String Url_My_Order_Comment = BASE_URL + "/order/order_comments";
    public static final String Url_Goods_Return_Detial_Apply = BASE_URL + "/order/tuihuo";
    public static final String Url_Goods_Return_Detial = BASE_URL + "/order/tuihuo_detail";
    public static final String Url_Goods_Return_Submission = BASE_URL + "/order/dotuihuo";
    public static final String Url_Goods_Return_WuLiu = BASE_URL + "/order/tuihuo_wuliu";
    /**
     * Url_Order_Wuliu_JiFen and Url_Order_Wuliu both end in "look_wuliu" but differ in the first
     * segment ("/user/" against "/order/"). They are separate endpoints and are not
     * interchangeable.
     */
    public static final String Url_Order_Wuliu_JiFen = BASE_URL + "/user/look_wuliu";
    public static final String Url_Goods_Change_WuLiu = BASE_URL + "/order/huanhuo_wuliu";
    public static final String Url_Goods_Change_Submission = BASE_URL + "/order/dohuanhuo";
    public static final String Url_Order_Wuliu = BASE_URL + "/order/look_wuliu";
    public static final String Url_Return_Money_Apply_Mes = BASE_URL + "/order/tuikuan";
    public static final String Url_My_Order_Pj = BASE_URL + "/user/my_comments";
    public static final String Url_Return_Money_Detial = BASE_URL + "/order/tuikuan_detail";
    public static final String Url_Return_Money_Apply = BASE_URL + "/order/dotuikuan";
    public static final String Url_My_Level = BASE_URL + "/user/user_level";
    public static final String Url_Change_Pwd_Staff = BASE_URL + "/yuan/edit_password";
    public static final String Url_Change_Pwd = BASE_URL + "/user/edit_password";
    public static final String Url_Info_User_Save = BASE_URL + "/user/edit_nickname";
    public static final String Url_Info_User_Save_Staff = BASE_URL + "/yuan/edit_nickname";
    public static final String Url_My_KeFu_Staff = BASE_URL + "/yuan/kefu";
    public static final String Url_My_KeFu = BASE_URL + "/user/kefu";
    public static final String Url_My_Join_Us = BASE_URL + "/user/shopApply";
    public static final String Url_Return_Reason = BASE_URL + "/order/th_cause";
    public static final String Url_Change_Reason = BASE_URL + "/order/hh_cause";
    /**
     * Url_Create_Order_Pay and Create_Order_To_Pay, at the end of the class, hold the identical
     * "/goods/buy" address.
     */
    public static final String Url_Create_Order_Pay = BASE_URL + "/goods/buy";
    public static final String Url_Create_Order_Pay_Money = BASE_URL + "/goods/order_zhifu";
    public static final String Url_Create_Order_Pay_Order = BASE_URL + "/goods/orderpay";
    /**
     * These "/kehu/" endpoints have no _Staff or user partner. Each exists once.
     */
    public static final String Url_Staff_KeHu_List = BASE_URL + "/kehu/lists";
    public static final String Url_Staff_User_Have_In_Qun = BASE_URL + "/kehu/kehu";
    public static final String Url_Staff_KeHu_Add = BASE_URL + "/kehu/add";
    public static final String Url_Staff_Create_Team = BASE_URL + "/kehu/qun";
    public static final String Url_Staff_KeHu_Type = BASE_URL + "/kehu/usertype";
    public static final String Url_Staff_KeHu_Detial = BASE_URL + "/kehu/detail";
    public static final String Url_Staff_Land_List = BASE_URL + "/kehu/tudi";
    public static final String Url_Staff_Land_Add = BASE_URL + "/kehu/add_tudi";
    public static final String Url_Staff_Land_Detial = BASE_URL + "/kehu/tudi_detail";
    public static final String Url_Staff_Land_Growth_Detial = BASE_URL + "/kehu/edit_szjl";
    public static final String Url_Staff_Land_Growth_Add = BASE_URL + "/kehu/add_shengchang";
    public static final String Url_Staff_Land_GongSi_Add = BASE_URL + "/kehu/add_gongsidifei";
    public static final String Url_Staff_Land_ZhuiFei_Add = BASE_URL + "/kehu/add_zhuifei";
    public static final String Url_Staff_Land_ZhongZhi_Add = BASE_URL + "/kehu/add_zhongzhi";
    public static final String Url_Staff_Land_TongHang_Add = BASE_URL + "/kehu/add_tonghangdifei";
    public static final String Url_Staff_Land_YearEnd_Add = BASE_URL + "/kehu/add_nianzhong";
    public static final String Url_Staff_Land_YearEnd_TouZi = BASE_URL + "/kehu/cltz";
    public static final String Url_ZhongZhi_Type_List = BASE_URL + "/kehu/zhongzhi_type";
    /**
     * Staff variants here use "/yuansys/" and "/yuanbch/". User variants use "/shiyanshi/" and
     * "/bingchonghai/".
     */
    public static final String User_Pests_Detial_Staff = BASE_URL + "/yuanbch/detail";
    public static final String User_Experiment_Detial_Staff = BASE_URL + "/yuansys/detail";
    public static final String User_Experiment_Add = BASE_URL + "/yuansys/add";
    public static final String User_Experiment_List_Staff = BASE_URL + "/yuansys/lists";
    public static final String User_Pests_List_Staff = BASE_URL + "/yuanbch/lists";
    public static final String User_Experiment_List = BASE_URL + "/shiyanshi/lists";
    public static final String User_Experiment_Detial = BASE_URL + "/shiyanshi/detail";
    public static final String User_Pests_Detial = BASE_URL + "/bingchonghai/detail";
    public static final String User_Pests_List = BASE_URL + "/bingchonghai/lists";
    public static final String User_Pests_Add = BASE_URL + "/yuanbch/add";

    /******************************************************************************************************/
    public static final String PREFIX_PIC = "http://api-host.example/";

    /**
     * Constants ending in "?" are meant to have query text appended directly. For example,
     * TO_REGISTER + "a=1" gives BASE_URL + "/login/register?a=1". Adding another "?" in front of
     * the parameters would produce "??".
     */
    public static final String SMS_GET = BASE_URL + "/login/sms";
    public static final String TO_REGISTER = BASE_URL + "/login/register?";
    public static final String FORGET_PWD = BASE_URL + "/login/password";
    public static final String LOGIN_LOGIN = BASE_URL + "/login/login?";

    /**
     * HOME_HOME has no trailing "?" while HOME_CATE does, so parameters for HOME_HOME need their
     * own separator.
     */
    public static final String HOME_HOME = BASE_URL + "/index/index";
    public static final String HOME_CATE = BASE_URL + "/goods/cate?";

    /**
     * NEWS_LIST and HOME_User_Mes differ only by the trailing "?". Both reach "/news/lists".
     */
    public static final String NEWS_LIST = BASE_URL + "/news/lists?";
    public static final String NEWS_DETAIL = BASE_URL + "/news/newsDetail?";
    public static final String GET_SHOUQUAN = BASE_URL + "/login/shouquan";
    public static final String GET_BINGDING = BASE_URL + "/login/bangding";
    public static final String GET_ALI = BASE_URL + "/login/alipay";

    public static final String GOODS_DETAIL_NORMAL = BASE_URL + "/goods/detail";
    public static final String GOODS_LIST_COMMENT = BASE_URL + "/goods/comments?";
    /**
     * The only comment list under "/selfgoods/"; GOODS_LIST_COMMENT uses "/goods/".
     */
    public static final String GOODS_LIST_COMMENT_JF = BASE_URL + "/selfgoods/moreComments?";
    public static final String GOODS_GUIGE_PRICE = BASE_URL + "/goods/guige?";
    public static final String TICKET_GET_GET = BASE_URL + "/goods/lingqu?";

    public static final String ADD_TOCARD = BASE_URL + "/goods/cart?";
    //    补贴申请
    public static final String SUBMIT_APPLY = BASE_URL + "/user/submitApply";
    //    提现密码
    public static final String USER_TIXIAN_PWD = BASE_URL + "/user/setPassword";
    /**
     * This SMS path is separate from SMS_GET and GET_CODE, which both use "/login/sms".
     */
    public static final String USER_TIXIAN_SMS = BASE_URL + "/user/sendSms";

    /**
     * The HOME_ group shares the "/index/" segment. None of these constants ends in "?".
     */
    public static final String HOME_Sign_In = BASE_URL + "/index/sign";
    public static final String HOME_Search = BASE_URL + "/index/search_goods";
    public static final String HOME_Next_Time = BASE_URL + "/index/miaosha";
    public static final String HOME_Next_Recommend = BASE_URL + "/index/tuijian";
    public static final String HOME_Next_TeJia = BASE_URL + "/index/tejia";
    public static final String HOME_Search_ReMen = BASE_URL + "/index/remencihui";

    public static final String HOME_User_Mes = BASE_URL + "/news/lists";
    public static final String HOME_User_Mes_Detial = BASE_URL + "/news/news_detail";
    /**
     * The three "/aishibing/" constants share one segment and differ only in the last path part.
     */
    public static final String HOME_User_Ai_List = BASE_URL + "/aishibing/lists";
    public static final String HOME_User_Ai_Detial = BASE_URL + "/aishibing/detail";
    public static final String HOME_User_Ai_IMG = BASE_URL + "/aishibing/image";
    public static final String HOME_User_Video = BASE_URL + "/fengcai/lists";

    public static final String SHOP_Goods_List = BASE_URL + "/goods/store_goods";
    /*******************************************************************************************************/
    public static final String MY_DISCOUNTS = BASE_URL + "/user/myDiscounts";
    /**
     * These account constants sit under "/user/" and use camel-case path parts such as
     * submitAgency. Neighbouring constants use underscore parts.
     */
    public static final String SUBMIT_AGENCY = BASE_URL + "/user/submitAgency";
    public static final String USER_WITH_DRAW = BASE_URL + "/user/withdraw";
    public static final String USER_SUBMIT_WITH_DRAW = BASE_URL + "/user/submitWithdraw";
    public static final String USER_INDEX = BASE_URL + "/user/index";
    /**
     * Duplicates Url_Address_Get_Three.
     */
    public static final String GET_AREA_LIST = BASE_URL + "/user/areaList";
    public static final String GET_YQ = BASE_URL + "/user/yaoqing";
    public static final String GET_USER_XY = BASE_URL + "/article/xieyi";
    public static final String GET_ABOUT_US = BASE_URL + "/article/about";
    /**
     * Same value as SMS_GET.
     */
    public static final String GET_CODE = BASE_URL + "/login/sms";
    /**
     * Path "editNickname" differs from "edit_nickname" in Url_Info_User_Save. They are two
     * distinct endpoints despite similar names.
     */
    public static final String My_Info_Name = BASE_URL + "/user/editNickname";
    /**
     * The user version is under "/user/" and its _Staff partner under "/yuan/", following the same
     * pairing as the earlier block.
     */
    public static final String My_Info_Phome = BASE_URL + "/user/edit_mobile";
    public static final String My_Info_Phome_Staff = BASE_URL + "/yuan/edit_mobile";
    public static final String Goods_Type_List = BASE_URL + "/goods/lists";
    public static final String GET_PRIVETE = BASE_URL + "/article/mianze";

    /*小店相关*/
    public static final String GET_SMALL_GOODS = BASE_URL + "/myxiaodian/goods";
    /**
     * All small-shop endpoints share "/myxiaodian/" and differ only in the last segment.
     */
    public static final String GET_SMALL_EDIT = BASE_URL + "/myxiaodian/edit";
    public static final String GET_SMALL_TOP = BASE_URL + "/myxiaodian/top";
    public static final String GET_SMALL_DEL_GOODS = BASE_URL + "/myxiaodian/delGoods";
    public static final String GET_SMALL_UP_GOODS = BASE_URL + "/myxiaodian/upGoods";
    public static final String GET_SMALL_DOWN_GOODS = BASE_URL + "/myxiaodian/downGoods";

    /*分享相关*/
    public static final String SHOP_SMALL_SHARE = BASE_URL + "/user/fenxiang?";
    /**
     * Both share endpoints end in "?" for directly appended parameters.
     */
    public static final String SHOP_SHARE_CARD = BASE_URL + "/goods/fenxiang?";

    public static final String Welcome_Imgs = BASE_URL + "/index/appqd";

    /*支付宝绑定*/
    public static final String JY_ALI_INFO = BASE_URL + "/user/alipay";
    /**
     * JY_ALI_INFO and JY_ALI_SAVE, like the bank pair below, read and save one record through two
     * paths, the save path ending in "Save".
     */
    public static final String JY_ALI_SAVE = BASE_URL + "/user/alipaySave";

    public static final String JY_BINK_INFO = BASE_URL + "/user/bank";
    public static final String JY_SAVE_BINK = BASE_URL + "/user/bankSave";

    public static final String JY_CHONGZHI = BASE_URL + "/user/chongzhi";

    /**
     * Same value as GET_USER_XY.
     */
    public static final String XIE_YI = BASE_URL + "/article/xieyi";
    //    上传图片相关
    public static final String UP_UPLOAD_IMG = BASE_URL + "/upload/uploadImg";
    /**
     * UP_UPLOAD_IMG_More and UP_IMG_MULTI are identical. UP_UPLOAD_IMG uses the singular
     * "uploadImg" path.
     */
    public static final String UP_UPLOAD_IMG_More = BASE_URL + "/upload/uploadImages";
    public static final String UP_IMG_MULTI = BASE_URL + "/upload/uploadImages";

    /**
     * A constant boolean, so an if on it is settled at compile time in each class that reads it.
     */
    public static final boolean HaveWangYi = true;

    //============================================================================================================
    //来源筛选
    public static final String Type_Goods_SaleNum = "1", Type_Goods_Price_Hight = "2", Type_Goods_Price_Low = "3", Type_Goods_Up = "1", Type_Goods_Down = "0", Type_Goods_Default = "0";
    //	固定参数
    public static final int PageFirst = 1;
    //地址
    public static final int Address_Default_Yes = 1;
    public static final int Address_Default_No = 0;
    /**
     * The address flow uses request codes 3, 4 and 6 and result codes 2 and 5, all distinct from
     * one another.
     */
    public static final int RequestCode_Shop_Cart_To_Address = 4;
    public static final int ResultCode_Address_Add_Edit_Back = 2;
    public static final int RequestCode_Address_To_Add = 6;
    public static final int ResultCode_Address_Back_Shop_Cart = 5;
    public static final int RequestCode_Address_To_Edit = 3;
    //    订单
    public static final int Fragment_My_Order_Total = -1;
    public static final int Fragment_My_Order_To_Pay = 0;
    public static final int Fragment_My_Order_To_Send = 1;
    public static final int Fragment_My_Order_To_Receivd = 2;
    public static final int Fragment_My_Order_To_Over = 3;
    /**
     * Codes from 18 upward are not unique across the class. For example,
     * RequestCode_Order_To_Comment and RequestCode_Info_To_Phone are both 18. A receiver can tell
     * such codes apart only by which screen it is in.
     */
    public static final int RequestCode_Order_To_Comment = 18;
    public static final int ResultCode_Comment_Back_OrderDetial = 20;
    public static final int RequestCode_Order_Detial_To_Comment = 19;
    public static final int RequestCode_Order_To_Order_Detial = 21;
    /**
     * RequestCode_My_Question_To_Detial and ResultCode_Order_Detial_Back_List are both 22, and the
     * next line's 23 is shared with ResultCode_Order_Detial_Back_Delete.
     */
    public static final int RequestCode_My_Question_To_Detial = 22;
    public static final int ResultCode_Question_Detial_Back = 23;
    public static final int ResultCode_Order_Detial_Back_List = 22;
    public static final int ResultCode_Order_Detial_Back_Delete = 23;
    /**
     * Pairs 24 to 27 each appear twice, for example RequestCode_Question_To_Add and
     * RequestCode_Order_Detial_To_Choose. Match a code only within its own request/result flow.
     */
    public static final int RequestCode_Question_To_Add = 24;
    public static final int RequestCode_Order_Detial_To_Choose = 24;
    public static final int ResultCode_Question_Add_Back = 25;
    public static final int RequestCode_Change_To_WuLiu = 25;
    public static final int RequestCode_Return_To_WuLiu = 26;
    public static final int RequestCode_Pests_To_Add = 26;
    public static final int ResultCode_WuLiu_Back = 27;
    public static final int ResultCode_Pests_Add_Back = 27;
    public static final int RequestCode_Experiment_To_Add = 28;
    public static final int ResultCode_Experiment_Add_Back = 29;
    /**
     * From 30 to 42 each value is used once in this class.
     */
    public static final int RequestCode_Staff_To_Edt = 30;
    public static final int ResultCode_Staff_Edt_Back = 31;
    public static final int RequestCode_Staff_To_Detial = 32;
    public static final int RequestCode_Staff_Land_To_Add = 33;
    public static final int RequestCode_Land_Detial_To_Add = 34;
    public static final int ResultCode_Land_Add_Back = 35;

    public static final int RequestCode_My_Memory_To_Add = 36;
    public static final int ResultCode_My_Memory_Add_Back = 37;
    public static final int RequestCode_Get_Address = 38;
    public static final int ResultCode_Get_Address_Back = 39;
    public static final int RequestCode_My_User_To_Info = 40;
    public static final int ResultCode_My_User_Info_Back = 41;
    public static final int ResultCode_Staff_Land_Add_Back = 42;

    //返回码，与Activity、Fragment 的 onActivityResult 配合使用
    public static final int ResultCode_Order_To_Pay = 165, ResultCode_Pay_Success = 166;
    /**
     * Each line declares two names with the same value, for example 14 for both
     * RequestCode_OrderDetial_To_RetuenMoney and RequestCode_My_Mes_To_Detial.
     */
    public static final int RequestCode_OrderDetial_To_RetuenMoney = 14, RequestCode_My_Mes_To_Detial = 14;
    public static final int RequestCode_RetuenMoney_Submission = 15, RequestCode_My_Mes_Detial_Back = 15;
    public static final int RequestCode_ShipCart_Fragment_To_CreateOrder = 16, RequestCode_Info_To_Name = 16;
    public static final int RequestCode_Info_Name_Back = 17;
    /**
     * 18 to 21 repeat values already used by the order comment and detail codes above.
     */
    public static final int RequestCode_Info_To_Phone = 18;
    public static final int RequestCode_Info_Phone_Back = 19;
    public static final int RequestCode_Info_To_Bind = 20;
    public static final int RequestCode_Info_Bind_Back = 21;
    /**
     * Tab positions 0 and 1 for the order screen. They are separate from the order status values.
     */
    public static final int Fragment_Order_Activity = 0;
    public static final int Fragment_Order_JiFen = 1;
    //拍照
    public static final int CAMERA_PERMISSION = 13;
    /**
     * Each order endpoint has a group-buy partner with a "pt_" prefix on the last segment.
     * Create_Order_To_Pay equals Url_Create_Order_Pay.
     */
    public static final String Create_Order = BASE_URL + "/goods/order";
    public static final String Create_Order_PinTuan = BASE_URL + "/goods/pt_order";
    public static final String Create_Order_To_Pay = BASE_URL + "/goods/buy";
    public static final String Create_Order_To_Pay_PinTuan = BASE_URL + "/goods/pt_buy";
}
