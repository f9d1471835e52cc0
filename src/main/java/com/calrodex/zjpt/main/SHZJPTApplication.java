/*
 * Application setup for each process. It enables encrypted analytics logging, configures the
 * shared OkGo HTTP client, checks the device MAC and initialises the chat SDK only in the main
 * process. It also opens the local greenDAO database, whose session other code reads through
 * getDaoSession. attachBaseContext installs MultiDex before onAppCreate runs.
 */
package com.calrodex.zjpt.main;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.calrodex.enterprise.zjptSqliteDB.DaoMaster;
import com.calrodex.enterprise.zjptSqliteDB.DaoSession;
import com.calrodex.enterprise.zjptSqliteDB.SHGreenOpenHelper;
import com.calrodex.library.base.SHBaseApplication;
import com.calrodex.library.util.SHMacUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.greendao.AbstractDao;

public class SHZJPTApplication extends SHBaseApplication {

    private DaoSession daoSession;//第三方飞秒数据库

    /**
     * Assigned at the start of onAppCreate. initEasemob reads it, so it must be set before that
     * call.
     */
    private static SHZJPTApplication instance;

    @Override
    protected void onAppCreate() {
        instance = this;
        // 开启友盟日志加密
        UMConfigure.setEncryptEnabled(true);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, null);

        initOkGo();
        initTBS();
        initMACTools();
        initEasemob();
        initGreenDao();//第三方飞秒数据库
    }



    //===================== 初始化网络请求框架 start =================
    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //超时时间设置
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        // With NO_CACHE and a retry count of 0, a timed-out request fails at once and is not sent
        // again.
        OkGo.getInstance().init(this)//必须调用初始化
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)//全局统一缓存模式
                .setCacheTime(-1)//全局统一缓存时间
                .setRetryCount(0);//全局统一超时重连次数
    }
    //===================== 初始化网络请求框架 end =================

    private void initTBS() {
    }

    //===================== 初始化mac工具类 start =================
    private void initMACTools() {
        String strMa = SHMacUtil.getMobileMAC(this);
        // When the reported MAC equals this fixed value, the Wi-Fi helper is called.
        if ("02:00:00:00:00:00".equals(strMa)) {
            SHMacUtil.getStartWifiEnabled();
        }
    }
//===================== 初始化mac工具类 end =================

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onAppCreate, so classes in secondary dex files can be
        // loaded by the setup code.
        MultiDex.install(base);
    }

    private void initGreenDao() {
        // The helper gets an empty DAO class array and database version 1. The database is opened
        // for writing on the calling thread, and the session is built from it.
        Class<? extends AbstractDao<?, ?>>[] classes = new Class[0];
        Integer dbVersion = 1;
        SHGreenOpenHelper helper = new SHGreenOpenHelper(this, "zjpt_qy.db",
                dbVersion.intValue(), classes);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }


    /**
     * Null until initGreenDao has run inside onAppCreate.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }


    //================= 初始化环信 =============================
    private void initEasemob() {
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        // 设置是否需要已读回执
        options.setRequireAck(true);
        // 设置是否需要已送达回执
        options.setRequireDeliveryAck(true);

        // 是否自动将消息附件上传到环信服务器，如果设为 false，需要开发者自己处理附件消息的上传和下载
        options.setAutoTransferMessageAttachments(true);
        // 是否自动下载附件类消息的缩略图等，这里和上边这个参数相关联
        options.setAutoDownloadThumbnail(true);
        // With auto-login off, the chat client connects only through explicit login calls such as
        // SHLoginActivity.loginHuanXin.
        options.setAutoLogin(false);
        options.setAutoAcceptGroupInvitation(false);
        options.setDeleteMessagesAsExitGroup(false);
        // 允许聊天室owner离开聊天室
        options.allowChatroomOwnerLeave(true);
        int pid = android.os.Process.myPid();
        String processAppName = getAppName(pid);
        // 如果APP启用了远程的service，此application:onCreate会被调用2次
        // 为了防止环信SDK被初始化2次，加此判断会保证SDK被初始化1次
        // 默认的APP会在以包名为默认的process name下运行，如果查到的process name不是APP的process name就立即返回

        if (processAppName == null || !processAppName.equalsIgnoreCase(instance.getPackageName())) {
            Log.e("EMClient", "enter the service process!");

            // 则此application::onCreate 是被service 调用的，直接返回
            return;
        }

        EMClient.getInstance().init(instance, options);
        // EaseUI is set up with the same options right after the core client.
        EaseUI.getInstance().init(instance, options);
        EMClient.getInstance().callManager().getCallOptions().setIsSendPushIfOffline(true);
        // 设置开启debug模式
        EMClient.getInstance().setDebugMode(true);
        // 注册一个监听连接状态的listener
        setConnectionListener();


    }
    /**
     * 根据Pid得到进程名
     *
     */

    private String getAppName(int pID) {
        // Scans running processes for the given pid and returns its name, or null if none matches.
        // A null result makes initEasemob skip chat setup.
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }
    /**
     * 连接监听listener
     */

    private void setConnectionListener(){
        EMConnectionListener connectionListener = new EMConnectionListener() {
            @Override
            public void onDisconnected(int error) {

                // Codes 206, 207 and 305 are relabelled and logged at info level. Any other code
                // keeps its numeric text in s and is not logged.
                String s =error+"";
                switch (error) {
                    case 206: {
                        s ="其他设备登录";
                        Log.i("环信", s);
                        break;
                    }
                    case 207: {
                        s ="账户被移除";
                        Log.i("环信", s);
                        break;
                    }
                    case 305: {
                        s ="被后台限制";
                        Log.i("环信", s);
                        break;
                    }
                }
            }

            @Override
            public void onConnected() {
            }
        };

        //注册连接监听
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

}
