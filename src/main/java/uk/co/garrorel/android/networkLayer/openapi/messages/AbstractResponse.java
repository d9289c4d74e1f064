/*
 * Base for parsed responses; getID yields the type code used for routing.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages;

public abstract class AbstractResponse {

    public abstract int getID();
}
