// Stand-in for the sports servers: football notifications (/football/subscribe), Layer8 betting (/layer8/...), SiteServe drilldown and commentary (/siteserve/...) and LiveServe polling (/liveserve/), all over the events of sports.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import stubserver.StubServer.Account;
import stubserver.StubServer.Players;

/**
 * Event times in sports.json are minutes from the server's start, so the data never goes stale:
 * an event with startMinutes -30 has been running for half an hour when the server starts, and
 * its incidents happen as the minutes pass. The LiveServe scoreboard counts the goals among them, and the clock is the minutes
 * played.
 */
class SportsDispatcher {

    private static final String SS_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String BET_DATE = "yyyy-MM-dd HH:mm:ss";
    private static final List<String> ALERT_TYPES = Arrays.asList("kick_off", "cards", "goals", "periods");

    private final Players mPlayers;
    private final JsonObject mData = StubServer.readData("sports.json");
    /** Alert types per "eventId|token". */
    private final Map<String, List<String>> mSubscriptions = new HashMap<>();
    private final Map<String, Account> mLayer8Tokens = new HashMap<>();
    private final List<JsonObject> mBets = new ArrayList<>();
    private int mNextBetId = 5000;

    SportsDispatcher(Players players) {
        mPlayers = players;
        long now = System.currentTimeMillis();
        for (JsonElement event : mData.getAsJsonArray("events")) {
            JsonObject e = event.getAsJsonObject();
            e.addProperty("startAt", now + (long) (e.remove("startMinutes").getAsDouble() * 60000));
        }
        for (JsonElement bet : mData.getAsJsonArray("bets")) {
            mBets.add(bet.getAsJsonObject());
        }
    }

    MockResponse dispatch(RecordedRequest request, String path) {
        synchronized (mPlayers) {
            if (path.startsWith("/layer8/")) {
                return layer8(request, path.substring("/layer8".length()));
            } else if (path.startsWith("/siteserve/")) {
                return siteServe(request.getRequestUrl(), path.substring("/siteserve/".length()));
            } else if (path.startsWith("/liveserve/")) {
                return liveServe(request.getBody().clone().readUtf8());
            }
            return path.endsWith("/subscribe") ? subscribe(request) : StubServer.text(404, "Unknown path " + path);
        }
    }

    // *** Football notifications ***

    private MockResponse subscribe(RecordedRequest request) {
        JsonObject in = StubServer.body(request);
        String eventId = StubServer.str(in, "eventId");
        String token = StubServer.str(in, "token");
        if (eventId == null || token == null) {
            return footballError(400, "eventId and token are needed");
        }
        if (findEvent(eventId) == null) {
            return footballError(404, "No event " + eventId);
        }
        String key = eventId + "|" + token;
        if ("PUT".equals(request.getMethod())) {
            List<String> types = new ArrayList<>();
            for (JsonElement type : in.has("types") ? in.getAsJsonArray("types") : new JsonArray()) {
                if (!ALERT_TYPES.contains(type.getAsString())) {
                    return footballError(400, "Unknown alert type " + type.getAsString());
                }
                types.add(type.getAsString());
            }
            mSubscriptions.put(key, types);
        } else if (!"POST".equals(request.getMethod())) {
            return footballError(405, "POST reads, PUT saves");
        }
        JsonObject out = new JsonObject();
        out.addProperty("eventId", eventId);
        out.addProperty("token", token);
        out.addProperty("platform", StubServer.str(in, "platform"));
        out.add("types", StubServer.GSON.toJsonTree(mSubscriptions.getOrDefault(key, new ArrayList<>())));
        return StubServer.json(200, out);
    }

    private static MockResponse footballError(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", String.valueOf(code));
        error.addProperty("message", message);
        return StubServer.json(code, error);
    }

    // *** Events ***

    private JsonObject findEvent(String id) {
        for (JsonElement event : mData.getAsJsonArray("events")) {
            if (event.getAsJsonObject().get("id").getAsString().equals(id.replaceFirst("^0+", ""))) {
                return event.getAsJsonObject();
            }
        }
        return null;
    }

