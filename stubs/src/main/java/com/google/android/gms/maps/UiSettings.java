// Stand-in for Google Maps' com.google.android.gms.maps.UiSettings. The callers use only the short
// setters a..d; this map draws no controls, so it keeps none of them.
package com.google.android.gms.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void c(boolean enabled) {
    }

    public void d(boolean enabled) {
    }
}
