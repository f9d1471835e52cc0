/*
 * Sends the app's JSON POST requests and multipart uploads through OkGo for the current Activity.
 * Each public endpoint method appends a caller path to a base URL field and calls
 * __processGWTRequest. That method checks connectivity, renames paging keys, wraps the JSON as
 * Base64 "object" with an optional MD5 "sign", and builds the request with __postRequest.
 * __executeWithJsonPost then sends it and reports to a NetworkServiceListener. uploadFile builds a
 * multipart request itself and also reports progress. One shared instance holds the Activity, tag
 * and loading dialog, so call setParams before issuing requests.
 */
package com.calrodex.zjpt.networkService;

import android.app.Activity;
import android.os.Build;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.calrodex.library.util.MD5Util;
import com.calrodex.library.util.SHCoder;
import com.calrodex.library.util.SHMacUtil;
import com.calrodex.library.util.ZSLTools;
import com.calrodex.library.util.logger.SHLogUtil;
import com.calrodex.library.view.SHLoadingDialog;
import com.calrodex.zjpt.R;
import com.calrodex.zjpt.common.util.ZSLConnectSP;
import com.calrodex.zjpt.networkService.module.DeviceInfo;
import com.calrodex.zjpt.networkService.module.SHResponse;
import com.calrodex.zjpt.networkService.util.SHCheckActivityUyil;
import com.calrodex.zjpt.networkService.util.SHJsonCallback;
import com.calrodex.zjpt.networkService.util.SHNetworkUtils;
import com.calrodex.zjpt.networkService.util.SHOperationCode;
import com.calrodex.zjpt.networkService.util.SHUserAgentUtil;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Obtained only through getInstance, so mActivity, mTag and mLoadingDialog are shared by every
 * caller and by every request still in flight.
 */
public class SHNetworkService {
    private static SHNetworkService mNetService = null;
    /**
     * Read for connectivity checks, mCsp lookups, the User-Agent, the loading dialog and the
     * session-expiry handling inside callbacks.
     */
    private Activity mActivity;
    /**
     * At most one dialog is tracked. __postRequest replaces or clears it, and the JSON callbacks
     * dismiss it when a response or error arrives.
     */
    private SHLoadingDialog mLoadingDialog;
    /**
     * Attached with OkGo's tag() to every request, so requests from one caller can be grouped, for
     * example when cancelling by tag.
     */
    private String mTag;
    /**
     * Supplies the platform type (getPT), both token and key variants, region code, and device and
     * user ids for headers and signatures.
     */
    private ZSLConnectSP mCsp = ZSLConnectSP.getInstance();
    public String mResquestingIp = "https://request-host.example";
    // 服务地址：系统属性 zjpt.server 设置时用它（测试与本机启动指向后台替身）
    public String mIp = System.getProperty("zjpt.server", "http://service-host.example");
    // 公用
    private String mCommonUrl = mIp + "/job";
    // 准备拼接地址的
    private String mUploadFiled = mCommonUrl + "/uploadFile/";
    /**
     * These bases are computed once from mCommonUrl during construction, so assigning the public
     * mIp later does not move them; only pathImgUrl reads mIp at call time.
     */
    private String mSysUserAttachRelation = mCommonUrl + "/system/sysUserAttachRelation/";
    /**
     * With mCommonUrl ending in "/job", this ends in "/job/course/", so course("list", ...) posts
     * to ".../job/course/list" because the path is appended without a separator.
     */
    private String mCourse = mCommonUrl + "/course/";
    private String joposition = mCommonUrl + "/platform/joposition/";
    private String joaccountmember = mCommonUrl + "/joaccountmember/";
    private String joinfodelivery = mCommonUrl + "/platform/joinfodelivery/";
    private String jobanner = mCommonUrl + "/platform/jobanner/";
    /**
     * Holds the same path as joposition and saveAndPublish; the endpoint methods that use them
     * differ only in their token and sign flags.
     */
    private String selectjoddeatil = mCommonUrl + "/platform/joposition/";
    private String joreports = mCommonUrl + "/platform/joreports/";
    private String jotracks = mCommonUrl + "/platform/jotracks/";
    private String jocollection = mCommonUrl + "/platform/jocollection/";
    /**
     * Endpoints on these trailing-slash bases take a path with no leading "/".
     */
    private String platform = mCommonUrl + "/platform/";
    private String jomsglog = mCommonUrl + "/platform/jomsglog/";
    private String sysDic = mCommonUrl + "/system/sysDic/";
    private String joAccountEnterprise = mCommonUrl + "/platform/joAccountEnterprise/";
    private String joindustrycategory = mCommonUrl + "/platform/joindustrycategory/";
    private String jocategory = mCommonUrl + "/platform/jocategory/";
    private String sysextarea = mCommonUrl + "/platform/sysextarea/";
    private String joenterpriseaddress = mCommonUrl + "/platform/joenterpriseaddress/";
    private String saveAndPublish = mCommonUrl + "/platform/joposition/";

