package com.obraren.answer.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elridor.answer.business.fragment.BaseFragment;

/**
 * Page of a tab that opens elsewhere (ids 9 and 10, type 4): it shows nothing.
 */
public class EmptyFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
