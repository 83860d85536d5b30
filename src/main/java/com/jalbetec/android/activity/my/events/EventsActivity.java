/*
 * Shows two EventsFragment pages in a ViewPager under a tab strip and keeps the selected page and
 * the selected tab on the same index. initView builds the fragment list, hands it to
 * MyPagerAdapter, and wires two listeners: swiping a page moves the tab, and tapping a tab moves
 * the pager. mTitles and mFragments are both read by position, so their orders must match.
 */
package com.jalbetec.android.activity.my.events;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalbetec.android.activity.BaseActivity;
import com.jalbetec.android.databinding.ActivityEventsBinding;
import com.jalbetec.android.fragment.events.EventsFragment;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 奖励活动
 */
public class EventsActivity extends BaseActivity<ActivityEventsBinding> {

    private ActivityEventsBinding bind;
    /**
     * Tab labels and page titles both come from this array, indexed in the same order as
     * mFragments.
     */
    private final String[] mTitles = {"公开活动", "报名活动"};
    /**
     * Filled in initView before the adapter is attached, because the adapter reads its size and
     * items from this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter adapter;

    @Override
    protected ActivityEventsBinding onCreateViewBinding() {
        return ActivityEventsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = getBind();

        initView();
    }

    @Override
    protected String getResourceIdTitle() {
        return "奖励活动";
    }

    private void initView() {

        // 0: 公开活动, 1: 报名活动
        EventsFragment publicFragment = new EventsFragment(0);
        EventsFragment signUpFragment = new EventsFragment(1);
        mFragments.add(publicFragment);
        mFragments.add(signUpFragment);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        bind.vp.setAdapter(adapter);
        // A limit of 2 with only two pages keeps both fragments attached once created, so
        // switching tabs does not rebuild either page.
        bind.vp.setOffscreenPageLimit(2);
        bind.st.setTabData(mTitles);
        bind.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the tab with the same index, so the two controls never disagree.
                bind.st.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bind.st.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                bind.vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Reads the outer mFragments and mTitles directly rather than copies, so it sees whatever
     * initView put there.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles by position, so mTitles needs at least as many entries as
            // mFragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
