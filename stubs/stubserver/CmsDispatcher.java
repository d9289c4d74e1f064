// Stand-in for the Keystone CMS (/cms/api/...), its images (/images/...), the RSS news feed (/news/rss) and the web pages (/connect-app, /coralbettracker), built from cms.json and news.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * CMS paths, after /cms/api/: {brand}/system-configuration, {brand}/promotions (every valid
 * promotion), v2/{brand}/promotions/{1 games|2 sports|3 benefits}, v2/{brand}/footer-menu/mobile,
 * {brand}/right-menu (optionally ?isLoggedIn=0|1), {brand}/sso-page/{os}, {brand}/user-menu,
 * {brand}/static-block/{uri}; any other {brand}/{section} found in the data file is served as is.
 * Promotions are served only inside their validity period, which the data file gives in days
 * from today.
 */
class CmsDispatcher {

    private static final String CMS_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String RSS_DATE = "EEE, dd MMM yyyy HH:mm:ss Z";

    private final JsonObject mCms = StubServer.readData("cms.json");
    private final JsonObject mNews = StubServer.readData("news.json");

    MockResponse dispatch(RecordedRequest request, String path) {
        HttpUrl url = request.getRequestUrl();
        if (path.startsWith("/cms/api/")) {
            MockResponse response = cms(url, path.substring("/cms/api/".length()).split("/"));
            // Links in the data file name this server as {root}.
            return response.setBody(response.getBody().readUtf8().replace("{root}", "http://" + request.getHeader("Host") + "/"));
        } else if (path.startsWith("/images/")) {
            return image(path);
        } else if (path.equals("/news/rss")) {
            return rss(request, url.queryParameter("category"));
        }
        return page(path);
    }

    private MockResponse cms(HttpUrl url, String[] p) {
        boolean v2 = p[0].equals("v2");
        int at = v2 ? 1 : 0;
        JsonObject brand = p.length > at + 1 && mCms.has(p[at]) ? mCms.getAsJsonObject(p[at]) : null;
        if (brand == null) {
            return StubServer.json(404, "{\"message\":\"Unknown brand or path\"}");
        }
        String section = p[at + 1];
        String item = p.length > at + 2 ? p[at + 2] : null;
        JsonElement out = null;
        if (section.equals("promotions")) {
            out = promotions(brand.getAsJsonArray("promotions"), v2 ? item : null);
        } else if (section.equals("right-menu") && url.queryParameter("isLoggedIn") != null) {
            out = forLogin(brand.getAsJsonArray("right-menu"), !"0".equals(url.queryParameter("isLoggedIn"))
                    && !"false".equals(url.queryParameter("isLoggedIn")));
        } else if (item != null && brand.has(section) && brand.get(section).isJsonObject()) {
            // footer-menu/mobile, sso-page/android and static-block/{uri} pick one entry.
            out = brand.getAsJsonObject(section).get(item);
        } else if (item == null && brand.has(section)) {
            out = brand.get(section);
        }
        return out == null ? StubServer.json(404, "{\"message\":\"No " + section + (item != null ? "/" + item : "") + "\"}")
                : StubServer.json(200, out);
    }

    private static JsonArray forLogin(JsonArray items, boolean loggedIn) {
        JsonArray out = new JsonArray();
        for (JsonElement element : items) {
            String showFor = StubServer.str(element.getAsJsonObject(), "showItemFor");
            if ("both".equals(showFor) || (loggedIn ? "loggedIn" : "loggedOut").equals(showFor)) {
                out.add(element);
            }
        }
        return out;
    }

    private static JsonObject promotions(JsonArray all, String category) {
        JsonArray list = new JsonArray();
        for (JsonElement element : all) {
            JsonObject p = element.getAsJsonObject();
            double start = p.get("validFromDays").getAsDouble();
            double end = p.get("validToDays").getAsDouble();
            if (start > 0 || end < 0 || (category != null && !category.equals(StubServer.str(p, "category")))) {
                continue;
            }
            JsonObject out = p.deepCopy();
            out.remove("validFromDays");
            out.remove("validToDays");
            // The validity dates are worked out from the current time on every request, so each
            // response names a different period. For example, validFromDays -2 and validToDays 5
            // give a start two days back and an end five days ahead of this request.
            out.addProperty("validityPeriodStart", StubServer.dateFromNow(CMS_DATE, start));
            out.addProperty("validityPeriodEnd", StubServer.dateFromNow(CMS_DATE, end));
            list.add(out);
        }
        JsonObject container = new JsonObject();
        container.add("promotions", list);
        return container;
    }

