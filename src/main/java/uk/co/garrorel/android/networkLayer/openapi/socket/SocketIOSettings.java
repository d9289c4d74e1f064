/*
 * Holds the fixed Socket.IO endpoint that SocketIOConnector builds its socket with.
 */
package uk.co.garrorel.android.networkLayer.openapi.socket;

@Deprecated
public final class SocketIOSettings {

    public static String END_POINT_2 = "https://openapi-tst2.example/";

}
