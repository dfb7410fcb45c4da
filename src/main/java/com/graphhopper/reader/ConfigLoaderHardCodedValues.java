package com.graphhopper.reader;

import com.graphhopper.CustomEntities.ConfigData;
import com.graphhopper.Interfaces.ConfigLoader;

/**
 * Supplies the configuration from values in the code rather than from a file.
 */
public class ConfigLoaderHardCodedValues implements ConfigLoader {
    @Override
    public ConfigData loadConfiguration() {
        return new ConfigData();
    }
}
