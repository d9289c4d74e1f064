/*
 * Callback for a feed load: jsoup Elements on success, an error string on failure.
 */
package com.fennerel.connect.helpers.rssmanager;

import org.jsoup.select.Elements;

public interface OnFeedLoadListener {

    void onSuccess(Elements items);

    void onFailure(String error);

}
