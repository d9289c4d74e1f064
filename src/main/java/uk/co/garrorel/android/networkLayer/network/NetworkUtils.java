package uk.co.garrorel.android.networkLayer.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import timber.log.Timber;

/**
 * Static helpers shared by the socket, Keystone and PostCode connections.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isConnectToNetwork(Context context) {
        final ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Trusts the certificates of the given key store. A null key store falls back to the system
     * trust store. Returns null, after logging, if the context cannot be built.
     */
    public static SSLContext buildSSLContextWithCertificate(KeyStore keyStore) {
        try {
            final TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext;
        } catch (GeneralSecurityException e) {
            Timber.e(e, "SSL context problem");
            return null;
        }
    }

    /**
     * Starts with "?", so the result is appended to the URL as it is. For example, {a=1, b=x y}
     * gives "?a=1&b=x+y" (in the map's order).
     */
    public static String parametersToUrlQueryString(HashMap<String, String> params, String charset)
            throws UnsupportedEncodingException {
        final StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.append(query.length() == 0 ? "?" : "&")
                    .append(URLEncoder.encode(param.getKey(), charset))
                    .append("=")
                    .append(URLEncoder.encode(param.getValue(), charset));
        }
        return query.toString();
    }

    /**
     * Reads the stream to its end as UTF-8 and closes it.
     */
    public static String streamToString(InputStream inputStream) throws IOException {
        final ByteArrayOutputStream result = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        try {
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
        } finally {
            inputStream.close();
        }
        return result.toString("UTF-8");
    }
}
