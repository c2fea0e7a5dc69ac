package com.bytedance.bdtracker;

/**
 * Lifecycle hooks that a screen hands on to its presenter.
 */
public interface BasePresenter {
    void resume();

    void pause();

    void destroy();
}
