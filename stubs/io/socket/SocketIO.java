// Stand-in for the socket.io 0.9 Java client's socket: one IOConnection per socket, messages as "3:::text" frames.
package io.socket;

import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.SSLContext;

public class SocketIO {

    private static SSLContext sDefaultSslContext;

    private final URL mUrl;
    private IOConnection mConnection;

    public SocketIO(String url) throws MalformedURLException {
        mUrl = new URL(url);
    }

    /**
     * Connects at once.
     */
    public SocketIO(String url, IOCallback callback) throws MalformedURLException {
        this(url);
        connect(callback);
    }

    /**
     * The context is used for https handshakes and wss websockets of sockets connected afterwards.
     */
    public static void setDefaultSSLSocketFactory(SSLContext sslContext) {
        sDefaultSslContext = sslContext;
    }

    public void connect(IOCallback callback) {
        if (mConnection == null) {
            mConnection = new IOConnection(mUrl, sDefaultSslContext, callback);
            mConnection.connect();
        }
    }

    /**
     * Sent at once when connected, kept until the server's connect frame while connecting, dropped
     * once the connection is gone.
     */
    public void send(String message) {
        if (mConnection != null) {
            mConnection.send("3:::" + message);
        }
    }

    public void disconnect() {
        if (mConnection != null) {
            mConnection.disconnect();
        }
    }

    public boolean isConnected() {
        return mConnection != null
                && mConnection.getState().getMode() == IOConnectionState.STATE_READY;
    }

    public IOConnection getConnection() {
        return mConnection;
    }
}
