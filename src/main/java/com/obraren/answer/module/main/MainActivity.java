/*
 * Runs the main tabbed screen. onCreate subscribes to the event bus and asks for phone-state
 * permission. initView attaches both tab bars to one ViewPager, creates the MainTabPresenter and
 * starts the startup view. The presenter delivers tabs to onTabsLoaded, which builds the fragments
 * and adapter, shows one bar according to presenter.hasCenterTab(), positions two guidelines and
 * picks the opening tab. checkTabRedirect runs from onFinishLaunch, and again from onTabsLoaded if
 * startup finished first; it may open a lone tab elsewhere and close this screen. Closing
 * otherwise needs two finish() calls within 2000 ms.
 */
package com.obraren.answer.module.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.bdtracker.MainPageState;
import com.bytedance.bdtracker.NewUserRewardState;
import com.bytedance.bdtracker.EventBusProvider;
import com.bytedance.bdtracker.EventReporter;
import com.bytedance.bdtracker.DeviceSettings;
import com.bytedance.bdtracker.DeviceIdSource;
import com.bytedance.bdtracker.MainTabPresenter;
import com.bytedance.bdtracker.MainTabView2;
import com.bytedance.bdtracker.OnFinishLaunchCallback;
import com.bytedance.bdtracker.PermissionHelper;
import com.bytedance.bdtracker.ScreenNames;
import com.elridor.answer.business.activity.BaseActivity;
import com.elridor.answer.business.fragment.BaseFragment;
import com.obraren.answer.R;
import com.obraren.answer.module.main.adapter.MainSectionsPagerAdapter;
import com.obraren.answer.module.main.bean.MainTabBean;
import com.obraren.answer.module.main.bean.NewUserDialogJumpEvent;
import com.obraren.answer.module.main.view.MainCenterTabView;
import com.obraren.answer.module.main.view.MainTabView;
import com.obraren.answer.module.main.view.StartupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen: a ViewPager of tab fragments with two alternative tab bars. It shows the loading
 * layout until the tab list arrives through onTabsLoaded(List, boolean). The startup view reports back
 * through onFinishLaunch().
 */
@Route(path = "/main/MainPage")
public class MainActivity extends BaseActivity implements MainTabView2, OnFinishLaunchCallback {

    public final static String TAB_ID_EXTRA = "tabId";
    public final static String SUB_TAB_ID_EXTRA = "subTabId";

    @BindView(R.id.main_fragment_container)
    ViewPager mViewPager;

    @BindView(R.id.bottom_tab_layout)
    View mBottomTabLayout;

    @BindView(R.id.line)
    View mBottomTabLineView;

    @BindView(R.id.main_tablayout)
    MainTabView mTabView;

    @BindView(R.id.main_center_tab_layout)
    MainCenterTabView mCenterTabView;

    @BindView(R.id.iv_float)
    ImageView ivMoneyFloat;

    /**
     * Read in this class only by handleNewIntentTab, which matches it against each fragment's
     * "key_tab_id" argument, not against a page index.
     */
    @Autowired(name = TAB_ID_EXTRA)
    protected int tabId;

    @Autowired(name = SUB_TAB_ID_EXTRA)
    protected int subTabId;


    /**
     * onTabsLoaded moves the two guidelines so they bracket the tab whose id is 3, as fractions of
     * the parent layout.
     */
    @BindView(R.id.left_guideline)
    Guideline leftGuideline;

    @BindView(R.id.right_guideline)
    Guideline rightGuideline;

