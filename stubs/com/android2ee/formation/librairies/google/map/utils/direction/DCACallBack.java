// Stand-in for the android2ee directions callback.
package com.android2ee.formation.librairies.google.map.utils.direction;

import com.android2ee.formation.librairies.google.map.utils.direction.model.GDirection;

import java.util.List;

public interface DCACallBack {
    void onDirectionLoaded(List<GDirection> directions);
}
