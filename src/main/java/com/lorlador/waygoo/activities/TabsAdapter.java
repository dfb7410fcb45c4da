/*
 * Supplies the main screen's pager pages and titles. It stores each fragment it creates into the
 * matching MainActivity field so the activity can push searches and map data to it. Position 0 is
 * the map, 1 booths, 2 events, 3 buildings and 4 stops; any other position yields null. Page count
 * and titles both come from the tab_names array, so its order must follow these positions.
 */
package com.lorlador.waygoo.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorlador.waygoo.fragments.BoothsListFragment;
import com.lorlador.waygoo.fragments.BoothsListFragment2;
import com.lorlador.waygoo.fragments.BuildingsListFragment;
import com.lorlador.waygoo.fragments.EventsListFragment;
import com.lorlador.waygoo.fragments.MainMapFragment;
import com.lorlador.waygooasf.R;

class TabsAdapter extends FragmentPagerAdapter {

    String[] tabNames;
    final MainActivity activity;

    public TabsAdapter(MainActivity context, FragmentManager fm) {
        super(fm);
        activity = context;
        tabNames = context.getResources().getStringArray(R.array.tab_names);
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this only when its fragment manager holds no fragment for the
        // position. Fragments restored after recreation therefore skip it and leave the activity
        // field unset.
        Fragment result = null;
        switch (i){
            case 0:
                activity.mapFragment = MainMapFragment.newInstance();
                result = activity.mapFragment;
                break;
            case 1:
                activity.boothsFragment = new BoothsListFragment();
                result = activity.boothsFragment;
                break;
            case 3:
                activity.buildingsFragment = new BuildingsListFragment();
                result = activity.buildingsFragment;
                break;
            case 2:
                activity.eventsFragment = new EventsListFragment();
                result = activity.eventsFragment;
                break;
            case 4:
                activity.stopsFragment = new BoothsListFragment2();
                result = activity.stopsFragment;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }
}
