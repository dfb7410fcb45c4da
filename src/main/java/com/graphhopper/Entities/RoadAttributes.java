package com.graphhopper.Entities;

import com.graphhopper.Enums.Languages;

import java.util.Map;

/**
 * What an edge's name holds, as JSON: its floor (6 for stairs between floors) and the tag text per language, e.g.
 * {"floor":0,"tag":{"EN":"Main hall","EL":"Κεντρική αίθουσα"}}. Other keys are ignored.
 */
public class RoadAttributes {
    private int floor;
    private Map<Languages, String> tag;

    public int getFloor() {
        return floor;
    }

    public String getTag(Languages language) {
        return tag.get(language);
    }
}
