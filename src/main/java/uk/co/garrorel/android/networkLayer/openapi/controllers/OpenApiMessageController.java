/*
 * Routes incoming raw messages. The factory parses each string into a response, and the handler
 * registered for that response's ID receives it. The handler map is static, so registrations are
 * shared by every instance of this controller.
 */
package uk.co.garrorel.android.networkLayer.openapi.controllers;

import android.util.SparseArray;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.ResponseBuilderFactory;

public class OpenApiMessageController {
    
    private static SparseArray<OnMessageHandler> handlerMap = new SparseArray<>();

    public static void addToHandlerMap(int id, OnMessageHandler handler) {
        // A second registration for the same ID replaces the earlier handler.
        handlerMap.put(id, handler);
    }

    public void onMessageReceive(final String responseMessage) {
        AbstractResponse message = ResponseBuilderFactory.getMessage(responseMessage);
        updateUserState(message);
    }

    private void updateUserState(AbstractResponse message) {
        // A handler must already be registered for every ID the factory can return.
        handlerMap.get(message.getID()).handle(message);
    }
    
    public interface OnMessageHandler {
        void handle(AbstractResponse message);
    }
}
