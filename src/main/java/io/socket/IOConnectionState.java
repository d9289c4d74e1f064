/*
 * Holds a single connection mode as a plain int, starting at STATE_INIT. setMode stores any int as
 * given: the SocketMode annotation has no members and source retention, so nothing checks the
 * value at run time.
 */
package io.socket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class IOConnectionState {
    private int socketMode;

    // Allowed values for the socket mode
    @Retention(RetentionPolicy.SOURCE)
    public @interface SocketMode {
    }

    public static final int STATE_INIT = 0;
    public static final int STATE_HANDSHAKE = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_READY = 3;
    public static final int STATE_INTERRUPTED = 4;
    public static final int STATE_INVALID = 6;

    public IOConnectionState() {
        socketMode = STATE_INIT;
    }

    public int getMode() {
        return socketMode;
    }

    public void setMode(@SocketMode int mode) {
        this.socketMode = mode;
    }
}
