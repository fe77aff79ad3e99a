/*
 * Pages a ViewPager over a fixed list of fragments, taking tab titles from a parallel list of
 * strings when that list fits.
 */
package com.sydevo.stitching.imageStitching.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sydevo.stitching.imageStitching.base.BaseFragment;

import java.util.ArrayList;

public class FragmentPageAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public FragmentPageAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        if (this.fragments == null) {
            this.fragments = new ArrayList<>();
        }
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles are used only when both lists have the same size; three fragments with two titles
        // fall back to the superclass title on every page.
        if (titles != null && titles.size() == fragments.size()) {
            return titles.get(position);
        }

        return super.getPageTitle(position);
    }
}
