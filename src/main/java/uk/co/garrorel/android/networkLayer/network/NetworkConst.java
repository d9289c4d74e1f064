/*
 * Holds the charset name that ConnectionWrapper uses to encode URL query parameters.
 */
package uk.co.garrorel.android.networkLayer.network;

public class NetworkConst {

    public static String CHARSET = "UTF-8";

}
