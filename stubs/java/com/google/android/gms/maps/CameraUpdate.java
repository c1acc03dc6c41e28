// A stand-in of the Maps API's CameraUpdate (see CameraUpdateFactory): a camera move that the
// stand-in GoogleMap applies to its camera, knowing the map's size.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Move {
        CameraPosition apply(CameraPosition from, int widthPx, int heightPx, float density);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
