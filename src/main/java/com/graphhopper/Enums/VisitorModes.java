/*
 * A plain set of three visitor mode constants, with no fields.
 */
package com.graphhopper.Enums;

public enum VisitorModes {

    CAR, FOOT, HANDICAP;
}
