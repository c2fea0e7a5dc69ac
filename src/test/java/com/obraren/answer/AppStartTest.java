/*
 * Checks that a launcher start with permissions granted ends on the main screen showing the
 * backend's default five tab titles in bar order.
 */
package com.obraren.answer;

import static org.junit.Assert.assertEquals;

import com.obraren.answer.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startShowsTabsOfBackend() throws Exception {
        MainActivity activity = TestSupport.launch();
        assertEquals("[成语, 阅读赚钱, 福利, 游戏, 我的]", TestSupport.tabTitles(activity).toString());
    }
}
