/*
 * Contract for restarting a keep-alive countdown bound to a given connector.
 */
package uk.co.garrorel.android.networkLayer.openapi.controllers;

import uk.co.garrorel.android.networkLayer.openapi.socket.IConnector;

public interface KeepAliveInterface {

    void startNewTimer(IConnector connector);
}
