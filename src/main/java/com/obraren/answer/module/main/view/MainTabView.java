/*
 * Builds one equal-width bottom tab per MainTabBean and keeps the selected one in step with a
 * ViewPager. Page changes update currentPosition and restyle every tab; a tap on another tab moves
 * the pager, while a tap on the selected tab calls onTabReselected on its page from the adapter.
 * setupWithViewPager should come before setTabs so the selection starts from the pager's current
 * item, and setFragmentAdapter is needed for reselect calls. Tab icons load through ImageLoader
 * with a corner radius of 5, and preloadIcons can warm both icons ahead of time.
 */
package com.obraren.answer.module.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.bdtracker.ImageLoader;
import com.bytedance.bdtracker.ImageOptions;
import com.elridor.answer.business.fragment.BaseFragment;
import com.obraren.answer.R;
import com.obraren.answer.module.main.adapter.MainSectionsPagerAdapter;
import com.obraren.answer.module.main.bean.MainTabBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain bottom tab bar: one row of equal tabs that follows a ViewPager. A tap on the current
 * tab tells its page onTabReselected.
 */
public class MainTabView extends LinearLayout {
    private final List<MainTabBean> tabBeans = new ArrayList<>();
    /**
     * Shared by the visible loads and by preloadIcons, so preloaded images match the ones
     * requested later.
     */
    private final ImageOptions imageOptions = new ImageOptions.Builder().setRadius(5).build();
    private ViewPager viewPager;
    private MainSectionsPagerAdapter fragmentAdapter;
    /**
     * Index of the selected tab; it follows the pager's onPageSelected and is reset in setTabs.
     */
    private int currentPosition = 0;

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                refreshTabs();
            }
        });
    }

    public void setTabs(List<MainTabBean> beans) {
        tabBeans.clear();
        tabBeans.addAll(beans);
        removeAllViews();
        // Without a pager yet, the first tab starts selected.
        currentPosition = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int index = 0; index < tabBeans.size(); index++) {
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.view_main_tab, this, false);
            final int position = index;
            tabView.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 gives each tab an equal share of the row.
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        refreshTabs();
    }

    private void refreshTabs() {
        // Bounded by both counts so children and beans never index past each other.
        for (int i = 0; i < getChildCount() && i < tabBeans.size(); i++) {
            MainTabBean tab = tabBeans.get(i);
            boolean selected = i == currentPosition;
            TextView name = getChildAt(i).findViewById(R.id.tab_name);
            name.setText(tab.getTitle());
            name.setTextColor(getResources().getColor(selected ? R.color.main_tab_color_selected : R.color.main_tab_color_normal));
            String icon = selected ? tab.getIconSelected() : tab.getIconUnSelect();
            // An empty icon URL skips the load, so the image view keeps whatever it showed before.
            if (!TextUtils.isEmpty(icon)) {
                ImageLoader.loadImage(getContext().getApplicationContext(),
                        (ImageView) getChildAt(i).findViewById(R.id.tab_icon), icon, imageOptions);
            }
        }
    }

    private void onTabClick(int position) {
        // Without an adapter a tap on the selected tab falls through to setCurrentItem at the same
        // position.
        if (position == currentPosition && fragmentAdapter != null) {
            ((BaseFragment) fragmentAdapter.getItem(position)).onTabReselected();
        } else if (viewPager != null) {
            // Smooth scrolls; the selection and styling change in onPageSelected, not here.
            viewPager.setCurrentItem(position, true);
        }
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
    }

    public MainTabBean getTabBean(int position) {
        // Out-of-range positions give null, e.g. -1 or the tab count.
        return position < 0 || position >= tabBeans.size() ? null : tabBeans.get(position);
    }

    /**
     * Requests both icons of each bean, selected and unselected.
     */
    public void preloadIcons(List<MainTabBean> beans) {
        for (MainTabBean item : beans) {
            ImageLoader.preload(getContext().getApplicationContext(), item.getIconUnSelect(), imageOptions);
            ImageLoader.preload(getContext().getApplicationContext(), item.getIconSelected(), imageOptions);
        }
    }
}
