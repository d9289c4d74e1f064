// Stand-in for the android2ee directions route.
package com.android2ee.formation.librairies.google.map.utils.direction.model;

import java.util.List;

public final class GDirection {

    private final List<GDLegs> mLegsList;

    public GDirection(List<GDLegs> legsList) {
        mLegsList = legsList;
    }

    public List<GDLegs> getLegsList() {
        return mLegsList;
    }
}
