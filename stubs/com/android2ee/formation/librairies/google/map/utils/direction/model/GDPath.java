// Stand-in for the android2ee directions path.
package com.android2ee.formation.librairies.google.map.utils.direction.model;

import java.util.List;

public final class GDPath {

    private final List<GDPoint> mPath;

    public GDPath(List<GDPoint> path) {
        mPath = path;
    }

    public List<GDPoint> getPath() {
        return mPath;
    }
}
