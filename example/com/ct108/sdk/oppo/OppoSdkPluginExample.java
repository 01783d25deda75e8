/*
 * Runs as a single Robolectric JUnit test that builds an application and a resumed Activity, seeds
 * default settings, and drives one OppoSdkPlugin in host order. That order is the three init
 * calls, login, account queries, real-name check, payment, user-center screens, exit and destroy.
 * Nothing is asserted; results go to standard output. After login it waits, up to a deadline, for
 * the risk switch value to appear in the channel_plugin preferences, because that value can be
 * stored after login returns.
 */
package com.ct108.sdk.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.ct108.plugin.ConfigInfo;
import com.ct108.sdk.CT108SDKManager;
import com.uc108.gamecenter.commondata.CtGlobalDataCenter;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Does the host app's part: loads the plugin and runs each of its jobs, printing what comes back. */
@RunWith(RobolectricTestRunner.class)
public class OppoSdkPluginExample {
    /**
     * Sets a default only when the property is unset, so a value given with -D on the command line
     * wins.
     */
    private static void sample(String key, String value) {
        if (System.getProperty(key) == null) {
            System.setProperty(key, value);
        }
    }

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to standard output, so the stubs' log lines appear among
        // the printed results.
        ShadowLog.stream = System.out;
        // CT108SDKManager parses channel info from this property; appid, cooperatewayid and both
        // channel ids reappear in getPayParms.
        sample("ct108.channelinfo", "{\"appkey\":\"sampleAppKey\",\"oppoappsecret\":\"sampleSecret\",\"appid\":\"3001\","
                + "\"gameid\":2001,\"cooperatewayid\":8,\"tcychannel\":\"600001\",\"tcypaychannel\":\"600002\"}");
        sample("oppo.ssoid", "123456789");
        sample("oppo.age", "30");
        Application app = RuntimeEnvironment.getApplication();
        // The toast and user-store stubs read the context from this static field, so it must be
        // set before any plugin call.
        CtGlobalDataCenter.applicationContext = app;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CT108SDKManager.getInstance().setTopContext(activity);

        OppoSdkPlugin plugin = new OppoSdkPlugin();
        plugin.InitInApplication(app);
        plugin.InitInActivity(activity, new ConfigInfo());
        plugin.InitInStartActivity(activity, new ConfigInfo());
        plugin.login();
        long end = System.currentTimeMillis() + 15000;
        // Polls for at most 15 s, running due main-looper tasks on each pass, until isOpenB
        // exists. If the deadline passes first, the next line prints null.
        while (!app.getSharedPreferences("channel_plugin", 0).contains("isOpenB") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("risk switch isOpenB: " + app.getSharedPreferences("channel_plugin", 0).getAll().get("isOpenB"));
        System.out.println("session " + plugin.getSessionID() + ", user id " + plugin.getUserId() + ", user name "
                + plugin.getUserName() + ", logged in " + plugin.isLogined() + ", real name " + plugin.isRealName());
        plugin.doChannelRealName(result -> System.out.println("real name result: " + result));

        JSONObject order = new JSONObject().put("res_client_amount", "600").put("res_client_order_no", "A1001")
                .put("res_client_attach", "gold").put("res_client_product_name", "60 gold")
                .put("res_client_product_desc", "a bag of gold").put("res_client_callback_url", "https://pay.example/notify");
        // OrderInfo goes in as a JSON string inside PayInfo, not as a nested object.
        plugin.startChannelPay(new JSONObject().put("PayInfo", new JSONObject().put("OrderInfo", order.toString())),
                (status, msg, map) -> System.out.println("pay result: " + status + " " + msg));
        System.out.println("pay parameters: " + plugin.getPayParms(0));
        plugin.realNameRegister(null);
        System.out.println("real-name toast: " + ShadowToast.getTextOfLatestToast());
        plugin.accountSwitch();
        plugin.modifyName();
        plugin.modifyPassword();
        plugin.modifySex();
        plugin.bindunbindPhone();
        plugin.unbindPhone();
        plugin.enterPlatform();
        plugin.waitingForExit(() -> System.out.println("exit callback called"));
        // The exit callback is posted with a one-second delay, so the looper is advanced that far
        // before destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        plugin.destroy();
    }
}
