// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings. The callers use only the short
// setters a..d; which of the map's switches each one is cannot be read from them, so this map, which
// draws no controls, keeps them as four plain flags.
package com.google.android.gms.maps;

public final class UiSettings {

    private final boolean[] enabled = {true, true, true, true};

    UiSettings() {
    }

    public void a(boolean enabled) {
        this.enabled[0] = enabled;
    }

    public void b(boolean enabled) {
        this.enabled[1] = enabled;
    }

    public void c(boolean enabled) {
        this.enabled[2] = enabled;
    }

    public void d(boolean enabled) {
        this.enabled[3] = enabled;
    }

    /** The flag that setter a, b, c or d last set. */
    public boolean isEnabled(char setter) {
        return enabled[setter - 'a'];
    }
}
