/*
 * Deprecated Socket.IO callback used by SocketIOConnector. On connect it starts the keep-alive
 * timer for that connector, and it passes string messages to the message controller, logging any
 * parse failures. Disconnects, errors, JSON frames and named events are only logged.
 */
package uk.co.garrorel.android.networkLayer.openapi.socket;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.socket.IOAcknowledge;
import io.socket.IOCallback;
import io.socket.SocketIOException;

import org.json.JSONObject;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.openapi.controllers.KeepAliveInterface;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;

@Deprecated
public class SocketIOCallback implements IOCallback {

    private OpenApiMessageController messageController;
    private SocketIOConnector socketIOConnector;
    private KeepAliveInterface keepAliveInterface;

    public SocketIOCallback(KeepAliveInterface keepAliveInterface, OpenApiMessageController messageController,
                            SocketIOConnector socketIOConnector) {
        this.keepAliveInterface = keepAliveInterface;
        this.messageController = messageController;
        this.socketIOConnector = socketIOConnector;
    }
    
    @Override
    public void onDisconnect() {
        Timber.i(" onDisconnect");
    }

    @Override
    public void onConnect() {
        Timber.i("onConnect ");
        // Each connect starts a new timer through the keep-alive interface, handing it the
        // connector given to the constructor.
        keepAliveInterface.startNewTimer(socketIOConnector);
    }

    @Override
    public void onMessage(String data, IOAcknowledge ack) {
        Timber.d("on onMessage String" + data);
        // Controller exceptions are logged at debug level, so a malformed message is dropped
        // rather than thrown back into the socket library.
        try {
            messageController.onMessageReceive(data);
        } catch (Exception e) {
            Timber.d(e.toString());
        }
    }

    @Override
    public void onMessage(JSONObject json, IOAcknowledge ack) {
        // The object is turned into a string through the monitoring agent's instrumentation helper
        // and logged, but it is not forwarded.
        Timber.d("on onMessage JSONObject %s ", (json instanceof JSONObject)
                ? JSONObjectInstrumentation.toString(json)
                : json.toString());
    }

    @Override
    public void on(String event, IOAcknowledge ack, Object... args) {
        Timber.d("on %s", event);
    }

    @Override
    public void onError(SocketIOException exception) {
        // Errors are only logged here; unlike SocketConnectionWrapper, nothing is passed to the
        // message controller.
        Timber.e("SocketIOException onError %s ", exception.getMessage());
    }
}
