/*
 * Callbacks from BuildingsListFragment: the whole loaded list after a load, or one tapped
 * building.
 */
package com.lorlador.waygoo.fragments;

import com.lorlador.waygoo.entities.Building;

import java.util.ArrayList;

public interface BuildingSelectionListener {
    void onBuildingsSelected(ArrayList<Building> building);
    void onBuildingSelected(Building building);
}
