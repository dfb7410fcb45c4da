/*
 * Supplies a two-page pager: page 0 is a map fragment, page 1 an instructions fragment. getItem
 * keeps a reference to each fragment it creates, and the marker methods forward to the map
 * fragment through that reference, doing nothing until page 0 has been created.
 */
package com.lorlador.waygoo.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorlador.waygoo.fragments.InstructionsFragment;
import com.lorlador.waygoo.fragments.InstructionsMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class InstructionsPagerAdapter extends FragmentPagerAdapter {
    private String[] pages;
    private InstructionsFragment instructionsFragment;
    private InstructionsMapFragment instructionsMapFragment;

    public InstructionsPagerAdapter(FragmentManager fm, String[] pages) {
        super(fm);
        this.pages = pages;
    }

    /**
     * Creates a new fragment on each call and overwrites the stored reference; positions other
     * than 0 and 1 give null.
     */
    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                instructionsMapFragment = new InstructionsMapFragment();
                return instructionsMapFragment;
            case 1:
                instructionsFragment = new InstructionsFragment();
                return instructionsFragment;
            default:
                return null;
        }
    }

    public void showStartMarker(LatLng startLatLng) {
        if (null != instructionsMapFragment) {
            instructionsMapFragment.showStartMarker(startLatLng);
        }
    }

    public void showDestinationMarker(LatLng destinationLatLng) {
        if (null != instructionsMapFragment) {
            instructionsMapFragment.showDestinationMarker(destinationLatLng);
        }
    }

    /**
     * pages must hold at least two titles, one for each position counted by getCount.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return 2;
    }

    /**
     * Returns null until getItem has created page 1.
     */
    public InstructionsFragment getInstructionsFragment() {
        return instructionsFragment;
    }


    public InstructionsMapFragment getInstructionsMapFragment() {
        return  instructionsMapFragment;
    }


    /**
     * Like the marker methods, skipped while the map page has not been created.
     */
    public void clearMarkers() {
        if (null != instructionsMapFragment) {
            instructionsMapFragment.clearMarkers();
        }
    }
}
