/*
 * Hands a ViewPager the fragments from a list the caller builds; the page position is the list
 * index and the page count is the list size at each call.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the newspaper templates, one fragment per template picture, in list order.
 */
public class HomeworkNewsPaperStyleAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    public HomeworkNewsPaperStyleAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment is returned as stored, not created here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
