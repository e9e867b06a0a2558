/*
 * Holds global settings as public static fields: EVN from BuildConfig, the root organisation code
 * and the decryption key string. These are not final, so they can be reassigned at run time. It
 * also holds the server endpoints and the local file directory. Each endpoint string is computed
 * once, when URL is first loaded, by appending a path to HOST.
 */
package cn.mellavan.common.constant;

import android.os.Environment;

import cn.mellavan.scbiz.app.ui.BuildConfig;

/**
 * 系统配置：版本、机构、密钥、接口地址、文件目录
 */
public class SystemConfig {

    /** 版本，取自 BuildConfig.EVN */
    public static int EVN = BuildConfig.EVN;
    /** 根机构代码 */
    public static String ORGCODE = "640000";
    /** 用户信息解密密钥 */
    public static String String_key = "mlvkey18";

    /**
     * Endpoint table: every entry is HOST followed by a path ending in ".do", grouped by the first
     * path segment.
     */
    public static class URL {
        /**
         * The only final field in the table. Every endpoint below is built from it, so changing
         * the server means changing this one value.
         */
        public static final String HOST = "http://www.app-host.example/cyapi/";

        /**
         * Account, file upload, dictionary and organisation endpoints.
         */
        public static String CY_LOGIN = HOST + "user/login.do";
        public static String webuploader = HOST + "file/webuploader.do";
        public static String CY_GET_DTYPE = HOST + "dict/getDtype.do";
        public static String getDictInfo = HOST + "dict/getDictInfo.do";
        public static String GET_ORG_LIST_URL = HOST + "org/getOrgList.do";
        public static String YN_REGIST_URL = HOST + "user/regist.do";
        public static String YN_PASSWORD_RETRIEVAL_RE = HOST + "user/passwordRetrievalRe.do";
        public static String YN_GET_USER_URL = HOST + "user/getUser.do";
        public static String CY_INFO_MAINTAIN = HOST + "user/infoMaintain.do";
        /**
         * Endpoints under company/, announce/ and companyself/.
         */
        public static String YN_COMPANY_RANK_AGENCE = HOST + "company/rankAgence.do";
        public static String CY_ANNOUNCE_LIST = HOST + "announce/list.do";
        public static String CY_COMPANY_SELF_MENU = HOST + "companyself/menu.do";
        public static String CY_Company_SELF_ADD = HOST + "companyself/add.do";
        public static String CY_COMPANY_SELF_LIST = HOST + "companyself/list.do";
        public static String CY_COMPANY_SELF_RANK = HOST + "companyself/rank.do";
        /**
         * Endpoints under exam/ and study/.
         */
        public static String ONLINE_TEST = HOST + "exam/onlineTest.do";
        public static String Test_PEOPLE = HOST + "exam/testPeople.do";
        public static String ACTION_TEST = HOST + "exam/actionTest.do";
        public static String TEST_SUBMIT = HOST + "exam/testSubmit.do";
        public static String Test_RESULT = HOST + "exam/testResult.do";
        public static String TEST_PARTICULARS = HOST + "exam/testParticulars.do";
        public static String ONLINE_EXERCISE = HOST + "exam/onlineExercise.do";
        public static String STAFF_STUDY_LIST = HOST + "study/staffStudyList.do";
        public static String STUDY_LIST = HOST + "study/studyList.do";
        public static String VIDEO_STUDY_DETAIL = HOST + "study/videoStudyDetail.do";
        public static String STUDY_PROGRESS_SAVE = HOST + "study/progressSave.do";
        /**
         * Endpoints under chef/, jhgl/, xhgl/ and kc/. CY_YBZXHKC_LIST is the one
         * SPJHToolsListActivity posts to.
         */
        public static String SC_CPSC_LIST = HOST + "chef/list.do";
        public static String CY_SPYLJH_DEL = HOST + "jhgl/del.do";
        public static String CY_YBZXH_DEL = HOST + "xhgl/del.do";
        public static String CY_YBZ_LIST = HOST + "jhgl/list.do";
        public static String CY_YBZXHKC_LIST = HOST + "kc/list.do";
        public static String CY_YBZXH_LIST = HOST + "xhgl/list.do";
        /**
         * Endpoints under coldchain/.
         */
        public static String COLD_STORAGES = HOST + "coldchain/coldStorages.do";
        public static String LT_SCS_LIST = HOST + "coldchain/scsList.do";
        public static String GetInFillData = HOST + "coldchain/getInFillData.do";
        public static String GetOrderIndo = HOST + "coldchain/getOrderInfo.do";
        public static String GetCeFoodinfoPurcBYID = HOST + "coldchain/getCeFoodinfoPurcById.do";
        public static String SaveInFill = HOST + "coldchain/saveInFill.do";
        public static String SaveOutFill = HOST + "coldchain/saveOutFill.do";
        public static String SaveColdStorage = HOST + "coldchain/saveColdStorage.do";
    }

    /**
     * FILERESOURCES is a fixed folder under the external storage path. It is evaluated once at
     * class load and created in CustomApplication.onCreate. It ends with "/", so file names can be
     * appended directly.
     */
    public static class AndroidConfig {
        /** 本地文件目录，以 / 结尾 */
        public static String FILERESOURCES = Environment.getExternalStorageDirectory().getPath() + "/brightkitchen/";
    }
}
