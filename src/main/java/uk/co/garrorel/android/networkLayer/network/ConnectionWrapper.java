/*
 * Sends a GET-style request and returns its body as a String, or a short error text. sendRequest
 * appends the parameters as a query string encoded with NetworkConst.CHARSET. It then opens an
 * HTTPS connection wrapped by New Relic instrumentation and reads the stream only on status 200.
 * Any other status gives serviceErrorResponse, no network gives noInternetConnectionResponse, and
 * an IOException or a connection that fails to open leaves the empty string.
 */
package uk.co.garrorel.android.networkLayer.network;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.HttpInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;

import timber.log.Timber;

public class ConnectionWrapper {

    private Context context;
    /**
     * Only exactly 200 counts as success; other 2xx codes get the service error text.
     */
    private static int RESPONSE_OK_CODE = 200;

    public ConnectionWrapper(Context context) {
        this.context = context;
    }

    public String sendRequest(String url, HashMap<String, String> params) {
        String response = "";
        if (NetworkUtils.isConnectToNetwork(context)){
            try {
                // The URL passed in must not already carry a query string, since the encoded
                // parameters are appended to it directly.
                url += NetworkUtils.parametersToUrlQueryString(params, NetworkConst.CHARSET);
                Timber.i("post code url %s",url);
                HttpURLConnection connection = openConnection(url);
                if (connection == null){
                    return response;
                }
                if (connection.getResponseCode() == RESPONSE_OK_CODE){
                    InputStream inputStream = connection.getInputStream();
                    response = NetworkUtils.streamToString(inputStream);
                }else{
                    response = serviceErrorResponse();
                }
            }catch (UnsupportedEncodingException e){
                Timber.e(e.getMessage());
            }catch (IOException e){
                Timber.e(e.getMessage());
            }
        }else{
            response = noInternetConnectionResponse();
        }
        return response;
    }

    private String serviceErrorResponse(){
        return "Error: PostCode service error " ;
    }

    private String noInternetConnectionResponse(){
        return "Error: no Internet connection " ;
    }


    /**
     * Returns null when the URL is malformed or opening fails; sendRequest then returns its empty
     * default.
     */
    private HttpsURLConnection openConnection(String url){
        HttpsURLConnection connection = null;
        try {
            URL connectionUrl = new URL(url);
            final URLConnection urlConnection = connectionUrl.openConnection();
            // The instrumented connection is cast to HttpsURLConnection, so the URL is expected to
            // use https.
            connection = (HttpsURLConnection) HttpInstrumentation.openConnection(urlConnection);
        }catch (IOException e){
            Timber.e(e.getMessage());
        }

        return connection;
    }

}
