/*
 * Holds the result of a route query: an ordered list of Step objects, a polyline string, a total
 * distance, and named start and end Points. Start and end can be set from an existing Point or
 * built from a name and coordinates.
 */
package com.lorlador.waygoo.entities;

import java.util.LinkedList;
import java.util.List;

public class RouteReply {

	List<Step> steps;
	
	String polyline;
	double  totalDistanceCovered;
	Point startLocation;
	Point endLocation;
	
	public RouteReply() {

		polyline = null;
		totalDistanceCovered = 0.0;
		
		// The list starts empty rather than null, so clear() works on a fresh instance.
		steps = new LinkedList<Step>();

	}
	
	
	/**
	 * Empties only the steps; the polyline, the distance and both endpoints keep their values.
	 */
	public void clear( ) {
		
		steps.clear();
		
	}

	public Point getEndLocation() {
		return endLocation;
	}


	public Point getStartLocation() {
		return startLocation;
	}


	public void setEndLocation(Point endLocation) {
		this.endLocation = endLocation;
	}
	
	public void setEndLocation(String name,double lat,double lon ) {
		this.endLocation = new Point(name,lat,lon);
	}


	public void setStartLocation(Point startLocation) {
		this.startLocation = startLocation;
	}

	public void setStartLocation(String name, double lat,double lon ) {
		this.startLocation = new Point(name,lat,lon);
	}

}