    /**
     * 返回网络服务类单例
     *
     * @return
     */
    public static SHNetworkService getInstance() {
        // Creates the instance lazily on the first call and returns that same object on later
        // calls.
        if (mNetService == null)
            mNetService = new SHNetworkService();
        return mNetService;
    }

    /**
     * 设置与该实例关联的activity
     *
     * @param activity
     * @param tag
     */
    public void setParams(Activity activity, String tag) {
        // Replaces the Activity and tag for every later request from any caller. Callbacks of
        // earlier requests that read mActivity at callback time also see the new value.
        this.mActivity = activity;
        this.mTag = tag;
    }

    /**
     * path must not be null, because startsWith is called on it directly.
     */
    public String pathImgUrl(String path) {
        String photoUrl;
        // Both "http" and "https" prefixes match, and such absolute URLs are returned unchanged.
        if (path.startsWith("http")) {
            photoUrl = path;
        } else {
            // A relative path such as "img/a.png" becomes mIp + "/img/a.png". A path that already
            // starts with "/" gets a double slash.
            photoUrl = mIp + "/" + path;
        }
        return photoUrl;
    }


    /**
     * 使用gwt进行请求
     *
     * @param listener
     * @param gwtParams
     * @param gwtParamsObj
     * @param t
     * @param mUrl                请求地址
     * @param isShow
     * @param <T>
     * @param isOnlyOneEncryption 是否只加密一次（不带token、不带sign）
     * @param isOnlyPass          为true时仍附带sign
     */
    private <T> void __processGWTRequest(final NetworkServiceListener<T> listener, HashMap<String, Object> gwtParams, Object gwtParamsObj, Class<T> t, String mUrl, boolean isShow, boolean isOnlyOneEncryption, boolean isOnlyPass) {
        // Without a connection the listener gets NETWORKERROR with a null response at once, and no
        // request or dialog is created.
        boolean isConnect = ZSLTools.isNetworkConnected(mActivity);
        if (!isConnect) {      //网络没有连接，直接返回错误网络错误
            listener.falied(null, SHOperationCode.NETWORKERROR);
            return;
        } else {
            //网络连接没问题
            if (gwtParams != null) {
                // Renames caller-side paging keys in place, so the caller's map is changed. For
                // example, {"KeypageSize":10,"KeycurrentPage":1} becomes
                // {"pageSize":10,"currentPage":1}; the "Dey" keys map to "size" and "page".
                if (gwtParams.containsKey("KeypageSize")) {
                    // Each renamed value must be an Integer, or the cast throws ClassCastException
                    // before any request is built.
                    Integer pagerNum = (Integer) gwtParams.remove("KeypageSize");
                    gwtParams.put("pageSize", pagerNum);
                }

                if (gwtParams.containsKey("KeycurrentPage")) {
                    Integer pageSize = (Integer) gwtParams.remove("KeycurrentPage");
                    gwtParams.put("currentPage", pageSize);
                }

                if (gwtParams.containsKey("DeypageSize")) {
                    Integer pagerSize = (Integer) gwtParams.remove("DeypageSize");
                    gwtParams.put("size", pagerSize);
                }
                if (gwtParams.containsKey("DeycurrentPage")) {
                    Integer pagePage = (Integer) gwtParams.remove("DeycurrentPage");
                    gwtParams.put("page", pagePage);
                }
            }

            SHLogUtil.i("网络请求", "请求的url===>" + mUrl);
            // isOnlyOneEncryption is passed as isLogin, so the same flag that drops the sign in
            // the else-if branch below also drops the Authorization and userUuid headers.
            PostRequest<T> request = __postRequest(mUrl, isShow, isOnlyOneEncryption);
            // On API 28 and above the User-Agent header comes from SHUserAgentUtil.
            if (Build.VERSION.SDK_INT >= 28) {
                String ua = SHUserAgentUtil.getUserAgent(mActivity);
                request.headers("User-Agent", ua);
            }
            String gdmgJSON = "";
            // gwtParams takes precedence; gwtParamsObj is serialized only when the map is null.
            if (gwtParams != null) {
                gdmgJSON = SHNetworkUtils.toJson(gwtParams);
            } else if (gwtParamsObj != null) {
                gdmgJSON = SHNetworkUtils.toJson(gwtParamsObj);
            }


            // When both inputs are null the JSON stays "", and the request is sent with no body at
            // all.
            if (!gdmgJSON.equals("")) {
                SHLogUtil.i("网络请求", "请求的json===>" + gdmgJSON);
                HashMap<String, String> p = new HashMap<>();
                // The server receives the JSON only in Base64 form, under the single key "object".
                String base64Json = SHCoder.encryptBASE64(gdmgJSON);
                String md5Json;

                // isOnlyPass is checked first. So (true,true) sends object plus sign, (true,false)
                // sends object only, and (false,false) sends object plus sign. The sign branch
                // here and the final else branch build the sign the same way.
                if (isOnlyPass) {
                    p.put("object", base64Json);
                    String jp;//加密前
                    // Platform type "用户" signs with getRandomKey; any other value uses
                    // getRandomKeyQY. The same split picks the token in __postRequest.
                    if (mCsp.getPT(mActivity).equals("用户")) {
                        jp = base64Json + mCsp.getRandomKey(mActivity);
                    } else {
                        jp = base64Json + mCsp.getRandomKeyQY(mActivity);
                    }
                    // The sign is MD5 of the Base64 string with the key appended, for example
                    // MD5(base64Json + key). Any change to the JSON therefore changes the sign.
                    md5Json = MD5Util.encrypt(jp);
                    p.put("sign", md5Json);
                } else if (isOnlyOneEncryption) {
                    p.put("object", base64Json);
                } else {
                    p.put("object", base64Json);

                    String jp;//加密前
                    if (mCsp.getPT(mActivity).equals("用户")) {
                        jp = base64Json + mCsp.getRandomKey(mActivity);
                    } else {
                        jp = base64Json + mCsp.getRandomKeyQY(mActivity);
                    }
                    md5Json = MD5Util.encrypt(jp);

                    p.put("sign", md5Json);
                }
                // The outer JSON holding object and sign becomes the request body.
                String targetJson = SHNetworkUtils.toJson(p);
                SHLogUtil.i("网络请求", "加密后的json==>" + targetJson);

                this.__executeWithJsonPost(request, targetJson, t, listener);
            } else {
                this.__executeWithJsonPost(request, null, t, listener);
            }
        }
    }


