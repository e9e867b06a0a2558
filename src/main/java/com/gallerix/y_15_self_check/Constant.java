/*
 * Holds the app's shared constants: server address prefixes and endpoint URLs built from them, the
 * SharedPreferences file name with its key names, and a cipher setting. Endpoint constants are
 * formed by string concatenation from the prefix fields when the class is initialized. Most
 * baseUrl-based paths begin with "/", while those appended to BASEURL do not.
 */
package com.gallerix.y_15_self_check;

/**
 * 项目的常量类
 */
public class Constant {

    /**
     * Not final, but every constant built from it is computed once when the class loads, so
     * assigning a new value later leaves those URLs unchanged.
     */
    public static String baseUrl = "http://selfcheck.example/billyexjg/api/Mobile";

    /**
     * Prefix for the web-flow page URLs opened in webviews.
     */
    public static String baseUrl_1 = "http://203.0.113.10:8089/eos-default";
    /**
     * Despite its name, also used as the prefix for the v1 self-check endpoints and the file
     * upload endpoint.
     */
    public static String ImageUrl="http://selfcheck.example";
    /**
     * Name of the SharedPreferences file; the KEY_ constants below are key names inside it.
     */
    public  static final String PREFERENCES_NAME = "com_enforcement";// 存取SharedPreferences的名称
    public  static final String KEY_USER_ID = "empid";// 用户ID
    public  static final String KEY_ORGLEVEL = "orglevel";// 机构
    public  static final String KEY_ORGCODE = "orgcode";// 机构
    public  static final String KEY_EMPCODE = "empcode";// 员工编号
    public  static final String KEY_USER_NAME = "userRealName";// 用户名 即真实姓名
    public  static final String KEY_USER_ORG_ID = "userOrgId";// 用户所在机构的id
    public  static final String KEY_USER_ORG = "userOrgName";// 机构名
    /**
     * Keys under which the sid values of the inspection tables are stored.
     */
    public  static final String KEY_FOOD_INSPECT_SIDS="food_inspect_sids";//食品检查
    public  static final String KEY_PRODUCE_TABLE_SIDS="produce_sids";
    public  static final String KEY_CATER_TABLE_SIDS="cater_sids";
    public  static final String KEY_CIRCULATION_TABLE_SIDS="circula_sids";
    public  static final String KEY_SCORES_TABLE_SIDS="scores_sids";
    /**
     * Transformation string in the algorithm/mode/padding form that
     * javax.crypto.Cipher.getInstance accepts.
     */
    public  static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";
    public  static final String ALGORITHM_NUMS = "12345678";
    public  static final String SERCRET_KEY = "YOUR_SECRET_KEY";// 密钥

    // k2：登录验证提交
    public static final String URL_LOGIN_VERIFY = baseUrl + "/userLogin.do";
    // k2:检查版本更新
    public static final String URL_CHECK_VERSION = baseUrl + "/checkVersion.do";
    // m21:根据登记号获取企业信息
    public static final String URL_GET_ENTERINFO_BY_REGNO = baseUrl + "/getEtnerInfoByRegno.do";
    // m21:根据手机号获取企业信息
    public static final String URL_GET_ENTERINFO_BY_PHONE = baseUrl + "/getEtnerInfoByPhone.do";
    // m21:根据登记号或手机号获取企业详情信息
    public static final String URL_GET_ENTERINFO_DETAIL = baseUrl + "/enterinfo/getEtnerDetailInfoByRegnoOrPhonno";
    // m21:企业标记接口
    public static final String URL_ENTER_MARK = baseUrl + "/enterinfo/enterMark";

    // m31:获取所有联网信息
    public static final String URL_GET_ALL_ENTERS = baseUrl + "/getCaEtnerInfoList.do";
    // m31:根据登记号或企业名称查询联网信息
    public static final String URL_QUERY_ENTER_BY_REGNO = baseUrl + "/caEnterinfo/getEtnerListByRegOrEntname";
    // m31:根据登记号获取视频录像（回看）
    public static final String URL_GET_VIDEO_BY_REGNO = baseUrl + "/caEnterinfo/getEtnerOldVideoMByRegno";
    // m31:根据登记号及日期获取视频录像（回看）
    public static final String URL_GET_VIDEO_BY_DATE = baseUrl + "/caEnterinfo/getEtnerOldVideoMByRegnoAndDate";
    // m31:根据登记号获取企业视频集合（实时视频）
    public static final String URL_GET_REAL_VIDEO_BY_REGNO = baseUrl + "/caEnterinfo/getEtnerVideoMByRegno";

    // monitorvideo/video:移动端提交提交视频打点信息接口
    public static final String URL_POST_PLAYER_MONITORING_INFO = ImageUrl + "/billyexjg/api/v1/monitorvideo/video.do";

    // m41:提交档口及塑封食品检查信息表
    public static final String URL_SUBMIT_PRODUCE_TABLE = baseUrl + "/productInspectTable.do";
    // m42:提交流通环节食品检查信息表
    public static final String URL_SUBMIT_CIRCULA_TABLE = baseUrl + "/circulateInspectTable.do";
    // m42:提交餐饮食品检查信息表
    public static final String URL_SUBMIT_CATER_TABLE = baseUrl + "/cateringInspectTtable.do";

