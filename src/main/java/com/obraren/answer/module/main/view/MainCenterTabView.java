/*
 * Builds a bottom tab bar from MainTabBean items, with side tabs in a left or right row around an
 * optional center slot. A tap goes to onTabClick, which moves the ViewPager; the pager's
 * onPageSelected calls selectTab, which resets every tab to its unselected look and then styles
 * the chosen one and sets the Activity title. Tapping the already selected tab instead calls
 * onTabReselected on that page's fragment. While attached, the view listens on an event bus for
 * push events that light the message tab's dot. One index names a tab in tabBeans, tabViews and
 * the pager.
 */
package com.obraren.answer.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.bdtracker.EventBusProvider;
import com.bytedance.bdtracker.ImageLoader;
import com.bytedance.bdtracker.ImageOptions;
import com.bytedance.bdtracker.PushEvent;
import com.elridor.answer.business.fragment.BaseFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.answer.R;
import com.obraren.answer.module.main.adapter.MainSectionsPagerAdapter;
import com.obraren.answer.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class MainCenterTabView extends FrameLayout {

    private View rootView;

    private Context context;
    private LinearLayout leftTabLayout;
    private LinearLayout rightTabLayout;
    private LinearLayout centerTabLayout;

    /**
     * Copy of the list passed to setTabs; a tab's index here is also its key in tabViews and the
     * page position handed to the ViewPager.
     */
    private List<MainTabBean> tabBeans = null;

    /**
     * Id of the selected tab, set by bindTabView for index 0 and by updateSelectedTab; push
     * handling and getCurrentTabPosition read it.
     */
    private int currentTabId;

    /**
     * Push messages counted since the message tab was last selected; only whether it is above zero
     * decides the dot.
     */
    private int messageCount = 0;
    /**
     * Index of the last tab with id 3 seen by setTabs, or -1 when there is none.
     */
    private int messageTabIndex = -1;

    /**
     * tab视图集合，按位置索引
     */
    private SparseArray<View> tabViews = new SparseArray<>();
    private ImageOptions imageOptions;
    /**
     * Last position passed to selectTab; setTabs does not reset it.
     */
    private int currentPosition = 0;

    private OnTabItemClickListener onTabItemClickListener;

    private int selectedColor;
    private int normalColor;
    /**
     * Index of the last center tab added by setTabs; it stays unchanged when a new list has no
     * center tab.
     */
    private int centerTabIndex = -1;
    private ViewPager viewPager;
    private MainSectionsPagerAdapter fragmentAdapter;

    public MainCenterTabView(Context context) {
        super(context);
        // These radius-5 options are used by every icon load and preload of this view.
        imageOptions = new ImageOptions.Builder()
                .setRadius(5)
                .build();
        init(context);
    }

    public MainCenterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageOptions = new ImageOptions.Builder()
                .setRadius(5)
                .build();
        init(context);
    }

    public MainCenterTabView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        imageOptions = new ImageOptions.Builder()
                .setRadius(5)
                .build();
        init(context);
    }

    private void init(Context context) {
        tabBeans = new ArrayList<>();
        tabViews = new SparseArray<>();
        this.context = context;
        // Inflating with no parent drops the XML root's layout params; addView then gives the root
        // this FrameLayout's default params.
        rootView = LayoutInflater.from(context).inflate(R.layout.main_center_tab_layout, null);

        leftTabLayout = rootView.findViewById(R.id.left_tab_layout);
        rightTabLayout = rootView.findViewById(R.id.right_tab_layout);
        centerTabLayout = rootView.findViewById(R.id.center_tab_layout);
        addView(rootView);

        normalColor = getResources().getColor(R.color.main_tab_color_normal);
        selectedColor = getResources().getColor(R.color.main_tab_color_selected);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is undone in onDetachedFromWindow, so handlePushEvent only receives events
        // while the view is attached.
        EventBusProvider.getDefault().register(this);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // With a null pager nothing is listened to, and onTabClick then calls selectTab itself.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Fires for swipes as well as for taps routed through onTabClick, so selection
                    // styling and the listener run for both.
                    selectTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    public void setTabs(List<MainTabBean> beans) {
        if (this.tabBeans == null) {
            this.tabBeans = new ArrayList<>();
        }
        this.tabBeans.clear();
        // beans must not be null, since addAll throws on null.
        this.tabBeans.addAll(beans);
        messageTabIndex = -1;
        leftTabLayout.removeAllViews();
        rightTabLayout.removeAllViews();
        centerTabLayout.removeAllViews();
        tabViews.clear();
        // Tabs before this index go to the left row, the rest to the right; with 5 tabs middleSize
        // is 2, so with index 2 as center, tabs 0 and 1 go left and 3 and 4 go right.
        int middleSize = tabBeans.size() / 2;
        for (int index = 0; index < this.tabBeans.size(); index++) {
            MainTabBean tabBean = this.tabBeans.get(index);
            if (tabBean.getId() == 3) {
                messageTabIndex = index;
            }
            if (tabBean.getCenter()) {
                centerTabIndex = index;
                // The click goes on the whole center layout, which reads the tab index from its
                // own tag, set just below.
                centerTabLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        onTabClick(index);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                centerTabLayout.setTag(index);
                addCenterTab(tabBean, index);
            } else {
                addSideTab(tabBean, index, middleSize);
            }
        }
    }

    private void addSideTab(final MainTabBean tab, final int index, int middleSize) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.view_main_tab, null);
        // The tag carries the index into the shared click handler, which passes it to onTabClick.
        tabView.setTag(index);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                int index = (int) v.getTag();
                onTabClick(index);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        bindTabView(index, tab, tabView);
        // Weight 1 gives each side tab an equal share of its row's spare space.
        LinearLayout.LayoutParams nameParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT,
                1f);
        if (index < middleSize) {
            leftTabLayout.addView(tabView, nameParam);
        } else {
            rightTabLayout.addView(tabView, nameParam);
        }
        this.tabViews.put(index, tabView);
    }

    private void addCenterTab(MainTabBean tab, final int index) {
        View tabView = LayoutInflater.from(context).inflate(R.layout.view_main_center_tab, null);
        tabView.setTag(index);
        GifImageView imageView = tabView.findViewById(R.id.tab_icon);
        TextView nameView = tabView.findViewById(R.id.tab_name);
        // If any part is missing, the tab is neither added nor stored in tabViews, leaving a gap
        // in its keys.
        if (tab == null || imageView == null || nameView == null) {
            return;
        }
        Context context = getContext().getApplicationContext();

        int id = tab.getId();
        // The center tab always starts with its unselected icon and color here, even at index 0.
        loadIcon(context, imageView, tab.getIconUnSelect(), id);
        nameView.setTextColor(normalColor);
        nameView.setText(tab.getTitle());

        LinearLayout.LayoutParams nameParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        centerTabLayout.addView(tabView, nameParam);
        this.tabViews.put(index, tabView);
    }

    private void bindTabView(int index, MainTabBean tab, View tabView) {
        GifImageView imageView = tabView.findViewById(R.id.tab_icon);
        TextView nameView = tabView.findViewById(R.id.tab_name);
        // An early return leaves the view unstyled, but addSideTab still adds and stores it.
        if (tab == null || imageView == null || nameView == null) {
            return;
        }
        Context context = getContext().getApplicationContext();

        int id = tab.getId();

        // Index 0 starts selected: it sets the Activity title and currentTabId and gets the
        // selected icon and color.
        if (index == 0) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).setTitle(tab.getTitle());
            }
            currentTabId = tab.getId();
            loadIcon(context, imageView, tab.getIconSelected(), id);
            nameView.setTextColor(selectedColor);
        }
        if (index != 0) {
            loadIcon(context, imageView, tab.getIconUnSelect(), id);
            nameView.setTextColor(normalColor);
        }
        nameView.setText(tab.getTitle());

    }


    /**
     * 刷新tab图标，如未选中的需要设置未选中的图标
     */
    private void refreshTabIcons() {
        // Keys are read as 0 to size()-1, so every tab is reached only while tabViews has an entry
        // for each index from 0 up.
        for (int i = 0; i < tabViews.size(); i++) {
            View tabView = tabViews.get(i);
            if (tabView == null) {
                continue;
            }
            MainTabBean tabBean;
            GifImageView tabIcon;
            int id;
            if (i != centerTabIndex) {
                tabBean = tabBeans.get(i);
                tabIcon = tabView.findViewById(R.id.tab_icon);
                if (tabBean == null || tabIcon == null) {
                    continue;
                }

                id = tabBean.getId();
                // Each tab is set back to its unselected icon and normal color; selectTab then
                // styles the chosen tab.
                tabIcon.setVisibility(View.VISIBLE);
                loadIcon(tabIcon.getContext(), tabIcon, tabBean.getIconUnSelect(), id);

                TextView tabName = tabView.findViewById(R.id.tab_name);
                tabName.setTextColor(normalColor);

                // Re-shows the dot on the message tab while unread pushes remain; the dot is never
                // hidden here, only in updateSelectedTab.
                if (id == 3 && messageCount > 0) {
                    tabView.findViewById(R.id.tv_message).setVisibility(View.VISIBLE);
                }
            } else {
                tabBean = tabBeans.get(i);
                tabIcon = tabView.findViewById(R.id.tab_icon);
                if (tabBean == null || tabIcon == null) {
                    continue;
                }

                id = tabBean.getId();
                tabIcon.setVisibility(View.VISIBLE);
                loadIcon(tabIcon.getContext(), tabIcon, tabBean.getIconUnSelect(), id);

                TextView tabName = tabView.findViewById(R.id.tab_name);
                tabName.setTextColor(normalColor);

                if (id == 3 && messageCount > 0) {
                    tabView.findViewById(R.id.tv_message).setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * 只更新选中的Tab
     */
    private void updateSelectedTab(int position) {
        // Out-of-range positions change nothing, including currentTabId and the title.
        if (position < 0 || position >= tabBeans.size()) {
            return;
        }
        MainTabBean tabBean = tabBeans.get(position);
        if (tabBean == null) {
            return;
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setTitle(tabBean.getTitle());
        }
        // currentTabId and the title change before the view lookup, so they update even when no
        // view is stored for this position.
        currentTabId = tabBean.getId();

        View tabView = tabViews.get(position);
        if (tabView == null) {
            return;
        }
        if (position == centerTabIndex) {
            GifImageView tabIcon = tabView.findViewById(R.id.tab_icon);
            if (tabIcon == null) {
                return;
            }
            int id = tabBean.getId();
            loadIcon(tabIcon.getContext(), tabIcon, tabBean.getIconSelected(), id);

            TextView tabName = tabView.findViewById(R.id.tab_name);
            tabName.setTextColor(selectedColor);
            if (tabBean.isShowRedPoint()) {
                // Only the bean's flag is cleared; no view is changed for it here.
                tabBean.clearRedPoint();
            }

            // Selecting the message tab hides its dot, keeping its space as INVISIBLE, and resets
            // the unread count.
            if (id == 3) {
                tabView.findViewById(R.id.tv_message).setVisibility(View.INVISIBLE);
                messageCount = 0;
            }
        } else {
            GifImageView tabIcon = tabView.findViewById(R.id.tab_icon);
            if (tabIcon == null) {
                return;
            }
            int id = tabBean.getId();
            loadIcon(tabIcon.getContext(), tabIcon, tabBean.getIconSelected(), id);

            TextView tabName = tabView.findViewById(R.id.tab_name);
            tabName.setTextColor(selectedColor);
            if (tabBean.isShowRedPoint()) {
                tabBean.clearRedPoint();
            }

            if (id == 3) {
                tabView.findViewById(R.id.tv_message).setVisibility(View.INVISIBLE);
                messageCount = 0;
            }
        }
    }

    private void selectTab(int position) {
        currentPosition = position;
        if (onTabItemClickListener != null) {
            onTabItemClickListener.onTabItemSelected(position);
        }
        // Resetting all tabs first and then styling the chosen one matters; in the reverse order
        // the chosen tab would be reset to unselected as well.
        refreshTabIcons();
        updateSelectedTab(position);
    }

    private void onTabClick(final int position) {
        // 如果点中的正好是当前位置
        if (position == currentPosition) {
            // Reselecting does not change the selection; it asks the page's fragment to react, and
            // any exception from the lookup or cast is ignored.
            if (fragmentAdapter != null) {
                try {
                    BaseFragment fragment = (BaseFragment) fragmentAdapter.getItem(currentPosition);
                    if (fragment != null) {
                        fragment.onTabReselected();
                    }
                } catch (Exception e) {
                }
            }
            return;
        }

        if (viewPager != null) {
            // The pager's onPageSelected calls selectTab, so with a pager the selection is
            // not applied twice.
            viewPager.setCurrentItem(position, true);
        } else {
            selectTab(position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After reattaching, setFragmentAdapter must be called again, or reselection and
        // trackTabClick do nothing.
        fragmentAdapter = null;
        EventBusProvider.getDefault().unregister(this);
    }


    private void loadIcon(Context context, GifImageView image, String url, int tabType) {
        // A null or empty URL loads nothing and leaves the previous icon in place.
        if (!TextUtils.isEmpty(url)) {
            try {
                String lowercase = url.toLowerCase();
                // The test is on the whole lowercased string, so 'a.GIF' goes to loadGif while
                // 'a.gif?v=1' goes to loadImage.
                if (lowercase.endsWith(".gif")) {
                    ImageLoader.loadGif(context, image, url, imageOptions);
                } else {
                    ImageLoader.loadImage(context, image, url, imageOptions);
                }
            } catch (Exception e) {

            }
        }

    }

    public void setFragmentAdapter(MainSectionsPagerAdapter fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
    }

    public int getCurrentTabPosition() {
        // Returns the first index whose id matches currentTabId, or 0 when none does; with ids 1,
        // 3, 5 and currentTabId 5 it returns 2.
        for (int i = 0; i < tabBeans.size(); i++) {
            if (tabBeans.get(i).getId() == currentTabId) {
                return i;
            }
        }
        return 0;
    }

    public MainTabBean getTabBean(int position) {
        if (tabBeans == null || position <= -1 || position >= tabBeans.size()) {
            return null;
        }
        return tabBeans.get(position);
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushEvent(PushEvent pushMessage) {
        if (pushMessage == null) {
            return;

        }
        int messageType = pushMessage.getType();
        // Type 4 counts as a new message unless the message tab is already the current one.
        if (messageType == 4) {
            if (currentTabId == 3) {
                return;
            }
            // The count rises even when there is no message tab to show the dot on.
            messageCount++;
            showMessageDot();

        }
    }

    private void showMessageDot() {
        if (messageTabIndex < 0) {
            return;
        }
        View messageTab = tabViews.get(messageTabIndex);
        if (messageTab == null) {
            return;
        }
        messageTab.findViewById(R.id.tv_message).setVisibility(View.VISIBLE);
    }

    public void trackTabClick(final int position) {
        String title = "";
        int id = -1;
        // A missing adapter or a position at or past the count leaves id at -1, so nothing is
        // tracked.
        if (fragmentAdapter != null && position < fragmentAdapter.getCount()) {
            Fragment fragment = fragmentAdapter.getItem(position);
            // Bundle.getInt gives 0 when the key is absent, so such a page is still tracked, with
            // id 0.
            id = fragment.getArguments().getInt("key_tab_id");
            title = fragment.getArguments().getString("key_tab_name");
        }
        if (id == -1) {
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("title", "tab");
            properties.put("element_content", title);
            properties.put("activity_id", id);
            properties.put("activity_name", "底部tab");
            properties.put("activity_type", "专题");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the event through the SensorsData SDK as all_click with the properties built
        // above.
        SensorsDataAPI.sharedInstance().track("all_click", properties);
    }

    public void preloadIcons(List<MainTabBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        Context context = getContext().getApplicationContext();
        for (MainTabBean item : beans) {
            if (item != null) {
                //缓存到本地
                ImageLoader.preload(context, item.getIconUnSelect(), imageOptions);
                ImageLoader.preload(context, item.getIconSelected(), imageOptions);
            }
        }
    }

    /**
     * Called from selectTab with the new position, for pager swipes as well as taps.
     */
    public interface OnTabItemClickListener {
        void onTabItemSelected(int position);
    }

    /**
     * Static, so one flag governs every instance of this view until it is set again.
     */
    private static boolean stopTabClick;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting keeps touches from reaching the tab views, and onTouchEvent then consumes
        // them so the parent does not handle them either.
        return stopTabClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return stopTabClick || super.onTouchEvent(event);
    }

    /**
     * 为true时拦截并消费tab栏的触摸事件，代码切换不受影响
     */
    public static void setStopTabClick(boolean stopTabClick) {
        MainCenterTabView.stopTabClick = stopTabClick;
    }

    public void setOnTabItemClickListener(OnTabItemClickListener listener) {
        this.onTabItemClickListener = listener;
    }
}
