/*
 * Feeds a caller-owned list of MvpBaseFragment pages and a parallel list of titles to a ViewPager,
 * with pages saved and rebuilt through FragmentStatePagerAdapter's state handling.
 */
package com.evbenor.client.base.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evbenor.client.base.fragment.MvpBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentStatePagerAdapter {

    public ArrayList<MvpBaseFragment> fragments = null;
    public List<String> titles = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fragmentManager, ArrayList<MvpBaseFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed like fragments, so titles needs at least getCount() entries or this
        // throws IndexOutOfBoundsException.
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages
        // from the current list.
        return POSITION_NONE;
    }
}
