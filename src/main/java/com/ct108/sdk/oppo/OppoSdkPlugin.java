/*
 * Connects the plugin protocol to the GameCenterSDK library for login, payment, exit and real-name
 * checks, and to HeytapPushManager for push registration. Each call to login() first fires
 * requestAB, an asynchronous switch request whose answer sets isOpenB; realNameRegister reads
 * isOpenB later to choose between a local register-or-login and killing the process. The static
 * token and ssoid captured at login feed getSessionID, getUserId and getPayParms, and ssoid also
 * keys a per-user real-name cache in the "channel_plugin" shared preferences. Payment results go
 * to the GamePayCallback parked in mGamePayCallback when one was given, otherwise to TcyPlugin.
 */
package com.ct108.sdk.oppo;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import com.ct108.plugin.ConfigInfo;
import com.ct108.plugin.PluginProtocol;
import com.ct108.plugin.TcyListenerWrapper;
import com.ct108.plugin.TcyPlugin;
import com.ct108.plugin.callback.GamePayCallback;
import com.ct108.plugin.callback.LogoutCallback;
import com.ct108.plugin.callback.RealNameCallBack;
import com.ct108.sdk.CT108SDKManager;
import com.ct108.sdk.channelutils.ExitCallback;
import com.ct108.sdk.channelutils.GameAggregationUtils;
import com.ct108.sdk.channelutils.JsonUtil;
import com.ct108.sdk.channelutils.ToastUtils;
import com.ct108.sdk.core.ChannelConfigHelper;
import com.ct108.sdk.identity.Ct108UserUtils;
import com.ct108.sdk.identity.IdentityManager;
import com.ct108.sdk.identity.common.MemberInfo;
import com.ct108.sdk.identity.listener.OnLoginCompletedListener;
import com.ct108.sdk.identity.listener.RegisterCompleted;
import com.ct108.sdk.identity.logic.Register;
import com.ct108.sdk.identity.logic.UserLoginHelper;
import com.ct108.sdk.profile.ProfileManager;
import com.ct108.sdk.usercenter.Ct108UserSdk;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.util.AppUtil;
import com.tcy365.m.cthttp.RequestManager;
import com.tcy365.m.cthttp.listener.BaseListener;
import com.tcy365.m.cthttp.listener.JsonListener;
import com.tcy365.m.cthttp.request.JsonRequest;
import com.tcy365.m.cthttp.response.BaseResponse;
import com.tcy365.m.ctthread.ThreadManager;
import com.uc108.gamecenter.commondata.CtGlobalDataCenter;
import com.uc108.gamecenter.commonutils.utils.ChannelUtils;
import com.uc108.gamecenter.commonutils.utils.CommonUtils;
import com.uc108.gamecenter.commonutils.utils.PackageUtilsInCommon;
import com.uc108.gamecenter.commonutils.utils.StringUtils;
import com.uc108.mobile.channelsdk.CtChannelInfoSDK;
import com.uc108.mobile.sharedpreferences.CtSharedPreferencesHelper;
import com.uc108.mobile.tcy.userlibrary.UserInfo;

