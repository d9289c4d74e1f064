/*
 * Deprecated connector that owns one SocketIO instance. initialize installs an SSL context built
 * from the network layer's key store, creates the socket for the fixed endpoint and wires up a
 * SocketIOCallback with a new keep-alive controller. connect must follow initialize, because it
 * hands that callback to the socket, and send writes payloads under a lock that other code can
 * share through getLock.
 */
package uk.co.garrorel.android.networkLayer.openapi.socket;

import android.content.Context;

import io.socket.IOCallback;
import io.socket.SocketIO;

import javax.net.ssl.SSLContext;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.network.NetworkUtils;
import uk.co.garrorel.android.networkLayer.openapi.controllers.KeepAliveController;
import uk.co.garrorel.android.networkLayer.openapi.controllers.KeepAliveInterface;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;

@Deprecated
public class SocketIOConnector implements IConnector {

    private SocketIO socket = null;
    private Context context;
    private IOCallback callback;
    private KeepAliveInterface keepAliveInterface;
    /**
     * Exposed by getLock so other code can hold the same monitor as send and keep its own work
     * from interleaving with a write.
     */
    private Object lock = new Object();
    public Object getLock(){
        return lock;
    }


    @Override
    public void initialize(Context context, SocketIOSettings socketIOSettings, OpenApiMessageController messageController) {
        Timber.d("initialize connector");
        this.context = context;
        keepAliveInterface = new KeepAliveController();
        callback = new SocketIOCallback(keepAliveInterface, messageController, this);
        // Installed before the socket is created so its connection uses the key store certificate.
        setCoralSSLContext();

        try {
            // Created without a callback, which is attached only when connect runs. If
            // construction fails, the error is logged and socket stays null.
            socket = new SocketIO(SocketIOSettings.END_POINT_2);
        } catch (Exception e) {
            Timber.e("Initialize error with message: {} " + e.getMessage());
        }
    }

    @Override
    public void connect() {
        socket.connect(callback);
    }

    @Override
    public void disconnect() {
        Timber.i("On connector disconnect");
    }

    @Override
    synchronized public void send(String json) {
        Timber.d("trying to sent");
        synchronized (lock){
            if(socket != null){
                socket.send(json);
            }
        }
    }

    public void reconnects() {
        Timber.d("trying to reconnect is connected %s", socket.isConnected());
    }

    public boolean isConnected() {
        return socket.isConnected();
    }

    private void setCoralSSLContext() {
        SSLContext sslContext = NetworkUtils.buildSSLContextWithCertificate(NetworkLayer.getInstance().getKeyStore());
        SocketIO.setDefaultSSLSocketFactory(sslContext);
    }

    public interface ConnectedCallBack {
        void onConnected();
    }
}
