/*
 * Gives each tab page a one-time loadData hook whose timing depends on isLazyLoadEnabled, plus
 * no-op hooks the main screen calls for start-up end, back key, exit and tab reselect.
 * onViewCreated and setUserVisibleHint both lead to loadDataOnce, so whichever comes second, the
 * view being ready or the page becoming visible, triggers the load. Subclasses override loadData
 * and may replace the view.
 */
package com.elridor.answer.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obraren.answer.R;

/**
 * A tab page. With lazy loading on, loadData runs the first time the page is shown; off, when its
 * view is made. The plain page shows its tab's name.
 */
public class BaseFragment extends Fragment {
    /**
     * Set before loadData runs and never cleared, so a page loads at most once per fragment
     * instance.
     */
    private boolean dataLoaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a TextView for this cast to hold.
        TextView view = (TextView) inflater.inflate(R.layout.fragment_tab_page, container, false);
        view.setText(getArguments() == null ? "" : getArguments().getString("key_tab_name"));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With lazy loading on, a page that is not yet visible waits for setUserVisibleHint(true).
        if (!isLazyLoadEnabled() || getUserVisibleHint()) {
            loadDataOnce();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint that arrives before the view exists is skipped here and handled by
        // onViewCreated.
        if (isVisibleToUser && getView() != null) {
            loadDataOnce();
        }
    }

    private void loadDataOnce() {
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    public boolean isLazyLoadEnabled() {
        return true;
    }

    public void loadData() {
    }

    // 启动页结束
    public void onStartupFinished() {
    }

    // 返回键，返回true表示已处理
    public boolean onBackPressed() {
        return false;
    }

    // 是否允许退出应用
    public boolean canExit() {
        return true;
    }

    // 再次点击当前tab
    public void onTabReselected() {
    }
}
