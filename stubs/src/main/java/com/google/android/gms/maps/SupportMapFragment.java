// Stand-in for Google Maps' com.google.android.gms.maps.SupportMapFragment: a v4 Fragment whose view
// draws nothing.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Its view is a plain FrameLayout; a long press on it is a long press on the map at the camera's
 * target (performLongClick() on getView() in a test).
 */
public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    /** The fragment's one map, made on the first call. */
    public final GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap();
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                getMap().longClickMap(getMap().getCameraPosition().target);
                return true;
            }
        });
        return view;
    }
}