    /**
     * 创建post请求
     *
     * @param url
     * @param hasDialog
     * @param isLogin   为true时不带token
     * @param <T>
     * @return
     */
    private <T> PostRequest<T> __postRequest(String url, boolean hasDialog, boolean isLogin) {
        // With hasDialog, any visible dialog is dismissed and replaced by a new one. So
        // overlapping requests track only the newest dialog.
        if (hasDialog) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = new SHLoadingDialog(mActivity, R.style.MyDialogStyle);
            mLoadingDialog.show();
        } else {
            // Without a dialog request, a dialog left by an earlier request is dismissed and
            // cleared here.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
        SHLogUtil.i("晚饭", "{}{}==>" + mTag);
        // Token requests also carry Authorization and userUuid. The other branch sends only
        // regionCode, deviceType and deviceUuid.
        if (!isLogin) {
            //用户
            String token;
            if (mCsp.getPT(mActivity).equals("用户")) {
                token = mCsp.getToken(mActivity);
            } else {
                token = mCsp.getTokenQY(mActivity);
            }

            // The token is sent as "Bearer " plus the stored value; an empty stored token still
            // produces the header.
            return OkGo.<T>post(url).tag(mTag)
                    .headers("Authorization", "Bearer " + token)
                    .headers("regionCode", mCsp.getCode(mActivity))
                    .headers("deviceType", "android")
                    .headers("deviceUuid", mCsp.getDeviceUuid(mActivity))
                    .headers("userUuid", mCsp.getUserUuid(mActivity));

        } else {
            return OkGo.<T>post(url).tag(mTag)
                    .headers("regionCode", mCsp.getCode(mActivity))
                    .headers("deviceType", "android")
                    .headers("deviceUuid", mCsp.getDeviceUuid(mActivity));
        }
    }

