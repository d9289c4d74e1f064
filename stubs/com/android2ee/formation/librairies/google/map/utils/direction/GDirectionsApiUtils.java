// Stand-in for the android2ee directions client: no directions service here, so the route is a straight path from start to end.
package com.android2ee.formation.librairies.google.map.utils.direction;

import android.os.Handler;
import android.os.Looper;

import com.android2ee.formation.librairies.google.map.utils.direction.model.GDLegs;
import com.android2ee.formation.librairies.google.map.utils.direction.model.GDPath;
import com.android2ee.formation.librairies.google.map.utils.direction.model.GDPoint;
import com.android2ee.formation.librairies.google.map.utils.direction.model.GDirection;
import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;
import java.util.Collections;

public final class GDirectionsApiUtils {
    private GDirectionsApiUtils() {
    }

    /**
     * The callback comes on the main thread; the mode ("walking", "driving") does not change a
     * straight path.
     */
    public static void getDirection(DCACallBack callback, LatLng start, LatLng end, String mode) {
        GDPath path = new GDPath(Arrays.asList(new GDPoint(start), new GDPoint(end)));
        GDirection direction = new GDirection(Collections.singletonList(
                new GDLegs(Collections.singletonList(path))));
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onDirectionLoaded(Collections.singletonList(direction)));
    }
}
