/*
 * Builds each backend call the app makes and hands it to BaseRequest, so callers only supply
 * arguments and a callback. Simple arguments go into a map, sent as query parameters for GET or
 * serialized to a JSON body for POST; richer requests are request beans serialized with fastjson.
 * Each call pairs the endpoint with a FastJsonResultParse for its response class, which maps the
 * whole response body onto that class. Results arrive later through the callback. Every method
 * returns void and drops the RequestCall that BaseRequest returns, so calls started here cannot be
 * cancelled through this class. The access token header is added by BaseRequest, not here.
 */
package com.privatia.chexiaopin.http;

import com.alibaba.fastjson.JSONObject;
import com.privatia.chexiaopin.http.constant.HttpConst;
import com.privatia.chexiaopin.ui.driver.bean.DriverRes;
import com.privatia.chexiaopin.ui.employ.bean.ContactMeRes;
import com.privatia.chexiaopin.ui.employ.bean.EmployReq;
import com.privatia.chexiaopin.ui.employ.bean.HaveCalledMeRes;
import com.privatia.chexiaopin.ui.job.bean.ReportReq;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantData;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantDetailRes;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantPageReq;
import com.privatia.chexiaopin.ui.mine.bean.ApplicantPageRes;
import com.privatia.chexiaopin.ui.mine.bean.CalledReq;
import com.privatia.chexiaopin.ui.mine.bean.JobData;
import com.privatia.chexiaopin.ui.mine.bean.JobPageReq;
import com.privatia.chexiaopin.ui.mine.bean.JobPageRes;
import com.privatia.chexiaopin.ui.mine.bean.SmsCodeCheckRes;
import com.privatia.chexiaopin.ui.mine.bean.UserRes;
import com.privatia.chexiaopin.ui.mine.bean.Version;
import com.privatia.chexiaopin.ui.mine.bean.VoidRes;
import com.privatia.chexiaopin.util.MMKVUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：网络api
 */
