/*
 * One-method contract: implementations build and return a ConfigData when asked.
 */
package com.graphhopper.Interfaces;

import com.graphhopper.CustomEntities.ConfigData;

public interface ConfigLoader{
        ConfigData loadConfiguration();
}
