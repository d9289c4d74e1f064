// Stand-in for every server the app talks to: one loopback HTTP server (okhttp's MockWebServer) that routes by path prefix to the retail API, Keystone CMS, OpenAPI over socket.io 0.9, RSS news, football notifications, Layer8, SiteServe and LiveServe.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Start with {@link #main} (port from the system property stubserver.port, 18080 by default), or
 * in-process with {@link #start(int)} and {@link #stop()}. Every server keeps its state in memory,
 * filled from the data files next to this class, so a restart gives a fresh state.
 */
public class StubServer {

    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Held here so the level set on it is kept: a logger nobody references can be collected. */
    private static final Logger MOCK_WEB_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer mServer = new MockWebServer();
    private final Players mPlayers = new Players();
    private final RetailDispatcher mRetail = new RetailDispatcher(mPlayers);
    private final OpenApiServer mOpenApi = new OpenApiServer(mPlayers);
    private final CmsDispatcher mCms = new CmsDispatcher();
    private final SportsDispatcher mSports = new SportsDispatcher(mPlayers);

    public static void main(String[] args) throws Exception {
        final StubServer server = start(Integer.getInteger("stubserver.port", DEFAULT_PORT));
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.stop()));
        log("listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    public static StubServer start(int port) throws IOException {
        MOCK_WEB_SERVER_LOG.setLevel(Level.WARNING);
        final StubServer server = new StubServer();
        server.mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.route(request);
            }
        });
        server.mServer.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    public void stop() {
        mOpenApi.close();
        try {
            mServer.shutdown();
        } catch (IOException e) {
            log("shutdown: " + e);
        }
    }

    /** The SMS code the retail API last sent to the mobile and has not yet checked, or null. */
    public String smsCode(String mobile) {
        synchronized (mPlayers) {
            return mRetail.smsCode(mobile);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getPort() + "/";
    }

    private MockResponse route(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        try {
            if (path.startsWith("/retail/")) {
                return mRetail.dispatch(request, path.substring("/retail/".length()), false);
            } else if (path.startsWith("/retail-debug/")) {
                return mRetail.dispatch(request, path.substring("/retail-debug/".length()), true);
            } else if (path.startsWith("/socket.io/")) {
                return mOpenApi.dispatch(request, path);
            } else if (path.startsWith("/cms/") || path.startsWith("/images/") || path.startsWith("/news/")
                    || path.startsWith("/connect-app") || path.startsWith("/coralbettracker")) {
                return mCms.dispatch(request, path);
            } else if (path.startsWith("/football/") || path.equals("/subscribe") || path.startsWith("/layer8/")
                    || path.startsWith("/siteserve/") || path.startsWith("/liveserve/")) {
                return mSports.dispatch(request, path);
            }
            return text(404, "No server at " + path);
        } catch (RuntimeException e) {
            log(request.getMethod() + " " + path + " failed: " + e);
            return text(500, String.valueOf(e));
        }
    }

    // Helpers shared by the dispatchers.

    static void log(String message) {
        System.out.println("[stubserver] " + message);
    }

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body instanceof String ? (String) body : GSON.toJson(body));
    }

    static MockResponse text(int code, String body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "text/plain; charset=utf-8").setBody(body);
    }

    /** The request body as a JSON object; an empty or non-object body gives an empty object. */
    static JsonObject body(RecordedRequest request) {
        try {
            JsonElement element = new JsonParser().parse(request.getBody().clone().readUtf8());
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A string member, or null when it is absent, null or empty. */
    static String str(JsonObject object, String... names) {
        for (String name : names) {
            JsonElement element = object == null ? null : object.get(name);
            if (element != null && element.isJsonPrimitive() && !element.getAsString().isEmpty()) {
                return element.getAsString();
            }
        }
        return null;
    }

    static <T> T readData(String name, TypeToken<T> type) {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubserver/" + name);
        if (in == null) {
            throw new IllegalStateException("data file stubserver/" + name + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, type.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject readData(String name) {
        return readData(name, new TypeToken<JsonObject>() { });
    }

    /** Two decimals with a dot, whatever the default locale. */
    static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** Formats now plus the given offset in UTC, so data files can hold dates relative to today. */
    static String dateFromNow(String pattern, double days) {
        return date(pattern, System.currentTimeMillis() + (long) (days * 86400000L));
    }

    static String date(String pattern, long millis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /**
     * Players shared by the retail API, OpenAPI and Layer8, read from accounts.json. Card, mobile
     * and username look-ups ignore case and mobile formatting ("+44 7700 900001" matches
     * "07700900001"). All access goes through the synchronized methods or a block on this object.
     */
    static class Players {
        final List<Account> mAccounts;
        final Map<String, Account> mSessionTokens = new HashMap<>();
        final Map<String, Account> mTemporaryTokens = new HashMap<>();

        Players() {
            mAccounts = readData("accounts.json", new TypeToken<List<Account>>() { });
        }

        synchronized Account byUsername(String username) {
            for (Account account : mAccounts) {
                if (username != null && username.equalsIgnoreCase(account.username)) {
                    return account;
                }
            }
            return null;
        }

        synchronized Account byCard(String cardNo) {
            for (Account account : mAccounts) {
                if (cardNo != null && (cardNo.equals(account.cardNo) || cardNo.equalsIgnoreCase(account.cardUid))) {
                    return account;
                }
            }
            return null;
        }

        synchronized List<Account> byMobile(String mobile) {
            List<Account> found = new ArrayList<>();
            for (Account account : mAccounts) {
                if (mobile != null && account.mobile != null && normalizeMobile(mobile).equals(normalizeMobile(account.mobile))) {
                    found.add(account);
                }
            }
            return found;
        }

        synchronized void add(Account account) {
            mAccounts.add(account);
        }

        static String normalizeMobile(String mobile) {
            String digits = mobile.replaceAll("[^0-9]", "");
            if (digits.startsWith("00")) {
                digits = digits.substring(2);
            }
            return digits.startsWith("44") ? "0" + digits.substring(2) : digits;
        }
    }

    /**
     * One player. phase is the account business phase: "in-shop" (card only), "online" (username
     * and password only) or "multi-channel" (both).
     */
    static class Account {
        String username;
        String password;
        String cardNo;
        String cardUid;
        String pin;
        String mobile;
        String email;
        String title;
        String firstName;
        String lastName;
        String birthDate;
        String country = "GB";
        String address;
        String city;
        String postcode;
        String phase = "in-shop";
        String playerCode;
        String currency = "GBP";
        String vipLevel = "0";
        String signupDate;
        /** Version of the terms the player still has to accept, or null. */
        String termsVersion;
        boolean smsPromo;
        boolean emailPromo;
        boolean frozen;
        boolean blocked;
        boolean cardClosed;
        /** The next password login must change the password first. */
        boolean changePassword;
        Map<String, Double> retailBalances = new LinkedHashMap<>();
        Map<String, String> casinoBalances = new LinkedHashMap<>();
        List<JsonObject> otcPromotions = new ArrayList<>();
        List<JsonObject> fobtPromotions = new ArrayList<>();
        List<JsonObject> paymentMethods = new ArrayList<>();
        Double dayDepositLimit;
        Double weekDepositLimit;
        Double monthDepositLimit;
        int sessionDuration;
        transient List<String> usedPasswords = new ArrayList<>();
        transient List<JsonObject> transactions = new ArrayList<>();
        transient Map<String, Double> waitingLimits = new HashMap<>();
        transient String lastLoginTime;

        boolean hasCard() {
            return cardNo != null;
        }
    }
}
