package com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models;

/**
 * Gson serializes these fields by name as the onNewsReceived payload: the stored news id, its
 * title and its image URL.
 */
public class News {

    private String id;
    private String title;
    private String mediaContent;

    public News(String id, String title, String mediaContent) {
        this.id = id;
        this.title = title;
        this.mediaContent = mediaContent;
    }
}
