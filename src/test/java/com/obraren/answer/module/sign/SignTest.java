/*
 * Covers the sign-in page and the reward dialog it shows, run against the local backend. A first
 * sign-in shows step one with 100 coins. A sign-in on the day after shows the doubling step, whose
 * button doubles the coins; its next button opens a third step that posts a jump event on the bus.
 * The tests also check the agreement links in the dialog, the web page those links open, and that
 * cancelling the continue step still finishes its host and reports the close.
 */
package com.obraren.answer.module.sign;

import static com.obraren.answer.TestSupport.app;
import static com.obraren.answer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.bdtracker.WebUrlHelper;
import com.obraren.answer.R;
import com.obraren.answer.TestSupport;
import com.obraren.answer.module.dialog.newUserReward.NewUserRewardDialog;
import com.obraren.answer.module.main.bean.NewUserDialogJumpEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    /**
     * Waits until the fragment tagged NewUserRewardDialog exists and its view is on screen, then
     * looks it up again to return that view. The next step is found under the same tag, so this
     * helper serves every step.
     */
    private static View dialogView(FragmentActivity host) {
        waitFor(() -> {
            DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("NewUserRewardDialog");
            return dialog != null && dialog.getView() != null && dialog.getView().isShown();
        });
        return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("NewUserRewardDialog")).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void firstSignInShowsNewUserRewardThatClosesTheScreenOncePerDay() {
        Backend.Account account = TestSupport.loggedIn("o-s1");
        FragmentActivity sign = (FragmentActivity) TestSupport.open("/main/SignPage");
        View dialog = dialogView(sign);
        // The account has signCount 0, so the backend answers with rewardType 1 and no doubling,
        // and the dialog opens on content_layout1. 100 is the backend's SIGN_COIN.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.content_layout1).getVisibility());
        assertEquals("100", text(dialog, R.id.coin_num_tv));
        assertEquals(100, account.coin);
        // Closing the first step also finishes the sign page.
        dialog.findViewById(R.id.next_btn).performClick();
        assertTrue(sign.isFinishing());
        // The backend refuses a second sign-in on the same day with 今天已经签到过了. The page toasts that
        // message and closes, and signCount stays 1.
        FragmentActivity again = (FragmentActivity) TestSupport.open("/main/SignPage");
        waitFor(again::isFinishing);
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());
        assertEquals(1, account.signCount);
    }

    @Test
    public void agreementLinksOpenTheirWebPages() {
        TestSupport.loggedIn("o-s2");
        View dialog = dialogView((FragmentActivity) TestSupport.open("/main/SignPage"));
        TextView agreement = dialog.findViewById(R.id.user_agreement_tv);
        // The agreement text carries its links as ClickableSpans, taken in text order.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        String[][] expected = {{"用户协议", "funid=1&"}, {"隐私政策", "funid=2&"}, {"提现规则", "funid=3&"}};
        // Loops over the spans actually found. The count check after the loop catches a missing
        // one.
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(agreement);
            Intent page = shadowOf(app()).getNextStartedActivity();
            assertEquals(expected[i][0], page.getStringExtra("title"));
            // Only the prefix from WebUrlHelper.getUrl("") and the funid part are checked, so
            // other query parameters may differ.
            assertTrue(page.getStringExtra("html").startsWith(WebUrlHelper.getUrl("")) && page.getStringExtra("html").contains(expected[i][1]));
        }
        assertEquals(3, links.length);
    }

    @Test
    public void webPageShowsTitleAndLoadsAddress() {
        // Opens the web route directly with the title and html extras that the other pages put in
        // their intents.
        FragmentActivity page = (FragmentActivity) TestSupport.open(com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/web/CommonWebViewPage").withString("title", "常见问题").withString("html", "http://127.0.0.1:18090/faq"));
        assertEquals("常见问题", text(page.getWindow().getDecorView(), R.id.tv_title));
        // The web_view container holds the WebView as its first child.
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.web_view)).getChildAt(0);
        assertEquals("http://127.0.0.1:18090/faq", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void doubleStepShowsTheAdAndItsRewardDoublesTheCoins() {
        Backend.Account account = TestSupport.loggedIn("o-s3");
        // A sign-in recorded for yesterday makes today's sign-in not the first one. The backend
        // then answers rewardType 2 with doubleQualification true, so the dialog opens on
        // content_layout2.
        account.signCount = 1;
        account.lastSign = LocalDate.now().minusDays(1);
        FragmentActivity sign = (FragmentActivity) TestSupport.open("/main/SignPage");
        View dialog = dialogView(sign);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.content_layout2).getVisibility());
        View amountView = dialog.findViewById(R.id.coin_num_tv2);
        // Also waits until no layout is pending, so the visible rects measured below match the
        // final layout.
        waitFor(() -> text(dialog, R.id.coin_num_tv2).equals("+100") && !amountView.isLayoutRequested());
        Rect amount = new Rect(), button = new Rect();
        amountView.getGlobalVisibleRect(amount);
        dialog.findViewById(R.id.coin_double_btn2).getGlobalVisibleRect(button);
        assertFalse(amount + " overlaps " + button, Rect.intersects(amount, button));
        // The backend's sign/double adds the stored detail's 100 coins once more (100 + 100 = 200)
        // and marks that detail as doubled. Afterwards the double button is hidden and the tip is
        // shown.
        dialog.findViewById(R.id.coin_double_btn2).performClick();
        waitFor(() -> account.coin == 200 && text(dialog, R.id.coin_num_tv2).equals("+200"));
        assertEquals(View.GONE, dialog.findViewById(R.id.coin_double_btn2).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.coin_double_tips_tv2).getVisibility());
        List<Object> bus = TestSupport.busEvents();
        dialog.findViewById(R.id.next_btn2).performClick();
        // The third step replaces the second under the same tag.
        View next = dialogView(sign);
        assertEquals(View.VISIBLE, next.findViewById(R.id.content_layout3).getVisibility());
        next.findViewById(R.id.next_btn3).performClick();
        waitFor(() -> bus.stream().anyMatch(e -> e instanceof NewUserDialogJumpEvent));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void continueStepLeftByBackFinishesHostAndPostsJumpEvent() {
        List<String> events = TestSupport.trackEvents();
        List<Object> bus = TestSupport.busEvents();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Shows the continue step directly on a plain FragmentActivity, so no sign-in request is
        // involved.
        NewUserRewardDialog.showDialog(host, "100", "3", "金币", NewUserRewardDialog.TYPE_CONTINUE, "1", "1", "1", "", 0, false);
        dialogView(host);
        ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("NewUserRewardDialog")).getDialog().cancel();
        waitFor(() -> bus.stream().anyMatch(e -> e instanceof NewUserDialogJumpEvent));
        assertTrue(host.isFinishing());
        waitFor(() -> events.stream().anyMatch(e -> e.contains("\"element_content\":\"连续签到关闭\"")));
    }
}
