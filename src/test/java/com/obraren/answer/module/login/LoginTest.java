/*
 * Tests WeChat sign-in from the login route. The account set on UMShareAPI is what sign-in
 * returns, and a tap on the WeChat button starts the exchange with the backend. Results are read
 * from the saved token, the backend's accounts and sessions, bus and analytics events, the device
 * dialog and toasts. One test drives WechatLoginPresenter directly to check that destroy() stops
 * later callbacks from reaching the view.
 */
package com.obraren.answer.module.login;

import static com.obraren.answer.TestSupport.app;
import static com.obraren.answer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.bytedance.bdtracker.AccountEvent;
import com.bytedance.bdtracker.LoginView;
import com.bytedance.bdtracker.WechatLoginPresenter;
import com.bytedance.bdtracker.TokenHelper;
import com.obraren.answer.R;
import com.obraren.answer.TestSupport;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Sets the account before the screen opens so the tap uses it. A null openid clears the
     * account, which makes sign-in fail.
     */
    private static Activity tapWechatLogin(String openid) {
        UMShareAPI.setAccount(openid == null ? null : Map.of("openid", openid, "unionid", "u-" + openid, "iconurl", "http://a/1.png", "name", "小红"));
        Activity login = TestSupport.open("/account/login");
        login.findViewById(R.id.btn_wechat_login).performClick();
        return login;
    }

    @Test
    public void oneAccountLogsInSavesTokenPostsEventAndClosesReportingFirstLoginOnce() {
        List<Object> bus = TestSupport.busEvents();
        List<String> events = TestSupport.trackEvents();
        Activity login = tapWechatLogin("o-1");
        // Success closes the login screen, so finishing marks the point where the token and bus
        // event are in place.
        waitFor(login::isFinishing);
        Backend.Account account = Backend.get().accounts("o-1").get(0);
        assertEquals("小红", account.nickName);
        assertEquals(account.token, TokenHelper.getToken(app()));
        // The recorder was registered before the tap, so index 0 is the first event the login
        // posted.
        assertTrue(bus.get(0) instanceof AccountEvent && ((AccountEvent) bus.get(0)).getType() == 3);
        // Analytics entries are the event name followed by the properties' text, so the flag is
        // matched inside that JSON.
        waitFor(() -> events.stream().anyMatch(e -> e.startsWith("log_in") && e.contains("\"is_first_log_in\":true")));
        // The same openid again finds the existing backend account, so this log_in must report
        // is_first_log_in false.
        Activity again = tapWechatLogin("o-1");
        waitFor(again::isFinishing);
        waitFor(() -> events.stream().anyMatch(e -> e.startsWith("log_in") && e.contains("\"is_first_log_in\":false")));
    }

    @Test
    public void severalAccountsAreListedAndThePickedOneIsUsed() {
        // Two accounts under one openid make the login offer a device list. The first account gets
        // a balance of 1.5 so that its item text can be checked.
        Backend.get().addAccount("o-2", "小红", "华为P30").remain = 1.5;
        Backend.Account second = Backend.get().addAccount("o-2", "小红", "小米10");
        Activity login = tapWechatLogin("o-2");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("华为P30  余额1.5元", shadowOf(dialog).getItems()[0].toString());
        // Picks the second item; that account's token must be the one saved, with a live session.
        shadowOf(dialog).clickOnItem(1);
        waitFor(login::isFinishing);
        assertEquals(second.token, TokenHelper.getToken(app()));
        assertEquals(second, Backend.get().session(second.token));
    }

    @Test
    public void backendErrorOrFailedSignInShowsMessageAndSavesNothing() {
        // With down set, the backend request fails and the network toast shows; the later null
        // account gives the not-logged-in toast instead.
        Backend.get().down = true;
        tapWechatLogin("o-3");
        waitFor(() -> "网络开小差，请重新点击".equals(ShadowToast.getTextOfLatestToast()));
        Backend.get().down = false;
        tapWechatLogin(null);
        waitFor(() -> "微信未登录".equals(ShadowToast.getTextOfLatestToast()));
        // Gives any late reply time to land before checking that no token was saved and no o-3
        // account was created.
        TestSupport.settle();
        assertEquals("", TokenHelper.getToken(app()));
        assertTrue(Backend.get().accounts("o-3").isEmpty());
    }

    @Test
    public void noCallbackReachesTheViewAfterDestroy() {
        // An array so the anonymous view can count; any callback at all fails the test.
        final int[] calls = {0};
        WechatLoginPresenter presenter = new WechatLoginPresenter(app(), new LoginView() {
            @Override
            public void showError(String msg) {
                calls[0]++;
            }

            @Override
            public void onLoginSuccess() {
                calls[0]++;
            }

            @Override
            public void showDeviceSelect(SelectDeviceBean selectDeviceBean) {
                calls[0]++;
            }
        });
        presenter.wxLogin("o-4", "u", "", "小红");
        presenter.destroy();
        // The token still gets saved after destroy, which shows the request completed and its
        // reply was handled without the view.
        waitFor(() -> !TokenHelper.getToken(app()).isEmpty());
        TestSupport.settle();
        assertEquals(0, calls[0]);
    }
}
