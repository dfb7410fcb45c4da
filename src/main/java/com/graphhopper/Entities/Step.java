/*
 * Holds one route step: its ordered points, their encoded polyline, the walked distance along
 * them, the display text with its translation key, and a tag. addLocation keeps the polyline and
 * the distance current as points arrive. prepare rebuilds the polyline once and then discards the
 * encoder and the label, so every point must be added before prepare is called.
 */
package com.graphhopper.Entities;

import com.graphhopper.util.PolyLineEncoder;

import java.util.ArrayList;
import java.util.List;

public class Step implements java.io.Serializable {
    private String routePolyline;
    private PolyLineEncoder encoder= new PolyLineEncoder();
    private double totalDistance = 0;
    private String textDescription = null;
    private String label = null;
    private String tag = null;

    public List<Point> locations = new ArrayList<>();

    public Step(){
        locations = new ArrayList<>();
    }

    /**
     * Distance is recomputed over every consecutive pair on each call: 0 for one point, and for
     * three points 5 and 7 apart it is 12. After prepare the encoder is null, so this call then
     * throws.
     */
    public void addLocation(Point p)
    {
        this.locations.add(p);
        encoder.addPoint(p.getLat(),p.getLon());
        encoder.encode();
        this.totalDistance = 0;
        if(this.locations.size()>1) {
            for (int i = 1; i < this.locations.size(); i++)
                totalDistance = Helper.measureDistance(this.locations.get(i - 1).getLat(),this.locations.get(i - 1).getLon(),this.locations.get(i).getLat(),this.locations.get(i).getLon())+totalDistance;
        }
        routePolyline=encoder.toString();
    }

    /**
     * Only the list is emptied; totalDistance and routePolyline keep their old values.
     */
    public void clearLocations()
    {
        locations.clear();
    }

    public String getLabel() {
        return label;
    }

    /**
     * Level of the first point, truncated to int, or -1 when the step has no points; RouteReply
     * treats 6 as a floor transition.
     */
    public int getLevel()
    {
        int level = -1;
        try{level= (int)this.locations.get(0).getLevel();}catch (Exception ex){}
        return level;
    }

    public List<Point> getLocations() {
        return locations;
    }

    public Point getPoint(int index)
    {
        return locations.get(index);
    }

    public String getRoutePolyline() {
        return routePolyline;
    }

    public String getTag() {
        return tag;
    }

    public String getTextDescription() {
        return textDescription;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    /**
     * Builds the polyline from the current list, so it also covers points set through
     * setLocations; totalDistance isn't recomputed here.
     */
    public void prepare()
    {
        encoder = new PolyLineEncoder();
        for(Point p:locations)
        {
            encoder.addPoint(p.getLat(),p.getLon());
        }
        encoder.encode();
        routePolyline=encoder.toString();
        this.encoder = null;
        label = null;

    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocations(List<Point> locations) {
        this.locations = locations;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * label is the translation key that RouteReply reuses to re-translate the text when straight
     * segments are merged in.
     */
    public void setTextDescription(String label, String textDescription) {
        this.label = label;
        this.textDescription = textDescription;
    }
    public int size() {
        return locations.size();
    }
}