import java.util.HashMap;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class OppoSdkPlugin extends PluginProtocol {
    /**
     * Read from the channel config in InitInApplication and used for both GameCenterSDK.init and
     * push registration; they stay null if getString throws.
     */
    private String appSecret, appKey;
    /**
     * In-memory half of the two-step toggle in setNeedDialog; only the persisted "b_need_dialog"
     * preference outlives the process.
     */
    private boolean b_need_dialog = false;
    /**
     * 0 until requestAB gets an answer; 2 only when the switch response has Code 0 and Data false;
     * 1 for every other outcome, including a null body and a network error. realNameRegister acts
     * only on the value 2.
     */
    private int isOpenB = 0;
    /**
     * Created by requestAB or lazily by getCtSharedPreferencesHelper, both under the name
     * "channel_plugin"; setNeedDialog uses this field directly, so it needs one of those to have
     * run first.
     */
    CtSharedPreferencesHelper ctSharedPreferencesHelper;
    private final static String SDK_VERSION = "2.0.2.306.20190910";
    /**
     * Starts true, so isRealName reports true until a login reads a cached "false" status or a
     * verification query fails.
     */
    public static boolean isUserSM = true;
    /**
     * Static, set from the JSON returned by doGetTokenAndSsoid; ssoid is also the preference key
     * for the cached real-name status.
     */
    private static String token, ssoid;
    /**
     * Set by startChannelPay just before OnPayOrder and cleared after the first result it
     * receives, so each caller's callback gets at most one result.
     */
    private GamePayCallback mGamePayCallback;
    private RealNameCallBack mRealNameCallBack;

    /**
     * Values stored under the ssoid key; 0 is also the default read when nothing is stored, which
     * sends login down the verification-query branch.
     */
    private static final int USER_REAL_NAME_FIRST_LOGIN = 0;
    private static final int USER_REAL_NAME_STATUS_TRUE = 1;
    private static final int USER_REAL_NAME_STATUS_FALSE = 2;

    @Override
    public void InitInApplication(Context context) {
        // Both keys are read inside one try, so a missing "oppoappsecret" also leaves appKey
        // unread.
        JSONObject object = CT108SDKManager.getInstance().getConfigurator().getChannelInfo();
        try {
            appSecret = object.getString("oppoappsecret");
            appKey = object.getString("appkey");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when the config reads above failed.
        GameCenterSDK.init(appSecret, context);

        HeytapPushManager.init(context, false);
        // Push registration is skipped on devices without push support; of the callbacks below,
        // only onRegister acts, logging the registration id and requesting notification
        // permission.
        if (HeytapPushManager.isSupportPush()) {
            HeytapPushManager.register(context, appKey, appSecret, new ICallBackResultService() {
                @Override
                public void onRegister(int i, String s) {
                    Log.i("registerID", "registerID:" + s);
                    HeytapPushManager.requestNotificationPermission();
                }

                @Override
                public void onUnRegister(int i) {

                }

                @Override
                public void onSetPushTime(int i, String s) {

                }

                @Override
                public void onGetPushStatus(int i, int i1) {

                }

                @Override
                public void onGetNotificationStatus(int i, int i1) {

                }
            });
        }

    }

    // Persists the dialog flag only on the second call; the first call just arms it.
    private void setNeedDialog() {
        // Trace: with the field false, call 1 only sets it true; call 2 writes true to
        // "b_need_dialog" and resets the field; call 3 arms it again.
        if (b_need_dialog) {
            ctSharedPreferencesHelper.setBooleanValue("b_need_dialog", true);
            b_need_dialog = false;
        } else {
            b_need_dialog = true;
        }
    }

    @Override
    public void InitInActivity(Context context, ConfigInfo configInfo) {

    }

    @Override
    public void InitInStartActivity(Activity activity, ConfigInfo configInfo) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void logout() {

    }

    /**
     * Recreates the preference helper and resets the persisted dialog flag to false before sending
     * the request, then returns at once; the response arrives later on the listener.
     */
    private void requestAB() {
        ctSharedPreferencesHelper = new CtSharedPreferencesHelper("channel_plugin");
        final long lastLoginTime = ctSharedPreferencesHelper.getLongValue("b_login_datetime");
        final long currentLoginTime = System.currentTimeMillis();
        ctSharedPreferencesHelper.setBooleanValue("b_need_dialog", false);
        // The query carries the tcy channel and the game version name.
        String url = "https://risk.game-vendor.example/api/riskswitch/authentication?ChannelId=" + ChannelUtils.getTcyChannel() + "&VersionNumber=" + PackageUtilsInCommon.getGameVersionName();
        JsonRequest<JSONObject> jsonRequest = new JsonRequest<JSONObject>(url, new JsonListener(new BaseListener.Listener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object, BaseResponse response) {
                if (object != null) {
                    // Trace: {"Code":0,"Data":false} gives isOpenB 2 and stores "isOpenB" true;
                    // {"Code":0,"Data":true} or any non-zero Code gives 1 and stores false.
                    if (object.optInt("Code") == 0) {
                        if (!object.optBoolean("Data"))
                        {
                            isOpenB = 2;
                            ctSharedPreferencesHelper.setBooleanValue("isOpenB", true);
                            // 当前时间跟上次登录时间大于一天时，设置需要登录提示框。
                            if (currentLoginTime - lastLoginTime > DateUtils.DAY_IN_MILLIS) {
                                // The stored time moves forward only when this branch fires.
                                // Example: last time 1,000 and now 86,400,001 ms later than that,
                                // so the difference exceeds DAY_IN_MILLIS, the time is replaced
                                // and setNeedDialog is called once.
                                ctSharedPreferencesHelper.setLongValue("b_login_datetime", currentLoginTime);
                                setNeedDialog();
                            }
                        } else
                        {
                            isOpenB = 1;
                            ctSharedPreferencesHelper.setBooleanValue("isOpenB", false);
                        }
                    } else {
                        isOpenB = 1;
                        ctSharedPreferencesHelper.setBooleanValue("isOpenB", false);
                    }
                } else {
                    // A null body sets isOpenB to 1 but leaves the "isOpenB" preference untouched,
                    // unlike the other paths that set 1.
                    isOpenB = 1;
                }
            }

            @Override
            public void onError(int i, Exception e, BaseResponse baseResponse) {
                // A network error is handled the same way as a non-zero Code.
                isOpenB = 1;
                ctSharedPreferencesHelper.setBooleanValue("isOpenB", false);
            }
        }));
        RequestManager.getInstance().sendAsyncRequest(jsonRequest);
    }

    @Override
    public void login() {
        // requestAB is asynchronous, so isOpenB may still be 0 when the login flow below reports
        // its result.
        requestAB();
        // H5 games always auto-login; aggregation games use the GameCenterSDK login only when the
        // last background login failed or the last login did not succeed; all other games always
        // use it.
        if (GameAggregationUtils.isInH5Game()) {
            Ct108UserSdk.AutoLogin();
        } else if (GameAggregationUtils.isInAggregationGame()) {
            boolean isBackgroundLoginFailed = IdentityManager.getInstance().getUserIdentity().isBackgroundLoginFailed();
            boolean isLastLoginSucceed = IdentityManager.getInstance().getUserIdentity().isLastLoginSucceed();
            if (isBackgroundLoginFailed || !isLastLoginSucceed) {
                doOppoLogin();
            } else {
                Ct108UserSdk.AutoLogin();
            }
        } else {
            doOppoLogin();
        }
    }

    private void doOppoLogin() {
        // Two stages: doLogin, then doGetTokenAndSsoid. A failure at either stage reports code 1
        // with the SDK message to onChannelLogined.
        GameCenterSDK.getInstance().doLogin(CT108SDKManager.getInstance().getTopContext(), new ApiCallback() {
            @Override
            public void onSuccess(String msg) {
                GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
                    @Override
                    public void onSuccess(String msg) {

                        try {
                            JSONObject json = new JSONObject(msg);
                            // If parsing throws, token and ssoid keep their previous values and
                            // the flow still goes on to report success.
                            token = json.getString("token");
                            ssoid = json.getString("ssoid");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The cached status decides isUserSM without a network call; an unknown
                        // ssoid reads the default and falls through to the query.
                        int realNameStatus = getCtSharedPreferencesHelper().getIntValue(ssoid, USER_REAL_NAME_FIRST_LOGIN);
                        if (realNameStatus == USER_REAL_NAME_STATUS_TRUE) {
                            //已经认证过首次登录
                            isUserSM = true;
                        } else if (realNameStatus == USER_REAL_NAME_STATUS_FALSE) {
                            //没有已认证过首次登录
                            isUserSM = false;
                        } else {
                            // Runs only when no status is cached for this ssoid. It stores the
                            // result, so the next login with the same ssoid takes one of the
                            // branches above.
                            GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
                                @Override
                                public void onSuccess(String s) {
                                    isUserSM = true;
                                    getCtSharedPreferencesHelper().setIntValue(ssoid, USER_REAL_NAME_STATUS_TRUE);
                                }

                                @Override
                                public void onFailure(String s, int i) {
                                    isUserSM = false;
                                    getCtSharedPreferencesHelper().setIntValue(ssoid, USER_REAL_NAME_STATUS_FALSE);
                                }
                            });
                        }
                        // Success is reported without waiting for doGetVerifiedInfo, so isUserSM
                        // may still change afterwards.
                        TcyPlugin.getInstance().onChannelLogined(0, "登录成功", null);
                    }

                    @Override
                    public void onFailure(String msg, int resultCode) {
                        TcyPlugin.getInstance().onChannelLogined(1, msg, null);
                    }
                });
            }

            @Override
            public void onFailure(String msg, int resultCode) {
                TcyPlugin.getInstance().onChannelLogined(1, msg, null);
            }
        });

    }

    @Override
    public void OnPayOrder(Hashtable<String, String> map) {

        // Example: "600" becomes 600 in the PayInfo. A missing or non-numeric amount throws
        // NumberFormatException, which startChannelPay catches and reports as a channel payment
        // failure.
        String amount = map.get("res_client_amount");
        int iAmount = Integer.parseInt(amount);
        PayInfo payInfo = new PayInfo(map.get("res_client_order_no"), map.get("res_client_attach"), iAmount);
        payInfo.setProductDesc(map.get("res_client_product_desc"));
        payInfo.setProductName(map.get("res_client_product_name"));
        payInfo.setCallbackUrl(map.get("res_client_callback_url"));
        GameCenterSDK.getInstance().doPay(CT108SDKManager.getInstance().getTopContext(), payInfo, new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                // Success is reported with code 1, to the parked callback if there is one,
                // otherwise to TcyPlugin.
                if (mGamePayCallback == null) {
                    TcyPlugin.getInstance().onChannelPayed(1, s, null);
                } else {
                    mGamePayCallback.OnActionResult(1, s, null);
                    mGamePayCallback = null;
                }
            }

            @Override
            public void onFailure(String s, int i) {
                int payType;
                // 1004 is reported as a cancelled payment, everything else as a failure
                if (1004 != i) {
                    // Example: result code 1004 maps to 4; any other code, such as 1010, maps to
                    // 2.
                    payType = 2;
                } else {
                    payType = 4;
                }
                if (mGamePayCallback == null) {
                    TcyPlugin.getInstance().onChannelPayed(payType, s, null);
                } else {
                    mGamePayCallback.OnActionResult(payType, s, null);
                    mGamePayCallback = null;
                }
            }
        });
    }

    @Override
    public void moreGame() {

    }

    @Override
    public void accountSwitch() {
        // Re-runs only the GameCenterSDK login, without requestAB or the H5 and aggregation
        // branching that login() does.
        doOppoLogin();
    }

    @Override
    public String getSessionID() {
        // Null until a login has parsed the token JSON.
        return token;
    }

    @Override
    public String getUserId() {
        return ssoid;
    }

    @Override
    public String getUserName() {
        // Comes from the profile manager, not from GameCenterSDK.
        return ProfileManager.getInstance().getUserProfile().getUsername();
    }

    @Override
    public boolean isLogined() {
        return IdentityManager.getInstance().getUserIdentity().isLogined();
    }

    @Override
    public boolean isMusicEnabled() {
        // Always true.
        return true;
    }

    @Override
    public void modifyName() {
        Ct108UserSdk.ShowModifyNameDialog();
    }

    @Override
    public void modifyPassword() {
        Ct108UserSdk.ShowModifyPasswordDialog();
    }

    @Override
    public void modifySex() {
        Ct108UserSdk.ShowModifySexDialog();
    }

    @Override
    public void bindunbindPhone() {
        Ct108UserSdk.ShowBindUnbindPhoneDialog();
    }

    @Override
    public void unbindPhone() {
        Ct108UserSdk.ShowUnbindPhoneDialog();
    }

    @Override
    public void enterPlatform() {
        Ct108UserSdk.ShowUserCenter();
    }

    @Override
    public void waitingForExit(final LogoutCallback callback) {
        // Aggregation games only send callback code 7 through the listener wrapper and skip the
        // exit dialog. Otherwise the top context must be an Activity for the cast, and the
        // caller's callback runs only if exitGame fires.
        if (GameAggregationUtils.isInAggregationGame()) {
            TcyListenerWrapper.getInstance().onCallback(7, null, null);
        } else {
            GameCenterSDK.getInstance().onExit((Activity) CT108SDKManager.getInstance().getTopContext(), new GameExitCallback() {
                @Override
                public void exitGame() {
                    AppUtil.exitGameProcess(CT108SDKManager.getInstance().getTopContext());
                    // The process exit is requested before the callback.
                    ExitCallback.exit(callback, 1000);
                }
            });
        }
    }


    /**
     * Returns null when no previous user is stored. The name is the phone number when it passes
     * the phone-number check, otherwise the account name.
     */
    private MemberInfo getLastUser() {
        UserInfo lastUserInfo = Ct108UserUtils.getLastUserInfo();
        if (lastUserInfo == null) {
            return null;
        }
        MemberInfo user = new MemberInfo();

        if (StringUtils.isPhoneNumber(lastUserInfo.getPhoneNum())) {
            user.setName(lastUserInfo.getPhoneNum());
        } else {
            user.setName(lastUserInfo.getName());
        }
        user.setPassword(lastUserInfo.getPassword());
        return user;

    }

    /**
     * Unlike the public login(), this reports through listener codes 44 and 45 and never through
     * onChannelLogined.
     */
    private void login(String name, String pwd) {
        UserLoginHelper loginHelper = new UserLoginHelper(CtGlobalDataCenter.applicationContext);
        loginHelper.setLoginCompleted(new OnLoginCompletedListener() {

            @Override
            public void onLoginCompleted(int result, String errorStr, HashMap<String, Object> extMap) {
                if (result == 0) {
                    TcyListenerWrapper.getInstance().onCallback(44, "游客模式登陆成功", null);
                } else {
                    TcyListenerWrapper.getInstance().onCallback(45, "游客模式登录失败", null);
                }
            }

        });
        loginHelper.login(10000, name, pwd, CommonUtils.getSdkLoginExtInfo());
    }

    /**
     * A successful registration is chained straight into login(name, pwd) with the new
     * credentials; a failure reports code 1 with the description appended.
     */
    private RegisterCompleted registerCompleted = new RegisterCompleted() {

        @Override
        public void onRegisterSucceed(String name, String pwd) {
            login(name, pwd);
        }

        @Override
        public void onRegisterFailed(int resultCode, String description) {
            TcyPlugin.getInstance().onChannelLogined(1, "游客模式注册失败:" + description, null);
        }

        @Override
        public void onDestroy() {
        }

    };

    @Override
    public String getPaywayVersion() {
        // Always empty.
        return "";
    }

    @Override
    public void realNameRegister(RealNameRegisterCallback realNameRegisterCallback) {
        // The outcome is shown only as toasts or the fallback flow below; nothing is passed back
        // to the given callback.
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                int age;
                try {
                    // The success body is read as an age. Example: "17" shows the under-age toast
                    // and "18" the adult one; a non-numeric body returns without a toast.
                    age = Integer.parseInt(s);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (age < 18) {
                    ToastUtils.showLongToastNoRepeat("您尚未成年，请合理控制游戏时间");
                } else {
                    ToastUtils.showLongToastNoRepeat("您已经成年，请尽情游戏");
                }
            }

            @Override
            public void onFailure(String s, int i) {
                // Code 1012 shows only a toast; 1013 takes the branch below; any other code does
                // nothing.
                if (i == 1012) {
                    ToastUtils.showLongToastNoRepeat("实名认证失败，请再次认证");
                } else if (i == 1013) {
                    // Only when requestAB produced 2: marks the user unverified, toggles the
                    // dialog flag, then logs in the last stored user or registers a new one, and
                    // returns before the exit path.
                    if (isOpenB == 2) {
                        setNeedDialog();
                        isUserSM = false;
                        MemberInfo lastUser = getLastUser();
                        if (lastUser == null) {
                            Register register = new Register(CtGlobalDataCenter.applicationContext, CT108SDKManager.getInstance().getAppInfo().getGameId(),
                                    CommonUtils.getSdkLoginExtInfo());
                            register.setRegisterCompleted(registerCompleted);
                            register.register();
                        } else {
                            login(lastUser.getName(), lastUser.getPassword());
                        }
                        return;
                    }
                    ToastUtils.showLongToastNoRepeat("实名认证失败，您将退出游戏");
                    // Otherwise the toast is shown first and the process kills itself 2,000 ms
                    // later on the main thread.
                    ThreadManager.getInstance().getMainThreadHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }, 2000);
                }
            }
        });
    }

    @Override
    public void startChannelPay(JSONObject payParms, GamePayCallback gamePayCallback) {
        Hashtable<String, String> table;
        try {
            // OrderInfo is a JSON string nested in PayInfo; a missing PayInfo object or an
            // unparsable OrderInfo ends in the catch and is reported as code 2.
            String strPayOrder = payParms.optJSONObject("PayInfo").optString("OrderInfo");
            JSONObject object = new JSONObject(strPayOrder);
            table = JsonUtil.converToHashTable(object);

        } catch (Exception e) {
            if (gamePayCallback != null) {
                gamePayCallback.OnActionResult(2, "订单参数解析失败", null);
            } else {
                TcyPlugin.getInstance().onChannelPayed(2, "订单 参数解析失败", null);
            }

            return;
        }

        // An order that parses but has no fields is also reported as code 2, without calling the
        // SDK.
        if (table.isEmpty()) {
            if (gamePayCallback != null) {
                gamePayCallback.OnActionResult(2, "订单参数缺少", null);
            } else {
                TcyPlugin.getInstance().onChannelPayed(2, "订单参数缺少", null);
            }

            return;
        }
        try {
            // Stored before OnPayOrder so that the asynchronous doPay result reaches this caller;
            // if OnPayOrder throws synchronously, the failure is reported here and the field is
            // cleared.
            mGamePayCallback = gamePayCallback;
            OnPayOrder(table);
        } catch (Exception e) {
            e.printStackTrace();
            if (gamePayCallback != null) {
                gamePayCallback.OnActionResult(2, "调用渠道支付失败", null);
                mGamePayCallback = null;
            } else {
                TcyPlugin.getInstance().onChannelPayed(2, "调用渠道支付失败", null);
            }
        }
    }

    @Override
    public JSONObject getPayParms(int i) {
        // OpenId carries ssoid, so these parameters only identify the user after a login; a
        // JSONException is printed and the partly filled object is still returned.
        JSONObject payParms = new JSONObject();
        try {
            payParms.put("OpenId", ssoid);
            payParms.put("PartnerAppId", ChannelConfigHelper.getInstance().getAppId());
            payParms.put("UserType", "15");
            payParms.put("CooperateWayId", CT108SDKManager.getInstance().getAppInfo().getCooperateWayId());
            payParms.put("ClientChannelId", CtChannelInfoSDK.getInstance().getTcyPayChannel());
            payParms.put("PublishChannel", CtChannelInfoSDK.getInstance().getTcyChannel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payParms;

    }

    @Override
    public boolean isRealName() {
        return isUserSM;
    }

    @Override
    public void doChannelRealName(final RealNameCallBack realNameCallBack) {
        // A null callback ends the call. A user already marked as real-name gets true at once,
        // without a query.
        if (realNameCallBack == null) {
            return;
        }
        if (isUserSM) {
            realNameCallBack.onRealNameResult(true);
            return;
        }
        // Success caches STATUS_TRUE for ssoid and sets isUserSM; failure only reports false,
        // changing neither the flag nor the cache, so the next call queries again.
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                if (realNameCallBack != null) {
                    realNameCallBack.onRealNameResult(true);
                    isUserSM = true;
                    getCtSharedPreferencesHelper().setIntValue(ssoid, USER_REAL_NAME_STATUS_TRUE);
                }
            }

            @Override
            public void onFailure(String s, int i) {
                if (realNameCallBack != null) {
                    realNameCallBack.onRealNameResult(false);
                }
            }
        });
    }

    private CtSharedPreferencesHelper getCtSharedPreferencesHelper() {
        // Shares the "channel_plugin" preference name with requestAB, so both read and write the
        // same stored values.
        if (ctSharedPreferencesHelper == null)
            ctSharedPreferencesHelper = new CtSharedPreferencesHelper("channel_plugin");
        return ctSharedPreferencesHelper;
    }
}
