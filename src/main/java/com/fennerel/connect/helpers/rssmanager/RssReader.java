package com.fennerel.connect.helpers.rssmanager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Downloads RSS feeds and parses their items:
 * new RssReader(context).showDialog(false).urls(urls).parse(listener).
 * The download runs on the calling thread, so it must not be called on the main thread
 * (CoralTaskService calls it from its worker thread).
 */
public class RssReader {

    private static final int TIMEOUT_MILLIS = 30 * 1000;

    private final Context mContext;
    private boolean mShowDialog = true;
    private String[] mUrls;
    private ProgressDialog mProgressDialog;

    public RssReader(Context context) {
        mContext = context;
    }

    /**
     * With true and an Activity context, a progress dialog is shown while the feeds load.
     */
    public RssReader showDialog(boolean showDialog) {
        mShowDialog = showDialog;
        return this;
    }

    public RssReader urls(String[] urls) {
        mUrls = urls;
        return this;
    }

    /**
     * Loads every url in turn. The listener gets the items of all feeds in feed order, or the
     * first failure's message, in which case no items are delivered.
     */
    public void parse(OnRssLoadListener listener) {
        showProgress(true);
        List<RssItem> items = new ArrayList<>();
        String error = null;
        try {
            for (String url : mUrls) {
                items.addAll(readFeed(url));
            }
        } catch (Exception e) {
            Timber.e(e, "RSS loading failed");
            error = e.getMessage() != null ? e.getMessage() : e.toString();
        }
        showProgress(false);

        if (error == null) {
            listener.onSuccess(items);
        } else {
            listener.onFailure(error);
        }
    }

    private List<RssItem> readFeed(String url) throws Exception {
        Document document = Jsoup.connect(url)
                .timeout(TIMEOUT_MILLIS)
                .parser(Parser.xmlParser())
                .get();

        List<RssItem> items = new ArrayList<>();
        for (Element element : document.select("item")) {
            RssItem item = new RssItem();
            item.setTitle(text(element, "title"));
            item.setDescription(text(element, "description"));
            item.setContentEncoded(text(element, "content|encoded"));
            String author = text(element, "author");
            item.setAuthor(author != null ? author : text(element, "dc|creator"));
            item.setCategory(text(element, "category"));
            item.setPubDate(text(element, "pubDate"));
            item.setImageUrl(findImageUrl(element, item));
            items.add(item);
        }
        return items;
    }

    /**
     * Text of the first child matching the selector, markup in CDATA kept as is; null if absent.
     */
    private static String text(Element item, String selector) {
        Element element = item.selectFirst(selector);
        return element != null ? element.wholeText().trim() : null;
    }

    /**
     * The media:content or media:thumbnail url, else an image enclosure, else the first img of
     * the description or content.
     */
    private static String findImageUrl(Element element, RssItem item) {
        Element media = element.selectFirst("media|content[url], media|thumbnail[url]");
        if (media != null) {
            return media.attr("url");
        }
        Element enclosure = element.selectFirst("enclosure[url][type^=image]");
        if (enclosure != null) {
            return enclosure.attr("url");
        }
        for (String html : new String[]{item.getDescription(), item.getContentEncoded()}) {
            if (!TextUtils.isEmpty(html)) {
                Element img = Jsoup.parse(html).selectFirst("img[src]");
                if (img != null) {
                    return img.attr("src");
                }
            }
        }
        return null;
    }

    private void showProgress(final boolean show) {
        if (!mShowDialog || !(mContext instanceof Activity)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (show) {
                mProgressDialog = ProgressDialog.show(mContext, null, null, true);
            } else if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        });
    }
}
