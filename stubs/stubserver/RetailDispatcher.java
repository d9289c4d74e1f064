// Stand-in for the retail API server: every path of RetailApi, POST JSON, replies {id, errorCode, errorMessage, data}, worked out from the players and retail.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import stubserver.StubServer.Account;
import stubserver.StubServer.Players;

/**
 * Error codes: 0 success; 10053 device not registered for the mobile; 10072 account blocked or
 * frozen; 10101 no promotions (these four reach the app's onSuccess); 10050 missing or invalid
 * parameters, 10051 no such card or player, 10071 wrong SMS code, 10073 not eligible (these reach
 * onApiError). The SMS code is written to the log; the /retail-debug/ endpoint also returns it.
 */
class RetailDispatcher {

    private static final String OTC_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String FOBT_DATE = "dd-MMM-yy HH.mm.ss.SSSSSS";

    private final Players mPlayers;
    private final JsonObject mData = StubServer.readData("retail.json");
    private final SecureRandom mRandom = new SecureRandom();
    /** SMS code per normalised mobile, until it is checked successfully. */
    private final Map<String, String> mVrCodes = new HashMap<>();
    /** "mobile|device" pairs whose SMS code was checked. */
    private final Set<String> mAuthorisedDevices = new HashSet<>();
    /** Campaigns already reported by newcampaigns, per username. */
    private final Map<String, Set<String>> mSeenCampaigns = new HashMap<>();
    private long mNextCard = 9335970000100000L;

    RetailDispatcher(Players players) {
        mPlayers = players;
    }

    MockResponse dispatch(RecordedRequest request, String path, boolean debugSms) {
        if (!"POST".equals(request.getMethod())) {
            return StubServer.text(405, "POST only");
        }
        JsonObject in = StubServer.body(request);
        synchronized (mPlayers) {
            switch (path) {
                case "authenticate": return authenticate(in);
                case "getusername": return getUsername(in);
                case "requestplayerdetails": return playerDetails(in);
                case "iseligibleforupgrade": return eligibleForUpgrade(in);
                case "getidtokeninfofromusername": return tokenInfo(in);
                case "deviceauthorise": return deviceAuthorise(in);
                case "generatevrcode": return generateVrCode(in, debugSms);
                case "deviceauthenticationcheck": return vrCheck(in);
                case "searchdup": return searchDup(in);
                case "createinshopaccount": return createAccount(in);
                case "upgradeonlinetomc": return upgrade(in);
                case "replacecard": return replaceCard(in);
                case "resetpin": return resetPin(in);
                case "setplayerpromo": return setPlayerPromo(in);
                case "setplayerinfo": return setPlayerInfo(in);
                case "getbalance": return balance(in);
                case "newcampaigns": return newCampaigns(in);
                case "getpromotionotc": return otcPromotions(in);
                case "getpromotionfobt": return fobtPromotions(in);
                case "getallshops": return shops(in);
                case "getWebToken": return webToken(in);
                default: return StubServer.text(404, "Unknown retail path " + path);
            }
        }
    }

    private static JsonObject envelope(int errorCode, String errorMessage, Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("id", UUID.randomUUID().toString());
        out.addProperty("errorCode", errorCode);
        out.addProperty("errorMessage", errorMessage);
        out.add("data", StubServer.GSON.toJsonTree(data));
        return out;
    }

    private static MockResponse reply(int errorCode, String errorMessage, Object data) {
        return StubServer.json(200, envelope(errorCode, errorMessage, data));
    }

    private static MockResponse ok(Object data) {
        return reply(0, null, data);
    }

    private static MockResponse missing(String what) {
        return reply(10050, "Missing or invalid parameter: " + what, null);
    }

    private static MockResponse notFound(String what) {
        return reply(10051, "No such " + what, null);
    }

    private static JsonObject result(int resultCode, String resultMessage) {
        JsonObject data = new JsonObject();
        data.addProperty("resultCode", resultCode);
        data.addProperty("resultMessage", resultMessage);
        return data;
    }

    private Account player(JsonObject in) {
        return mPlayers.byUsername(StubServer.str(in, "username"));
    }

