/*
 * Tracks the user's login state by registering, in its constructor, one handler per server message
 * code with OpenApiMessageController. Each handler updates the shared response status and the
 * ModelStatus value. Some handlers also write the user session, currency, player code, temporary
 * token or terms data into the NetworkLayer data model. All handlers except the one for 34001 then
 * call AbstractAuthorizationMessageHandler.handle, which notifies the registered listeners.
 * Listeners therefore only see a new state after the handler has finished writing it.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import java.util.HashSet;
import java.util.Set;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.notification.TermsAndConditionsNotification;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetTemporaryAuthTokenResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.LoginResponse;

public class AuthorizationModel extends BaseModel {

    /** User tries to log in but is already logged in */
    public static final int USER_ALREADY_LOGGED_IN_ERR = 103;

    public static final int ERR_SUC = 0;
    public static final int ERR_INVALID_PASSWORD = 2;
    public static final int ERR_BLOCKED = 22;
    public static final int ERR_FROZEN = 23;
    public static final int ERR_NO_MESSAGE = 48;
    public static final int ERR_AUTH = 104;
    public static final int ERR_INVALID = 105;
    public static final int ERR_CLOSED_ACCOUNT = 129;

    /**
     * Kept in a HashSet, so adding the same listener twice keeps one copy, and listeners are
     * notified in no particular order.
     */
    private Set<AuthorizationChangeListener> mListeners = new HashSet<AuthorizationChangeListener>();
    private String tcVersionUrl;
    private String termVersionReference;

    public static enum ModelStatus { LOGGED_OUT, LOGGED_IN, CHANGE_PASSWORD, TERMS_AND_CONDITIONS, UMS_DISCONNECTED, GET_AUTH_TOKEN, }
    /**
     * Stays null until the first handled message arrives, and becomes null again after clear(), so
     * callers of getModelStatus must allow for null.
     */
    private ModelStatus status;

    public static interface AuthorizationChangeListener{
        public void onAuthorizationChange(AuthorizationModel model);
    }

    /**
     * Being a static nested class, it has no enclosing model, so its handle finds the
     * AuthorizationModel through the NetworkLayer singleton and notifies that instance's
     * listeners. Subclasses must call super.handle only after updating state, or listeners would
     * read the old values.
     */
    public static abstract class AbstractAuthorizationMessageHandler implements
            OpenApiMessageController.OnMessageHandler {
        @Override
        public void handle(AbstractResponse response) {
            NetworkLayer.getInstance().getDataModel().getUserModel().getAuthorizationModel().notifyChanges();
        }
    };

    /**
     * Resets only the login status and the terms data; responseStatus, errorModel and the listener
     * set are left as they were.
     */
    public void clear() {
        status = null;
        tcVersionUrl = null;
        termVersionReference = null;
    }

    public synchronized void addListener(AuthorizationChangeListener l){
        mListeners.add(l);
    }

    public synchronized void removeListener(AuthorizationChangeListener l){
        mListeners.remove(l);
    }

    /**
     * Synchronized with addListener and removeListener, so another thread cannot change the set
     * mid-loop. A listener that adds or removes listeners from inside its callback runs on the
     * same thread and re-enters the lock, so the HashSet iteration would throw
     * ConcurrentModificationException.
     */
    private synchronized void notifyChanges() {
        if (mListeners != null) {
            for (AuthorizationChangeListener listener : mListeners) {
                listener.onAuthorizationChange(this);
            }
        }
    }

    public AuthorizationModel() {

        super();

        // The response for 31009 must be an AbstractErrorResponse. Its error details are copied
        // before the status becomes LOGGED_OUT and ERROR, so listeners find a filled ErrorModel.
        OpenApiMessageController.addToHandlerMap(31009,
                new AbstractAuthorizationMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        fillErrorModel((AbstractErrorResponse)response);
                        status = ModelStatus.LOGGED_OUT;
                        setResponseStatus(ERROR);
                        super.handle(response);
                    }
                });

        OpenApiMessageController.addToHandlerMap(31002,
                new AbstractAuthorizationMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        // Any failure, such as a bad cast or missing data, sets the status to NONE
                        // and leaves ModelStatus unchanged. Writes made before the failure stay
                        // applied, and listeners are still notified below.
                        try {
                            LoginResponse loginResponse = (LoginResponse) response;
                            NetworkLayer.getInstance().getDataModel().getUserModel().buildUserSessionFromResponse(loginResponse);
                            NetworkLayer.getInstance().getDataModel().getUserData().setCurrencyCode(loginResponse.getData().getCurrencyCode());
                            NetworkLayer.getInstance().getDataModel().getUserData().setPlayerCode(loginResponse.getData().getPlayerCode());
                            // SUCCESS and LOGGED_IN are set only after the session, currency and
                            // player code have all been stored.
                            setResponseStatus(SUCCESS);
                            status = ModelStatus.LOGGED_IN;
                        } catch (Exception e) {
                            setResponseStatus(NONE);
                        }
                        super.handle(response);
                    }
                });

        OpenApiMessageController.addToHandlerMap(31014,
                new AbstractAuthorizationMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        // Clearing the stored session on this message is what marks the user as no
                        // longer signed in in the data model.
                        NetworkLayer.getInstance().getDataModel().getUserData().setUserSession(null);
                        setResponseStatus(SUCCESS);
                        status = ModelStatus.LOGGED_OUT;
                        super.handle(response);
                    }
                });

        OpenApiMessageController.addToHandlerMap(31012,
                new AbstractAuthorizationMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        setResponseStatus(SUCCESS);
                        status = ModelStatus.CHANGE_PASSWORD;
                        super.handle(response);
                    }
                });

        OpenApiMessageController.addToHandlerMap(31010,
                new AbstractAuthorizationMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        setResponseStatus(SUCCESS);
                        // The terms URL and reference are stored before the status changes, so a
                        // listener reacting to TERMS_AND_CONDITIONS can read them.
                        fillTermsData((TermsAndConditionsNotification) response);
                        status = ModelStatus.TERMS_AND_CONDITIONS;
                        super.handle(response);
                    }
                });

        OpenApiMessageController.addToHandlerMap(33004,
                new AbstractAuthorizationMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        // Same effect as the 31014 handler: drops the session and reports
                        // LOGGED_OUT.
                        NetworkLayer.getInstance().getDataModel().getUserData().setUserSession(null);
                        setResponseStatus(SUCCESS);
                        status = ModelStatus.LOGGED_OUT;
                        super.handle(response);
                    }
                });

        OpenApiMessageController.addToHandlerMap(34001,
                new AbstractAuthorizationMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        // This handler does not call super.handle, so no listener is told about
                        // the UMS_DISCONNECTED status; it is only visible when polled through
                        // getModelStatus.
                        setResponseStatus(ERROR);
                        status = ModelStatus.UMS_DISCONNECTED;
                    }
                });

        OpenApiMessageController.addToHandlerMap(30002,
                new AbstractAuthorizationMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        setResponseStatus(SUCCESS);
                        // The response must be a GetTemporaryAuthTokenResponse; the token is
                        // stored in the user data, not in this model.
                        NetworkLayer.getInstance().getDataModel().getUserData()
                                .setTemporaryAuthToken(((GetTemporaryAuthTokenResponse) response).getData().getToken());
                        status = ModelStatus.GET_AUTH_TOKEN;
                        super.handle(response);
                    }
                });

        OpenApiMessageController.addToHandlerMap(30003,
                new AbstractAuthorizationMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        // Unlike 31009, this error leaves ModelStatus at its previous value and
                        // only records the error.
                        setResponseStatus(ERROR);
                        fillErrorModel((AbstractErrorResponse)response);
                        super.handle(response);
                    }
                });
    }

    /**
     * Overwrites both values on each terms notification; they are cleared only by clear().
     */
    private void fillTermsData(TermsAndConditionsNotification response) {
        this.tcVersionUrl = response.getData().getTcVersionUrl();
        this.termVersionReference = response.getData().getTermVersionReference();
    }

    public String getTcVersionUrl() {
        return tcVersionUrl;
    }

    public String getTermVersionReference() {
        return termVersionReference;
    }

    public ModelStatus getModelStatus(){
        return status;
    }

}
