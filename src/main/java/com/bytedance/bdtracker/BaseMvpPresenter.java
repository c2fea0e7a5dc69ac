package com.bytedance.bdtracker;

import android.content.Context;

/**
 * Presenter holding its screen. Callbacks check destroyed, which destroy() sets, before they touch
 * the view.
 */
public abstract class BaseMvpPresenter<V> implements BasePresenter {
    protected Context context;
    protected V view;
    protected boolean destroyed;

    public BaseMvpPresenter(Context context, V view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void destroy() {
        destroyed = true;
    }
}
