// Stand-in for squidb's SquidSupportCursorLoader: a support-library loader that runs a Query off the main thread.
package com.yahoo.squidb.support;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.yahoo.squidb.data.AbstractModel;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;
import com.yahoo.squidb.sql.Query;

/**
 * Keeps the last cursor it delivered and closes it when a newer one is delivered or the loader is reset.
 */
public class SquidSupportCursorLoader<T extends AbstractModel> extends AsyncTaskLoader<SquidCursor<T>> {

    private final SquidDatabase mDatabase;
    private final Class<T> mModelClass;
    private final Query mQuery;
    private SquidCursor<T> mCursor;

    public SquidSupportCursorLoader(Context context, SquidDatabase database, Class<T> modelClass, Query query) {
        super(context);
        mDatabase = database;
        mModelClass = modelClass;
        mQuery = query;
    }

    @Override
    public SquidCursor<T> loadInBackground() {
        SquidCursor<T> cursor = mDatabase.query(mModelClass, mQuery);
        // Runs the query here, on the loader's thread, instead of on first access.
        cursor.getCount();
        return cursor;
    }

    @Override
    public void deliverResult(SquidCursor<T> cursor) {
        if (isReset()) {
            if (cursor != null) {
                cursor.close();
            }
            return;
        }
        SquidCursor<T> oldCursor = mCursor;
        mCursor = cursor;
        if (isStarted()) {
            super.deliverResult(cursor);
        }
        if (oldCursor != null && oldCursor != cursor && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }

    @Override
    protected void onStartLoading() {
        if (mCursor != null) {
            deliverResult(mCursor);
        }
        if (takeContentChanged() || mCursor == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(SquidCursor<T> cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (mCursor != null && !mCursor.isClosed()) {
            mCursor.close();
        }
        mCursor = null;
    }
}
