/*
 * Receives MainTabPresenter's tab list, null on failure, plus whether it came from cache.
 */
package com.bytedance.bdtracker;

import com.obraren.answer.module.main.bean.MainTabBean;

import java.util.List;

public interface MainTabView2 {
    void onTabsLoaded(List<MainTabBean> tabs, boolean fromCache);

}
