// Stand-in for the OpenAPI server: socket.io 0.9 over a websocket (handshake, "1::" on open, "2::" heartbeats, "3:::<json>" messages) answering every request of ResponseBuilderFactory's table from the players it holds; payments are declined.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import stubserver.StubServer.Account;
import stubserver.StubServer.Players;

/**
 * Error codes in data.errorCode: 2 wrong username or password (also a wrong old password), 22
 * blocked, 23 frozen, 104 not logged in or invalid token, 105 invalid value, 107 no such player or
 * transaction, 149 password used recently, 1 payment declined. A payment error also carries
 * data.error.code: PAYMENTS-1014 over the deposit limit, PAYMENTS-1027 deposit not confirmed,
 * PAYMENTS-1000 declined. A player flagged changePassword gets notification 31012 instead of a
 * session, and a player with termsVersion set gets 31010 until the terms are accepted.
 */
class OpenApiServer {

    private static final String TIME = "yyyy-MM-dd'T'HH:mm:ss";
    /** The client parses the session expiry with its Const.SESSION_TIME_STAMP_PATTERN. */
    private static final String SESSION_TIME = "yyyy-MM-dd HH:mm:ss.SSS";

    private final Players mPlayers;
    private final Set<String> mHandshakes = ConcurrentHashMap.newKeySet();
    private final Map<WebSocket, Session> mSessions = new ConcurrentHashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    private final ScheduledExecutorService mHeartbeat = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stubserver-heartbeat");
        thread.setDaemon(true);
        return thread;
    });
    private int mNextPlayerCode = 200000;

    /** One websocket connection; the session token binds a player to it. */
    private static class Session {
        Account user;
        /** A player who still has to change the password or accept the terms. */
        Account pending;
        String token;
        String webRoot;
    }

    OpenApiServer(Players players) {
        mPlayers = players;
        // Heartbeats go out every 20 seconds to each open socket, whatever the client does. The
        // client's own "2::" heartbeats are never read, so unlike a socket.io 0.9 server, a silent
        // client is never dropped after the 60-second timeout the handshake announces.
        mHeartbeat.scheduleWithFixedDelay(() -> {
            for (WebSocket socket : mSessions.keySet()) {
                socket.send("2::");
            }
        }, 20, 20, TimeUnit.SECONDS);
    }

    void close() {
        mHeartbeat.shutdownNow();
        for (WebSocket socket : mSessions.keySet()) {
            socket.close(1001, "server stopped");
        }
    }

    MockResponse dispatch(RecordedRequest request, String path) {
        if (path.equals("/socket.io/1/") || path.equals("/socket.io/1")) {
            String sid = UUID.randomUUID().toString().replace("-", "");
            mHandshakes.add(sid);
            // The handshake offers websocket as its only transport, while a socket.io 0.9 server
            // lists every transport it has enabled. A client that cannot open a websocket has
            // nothing to fall back to.
            return StubServer.text(200, sid + ":60:60:websocket");
        }
        if (path.startsWith("/socket.io/1/websocket/")) {
            if (!mHandshakes.remove(path.substring("/socket.io/1/websocket/".length()))) {
                return StubServer.text(403, "Unknown session id");
            }
            final String webRoot = "http://" + request.getHeader("Host") + "/connect-app/";
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket socket, Response response) {
                    Session session = new Session();
                    session.webRoot = webRoot;
                    mSessions.put(socket, session);
                    socket.send("1::");
                }

                @Override
                public void onMessage(WebSocket socket, String frame) {
                    // type:id:endpoint:data; only messages (3) and JSON messages (4) carry requests.
                    String[] parts = frame.split(":", 4);
                    if ("0".equals(parts[0])) {
                        socket.close(1000, null);
                    } else if (("3".equals(parts[0]) || "4".equals(parts[0])) && parts.length == 4) {
                        Session session = mSessions.get(socket);
                        if (session != null) {
                            synchronized (mPlayers) {
                                handle(socket, session, parts[3]);
                            }
                        }
                    }
                }

                @Override
                public void onClosing(WebSocket socket, int code, String reason) {
                    socket.close(1000, null);
                    mSessions.remove(socket);
                }

                @Override
                public void onFailure(WebSocket socket, Throwable t, Response response) {
                    mSessions.remove(socket);
                }
            });
        }
        return StubServer.text(404, "Unknown socket.io path " + path);
    }

    private static void send(WebSocket socket, int id, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("ID", id);
        if (data != null) {
            message.add("data", data);
        }
        socket.send("3:::" + StubServer.GSON.toJson(message));
    }

    private static void error(WebSocket socket, int id, int errorCode, String errorMessage, int commandCode) {
        send(socket, id, error(errorCode, errorMessage, commandCode));
    }

    private static JsonObject error(int errorCode, String errorMessage, int commandCode) {
        JsonObject data = new JsonObject();
        data.addProperty("errorCode", errorCode);
        data.addProperty("errorMessage", errorMessage);
        data.addProperty("commandCode", commandCode);
        return data;
    }

    private static JsonObject paymentError(String code, String message, int commandCode) {
        JsonObject data = error(1, message, commandCode);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        data.add("error", error);
        return data;
    }

    private void handle(WebSocket socket, Session s, String json) {
        JsonObject req;
        int id;
        try {
            req = new JsonParser().parse(json).getAsJsonObject();
            id = req.get("ID").getAsInt();
        } catch (RuntimeException e) {
            JsonObject message = new JsonObject();
            message.addProperty("ID", 10);
            message.addProperty("message", "Not a request: " + json);
            socket.send("3:::" + message);
            return;
        }
        switch (id) {
            case 19: send(socket, 18, null); break;
            case 31001: login(socket, s, req, false); break;
            case 33036: login(socket, s, req, true); break;
            case 31013: logout(s); send(socket, 31014, null); break;
            case 31011: acceptTerms(socket, s, req); break;
            case 31028: changePassword(socket, s, req); break;
            case 35520: forgotUsername(socket, req); break;
            case 31058: forgotPassword(socket, req); break;
            case 31003: checkUsername(socket, req); break;
            case 31007: createPlayer(socket, req); break;
            case 30001: temporaryToken(socket, req); break;
            default:
                if (s.user == null) {
                    notLoggedIn(socket, id);
                } else {
                    account(socket, s.user, id, req);
                }
        }
    }

    /** Requests that need a logged-in player. */
    private void account(WebSocket socket, Account a, int id, JsonObject req) {
        switch (id) {
            case 31082: send(socket, 31083, playerInfo(a)); break;
            case 31020: balances(socket, a, req); break;
            // Registering a payment method always fails. The only payment accounts a player has
            // are those present when the account was added.
            case 33008: error(socket, 33010, 1, "Payment methods cannot be registered here", id); break;
            case 33011: paymentAccounts(socket, a); break;
            case 33016: deposit(socket, a, req); break;
            case 33017: withdraw(socket, a, req); break;
            // No withdrawal is ever left pending, because withdraw() records every one as
            // declined, so a cancel request always gets error 107.
            case 33020: error(socket, 33022, 107, "No pending withdrawal " + StubServer.str(req, "transactionCode"), id); break;
            case 33026: history(socket, a, req); break;
            case 31034: setDepositLimits(socket, a, req); break;
            case 31037: send(socket, 31038, limits(a)); break;
            case 31048: sessionLimits(socket, a, req); break;
            default:
                JsonObject message = new JsonObject();
                message.addProperty("ID", 10);
                message.addProperty("message", "Unknown request " + id);
                socket.send("3:::" + message);
        }
    }

    /** The error reply of each request that needs a login. */
    private static void notLoggedIn(WebSocket socket, int id) {
        int[][] errors = {{31082, 31084}, {31020, 31025}, {33008, 33010}, {33011, 33013}, {33016, 33014},
                {33017, 33019}, {33020, 33022}, {33026, 33028}, {31034, 31036}, {31037, 31039}, {31048, 31050}};
        for (int[] pair : errors) {
            if (pair[0] == id) {
                error(socket, pair[1], 104, "Not logged in", id);
                return;
            }
        }
        JsonObject message = new JsonObject();
        message.addProperty("ID", 10);
        message.addProperty("message", "Unknown request " + id);
        socket.send("3:::" + message);
    }

    private void login(WebSocket socket, Session s, JsonObject req, boolean byToken) {
        Account a = mPlayers.byUsername(StubServer.str(req, "userName"));
        int command = byToken ? 33036 : 31001;
        if (byToken) {
            String token = StubServer.str(req, "sessionToken");
            if (a == null || token == null || mPlayers.mSessionTokens.get(token) != a) {
                error(socket, 31009, 104, "The session token is not valid", command);
                return;
            }
        } else if (a == null || a.password == null || !a.password.equals(StubServer.str(req, "password"))) {
            error(socket, 31009, 2, "Invalid username or password", command);
            return;
        }
        if (a.blocked) {
            error(socket, 31009, 22, "The account is blocked", command);
        } else if (a.frozen) {
            error(socket, 31009, 23, "The account is frozen", command);
        } else if (a.changePassword && !byToken) {
            s.pending = a;
            send(socket, 31012, null);
        } else if (a.termsVersion != null) {
            s.pending = a;
            JsonObject data = new JsonObject();
            data.addProperty("termVersionReference", a.termsVersion);
            data.addProperty("tcVersionUrl", s.webRoot + "terms/" + a.termsVersion);
            send(socket, 31010, data);
        } else {
            completeLogin(socket, s, a);
        }
    }

    private void completeLogin(WebSocket socket, Session s, Account a) {
        logout(s);
        // A player has one session: other connections of the same player are logged out.
        for (Map.Entry<WebSocket, Session> other : mSessions.entrySet()) {
            if (other.getValue().user == a) {
                logout(other.getValue());
                send(other.getKey(), 33004, null);
            }
        }
        s.user = a;
        s.pending = null;
        s.token = UUID.randomUUID().toString();
        mPlayers.mSessionTokens.put(s.token, a);
        JsonObject data = new JsonObject();
        data.addProperty("sessionToken", s.token);
        // The expiry time is only reported. A session token stays in mSessionTokens until logout()
        // removes it, so it still works after that time, including for login by token and for
        // temporaryToken().
        data.addProperty("sessionTokenExpirationTime", StubServer.dateFromNow(SESSION_TIME, 1));
        data.addProperty("realMode", true);
        data.addProperty("previousLoginTime", a.lastLoginTime);
        data.addProperty("username", a.username);
        data.addProperty("playerCode", a.playerCode);
        data.addProperty("currencyCode", a.currency);
        a.lastLoginTime = StubServer.dateFromNow(TIME, 0);
        send(socket, 31002, data);
    }

    private void logout(Session s) {
        if (s.token != null) {
            mPlayers.mSessionTokens.remove(s.token);
        }
        s.user = null;
        s.token = null;
    }

    private void acceptTerms(WebSocket socket, Session s, JsonObject req) {
        Account a = s.pending;
        if (a == null || a.termsVersion == null) {
            error(socket, 31009, 104, "No terms to accept", 31011);
        } else if (!req.has("accept") || !req.get("accept").getAsBoolean()) {
            s.pending = null;
            send(socket, 33004, null);
        } else if (!a.termsVersion.equals(StubServer.str(req, "termVersionReference"))) {
            error(socket, 31009, 105, "Terms version " + a.termsVersion + " expected", 31011);
        } else {
            a.termsVersion = null;
            completeLogin(socket, s, a);
        }
    }

    private void changePassword(WebSocket socket, Session s, JsonObject req) {
        Account a = s.user != null ? s.user : s.pending;
        String oldPassword = StubServer.str(req, "oldPassword");
        String newPassword = StubServer.str(req, "newPassword");
        if (a == null) {
            error(socket, 31030, 104, "Not logged in", 31028);
        } else if (a.password == null || !a.password.equals(oldPassword)) {
            error(socket, 31030, 2, "The old password is not correct", 31028);
        } else if (newPassword == null || newPassword.length() < 6) {
            error(socket, 31030, 105, "The new password needs at least 6 characters", 31028);
        } else if (newPassword.equals(a.password) || a.usedPasswords.contains(newPassword)) {
            error(socket, 31030, 149, "This password was used recently, choose another one", 31028);
        } else {
            a.usedPasswords.add(a.password);
            a.password = newPassword;
            a.changePassword = false;
            if (s.pending == a) {
                s.pending = null;
            }
            send(socket, 31029, null);
        }
    }

    private Account byEmailAndBirthDate(String email, String birthDate) {
        for (Account a : mPlayers.mAccounts) {
            if (email != null && email.equalsIgnoreCase(a.email) && birthDate != null && birthDate.equals(a.birthDate)) {
                return a;
            }
        }
        return null;
    }

    private void forgotUsername(WebSocket socket, JsonObject req) {
        Account a = byEmailAndBirthDate(StubServer.str(req, "email"), StubServer.str(req, "verificationBirthDate"));
        if (a == null || a.password == null) {
            error(socket, 35522, 107, "No player matches these details", 35520);
            return;
        }
        // The e-mail is only written to the log, not sent, so the username can only be found in
        // the server output.
        StubServer.log("e-mail to " + a.email + ": your username is " + a.username);
        send(socket, 35521, null);
    }

    private void forgotPassword(WebSocket socket, JsonObject req) {
        Account a = byEmailAndBirthDate(StubServer.str(req, "email"), StubServer.str(req, "birthDate"));
        if (a == null || a.password == null || !a.username.equalsIgnoreCase(StubServer.str(req, "userName"))) {
            error(socket, 31060, 107, "No player matches these details", 31058);
            return;
        }
        a.usedPasswords.add(a.password);
        a.password = Long.toString(Math.abs(mRandom.nextLong()), 36).substring(0, 8);
        a.changePassword = true;
        // The temporary password is likewise only logged. A tester has to read it from the server
        // output to log in, which then leads to notification 31012 and a password change.
        StubServer.log("e-mail to " + a.email + ": temporary password " + a.password);
        send(socket, 31059, null);
    }

    private static boolean validUsername(String username) {
        return username != null && username.matches("[A-Za-z0-9_]{4,20}");
    }

    private void checkUsername(WebSocket socket, JsonObject req) {
        String username = StubServer.str(req, "userName");
        if (!validUsername(username)) {
            error(socket, 33007, 105, "A username has 4 to 20 letters, digits or _", 31003);
            return;
        }
        JsonObject data = new JsonObject();
        boolean available = mPlayers.byUsername(username) == null;
        data.addProperty("usernameAvailable", available);
        JsonArray suggestions = new JsonArray();
        String last = StubServer.str(req, "lastName");
        String base = available ? null : (last != null ? username + last.toLowerCase().replaceAll("[^a-z]", "") : username);
        for (int i = 1; base != null && suggestions.size() < 3; i++) {
            if (mPlayers.byUsername(base + i) == null) {
                suggestions.add(base + i);
            }
        }
        data.add("suggestions", suggestions);
        send(socket, 31004, data);
    }

    private void createPlayer(WebSocket socket, JsonObject req) {
        JsonObject map = req.has("dataMap") ? req.getAsJsonObject("dataMap") : new JsonObject();
        String username = StubServer.str(map, "userName");
        String password = StubServer.str(map, "password");
        String email = StubServer.str(map, "email");
        if (!validUsername(username) || password == null || password.length() < 6 || email == null
                || StubServer.str(map, "birthdate") == null) {
            error(socket, 33006, 105, "userName, password, email and birthdate are needed", 31007);
            return;
        }
        if (mPlayers.byUsername(username) != null) {
            error(socket, 33006, 105, "The username is taken", 31007);
            return;
        }
        Account a = new Account();
        a.username = username;
        a.password = password;
        a.email = email;
        a.phase = "online";
        a.title = StubServer.str(map, "title");
        a.firstName = StubServer.str(map, "firstname");
        a.lastName = StubServer.str(map, "lastname");
        a.birthDate = StubServer.str(map, "birthdate");
        a.country = StubServer.str(map, "countrycode");
        a.postcode = StubServer.str(map, "zip");
        a.address = StubServer.str(map, "address");
        a.city = StubServer.str(map, "city");
        a.mobile = StubServer.str(map, "cellphone");
        a.currency = StubServer.str(map, "currencyCode") != null ? StubServer.str(map, "currencyCode") : "GBP";
        a.emailPromo = map.has("wantmail") && map.get("wantmail").getAsBoolean();
        a.playerCode = String.valueOf(mNextPlayerCode++);
        a.signupDate = StubServer.dateFromNow("yyyy-MM-dd", 0);
        a.casinoBalances.put("casino_gaming_balance", "0.00");
        mPlayers.add(a);
        JsonObject data = new JsonObject();
        data.addProperty("playerCode", a.playerCode);
        send(socket, 31008, data);
    }

    private void temporaryToken(WebSocket socket, JsonObject req) {
        Account a = mPlayers.mSessionTokens.get(StubServer.str(req, "sessionToken"));
        if (a == null || !a.username.equalsIgnoreCase(StubServer.str(req, "userName"))) {
            error(socket, 30003, 104, "The session token is not valid", 30001);
            return;
        }
        String token = UUID.randomUUID().toString();
        mPlayers.mTemporaryTokens.put(token, a);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("creationTime", StubServer.dateFromNow(TIME, 0));
        // The temporary token is stored but never looked up or expired anywhere here, so its times
        // are only reported.
        data.addProperty("expirationTime", StubServer.dateFromNow(TIME, 1 / 144.0));
        data.addProperty("issuerSystemId", StubServer.str(req, "systemId"));
        send(socket, 30002, data);
    }

    private static JsonObject playerInfo(Account a) {
        JsonObject data = new JsonObject();
        data.addProperty("cellphone", a.mobile);
        data.addProperty("email", a.email);
        data.addProperty("currency", a.currency);
        data.addProperty("firstName", a.firstName);
        data.addProperty("lastName", a.lastName);
        data.addProperty("accountBusinessPhase", a.phase);
        data.addProperty("profileId", a.playerCode);
        data.addProperty("vipLevel", a.vipLevel);
        return data;
    }

    private static void balances(WebSocket socket, Account a, JsonObject req) {
        JsonArray items = new JsonArray();
        JsonArray types = req.has("balanceTypes") ? req.getAsJsonArray("balanceTypes") : new JsonArray();
        for (JsonElement type : types) {
            String amount = a.casinoBalances.get(type.getAsString());
            if (amount == null) {
                error(socket, 31025, 105, "Unknown balance type " + type.getAsString(), 31020);
                return;
            }
            JsonObject balance = new JsonObject();
            balance.addProperty("currencyCode", a.currency);
            balance.addProperty("amount", amount);
            JsonObject item = new JsonObject();
            item.addProperty("balanceType", type.getAsString());
            item.add("balance", balance);
            items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("responseTimestamp", StubServer.dateFromNow(TIME, 0));
        data.add("balances", items);
        send(socket, 31021, data);
    }

    private static void paymentAccounts(WebSocket socket, Account a) {
        JsonArray methods = new JsonArray();
        for (JsonObject method : a.paymentMethods) {
            methods.add(method);
        }
        JsonObject payments = new JsonObject();
        payments.add("method", methods);
        JsonObject data = new JsonObject();
        data.add("payments", payments);
        send(socket, 33012, data);
    }

    private static boolean hasPaymentAccount(Account a, String methodCode, String accountCode) {
        for (JsonObject method : a.paymentMethods) {
            if (!method.get("code").getAsString().equals(methodCode)) {
                continue;
            }
            for (JsonElement account : method.getAsJsonArray("account")) {
                if (accountCode == null || accountCode.equals(StubServer.str(account.getAsJsonObject(), "code"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject record(Account a, String type, double amount, String method) {
        JsonObject t = new JsonObject();
        t.addProperty("code", String.valueOf(1000000 + mRandom.nextInt(9000000)));
        t.addProperty("type", type);
        t.addProperty("status", "declined");
        t.addProperty("amount", amount);
        t.addProperty("currencyCode", a.currency);
        t.addProperty("methodCode", method);
        t.addProperty("date", StubServer.dateFromNow(TIME, 0));
        a.transactions.add(t);
        return t;
    }

    private static Double remainingLimit(Account a) {
        Double remaining = null;
        for (Double limit : new Double[] {a.dayDepositLimit, a.weekDepositLimit, a.monthDepositLimit}) {
            if (limit != null && (remaining == null || limit < remaining)) {
                remaining = limit;
            }
        }
        return remaining;
    }

    private void deposit(WebSocket socket, Account a, JsonObject req) {
        String method = StubServer.str(req, "methodCode");
        double amount = req.has("amount") ? req.get("amount").getAsDouble() : 0;
        Double remaining = remainingLimit(a);
        if (amount <= 0 || method == null) {
            send(socket, 33014, error(105, "methodCode and a positive amount are needed", 33016));
        } else if (!"PayPal".equals(method) && !hasPaymentAccount(a, method, StubServer.str(req, "accountCode"))) {
            send(socket, 33014, error(107, "No such payment account", 33016));
        } else if (remaining != null && amount > remaining) {
            send(socket, 33014, paymentError("PAYMENTS-1014", "The deposit is over the deposit limit", 33016));
        } else if (!req.has("depositConfirmed") || !req.get("depositConfirmed").getAsBoolean()) {
            send(socket, 33014, paymentError("PAYMENTS-1027", "Please confirm the deposit", 33016));
        } else {
            record(a, "deposit", amount, method);
            // Even a confirmed deposit that passes every check is recorded as declined and
            // answered with PAYMENTS-1000. No balance changes, so casino_gaming_balance moves only
            // when the data file changes.
            send(socket, 33014, paymentError("PAYMENTS-1000", "The payment was declined", 33016));
        }
    }

    private void withdraw(WebSocket socket, Account a, JsonObject req) {
        String method = StubServer.str(req, "methodCode");
        double amount = req.has("amount") ? req.get("amount").getAsDouble() : 0;
        String balance = a.casinoBalances.get("casino_gaming_balance");
        if (amount <= 0 || !hasPaymentAccount(a, method, StubServer.str(req, "accountCode"))) {
            send(socket, 33019, error(105, "A payment account and a positive amount are needed", 33017));
        } else if (balance == null || amount > Double.parseDouble(balance)) {
            send(socket, 33019, error(105, "The amount is over the withdrawable balance", 33017));
        } else {
            record(a, "withdraw", amount, method);
            // A withdrawal within the balance is recorded as declined in the same way and leaves
            // the balance as it was.
            send(socket, 33019, paymentError("PAYMENTS-1000", "The payment was declined", 33017));
        }
    }

    private static void history(WebSocket socket, Account a, JsonObject req) {
        String type = StubServer.str(req, "type");
        String status = StubServer.str(req, "status");
        JsonArray list = new JsonArray();
        for (JsonObject t : a.transactions) {
            if ((type == null || type.equalsIgnoreCase(t.get("type").getAsString()))
                    && (status == null || status.equalsIgnoreCase(t.get("status").getAsString()))) {
                list.add(t);
            }
        }
        JsonObject payments = new JsonObject();
        payments.add("transaction", list);
        JsonObject data = new JsonObject();
        data.add("payments", payments);
        send(socket, 33027, data);
    }

    private static void setDepositLimits(WebSocket socket, Account a, JsonObject req) {
        String[] names = {"depositLimitDay", "depositLimitWeek", "depositLimitMonth"};
        Double[] current = {a.dayDepositLimit, a.weekDepositLimit, a.monthDepositLimit};
        double[] wanted = new double[3];
        for (int i = 0; i < 3; i++) {
            wanted[i] = req.has(names[i]) ? req.get(names[i]).getAsDouble() : 0;
            if (wanted[i] < 0) {
                error(socket, 31036, 105, names[i] + " must not be negative", 31034);
                return;
            }
        }
        // Lowering a limit (or setting the first one) applies now; raising it waits, as
        // responsible-gambling rules ask.
        a.waitingLimits.clear();
        for (int i = 0; i < 3; i++) {
            if (current[i] == null || wanted[i] <= current[i]) {
                current[i] = wanted[i];
            } else {
                a.waitingLimits.put(names[i], wanted[i]);
            }
        }
        a.dayDepositLimit = current[0];
        a.weekDepositLimit = current[1];
        a.monthDepositLimit = current[2];
        send(socket, 31035, limits(a));
    }

    private static JsonObject limits(Account a) {
        JsonObject data = new JsonObject();
        data.addProperty("depositlimitallowed", 1);
        data.addProperty("sessiontimerallowed", 1);
        data.addProperty("timezone", "UTC");
        data.addProperty("daydepositlimit", a.dayDepositLimit);
        data.addProperty("weekdepositlimit", a.weekDepositLimit);
        data.addProperty("monthdepositlimit", a.monthDepositLimit);
        // No deposit is ever taken, so the whole limit remains.
        data.addProperty("dayremainingdepositlimit", a.dayDepositLimit);
        data.addProperty("weekremainingdepositlimit", a.weekDepositLimit);
        data.addProperty("monthremainingdepositlimit", a.monthDepositLimit);
        data.addProperty("waitingdaydepositlimit", a.waitingLimits.get("depositLimitDay"));
        data.addProperty("waitingweekdepositlimit", a.waitingLimits.get("depositLimitWeek"));
        data.addProperty("waitingmonthdepositlimit", a.waitingLimits.get("depositLimitMonth"));
        data.addProperty("sessionduration", a.sessionDuration);
        return data;
    }

    private static void sessionLimits(WebSocket socket, Account a, JsonObject req) {
        int minutes = req.has("sessionDuration") ? req.get("sessionDuration").getAsInt() : -1;
        if (minutes < 0) {
            error(socket, 31050, 105, "sessionDuration must not be negative", 31048);
            return;
        }
        a.sessionDuration = minutes;
        JsonObject data = new JsonObject();
        data.addProperty("sessionduration", minutes);
        data.addProperty("sessiondurationaction", StubServer.str(req, "sessionDurationAction"));
        data.addProperty("sessionactivationperiod", StubServer.str(req, "sessionActivationPeriod"));
        send(socket, 31049, data);
    }
}
