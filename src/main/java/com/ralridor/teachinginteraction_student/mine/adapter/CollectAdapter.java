package com.ralridor.teachinginteraction_student.mine.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per fragment, in list order. The tab views are set by the caller, so no page titles
 * are given here. A page's id is its fragment's identity, so a rebuilt list gets new pages instead
 * of the old fragments the manager still holds under the same position.
 */
public class CollectAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public CollectAdapter(FragmentManager fm) {
        super(fm);
    }

    public CollectAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        setFragments(context, fragments);
    }

    /**
     * The context is not needed by the pages; callers pass it along with the list.
     */
    public void setFragments(Context context, List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
