/*
 * Checks OppoSdkPlugin under Robolectric against the stubbed host SDK, Oppo SDK and push SDK.
 * Results are read from three places: log lines grouped by tag, the channel_plugin shared
 * preferences, and toasts. Settings travel as system properties: setUp writes channel info, an
 * Oppo account id and an unreachable base URL, and tearDown clears every ct108., oppo. and cthttp.
 * key so no setting leaks into the next test. Each test body starts after InitInApplication on a
 * fresh plugin. The risk-switch tests start a local HttpServer that answers every path with one
 * fixed status and body, then poll the preferences until the plugin has stored its answer.
 */
package com.ct108.sdk.oppo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.ct108.plugin.callback.GamePayCallback;
import com.ct108.sdk.CT108SDKManager;
import com.ct108.sdk.identity.logic.UserLoginHelper;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.sun.net.httpserver.HttpServer;
import com.uc108.gamecenter.commondata.CtGlobalDataCenter;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OppoSdkPluginTest {
    private final OppoSdkPlugin plugin = new OppoSdkPlugin();
    /**
     * Each pay callback result, as "status msg", in the order received.
     */
    private final List<String> results = new ArrayList<>();
    private final GamePayCallback payCallback = (status, msg, map) -> results.add(status + " " + msg);
    /**
     * Set only by loginWithRiskSwitch; tearDown stops it when it is present.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        CtGlobalDataCenter.applicationContext = RuntimeEnvironment.getApplication();
        CT108SDKManager.getInstance().setTopContext(Robolectric.buildActivity(Activity.class).setup().get());
        // gameid is non-zero here, and the Register stub fails any guest registration whose game
        // id is 0.
        System.setProperty("ct108.channelinfo", "{\"appkey\":\"key\",\"oppoappsecret\":\"secret\",\"appid\":\"3001\","
                + "\"gameid\":7,\"cooperatewayid\":8,\"tcychannel\":\"c1\",\"tcypaychannel\":\"c2\"}");
        System.setProperty("oppo.ssoid", "s1");
        // Normally nothing listens on port 1, so the risk-switch request fails unless
        // loginWithRiskSwitch swaps in a live server.
        System.setProperty("cthttp.baseurl", "http://127.0.0.1:1");
        // isUserSM is static on the plugin, so without this reset its value would carry from one
        // test to the next in the same JVM.
        OppoSdkPlugin.isUserSM = false;
        plugin.InitInApplication(CtGlobalDataCenter.applicationContext);
    }

    @After
    public void tearDown() throws Exception {
        // Removes every key with these prefixes, including ones a test body sets, such as
        // ct108.aggregation or oppo.age.
        System.getProperties().keySet().removeIf(key -> key.toString().matches("(ct108|oppo|cthttp)\\..*"));
        if (server != null) {
            server.stop(0);
        }
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Holds the risk switch under isOpenB and b_login_datetime, and real-name flags stored under
     * the ssoid itself as the key.
     */
    private static SharedPreferences prefs() {
        return CtGlobalDataCenter.applicationContext.getSharedPreferences("channel_plugin", Context.MODE_PRIVATE);
    }

    private static void idle(long ms) {
        // Advances the main looper clock by ms and runs every task due by then; idle(0) runs only
        // tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Logs in with the risk switch answering status and body, and waits for its answer. */
    private void loginWithRiskSwitch(int status, String body) throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress once
        // the server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length sent here matches the bytes written, so the plugin receives exactly this
            // status and body.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // Must be set before login, because login starts the risk-switch request.
        System.setProperty("cthttp.baseurl", "http://127.0.0.1:" + server.getAddress().getPort());
        loginAndWait();
    }

    private void loginAndWait() throws Exception {
        // With isOpenB removed first, its reappearance shows that this login's risk check has
        // finished.
        prefs().edit().remove("isOpenB").commit();
        plugin.login();
        // Makes at most 200 passes of 20 ms, about 4 s, running due main-looper tasks on each
        // pass, and stops as soon as isOpenB exists.
        for (int i = 0; i < 200 && !prefs().contains("isOpenB"); i++) {
            Thread.sleep(20);
            idle(0);
        }
    }

    private static JSONObject order(String orderInfo) throws Exception {
        // OrderInfo is a JSON string nested under PayInfo, which is the shape startChannelPay
        // parses.
        return new JSONObject().put("PayInfo", new JSONObject().put("OrderInfo", orderInfo));
    }

    private static JSONObject orderOf(String amount) throws Exception {
        return order(new JSONObject().put("res_client_amount", amount).put("res_client_order_no", "A1")
                .put("res_client_attach", "gold").put("res_client_product_name", "name")
                .put("res_client_product_desc", "desc").put("res_client_callback_url", "http://cb").toString());
    }

    @Test
    public void initPassesSecretToOppoAndRegistersPush() {
        // The push stub builds the register id as the app key, a dash and a random UUID, so only
        // the prefix is stable. Init state is shared between plugin instances: after a second
        // instance inits with an empty oppoappsecret, login on the first instance reports status
        // 1.
        assertTrue(logs("registerID").get(0).startsWith("registerID:key-"));
        assertEquals(Arrays.asList("requestNotificationPermission"), logs("HeytapPushManager"));
        System.setProperty("ct108.channelinfo", "{\"oppoappsecret\":\"\",\"appkey\":\"key\"}");
        new OppoSdkPlugin().InitInApplication(CtGlobalDataCenter.applicationContext);
        plugin.login();
        assertTrue(logs("TcyPlugin").get(0).startsWith("onChannelLogined 1 SDK not initialised"));
    }

    @Test
    public void loginReportsOppoAccount() {
        plugin.login();
        assertEquals(Arrays.asList("onChannelLogined 0 登录成功 null"), logs("TcyPlugin"));
        assertNotNull(plugin.getSessionID());
        assertEquals("s1", plugin.getUserId());
        assertTrue(plugin.isLogined());
        System.setProperty("oppo.ssoid", "");
        // accountSwitch logs in again, so an emptied ssoid shows up as a failed channel login.
        plugin.accountSwitch();
        assertEquals("onChannelLogined 1 no Oppo account signed in null", logs("TcyPlugin").get(1));
    }

    @Test
    public void loginRoutesByRunMode() {
        System.setProperty("ct108.h5game", "true");
        plugin.login();
        System.clearProperty("ct108.h5game");
        System.setProperty("ct108.aggregation", "true");
        plugin.login();
        System.clearProperty("ct108.aggregation");
        plugin.login();
        System.setProperty("ct108.aggregation", "true");
        plugin.login();
        System.setProperty("ct108.backgroundloginfailed", "true");
        plugin.login();
        // The five results trace the run modes. For the H5 game with no earlier success, AutoLogin
        // reports 1. Aggregation after that failure uses the Oppo login (0), and so does the plain
        // mode (0). Aggregation after a success auto-logs in (0). With ct108.backgroundloginfailed
        // also set, it falls back to the Oppo login.
        assertEquals(Arrays.asList("onChannelLogined 1 no stored session null", "onChannelLogined 0 登录成功 null",
                "onChannelLogined 0 登录成功 null", "onChannelLogined 0 auto login succeeded null",
                "onChannelLogined 0 登录成功 null"), logs("TcyPlugin"));
    }

    @Test
    public void loginCachesRealNamePerSsoid() {
        // The value stored under the ssoid wins over oppo.age: 1 reads as verified, and 2 reads as
        // unverified even at age 30. A new ssoid, s2, with age 30 is queried, and 1 is stored for
        // it.
        prefs().edit().putInt("s1", 1).commit();
        plugin.login();
        assertTrue(plugin.isRealName());
        System.setProperty("oppo.age", "30");
        prefs().edit().putInt("s1", 2).commit();
        plugin.login();
        assertFalse(plugin.isRealName());
        System.setProperty("oppo.ssoid", "s2");
        plugin.login();
        assertTrue(plugin.isRealName());
        assertEquals(1, prefs().getInt("s2", 0));
    }

    @Test
    public void riskSwitchStoresWhetherGuestsMayPlay() throws Exception {
        // Only Code 0 with Data false stores isOpenB true, together with a login timestamp. Data
        // true, a non-zero Code, or a stopped server all store false.
        loginWithRiskSwitch(200, "{\"Code\":0,\"Data\":false}");
        assertTrue(prefs().getBoolean("isOpenB", false));
        assertTrue(prefs().getLong("b_login_datetime", 0) > 0);
        for (String body : new String[] {"{\"Code\":0,\"Data\":true}", "{\"Code\":1,\"Data\":false}"}) {
            server.stop(0);
            loginWithRiskSwitch(200, body);
            assertFalse(body, prefs().getBoolean("isOpenB", true));
        }
        server.stop(0);
        loginAndWait();
        assertFalse(prefs().getBoolean("isOpenB", true));
    }

    @Test
    public void payAnswersGameOnceThenPlugin() throws Exception {
        plugin.startChannelPay(orderOf("600"), payCallback);
        // Shows the PayInfo built from the order: res_client_order_no becomes orderNo, and the
        // amount 600 passes through unchanged.
        assertEquals("doPay PayInfo{orderNo=A1, attach=gold, amount=600, productName=name, productDesc=desc, callbackUrl=http://cb}",
                logs("GameCenterSDK").get(0));
        plugin.OnPayOrder(new Hashtable<>(Map.of("res_client_amount", "1")));
        System.setProperty("oppo.paycode", "1004");
        plugin.startChannelPay(orderOf("600"), payCallback);
        // The game callback receives two results, and oppo.paycode 1004 turns the second status
        // from 2 into 4. TcyPlugin receives exactly one onChannelPayed over the whole sequence.
        assertEquals(Arrays.asList("2 not paid", "4 not paid"), results);
        assertEquals(Arrays.asList("onChannelPayed 2 not paid null"), logs("TcyPlugin"));
    }

    @Test
    public void paySucceedsWhenOppoPays() throws Exception {
        // Replaces the private static GameCenterSDK instance with one whose doPay succeeds at
        // once. The finally block restores the original so later tests get the default again.
        Field field = GameCenterSDK.class.getDeclaredField("instance");
        field.setAccessible(true);
        Object oppo = field.get(null);
        field.set(null, new GameCenterSDK() {
            @Override
            public void doPay(Context context, PayInfo payInfo, ApiCallback callback) {
                callback.onSuccess("paid");
            }
        });
        try {
            plugin.startChannelPay(orderOf("600"), payCallback);
        } finally {
            field.set(null, oppo);
        }
        // A success is reported as status 1 with Oppo's own message, and it arrives before
        // startChannelPay returns.
        assertEquals(Arrays.asList("1 paid"), results);
    }

    @Test
    public void payRejectsBadOrders() throws Exception {
        plugin.startChannelPay(new JSONObject(), payCallback);
        plugin.startChannelPay(order("{}"), payCallback);
        plugin.startChannelPay(orderOf("abc"), payCallback);
        // Each failure reports status 2. A missing PayInfo fails parsing, an empty OrderInfo lacks
        // fields, and the non-numeric amount fails before doPay, so GameCenterSDK logs nothing.
        assertEquals(Arrays.asList("2 订单参数解析失败", "2 订单参数缺少", "2 调用渠道支付失败"), results);
        assertTrue(logs("GameCenterSDK").isEmpty());
    }

    @Test
    public void payParmsComeFromLoginAndChannelInfo() throws Exception {
        plugin.login();
        // OpenId is the logged-in ssoid, and cooperatewayid 8 stays a number. ClientChannelId
        // comes from tcypaychannel and PublishChannel from tcychannel.
        assertEquals("{\"OpenId\":\"s1\",\"PartnerAppId\":\"3001\",\"UserType\":\"15\",\"CooperateWayId\":8,"
                + "\"ClientChannelId\":\"c2\",\"PublishChannel\":\"c1\"}", plugin.getPayParms(0).toString());
    }

    @Test
    public void realNameRegisterToastsByAge() {
        // Age 18 already gets the adult toast and 17 the minor toast. A non-numeric age shows no
        // toast, which reset before each case lets null detect.
        String[][] cases = {{"18", "您已经成年，请尽情游戏"}, {"17", "您尚未成年，请合理控制游戏时间"}, {"x", null}};
        for (String[] c : cases) {
            ShadowToast.reset();
            System.setProperty("oppo.age", c[0]);
            plugin.realNameRegister(null);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        System.clearProperty("oppo.age");
        System.setProperty("oppo.verifycode", "1012");
        plugin.realNameRegister(null);
        assertEquals("实名认证失败，请再次认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void realNameRegisterContinuesAsGuestWhenRiskSwitchAllows() throws Exception {
        // The risk switch here allows guests, so an unverified player gets listener code 44 and a
        // guest account.
        loginWithRiskSwitch(200, "{\"Code\":0,\"Data\":false}");
        plugin.realNameRegister(null);
        assertEquals(Arrays.asList("onCallback 44 游客模式登陆成功 null"), logs("TcyListenerWrapper"));
        String guest = plugin.getUserName();
        assertTrue(guest.startsWith("guest"));
        plugin.realNameRegister(null);
        assertEquals(2, logs("TcyListenerWrapper").size());
        // The second call reports again but keeps the same guest name, although the Register stub
        // makes a fresh name on each call.
        assertEquals(guest, plugin.getUserName());
        assertFalse(plugin.isRealName());
    }

    @Test
    public void realNameRegisterExitsUnverifiedPlayer() {
        plugin.realNameRegister(null);
        assertEquals("实名认证失败，您将退出游戏", ShadowToast.getTextOfLatestToast());
        int pid = android.os.Process.myPid();
        // The failure toast shows first, and the process is killed at exactly 2000 ms: still alive
        // at 1999, killed at 2000.
        idle(1999);
        assertFalse(ShadowProcess.wasKilled(pid));
        idle(1);
        assertTrue(ShadowProcess.wasKilled(pid));
    }

    @Test
    public void realNameCheckQueriesAndCaches() {
        plugin.login();
        List<Boolean> answers = new ArrayList<>();
        plugin.doChannelRealName(answers::add);
        System.setProperty("oppo.age", "30");
        plugin.doChannelRealName(answers::add);
        assertEquals(1, prefs().getInt("s1", 0));
        System.clearProperty("oppo.age");
        plugin.doChannelRealName(answers::add);
        // With no age the first check answers false. Age 30 answers true and stores 1 under s1.
        // Once the age is cleared, the stored 1 still answers true.
        assertEquals(Arrays.asList(false, true, true), answers);
        assertTrue(plugin.isRealName());
    }

    @Test
    public void exitWaitsForOppoOrHandsToHall() {
        List<String> exits = new ArrayList<>();
        plugin.waitingForExit(() -> exits.add("exit"));
        // Outside aggregation the exit callback fires after exactly 1000 ms. Inside aggregation
        // the plugin sends code 7 to TcyListenerWrapper instead.
        idle(999);
        assertTrue(exits.isEmpty());
        idle(1);
        assertEquals(Arrays.asList("exit"), exits);
        System.setProperty("ct108.aggregation", "true");
        plugin.waitingForExit(() -> exits.add("exit"));
        assertEquals(Arrays.asList("onCallback 7 null null"), logs("TcyListenerWrapper"));
    }

    @Test
    public void userCenterOpensHostScreensAndNamesUser() {
        plugin.modifyName();
        plugin.modifyPassword();
        plugin.modifySex();
        plugin.bindunbindPhone();
        plugin.unbindPhone();
        plugin.enterPlatform();
        assertEquals(Arrays.asList("ShowModifyNameDialog", "ShowModifyPasswordDialog", "ShowModifySexDialog",
                "ShowBindUnbindPhoneDialog", "ShowUnbindPhoneDialog", "ShowUserCenter"), logs("Ct108UserSdk"));
        // The name comes from the host profile: null before any account login, then the name saved
        // by UserLoginHelper, which also marks the user logged in.
        assertNull(plugin.getUserName());
        UserLoginHelper helper = new UserLoginHelper(CtGlobalDataCenter.applicationContext);
        helper.setLoginCompleted((result, error, ext) -> { });
        helper.login(0, "alice", "pw", null);
        assertEquals("alice", plugin.getUserName());
    }
}
