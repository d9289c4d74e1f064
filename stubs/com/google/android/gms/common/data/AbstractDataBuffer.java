// Stand-in for Google Play services' data buffer: a list of results with the call's status.
package com.google.android.gms.common.data;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractDataBuffer<T> implements Iterable<T> {

    private final Status mStatus;
    private final List<T> mItems;

    protected AbstractDataBuffer(Status status, List<T> items) {
        mStatus = status;
        mItems = new ArrayList<>(items);
    }

    public Status getStatus() {
        return mStatus;
    }

    public int getCount() {
        return mItems.size();
    }

    public T get(int position) {
        return mItems.get(position);
    }

    @Override
    public Iterator<T> iterator() {
        return mItems.iterator();
    }

    public void release() {
        mItems.clear();
    }
}
