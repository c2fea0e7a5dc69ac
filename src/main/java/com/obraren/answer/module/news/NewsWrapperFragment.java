package com.obraren.answer.module.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bdtracker.ScreenNames;
import com.elridor.answer.business.fragment.BaseFragment;
import com.obraren.answer.R;
import com.obraren.sceneadsdk.news.home.fragment.NewsHomeFragment;

/**
 * Hosts the news page as a child fragment, added into fl_content once per view.
 */
public class NewsWrapperFragment extends BaseFragment {
    private boolean newsLoaded = false;
    private boolean userVisible = false;
    private boolean viewCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_wrapper, container, false);
        // Set before loading, so a tab that is already visible gets its news page at once.
        this.viewCreated = true;
        loadNewsFragment();
        return view;
    }

    // Adds the news page only once, after the view exists and the tab is visible.
    private void loadNewsFragment() {
        if (this.userVisible && this.viewCreated && !this.newsLoaded) {
            // A page whose view was rebuilt keeps its news page in the child manager.
            NewsHomeFragment newsFragment = (NewsHomeFragment) getChildFragmentManager().findFragmentByTag("news");
            if (newsFragment == null) {
                newsFragment = new NewsHomeFragment();
                // commitNow attaches the fragment synchronously before a(false) is called on it.
                getChildFragmentManager().beginTransaction().add(R.id.fl_content, newsFragment, "news").commitNow();
            }
            this.newsLoaded = true;
            newsFragment.a(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint may come before or after onCreateView, and either path can trigger
        // the load.
        this.userVisible = isVisibleToUser;
        loadNewsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
        // Both flags are cleared so that the next created view loads its news page again.
        this.newsLoaded = false;
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenNames.setCurrentPage("阅读赚钱");
    }
}
