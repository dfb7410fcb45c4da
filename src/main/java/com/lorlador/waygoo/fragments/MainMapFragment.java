/*
 * Drives a retained Google Map that shows buildings, booths or stops as clustered markers with
 * custom info windows, plus separate start and end markers. It forwards map events to the host's
 * MainMapListener. onStart fetches the map and creates the MarkerClusterManager and MarkerRenderer
 * once. It routes marker, camera and info-window events through the cluster manager and adds the
 * lvl0 tile overlay when none is set. Each show method appends CustomMarker entries to markers at
 * markerIndex, moves the camera and gives the cluster manager a copy of the whole list.
 * getInfoContents maps a marker back to its entry through the snippet index that the renderer
 * copies onto it.
 */
package com.lorlador.waygoo.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.CustomMarker;
import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygoo.providers.VenueTileProvider;
import com.lorlador.waygoo.util.AppUtils;
import com.lorlador.waygooasf.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;

public class MainMapFragment extends SupportMapFragment
        implements GoogleMap.InfoWindowAdapter,
        GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapClickListener, GoogleMap.OnMapLoadedCallback,
        GoogleMap.OnMapLongClickListener, GoogleMap.OnMarkerClickListener,
        ClusterManager.OnClusterItemInfoWindowClickListener<CustomMarker> {

    /**
     * Fetched with getMap() by whichever method first needs it. Callers check it for null and
     * fetch it again.
     */
    private GoogleMap map;
    /**
     * Created in onCreate(Bundle). Entry i sits at position i and carries the snippet "i".
     */
    volatile ArrayList<CustomMarker> markers;
    /**
     * Static, so every instance shares it; onCreate(Bundle) sets it to 0 with a new fragment's empty
     * markers list. It must equal markers.size() before a show method appends. Otherwise
     * add(markerIndex, ...) throws IndexOutOfBoundsException or shifts entries away from their
     * snippets.
     */
    public static volatile int markerIndex = 0;
    /**
     * Created once in onStart when the map is available. Later onStart calls keep it because it is
     * only created while null.
     */
    private MarkerClusterManager<CustomMarker> clusterManager;
    /**
     * showBooths replaces it with a new builder on each call and includes each booth's position.
     */
    volatile LatLngBounds.Builder boothBoundsBuilder;
    /**
     * Added directly with map.addMarker, not through the cluster manager, so clearing cluster
     * items leaves them. Null while not shown.
     */
    Marker startMarker;
    Marker endMarker;
    MainMapListener listener;
    /**
     * The current floor overlay. showBooths replaces it, and onStart adds lvl0 only while it is
     * null.
     */
    private TileOverlay tileOverlay;

    public static MainMapFragment newInstance() {
        MainMapFragment fragment = new MainMapFragment();
        return fragment;
    }

    /**
     * Needs clusterManager, which is only created in onStart(). With null, only
     * clusterManager.clearItems() and cluster() run and no item is added.
     */
    private void updateMarkers(ArrayList<CustomMarker> mMarkers) {
        if (this.map == null) {
            this.map = this.getMap();
        }
        // Earlier items are dropped first, so the given list becomes the full set that cluster()
        // then draws.
        this.clusterManager.clearItems();
        if (mMarkers != null)
            for (CustomMarker m : mMarkers)
                this.clusterManager.addItem(m);
        this.clusterManager.cluster();
    }

    @Override
    public void onMapLoaded() {
    }

    /**
     * Removes each marker from the map and nulls its field, so a second call does nothing.
     */
    public void clearLocationMarkers() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try
        {
            // Rethrown with the activity's description, so a host without MainMapListener fails at
            // attach rather than at the first map event.
            this.listener = (MainMapListener) activity;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(activity.toString() + " must implement OnMainMapInteractionListener");
        }


    }

    @Override
    public void onClusterItemInfoWindowClick(CustomMarker customMarker) {
        // Each show method sets exactly one of booth, building or stop on the markers it builds,
        // so the other two reach the host as null.
        this.listener.onMapItemSelected(customMarker.booth, customMarker.building, customMarker.stop);
    }

    /**
     * This is the only callback that checks for a null listener, which onDetach() sets.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        if (this.listener != null)
        this.listener.onMapLocationSelected(latLng);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the default window frame, and the map then asks getInfoContents for
        // the inner view.
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        if (this.map == null)
            this.map = this.getMap();
        // Any tap on the map that is not on a marker reaches the host as a clear request.
        this.listener.onMapCleared();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    public void showBuildings(ArrayList<Building> buildings) {

        if (this.map == null)
            this.map = this.getMap();
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        // Keeps 64 dp of space between the bounds and the map edges, converted to pixels for the
        // camera update.
        int padding = AppUtils.dpToPx(this.getActivity(), 64.0f);
        if (buildings == null)
        {
            this.updateMarkers(null);
        }
        else
        {
            for (Building b : buildings)
            {
                LatLng l = new LatLng(b.location.lat, b.location.lon);
                boundsBuilder.include(l);
                CustomMarker mMarker = new CustomMarker();
                mMarker.location = l;
                mMarker.title = ((b.name != null) ? b.name : "--");
                mMarker.building = b;
                // The snippet stores this entry's position in markers. For example, with two
                // entries already present, the next building gets snippet "2" and is added at
                // index 2.
                mMarker.snippet = String.valueOf(markerIndex);
                markers.add(markerIndex, mMarker);
                markerIndex++;
            }
            LatLngBounds bounds = null;
            try
            {
                // build() throws IllegalStateException when no point was included, as with an
                // empty list. The catch then leads to the fixed zoom on ASF_MAIN below.
                bounds = boundsBuilder.build();
            }
            catch (IllegalStateException e)
            {
                bounds = null;
            }
            if (bounds != null)
                this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding), 1500, null);
            else this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(AppConstants.ASF_MAIN, 15.0f), 1500, null);
            // A copy of the whole accumulated list is passed, so markers from earlier show calls
            // stay on the map.
            this.updateMarkers(new ArrayList<CustomMarker>(this.markers));
        }
    }

    /**
     * Unlike showBuildings and showStops, this starts from an empty marker list and swaps the tile
     * overlay for the level. A null list leaves the map without an overlay until onStart() runs, and
     * skips the camera change.
     */
    public void showBooths(ArrayList<Booth> booths, int level) {

        if (this.map == null)
            this.map = this.getMap();
        // Removes everything drawn on the map, including the tile overlay and the start and end
        // markers.
        this.map.clear();
        this.markers.clear();   // Remove all markers
        // markers is empty now, so this resets markerIndex to 0 and the booth snippets start at
        // "0".
        this.markerIndex = this.markers.size();
        if (this.markers != null && !this.markers.isEmpty()) {
        }
        this.boothBoundsBuilder = new LatLngBounds.Builder();
        if (booths == null)
        {
            // map.clear() removed the tile overlay too, so onStart() adds the lvl0 one again.
            tileOverlay = null;
            this.updateMarkers(null);
        }
        else
        {
            for (Booth b : booths)
            {
                LatLng l = new LatLng(b.location.lat, b.location.lon);
                this.boothBoundsBuilder.include(l);
                CustomMarker mMarker = new CustomMarker();
                mMarker.location = l;
                mMarker.title = ((b.name != null) ? b.name : "--");
                mMarker.booth = b;
                mMarker.snippet = String.valueOf(markerIndex);
                markers.add(markerIndex, mMarker);
                markerIndex++;
            }
            if (tileOverlay != null) tileOverlay.remove();
            TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
            // Only levels 0 and 1 pick a tile provider. Any other level leaves the options without
            // one.
            switch (level)
            {
                case 0:
                    tileOverlayOptions.tileProvider(new VenueTileProvider("lvl0"));
                    break;
                case 1:
                    tileOverlayOptions.tileProvider(new VenueTileProvider("lvl1"));
                    break;
            }

            // Kept so later calls find the current overlay. onStart() adds the lvl0 overlay only while
            // this is null.
            tileOverlay = this.map.addTileOverlay(tileOverlayOptions);

            // Unlike showBuildings and showStops, the camera goes to ASF_MAIN at zoom 15 wherever
            // the booths are.
            this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(AppConstants.ASF_MAIN, 15.0f), 1500, null);
            this.updateMarkers(new ArrayList<CustomMarker>(this.markers));
        }

    }

    public void showStartLocation(LatLng latLng) {
        if (this.map == null)
            this.map = this.getMap();
        if (startMarker != null)
          startMarker.remove();

        // Replaces any earlier start marker, so at most one is kept. Hue 240 gives the blue
        // default pin.
        startMarker = this.map.addMarker(new MarkerOptions()
                .position(latLng)
                .title(this.getString(R.string.starting_location))
                .icon(BitmapDescriptorFactory.defaultMarker(240.0f)));

    }

    public void showEndLocation(LatLng latLng) {
        if (this.map == null)
            this.map = this.getMap();
        if (endMarker != null)
            endMarker.remove();

        // Hue 330 gives the rose default pin, which sets it apart from the blue start marker.
        endMarker = this.map.addMarker(new MarkerOptions()
        .position(latLng)
        .title(this.getString(R.string.ending_location))
        .icon(BitmapDescriptorFactory.defaultMarker(330.0f)));
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (markers != null && !markers.isEmpty())
            for (Object o : markers) {
                if (o.equals(marker)) {
                    this.listener.onMarkerSelected(null);
                }
            }
        // False keeps the map's default marker handling.
        return false;
    }

    /**
     * Follows the same steps as showBuildings, using each stop's title for the marker.
     */
    public void showStops(ArrayList<GaziStop> stops) {

        if (this.map == null)
            this.map = this.getMap();
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        int padding = AppUtils.dpToPx(this.getActivity(), 64.0f);
        if (stops == null)
        {
            this.updateMarkers(null);
        }
        else
        {
            for (GaziStop b : stops)
            {
                LatLng l = new LatLng(b.location.lat, b.location.lon);
                boundsBuilder.include(l);
                CustomMarker mMarker = new CustomMarker();
                mMarker.location = l;
                mMarker.title = ((b.title != null) ? b.title : "--");
                mMarker.stop = b;
                mMarker.snippet = String.valueOf(markerIndex);
                markers.add(markerIndex, mMarker);
                markerIndex++;
            }
            LatLngBounds bounds = null;
            try
            {
                bounds = boundsBuilder.build();
            }
            catch (IllegalStateException e)
            {
                bounds = null;
            }
            if (bounds != null)
                this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding), 1500, null);
            else this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(AppConstants.ASF_MAIN, 15.0f), 1500, null);
            this.updateMarkers(new ArrayList<CustomMarker>(this.markers));
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = null;
        // Markers without a snippet, such as the start and end markers, fall back to the default
        // info window.
        if (marker.getSnippet() == null)
            return null;
        if (markers == null || markers.isEmpty())
            return null;

        // The marker snippet holds the index of its entry in the markers list
        CustomMarker customMarker = markers.get(Integer.parseInt(marker.getSnippet()));
        Booth b = customMarker.booth;
        GaziStop s = customMarker.stop;
        Building f = customMarker.building;
        // Inflated with no parent, since the view is returned to the map and not attached to a
        // layout here.
        view = this.getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);
        TextView title = (TextView)view.findViewById(R.id.title);
        TextView corridor = (TextView)view.findViewById(R.id.corridor);
        TextView hall = (TextView)view.findViewById(R.id.hall);
        TextView number = (TextView)view.findViewById(R.id.number);
        // A booth takes precedence, then a stop, then a building. A booth sets only the title and
        // leaves the other text views as the layout defines them.
        if (b != null)
        {
            title.setText((b.name != null) ? b.name : "--");
        }
        else if (s != null)
        {
            title.setText((s.title != null) ? s.title : "--");
            corridor.setText(this.getString(R.string.building_label) + s.buildCode);
            hall.setText("");
            number.setText("");
        }
        else if (f != null)
        {
            // The window titles a building by buildId, while its marker title comes from name.
            title.setText((f.buildId != null) ? f.buildId : "--");
            corridor.setText((f.code != null) ? this.getString(R.string.code_label) + f.code : "");
            hall.setText((f.type != null) ? this.getString(R.string.type_label) + f.type : "");
            number.setText("");
        }
        else return null;
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each created fragment gets a new list. setRetainInstance(true) keeps this instance, so a
        // configuration change does not run onCreate again and the list survives.
        this.markers = new ArrayList<CustomMarker>();
        markerIndex = 0;
        this.setRetainInstance(true);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (this.map == null)
            this.map = this.getMap();
        if (this.map != null)
        {
            this.map.setOnMapLoadedCallback(this);
            this.map.getUiSettings().d(false);
            this.map.getUiSettings().b(false);
            this.map.getUiSettings().c(false);
            // onStop turns this off again.
            this.map.setMyLocationEnabled(true);
            // Created only once, so the renderer and the items it holds carry across later onStart
            // calls.
            if (clusterManager == null) {
                clusterManager = new MarkerClusterManager<CustomMarker>(this, getActivity(), map);
                clusterManager.setRenderer(new MarkerRenderer(this, getActivity(), map, clusterManager));
                clusterManager.setOnClusterItemInfoWindowClickListener(this);
            }

            // The cluster manager receives the map's info-window, camera and marker events, so it
            // re-clusters on camera changes and passes item info-window clicks to
            // onClusterItemInfoWindowClick.
            this.map.setOnInfoWindowClickListener(clusterManager);
            this.map.setOnMapLongClickListener(this);
            this.map.setOnMapClickListener(this);
            this.map.setInfoWindowAdapter(this);
            this.map.setOnCameraChangeListener(this.clusterManager);
            this.map.setOnMarkerClickListener(this.clusterManager);

        }
        // Adds the ground-level tiles on the first start. Later starts keep whatever level
        // showBooths set.
        if (tileOverlay == null && this.map != null) {
            TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
            tileOverlayOptions.tileProvider(new VenueTileProvider("lvl0"));
            tileOverlay = this.map.addTileOverlay(tileOverlayOptions);
        }
    }

    /**
     * Clears three listeners. onStart() sets the camera-change and info-window-click ones again
     * when it next runs.
     */
    @Override
    public void onStop() {
        super.onStop();
        this.map.setMyLocationEnabled(false);
        this.map.setOnCameraChangeListener(null);
        this.map.setOnMyLocationChangeListener(null);
        this.map.setOnInfoWindowClickListener(null);
    }

    /**
     * Drops the host listener; onMapLongClick is the only callback that checks for null.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