    /** A solid PNG whose colour comes from the image path, so different images look different. */
    private static MockResponse image(String path) {
        // Every image path gets a generated 48×48 PNG of one colour, with the hue taken from the
        // low 16 bits of the path's hash, instead of a stored picture. Two paths show the same
        // colour only when those bits match. Nothing is read from disk, so any path under /images/
        // answers 200.
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        float hue = (path.hashCode() & 0xffff) / 65536f;
        int rgb = Color.HSBtoRGB(hue, 0.55f, 0.8f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            return StubServer.text(500, e.toString());
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray()));
    }

    /**
     * RSS 2.0, newest first, optionally one category. Last-Modified is the newest item, and a
     * request with If-Modified-Since at or after it gets 304.
     */
    private MockResponse rss(RecordedRequest request, String category) {
        SimpleDateFormat format = new SimpleDateFormat(RSS_DATE, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : mNews.getAsJsonArray("items")) {
            JsonObject item = element.getAsJsonObject();
            if (category == null || category.equalsIgnoreCase(StubServer.str(item, "category"))) {
                items.add(item);
            }
        }
        items.sort((a, b) -> Double.compare(a.get("ageHours").getAsDouble(), b.get("ageHours").getAsDouble()));
        long now = System.currentTimeMillis() / 1000 * 1000;
        long newest = items.isEmpty() ? 0 : now - (long) (items.get(0).get("ageHours").getAsDouble() * 3600000);
        String since = request.getHeader("If-Modified-Since");
        try {
            if (since != null && !items.isEmpty() && format.parse(since).getTime() >= newest) {
                return new MockResponse().setResponseCode(304);
            }
        } catch (ParseException ignored) {
            // An unreadable date asks for the whole feed.
        }
        String images = "http://" + request.getHeader("Host") + "/images/";
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\"")
                .append(" xmlns:media=\"http://search.yahoo.com/mrss/\">\n<channel>\n")
                .append("<title>").append(escape(StubServer.str(mNews, "title"))).append("</title>\n")
                .append("<link>http://").append(request.getHeader("Host")).append("/connect-app/news</link>\n")
                .append("<description>").append(escape(StubServer.str(mNews, "description"))).append("</description>\n");
        for (JsonObject item : items) {
            String date = format.format(new Date(now - (long) (item.get("ageHours").getAsDouble() * 3600000)));
            String image = images + StubServer.str(item, "image");
            // Both media:content and enclosure point at this server's generated PNGs. The
            // enclosure states length 0, where RSS 2.0 expects the linked file's size in bytes, so
            // a reader that relies on that size gets no useful value here.
            xml.append("<item>\n")
                    .append("<title>").append(escape(StubServer.str(item, "title"))).append("</title>\n")
                    .append("<description>").append(escape(StubServer.str(item, "description"))).append("</description>\n")
                    .append("<content:encoded><![CDATA[").append(StubServer.str(item, "content")).append("]]></content:encoded>\n")
                    .append("<author>").append(escape(StubServer.str(item, "author"))).append("</author>\n")
                    .append("<category>").append(escape(StubServer.str(item, "category"))).append("</category>\n")
                    .append("<pubDate>").append(date).append("</pubDate>\n")
                    .append("<guid isPermaLink=\"false\">").append(escape(StubServer.str(item, "id"))).append("</guid>\n")
                    .append("<media:content url=\"").append(image).append("\" medium=\"image\" type=\"image/png\"/>\n")
                    .append("<enclosure url=\"").append(image).append("\" type=\"image/png\" length=\"0\"/>\n")
                    .append("</item>\n");
        }
        xml.append("</channel>\n</rss>\n");
        MockResponse response = new MockResponse().setHeader("Content-Type", "application/rss+xml; charset=utf-8")
                .setBody(xml.toString());
        return items.isEmpty() ? response : response.setHeader("Last-Modified", format.format(new Date(newest)));
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A plain page for the web views: its title is the page's path. */
    private static MockResponse page(String path) {
        String title = escape(path);
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                        + "<title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
    }
}
