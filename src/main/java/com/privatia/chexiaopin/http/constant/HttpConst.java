/*
 * Builds the API endpoint URLs from one base address. getIP takes the base from a system property
 * and otherwise falls back to the production or test address, depending on IS_PUBLIC.
 * ADDRESS_HEAD_API appends the api/ prefix once, during class initialization. Each endpoint
 * constant appends its own path to that prefix. AddressEnum pairs endpoint URLs with readable
 * labels so a label can be found from a URL.
 */
package com.privatia.chexiaopin.http.constant;

public class HttpConst {
    //true线上环境，false开发环境
    public static final boolean IS_PUBLIC = true;

    //    IP地址
    //线上环境地址
    private static final String IP_PRODUCTION = "http://api.example:8080/";

    //开发环境内网IP地址
    private static final String IP_TEST = "http://192.168.1.6/";

//    APi HEADER
    private static final String ADDRESS_HEAD_API = getIP() + "api/";

    // The setting chexiaopin.api (a Java system property), when set, points the app at another server.
    public static String getIP() {
        // Unlike the endpoint constants, each call rereads the property, so it can return a
        // different base from the one ADDRESS_HEAD_API was built from.
        return System.getProperty("chexiaopin.api", !IS_PUBLIC ? IP_TEST : IP_PRODUCTION);
    }

    /**
     * Each constant maps a full endpoint URL (key) to a display label (value). The constructor
     * takes the key first and the label second.
     */
    public enum AddressEnum {

        // 登录
        STATUS8(ONEKEY_LOGIN, "登录");


        private String value;
        private String key;

        AddressEnum(String key, String value) {
            this.value = value;
            this.key = key;
        }

        public String getKey() { return key; }

        /**
         * Enum constants are single shared instances, so a setter changes the pair for every
         * caller and for all later getValueByKey lookups.
         */
        public void setKey(String key) { this.key = key;}

        public String getValue() { return value;}

        public void setValue(String value) { this.value = value;}

        /**
         * Linear scan comparing each stored key with equals. A null argument matches nothing. For
         * example, passing ONEKEY_LOGIN returns 登录, and any key without a match returns 未定义.
         */
        public static String getValueByKey(String key) {
            for (AddressEnum e : AddressEnum.values()) {
                if (e.getKey().equals(key)) {
                    return e.getValue();
                }
            }
            return "未定义";
        }

        public static void main(String[] args) {
            // "1" is not an endpoint URL, so this prints the fallback label 未定义.
            System.out.println(AddressEnum.getValueByKey("1"));
        }
    }


    //一键登陆
    public static final String ONEKEY_LOGIN = ADDRESS_HEAD_API + "onekeyLogin";
    //短信登陆
    public static final String SMS_CODE_LOGIN = ADDRESS_HEAD_API + "smsCodeLogin";
    //短信验证
    public static final String SMS_CODE_CHECK = ADDRESS_HEAD_API + "smsCodeCheck";
    //修改头像
    public static final String UPD_HEAD = ADDRESS_HEAD_API + "updHead";
    //更新用户资料
    public static final String UPD_DATA = ADDRESS_HEAD_API + "updData";
    //分页查询用户所有的拨打记录
    public static final String GET_CALL_PAGE = ADDRESS_HEAD_API + "getCallPage";
    //意见反馈
    public static final String FEEDBACK = ADDRESS_HEAD_API + "feedback";
    //退出登陆
    public static final String LOGOUT = ADDRESS_HEAD_API + "logout";
    //查看求职的职位
    public static final String MY_JOB = ADDRESS_HEAD_API + "myJob";
    //查看求职名片的详情
    public static final String APPLICANT_DETAIL = ADDRESS_HEAD_API + "applicantDetail";
    //查看我求职的职位详情列表
    public static final String VIEW_JOB = ADDRESS_HEAD_API + "viewJob";
    //联系我列表
    public static final String CALL = ADDRESS_HEAD_API + "call";
    //查看我的人列表
    public static final String VIEW_ME_LIST = ADDRESS_HEAD_API + "viewMeList";
    //联系我的人列表
    public static final String CONTACTED_ME_LIST = ADDRESS_HEAD_API + "contactedMeList";
    //获取您所招聘的名片列表
    public static final String MY_APPLICANT = ADDRESS_HEAD_API + "myApplicant";
    //分页查询模版列表
    public static final String JOB_PAGE = ADDRESS_HEAD_API + "jobPage";
    //分页查询求职名片
    public static final String APPLICANT_PAGE = ADDRESS_HEAD_API + "applicantPage";
    //根据用户id获取求职信息
    public static final String MY_JOB_PAGE = ADDRESS_HEAD_API + "myJobPage";
    //查看用户资料
    public static final String MY_DATA = ADDRESS_HEAD_API + "myData";
    //修改求职状态
    public static final String UPD_JOB_STATUS = ADDRESS_HEAD_API + "updJobStatus";
    //举报申请
    public static final String REPORT = ADDRESS_HEAD_API + "report";
    //查看版本信息
    public static final String GET_VERSION = ADDRESS_HEAD_API + "getVersion";
    //分页查询最新联系时间的列表
    public static final String CONTACTED_ME_BY_TIME = ADDRESS_HEAD_API + "contactedMeByTime";
}
