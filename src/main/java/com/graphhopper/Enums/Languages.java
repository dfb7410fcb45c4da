/*
 * Language options that RouteReply passes to its translation and tag lookups.
 */
package com.graphhopper.Enums;

public enum Languages {
    EL, EN;
}
