// Stands for XDroidMvp's XFragmentAdapter (not served): a ViewPager's pages, one fragment each, with their titles.
package cn.droidlover.xdroidmvp.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class c extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public c(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** Empty when no titles were given. */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
