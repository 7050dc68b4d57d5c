package com.solrevo.aladdin.ui.bus.buschangedetail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves a fixed list of fragments as pager pages, with one title per page taken from a parallel
 * list.
 */
public class BusChangeDetailVPAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public BusChangeDetailVPAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        // The caller's lists are kept as given. getCount reads titles, so a titles list longer
        // than fragments makes getItem throw.
        this.titles = titles;
        this.fragments = fragments;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * With no call to super, pages leaving the kept range are neither detached nor removed, so
     * their fragments stay with the manager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