    /**
     * 使用JSON post请求
     *
     * @param request 请求
     * @param t       返回的对象
     * @param <T>
     */
    private <T> void __executeWithJsonPost(final PostRequest<T> request, final String params, final Class<T> t, final NetworkServiceListener<T> listener) {
        // The User-Agent is set again here, so requests reaching this method by any path carry it
        // on API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            String ua = SHUserAgentUtil.getUserAgent(mActivity);
            request.headers("User-Agent", ua);
        }
        PostRequest<T> requestBody;
        // upJson sets the string as the JSON request body; a null params posts with no body.
        if (params != null) {
            requestBody = request.upJson(params);
        } else {
            requestBody = request;
        }

        // failMsg receives server-reported failures. It always reports LOGINOUT with a null
        // response, and the message must be a non-null String because it is cast and searched.
        requestBody.execute(new SHJsonCallback<T>(t, mActivity, new SHJsonCallback.FailListener() {
            @Override
            public void failMsg(Object msg) {
                SHOperationCode so = SHOperationCode.LOGINOUT;
                String info = (String) msg;
                // Messages containing "用户身份" or "token过期" are treated as session loss. The reason
                // is blanked and the listener is told before SHCheckActivityUyil.parseJson handles
                // the Activity.
                if (info.contains("用户身份") || info.contains("token过期")) {
                    so.setReason("");
                    listener.falied(null, so);
                    SHCheckActivityUyil.parseJson("登录过期或已在其他设备登录", mActivity, mActivity.getLocalClassName(), mActivity);
                } else if (info.equals("该账号已在其他设备登陆")) {
                    SHCheckActivityUyil.parseJson("登录过期或已在其他设备登录", mActivity, mActivity.getLocalClassName(), mActivity);
                    so.setReason("");
                    listener.falied(null, so);
                } else {
                    // Any other server message is passed through as the reason text.
                    so.setReason((String) msg);
                    listener.falied(null, so);
                }
            }
        }) {

            @Override
            public void onSuccess(Response<T> response) {
                // The dialog is dismissed before the listener runs, so a request started from the
                // listener can show its own dialog without it being cleared here.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
                T target = response.body();
                // An SHResponse body reaches success only when getResult() is "0000". Any other
                // result calls neither listener method from here.
                if (target instanceof SHResponse) {
                    SHResponse sp = (SHResponse) target;
                    if (sp.getResult().equals("0000")) {
                        if (target != null) {
                            listener.success(response, target);
                        }
                    }
                } else {
                    // Non-SHResponse bodies reach the listener whenever they are non-null.
                    if (target != null) {
                        listener.success(response, target);
                    }
                }
            }

            @Override
            public void onError(Response<T> response) {
                SHLogUtil.i("网络请求", "========onError=====" + response.message());
                SHLogUtil.i("网络请求", "====onError=========" + response.isSuccessful());
                SHLogUtil.i("网络请求", "===onError==========" + response.code());
                SHLogUtil.i("网络请求", "=onError============" + response.getException().getMessage());
                Throwable exception = response.getException();
                // UnknownHostException and ConnectException both map to CONNECT_ERROR,
                // SocketTimeoutException maps to REQUEST_TIMEOUT, and everything else maps to
                // REQUESTERROR.
                if (exception instanceof UnknownHostException || exception instanceof ConnectException) {

                    listener.falied(response, SHOperationCode.CONNECT_ERROR);
                } else if (exception instanceof SocketTimeoutException) {
                    //超时
                    listener.falied(response, SHOperationCode.REQUEST_TIMEOUT);
                } else if (exception instanceof HttpException) {
                    listener.falied(response, SHOperationCode.REQUESTERROR);
                } else {
                    listener.falied(response, SHOperationCode.REQUESTERROR);
                }
                // Here the dialog is dismissed after the listener runs and the field is not
                // cleared, unlike in onSuccess.
                if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * 有上传进度的上传文件
     *
     * @param url        上传文件的完整地址
     * @param t          对应的bean
     * @param objParams  未使用
     * @param gdmgParams 键值map参数
     * @param files      单个文件
     * @param mutilFiles 多文件（只取第一组）
     * @param listener   返回的数据
     * @param <T>
     */
    public <T> void uploadFile(String url, Class<T> t, Object objParams, HashMap<String, String> gdmgParams, HashMap<String, File> files, HashMap<String, List<File>> mutilFiles, final UpAndDownNetworkServiceListener<T> listener) {

        //先判断网络开没开
        boolean isConnect = ZSLTools.isNetworkConnected(mActivity);
        // Upload requests never show a loading dialog; without a connection they fail at once with
        // NETWORKERROR and a null response.
        if (!isConnect) {      //网络没有连接，直接返回错误
            listener.falied(null, SHOperationCode.NETWORKERROR);
            return;
        }

        // The token is chosen the same way as in __postRequest, but every upload always carries
        // Authorization.
        String token;
        //用户
        if (mCsp.getPT(mActivity).equals("用户")) {
            token = mCsp.getToken(mActivity);
        } else {
            token = mCsp.getTokenQY(mActivity);
        }

        // Upload requests set only Authorization and, on API 28 and above, User-Agent. Parameters
        // go as plain multipart fields with no Base64 or sign.
        PostRequest<T> uploadRequest = OkGo.<T>post(url).tag(mTag).headers("Authorization", "Bearer " + token).isMultipart(true);
        if (gdmgParams != null) {
            for (Map.Entry<String, String> entry : gdmgParams.entrySet()) {
                // An empty boolean varargs array is passed to OkGo's params overload for each text
                // field.
                uploadRequest = uploadRequest.params(entry.getKey(), entry.getValue(), new boolean[0]);
            }
        }
        if (Build.VERSION.SDK_INT >= 28) {
            String ua = SHUserAgentUtil.getUserAgent(mActivity);
            uploadRequest.headers("User-Agent", ua);
        }

        // Each entry adds one file part under its key.
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                uploadRequest = uploadRequest.params(entry.getKey(), entry.getValue());
            }
        }
        if (mutilFiles != null) {
            // Only the entry visited first is added because of the break. With several entries,
            // which list is sent depends on HashMap iteration order.
            for (Map.Entry<String, List<File>> s : mutilFiles.entrySet()) {
                uploadRequest = uploadRequest.addFileParams(s.getKey(), s.getValue());
                break;
            }
        }

        // Failures follow the same rules as in __executeWithJsonPost, except that "token过期" must
        // match exactly here rather than as a substring.
        uploadRequest.execute(new SHJsonCallback<T>(t, mActivity, new SHJsonCallback.FailListener() {
            @Override
            public void failMsg(Object msg) {
                SHOperationCode so = SHOperationCode.LOGINOUT;
                String info = (String) msg;
                if (info.equals("token过期") || info.contains("用户身份")) {
                    so.setReason("");
                    listener.falied(null, so);
                    SHCheckActivityUyil.parseJson("登陆过期或已在其他设备登录", mActivity, mActivity.getLocalClassName(), mActivity);
                } else if (info.equals("该账号已在其他设备登陆")) {
                    SHCheckActivityUyil.parseJson("登录过期或已在其他设备登录", mActivity, mActivity.getLocalClassName(), mActivity);
                    so.setReason("");
                    listener.falied(null, so);
                } else {
                    so.setReason((String) msg);
                    listener.falied(null, so);
                }
            }
        }) {
            @Override
            public void onSuccess(Response<T> response) {
                // The body is forwarded without any result-code or null check.
                T target = response.body();
                listener.success(response, target);
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                //回调上传进度
                listener.currentProgress(progress);
                SHLogUtil.i("上传进度", "========下载进度=====" + progress.fraction + "******本次下载大小****" + progress.currentSize + "===粽子节==" + progress.totalSize);
            }

            @Override
            public void onError(Response<T> response) {
                SHLogUtil.i("网络请求", "========onError=====" + response.message());
                SHLogUtil.i("网络请求", "====onError=========" + response.isSuccessful());
                SHLogUtil.i("网络请求", "===onError==========" + response.code());
                SHLogUtil.i("网络请求", "=onError============" + response.getException().getMessage());
                Throwable exception = response.getException();
                // Errors are mapped to the same codes as in __executeWithJsonPost; there is no
                // dialog to dismiss.
                if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
                    listener.falied(response, SHOperationCode.CONNECT_ERROR);
                } else if (exception instanceof SocketTimeoutException) {
                    //超时
                    listener.falied(response, SHOperationCode.REQUEST_TIMEOUT);
                } else if (exception instanceof HttpException) {
                    listener.falied(response, SHOperationCode.REQUESTERROR);
                } else {
                    listener.falied(response, SHOperationCode.REQUESTERROR);
                }
            }
        });
    }

