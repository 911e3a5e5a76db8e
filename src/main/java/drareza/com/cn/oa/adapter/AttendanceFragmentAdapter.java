/*
 * Supplies the two pages of an attendance pager: position 0 creates a ClockFragment and position 1
 * creates a StatisticFragment. getCount fixes the page count at 2.
 */
package drareza.com.cn.oa.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import drareza.com.cn.oa.fragment.ClockFragment;
import drareza.com.cn.oa.fragment.StatisticFragment;

public class AttendanceFragmentAdapter extends FragmentPagerAdapter {


    public AttendanceFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new ClockFragment();
            case 1:
                return new StatisticFragment();
            default:
                break;
        }

        // Positions outside 0–1 get null, so getCount must stay in step with the cases above.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