    private MockResponse authenticate(JsonObject in) {
        String cardNo = StubServer.str(in, "cardNo");
        String pin = StubServer.str(in, "pin");
        if (cardNo == null || pin == null) {
            return missing("cardNo, pin");
        }
        Account account = mPlayers.byCard(cardNo);
        String status;
        if (account == null) {
            status = "NON_REGISTERED_CARD";
        } else if (account.cardClosed) {
            status = "CLOSED_CARD";
        } else if (account.blocked || account.frozen) {
            status = "BLOCKED";
        } else if (!pin.equals(account.pin)) {
            status = "NOT_AUTHENTICATED";
        } else {
            status = "AUTHENTICATED";
        }
        JsonObject data = result(0, status.toLowerCase().replace('_', ' '));
        data.addProperty("authenticationStatus", status);
        JsonObject out = envelope(0, null, data);
        if (account != null && "AUTHENTICATED".equals(status)) {
            out.addProperty("playercode", account.playerCode);
        }
        return StubServer.json(200, out);
    }

    private MockResponse getUsername(JsonObject in) {
        Account account = mPlayers.byCard(StubServer.str(in, "cardNo"));
        if (account == null) {
            return notFound("card");
        }
        JsonObject data = new JsonObject();
        data.addProperty("messageId", UUID.randomUUID().toString());
        data.addProperty("code", "OK");
        data.addProperty("username", account.username);
        JsonObject token = new JsonObject();
        token.addProperty("tokenCode", account.cardUid);
        token.addProperty("printedTokenCode", account.cardNo);
        token.addProperty("tokenType", "CARD");
        token.addProperty("status", account.cardClosed ? "CLOSED" : "ACTIVE");
        token.addProperty("registrationDevice", "SHOP");
        token.addProperty("registrationTime", account.signupDate);
        data.add("token", token);
        return ok(data);
    }

    private MockResponse playerDetails(JsonObject in) {
        Account a = player(in);
        if (a == null) {
            return notFound("player");
        }
        JsonObject data = new JsonObject();
        data.addProperty("username", a.username);
        data.addProperty("accountBusinessPhase", a.phase);
        data.addProperty("title", a.title);
        data.addProperty("firstName", a.firstName);
        data.addProperty("lastName", a.lastName);
        data.addProperty("birthDate", a.birthDate);
        data.addProperty("email", a.email);
        data.addProperty("cellPhone", a.mobile);
        data.addProperty("phone", a.mobile);
        data.addProperty("address", a.address);
        data.addProperty("city", a.city);
        data.addProperty("zip", a.postcode);
        data.addProperty("countryCode", a.country);
        data.addProperty("currency", a.currency);
        data.addProperty("activeIdToken", a.cardNo);
        data.addProperty("smsPromo", a.smsPromo);
        data.addProperty("emailPromo", a.emailPromo);
        data.addProperty("frozen", a.frozen ? "Y" : "N");
        data.addProperty("suspended", a.blocked ? "Y" : "N");
        data.addProperty("ageVerificationStatus", a.birthDate != null ? "PASSED" : "UNKNOWN");
        data.addProperty("signupDate", a.signupDate);
        return ok(data);
    }

    private static String ineligibleReason(Account a) {
        if (a.hasCard()) {
            return "The account already has a card";
        } else if (a.frozen || a.blocked) {
            return "The account is frozen";
        }
        return "online".equals(a.phase) ? null : "Only online accounts can be upgraded";
    }

    private MockResponse eligibleForUpgrade(JsonObject in) {
        Account a = player(in);
        if (a == null) {
            return notFound("player");
        }
        String reason = ineligibleReason(a);
        JsonObject data = result(0, reason == null ? "eligible" : "not eligible");
        data.addProperty("isEligible", reason == null);
        data.addProperty("isRetryAllowed", !(a.frozen || a.blocked));
        data.addProperty("reason", reason);
        return ok(data);
    }

    private MockResponse tokenInfo(JsonObject in) {
        Account a = player(in);
        if (a == null || !a.hasCard()) {
            return notFound("card for this player");
        }
        JsonObject data = new JsonObject();
        data.addProperty("messageId", UUID.randomUUID().toString());
        data.addProperty("username", a.username);
        data.addProperty("printedTokenCode", a.cardNo);
        data.addProperty("tokenCode", a.cardUid);
        data.addProperty("tokenType", "CARD");
        data.addProperty("status", a.cardClosed ? "CLOSED" : "ACTIVE");
        data.addProperty("registrationDevice", "SHOP");
        return ok(data);
    }

    private static String deviceKey(String mobile, String device) {
        return Players.normalizeMobile(mobile) + "|" + device;
    }