    /**
     * falied gets a null response for offline and server-message failures, and the OkGo response
     * for transport errors.
     */
    public interface NetworkServiceListener<T> {
        public void success(Response<T> response, T t);

        public void falied(Response<T> response, SHOperationCode code);
    }

    public interface UpAndDownNetworkServiceListener<T> {

        public void success(Response<T> response, T t);

        public void falied(Response<T> response, SHOperationCode code);

        /**
         * Called repeatedly during upload with OkGo's Progress for the request.
         */
        public void currentProgress(Progress progress);

    }

    /**
     * 获取设备信息
     *
     * @return
     */
    private String __getDeviceInfo() {
        // Builds a DeviceInfo and serializes it to JSON with SHNetworkUtils.
        DeviceInfo df = new DeviceInfo();
        df.setAvailable(true);
        df.setPlatform("Android");

        String androidVersion = ZSLTools.getSystemVersion();
        df.setVersion(androidVersion);

        String mspMac = mCsp.getMAC(mActivity);
        // A MAC already stored in mCsp is reused as the uuid; otherwise it is read from the device
        // with colons stripped, so "a1:b2" becomes "a1b2".
        if (mspMac == null || mspMac.equals("")) {
            String rm = SHMacUtil.getMobileMAC(mActivity).replace(":", "");
            // The read value is stored only when it differs from this fixed string. It is still
            // used as the uuid, and the next call reads the device again.
            if (!rm.equals("020000000000")) {
                mCsp.setMAC(mActivity, rm);
            }
            df.setUuid(rm);
        } else {
            df.setUuid(mspMac);
        }

        String model = ZSLTools.getSystemModel();
        df.setModel(model);

        String manufacturer = ZSLTools.getDeviceBrand();
        df.setManufacturer(manufacturer);

        String serial = ZSLTools.getSerial();
        df.setSerial(serial);

        // The virtual flag comes straight from ZSLTools.notHasLightSensorManager.
        boolean isVirtual = ZSLTools.notHasLightSensorManager(mActivity);
        df.setVirtual(isVirtual);

        String deviceInfo = SHNetworkUtils.toJson(df);
        return deviceInfo;
    }


