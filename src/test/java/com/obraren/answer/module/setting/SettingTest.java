/*
 * Checks the settings page. The test covers its title, the two items that open the common web page
 * with their own title and funid query, the about item that shows the app version, one click event
 * per item, and the back button.
 */
package com.obraren.answer.module.setting;

import static com.obraren.answer.TestSupport.app;
import static com.obraren.answer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obraren.answer.R;
import com.obraren.answer.TestSupport;
import com.elridor.answer.business.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void itemsOpenTheirPagesAndReportClicksAndBackCloses() {
        List<String> events = TestSupport.trackEvents();
        Activity setting = TestSupport.open("/main/SettingPage");
        assertEquals("设置中心", ((TextView) setting.findViewById(R.id.tv_title)).getText().toString());
        // Each pair is {label, query}. The expected address is the local host's common path
        // followed by that query.
        String[][] webItems = {{"意见反馈", "funid=11&appid=1"}, {"常见问题", "funid=10&appid=1"}};
        for (String[] item : webItems) {
            TestSupport.findText(setting.getWindow().getDecorView(), item[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the start caused by its own click.
            Intent page = shadowOf(app()).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(item[0], page.getStringExtra("title"));
            assertEquals("http://127.0.0.1:18090/scenead_frontend_service/common?" + item[1], page.getStringExtra("html"));
        }
        TestSupport.findText(setting.getWindow().getDecorView(), "关于我们").performClick();
        // The about page is built from the recorded intent so that its version label can be read.
        Activity about = TestSupport.build(shadowOf(app()).getNextStartedActivity());
        assertEquals("答题领奖 v1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        // The count of 3 matches the three item clicks above. The events are reported later, hence
        // the wait.
        waitFor(() -> events.stream().filter(e -> e.contains("\"title\":\"设置中心\"")).count() == 3);
        setting.findViewById(R.id.img_back).performClick();
        assertTrue(setting.isFinishing());
    }
}