    private MockResponse deviceAuthorise(JsonObject in) {
        String mobile = StubServer.str(in, "mobile");
        if (mobile == null) {
            return missing("mobile");
        }
        JsonObject data = new JsonObject();
        if (mAuthorisedDevices.contains(deviceKey(mobile, StubServer.str(in, "device")))) {
            data.addProperty("return", 1);
            return ok(data);
        }
        data.addProperty("return", 0);
        data.addProperty("Error", "Device not registered for this mobile");
        return reply(10053, "Device not registered for this mobile", data);
    }

    private MockResponse generateVrCode(JsonObject in, boolean debugSms) {
        String mobile = StubServer.str(in, "mobile");
        if (mobile == null) {
            return missing("mobile");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mVrCodes.put(Players.normalizeMobile(mobile), code);
        StubServer.log("SMS to " + mobile + ": verification code " + code);
        JsonObject data = new JsonObject();
        data.addProperty("return", 1);
        List<Account> owners = mPlayers.byMobile(mobile);
        if (!owners.isEmpty()) {
            data.addProperty("cardNo", owners.get(0).cardNo);
            data.addProperty("cardUid", owners.get(0).cardUid);
        }
        if (debugSms) {
            data.addProperty("vrCode", code);
        }
        return ok(data);
    }

    /** The SMS code waiting to be checked for the mobile, as the phone would receive it, or null. */
    String smsCode(String mobile) {
        return mVrCodes.get(Players.normalizeMobile(mobile));
    }

    private MockResponse vrCheck(JsonObject in) {
        String mobile = StubServer.str(in, "mobile");
        String code = StubServer.str(in, "vrCode");
        if (mobile == null || code == null) {
            return missing("mobile, vrCode");
        }
        if (!code.equals(mVrCodes.get(Players.normalizeMobile(mobile)))) {
            return reply(10071, "Incorrect code entered", null);
        }
        mVrCodes.remove(Players.normalizeMobile(mobile));
        mAuthorisedDevices.add(deviceKey(mobile, StubServer.str(in, "device")));
        JsonObject data = new JsonObject();
        data.addProperty("return", 1);
        return ok(data);
    }

    private MockResponse searchDup(JsonObject in) {
        String mobile = StubServer.str(in, "mobile");
        if (mobile == null) {
            return missing("mobile");
        }
        JsonArray found = new JsonArray();
        boolean frozen = false;
        for (Account a : mPlayers.byMobile(mobile)) {
            JsonObject p = new JsonObject();
            p.addProperty("username", a.username);
            p.addProperty("clearUsername", a.username);
            p.addProperty("email", a.email);
            p.addProperty("accountBusinessPhase", a.phase);
            p.addProperty("mobile", a.mobile);
            p.addProperty("phone", a.mobile);
            p.addProperty("address", a.address);
            p.addProperty("postcode", a.postcode);
            p.addProperty("firstName", a.firstName);
            p.addProperty("lastName", a.lastName);
            p.addProperty("dob", a.birthDate);
            p.addProperty("frozen", a.frozen || a.blocked ? 1 : 0);
            p.addProperty("suspended", a.blocked ? "Y" : "N");
            p.addProperty("isCreditPlayer", "N");
            frozen |= a.frozen || a.blocked;
            found.add(p);
        }
        JsonObject data = new JsonObject();
        data.addProperty("messageId", UUID.randomUUID().toString());
        data.addProperty("resultCount", found.size());
        data.add("foundPlayers", found);
        return frozen ? reply(10072, "Account blocked", data) : ok(data);
    }

    private String newCardNo() {
        while (mPlayers.byCard(String.valueOf(mNextCard)) != null) {
            mNextCard++;
        }
        return String.valueOf(mNextCard++);
    }

    private void giveCard(Account a, String mobile, String pin) {
        a.cardNo = newCardNo();
        a.cardUid = String.format("%08X", mRandom.nextInt());
        a.mobile = mobile;
        a.pin = pin;
    }

    private static boolean validPin(String pin) {
        return pin != null && pin.matches("[0-9]{4}");
    }

    private static JsonObject cardResult(int resultCode, String message, Account a) {
        JsonObject data = result(resultCode, message);
        data.addProperty("isRestricted", false);
        if (a != null) {
            data.addProperty("cardNo", a.cardNo);
            data.addProperty("cardUid", a.cardUid);
        }
        return data;
    }

    private MockResponse createAccount(JsonObject in) {
        String mobile = StubServer.str(in, "mobile");
        String pin = StubServer.str(in, "pin");
        String country = StubServer.str(in, "country");
        if (mobile == null || !validPin(pin)) {
            return missing("mobile, pin");
        }
        boolean allowed = false;
        for (JsonElement c : mData.getAsJsonArray("allowedCountries")) {
            allowed |= c.getAsString().equalsIgnoreCase(country);
        }
        // The app sends no country when it has none stored; only a country it does send is checked.
        if (country != null && !allowed) {
            return ok(cardResult(34, "Registration is not available in " + country, null));
        }
        if (!mPlayers.byMobile(mobile).isEmpty()) {
            return ok(cardResult(51, "The mobile number already has an account", null));
        }
        Account a = new Account();
        giveCard(a, mobile, pin);
        a.username = a.cardNo;
        a.country = country != null ? country.toUpperCase() : a.country;
        a.playerCode = "P" + a.cardNo.substring(a.cardNo.length() - 8);
        a.signupDate = StubServer.dateFromNow("yyyy-MM-dd", 0);
        mPlayers.add(a);
        StubServer.log("created in-shop account " + a.cardNo + " for " + mobile);
        return ok(cardResult(50, "Account created", a));
    }

    private MockResponse upgrade(JsonObject in) {
        Account a = player(in);
        String mobile = StubServer.str(in, "mobile");
        String pin = StubServer.str(in, "pin");
        if (mobile == null || !validPin(pin)) {
            return missing("mobile, pin");
        }
        if (a == null) {
            return notFound("player");
        }
        String reason = ineligibleReason(a);
        if (reason != null) {
            return reply(10073, reason, null);
        }
        giveCard(a, mobile, pin);
        a.phase = "multi-channel";
        return ok(cardResult(0, "Account upgraded", a));
    }

    private MockResponse replaceCard(JsonObject in) {
        Account a = mPlayers.byCard(StubServer.str(in, "oldCard"));
        if (a == null) {
            return notFound("card");
        }
        if (!String.valueOf(a.pin).equals(StubServer.str(in, "pin"))) {
            return ok(cardResult(1, "Wrong PIN", null));
        }
        giveCard(a, a.mobile, a.pin);
        a.cardClosed = false;
        return ok(cardResult(0, "Card replaced", a));
    }

    private MockResponse resetPin(JsonObject in) {
        String pin = StubServer.str(in, "pin");
        if (!validPin(pin)) {
            return missing("pin");
        }
        Account a = mPlayers.byCard(StubServer.str(in, "cardNo"));
        if (a == null) {
            return notFound("card");
        }
        a.pin = pin;
        return ok(result(0, "PIN changed"));
    }

    private MockResponse setPlayerPromo(JsonObject in) {
        Account a = player(in);
        if (a == null) {
            return notFound("player");
        }
        a.smsPromo = in.has("smsPromo") && in.get("smsPromo").getAsBoolean();
        a.emailPromo = in.has("emailPromo") && in.get("emailPromo").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("m_optin", a.smsPromo ? "Y" : "N");
        data.addProperty("e_optin", a.emailPromo ? "Y" : "N");
        data.addProperty("email", a.email);
        data.addProperty("mobile", a.mobile);
        return ok(data);
    }

    private MockResponse setPlayerInfo(JsonObject in) {
        Account a = player(in);
        if (a == null) {
            return notFound("player");
        }
        String email = StubServer.str(in, "email");
        String mobile = StubServer.str(in, "mobile");
        if (email != null && !email.contains("@")) {
            return missing("email");
        }
        a.email = email != null ? email : a.email;
        a.mobile = mobile != null ? mobile : a.mobile;
        JsonObject data = new JsonObject();
        data.addProperty("email", a.email);
        data.addProperty("mobile", a.mobile);
        return ok(data);
    }

    private MockResponse balance(JsonObject in) {
        Account a = player(in);
        if (a == null) {
            return notFound("player");
        }
        JsonObject labels = mData.getAsJsonObject("balanceLabels");
        JsonObject data = new JsonObject();
        data.addProperty("messageId", UUID.randomUUID().toString());
        data.addProperty("responseTimestamp", StubServer.dateFromNow(OTC_DATE, 0));
        double playable = 0;
        for (Map.Entry<String, JsonElement> label : labels.entrySet()) {
            Double amount = a.retailBalances.get(label.getKey());
            if (amount != null) {
                playable += amount;
                data.add(label.getKey(), balanceItem(label.getValue().getAsString(), amount));
            }
        }
        // The running playable balance is what the player can stake: every balance except the
        // withdrawable part, which is already counted in the gaming balances.
        Double withdrawable = a.retailBalances.get("otc_withdrawable_balance");
        playable -= withdrawable != null ? withdrawable : 0;
        data.add("running_playable_balance", balanceItem("Playable balance", Math.round(playable * 100) / 100.0));
        return ok(data);
    }

    private static JsonObject balanceItem(String label, double amount) {
        JsonObject item = new JsonObject();
        item.addProperty("visibleLabel", label);
        item.addProperty("amount", amount);
        return item;
    }

    private MockResponse newCampaigns(JsonObject in) {
        Account a = player(in);
        if (a == null) {
            return notFound("player");
        }
        Set<String> seen = mSeenCampaigns.computeIfAbsent(a.username, k -> new HashSet<>());
        JsonArray campaigns = new JsonArray();
        for (JsonObject p : a.otcPromotions) {
            String name = StubServer.str(p, "campaignName");
            if (seen.add(name)) {
                JsonObject c = new JsonObject();
                c.addProperty("campaign", name);
                c.addProperty("title", name);
                c.addProperty("description", StubServer.str(p, "description"));
                campaigns.add(c);
            }
        }
        return ok(campaigns);
    }

    private static double num(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsDouble() : 0;
    }

    /** A promotion's dates are whole days from today, so each request gives it the same dates. */
    private static String dayFromToday(String pattern, double days) {
        long today = System.currentTimeMillis() / 86400000L * 86400000L;
        return StubServer.date(pattern, today + (long) (days * 86400000L));
    }

    private MockResponse otcPromotions(JsonObject in) {
        Account a = player(in);
        if (a == null) {
            return notFound("player");
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : a.otcPromotions) {
            if (num(p, "expiryDays") < 0) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("promotionCode", StubServer.str(p, "promotionCode"));
            out.addProperty("startDate", dayFromToday(OTC_DATE, num(p, "startDays")));
            out.addProperty("expiryDate", dayFromToday(OTC_DATE, num(p, "expiryDays")));
            JsonObject value = new JsonObject();
            value.addProperty("pence", StubServer.str(p, "pence"));
            out.add("value", value);
            out.addProperty("campaignId", StubServer.str(p, "campaignId"));
            out.addProperty("campaignName", StubServer.str(p, "campaignName"));
            out.addProperty("campaignCreationDate", dayFromToday(OTC_DATE, num(p, "campaignCreationDays")));
            out.addProperty("status", StubServer.str(p, "status"));
            list.add(out);
        }
        JsonObject promotions = new JsonObject();
        promotions.add("promotion", list);
        JsonObject data = result(list.size() == 0 ? 10101 : 0, list.size() + " promotions");
        data.add("promotions", promotions);
        return list.size() == 0 ? reply(10101, "No promotions", data) : ok(data);
    }

    private MockResponse fobtPromotions(JsonObject in) {
        Account a = player(in);
        if (a == null) {
            return notFound("player");
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : a.fobtPromotions) {
            if (num(p, "endDays") < 0) {
                continue;
            }
            JsonObject out = p.deepCopy();
            out.remove("startDays");
            out.remove("endDays");
            out.remove("redeemedDays");
            out.addProperty("startDate", dayFromToday(FOBT_DATE, num(p, "startDays")).toUpperCase());
            out.addProperty("endDate", dayFromToday(FOBT_DATE, num(p, "endDays")).toUpperCase());
            if (p.has("redeemedDays")) {
                out.addProperty("redeemDate", dayFromToday(FOBT_DATE, num(p, "redeemedDays")).toUpperCase());
            }
            out.addProperty("imsPlayerCode", a.playerCode);
            list.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("Error", "");
        data.add("promotions", list);
        return list.size() == 0 ? reply(10101, "No promotions", data) : ok(data);
    }

    private MockResponse shops(JsonObject in) {
        int days;
        try {
            days = Integer.parseInt(StubServer.str(in, "duration") == null ? "0" : StubServer.str(in, "duration"));
        } catch (NumberFormatException e) {
            return missing("duration");
        }
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement element : mData.getAsJsonArray("shops")) {
            JsonObject shop = element.getAsJsonObject();
            if (days <= 0 || num(shop, "changedDaysAgo") <= days) {
                JsonObject out = shop.deepCopy();
                out.remove("changedDaysAgo");
                shops.add(out);
            }
        }
        return ok(shops);
    }

    private MockResponse webToken(JsonObject in) {
        String device = StubServer.str(in, "device");
        if (device == null || StubServer.str(in, "hash") == null) {
            return missing("device, hash");
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", UUID.randomUUID().toString());
        data.addProperty("device", device);
        return ok(data);
    }
}
