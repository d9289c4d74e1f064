// Stand-in for the socket.io 0.9 Java client's connection: HTTP handshake, then socket.io 0.9 frames over Java-WebSocket.
package io.socket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * State goes INIT -> HANDSHAKE -> CONNECTING (websocket opening, waiting for "1::") -> READY, and
 * INVALID once closed. Callbacks run on the handshake, websocket or heartbeat thread.
 */
public class IOConnection {

    private static final int HTTP_TIMEOUT_MS = 10000;

    private final IOConnectionState mState = new IOConnectionState();
    private final URL mUrl;
    private final SSLContext mSslContext;
    private final IOCallback mCallback;
    private final List<String> mOutputBuffer = new ArrayList<>();
    private Timer mTimer;
    private TimerTask mHeartbeatTimeoutTask;
    private long mHeartbeatTimeoutMs;
    private WebSocketClient mWebSocket;

    /**
     * One connection feeds one callback in this stub, whereas the socket.io client shares a
     * connection among all sockets opened on the same URL and routes frames to them by endpoint.
     */
    IOConnection(URL url, SSLContext sslContext, IOCallback callback) {
        mUrl = url;
        mSslContext = sslContext;
        mCallback = callback;
    }

    public IOConnectionState getState() {
        return mState;
    }

    synchronized void connect() {
        if (mState.getMode() != IOConnectionState.STATE_INIT) {
            return;
        }
        mState.setMode(IOConnectionState.STATE_HANDSHAKE);
        mTimer = new Timer("socket.io heartbeat", true);
        new Thread(this::handshake, "socket.io handshake").start();
    }

