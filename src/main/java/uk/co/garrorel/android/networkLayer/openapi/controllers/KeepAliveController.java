/*
 * Sends one ping over the given connector three hours after startNewTimer is called. Each new call
 * cancels any pending ping and restarts the countdown on a fresh Timer, so calls that come more
 * often than every three hours keep the ping from firing.
 */
package uk.co.garrorel.android.networkLayer.openapi.controllers;

import java.util.Timer;
import java.util.TimerTask;

import uk.co.garrorel.android.networkLayer.openapi.messages.RequestBuilder;
import uk.co.garrorel.android.networkLayer.openapi.socket.IConnector;

public class KeepAliveController implements KeepAliveInterface {

    /**
     * Computed in int arithmetic as 10,800,000 ms, well inside int range, then widened to long.
     */
    public static final long TIMEOUT = 3 * 3600000; // 3 hours 00 minutes

    private IConnector connector;

    private Timer timer = null;

    @Override
    public void startNewTimer(IConnector connector) {
        this.connector = connector;
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();

        timer.schedule(new PingPongTimerTask(), TIMEOUT);
    }

    private class PingPongTimerTask extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer's own thread and reads whichever connector the most recent
            // startNewTimer call stored.
            connector.send(RequestBuilder.buildPingRequest());
        }
    }
}
