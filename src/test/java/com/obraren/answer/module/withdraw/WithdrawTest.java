/*
 * Exercises the withdrawal screen and its presenter against the local backend. openLoaded waits
 * until the amount buttons and the balance are filled, withdraw selects an amount and taps the
 * button, and latestDialog reads the newest alert. The tests cover a successful withdrawal with
 * the balance refreshed on resume, the not-logged-in path, each refusal the backend sends, a
 * failed reload, and a destroyed presenter that must never call its view.
 */
package com.obraren.answer.module.withdraw;

import static com.obraren.answer.TestSupport.app;
import static com.obraren.answer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bytedance.bdtracker.TokenHelper;
import com.bytedance.bdtracker.WithdrawPresenter;
import com.bytedance.bdtracker.WithdrawView;
import com.obraren.answer.R;
import com.obraren.answer.TestSupport;
import com.obraren.answer.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * setup takes the activity through create to resume. The wait then covers both loads: the
     * config fills the radio group and the user info fills the balance.
     */
    private static ActivityController<WithdrawActivity> openLoaded() {
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class).setup();
        waitFor(() -> ((RadioGroup) controller.get().findViewById(R.id.rg_amount)).getChildCount() > 0
                && ((TextView) controller.get().findViewById(R.id.tv_balance)).length() > 0);
        return controller;
    }

    private static void withdraw(WithdrawActivity activity, int amount) {
        ((RadioGroup) activity.findViewById(R.id.rg_amount)).check(amount);
        activity.findViewById(R.id.btn_withdraw).performClick();
    }

    private static String latestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns an empty string when no alert was shown; otherwise title and message joined by
        // "|".
        return dialog == null ? "" : shadowOf(dialog).getTitle() + "|" + shadowOf(dialog).getMessage();
    }

    @Test
    public void loggedInWithdrawalOpensSuccessPageAndLowersBalance() {
        Backend.Account account = TestSupport.loggedIn("o-w1");
        // A balance of 30 shows as 余额：30.0元. Withdrawing 5 makes the backend lower remain to 25
        // and answer with an order number, a time and the amount.
        account.remain = 30;
        ActivityController<WithdrawActivity> controller = openLoaded();
        assertEquals("余额：30.0元", ((TextView) controller.get().findViewById(R.id.tv_balance)).getText().toString());
        withdraw(controller.get(), 5);
        // Waits for the start because the success page opens only after the apply reply arrives.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent success = shadowOf(app()).getNextStartedActivity();
        assertEquals(WithdrawSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(5, success.getIntExtra("amount", 0));
        // The backend's order numbers are "W" followed by a running id.
        assertTrue(success.getStringExtra("orderNo").startsWith("W"));
        assertTrue(success.getLongExtra("time", 0) > 0);
        // The pause and resume make the screen show the backend's new balance, 25.0.
        controller.pause().resume();
        waitFor(() -> ((TextView) controller.get().findViewById(R.id.tv_balance)).getText().toString().equals("余额：25.0元"));
    }

    @Test
    public void notLoggedInOpensLoginAndSendsNothingAndStaleTokenIsCleared() {
        // The backend never logged this token in, so it answers userInfo with login false. The
        // wait below expects the screen to clear the token after that.
        TokenHelper.saveToken(app(), "stale");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        activity.findViewById(R.id.btn_withdraw).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted());
        waitFor(() -> TokenHelper.getToken(app()).isEmpty());
        // A second tap also opens login. The backend counts requests per path, and withdraw/apply
        // must still be at 0.
        withdraw(activity, 1);
        assertEquals(LoginActivity.class.getName(), TestSupport.nextStarted());
        TestSupport.settle();
        assertEquals(0, Backend.get().requests("withdraw/apply"));
    }

    @Test
    public void refusalsShowTheirDialogsAndOtherFailuresAToast() {
        Backend.Account account = TestSupport.loggedIn("o-w2");
        WithdrawActivity activity = openLoaded().get();
        // The balance is changed after loading, so only the apply request sees 0. 0 < 5 gives code
        // 505 and the 余额不足 dialog.
        account.remain = 0;
        withdraw(activity, 5);
        waitFor(() -> latestDialog().equals("余额不足|去首页赚更多现金豆"));
        account.remain = 100;
        // With withdrawDay set to today, the backend keeps withdrawnToday. 20 used of the 20 limit
        // leaves 0, which gives code 510. With 18 used, left is 2 and 5 > 2 gives code 511 with
        // surplusMoney 2.
        account.withdrawDay = LocalDate.now();
        account.withdrawnToday = 20;
        withdraw(activity, 5);
        waitFor(() -> latestDialog().endsWith("每日提现额度20元，今日还可提现0元，无法提现5元"));
        account.withdrawnToday = 18;
        withdraw(activity, 5);
        waitFor(() -> latestDialog().endsWith("每日提现额度20元，今日还可提现2元，无法提现5元"));
        // The backend checks the payout account before balance and limit, so this answers code
        // 512.
        account.payAccountBound = false;
        withdraw(activity, 1);
        waitFor(() -> latestDialog().equals("提示|请先绑定提现账户"));
        account.payAccountBound = true;
        // Once 1 is removed from the allowed amounts, the backend answers 400 with 提现金额不正确 instead
        // of a refusal, and the screen toasts that message. None of these answers lowers remain,
        // which stays 100.
        Backend.get().withdrawAmounts.remove(Integer.valueOf(1));
        withdraw(activity, 1);
        waitFor(() -> "提现金额不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100.0, account.remain, 0);
    }

    @Test
    public void userInfoFailureCallsOnLoadFailedAndConfigFailureKeepsTheScreen() {
        TestSupport.loggedIn("o-w3");
        ActivityController<WithdrawActivity> controller = openLoaded();
        // With down set, every API call answers 503, so the reload on resume fails. The toast
        // shown is the user-info one, and the 4 amount buttons from the first load (1, 5, 10, 20)
        // stay in place.
        Backend.get().down = true;
        controller.pause().resume();
        waitFor(() -> "获取用户信息失败".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.settle();
        assertEquals(4, ((RadioGroup) controller.get().findViewById(R.id.rg_amount)).getChildCount());
    }

    @Test
    public void noReplyReachesTheViewAfterDestroy() {
        TestSupport.loggedIn("o-w4").remain = 0;
        final int[] calls = {0};
        // The proxy implements WithdrawView and counts every method call made on it.
        WithdrawView view = (WithdrawView) java.lang.reflect.Proxy.newProxyInstance(WithdrawView.class.getClassLoader(),
                new Class<?>[]{WithdrawView.class}, (proxy, method, args) -> calls[0]++);
        WithdrawPresenter presenter = new WithdrawPresenter(app(), view);
        presenter.loadUserInfo();
        presenter.loadWithdrawConfig();
        // destroy runs straight after both loads start. settle lets their replies arrive, and none
        // of them may reach the view.
        presenter.destroy();
        TestSupport.settle();
        assertEquals(0, calls[0]);
    }
}
