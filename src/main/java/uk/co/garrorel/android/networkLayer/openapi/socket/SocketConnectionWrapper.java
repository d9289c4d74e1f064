/*
 * Keeps one Socket.IO connection to the OpenAPI endpoint and routes its traffic. send writes a
 * request straight to the socket when the connection is in a sendable mode; otherwise it rebuilds
 * the socket or broadcasts a no-network intent. The request in flight is held in the shared user
 * model as the active request. On disconnect it moves to the pending slot and the socket is
 * rebuilt, and onConnect resends and clears it. Incoming string messages and errors other than
 * timeouts both go to the message controller, so replies and failures reach it through one path.
 */
package uk.co.garrorel.android.networkLayer.openapi.socket;

import android.content.Context;
import android.content.Intent;

import io.socket.IOAcknowledge;
import io.socket.IOCallback;
import io.socket.IOConnection;
import io.socket.SocketIO;
import io.socket.SocketIOException;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.network.NetworkUtils;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;

public class SocketConnectionWrapper implements IOCallback {

    /**
     * Replaced on each initSocketIO call, and send, onConnect and the reconnect paths use
     * whichever instance was built last.
     */
    private SocketIO socketIO;
    private OpenApiMessageController messageController;
    private Context context;
    private final SSLContext sslContext;

    public SocketConnectionWrapper(SSLContext sslContext, Context context) {

        this.context = context;
        this.sslContext = sslContext;

        // initSocketIO runs before messageController is assigned, which is why onError checks
        // messageController for null.
        initSocketIO(sslContext);
        messageController = new OpenApiMessageController();
    }

    private void initSocketIO(SSLContext sslContext) {

        // The SSL factory is a static default on SocketIO, and it is set before construction so
        // the new socket's connection uses the given context.
        SocketIO.setDefaultSSLSocketFactory(sslContext);
        try {
            socketIO = new SocketIO(NetworkLayer.getInstance().getOpenApiEndpoint(), this);
            SocketIO.setDefaultSSLSocketFactory(sslContext);
        } catch (Exception e) {
            // A failed construction is only logged, and socketIO keeps its previous value.
            Timber.e("Initialize error with message: %s " + e.getMessage());
        }
    }

    //----------------------------------- Override IOCallback methods -----------------------------------------

    @Override
    public void onDisconnect() {
        Timber.d("on Disconnected");
        // Only a request that was in flight starts recovery: it moves from the active slot to the
        // pending slot and a new socket is built, so onConnect can resend it. With no active
        // request the disconnect is just logged.
        if (NetworkLayer.getInstance().getDataModel().getUserModel().getActiveRequest() != null) {
            NetworkLayer.getInstance().getDataModel().getUserModel().setPendingRequest(NetworkLayer.getInstance().getDataModel().getUserModel().getActiveRequest());
            NetworkLayer.getInstance().getDataModel().getUserModel().setActiveRequest(null);
            initSocketIO(sslContext);
        }
    }

    @Override
    public void onConnect() {
        Timber.d("onConnect {}");

        // With a user session present, an intent whose action is the endpoint string is broadcast
        // before any pending request is sent. The log marks this as the start of re-login.
        if (NetworkLayer.getInstance().getDataModel().getUserData().getUserSession() != null) {
            Timber.d("start relogin ");
            Intent intent = new Intent(NetworkLayer.getInstance().getOpenApiEndpoint());
            context.sendBroadcast(intent);
        }

        // Sends the single pending slot set by send or onDisconnect, then clears it so a later
        // connect does not send it again.
        if (NetworkLayer.getInstance().getDataModel().getUserModel().getPendingRequest() != null) {
            socketIO.send(NetworkLayer.getInstance().getDataModel().getUserModel().getPendingRequest());
            NetworkLayer.getInstance().getDataModel().getUserModel().setPendingRequest(null);
        }
    }

    @Override
    public void onMessage(String data, IOAcknowledge ack) {
        Timber.d("onMessage String %s ", data);
        // Any string reply sets the connectivity response status to 2 and clears the active
        // request, so a later disconnect will not resend it.
        NetworkLayer.getInstance().getDataModel().getUserModel().getConnectivityModel().setResponseStatus(2);
        NetworkLayer.getInstance().getDataModel().getUserModel().setActiveRequest(null);

        // Exceptions from the controller are caught and logged, so one unparseable message does
        // not escape this callback.
        try {
            messageController.onMessageReceive(data);
        } catch (Exception e) {
            Timber.e("current unparsed message {%s}", e.getMessage());
        }
    }

    @Override
    public void onMessage(JSONObject json, IOAcknowledge ack) {
        // JSON-object frames are logged only and never reach the message controller.
        Timber.d("onMessage json {%s} ", json);
    }

    @Override
    public void on(String event, IOAcknowledge ack, Object... args) {
        Timber.d("on {%s} ", event);
    }

    @Override
    public void onError(SocketIOException socketIOException) {
        Timber.e("onError {%s}  with stackTrace {%s}", socketIOException.getMessage(), socketIOException.getStackTrace());
        // Timeout errors are ignored. Any other error becomes a synthetic reply with errorCode 0
        // and ID 0, which goes through the same controller path as real messages.
        if(!socketIOException.getMessage().contains("Timeout Error.")) {
            if (messageController != null) {
                String data = "{\"data\":{\"errorCode\":0}, \"ID\":0}";
                messageController.onMessageReceive(data);
            }
        }
    }

    // -------------------------------------- Send message ----------------------------------------------
    public void send(String request) {

        // A null connection leaves mode at its default of 6, which is outside 1 to 3, so the
        // request takes the reconnect-or-offline branch.
        IOConnection connection = socketIO.getConnection();
        int mode = 6;

        if (connection != null) {
            mode = connection.getState().getMode();
        }

        // The request is recorded before any branch so that onDisconnect can move it to the
        // pending slot if the socket drops before a reply; onMessage clears it.
        NetworkLayer.getInstance().getDataModel().getUserModel().setActiveRequest(request);

        // In modes 1-3 the socket takes the request directly; otherwise reconnect or report no network
        if (mode == 1 || mode == 3 || mode == 2) {
            Timber.d("send into socket =  %s", request);
            socketIO.send(request);
        } else {
            // Example: send("A") with no connection and the network up stores A as pending and
            // rebuilds the socket; onConnect then sends A and clears the slot. Only one request is
            // held, so a second request that takes this branch before reconnecting replaces A.
            if (NetworkUtils.isConnectToNetwork(context)) {
                Timber.d("starting reconnection... ");
                NetworkLayer.getInstance().getDataModel().getUserModel().setPendingRequest(request);
                initSocketIO(sslContext);
            } else {
                Timber.d("disconnect... ");
                // When offline, the socket is closed and a no_network_intent broadcast goes out,
                // while the request stays recorded as the active request.
                socketIO.disconnect();
                Intent intent = new Intent("no_network_intent");
                context.sendBroadcast(intent);
            }
        }
    }

}
