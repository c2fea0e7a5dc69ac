/*
 * Tests how the main screen builds its pages and tab bar from the tab list the backend serves;
 * serveTabs and tab() set that list before a start. Checks read the pager and its adapter's page
 * list, the visibility of the two bars, the prefs cache, started activities, toasts and
 * GlobalState flags. RecordingPage is put into the adapter's list to observe reselection and back
 * handling, and tests that need back to finish the activity add ShadowDeviceBack.
 */
package com.obraren.answer.module.main;

import static com.obraren.answer.TestSupport.app;
import static com.obraren.answer.TestSupport.launch;
import static com.obraren.answer.TestSupport.tabTitles;
import static com.obraren.answer.TestSupport.tapTab;
import static com.obraren.answer.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.bdtracker.ChannelHelper;
import com.bytedance.bdtracker.DeviceHelper;
import com.bytedance.bdtracker.DistinctIdStore;
import com.bytedance.bdtracker.EventBusProvider;
import com.bytedance.bdtracker.GlobalState;
import com.bytedance.bdtracker.MainContentStore;
import com.bytedance.bdtracker.PrefsStore;
import com.bytedance.bdtracker.PushEvent;
import com.elridor.answer.business.fragment.BaseFragment;
import com.elridor.answer.business.web.SceneSdkWebFragment;
import com.obraren.answer.R;
import com.obraren.answer.ShadowDeviceBack;
import com.obraren.answer.TestSupport;
import com.obraren.answer.module.accountmine.AccountMineFragment;
import com.obraren.answer.module.fragment.EmptyFragment;
import com.obraren.answer.module.fragment.IdiomFragment;
import com.obraren.answer.module.fuli.fragment.FuLiFragment;
import com.obraren.answer.module.main.adapter.MainSectionsPagerAdapter;
import com.obraren.answer.module.main.bean.NewUserDialogJumpEvent;
import com.obraren.answer.module.main.view.MainCenterTabView;
import com.obraren.answer.module.news.NewsWrapperFragment;
import com.obraren.jdd.fragment.BillWrapperFragment;
import com.obraren.sceneadsdk.SdkPageActivity;
import com.obraren.sceneadsdk.ad.loader.pipigame.PipiGameActivity;
import com.obraren.sceneadsdk.wheel.WheelActivity1;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Builds one tab's JSON. extra is pasted before the closing brace, so it must start with a
     * comma: tab(4, "福利", 1, 3, ",\"center\":true") gives
     * {"id":4,"title":"福利","type":1,"index":3,"center":true}.
     */
    private static String tab(int id, String title, int type, int index, String extra) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"type\":" + type + ",\"index\":" + index + extra + "}";
    }

    /**
     * Replaces the list the backend serves as a JSON array; it must be called before the start
     * that is meant to read it.
     */
    private static void serveTabs(String... tabs) {
        Backend.get().tabs = "[" + String.join(",", tabs) + "]";
    }

    private static ViewPager pager(MainActivity activity) {
        return activity.findViewById(R.id.main_fragment_container);
    }

    /**
     * The adapter's own list. Setting an entry in it changes the page the main screen talks to,
     * which the RecordingPage tests rely on.
     */
    private static List<BaseFragment> pages(MainActivity activity) {
        return ((MainSectionsPagerAdapter) pager(activity).getAdapter()).getFragments();
    }

    /** A page that records what the main screen tells it. */
    public static class RecordingPage extends BaseFragment {
        /**
         * Returned from onBackPressed; true keeps the main screen from showing its exit toast.
         */
        boolean consumeBack;
        /**
         * Returned from canExit; false keeps the main screen open on repeated back presses.
         */
        boolean exit = true;
        /**
         * Counts onTabReselected calls.
         */
        int reselected;

        @Override
        public boolean onBackPressed() {
            return consumeBack;
        }

        @Override
        public boolean canExit() {
            return exit;
        }

        @Override
        public void onTabReselected() {
            reselected++;
        }
    }

    @Test
    public void tabListIsCachedAndShownFirstOnTheNextStart() {
        // The first start caches the default list.
        launch();
        // The new list goes only to later requests.
        serveTabs(tab(5, "新成语", 1, 0, ""), tab(3, "新我的", 1, 1, ""));
        MainActivity second = TestSupport.start().get();
        // The fresh list reaches the cache in the background while the second start already shows
        // the old one.
        waitFor(() -> PrefsStore.getCacheInstance(app()).getString(MainContentStore.contentCacheKey, "").contains("新我的"));
        waitFor(() -> !tabTitles(second).isEmpty());
        // The second start shows the cached default list, not the list just served.
        assertEquals("[成语, 阅读赚钱, 福利, 游戏, 我的]", tabTitles(second).toString());
    }

    @Test
    public void singleTabModeShowsOnePageWithoutBar() {
        // withTab false makes the backend answer with the single tabConfig instead of a list.
        Backend.get().withTab = false;
        Backend.get().tabConfig = tab(5, "成语", 1, 0, "");
        MainActivity activity = TestSupport.start().get();
        TestSupport.answerPermissions(activity, true);
        // With no bar to wait on, this waits for the pager's adapter instead.
        waitFor(() -> pager(activity).getAdapter() != null);
        assertEquals(1, pages(activity).size());
        assertTrue(pages(activity).get(0) instanceof IdiomFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_tab_layout).getVisibility());
    }

    @Test
    public void singleTabThatOpensElsewhereClosesMainScreen() {
        Backend.get().withTab = false;
        // Id 10 opens the wheel screen, so a single such tab leaves the main screen nothing to
        // show and it finishes.
        Backend.get().tabConfig = tab(10, "转盘", 1, 0, "");
        MainActivity activity = TestSupport.start().get();
        TestSupport.answerPermissions(activity, true);
        waitFor(activity::isFinishing);
        assertEquals(WheelActivity1.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plainBarWithoutCentreTabSwitchesPagesAndTellsReselection() {
        // Served out of index order and without a centre tab: the plain bar shows them sorted by
        // index, 成语 first.
        serveTabs(tab(3, "我的", 1, 1, ""), tab(5, "成语", 1, 0, ""));
        MainActivity activity = launch();
        assertEquals("[成语, 我的]", tabTitles(activity).toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_tablayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_center_tab_layout).getVisibility());
        tapTab(activity, "我的");
        assertEquals(1, pager(activity).getCurrentItem());
        assertEquals(activity.getColor(R.color.main_tab_color_selected),
                ((android.widget.TextView) TestSupport.findText(activity.findViewById(R.id.main_tablayout), "我的")).getCurrentTextColor());
        // Put in after the first tap, so the second tap on the already-selected tab reaches this
        // page.
        RecordingPage page = new RecordingPage();
        pages(activity).set(1, page);
        tapTab(activity, "我的");
        assertEquals(1, page.reselected);
    }

    @Test
    public void centreBarPutsCentreTabInTheMiddleAndTellsReselection() {
        MainActivity activity = launch();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_center_tab_layout).getVisibility());
        // With the default five tabs, 福利 sits at bar position 2, the middle.
        assertEquals("福利", ((MainCenterTabView) activity.findViewById(R.id.main_center_tab_layout)).getTabBean(2).getTitle());
        tapTab(activity, "游戏");
        // 游戏 is position 3 in both the bar and the pager.
        assertEquals(3, pager(activity).getCurrentItem());
        RecordingPage page = new RecordingPage();
        pages(activity).set(3, page);
        tapTab(activity, "游戏");
        assertEquals(1, page.reselected);
    }

    @Test
    public void centreTabTakesItsOwnPageWhenATabBeforeItHasNone() {
        // Four tabs, and the type 3 tab gets no page. The centre-flagged 福利, served last, still
        // ends at bar position 1 with a FuLiFragment at page 1.
        serveTabs(tab(5, "成语", 1, 0, ""), tab(8, "不建", 3, 1, ""), tab(1, "阅读", 1, 2, ""),
                tab(4, "福利", 1, 3, ",\"center\":true"));
        MainActivity activity = launch();
        assertEquals("福利", ((MainCenterTabView) activity.findViewById(R.id.main_center_tab_layout)).getTabBean(1).getTitle());
        assertTrue(pages(activity).get(1) instanceof FuLiFragment);
    }

    @Test
    public void goldAndJumpTabsFollowTheCentreMove() {
        // The centre tab is served first and the jump tab second. After the centre moves to the
        // middle, the start selects the gold tab at page 2, and the jump event goes to 成语 at page
        // 0.
        serveTabs(tab(4, "福利", 1, 0, ",\"center\":true"), tab(5, "成语", 1, 1, ",\"jump\":true"),
                tab(1, "阅读", 1, 2, ""), tab(3, "我的", 1, 3, ""));
        MainActivity activity = launch();
        assertEquals(2, pager(activity).getCurrentItem());
        assertTrue(GlobalState.isOnGoldTab);
        EventBusProvider.getDefault().post(new NewUserDialogJumpEvent());
        waitFor(() -> pager(activity).getCurrentItem() == 0);
    }

    @Test
    public void tabsBuiltAgainOnTheNextStartLeaveNoStalePagesAndNewsOnce() {
        serveTabs(tab(1, "阅读", 1, 0, ""), tab(5, "成语", 1, 1, ""));
        launch();
        // A second launch in the same test builds the tabs again. The fragment manager must hold
        // only the current pages, and the news page at 0 exactly one child.
        MainActivity activity = launch();
        TestSupport.settle();
        assertEquals(pages(activity), activity.getSupportFragmentManager().getFragments());
        assertEquals(1, pages(activity).get(0).getChildFragmentManager().getFragments().size());
    }

    @Test
    public void pagesFollowTypeAndId() {
        // Nine tabs yield seven pages, in index order, so two of the tabs get no page.
        serveTabs(tab(0, "福利0", 1, 0, ""), tab(1, "阅读", 1, 1, ""), tab(3, "我的", 1, 2, ""),
                tab(6, "账单", 1, 3, ""), tab(9, "游戏", 1, 4, ""), tab(42, "未知", 1, 5, ""),
                tab(7, "网页", 2, 6, ",\"url\":\"http://127.0.0.1:18090/page?funid=20\""), tab(8, "不建", 3, 7, ""),
                tab(11, "活动", 4, 8, ",\"style\":\"wheel\""));
        MainActivity activity = launch();
        List<Class<?>> classes = new ArrayList<>();
        for (BaseFragment page : pages(activity)) {
            classes.add(page.getClass());
        }
        assertEquals(List.of(FuLiFragment.class, NewsWrapperFragment.class, AccountMineFragment.class, BillWrapperFragment.class,
                EmptyFragment.class, SceneSdkWebFragment.class, EmptyFragment.class), classes);
    }

    @Test
    public void webTabLoadsItsUrlAndNewsTabShowsNewsWhenShown() {
        serveTabs(tab(5, "成语", 1, 0, ""), tab(1, "阅读", 1, 1, ""),
                tab(7, "网页", 2, 2, ",\"url\":\"http://127.0.0.1:18090/page\""));
        MainActivity activity = launch();
        // The news page adds its child only once it is shown, so it has none until its tab is
        // tapped.
        assertEquals(0, pages(activity).get(1).getChildFragmentManager().getFragments().size());
        tapTab(activity, "阅读");
        assertEquals(1, pages(activity).get(1).getChildFragmentManager().getFragments().size());
        tapTab(activity, "网页");
        // The web page's root holds the WebView as its first child.
        WebView web = (WebView) ((android.view.ViewGroup) pages(activity).get(2).getView()).getChildAt(0);
        assertEquals("http://127.0.0.1:18090/page", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void specialTabsOpenTheirScreenAndPagerReturns() {
        // Each tab after 成语 opens its own activity instead of a page.
        serveTabs(tab(5, "成语", 1, 0, ""), tab(9, "游戏", 1, 1, ""), tab(10, "转盘", 1, 2, ""),
                tab(11, "活动", 4, 3, ",\"style\":\"sign\""));
        MainActivity activity = launch();
        String[][] cases = {{"游戏", PipiGameActivity.class.getName()}, {"转盘", WheelActivity1.class.getName()},
                {"活动", SdkPageActivity.class.getName()}};
        for (String[] c : cases) {
            tapTab(activity, c[0]);
            Intent started = shadowOf(app()).getNextStartedActivity();
            assertEquals(c[1], started.getComponent().getClassName());
            // Tapping such a tab leaves the pager where it was, here page 0.
            assertEquals(0, pager(activity).getCurrentItem());
        }
    }

    @Test
    public void failedListShowsErrorLayoutAndRetryLoadsAgain() {
        // A null list makes the tab request fail, and this test has no cache from an earlier
        // start.
        Backend.get().tabs = null;
        MainActivity activity = TestSupport.start().get();
        TestSupport.answerPermissions(activity, true);
        waitFor(() -> activity.findViewById(R.id.layout_no_network).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_loading).getVisibility());
        // Restores the default list so the retry succeeds.
        Backend.get().reset();
        activity.findViewById(R.id.no_network_retry_view).performClick();
        waitFor(() -> !tabTitles(activity).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_no_network).getVisibility());
    }

    @Test
    public void cachedListStaysWhenTheListCantBeHad() {
        // This launch fills the cache that the second start falls back on.
        launch();
        Backend.get().tabs = null;
        MainActivity second = TestSupport.start().get();
        waitFor(() -> !tabTitles(second).isEmpty());
        // Gives the failed request time to come back, so the error layout would have shown by now
        // if the cache were not kept.
        TestSupport.settle();
        assertEquals(View.GONE, second.findViewById(R.id.layout_no_network).getVisibility());
        assertEquals(5, tabTitles(second).size());
    }

    @Test
    public void firstStartOpensGoldTabThenIntentAndJumpEventSelectTabs() {
        // 福利 (id 4) is the gold tab at page 1, and 我的 carries the jump flag.
        serveTabs(tab(5, "成语", 1, 0, ""), tab(4, "福利", 1, 1, ""), tab(3, "我的", 1, 2, ",\"jump\":true"));
        ActivityController<MainActivity> controller = TestSupport.start();
        MainActivity activity = controller.get();
        TestSupport.answerPermissions(activity, true);
        waitFor(() -> !tabTitles(activity).isEmpty());
        assertEquals(1, pager(activity).getCurrentItem());
        // TAB_ID_EXTRA selects a tab by id, here 5, which is 成语 at page 0.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra(MainActivity.TAB_ID_EXTRA, 5));
        waitFor(() -> pager(activity).getCurrentItem() == 0);
        EventBusProvider.getDefault().post(new NewUserDialogJumpEvent());
        waitFor(() -> pager(activity).getCurrentItem() == 2);
        // A later start is not the first one, so it stays on page 0 instead of the gold tab.
        MainActivity again = TestSupport.launch();
        assertEquals(0, pager(again).getCurrentItem());
    }

    @Test
    @Config(shadows = ShadowDeviceBack.class)
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = launch();
        // With ShadowDeviceBack, a real back finishes the activity. The first press only shows the
        // toast, and a second one within two seconds exits.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("再按一次退出答题领奖", ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = ShadowDeviceBack.class)
    public void pageMayConsumeBackOrBlockExit() {
        MainActivity activity = launch();
        RecordingPage page = new RecordingPage();
        // Placed at the current page so that the main screen asks it about back.
        pages(activity).set(pager(activity).getCurrentItem(), page);
        // A consumed back shows no toast.
        page.consumeBack = true;
        activity.onBackPressed();
        assertNull(ShadowToast.getLatestToast());
        page.consumeBack = false;
        // Back not consumed but exit refused: two presses neither toast nor finish.
        page.exit = false;
        activity.onBackPressed();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void startUpReadsDeviceIdSavesDistinctIdPollsChannelAndStoresStartUpTime() {
        // The backend's start-up time should end up in GlobalState.
        Backend.get().pageStartUpTime = 3;
        MainActivity activity = TestSupport.start().get();
        // The phone-state permission is asked first, and the device id stays empty until it is
        // granted.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("", DeviceHelper.getDeviceId(app()));
        TestSupport.answerPermissions(activity, true);
        assertFalse(DeviceHelper.getDeviceId(app()).isEmpty());
        waitFor(() -> !DistinctIdStore.get(app()).isEmpty());
        waitFor(() -> DistinctIdStore.get(app()).equals(SensorsDataAPI.sharedInstance().getLoginId()));
        waitFor(() -> GlobalState.pageStartUpTime == 3);
        waitFor(() -> Backend.get().requests("activityChannel/getActivityChannel") > 0);
        // Changed only after the first poll, so a later poll must pick up the new channel.
        Backend.get().activityChannel = "act-7";
        waitFor(() -> "act-7".equals(ChannelHelper.getActivityChannel(app())));
    }

    @Test
    public void pushMessageShowsDotOnMessageTabUntilOpened() {
        MainActivity activity = launch();
        View dot = ((View) TestSupport.findText(activity.findViewById(R.id.main_center_tab_layout), "我的").getParent())
                .findViewById(R.id.tv_message);
        // A push of type 1 leaves the dot hidden; only type 4 shows it.
        EventBusProvider.getDefault().post(new PushEvent(1, "other"));
        assertEquals(View.INVISIBLE, dot.getVisibility());
        EventBusProvider.getDefault().post(new PushEvent(4, "new"));
        assertEquals(View.VISIBLE, dot.getVisibility());
        // Opening the tab hides the dot, and type 4 pushes that arrive while it is open keep it
        // hidden.
        tapTab(activity, "我的");
        assertEquals(View.INVISIBLE, dot.getVisibility());
        EventBusProvider.getDefault().post(new PushEvent(4, "while open"));
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }
}
