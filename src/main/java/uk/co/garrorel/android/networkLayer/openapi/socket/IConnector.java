/*
 * Contract for a socket connector: it is initialized with a context, settings and message
 * controller, then connects, sends raw string payloads and disconnects.
 */
package uk.co.garrorel.android.networkLayer.openapi.socket;

import android.content.Context;

import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;

@Deprecated
public interface IConnector {

    void initialize(Context context, SocketIOSettings settings, OpenApiMessageController messageController);

    void connect();

    void disconnect();

    void send(String data);

}