    /**
     * Null until onTabsLoaded gets a non-empty list; selectTabById and onFinishLaunch test for
     * that before using it.
     */
    private MainSectionsPagerAdapter pagerAdapter;
    /**
     * Holds the pages in pager order; getFragment indexes it by position, so it must stay in step
     * with pagerAdapter.
     */
    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.activity_main_startupview)
    StartupView mStartupView;
    @BindView(R.id.layout_loading)
    FrameLayout mLoadingLayout;
    @BindView(R.id.layout_no_network)
    FrameLayout mErrorLayout;
    @BindView(R.id.container_main)
    ConstraintLayout mRlContainerMain;

    private MainTabPresenter presenter;
    /**
     * Time of the last finish() call that showed the exit toast; because it starts at 0, the first
     * call always shows the toast.
     */
    private long lastBackPressTime;

    /**
     * Set once by onFinishLaunch. It stops a second page_view event and tells onTabsLoaded that
     * startup has finished, so the redirect check must also run from there.
     */
    private boolean pageViewTracked;
    /**
     * Makes checkTabRedirect act at most once after presenter.getSingleTab() first returns a tab,
     * even though both onFinishLaunch and onTabsLoaded call it.
     */
    private boolean redirectHandled;
    private boolean tabsEmpty = false;
    /**
     * Set when checkTabRedirect closes the screen, so finish() skips the fragment veto and the
     * double-press rule.
     */
    private boolean finishRequested;

    /**
     * Last page accepted by onPageSelected. The pager snaps back here when a selected tab is
     * opened elsewhere, and getCurrentFragment reads it.
     */
    private int currentPosition = 0;
    private int guidelineTabIndex = -1;
    private boolean distinctIdRefreshed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for newUserDialogJumpTab to receive events; onDestroy unregisters the same
        // instance.
        EventBusProvider.getDefault().register(MainActivity.this);

        // The answer is handled in onRequestPermissionsResult, which follows the phone-state
        // result with a storage request.
        PermissionHelper.requestPhoneState(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The startup view is resumed and paused together with the activity.
        mStartupView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mStartupView.pause();
    }

    @Override
    public void initView() {
        // Until onTabsLoaded runs, only the loading layout shows; it then picks one tab bar, or
        // shows the error layout for an empty online result.
        mCenterTabView.setVisibility(View.GONE);
        mErrorLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();
        if (mViewPager != null) {
            // Both bars follow the same pager; onTabsLoaded hides the one not chosen by
            // presenter.hasCenterTab().
            mTabView.setupWithViewPager(mViewPager);
            mCenterTabView.setupWithViewPager(mViewPager);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        MainTabBean tab;
                        // presenter.hasCenterTab() decides which tab bar is active, so tab beans must be read
                        // from that same view. The try/catch also absorbs calls made before
                        // presenter exists.
                        if (presenter.hasCenterTab()) {
                            tab = mCenterTabView.getTabBean(position);
                        } else {
                            tab = mTabView.getTabBean(position);
                        }
                        // A position without a bean gives -1, which applyStatusBarStyle treats
                        // like any tab other than 6.
                        int tabId = tab != null ? tab.getId() : -1;
                        presenter.onTabSelected(position);
                        applyStatusBarStyle(tabId);
                        // If the presenter opens the tab by style or as a special tab, the page is
                        // refused. The pager goes back to currentPosition, which fires this
                        // listener again for the old page. Example: on page 0, selecting page 2
                        // whose tab opens elsewhere returns the pager to 0, and currentPosition
                        // stays 0.
                        if (!presenter.openTabByStyle(tab, MainActivity.this)
                                && !presenter.openSpecialTab(MainActivity.this, tabId)) {
                            currentPosition = position;
                        } else {
                            mViewPager.setCurrentItem(currentPosition);
                        }
                        if (tab != null) {
                            // Tab id 4 is the one whose display is recorded in MainPageState;
                            // onTabsLoaded jumps to the same id on first launch.
                            if (tab.getId() == 4) {
                                MainPageState.setGoldTabShown(true);
                            }
                            ScreenNames.setCurrentTab(tab.getTitle());
                        }
                    } catch (Exception ignore) {
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // The presenter is created before the startup view starts, so the callbacks
        // onFinishLaunch() and onTabsLoaded(List, boolean) find it non-null.
        presenter = new MainTabPresenter(this, this);
        // Initial refresh with false; onRequestPermissionsResult repeats it with true once the
        // device-id permissions are answered.
        presenter.refreshDistinctId(false);
        // The callback is set before start() so that a launch finishing during start() still
        // reaches onFinishLaunch.
        mStartupView.setOnFinishLaunchCallback(this);
        mStartupView.start(this);
        presenter.loadPageStartUpTime();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The injector reads getIntent(), so the new intent must be stored first or the old extras
        // would be read again.
        setIntent(intent);
        ARouter.getInstance().inject(this);
        // Moves to the tab named by the new intent's "tabId"; this does nothing before tabs have
        // loaded.
        handleNewIntentTab();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shared static state is cleared here as well as in finish(), so it is reset whichever way
        // the screen ends.
        MainPageState.clear();
        NewUserRewardState.clear();
        EventBusProvider.getDefault().unregister(MainActivity.this);
    }

    private void handleNewIntentTab() {
        selectTabById(tabId);
    }

    private void selectTabById(int targetTabId) {
        // Before onTabsLoaded there is no adapter, so a requested tab id is dropped rather than
        // remembered.
        if (mViewPager == null || pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // The first fragment whose "key_tab_id" argument equals the id wins; with no match the
            // current page stays.
            Bundle arguments = pagerAdapter.getItem(i).getArguments();
            if (arguments.getInt("key_tab_id") == targetTabId) {
                if (presenter != null) {
                    presenter.onTabSelected(i);
                }
                // The smooth scroll also fires onPageSelected, which may still refuse the page and
                // snap back.
                mViewPager.setCurrentItem(i, true);
                return;
            }
        }
    }


    @Override
    public void onTabsLoaded(List<MainTabBean> tabBeans, boolean offline) {
        try {
            if (mViewPager == null) {
                return;
            }
            // A null or empty list falls to the else branch below.
            if (tabBeans != null && tabBeans.size() >= 1) {
                mErrorLayout.setVisibility(View.GONE);
                mLoadingLayout.setVisibility(View.GONE);
                // presenter.isWithTab() controls the bottom bar here and in setBottomTabVisible and
                // checkTabRedirect.
                if(presenter.isWithTab()){
                    mBottomTabLayout.setVisibility(View.VISIBLE);
                    mBottomTabLineView.setVisibility(View.VISIBLE);
                }else{
                    mBottomTabLayout.setVisibility(View.GONE);
                    mBottomTabLineView.setVisibility(View.GONE);
                }
                fragments = presenter.buildFragments(tabBeans);
                // A new adapter is made on each successful load, for example after a retry from
                // the error layout.
                pagerAdapter = new MainSectionsPagerAdapter(getSupportFragmentManager());
                pagerAdapter.setFragments(fragments);
                if (presenter.hasCenterTab()) {
                    mTabView.setVisibility(View.GONE);
                    mCenterTabView.setVisibility(View.VISIBLE);
                    mCenterTabView.preloadIcons(tabBeans);
                    mCenterTabView.setFragmentAdapter(pagerAdapter);
                } else {
                    mTabView.setVisibility(View.VISIBLE);
                    mCenterTabView.setVisibility(View.GONE);
                    mTabView.preloadIcons(tabBeans);
                    mTabView.setFragmentAdapter(pagerAdapter);
                }
                mViewPager.setAdapter(pagerAdapter);
                // Allowing as many offscreen pages as there are fragments keeps every page alive
                // while switching; with 5 tabs the limit is 5.
                mViewPager.setOffscreenPageLimit(fragments.size());
                pagerAdapter.notifyDataSetChanged();
                if (presenter.hasCenterTab()) {
                    mCenterTabView.setTabs(tabBeans);
                } else {
                    mTabView.setTabs(tabBeans);
                }
                // The pager starts at page 0, so the first tab's status-bar style is applied.
                applyStatusBarStyle(tabBeans.get(0).getId());
                int centerTabIndex = -1;
                // Each tab gets an equal fraction. Example: with 5 tabs the step is 0.2, and a tab
                // with id 3 at index 2 puts the guidelines at 0.4 and 0.6. If no tab has id 3, the
                // guidelines stay where they are.
                float step = 1f / tabBeans.size();
                for (int i = 0; i < tabBeans.size(); i++) {
                    MainTabBean bean = tabBeans.get(i);
                    if (bean.getId() == 3) {
                        ConstraintLayout.LayoutParams leftParams = (ConstraintLayout.LayoutParams) leftGuideline.getLayoutParams();
                        leftParams.guidePercent = i * step;
                        leftGuideline.setLayoutParams(leftParams);

                        ConstraintLayout.LayoutParams rightParams = (ConstraintLayout.LayoutParams) rightGuideline.getLayoutParams();
                        rightParams.guidePercent = (i + 1) * step;
                        rightGuideline.setLayoutParams(rightParams);

                        guidelineTabIndex = i;
                    } else if (bean.getId() == 4) {
                        // Records where tab id 4 sits; outside first launch it counts as shown
                        // only when it is page 0.
                        centerTabIndex = i;
                    }
                }
                if (presenter != null) {
                    presenter.onTabSelected(0);
                    // On first launch the screen jumps to the tab with id 4 and marks it shown.
                    // markFirstLaunchDone then makes later loads skip this jump.
                    if (presenter.isFirstLaunch(this)) {
                        selectTabById(4);
                        MainPageState.setGoldTabShown(true);
                    } else if (centerTabIndex == 0) {
                        MainPageState.setGoldTabShown(true);
                    }
                    presenter.markFirstLaunchDone(this);
                }
            } else {
                tabsEmpty = true;
                // When offline, the loading layout stays up and the error layout stays hidden.
                if (!offline) {
                    mErrorLayout.setVisibility(View.VISIBLE);
                    mLoadingLayout.setVisibility(View.GONE);
                }
            }
            // If startup finished before the tabs arrived, onFinishLaunch has already run the
            // redirect check, so it is run again here.
            if (pageViewTracked) {
                checkTabRedirect();
            }
        } catch (Exception ignore) {
        }
    }

    private void setupMoneyFloatAnimation() {
        AnimationSet translateAnimSet = new AnimationSet(true);
        //动画效果，相对于自身高度的位置 0~0.3f
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.3f);
        translateAnimation.setDuration(450);
        //无限循环
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        // With infinite repeats in REVERSE mode, the icon moves down and back up, 450 ms each way,
        // slowing toward each end.
        translateAnimation.setRepeatMode(Animation.REVERSE);
        ivMoneyFloat.setVisibility(View.VISIBLE);
        translateAnimSet.addAnimation(translateAnimation);
        ivMoneyFloat.setAnimation(translateAnimSet);
    }

    /**
     * Shows the float and calls presenter.incrementMoneyFloatCount() while presenter.getMoneyFloatCount() is at most 2; otherwise it
     * removes it. Returns whether it is shown.
     */
    private boolean updateMoneyFloat() {
        if (presenter.getMoneyFloatCount() <= 2) {
            ivMoneyFloat.setVisibility(View.VISIBLE);
            presenter.incrementMoneyFloatCount();
            return true;
        } else {
            ivMoneyFloat.clearAnimation();
            ivMoneyFloat.setVisibility(View.GONE);
            return false;
        }
    }

    private void applyStatusBarStyle(int tabId) {
        // Below KitKat the root view is left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        if (tabId == 6) {
            // 该tab的内层布局不延伸到状态栏下，使用非沉浸式状态栏
            ViewGroup content = getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            // The root of the activity's content is the first child of the window's content view;
            // with no child, nothing changes.
            View rootView = content.getChildAt(0);
            if (rootView != null) {
                // fitsSystemWindows makes the root pad itself for the system bars, and
                // requestApplyInsets applies the change now.
                rootView.setFitsSystemWindows(true);
                ViewCompat.requestApplyInsets(rootView);
            }
        } else {
            ViewGroup content = getWindow().findViewById(Window.ID_ANDROID_CONTENT);
            View rootView = content.getChildAt(0);
            if (rootView != null) {
                // Clears the top padding that tab 6's fitsSystemWindows may have added, so other
                // tabs do not keep a gap under the status bar.
                rootView.setPadding(rootView.getPaddingLeft(), 0, rootView.getPaddingRight(), rootView.getPaddingBottom());
                rootView.setFitsSystemWindows(false);
                ViewCompat.requestApplyInsets(rootView);
            }
        }
    }

    @Override
    public void onFinishLaunch() {
        // Repeated callbacks are ignored, so the page_view event and the fragment notifications
        // happen once.
        if (pageViewTracked) {
            return;
        }
        pageViewTracked = true;
        // Only fragments that already exist get onStartupFinished here; fragments built later get
        // no call, and MainPageState records the state below.
        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (getFragment(i) != null) {
                    getFragment(i).onStartupFinished();
                }
            }
        }


        try {
            JSONObject object = new JSONObject();
            object.put("page_name", "主页面");
            EventReporter.track("page_view", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MainPageState.setStartupFinished(true);
        MainPageState.setPageShown(true);
        // Runs the redirect check; onTabsLoaded repeats it if the tabs arrive after this point.
        checkTabRedirect();
    }

    private void checkTabRedirect() {
        try {
            // A null single tab means no redirect applies.
            MainTabBean single = presenter.getSingleTab();
            if (single == null || redirectHandled) {
                return;
            }
            // Marked before opening, so a later call from onTabsLoaded never opens the tab twice,
            // even if this call throws.
            redirectHandled = true;
            int tabId = single.getId();
            boolean opened = presenter.openTabByStyle(single, this) || presenter.openSpecialTab(this, tabId);
            // Only a screen without a bottom bar is closed once its tab opens elsewhere; with a
            // bar, the user stays here.
            if (opened && !presenter.isWithTab()) {
                finishRequested = true;
                if (mViewPager != null) {
                    // The finish runs 200 ms later through the pager's message queue; without a
                    // pager it happens at once.
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 200);
                } else {
                    finish();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * 获取到当前的fragment
     */
    public BaseFragment getCurrentFragment() {
        // currentPosition changes only in onPageSelected, so this is the last page that was
        // accepted.
        return getFragment(currentPosition);
    }

    private BaseFragment getFragment(int position) {
        if (fragments != null && fragments.size() > 0) {
            // Out-of-range positions give null. Example: with 3 fragments, position 3 meets 3 < 4
            // and returns null.
            if (fragments.size() < position + 1) {
                return null;
            }
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; other codes only reach the base class.
        switch (requestCode) {
            case 1:
                for (int i = 0; i < permissions.length; i++) {
                    // The cached device id is dropped once for each answered permission, before
                    // any refresh below reads it.
                    DeviceSettings.clearDeviceIdCache();
                    if (permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Both storage permissions report under the same key, one event each.
                        reportUserPermission("is_storage_permission", grantResults[i] == PackageManager.PERMISSION_GRANTED);
                        if (DeviceIdSource.isStored()) {
                            // The storage path calls presenter.refreshDistinctId(true) at most once, through
                            // distinctIdRefreshed. The phone-state path calls it whenever
                            // DeviceIdSource.isStored() is false.
                            if(!distinctIdRefreshed){
                                if(presenter!=null){
                                    presenter.refreshDistinctId(true);
                                    distinctIdRefreshed = true;
                                }
                            }
                        }
                    } else if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                        if (!DeviceIdSource.isStored()) {
                            if (presenter != null) {
                                presenter.refreshDistinctId(true);
                            }
                        }
                        reportUserPermission("is_user_permission", grantResults[i] == PackageManager.PERMISSION_GRANTED);
                        // The phone-state answer chains the storage request, whose results pass
                        // through this same method.
                        PermissionHelper.requestPermissions(MainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        });
                    }
                }
                break;
        }
    }

    /**
     * Sends a "user_permission" event with a single boolean property named by permissionOp.
     */
    private void reportUserPermission(String permissionOp, boolean isGranted) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(permissionOp, isGranted);
            EventReporter.track("user_permission", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so that its share flows can complete.
        com.umeng.socialize.UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        BaseFragment fragment = getCurrentFragment();
        // The current fragment gets the back press first; returning true consumes it.
        if (fragment != null && fragment.onBackPressed()) {
            return;
        }
        // If the base class ends up calling finish(), the override below applies the fragment veto
        // and the double-press rule.
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // A close requested by checkTabRedirect skips every check below.
        if (finishRequested) {
            super.finish();
            return;
        }
        BaseFragment fragment = getCurrentFragment();
        // The current fragment can veto leaving.
        if (fragment != null && !fragment.canExit()) {
            return;
        }
        //两次退出
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出" + getResources().getString(R.string.app_name), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.finish();
            MainPageState.clear();
            NewUserRewardState.clear();
        }
    }

    @OnClick(R.id.no_network_retry_view)
    public void onClick(View view) {
        if (view.getId() == R.id.no_network_retry_view) {
            // Reloads the tabs; the result returns through onTabsLoaded, which hides the error
            // layout on success.
            presenter.loadTabs(true);
        }
    }


    public void setBottomTabVisible(boolean visible) {
        // Has no effect unless presenter.isWithTab() enabled the bottom bar.
        if (presenter != null && presenter.isWithTab() && mBottomTabLayout != null) {
            mBottomTabLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs on the main thread, so the pager can be moved directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newUserDialogJumpTab(NewUserDialogJumpEvent event) {
        // -1 from presenter.getJumpTabIndex() means there is no tab to jump to.
        if (presenter != null && presenter.getJumpTabIndex() != -1 && mViewPager != null) {

            // The presenter gets the index before the pager moves; onPageSelected then calls
            // onTabSelected again and may still refuse the page.
            presenter.onTabSelected(presenter.getJumpTabIndex());
            mViewPager.setCurrentItem(presenter.getJumpTabIndex());
        }
    }
}
