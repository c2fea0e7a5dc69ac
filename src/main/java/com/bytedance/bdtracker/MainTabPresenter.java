/*
 * Drives the main tabbed screen: it resolves an analytics distinct ID, loads the bottom-tab
 * configuration, builds one page per tab and hands results to MainTabView2. Loading first asks
 * fetchIdiomWithTab whether tabs are used. With tabs, cached config from MainContentStore is shown
 * at once and refreshed from fetchTabs in the background; otherwise a single tab from tabConfig is
 * shown. Every result reaches the view through dispatchTabs on the UI thread, guarded by the
 * detached flag that destroy sets, and a Timer then polls for the activity channel.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elridor.answer.business.fragment.BaseFragment;
import com.elridor.answer.business.net.CommonServerError;
import com.elridor.answer.business.net.bean.NetworkResultHelper;
import com.elridor.answer.business.net.bean.SensorsDistinctId;
import com.elridor.answer.business.web.SceneSdkWebFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.obraren.answer.module.accountmine.AccountMineFragment;
import com.obraren.answer.module.fragment.EmptyFragment;
import com.obraren.answer.module.fragment.IdiomFragment;
import com.obraren.answer.module.fuli.fragment.FuLiFragment;
import com.obraren.answer.module.game.CMFragment;
import com.obraren.answer.module.main.bean.MainTabBean;
import com.obraren.answer.module.news.NewsWrapperFragment;
import com.obraren.jdd.fragment.BillWrapperFragment;
import com.obraren.jdd.fragment.ChartWrapperFragment;
import com.obraren.jdd.fragment.DiscoveryWrapperFragment;
import com.obraren.sceneadsdk.ad.loader.pipigame.PipiGameActivity;
import com.obraren.sceneadsdk.wheel.WheelActivity1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainTabPresenter implements BasePresenter {
    /**
     * Built on the application context and set to null by destroy, so calls that use it, such as
     * loadTabs, must not run after destroy.
     */
    private MainApi mainApi;
    private Context context;
    private MainTabView2 view;
    /**
     * Holds the cached tab JSON and the phone-state flag that hasDistinctId and onDistinctIdLoaded
     * read and write.
     */
    private MainContentStore contentCache;
    // 是否释放
    private boolean detached;
    // 数据来自缓存
    private boolean loadedFromCache;
    // 轮询拉取渠道的计时器
    private Timer refreshTimer;
    // 拉取时长计时，超过10次就不再拉取
    private int pollCount = 0;
    // 是否是第一次进入
    private final String firstMainKey = "isFirstMainKey";
    // 弹出金钱框次数
    private int moneyFloatCount = -1;

    // 点击跳转到页面
    private int jumpTabIndex= -1;
    // 福利tabIndex
    private int fuliTabIndex = -1;
    // 任务中心index
    private  int taskTabIndex = -1 ;

    // 底部中间tab
    private  int centerTabIndex = -1 ;

    /**
     * Becomes false when fetchIdiomWithTab reports a single-page layout, and stays true until a
     * response says otherwise.
     */
    private  boolean withTab= true;

    /**
     * SharedPreferences file and key holding the persisted money-float count used by
     * getMoneyFloatCount.
     */
    private static final String mainPrefsName = "sp_main_module";
    private static final String moneyFloatKey = "key_show_money_float";

    /**
     * Set only by the single-page branch of onTabsResponse and never cleared afterwards.
     */
    private MainTabBean singleTab;

    /**
     * Network and cache helpers get the application context, while the passed context is kept for
     * toasts, preferences and the distinct-ID and channel calls until destroy clears it.
     */
    public MainTabPresenter(Context context, MainTabView2 view) {
        this.context = context;
        Context applicationContext = context.getApplicationContext();
        mainApi = new MainApi(applicationContext);
        contentCache = new MainContentStore(applicationContext);
        this.view = view;
        detached = false;
    }

    /**
     * 构建各个页面
     * 居中的放在最中间
     * @param tabs 底部配置
     */
    public ArrayList<BaseFragment> buildFragments(List<MainTabBean> tabs) {
        // Holds one fragment per tab that creates a page, so its positions match tab positions
        // only when no type 3, unknown-type or unknown-id tab comes before them.
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // Tabs that create no page are missing from fragments, so the centre page keeps its own
        // index.
        int centerPageIndex = -1;
        // 根据json在每个tab添加对应的fragment，后面根据顺序嵌入对应的fragment
        if (tabs == null){
            // A null list returns null and leaves every index field unchanged.
            return  null;
        }

        // Sorts the caller's list in place by getIndex ascending, and the centre move below edits
        // it too, so the caller's list ends up in display order.
        Collections.sort(tabs, new Comparator<MainTabBean>() {
            @Override
            public int compare(MainTabBean o1, MainTabBean o2) {
                return  o1.getIndex() > o2.getIndex()?1:-1;
            }
        });


        // 创建底部tab相关地页面
        for (int i = 0; i <tabs.size() ; i++) {
            BaseFragment baseFragment = null;
            Bundle fgBundle = new Bundle();
            MainTabBean tabBean = tabs.get(i);
            int type = tabBean.getType();
            // Jump and centre indexes are positions in the sorted tab list, not in fragments; when
            // several tabs carry a flag, the last one wins.
            if (tabBean.getJump()){
                jumpTabIndex = i;
            }
            if (tabBean.getCenter()){
                centerTabIndex = i;
            }
            /**
             * 1： 原生Fragment
             * 2： 网络地址
             * 3 ： 不创建页面
             * 4 ： sdk  营销活动
             */
            // 使用原生的fragment
            if (type == 1){
                // 根据固定的ID号对应的fragment
                int id = tabBean.getId();
                // Ids 0 and 4 both build a FuLiFragment, but only id 4 sets fuliTabIndex. Ids 9
                // and 10 get an EmptyFragment page, and openSpecialTab launches an activity for
                // them. Any other id leaves the fragment null, so that tab gets no page.
                switch (id){
                    case 0:
                        baseFragment = new FuLiFragment();
                        break;
                    case 1:
                        baseFragment = new NewsWrapperFragment();
                        break;
                    case 2:
                        baseFragment = new CMFragment();
                        break;
                    case 3:
                        baseFragment = new AccountMineFragment();
                        break;
                    case 4:
                        fuliTabIndex = i;
                        baseFragment = new FuLiFragment();
                        break;
                    case 5:
                        baseFragment = new IdiomFragment();
                        break;
                    case 6:
                        baseFragment = new BillWrapperFragment();
                        break;
                    case 7:
                        baseFragment = new DiscoveryWrapperFragment();
                        break;
                    case 8:
                        baseFragment = new ChartWrapperFragment();
                        break;
                    case 9:
                        baseFragment = new EmptyFragment();
                        break;
                    case 10:
                        baseFragment = new EmptyFragment();
                        break;
                }
                // 使用外部地址
            } else if (type == 2){
                // 显示加载数据的Fragment
                baseFragment = new SceneSdkWebFragment();
            } else if (type == 3){
                // 不创建页面
            }else if (type == 4){
                // 显示sdk
                baseFragment = new EmptyFragment();
            }

            // Every created page receives its tab id, url and title as arguments under the
            // key_tab_* keys.
            if (baseFragment != null){
                // 放入参数
                fgBundle.putInt("key_tab_id",tabBean.getId());
                fgBundle.putString("key_tab_url",tabBean.getUrl());
                fgBundle.putString("key_tab_name",tabBean.getTitle());
                baseFragment.setArguments(fgBundle);
                if (tabBean.getCenter()){
                    // Read before add, so it is the centre page's own position in fragments.
                    centerPageIndex = fragments.size();
                }
                fragments.add(baseFragment);
                // 任务中心tab
                if (!TextUtils.isEmpty(tabBean.getUrl())
                        && tabBean.getUrl().contains("funid=20")){
                    // Set only for tabs whose page was created and whose url contains the funid=20
                    // parameter; the last such tab wins.
                    taskTabIndex = i;
                }
            }


        }

        //　如果有中间tab
        if (centerTabIndex > -1 && centerPageIndex > -1){
            // Both the centre tab and its page move to half the page count, rounded down: 5 pages
            // put the centre at 2, and 4 pages also put it at 2. A centre tab that created no page
            // leaves centerPageIndex at -1, so nothing moves.
            int insertPos = fragments.size();
            // 放在最中间
            insertPos = insertPos / 2;
            // Removing first and then inserting at insertPos puts each element at insertPos in the
            // final list.
            MainTabBean centerTab = tabs.remove(centerTabIndex);
            BaseFragment centerFragment = fragments.remove(centerPageIndex);

            // The flagged tabs were counted before the move, so they move with it.
            jumpTabIndex = movedIndex(jumpTabIndex, centerTabIndex, insertPos);
            fuliTabIndex = movedIndex(fuliTabIndex, centerTabIndex, insertPos);
            taskTabIndex = movedIndex(taskTabIndex, centerTabIndex, insertPos);
            centerTabIndex = insertPos;
            tabs.add(insertPos,centerTab);
            fragments.add(insertPos,centerFragment);
        }
        return fragments;
    }

    /**
     * Where a tab at index ends up once the tab at from is taken out and put back at to.
     */
    private static int movedIndex(int index, int from, int to) {
        // Example with from 4 and to 2: index 4 becomes 2, indexes 2 and 3 shift up to 3 and 4,
        // and 0 and 1 stay. With from 0 and to 2, indexes 1 and 2 shift down to 0 and 1. The value
        // -1 always comes back unchanged, because to and from are never negative.
        if (index == from) {
            return to;
        }
        if (from < index && index <= to) {
            return index - 1;
        }
        if (to <= index && index < from) {
            return index + 1;
        }
        return index;
    }


    /**
     * 刷新device ID  在背后
     * @param showError
     */
    public void refreshDistinctId(boolean showError) {
        // Returns at once after destroy, since destroy clears context.
        if (context == null)
            return;

        // Requests the ID only when showError is set or hasDistinctId answers true; otherwise
        // nothing loads, not even the tabs, which start in onDistinctIdLoaded. showError goes no
        // further, because the tab load there always passes false.
        if (showError || hasDistinctId()) {
            ChannelHelper.requestDistinctId(context,object->{
                onDistinctIdLoaded(object);
            });
        }
    }

    /**
     * 加载首页 显示视图
     */
    private void onDistinctIdLoaded(JSONObject object) {
        // A null response or a missing field skips saving the ID, but the tab load, the
        // phone-state flag and polling below still run.
        if (object != null) {
            // 保存deviceUserId
            try {
                // getJSONObject and getString throw JSONException when the key is missing, which
                // lands in the catch. A non-empty ID is stored and used as the Sensors Analytics
                // login ID.
                JSONObject data = object.getJSONObject("data");
                if (data != null) {
                    String id = data.getString("distinctId");
                    if (!TextUtils.isEmpty(id)) {
                        DistinctIdStore.save(context, id);
                        SensorsDataAPI.sharedInstance().login(id);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Passing false means a failure of the cache path's background refresh shows no toast.
        loadTabs(false);
        // 设置标志位
        setPhoneStateCache(true);
        // 启动轮询
        startPolling();
    }

    public void loadTabs(boolean showError) {
        // Success goes through onTabsResponse with showError, while the error path ignores
        // showError and always toasts before dispatching null.
        mainApi.fetchIdiomWithTab(object->{
            onTabsResponse(showError,object);
        },error-> onTabsError(error));


    }

    /**
     * 侦听到tab
     * @param data
     */
    private void onTabsResponse(boolean showError,JSONObject data){
        try{
            // A missing data object leaves dataJson null, and the resulting NullPointerException
            // is caught below, which toasts and dispatches null.
            JSONObject dataJson = data.optJSONObject("data");
            // Defaults to true, so a response without the withTab field keeps the tabbed layout.
            withTab = dataJson.optBoolean("withTab",true);
            if (withTab){
                loadFromCache(showError);
            }else {
                // withTab = false  只显示一个页面即可
                String tabConfig = dataJson.optString("tabConfig");
                // tabConfig holds one tab object; if it parses to null, the view receives an empty
                // list rather than null.
                MainTabBean mainTabBean = JSON.parseObject(tabConfig,MainTabBean.class);
                singleTab = mainTabBean;
                List<MainTabBean> list = new ArrayList<>();
                if (mainTabBean != null)
                    list.add(mainTabBean);
                loadedFromCache = false;
                dispatchTabs(list);
            }

        }catch (Exception e){
            showNetworkError();
            dispatchTabs(null);
        }



    }

    /**
     * 获取tab失败了处理
     * @param error
     */
    private void onTabsError(VolleyError error){
        showNetworkError();
        dispatchTabs(null);
    }


    public boolean hasDistinctId() {
        // 首次进入检查是否有deviceId
        String id = DeviceHelper.getDeviceId(context);
        // A present device ID also stores the phone-state flag as true, so later calls answer true
        // from the cache even if the device ID becomes empty.
        if(!TextUtils.isEmpty(id)) {
            // 已有数据 设置首页启动标志位
            contentCache.savePhoneState(true);
            return true;
        } else {
            // Falls back to the flag saved earlier, which is false until something stores it.
            return contentCache.getPhoneState();
        }
    }
    /**
     * 设置首页启动标志位
     * @param value
     */
    public void setPhoneStateCache(boolean value) {
        contentCache.savePhoneState(value);
    }

    public void loadFromCache(boolean showError) {
        // Runs on a background thread so the preference read and the JSON parse stay off the UI
        // thread; dispatchTabs reposts the result to the UI thread.
        ThreadHelper.runInBackground(new Runnable() {
            @Override
            public void run() {
                // 加载缓存地内容
                String content = contentCache.getContent();
                // 如果长度不为null 需展示
                if(!TextUtils.isEmpty(content)) {
                    try {
                        // Set before parsing so the cached tabs reach the view with fromCache
                        // true. Nothing on the success path resets it, so it is still true for
                        // later dispatches from this presenter.
                        loadedFromCache = true;
                        List<MainTabBean> tabs = JSON.parseArray(content, MainTabBean.class);
                        dispatchTabs(tabs);
                        // After the cache is shown, this fetches fresh tabs only to update the
                        // stored copy; displayOnSuccess is false, so they are not shown now.
                        requestTabs(showError, false);
                    } catch (Exception ex) {
                        // 解析失败时加载远程地内容
                        try {
                            // A cache that fails to parse falls back to a network load that is
                            // shown, and the view gets it as fresh.
                            loadedFromCache = false;
                            loadTabsRemote( showError);
                        } catch (Exception e) {
                            // An exception from the first remote attempt triggers one more
                            // attempt.
                            loadTabsRemote( showError);
                        }
                    }

                    // 缓存内容为空时加载远端的数据
                } else {
                    // An empty cache, for example on first launch or after clearContent, loads the
                    // remote tabs and shows them.
                    loadTabsRemote( showError);
                }
            }
        });
    }

    /**
     * 通知ui显示tab
     */
    public void loadTabsRemote( boolean showError) {
        requestTabs(showError, true);
    }

    private void requestTabs(boolean showError, final boolean displayOnSuccess) {
        /**
         * 服务器返回地内容是json 格式
         * data 包含 了 data,code, msg 等信息  只要关注 data数据 转换成 需要的JSON格式数据 即可
         */
        try {
            mainApi.fetchTabs(data -> {
                // The data field arrives as a JSON array string. It is saved only when it parses
                // to a non-null list, and MainContentStore skips a literal {}.
                List<MainTabBean> tabs = JSON.parseArray(data.optString("data"), MainTabBean.class);
                if(tabs != null && contentCache != null) {
                    contentCache.saveContent(data.optString("data"));
                }
                if(displayOnSuccess) {
                    dispatchTabs(tabs);
                }
            }, error-> {
                // A failure dispatches null even when displayOnSuccess is false, so after showing
                // cached tabs the view can receive a null list from the background refresh.
                dispatchTabs(null);
                if(showError) {
                    showNetworkError();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            dispatchTabs(null);
            if(showError) {
                showNetworkError();
            }
        }
    }

    private void showNetworkError(){
        // Uses the presenter's context, so it must run before destroy clears it.
        ToastHelper.show(context, "网络开小差，请重新点击");
    }


    /**
     * 通知所有的页面地内容
     * @param tabs
     */
    private void dispatchTabs(final List<MainTabBean> tabs) {
        // Checked before posting and again on the UI thread, because destroy may run in between
        // and sets view to null.
        if(detached) return;
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(detached) return;
                // loadedFromCache is read when the runnable runs, not when it was posted.
                view.onTabsLoaded(tabs, loadedFromCache);
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Stops dispatchTabs from reaching the view, but network callbacks already in flight still
        // arrive.
        detached = true;
        // Polling needs the context and api that are dropped here.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        // Methods that use context, view or mainApi must not be called after this point.
        view = null;
        mainApi = null;
        context = null;
    }

    public void fetchDistinctId() {
        // Unlike refreshDistinctId, this stores the ID and logs in to analytics without loading
        // tabs or starting polling, and it ignores failures.
        mainApi.fetchStartUp(new NetworkResultHelper<SensorsDistinctId>() {
            @Override
            public void onSuccess(SensorsDistinctId data) {
                // 保存ID
                applyDistinctId(data);
            }

            private void applyDistinctId(SensorsDistinctId data) {
                DistinctIdStore.save(context, data.getDistinctId());
                SensorsDataAPI.sharedInstance().login(data.getDistinctId());
            }

            @Override
            public void onFail(CommonServerError error) {

            }
        });
    }

    // 重新加载渠道
    private void startPolling() {
        // 未拉取到渠道时，加载渠道
        if (ChannelHelper.isNewVersion() && TextUtils.isEmpty(ChannelHelper.getActivityChannel(context))) {
            // A timer that is already running is kept, so repeated calls never start a second one.
            if (refreshTimer != null)
                return;
            refreshTimer = new Timer();
            TimerTask refreshTask = new TimerTask() {
                @Override
                public void run() {
                    // pollCount rises before the check, so ticks 1 to 10 poll and tick 11 stops.
                    // With a 5000 ms period, the tenth request goes out about 45 s after start and
                    // the timer ends at about 50 s.
                    pollCount++;
                    // Polling also stops early once the channel is cached or the new-version flag
                    // turns false, and onActivityChannel writes both.
                    if (ChannelHelper.isNewVersion() && TextUtils.isEmpty(ChannelHelper.getActivityChannel(context)) && pollCount <= 10) {
                        // 轮询拉取渠道
                        pollActivityChannel();
                    } else {
                        // Resetting pollCount and clearing refreshTimer lets a later startPolling
                        // run a full ten polls on a new timer.
                        pollCount = 0;
                        refreshTimer.cancel();
                        refreshTimer = null;
                    }
                }
            };
            try {
                // The first run is immediate, with delay 0, and then repeats every 5000 ms on the
                // Timer's own background thread, not the UI thread.
                refreshTimer.schedule(refreshTask, 0, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 轮询拉取活动渠道
    private void pollActivityChannel() {
        // 已经拉取到渠道，停止拉取
        if (!TextUtils.isEmpty(ChannelHelper.getActivityChannel(context))) {
            return;
        }
        // Errors are dropped, and the next timer tick tries again while polls remain.
        mainApi.fetchActivityChannel(data -> {
            onActivityChannel(data);
        },error ->{
            ignoreError(error);
        });
    }


    /**
     * Static, so it works on the response alone. optString gives an empty string when
     * activityChannel is absent, and optBoolean gives false for a missing isNewVer.
     */
    private static void onActivityChannel(JSONObject data) {
        if (data != null) {
            JSONObject jo = data.optJSONObject("data");
            if (jo != null) {
                String activityChannel = jo.optString("activityChannel");
                boolean isNewVer = jo.optBoolean("isNewVer");
                LogHelper.log("getActivityChannel : " + activityChannel);
                // 缓存活动渠道
                ChannelHelper.setActivityChannel(activityChannel);
                // 保存最新版本的标志位
                ChannelHelper.setNewVersion(isNewVer);
                // 缓存channel
                SceneAdHelper.setActivityChannel(activityChannel);
                // 上报活动渠道
                EventReporter.setChannel(activityChannel);
            }
        }
    }

    /**
     * 获取金币弹窗显示次数
     */
    public int getMoneyFloatCount() {
        // -1 means not yet read: the first call loads the stored count, which defaults to 0, and
        // later calls return the field.
        if (moneyFloatCount == -1) {
            SharedPreferences sp = context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE);
            moneyFloatCount = sp.getInt(moneyFloatKey, 0);
        }
        return moneyFloatCount;
    }

    /**
     * 金币小窗口弹出基数+1
     */
    public void incrementMoneyFloatCount() {
        // Increments the field directly, so getMoneyFloatCount must run first; from the -1 start
        // value this would store 0 instead of the saved count plus one.
        moneyFloatCount += 1;
        SharedPreferences sp = context.getSharedPreferences(mainPrefsName, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously.
        sp.edit().putInt(moneyFloatKey, moneyFloatCount).apply();
    }

    private static void ignoreError(VolleyError error) {

    }


    //----------------------------------- 特殊页面跳转  ------------------------------------------------

    public boolean openSpecialTab(Context context, int id) {
        // Returns true only for ids 9 and 10, after starting their activity; any other id starts
        // nothing and returns false.
        boolean hasSet = true;
        switch (id) {
            case 9:
                startPipiGame(context);
                break;

            case 10:
                startWheel(context);
                break;
            default:
                hasSet = false;
        }
        return hasSet;
    }

    /**
     * 皮皮游戏
     */
    private void startPipiGame(Context context) {
        // Starts the activity with the given context and adds no new-task flag, so pass an
        // Activity context.
        Intent intent = new Intent(context, PipiGameActivity.class);
        context.startActivity(intent);
    }

    /**
     * 转盘
     */
    private void startWheel(Context context) {
        Intent intent = new Intent(context, WheelActivity1.class);
        context.startActivity(intent);
    }

    /**
     * 部分tab根据style短域名跳转不同页面
     */
    public boolean openTabByStyle(MainTabBean tab, Context context) {
        // Handles only type 4 tabs, which buildFragments gives an EmptyFragment. It returns true
        // when launchStyle returns normally, and false when it throws or the tab is null or of
        // another type.
        if (tab != null && tab.getType() == 4) {
            // 需要处理的style跳转，均在内部实现
            try {
                SceneAdHelper.launchStyle(context, tab.getStyle());
            }catch (Exception e){
                return false;
            }
            return true;
        }
        return false;
    }

    //_-------------------------------------是否是首次进入--------------------------------
    public boolean isFirstLaunch(Context context){
        PrefsStore sp = PrefsStore.getInstance(context.getApplicationContext());
        // Defaults to true until markFirstLaunchDone stores false; this reads the
        // PrefsStore.getInstance store, not the getCacheInstance store that MainContentStore uses.
        return sp.getBoolean(firstMainKey,true);
    }

    public void markFirstLaunchDone(Context context){
        PrefsStore sp = PrefsStore.getInstance(context.getApplicationContext());
        sp.putBoolean(firstMainKey,false);
        sp.commit();
    }

    public int getJumpTabIndex() {
        // Stays -1 when no tab has the jump flag or buildFragments has not run; otherwise it is a
        // position in the tab list after the centre move.
        return jumpTabIndex;
    }

    //-------------------------跳转------------------------
    /**
     * 处理页面切换
     * @param index
     */
    public void onTabSelected(int index) {
        // 记录当前是否在金币tab
        GlobalState.isOnGoldTab = index == fuliTabIndex;
    }

    public void loadPageStartUpTime() {
        // Every outcome writes GlobalState.pageStartUpTime: the data value when present, or 0 for
        // a null response, a null or missing data field, or a request error. optInt also yields 0
        // when data is not a number.
        mainApi.fetchPageStartUpTime(new Response.Listener<JSONObject>(){

            @Override
            public void onResponse(JSONObject object) {
                applyStartUpTime(object);
            }

            private void applyStartUpTime(JSONObject object) {
                if(object == null || object.isNull("data")) {
                    GlobalState.pageStartUpTime = 0;
                } else {
                    try {
                        GlobalState.pageStartUpTime = object.optInt("data");
                    } catch (Exception e) {
                        GlobalState.pageStartUpTime = 0;
                    }
                }
            }

        }, new Response.ErrorListener(){

            @Override
            public void onErrorResponse(VolleyError error) {
                GlobalState.pageStartUpTime = 0;
            }
        });
    }

    public boolean hasCenterTab() {
        // True once buildFragments has seen a centre-flagged tab, even if that tab created no page
        // and was never moved.
        return centerTabIndex > -1;
    }

    public boolean isWithTab(){
        return withTab;
    }

    public MainTabBean getSingleTab() {
        return singleTab;
    }
}
