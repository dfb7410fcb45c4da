package com.graphhopper.CustomEntities;

/**
 * The routing configuration a ConfigLoader supplies. Nothing reads a setting from it yet.
 */
public class ConfigData {
}