    /**
     * 登陆
     */
    public <T> void login(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // Flags (true,false) send neither token headers nor sign, only Base64 "object". url must
        // start with "/" because it is appended to "/job" directly.
        this.__processGWTRequest(listener, params, null, t, mCommonUrl + url, isShow, true, false);
    }

    /**
     * 上传文件
     */
    public <T> void gwtUploadFile(String url, Class<T> t, HashMap<String, String> gdmgParams, HashMap<String, File> files, final UpAndDownNetworkServiceListener<T> listener) {
        // Single-file form of uploadFile under the uploadFile base, with no multi-file lists.
        this.uploadFile(mUploadFiled + url, t, null, gdmgParams, files, null, listener);
    }

    public <T> void changeHead(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // Flags (false,false) send token headers and a sign; most endpoint methods below use the
        // same combination.
        this.__processGWTRequest(listener, params, null, t, mSysUserAttachRelation + url, isShow, false, false);
    }

    /**
     * 课程
     */
    public <T> void course(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, mCourse + url, isShow, false, false);
    }

    public <T> void getSmsCodeUUID(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // Paths on mCommonUrl need their own leading "/", for example "/x" becomes ".../job/x".
        this.__processGWTRequest(listener, params, null, t, mCommonUrl + url, isShow, false, false);
    }

    public <T> void joposition(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // Flags (true,true) send no token headers but still add the sign.
        this.__processGWTRequest(listener, params, null, t, joposition + url, isShow, true, true);
    }

    public <T> void getCustomerHxNicenameByArea(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, mCommonUrl + url, isShow, false, false);
    }

    public <T> void jopositionQY(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // Same base and flags as joposition, so both send identical requests.
        this.__processGWTRequest(listener, params, null, t, joposition + url, isShow, true, true);
    }

    public <T> void joaccountmember(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joaccountmember + url, isShow, false, false);
    }

    public <T> void jobanner(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, jobanner + url, isShow, true, true);
    }

    public <T> void joinfodelivery(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joinfodelivery + url, isShow, true, true);
    }

    public <T> void selectjoddeatil(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // Same base as selectjoddeatilNoToken; this one adds token headers.
        this.__processGWTRequest(listener, params, null, t, selectjoddeatil + url, isShow, false, false);
    }

    public <T> void selectjoddeatilNoToken(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // Unlike selectjoddeatil, this sends no Authorization or userUuid header but keeps the
        // sign.
        this.__processGWTRequest(listener, params, null, t, selectjoddeatil + url, isShow, true, true);
    }

    public <T> void joreports(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joreports + url, isShow, false, false);
    }

    public <T> void jotracks(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, jotracks + url, isShow, false, false);
    }

    public <T> void jocollection(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, jocollection + url, isShow, false, false);
    }

    public <T> void platform(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, platform + url, isShow, false, false);
    }

    public <T> void jomsglog(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, jomsglog + url, isShow, false, false);
    }

    public <T> void saveBrowseAndVisitNum(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // This method inserts the "/" itself, so url must not start with one or the path gets
        // "//".
        this.__processGWTRequest(listener, params, null, t, mCommonUrl + "/" + url, isShow, false, false);
    }

    public <T> void selectCount(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // Uses the jobanner base but with token headers, unlike jobanner itself.
        this.__processGWTRequest(listener, params, null, t, jobanner + url, isShow, false, false);
    }

    public <T> void logOut(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, mCommonUrl + url, isShow, false, false);
    }

    public <T> void getValidateCodeApp(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // Sent without token headers but signed, on the common base.
        this.__processGWTRequest(listener, params, null, t, mCommonUrl + url, isShow, true, true);
    }

    public <T> void sysDic(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // sysDic and sysDicList build identical requests and differ only in name.
        this.__processGWTRequest(listener, params, null, t, sysDic + url, isShow, true, true);
    }

    public <T> void sysDicList(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, sysDic + url, isShow, true, true);
    }

    public <T> void joindustrycategory(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joindustrycategory + url, isShow, true, true);
    }

    public <T> void jocategory(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, jocategory + url, isShow, true, true);
    }

    public <T> void joAccountEnterprise(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joAccountEnterprise + url, isShow, true, true);
    }

    public <T> void getById(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // This method and the other joAccountEnterprise methods below send token headers and a
        // sign; only joAccountEnterprise itself omits the token.
        this.__processGWTRequest(listener, params, null, t, joAccountEnterprise + url, isShow, false, false);
    }

    public <T> void changePhoneWithToken(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joAccountEnterprise + url, isShow, false, false);
    }

    public <T> void changePassWordWithToken(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joAccountEnterprise + url, isShow, false, false);
    }

    public <T> void sysextarea(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, sysextarea + url, isShow, false, false);
    }

    public <T> void joenterpriseaddress(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joenterpriseaddress + url, isShow, false, false);
    }

    public <T> void saveAndPublish(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, saveAndPublish + url, isShow, false, false);
    }

    public <T> void getAuthStatus(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joAccountEnterprise + url, isShow, false, false);
    }

    public <T> void enterpriseAuth(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joAccountEnterprise + url, isShow, false, false);
    }

    public <T> void getLastChange(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        this.__processGWTRequest(listener, params, null, t, joAccountEnterprise + url, isShow, false, false);
    }

    public <T> void getHxNicename(String url, HashMap<String, Object> params, Class<T> t, boolean isShow, NetworkServiceListener<T> listener) {
        // Same base and flags as getCustomerHxNicenameByArea, logOut and getSmsCodeUUID.
        this.__processGWTRequest(listener, params, null, t, mCommonUrl + url, isShow, false, false);
    }

}
