/*
 * Draws a venue map on a Google Maps fragment: venue tiles, start and destination markers, and a
 * route of colored polylines with start and end markers. The host activity must implement MapHost,
 * which receives long-pressed positions and supplies the DestinationInfo that labels the end
 * marker. onStart fetches the map and calls setupMap to configure it, centre the camera and
 * replace the tile overlay. The show*Marker methods fetch the map themselves if needed, while
 * drawRoute expects it to be set already.
 */
package com.lorlador.waygoo.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.activities.DestinationInfo;
import com.lorlador.waygoo.entities.BoothLocation;
import com.lorlador.waygoo.providers.VenueTileProvider;
import com.lorlador.waygooasf.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.graphhopper.Entities.RouteReply;

import java.util.ArrayList;
import java.util.List;

public class InstructionsMapFragment extends SupportMapFragment
        implements GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {

    private static final String TAG = InstructionsMapFragment.class.getSimpleName();

    public GoogleMap map;
    /**
     * Tracks only markers added by showStartMarker and showDestinationMarker; the markers
     * drawRoute adds are not held in fields.
     */
    Marker startMarker;
    Marker destinationMarker;
    MapHost listener;
    /**
     * The overlay added by setupMap, kept so the next setupMap call can remove it before adding a
     * new one.
     */
    private TileOverlay tileOverlay;
    TileOverlayOptions tileOverlayOptions;

    public void setupMap() {

        try {
            if (map == null) {
                Toast.makeText(getActivity(), "Sorry! unable to create maps", Toast.LENGTH_SHORT).show();
            }

            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            map.setMyLocationEnabled(true);
            map.getUiSettings().a(true);
            map.getUiSettings().b(true);
            map.setInfoWindowAdapter(this);
            // Passes each long-pressed LatLng to the host's onLatLngSelected.
            map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
                @Override
                public void onMapLongClick(LatLng position) {
                    listener.onLatLngSelected(position);
                }
            });
            map.setOnInfoWindowClickListener(this);
            map.getUiSettings().d(false);
            // Zoom 18 centred on AppConstants.ASF_MAIN; since setupMap runs on every onStart, each
            // start resets the camera.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(AppConstants.ASF_MAIN, 18));
            // The next lines remove the previous tile overlay
            if (tileOverlay != null) {
                tileOverlay.remove();
            }
            tileOverlayOptions = new TileOverlayOptions();
            tileOverlayOptions.tileProvider(new VenueTileProvider(null));
            // zIndex 0 keeps the tiles beneath the route polylines, which drawRoute draws at
            // zIndex 10.
            tileOverlayOptions.zIndex(0);
            tileOverlay = map.addTileOverlay(tileOverlayOptions);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void clearMarkers() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (destinationMarker != null) {
            destinationMarker.remove();
            destinationMarker = null;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException when the activity does not implement MapHost.
        listener = (MapHost) activity;
    }

    @Override
    public View getInfoWindow(Marker arg0) {
        // Returning null makes the Maps API keep its default window frame and ask getInfoContents
        // for the contents.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Stays null, giving the default contents, unless the marker has a snippet, is titled
        // marker_end and the host has a DestinationInfo; the show*Marker methods set no snippet,
        // so their markers get the default.
        View v = null;
        if (marker.getSnippet() != null) {
            if (marker.getTitle().equalsIgnoreCase(getString(R.string.marker_end))) {
                // TODO:check if needed
                if (listener.getListener() != null) {
                    DestinationInfo dest = listener.getListener();
                    v = getActivity().getLayoutInflater().inflate(R.layout.info_window_layout, null);
                    TextView title = (TextView) v.findViewById(R.id.title);
                    TextView corridor = (TextView) v.findViewById(R.id.corridor);
                    TextView hall = (TextView) v.findViewById(R.id.hall);
                    TextView number = (TextView) v.findViewById(R.id.number);
                    // The title falls back to the marker_destination string when no booth name is
                    // known; the other three fields are left blank.
                    title.setText(dest.startingBoothName != null ? dest.startingBoothName : getString(R.string.marker_destination));
                    corridor.setText("");
                    hall.setText("");
                    number.setText("");
                }
            }
        }
        return v;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        if (marker.getTitle().equalsIgnoreCase(getString(R.string.marker_end))) {
            // TODO:check if needed
            if (listener.getListener() != null) {

                listener.setListener(listener.getListener());
            }
        }
    }

    /**
     * Replaces any earlier start marker with a new one at position, using the default pin at hue
     * 120 (green).
     */
    public void showStartMarker(LatLng position) {
        if (map == null) {
            // The map is fetched lazily, so this works before onStart() has run.
            map = getMap();
        }
        if (startMarker != null) {
            startMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions().position(position).
                title(getString(R.string.info_box_start)).icon(BitmapDescriptorFactory.defaultMarker(120));
        startMarker = map.addMarker(markerOptions);
    }

    public void showDestinationMarker(LatLng position) {
        if (map == null) {
            map = getMap();
        }
        if (destinationMarker != null) {
            destinationMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions().position(position)
                .title(getString(R.string.marker_destination)).icon(BitmapDescriptorFactory.defaultMarker(0));
        destinationMarker = map.addMarker(markerOptions);
    }

    public void drawRoute(List<BoothLocation> boothPositions, RouteReply routeReply) {

        // clear removes every marker, polyline and overlay, including the tiles and any markers
        // still referenced by startMarker and destinationMarker, so the tiles are added again
        // below.
        map.clear();
        // Creates the overlay options if setupMap never did, so the tiles are always added back
        // after map.clear().
        if (tileOverlayOptions == null) {
            tileOverlayOptions = new TileOverlayOptions();
            tileOverlayOptions.tileProvider(new VenueTileProvider(null));
            tileOverlayOptions.zIndex(0);
        }

        map.addTileOverlay(tileOverlayOptions);

        // A route is drawn only with at least one booth position and a reply carrying a start
        // location; otherwise a toast reports that there is no route.
        if (boothPositions != null && !boothPositions.isEmpty() && routeReply != null && routeReply.getStartLocation() != null) {

            List<PolylineOptions> polylineOptionsList = new ArrayList<PolylineOptions>();
            PolylineOptions p = new PolylineOptions();
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            // A value of -1 means the next booth takes its booth id as the section of the current
            // line. When the booth id changes, that booth ends the current line and also starts
            // the next one. For example, ids 0,0,1,1 give a blue line through booths 1 to 3 and
            // a red line through booths 3 and 4.
            int boothSection = -1;
            for (BoothLocation boothLocation : boothPositions) {
                bounds.include(boothLocation.getPosition());
                // Right after a split boothSection is -1, so the booth after the gap booth takes
                // its id without being compared; e.g. ids 0,1,0 give a blue line through booths 1
                // and 2 and a blue line through booths 2 and 3.
                if (boothSection < 0) {
                    boothSection = boothLocation.getBoothId();
                } else if (boothSection >= 0 && boothSection != boothLocation.getBoothId()) {
                    // fill gap between next section
                    p.add(boothLocation.getPosition());
                    polylineOptionsList.add(p);
                    p = new PolylineOptions();
                    boothSection = -1;
                }
                p.add(boothLocation.getPosition());
                p.width(10.0F);
                // Color is set on every booth, so a line ends with the color of its last booth;
                // section 0 is blue and any other value, including -1 on a gap booth, is red.
                switch (boothSection) {
                    case 0:
                        p.color(Color.BLUE);
                        break;
                    default:
                        p.color(Color.RED);
                }
            }
            polylineOptionsList.add(p);
            for (PolylineOptions pp : polylineOptionsList) {
                pp.zIndex(10.0F);
                map.addPolyline(pp);
            }
            DestinationInfo dest = listener.getListener();

            // The empty snippet is non-null, but the title is marker_start, so getInfoContents
            // still returns the default contents for it.
            MarkerOptions startMarkerOptions = new MarkerOptions().position(new LatLng(routeReply.getStartLocation().getLat(), routeReply
                    .getStartLocation().getLon())).title(getString(R.string.marker_start)).snippet("")
                    .icon(BitmapDescriptorFactory.defaultMarker(210));
            map.addMarker(startMarkerOptions);

            // Titled marker_end, so getInfoContents builds the custom window for it; the snippet
            // falls back to "--" when there is no booth name.
            MarkerOptions endMarkerOptions = new MarkerOptions().position(new LatLng(routeReply.getEndLocation().getLat(), routeReply.getEndLocation()
                    .getLon())).title(getString(R.string.marker_end))
                    .snippet(dest.startingBoothName != null ? dest.startingBoothName : "--")
                    .icon(BitmapDescriptorFactory.defaultMarker(330));
            map.addMarker(endMarkerOptions);
            // The bounds cover only the booth positions, not the start and end markers, and the
            // non-empty check above gives build at least one point; the camera animates over 1000
            // ms with 60 px padding.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 60), 1000, null);

        } else {

            Toast.makeText(getActivity(), R.string.toast_no_route, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps the map, marker and overlay fields across configuration
        // changes.
        setRetainInstance(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        if (map == null) {
            map = this.getMap();
        }
        setupMap();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
