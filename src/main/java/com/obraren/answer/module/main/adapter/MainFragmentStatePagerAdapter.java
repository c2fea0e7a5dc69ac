/*
 * Serves a ViewPager from a list of BaseFragment pages given through setFragments, showing no
 * pages while the list is null; the pager's saving and restoring of page state is switched off.
 */
package com.obraren.answer.module.main.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elridor.answer.business.fragment.BaseFragment;

import java.util.ArrayList;

public class MainFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BaseFragment> fragments;

    public MainFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (fragments != null) {
            return fragments.size();
        }
        return 0;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    public void releaseFragments() {
        // clear() empties the very list passed to setFragments, because only its reference was
        // stored.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
    }
}
