/*
 * Builds four requests with RequestBuilder's static methods, parses each JSON string with Gson,
 * and checks its ID and fields. It runs as plain JUnit with no Robolectric. The NetworkLayer
 * singleton is configured first because the casino name and system id show up in the built
 * requests.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import uk.co.garrorel.android.networkLayer.NetworkLayer;

import static org.junit.Assert.assertEquals;

/**
 * Requests built by RequestBuilder carry their ID and their fields, as the socket sends them.
 */
public class RequestBuilderTest {

    /**
     * Parses the string and takes it as a JSON object; a reply that is not an object throws.
     */
    private static JsonObject parse(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    @Test
    public void requestsCarryTheirIdAndFields() {
        // Must come before the builds: "testcasino" reappears in the forgot-password request and 7
        // as systemId in the token request.
        NetworkLayer.getInstance().setCasinoName("testcasino").setSystemId(7);

        final JsonObject changePassword = parse(RequestBuilder.buildChangePasswordRequest("old1", "new2"));
        assertEquals(31028, changePassword.get("ID").getAsInt());
        assertEquals("old1", changePassword.get("oldPassword").getAsString());
        assertEquals("new2", changePassword.get("newPassword").getAsString());

        final JsonObject forgotPassword = parse(
                RequestBuilder.buildForgotPasswordRequest("ann", "1990-02-03", "ann@mail.example"));
        assertEquals(31058, forgotPassword.get("ID").getAsInt());
        assertEquals("ann", forgotPassword.get("userName").getAsString());
        assertEquals("1990-02-03", forgotPassword.get("birthDate").getAsString());
        assertEquals("ann@mail.example", forgotPassword.get("email").getAsString());
        assertEquals("testcasino", forgotPassword.get("casinoName").getAsString());

        // ID 30001 asks for a temporary token and carries the session token, serviceType
        // "Cashier", systemId 7 and realMode 1.
        final JsonObject token = parse(RequestBuilder.buildGetTemporaryAuthToken("ann", "tok"));
        assertEquals(30001, token.get("ID").getAsInt());
        assertEquals("tok", token.get("sessionToken").getAsString());
        assertEquals("Cashier", token.get("serviceType").getAsString());
        assertEquals(7, token.get("systemId").getAsInt());
        assertEquals(1, token.get("realMode").getAsInt());

        // ID 33020 cancels a withdrawal named by its transaction code.
        final JsonObject cancel = parse(RequestBuilder.buildCancelWithDrawRequest("T-9"));
        assertEquals(33020, cancel.get("ID").getAsInt());
        assertEquals("T-9", cancel.get("transactionCode").getAsString());
    }
}
