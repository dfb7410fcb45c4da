/*
 * A fixed set of six route description kinds, with no behaviour.
 */
package com.graphhopper.Enums;

public enum RouteDescriptions {
        STREET,STAIR,RAMP,PATH,PAVEMENT,FLAT_LEVEL;
}