public class Api {
    public static void getVersion(RequestCallback<Version> callback){
        // An empty map is fine: BaseRequest.get only adds query parameters when the map has
        // entries, so this sends a bare GET.
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.GET_VERSION, params, new FastJsonResultParse<Version>(Version.class), callback);

    }
    public static void getUserData(RequestCallback<UserRes> callback){
        Map<String, Object> params = new HashMap<>();
        BaseRequest.get(HttpConst.MY_DATA, params, new FastJsonResultParse<UserRes>(UserRes.class), callback);

    }

    /**
     * The login token is sent together with the push token stored under KEY_PUSH_TOKEN.
     */
    public static void onekeyLogin(String loginToken, RequestCallback<UserRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginToken", loginToken);
        params.put("deviceToken", MMKVUtils.getString(MMKVUtils.KEY_PUSH_TOKEN));
        // The map overload of postContent serializes these entries into one JSON object body.
        BaseRequest.postContent(HttpConst.ONEKEY_LOGIN, params, new FastJsonResultParse<UserRes>(UserRes.class), callback);

    }

    public static void smsCodeLogin(String sendCodePhone, String code, RequestCallback<UserRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", sendCodePhone);
        params.put("code", code);
        // The same phone, code and push token keys as the one-key login body are used, but the
        // result comes from the SMS login endpoint.
        params.put("deviceToken", MMKVUtils.getString(MMKVUtils.KEY_PUSH_TOKEN));
        BaseRequest.postContent(HttpConst.SMS_CODE_LOGIN, params, new FastJsonResultParse<UserRes>(UserRes.class), callback);
    }
    /**
     * The body is the same as for SMS login but without deviceToken, and it returns
     * SmsCodeCheckRes, so checking a code this way does not register the device.
     */
    public static void smsCodeCheck(String sendCodePhone, String code, RequestCallback<SmsCodeCheckRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", sendCodePhone);
        params.put("code", code);
        BaseRequest.postContent(HttpConst.SMS_CODE_CHECK, params, new FastJsonResultParse<SmsCodeCheckRes>(SmsCodeCheckRes.class), callback);
    }

    public static void updHead(File file, UploadCallback<VoidRes> callback) {
        // The file goes as a multipart part named "file" with 60-second read and write timeouts,
        // and upload progress is reported through the UploadCallback.
        BaseRequest.postFile(HttpConst.UPD_HEAD, file, new FastJsonResultParse<VoidRes>(VoidRes.class), callback);
    }

    public static void updData(String nickName, RequestCallback<VoidRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // The nickname is sent under the key "name", so the JSON body is {"name": nickName}.
        params.put("name", nickName);
        BaseRequest.postContent(HttpConst.UPD_DATA, params, new FastJsonResultParse<VoidRes>(VoidRes.class), callback);

    }

    public static void getCallPage(CalledReq calledReq, RequestCallback<JobPageRes> callback) {
        // fastjson serializes the bean through its getters and by default leaves out null fields,
        // so an unset filter is not sent at all.
        String json = JSONObject.toJSONString(calledReq);
        BaseRequest.postContent(HttpConst.GET_CALL_PAGE, json, new FastJsonResultParse<JobPageRes>(JobPageRes.class), callback);
    }

    public static void feedback(String content, String contact, File file, UploadCallback<VoidRes> callback) {
        // The attachment is optional: a null file leaves the list empty, so postImages sends only
        // the text fields, content as "remark" and contact as "phone".
        List<File> files = new ArrayList<>();
        if (file != null) {
            files.add(file);
        }
        BaseRequest.postImages(HttpConst.FEEDBACK, content, contact, files, new FastJsonResultParse<VoidRes>(VoidRes.class), callback);

    }

    public static void logout(RequestCallback<VoidRes> callback) {
        // Passing null params is accepted because BaseRequest.get checks for null before adding
        // parameters.
        BaseRequest.get(HttpConst.LOGOUT, null, new FastJsonResultParse<VoidRes>(VoidRes.class), callback);

    }

    public static void myJob(JobData jobData, RequestCallback<VoidRes> callback) {
        String json = JSONObject.toJSONString(jobData);
        BaseRequest.postContent(HttpConst.MY_JOB, json, new FastJsonResultParse<VoidRes>(VoidRes.class), callback);
    }

    public static void applicantDetail(RequestCallback<ApplicantDetailRes> callback) {
        BaseRequest.get(HttpConst.APPLICANT_DETAIL, null, new FastJsonResultParse<ApplicantDetailRes>(ApplicantDetailRes.class), callback);

    }

    public static void viewJob(Long jobId, RequestCallback<VoidRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // The job id travels as a query parameter on a GET, not in a body.
        params.put("jobId", jobId);
        BaseRequest.get(HttpConst.VIEW_JOB, params, new FastJsonResultParse<VoidRes>(VoidRes.class), callback);

    }

    public static void call(Long jobId, RequestCallback<VoidRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("jobId", jobId);
        BaseRequest.get(HttpConst.CALL, params, new FastJsonResultParse<VoidRes>(VoidRes.class), callback);

    }

    /**
     * type picks the endpoint: 0 means VIEW_ME_LIST, any other value means CONTACTED_ME_LIST.
     */
    public static void viewMeList(int type, int pageNum, int pageSize, int userId, RequestCallback<HaveCalledMeRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("userId", userId);
        // The same paging parameters go to whichever of the two list endpoints type selects, and
        // both answers parse into HaveCalledMeRes.
        BaseRequest.get(type == 0 ? HttpConst.VIEW_ME_LIST : HttpConst.CONTACTED_ME_LIST, params, new FastJsonResultParse<HaveCalledMeRes>(HaveCalledMeRes.class), callback);
    }

    public static void myApplicant(ApplicantData data, RequestCallback<DriverRes> callback){
        // The applicant bean becomes the JSON body, and the answer is parsed as DriverRes rather
        // than a plain VoidRes.
        String json = JSONObject.toJSONString(data);
        BaseRequest.postContent(HttpConst.MY_APPLICANT, json, new FastJsonResultParse<DriverRes>(DriverRes.class), callback);

    }

    public static void jobPage(JobPageReq req, RequestCallback<JobPageRes> callback) {
        String json = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.JOB_PAGE, json, new FastJsonResultParse<JobPageRes>(JobPageRes.class), callback);

    }

    public static void applicantPage(ApplicantPageReq req, RequestCallback<ApplicantPageRes> callback) {
        String json = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.APPLICANT_PAGE, json, new FastJsonResultParse<ApplicantPageRes>(ApplicantPageRes.class), callback);
    }

    public static void myEmployPage(EmployReq req, RequestCallback<JobPageRes> callback) {
        String json = JSONObject.toJSONString(req);
        // Employer-side paging reuses JobPageRes, the same response class as jobPage and
        // getCallPage.
        BaseRequest.postContent(HttpConst.MY_JOB_PAGE, json, new FastJsonResultParse<JobPageRes>(JobPageRes.class), callback);
    }

    public static void updJobStatus(Long jobId, boolean open, RequestCallback<VoidRes> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("jobId", jobId);
        // The open or closed state is sent as the query parameter "isOpen" next to the job id.
        params.put("isOpen", open);
        BaseRequest.get(HttpConst.UPD_JOB_STATUS, params, new FastJsonResultParse<VoidRes>(VoidRes.class), callback);

    }

    public static void report(Long id, String phone, String content, RequestCallback<VoidRes> callback) {
        // The arguments are renamed on the way into the bean: id becomes jobId and content becomes
        // remark.
        ReportReq req= new ReportReq();
        req.setJobId(id);
        req.setPhone(phone);
        req.setRemark(content);
        String json = JSONObject.toJSONString(req);
        BaseRequest.postContent(HttpConst.REPORT, json, new FastJsonResultParse<VoidRes>(VoidRes.class), callback);
    }

    public static void contactedMeByTime(String startTime, String endTime, RequestCallback<ContactMeRes> callback) {
        Map<String, Object> params = new HashMap<>();
        // Both time strings are passed through unchanged, so their format is whatever the caller
        // supplies.
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        BaseRequest.get(HttpConst.CONTACTED_ME_BY_TIME, params, new FastJsonResultParse<ContactMeRes>(ContactMeRes.class), callback);

    }
}
