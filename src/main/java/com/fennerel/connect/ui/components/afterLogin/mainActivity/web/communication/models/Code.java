package com.fennerel.connect.ui.components.afterLogin.mainActivity.web.communication.models;

/**
 * Gson serializes these fields by name as the onCodeReceived payload: the scanned or typed bet
 * code and a message, empty when there is nothing to add.
 */
public class Code {

    private String code;
    private String message;

    public Code(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