    /** [event, market, outcome] of an outcome id, or null. */
    private JsonObject[] findOutcome(String outcomeId) {
        for (JsonElement e : mData.getAsJsonArray("events")) {
            for (JsonElement m : e.getAsJsonObject().getAsJsonArray("markets")) {
                for (JsonElement o : m.getAsJsonObject().getAsJsonArray("outcomes")) {
                    if (o.getAsJsonObject().get("id").getAsString().equals(outcomeId)) {
                        return new JsonObject[] {e.getAsJsonObject(), m.getAsJsonObject(), o.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    private static double minutesPlayed(JsonObject event) {
        return (System.currentTimeMillis() - event.get("startAt").getAsLong()) / 60000.0;
    }

    private static String startTime(JsonObject event) {
        return StubServer.date(SS_DATE, event.get("startAt").getAsLong());
    }

    /** The incidents that have happened by now, in order. */
    private static List<JsonObject> incidents(JsonObject event) {
        List<JsonObject> happened = new ArrayList<>();
        for (JsonElement incident : event.getAsJsonArray("incidents")) {
            if (incident.getAsJsonObject().get("minute").getAsDouble() <= minutesPlayed(event)) {
                happened.add(incident.getAsJsonObject());
            }
        }
        return happened;
    }

    private static String period(double minute) {
        return minute < 0 ? "PRE_MATCH" : minute <= 45 ? "FIRST_HALF" : minute <= 90 ? "SECOND_HALF" : "FULL_TIME";
    }

    // *** SiteServe ***

    /** The event as SiteServe sends it: string fields and event > market > outcome > price children. */
    private JsonObject ssEvent(JsonObject e) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> field : e.entrySet()) {
            if (field.getValue().isJsonPrimitive()) {
                out.addProperty(field.getKey(), field.getValue().getAsString());
            }
        }
        out.remove("startAt");
        String id = e.get("id").getAsString();
        boolean started = minutesPlayed(e) >= 0;
        out.addProperty("startTime", startTime(e));
        out.addProperty("suspendAtTime", StubServer.date(SS_DATE, e.get("startAt").getAsLong() + 120 * 60000));
        out.addProperty("isStarted", String.valueOf(started));
        out.addProperty("rawIsOffCode", started ? "Y" : "-");
        out.addProperty("eventStatusCode", minutesPlayed(e) > 120 ? "S" : "A");
        out.addProperty("isActive", "true");
        out.addProperty("isLiveNowOrFutureEvent", String.valueOf(minutesPlayed(e) <= 120));
        out.addProperty("isNext24HourEvent", String.valueOf(minutesPlayed(e) > -1440));
        String padded = String.format("%010d", Long.parseLong(id));
        out.addProperty("liveServChannels", "sEVENT" + padded + ",sSCBRD" + padded + ",sICENT" + padded + ",sCLOCK" + padded + ",");
        JsonArray markets = new JsonArray();
        for (JsonElement m : e.getAsJsonArray("markets")) {
            JsonObject market = new JsonObject();
            for (Map.Entry<String, JsonElement> field : m.getAsJsonObject().entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    market.addProperty(field.getKey(), field.getValue().getAsString());
                }
            }
            market.addProperty("eventId", id);
            market.addProperty("marketStatusCode", "A");
            market.addProperty("isActive", "true");
            JsonArray outcomes = new JsonArray();
            for (JsonElement o : m.getAsJsonObject().getAsJsonArray("outcomes")) {
                JsonObject outcome = o.getAsJsonObject().deepCopy();
                JsonObject price = new JsonObject();
                price.addProperty("id", "1");
                price.addProperty("priceType", "LP");
                price.addProperty("priceNum", outcome.remove("priceNum").getAsString());
                price.addProperty("priceDen", outcome.remove("priceDen").getAsString());
                price.addProperty("priceDec", StubServer.money(1 + price.get("priceNum").getAsDouble() / price.get("priceDen").getAsDouble()));
                price.addProperty("isActive", "true");
                outcome.addProperty("marketId", market.get("id").getAsString());
                outcome.addProperty("outcomeStatusCode", "A");
                outcome.addProperty("isActive", "true");
                outcome.add("children", child("price", price));
                outcomes.add(wrap("outcome", outcome));
            }
            market.add("children", outcomes);
            markets.add(wrap("market", market));
        }
        out.add("children", markets);
        return out;
    }

    private static JsonObject wrap(String name, JsonObject value) {
        JsonObject child = new JsonObject();
        child.add(name, value);
        return child;
    }

    private static JsonArray child(String name, JsonObject value) {
        JsonArray children = new JsonArray();
        children.add(wrap(name, value));
        return children;
    }

    private static MockResponse ssResponse(JsonArray children) {
        JsonObject footer = new JsonObject();
        footer.addProperty("creationTime", StubServer.dateFromNow(SS_DATE, 0));
        children.add(wrap("responseFooter", footer));
        JsonObject response = new JsonObject();
        response.add("children", children);
        return StubServer.json(200, wrap("SSResponse", response));
    }

    private MockResponse siteServe(HttpUrl url, String path) {
        String[] p = path.split("/");
        // Drilldown/2.14/{query}[/{ids}] or Commentary/2.14/CommentaryForEvent/{id}
        if (p.length < 3) {
            return StubServer.text(404, "Unknown SiteServe path " + path);
        }
        String query = p[2];
        List<String> ids = p.length > 3 ? Arrays.asList(p[3].split(",")) : new ArrayList<>();
        List<String> filters = url.queryParameterValues("simpleFilter");
        List<String> prune = url.queryParameterValues("prune");
        JsonArray children = new JsonArray();
        if (query.equals("Class")) {
            for (JsonElement c : mData.getAsJsonArray("classes")) {
                if (matches(c.getAsJsonObject(), "class", filters)) {
                    children.add(wrap("class", c.getAsJsonObject()));
                }
            }
            return ssResponse(children);
        } else if (query.equals("CommentaryForEvent")) {
            JsonObject event = ids.isEmpty() ? null : findEvent(ids.get(0));
            return event == null ? StubServer.text(404, "No such event") : ssResponse(commentary(event));
        }
        boolean byOutcome = query.equals("EventToOutcomeForOutcome");
        String key = query.equals("EventToOutcomeForType") ? "typeId" : query.equals("EventToOutcomeForClass") ? "classId"
                : query.equals("Event") ? "id" : null;
        if (key == null && !byOutcome) {
            return StubServer.text(404, "Unknown SiteServe query " + query);
        }
        for (JsonElement e : mData.getAsJsonArray("events")) {
            JsonObject event = ssEvent(e.getAsJsonObject());
            if (!matches(event, "event", filters) || (key != null && !ids.contains(event.get(key).getAsString()))) {
                continue;
            }
            JsonArray markets = new JsonArray();
            for (JsonElement m : event.getAsJsonArray("children")) {
                JsonObject market = m.getAsJsonObject().getAsJsonObject("market");
                JsonArray outcomes = new JsonArray();
                for (JsonElement o : market.getAsJsonArray("children")) {
                    JsonObject outcome = o.getAsJsonObject().getAsJsonObject("outcome");
                    if (matches(outcome, "outcome", filters) && (!byOutcome || ids.contains(outcome.get("id").getAsString()))) {
                        outcomes.add(o);
                    }
                }
                market.add("children", outcomes);
                if (matches(market, "market", filters) && (outcomes.size() > 0 || !(byOutcome || prune.contains("market")))) {
                    markets.add(m);
                }
            }
            event.add("children", markets);
            if (markets.size() > 0 || !(byOutcome || prune.contains("event"))) {
                children.add(wrap("event", event));
            }
        }
        if (query.equals("Event") && children.size() == 0) {
            return StubServer.text(404, "No such event");
        }
        return ssResponse(children);
    }

    /**
     * Applies the simpleFilter values of one level ("event", "market", "outcome", "class"), e.g.
     * "event.categoryId:equals:16", "event.siteChannels:contains:M",
     * "event.startTime:lessThan:2024-05-01T00:00:00Z" or "class.isActive".
     */
    private static boolean matches(JsonObject object, String level, List<String> filters) {
        for (String filter : filters) {
            String[] f = filter.split(":", 3);
            if (!f[0].startsWith(level + ".")) {
                continue;
            }
            JsonElement field = object.get(f[0].substring(level.length() + 1));
            String value = field == null || !field.isJsonPrimitive() ? "" : field.getAsString();
            String op = f.length > 1 ? f[1] : "isTrue";
            String arg = f.length > 2 ? f[2] : "";
            List<String> values = Arrays.asList(value.split(","));
            boolean ok;
            switch (op) {
                case "equals": ok = value.equals(arg); break;
                case "notEquals": ok = !value.equals(arg); break;
                case "contains": ok = values.contains(arg); break;
                case "intersects": ok = values.stream().anyMatch(Arrays.asList(arg.split(","))::contains); break;
                case "isTrue": ok = value.equals("true"); break;
                case "isFalse": ok = !value.equals("true"); break;
                case "greaterThan": ok = value.compareTo(arg) > 0; break;
                case "greaterThanOrEqual": ok = value.compareTo(arg) >= 0; break;
                case "lessThan": ok = value.compareTo(arg) < 0; break;
                case "lessThanOrEqual": ok = value.compareTo(arg) <= 0; break;
                default: ok = false;
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private JsonArray commentary(JsonObject event) {
        JsonArray facts = new JsonArray();
        JsonObject participants = event.getAsJsonObject("participants");
        for (Map.Entry<String, JsonElement> side : participants.entrySet()) {
            JsonObject participant = side.getValue().getAsJsonObject().deepCopy();
            participant.addProperty("role", side.getKey());
            facts.add(wrap("eventParticipant", participant));
        }
        for (JsonObject incident : incidents(event)) {
            JsonObject fact = new JsonObject();
            fact.addProperty("factCode", incident.get("code").getAsString());
            fact.addProperty("minute", incident.get("minute").getAsInt());
            fact.addProperty("participantId", participants.getAsJsonObject(incident.get("side").getAsString()).get("id").getAsString());
            fact.addProperty("description", StubServer.str(incident, "text"));
            facts.add(wrap("eventFact", fact));
        }
        JsonObject period = new JsonObject();
        period.addProperty("periodCode", period(minutesPlayed(event)));
        period.addProperty("minutesPlayed", (int) Math.max(0, minutesPlayed(event)));
        facts.add(wrap("eventPeriod", period));
        JsonObject commentary = new JsonObject();
        commentary.addProperty("eventId", event.get("id").getAsString());
        commentary.add("children", facts);
        JsonArray children = new JsonArray();
        children.add(wrap("commentary", commentary));
        return children;
    }

    // *** LiveServe ***

    /**
     * Request: "CL0000", then groups of "S" + 4-digit count + that many 16-character keys (channel
     * such as sSCBRD + 10-digit event id) + the 10-character id of the last message the client
     * holds ("!!!!!!!!!0" for none). Reply: one block per new message, "M" + key + 10-digit
     * message id + 29 header characters (the JSON length in 10 digits and 19 '!') + the JSON. A
     * key without a message id gets the current message of its channel; one with an id gets the
     * messages after it.
     */
    private MockResponse liveServe(String body) {
        if (!body.startsWith("CL0000")) {
            return StubServer.text(400, "A request starts with CL0000");
        }
        StringBuilder out = new StringBuilder();
        int at = "CL0000".length();
        try {
            while (at < body.length()) {
                if (body.charAt(at) != 'S') {
                    return StubServer.text(400, "Group expected at " + at);
                }
                int count = Integer.parseInt(body.substring(at + 1, at + 5));
                at += 5;
                String lastId = body.substring(at + count * 16, at + count * 16 + 10);
                long last = lastId.equals("!!!!!!!!!0") ? -1 : Long.parseLong(lastId);
                for (int i = 0; i < count; i++, at += 16) {
                    String channel = body.substring(at, at + 6);
                    JsonObject event = findEvent(body.substring(at + 6, at + 16));
                    Map<Long, JsonObject> messages = event == null ? new HashMap<>() : liveMessages(event, channel);
                    long newest = messages.keySet().stream().mapToLong(Long::longValue).max().orElse(-1);
                    for (Map.Entry<Long, JsonObject> message : messages.entrySet()) {
                        if (last < 0 ? message.getKey() == newest : message.getKey() > last) {
                            String json = StubServer.GSON.toJson(message.getValue());
                            out.append('M').append(body, at, at + 16).append(String.format("%010d%010d", message.getKey(), json.length()))
                                    .append("!!!!!!!!!!!!!!!!!!!").append(json);
                        }
                    }
                }
                at += 10;
            }
        } catch (RuntimeException e) {
            return StubServer.text(400, "Malformed request: " + e);
        }
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(out.toString());
    }

    /** The messages of one channel by message id: incidents by number, scoreboard by goals, clock by minute. */
    private static Map<Long, JsonObject> liveMessages(JsonObject event, String channel) {
        Map<Long, JsonObject> messages = new TreeMap<>();
        int evId = event.get("id").getAsInt();
        JsonObject participants = event.getAsJsonObject("participants");
        List<JsonObject> happened = incidents(event);
        double minutes = minutesPlayed(event);
        if (channel.equals("sICENT")) {
            for (int i = 0; i < happened.size(); i++) {
                JsonObject incident = happened.get(i);
                JsonObject side = participants.getAsJsonObject(incident.get("side").getAsString());
                JsonObject m = new JsonObject();
                m.addProperty("ev_id", evId);
                m.addProperty("ev_incident_id", evId * 100 + i + 1);
                m.addProperty("period_code", period(incident.get("minute").getAsDouble()));
                m.addProperty("incident_code", incident.get("code").getAsString());
                m.addProperty("relative_time", incident.get("minute").getAsInt() * 60);
                m.addProperty("participant_id", side.get("id").getAsInt());
                m.addProperty("participant_name", side.get("name").getAsString());
                m.addProperty("free_text", StubServer.str(incident, "text"));
                messages.put((long) i + 1, m);
            }
        } else if (channel.equals("sSCBRD")) {
            JsonArray all = new JsonArray();
            long goals = 0;
            for (Map.Entry<String, JsonElement> side : participants.entrySet()) {
                int score = 0;
                for (JsonObject incident : happened) {
                    score += incident.get("code").getAsString().equals("GOAL") && incident.get("side").getAsString().equals(side.getKey()) ? 1 : 0;
                }
                goals += score;
                JsonObject s = new JsonObject();
                s.addProperty("ev_id", evId);
                s.addProperty("ev_class_id", event.get("classId").getAsInt());
                s.addProperty("period_code", period(minutes));
                s.addProperty("code", "SCORE");
                s.addProperty("value", String.valueOf(score));
                s.addProperty("participant_id", side.getValue().getAsJsonObject().get("id").getAsInt());
                s.addProperty("role_code", side.getKey());
                s.addProperty("period_index", minutes <= 45 ? 1 : 2);
                s.addProperty("is_active", "Y");
                all.add(s);
            }
            JsonObject m = new JsonObject();
            m.addProperty("min_periods", 2);
            m.add("ALL", all);
            m.add("CURRENT", all);
            m.add("SUBPERIOD", new JsonArray());
            messages.put(goals + 1, m);
        } else if (channel.equals("sCLOCK") && minutes >= 0) {
            JsonObject m = new JsonObject();
            m.addProperty("ev_id", evId);
            m.addProperty("period_code", period(minutes));
            m.addProperty("clock_seconds", (long) (Math.min(minutes, 90) * 60));
            m.addProperty("state", minutes > 90 ? "S" : "R");
            messages.put((long) Math.min(minutes, 91) + 1, m);
        }
        return messages;
    }

    // *** Layer8 ***

    private MockResponse layer8(RecordedRequest request, String path) {
        JsonObject in = StubServer.body(request);
        if (path.equals("/auth/user")) {
            Account a = mPlayers.mTemporaryTokens.remove(String.valueOf(StubServer.str(in, "token")));
            if (a == null || !a.username.equalsIgnoreCase(StubServer.str(in, "username"))) {
                JsonObject failure = new JsonObject();
                failure.addProperty("accountFailureCode", "AUTH");
                failure.addProperty("accountFailureReason", "The token is not valid for this user");
                return StubServer.json(401, failure);
            }
            String token = UUID.randomUUID().toString();
            mLayer8Tokens.put(token, a);
            JsonObject out = new JsonObject();
            out.addProperty("userName", a.username);
            out.addProperty("accountNo", a.playerCode);
            out.addProperty("custId", a.playerCode);
            out.addProperty("status", a.blocked || a.frozen ? "S" : "A");
            out.addProperty("title", a.title);
            out.addProperty("firstName", a.firstName);
            out.addProperty("lastName", a.lastName);
            out.addProperty("dob", a.birthDate);
            out.addProperty("postcode", a.postcode);
            out.addProperty("currency", a.currency);
            out.addProperty("channel", "M");
            out.addProperty("language", "en");
            out.addProperty("token", token);
            return StubServer.json(200, out);
        }
        Account a = mLayer8Tokens.get(request.getHeader("token"));
        if (a == null) {
            return StubServer.json(401, "{\"message\":\"Log in with /auth/user first\"}");
        }
        HttpUrl url = request.getRequestUrl();
        switch (path) {
            case "/readBet": return readBet(a, in);
            case "/buildBet": return buildBet(in);
            case "/placeBet": return placeBet(a, in);
            case "/accountHistory": return accountHistory(a, url);
            case "/getBetDetail": return betDetails(a, url.queryParameterValues("betId"), false);
            case "/getBetDetails": return betDetails(a, null, "Y".equals(url.queryParameter("cashoutBets")));
            default: return StubServer.text(404, "Unknown Layer8 path " + path);
        }
    }

    private List<JsonObject> betsOf(Account a) {
        List<JsonObject> bets = new ArrayList<>();
        for (JsonObject bet : mBets) {
            if (a.username.equalsIgnoreCase(bet.get("username").getAsString())) {
                bets.add(bet);
            }
        }
        return bets;
    }

    private static double odds(JsonObject leg) {
        return 1 + leg.get("priceNum").getAsDouble() / leg.get("priceDen").getAsDouble();
    }

    private static double potential(JsonObject bet) {
        double payout = bet.get("stake").getAsDouble();
        for (JsonElement leg : bet.getAsJsonArray("legs")) {
            payout *= odds(leg.getAsJsonObject());
        }
        return Math.round(payout * 100) / 100.0;
    }

    private static String betType(int legs) {
        return legs == 1 ? "SGL" : legs == 2 ? "DBL" : legs == 3 ? "TBL" : "ACC" + legs;
    }

    private static JsonObject idRef(String id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("id", id);
        return ref;
    }

    private static JsonObject sportsLeg(JsonObject leg) {
        JsonObject part = new JsonObject();
        part.add("outcomeRef", idRef(leg.get("outcomeId").getAsString()));
        JsonArray parts = new JsonArray();
        parts.add(part);
        JsonObject price = new JsonObject();
        price.addProperty("priceNum", leg.get("priceNum").getAsInt());
        price.addProperty("priceDen", leg.get("priceDen").getAsInt());
        price.add("priceTypeRef", idRef("LP"));
        JsonObject sportsLeg = new JsonObject();
        sportsLeg.add("legPart", parts);
        sportsLeg.add("price", price);
        sportsLeg.add("winPlaceRef", idRef("WIN"));
        return sportsLeg;
    }

    /** A stored bet in the PlaceBetResponse.Bet shape that placeBet and readBet send. */
    private static JsonObject placedBet(JsonObject bet, String currency) {
        JsonObject out = new JsonObject();
        out.addProperty("id", bet.get("id").getAsInt());
        out.addProperty("receipt", "O/" + bet.get("id").getAsInt());
        out.addProperty("provider", "layer8");
        out.addProperty("documentId", "1");
        out.add("betTypeRef", idRef(betType(bet.getAsJsonArray("legs").size())));
        JsonObject stake = new JsonObject();
        stake.addProperty("amount", bet.get("stake").getAsDouble());
        stake.addProperty("stakePerLine", bet.get("stake").getAsDouble());
        stake.add("currencyRef", idRef(currency));
        out.add("stake", stake);
        JsonObject payout = new JsonObject();
        payout.addProperty("potential", potential(bet));
        payout.addProperty("winnings", bet.has("winnings") ? bet.get("winnings").getAsDouble() : 0);
        out.add("payout", payout);
        JsonObject lines = new JsonObject();
        lines.addProperty("number", 1);
        out.add("lines", lines);
        JsonArray legRefs = new JsonArray();
        JsonArray legs = bet.getAsJsonArray("legs");
        for (int i = 0; i < legs.size(); i++) {
            JsonObject ref = new JsonObject();
            ref.addProperty("documentId", i + 1);
            legRefs.add(ref);
        }
        out.add("legRef", legRefs);
        JsonObject leg = new JsonObject();
        leg.addProperty("documentId", 1);
        leg.add("sportsLeg", sportsLeg(legs.get(0).getAsJsonObject()));
        out.add("leg", leg);
        out.addProperty("isSettled", bet.get("settled").getAsString());
        out.addProperty("isConfirmed", "Y");
        out.addProperty("isFunded", "Y");
        out.addProperty("isCashedOut", "N");
        out.addProperty("timeStamp", StubServer.dateFromNow(BET_DATE, -bet.get("placedHoursAgo").getAsDouble() / 24));
        return out;
    }

    private MockResponse readBet(Account a, JsonObject in) {
        JsonArray bets = new JsonArray();
        for (JsonElement ref : in.has("betRef") ? in.getAsJsonArray("betRef") : new JsonArray()) {
            for (JsonObject bet : betsOf(a)) {
                if (bet.get("id").getAsString().equals(StubServer.str(ref.getAsJsonObject(), "id"))) {
                    bets.add(placedBet(bet, a.currency));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("bet", bets);
        return StubServer.json(200, out);
    }

    /** Legs of a build or place request, with the current SiteServe price of each outcome. */
    private List<JsonObject> requestLegs(JsonObject in) {
        List<JsonObject> legs = new ArrayList<>();
        for (JsonElement element : in.has("leg") ? in.getAsJsonArray("leg") : new JsonArray()) {
            JsonObject sportsLeg = element.getAsJsonObject().getAsJsonObject("sportsLeg");
            String outcomeId = sportsLeg.getAsJsonArray("legPart").get(0).getAsJsonObject()
                    .getAsJsonObject("outcomeRef").get("id").getAsString();
            JsonObject[] found = findOutcome(outcomeId);
            if (found == null) {
                return null;
            }
            JsonObject leg = new JsonObject();
            leg.addProperty("documentId", element.getAsJsonObject().get("documentId").getAsInt());
            leg.addProperty("outcomeId", outcomeId);
            leg.addProperty("priceNum", found[2].get("priceNum").getAsInt());
            leg.addProperty("priceDen", found[2].get("priceDen").getAsInt());
            legs.add(leg);
        }
        return legs;
    }

    private static List<JsonObject> legsOf(List<JsonObject> legs, JsonArray refs) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement ref : refs) {
            for (JsonObject leg : legs) {
                if (leg.get("documentId").getAsInt() == ref.getAsJsonObject().get("documentId").getAsInt()) {
                    chosen.add(leg);
                }
            }
        }
        return chosen;
    }

    private MockResponse buildBet(JsonObject in) {
        List<JsonObject> legs = requestLegs(in);
        if (legs == null || legs.isEmpty()) {
            return StubServer.json(400, "{\"message\":\"Unknown or missing outcome\"}");
        }
        JsonArray bets = new JsonArray();
        JsonArray groups = in.has("legGroup") ? in.getAsJsonArray("legGroup") : new JsonArray();
        for (int i = 0; i < groups.size(); i++) {
            JsonArray refs = groups.get(i).getAsJsonObject().getAsJsonArray("legRef");
            JsonObject unit = new JsonObject();
            unit.addProperty("stake", 1);
            unit.add("legs", StubServer.GSON.toJsonTree(legsOf(legs, refs)));
            JsonObject bet = new JsonObject();
            JsonObject type = idRef(betType(refs.size()));
            type.addProperty("ordering", i + 1);
            bet.add("betTypeRef", type);
            bet.addProperty("documentId", i + 1);
            bet.add("legRef", refs);
            JsonObject lines = new JsonObject();
            lines.addProperty("number", 1);
            bet.add("lines", lines);
            JsonObject payout = new JsonObject();
            payout.addProperty("legType", "W");
            payout.addProperty("potential", potential(unit));
            bet.add("payout", payout);
            JsonObject stake = new JsonObject();
            stake.add("currencyRef", idRef("GBP"));
            stake.addProperty("minAllowed", 0.1);
            stake.addProperty("maxAllowed", 1000);
            bet.add("stake", stake);
            bets.add(bet);
        }
        JsonArray outLegs = new JsonArray();
        for (JsonObject leg : legs) {
            JsonObject out = new JsonObject();
            out.addProperty("documentId", leg.get("documentId").getAsInt());
            out.add("sportsLeg", sportsLeg(leg));
            outLegs.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("bets", bets);
        out.add("legs", outLegs);
        return StubServer.json(200, out);
    }

    /**
     * Places each bet whose prices still match SiteServe and whose stake the gaming balance
     * covers; the stake is taken from that balance. Other bets come back in betError.
     */
    private MockResponse placeBet(Account a, JsonObject in) {
        List<JsonObject> legs = requestLegs(in);
        if (legs == null) {
            return StubServer.json(400, "{\"message\":\"Unknown outcome\"}");
        }
        JsonArray placed = new JsonArray();
        JsonArray errors = new JsonArray();
        for (JsonElement element : in.has("bet") ? in.getAsJsonArray("bet") : new JsonArray()) {
            JsonObject request = element.getAsJsonObject();
            List<JsonObject> betLegs = legsOf(legs, request.getAsJsonArray("legRef"));
            double stake = request.getAsJsonObject("stake").get("amount").getAsDouble();
            double balance = Double.parseDouble(a.casinoBalances.getOrDefault("casino_gaming_balance", "0"));
            String error = betLegs.isEmpty() ? "NO_LEGS" : stake <= 0 ? "INVALID_STAKE" : stake > balance ? "INSUFFICIENT_FUNDS" : null;
            for (JsonElement sent : in.getAsJsonArray("leg")) {
                JsonObject price = sent.getAsJsonObject().getAsJsonObject("sportsLeg").getAsJsonObject("price");
                for (JsonObject leg : betLegs) {
                    if (leg.get("documentId").getAsInt() == sent.getAsJsonObject().get("documentId").getAsInt() && price != null
                            && price.has("priceNum") && (price.get("priceNum").getAsInt() != leg.get("priceNum").getAsInt()
                            || price.get("priceDen").getAsInt() != leg.get("priceDen").getAsInt())) {
                        error = "PRICE_CHANGED";
                    }
                }
            }
            if (error != null) {
                JsonObject betError = new JsonObject();
                JsonObject ref = new JsonObject();
                ref.addProperty("documentId", request.get("documentId").getAsInt());
                betError.add("betRef", ref);
                betError.addProperty("code", error);
                betError.addProperty("errorDesc", error.toLowerCase().replace('_', ' '));
                errors.add(betError);
                continue;
            }
            a.casinoBalances.put("casino_gaming_balance", StubServer.money(balance - stake));
            JsonObject bet = new JsonObject();
            bet.addProperty("id", mNextBetId++);
            bet.addProperty("username", a.username);
            bet.addProperty("stake", stake);
            bet.addProperty("placedHoursAgo", 0);
            bet.addProperty("settled", "N");
            bet.add("legs", StubServer.GSON.toJsonTree(betLegs));
            mBets.add(bet);
            placed.add(placedBet(bet, a.currency));
        }
        JsonObject out = new JsonObject();
        out.add("bet", placed);
        out.add("betslip", in.get("betslip"));
        out.add("betError", errors);
        out.add("leg", in.get("leg"));
        return StubServer.json(200, out);
    }

    /** A bet in the BetModel shape of accountHistory. */
    private JsonObject betSummary(JsonObject bet, Account a) {
        JsonObject out = new JsonObject();
        int legs = bet.getAsJsonArray("legs").size();
        out.addProperty("id", bet.get("id").getAsInt());
        out.addProperty("receipt", "O/" + bet.get("id").getAsInt());
        out.addProperty("date", StubServer.dateFromNow(BET_DATE, -bet.get("placedHoursAgo").getAsDouble() / 24));
        out.addProperty("userId", a.playerCode);
        out.addProperty("source", "M");
        out.addProperty("status", "Y".equals(bet.get("settled").getAsString()) ? "S" : "A");
        out.addProperty("settled", bet.get("settled").getAsString());
        out.addProperty("numSelns", legs);
        out.addProperty("numLegs", legs);
        out.addProperty("numLines", 1);
        JsonObject type = new JsonObject();
        type.addProperty("code", betType(legs));
        type.addProperty("name", betType(legs));
        out.add("betType", type);
        JsonObject stake = new JsonObject();
        stake.addProperty("currency", a.currency);
        stake.addProperty("content", bet.get("stake").getAsDouble());
        stake.addProperty("stakePerLine", bet.get("stake").getAsDouble());
        out.add("stake", stake);
        out.add("potentialPayout", value(potential(bet)));
        out.add("winnings", value(bet.has("winnings") ? bet.get("winnings").getAsDouble() : 0));
        out.add("refund", value(0));
        JsonArray outLegs = new JsonArray();
        for (int i = 0; i < legs; i++) {
            JsonObject leg = bet.getAsJsonArray("legs").get(i).getAsJsonObject();
            JsonObject[] found = findOutcome(leg.get("outcomeId").getAsString());
            JsonObject outcome = new JsonObject();
            outcome.addProperty("id", leg.get("outcomeId").getAsInt());
            outcome.addProperty("name", found[2].get("name").getAsString());
            JsonObject event = new JsonObject();
            event.addProperty("id", found[0].get("id").getAsInt());
            event.addProperty("name", found[0].get("name").getAsString());
            event.addProperty("startTime", startTime(found[0]));
            outcome.add("event", event);
            JsonObject market = new JsonObject();
            market.addProperty("id", found[1].get("id").getAsInt());
            market.addProperty("name", found[1].get("name").getAsString());
            outcome.add("market", market);
            JsonObject price = new JsonObject();
            price.addProperty("priceNum", leg.get("priceNum").getAsInt());
            price.addProperty("priceDen", leg.get("priceDen").getAsInt());
            price.addProperty("priceDecimal", odds(leg));
            JsonObject part = new JsonObject();
            part.addProperty("partNo", 1);
            part.add("outcome", single(outcome));
            part.add("price", single(price));
            JsonObject outLeg = new JsonObject();
            outLeg.addProperty("legNo", i + 1);
            outLeg.add("part", single(part));
            outLegs.add(outLeg);
        }
        out.add("leg", outLegs);
        return out;
    }

    private static JsonArray value(double amount) {
        JsonObject value = new JsonObject();
        value.addProperty("value", amount);
        return single(value);
    }

    private static JsonArray single(JsonObject object) {
        JsonArray array = new JsonArray();
        array.add(object);
        return array;
    }

    private static JsonObject layer8Response(JsonObject model) {
        JsonObject status = new JsonObject();
        status.addProperty("code", "OK");
        status.addProperty("message", "success");
        JsonObject response = new JsonObject();
        response.add("model", model);
        response.addProperty("requestTime", StubServer.dateFromNow(BET_DATE, 0));
        response.add("returnStatus", status);
        JsonObject out = new JsonObject();
        out.add("response", response);
        out.addProperty("version", "1.0");
        return out;
    }

    /** BET history: one bet with betId, else the bets between fromDate and toDate, 20 a page. */
    private MockResponse accountHistory(Account a, HttpUrl url) {
        JsonObject model = new JsonObject();
        JsonArray list = new JsonArray();
        if (url.queryParameter("betId") != null) {
            for (JsonObject bet : betsOf(a)) {
                if (bet.get("id").getAsString().equals(url.queryParameter("betId"))) {
                    list.add(betSummary(bet, a));
                }
            }
            model.add("bet", list);
            return StubServer.json(200, layer8Response(model));
        }
        // Dates come as yyyy-MM-dd+HH:mm:ss, the '+' read as a space.
        String from = url.queryParameter("fromDate");
        String to = url.queryParameter("toDate");
        String token = url.queryParameter("pagingToken");
        int start = token != null ? Integer.parseInt(token) : 0;
        int size = url.queryParameter("pagingBlockSize") != null ? Integer.parseInt(url.queryParameter("pagingBlockSize")) : 20;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject bet : betsOf(a)) {
            String date = StubServer.dateFromNow(BET_DATE, -bet.get("placedHoursAgo").getAsDouble() / 24);
            if ((from == null || date.compareTo(from.replace('+', ' ')) >= 0) && (to == null || date.compareTo(to.replace('+', ' ')) <= 0)) {
                matching.add(bet);
            }
        }
        for (int i = start; i < Math.min(start + size, matching.size()); i++) {
            list.add(betSummary(matching.get(i), a));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("token", start + size < matching.size() ? String.valueOf(start + size) : null);
        model.add("paging", paging);
        model.add("betSummary", list);
        return StubServer.json(200, layer8Response(model));
    }

    /** getBetDetail for the given ids, or every open bet with its cash-out value. */
    private MockResponse betDetails(Account a, List<String> ids, boolean cashOut) {
        JsonArray list = new JsonArray();
        for (JsonObject bet : betsOf(a)) {
            boolean open = "N".equals(bet.get("settled").getAsString());
            if (ids != null ? !ids.contains(bet.get("id").getAsString()) : !open) {
                continue;
            }
            JsonObject summary = betSummary(bet, a);
            JsonObject out = new JsonObject();
            out.addProperty("betId", bet.get("id").getAsInt());
            out.addProperty("date", summary.get("date").getAsString());
            out.addProperty("receipt", summary.get("receipt").getAsString());
            out.addProperty("currency", a.currency);
            out.addProperty("stake", StubServer.money(bet.get("stake").getAsDouble()));
            out.addProperty("status", summary.get("status").getAsString());
            out.addProperty("settled", bet.get("settled").getAsString());
            out.addProperty("numLegs", summary.get("numLegs").getAsInt());
            out.addProperty("numSelns", summary.get("numSelns").getAsInt());
            out.addProperty("numLines", 1);
            out.addProperty("betType", betType(summary.get("numLegs").getAsInt()));
            out.addProperty("potentialPayout", StubServer.money(potential(bet)));
            if (open && cashOut) {
                // Prices do not move here, so the offer is the stake less a 5% margin.
                out.addProperty("cashoutValue", StubServer.money(bet.get("stake").getAsDouble() * 0.95));
                out.addProperty("cashoutStatus", "AVAILABLE");
            }
            JsonArray legs = new JsonArray();
            for (JsonElement leg : summary.getAsJsonArray("leg")) {
                JsonObject part = leg.getAsJsonObject().getAsJsonArray("part").get(0).getAsJsonObject();
                JsonObject outcome = part.getAsJsonArray("outcome").get(0).getAsJsonObject();
                JsonObject price = part.getAsJsonArray("price").get(0).getAsJsonObject();
                JsonObject outPart = new JsonObject();
                outPart.addProperty("partNo", "1");
                outPart.addProperty("outcome", outcome.get("id").getAsString());
                outPart.addProperty("description", outcome.get("name").getAsString());
                outPart.addProperty("eventId", outcome.getAsJsonObject("event").get("id").getAsString());
                outPart.addProperty("eventDesc", outcome.getAsJsonObject("event").get("name").getAsString());
                outPart.addProperty("startTime", outcome.getAsJsonObject("event").get("startTime").getAsString());
                outPart.addProperty("eventMarketDesc", outcome.getAsJsonObject("market").get("name").getAsString());
                outPart.addProperty("priceType", "LP");
                outPart.addProperty("priceNum", price.get("priceNum").getAsString());
                outPart.addProperty("priceDen", price.get("priceDen").getAsString());
                JsonObject outLeg = new JsonObject();
                outLeg.addProperty("legNo", leg.getAsJsonObject().get("legNo").getAsInt());
                outLeg.add("part", single(outPart));
                legs.add(outLeg);
            }
            out.add("leg", legs);
            list.add(out);
        }
        JsonObject detail = new JsonObject();
        detail.add("bet", list);
        JsonObject status = new JsonObject();
        status.addProperty("code", "OK");
        JsonObject response = new JsonObject();
        response.add("returnStatus", status);
        response.add("respTransGetBetDetail", detail);
        JsonObject out = new JsonObject();
        out.add("response", response);
        out.addProperty("version", "1.0");
        return StubServer.json(200, out);
    }
}
