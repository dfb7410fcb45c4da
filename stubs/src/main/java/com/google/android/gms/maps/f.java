// Stand-in for Google Maps' GoogleMap.OnCameraChangeListener under its short name f.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public interface f {

    /** onCameraChange */
    void a(CameraPosition position);
}