    private void handshake() {
        String base = mUrl.toString().replaceAll("/+$", "");
        String sessionId;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(base + "/socket.io/1/?t="
                    + System.currentTimeMillis()).openConnection();
            if (http instanceof HttpsURLConnection && mSslContext != null) {
                ((HttpsURLConnection) http).setSSLSocketFactory(mSslContext.getSocketFactory());
            }
            http.setConnectTimeout(HTTP_TIMEOUT_MS);
            http.setReadTimeout(HTTP_TIMEOUT_MS);
            String answer;
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(http.getInputStream(), "UTF-8"))) {
                answer = reader.readLine();
            }
            // sid:heartbeatTimeoutSecs:closeTimeoutSecs:transports
            String[] parts = answer.trim().split(":");
            // Only the session id and heartbeat timeout are kept; this stub ignores the close
            // timeout and transport list and always opens a websocket, where the socket.io client
            // can fall back to XHR polling.
            sessionId = parts[0];
            mHeartbeatTimeoutMs = parts.length > 1 && !parts[1].isEmpty()
                    ? Long.parseLong(parts[1]) * 1000 : 0;
        } catch (Exception e) {
            cleanup();
            mCallback.onError(new SocketIOException("Error while handshaking", e));
            return;
        }

        boolean secure = "https".equals(mUrl.getProtocol());
        int port = mUrl.getPort() != -1 ? mUrl.getPort() : mUrl.getDefaultPort();
        String path = mUrl.getPath().replaceAll("/+$", "");
        URI uri = URI.create((secure ? "wss" : "ws") + "://" + mUrl.getHost() + ":" + port + path
                + "/socket.io/1/websocket/" + sessionId);
        WebSocketClient webSocket = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                resetHeartbeatTimeout();
            }

            @Override
            public void onMessage(String frame) {
                onFrame(frame);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // A closed websocket ends this connection for good; the socket.io client instead
                // tries to reconnect after an unexpected close.
                cleanup();
            }

            @Override
            public void onError(Exception e) {
                // Only reported: nothing is closed or retried, while the socket.io client
                // reconnects after a transport error.
                mCallback.onError(new SocketIOException("Error on the websocket", e));
            }
        };
        if (secure && mSslContext != null) {
            webSocket.setSocketFactory(mSslContext.getSocketFactory());
        }
        synchronized (this) {
            if (mState.getMode() != IOConnectionState.STATE_HANDSHAKE) {
                return;
            }
            mWebSocket = webSocket;
            mState.setMode(IOConnectionState.STATE_CONNECTING);
        }
        webSocket.connect();
    }

    /**
     * Frames are type:id:endpoint:data.
     */
    private void onFrame(String frame) {
        String[] parts = frame.split(":", 4);
        String data = parts.length > 3 ? parts[3] : "";
        try {
            switch (parts[0]) {
                case "0":
                    cleanup();
                    break;
                case "1":
                    synchronized (this) {
                        mState.setMode(IOConnectionState.STATE_READY);
                        for (String buffered : mOutputBuffer) {
                            sendFrame(buffered);
                        }
                        mOutputBuffer.clear();
                    }
                    mCallback.onConnect();
                    break;
                case "2":
                    // Only open and heartbeat frames postpone the timeout in this stub; the
                    // socket.io client resets it on every frame it receives.
                    resetHeartbeatTimeout();
                    sendFrame("2::");
                    break;
                case "3":
                    // The ack is always null here; the socket.io client passes an acknowledge
                    // handle when the frame carries a message id.
                    mCallback.onMessage(data, null);
                    break;
                case "4":
                    mCallback.onMessage(new JSONObject(data), null);
                    break;
                case "5":
                    JSONObject event = new JSONObject(data);
                    JSONArray array = event.optJSONArray("args");
                    Object[] args = new Object[array == null ? 0 : array.length()];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = array.get(i);
                    }
                    mCallback.on(event.getString("name"), null, args);
                    break;
                case "7":
                    mCallback.onError(new SocketIOException(data));
                    break;
                default:
                    // "8::" noop and frames this client does not use
                    break;
            }
        } catch (JSONException e) {
            mCallback.onError(new SocketIOException("Garbage from server: " + frame, e));
        }
    }

    private synchronized void resetHeartbeatTimeout() {
        if (mHeartbeatTimeoutTask != null) {
            mHeartbeatTimeoutTask.cancel();
        }
        if (mHeartbeatTimeoutMs <= 0 || mState.getMode() == IOConnectionState.STATE_INVALID) {
            return;
        }
        mHeartbeatTimeoutTask = new TimerTask() {
            @Override
            public void run() {
                mCallback.onError(new SocketIOException(
                        "Timeout Error. No heartbeat from the server within its heartbeat timeout."));
                disconnect();
            }
        };
        mTimer.schedule(mHeartbeatTimeoutTask, mHeartbeatTimeoutMs);
    }

    synchronized void send(String frame) {
        int mode = mState.getMode();
        if (mode == IOConnectionState.STATE_READY) {
            sendFrame(frame);
        } else if (mode != IOConnectionState.STATE_INVALID) {
            mOutputBuffer.add(frame);
        }
    }

    private void sendFrame(String frame) {
        WebSocketClient webSocket = mWebSocket;
        if (webSocket != null && webSocket.isOpen()) {
            webSocket.send(frame);
        }
    }

    void disconnect() {
        if (mState.getMode() == IOConnectionState.STATE_READY) {
            sendFrame("0::");
        }
        cleanup();
    }

    /**
     * Goes to STATE_INVALID once; onDisconnect only follows a connection that was ready.
     */
    private void cleanup() {
        boolean wasReady;
        WebSocketClient webSocket;
        synchronized (this) {
            int mode = mState.getMode();
            if (mode == IOConnectionState.STATE_INVALID) {
                return;
            }
            wasReady = mode == IOConnectionState.STATE_READY;
            mState.setMode(IOConnectionState.STATE_INVALID);
            mOutputBuffer.clear();
            if (mTimer != null) {
                mTimer.cancel();
            }
            webSocket = mWebSocket;
        }
        if (webSocket != null) {
            webSocket.close();
        }
        if (wasReady) {
            mCallback.onDisconnect();
        }
    }
}
