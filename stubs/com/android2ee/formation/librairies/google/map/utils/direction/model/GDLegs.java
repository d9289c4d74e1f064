// Stand-in for the android2ee directions leg.
package com.android2ee.formation.librairies.google.map.utils.direction.model;

import java.util.List;

public final class GDLegs {

    private final List<GDPath> mPathsList;

    public GDLegs(List<GDPath> pathsList) {
        mPathsList = pathsList;
    }

    public List<GDPath> getPathsList() {
        return mPathsList;
    }
}
