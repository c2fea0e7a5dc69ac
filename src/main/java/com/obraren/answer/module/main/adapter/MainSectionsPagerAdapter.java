package com.obraren.answer.module.main.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.elridor.answer.business.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * Page adapter for the main tabs; it also tracks the page currently shown in primaryFragment.
 */
public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BaseFragment> fragments;

    /**
     * Opened once in the constructor; destroyItem leaves removals to the base's own transaction.
     */
    private FragmentTransaction transaction;
    /**
     * 当前展示的Fragment
     * 通过setPrimaryItem(ViewGroup container, int position, Object object) 赋值
     */
    public BaseFragment primaryFragment;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        transaction = fm.beginTransaction();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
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
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Any page that is not a BaseFragment leaves primaryFragment null.
        primaryFragment = object instanceof BaseFragment ? (BaseFragment) object : null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * Any exception from the base finishUpdate is dropped here, so the pager carries on.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {

        }
    }

    /**
     * The cast requires every page to be a BaseFragment; anything else throws ClassCastException.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The base removes the page in the transaction that finishUpdate commits, and forgets it.
        super.destroyItem(container, position, (BaseFragment) object);
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged treat every page as gone, so all pages are rebuilt
     * from the current list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    public ArrayList<BaseFragment> getFragments() {
        return fragments;
    }

    public void setFragments(ArrayList<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    /**
     * The first onDestroy that throws stops the loop for the rest; the list is still cleared.
     * Afterwards getCount is 0 and transaction is null.
     */
    public void releaseFragments() {
        if (fragments != null) {
            try {
                for (BaseFragment fragment : fragments) {
                    fragment.onDestroy();
                }
            } catch (Exception e) {
            }
            fragments.clear();
            fragments = null;
            transaction = null;
        }
    }
}
