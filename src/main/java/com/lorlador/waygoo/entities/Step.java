/*
 * Describes one leg of a route: a polyline, a distance, a text description, a tag for the step
 * type and a list of Points, all starting unset or empty.
 */
package com.lorlador.waygoo.entities;

import java.util.ArrayList;
import java.util.List;

public class Step {

	private String routePolyline;
	private double totalDistance;
	private String textDescription = null;
	public List<Point> locations = null;
	
	
	
	// Type of step
	public String tag;



	public Step() {
		totalDistance = 0.0;
		textDescription = null;
		tag = null;
		
		
		// Created empty here so that clearLocations() and callers adding to the public list don't
		// hit null.
		this.locations = new ArrayList<Point>();		
	}


	/**
	 * Removes only the points; the tag, description and distance are kept.
	 */
	public void clearLocations() {		
		this.locations.clear();		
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


	public void setTag(String tag) {
		this.tag = tag;
	}


	public void setTextDescription(String textDescription) {
		this.textDescription = textDescription;
	}


	
	
	
	
}
