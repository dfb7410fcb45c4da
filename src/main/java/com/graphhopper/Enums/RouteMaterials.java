/*
 * A plain set of three route material constants, with no fields.
 */
package com.graphhopper.Enums;

public enum RouteMaterials {
    SOIL, ASPHALT, UNKNOWN;
}
