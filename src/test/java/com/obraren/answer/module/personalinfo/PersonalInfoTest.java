/*
 * Drives the personal-info page, opened by route, against the local backend. The page shows
 * nickname, gender and binding text, logs out, and reports a failed load or a failed logout by
 * toast. Every check waits on rendered text or page state, because the page fills itself in after
 * its requests return.
 */
package com.obraren.answer.module.personalinfo;

import static com.obraren.answer.TestSupport.app;
import static com.obraren.answer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.bytedance.bdtracker.TokenHelper;
import com.obraren.answer.R;
import com.obraren.answer.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /**
     * Joins the three labels with "|" so that one string comparison checks all of them.
     */
    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.nickname_tv)).getText() + "|"
                + ((TextView) activity.findViewById(R.id.sex_tv)).getText() + "|"
                + ((TextView) activity.findViewById(R.id.wechat_num_tv)).getText();
    }

    @Test
    public void showsUserInfoAndLogsOut() {
        Backend.Account account = TestSupport.loggedIn("o-p1");
        // Gender 2 is shown as 女. The other values are covered in genderAndWechatBindingTexts.
        account.gender = 2;
        account.avatarUrl = "http://127.0.0.1:18090/icons/tab_3_selected.png";
        Activity page = TestSupport.open("/personal/personalInfoActivity");
        waitFor(() -> shown(page).equals("小明|女|已绑定"));
        page.findViewById(R.id.logout_btn).performClick();
        waitFor(page::isFinishing);
        // Logout must clear the stored token on the device. A null from session() shows that the
        // backend no longer holds the token as logged in.
        assertEquals("", TokenHelper.getToken(app()));
        assertNull(Backend.get().session(account.token));
    }

    @Test
    public void genderAndWechatBindingTexts() {
        // Each case is {gender, openid, expected text}. 1 gives 男; 0 and the out-of-range 7 both
        // give 未知. A null openid shows 未绑定 and a set one shows 已绑定.
        Object[][] cases = {{1, "o-p2", "小明|男|已绑定"}, {0, null, "小明|未知|未绑定"}, {7, "o-p3", "小明|未知|已绑定"}};
        for (Object[] c : cases) {
            TestSupport.loggedIn((String) c[1]).gender = (Integer) c[0];
            Activity page = TestSupport.open("/personal/personalInfoActivity");
            waitFor(() -> shown(page).equals(c[2]));
        }
    }

    @Test
    public void failedLoadAndFailedLogoutShowTheirMessages() {
        // Opened with no login, so loading the info fails and only the toast is checked.
        TestSupport.open("/personal/personalInfoActivity");
        waitFor(() -> "获取用户信息失败".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.loggedIn("o-p4");
        Activity page = TestSupport.open("/personal/personalInfoActivity");
        waitFor(() -> shown(page).startsWith("小明"));
        // From here every API call answers 503, so logout fails. The page must then stay open and
        // the token must stay stored.
        Backend.get().down = true;
        page.findViewById(R.id.logout_btn).performClick();
        waitFor(() -> "退出登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertFalse(TokenHelper.getToken(app()).isEmpty());
    }
}
