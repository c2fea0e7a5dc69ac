/*
 * Checks the withdrawal detail and success pages, each of which hosts a web page with a script
 * bridge. Tests find the WebView inside the page's container and call the bridge as the page
 * script would. They then assert on the address loaded, the answers returned, the activities
 * started and the click events reported.
 */
package com.obraren.answer.module.withdraw;

import static com.obraren.answer.TestSupport.app;
import static com.obraren.answer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.answer.R;
import com.obraren.answer.TestSupport;
import com.obraren.answer.module.login.LoginActivity;
import com.obraren.answer.module.main.MainActivity;
import com.obraren.answer.module.sign.SignActivity;
import com.obraren.sceneadsdk.web.ContentWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WithdrawPagesTest {

    /**
     * The WebView is the first child of the with_draw_webview container.
     */
    private static WebView web(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(R.id.with_draw_webview)).getChildAt(0);
    }

    /**
     * Calls the page's bridge as the page's script does, from a thread of its own.
     */
    private static String callBridge(Activity activity, String method, String params) throws Exception {
        // Robolectric's WebView shadow keeps the objects added with addJavascriptInterface, so the
        // bridge can be fetched by its name and called without running any script.
        ContentWebView.Bridge bridge = (ContentWebView.Bridge) shadowOf(web(activity)).getJavascriptInterface(ContentWebView.BRIDGE_NAME);
        // One-element arrays carry the answer and any exception out of the lambda, which can only
        // capture effectively final locals.
        String[] answer = new String[1];
        Exception[] failure = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                answer[0] = bridge.call(method, params);
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        // join waits for the call to return. A failure caught on that thread is rethrown here so
        // that the test fails with it.
        thread.start();
        thread.join();
        if (failure[0] != null) {
            throw failure[0];
        }
        waitFor(() -> true);
        return answer[0];
    }

    @Test
    public void detailPageLoadsWithBridgeThatDialsOpensSignPageAndGoesBack() throws Exception {
        Activity detail = TestSupport.open("/withdraw/detail");
        // The detail page loads the common page with funid=7; the success page below uses funid=6.
        assertEquals("http://127.0.0.1:18090/scenead_frontend_service/common?funid=7&appid=1", shadowOf(web(detail)).getLastLoadedUrl());
        // callPhone reads phoneNum and starts an ACTION_DIAL intent for tel:10086, which opens the
        // dialer rather than placing a call.
        callBridge(detail, "callPhone", "{\"phoneNum\":\"10086\"}");
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        callBridge(detail, "gotoSignPage", "{}");
        Intent sign = shadowOf(app()).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        // A sign page started from here carries entry 提现明细.
        assertEquals("提现明细", sign.getStringExtra("entry"));
        detail.findViewById(R.id.img_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void successPageAnswersItsExtrasOpensLoginAndGoesBackToMainTab() throws Exception {
        List<String> events = TestSupport.trackEvents();
        Activity success = TestSupport.open(ARouter.getInstance().build("/withdraw/success")
                .withInt("amount", 5).withString("orderNo", "W9").withLong("time", 123L));
        assertEquals("http://127.0.0.1:18090/scenead_frontend_service/common?funid=6&appid=1", shadowOf(web(success)).getLastLoadedUrl());
        // The exact string compare also fixes the key order: amount, orderNo, then time.
        assertEquals("{\"amount\":5,\"orderNo\":\"W9\",\"time\":123}", callBridge(success, "getWithdrawSuccessParams", "{}"));
        callBridge(success, "login", "{}");
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted());
        // On the success page, gotoSignPage opens MainActivity on tab 0 and finishes itself. It
        // also reports an all_click with title 提现成功 and content 继续去赚钱.
        callBridge(success, "gotoSignPage", "{}");
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("tabId", -1));
        assertTrue(success.isFinishing());
        waitFor(() -> events.stream().anyMatch(e -> e.startsWith("all_click") && e.contains("\"title\":\"提现成功\",\"element_content\":\"继续去赚钱\"")));
    }
}