    // m51:获取最新新闻信息列表
    public static final String URL_GET_NEWS_NOTICE_LIST = baseUrl + "/getNewsNoticeList.do";
    // m51:根据id获取新闻信息
    public static final String URL_GET_NEWS_INFO_BY_ID = baseUrl + "/getNewsInfoById.do";
    // m51:获取档口webview信息
    public static final String URL_GET_WEBVIEW_INFO = baseUrl_1 + "/org.gocom.abframe.auth.Login.flow?_eosFlowAction=login&acOperator/";
    // 获取流通环节webview跳转信息
    public static final String URL_GET_WEBVIEW_INFO_BY_CIR = baseUrl_1 + "/com.bpcc.innerfood.admit.userArchives.userArchivesMaintain.flow?_eosFlowAction=showUserInof";
    // 获取塑封商品webview跳转信息
    public static final String URL_GET_WEBVIEW_INFO_BY_PRO = baseUrl_1 + "/com.bpcc.innerfood.admit.userArchivesSC.userArchivesMaintainSC.flow?_eosFlowAction=showUserInof";
    // com.bpcc.innerfood.admin.userArchivesCY.userArchivesMaintainCY.flow 获取内部食堂网页跳转信息
    public static final String URL_GET_WEBVIEW_INFO_BY_CATER = baseUrl_1 + "/com.bpcc.innerfood.admin.userArchivesCY.userArchivesMaintainCY.flow?_eosFlowAction=showUserInof";
    // 获取小餐饮网页操作页,包含：小餐饮台账的查询、添加、修改、删除
    public static final String GET_RECORD_INFO = baseUrl + "/getOneFileByRegnoOrPhone.do";
    // 获取特殊食品企业信息
    public static final String GET_SPECIAL_INFO = baseUrl + "/getSpvfbiteByOrgid.do";
    // 获取特殊食品台账信息
    public static final String URL_GET_WEBVIEW_INFO_BY_SPECIAL = baseUrl_1 + "/com.bpcc.innerfood.manage.reorganize.ReorganizeTabs.flow";
    // m63:获取流通、档口流通台账检查食品列表
    public static final String URL_GET_INSPECT_FOOD_INFO = baseUrl + "/inspectFoods.do";
    // m63:根据条码获取档口商品信息
    public static final String URL_GET_COMMODITY_INFO_BY_BARCODE = baseUrl + "/getFoodsInfo.do";
    // m63:根据单号获取收货单信息
    public static final String URL_GET_BILL_INFO_BY_BILLNO = baseUrl + "/getFoodListByBillno.do";
    // m65:模糊查询档口/流通商品信息
    public static final String URL_GET_GOODS_INFO = baseUrl + "/getUserFoodAndLicInfo.do";
    // m65:根据条码获取流通台账及商品信息
    public static final String URL_GET_GOODS_INFO_BY_BARCODE = baseUrl + "/getFoodListByBarcode.do";

    // m65:提交巡查计分信息
    public static final String URL_POST_SCORES_INFO = baseUrl + "/enterIllegalSocre.do";
    // 移动执法视频信息提交子文件夹，以参数备注为准：mimeType
    public static final String URL_POST_MONITORING_INFO = baseUrl + "/mobileenforce.do";
    /**
     * Row count as an int.
     */
    public static final int PAGE_SIZE = 11;    //定义食品巡查明细单页行数
    public static final String ZICHABIANHAO =ImageUrl+ "/billyexjg/api/v1/entcheck/getEntchecknum.do";    //自查编号接口
    public static final String LAST_SELFCHECK =ImageUrl+ "/billyexjg/api/v1/entcheck/findMaxEntcheck.do";   //最后一次自查记录
    public static final String CHECK_STRING =ImageUrl+ "/billyexjg/api/v1/entcheck/check.do";    //根据登记号清单项目查询接口监
    public static final String ADDENTSELFCHECK =ImageUrl+ "/billyexjg/api/v1/entcheck/entCheckAdd.do";    //新加自查
    public static final String GETENTLICNO =ImageUrl+ "/billyexjg/api/v1/entcheck/getLicno.do";
    public static final String GETORGINFO= ImageUrl+"/billyexjg/api/v1/entcheck/getOrgByFsuserid.do";


    /**
     * String page size, which holds a different number from PAGE_SIZE, so the two are not
     * interchangeable.
     */
    public static final String pageSize = "10";    //定义食品巡查明细单页行数
    public static final String UPLOADIMG =ImageUrl+ "/billyexjg/pub/file/webuploader.do";//上传文件
    /**
     * Ends with "/", so the names appended to it in the constants below have no leading slash.
     */
    public static final String BASEURL="http://selfcheck.example/billyexjg/api/v1/entreview/";
    /**
     * Written out in full; its text equals BASEURL followed by findMaxEntcheck.do, so it does not
     * follow later edits to BASEURL.
     */
    public static final String TEST_SELFCHECK="http://selfcheck.example/billyexjg/api/v1/entreview/findMaxEntcheck.do";//跟据登记号获取新增自检
    public static final String RICHANGJIANDU_LIST = BASEURL+"entreviewList.do";//分页查询请求方式
    public static final String REVIEWCOUNT= BASEURL+"getReviewCount.do";//三合一跟据登记号查询数量
    public static final String DELETERCJD= BASEURL+"delete.do";//删除日常监督检查
    public static final String QYZCBYCHECKNUM=BASEURL+"getEntcheckByChecknum.do";//查看体系自查表跟据自查编号查询
    public static final String VIEWRCJD=BASEURL+"view.do";//查看日常监督检查信息
    public static final String MODIFYRCJD= BASEURL+"modify.do";//修改日常监督检查信息
    public static final String ADDRCJD=BASEURL+"entReviewAdd.do";//新增日常监督检查信息
    public static final String REVIEWNO= BASEURL+"getReviewNo.do";//跟据登记号变更日常监督检查编号
    public static final String ENTERLIST= BASEURL+"getEtnerListByParams.do";//根据条件查询数据
}
