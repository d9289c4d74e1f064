/*
 * Callback for an RSS load: a list of RssItem on success, an error string on failure.
 */
package com.fennerel.connect.helpers.rssmanager;

import java.util.List;

public interface OnRssLoadListener {

    void onSuccess(List<RssItem> items);

    void onFailure(String error);

}
