/*
 * Retrofit interface in which each method maps to one GET path on the route server. Each method
 * returns the parsed list or RouteReply directly, so a call blocks its thread until the reply
 * arrives and must not run on the UI thread.
 */
package com.lorlador.waygoo.Interfaces;

import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.GaziEvent;
import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygoo.entities.OptiTransLocations;
import com.graphhopper.Entities.RouteReply;

import java.util.ArrayList;

import retrofit.http.GET;
import retrofit.http.Query;

public interface GooRestService {

    //ASF
    @GET("/gaziStops")
    ArrayList<GaziStop> getGaziStops();

    @GET("/gaziEvents")
    ArrayList<GaziEvent> getGaziEvents();

    @GET("/gaziBuildings")
    ArrayList<Building> getGaziBuildings();

    /**
     * The scheme name is sent as the scheme_name query parameter, the same way getRoute sends it.
     */
    @GET("/gaziBoothsNew")
    ArrayList<Booth> getBooths(@Query("scheme_name") String schemeName);

    @GET("/optitransLocations")
    ArrayList<OptiTransLocations> geOptiTransLocations();

    @GET("/route")
    RouteReply getRoute(@Query("scheme_name") String schemeName, @Query("lat_start") double latStart,
                        @Query("lon_start") double lonStart, @Query("floor_start") double floorStart,
                        @Query("lat_end") double latEnd, @Query("lon_end") double lonEnd,
                        @Query("floor_end") String floorEnd, @Query("lang") String lang);

}
