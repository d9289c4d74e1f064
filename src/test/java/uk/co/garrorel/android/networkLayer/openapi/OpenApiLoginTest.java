/*
 * Exercises login flows through OpenApi against StubNetwork. The first test sends a wrong
 * password, then the right one, then logs out. The second test has a login that lands in
 * CHANGE_PASSWORD, a password change, a login with the new password, and a forgot-username
 * request. Each step waits on the AuthorizationModel status or a model's response status before
 * the next call is sent.
 */
package uk.co.garrorel.android.networkLayer.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.garrorel.android.networkLayer.StubNetwork;
import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.models.AuthorizationModel;
import uk.co.garrorel.android.networkLayer.openapi.models.AuthorizationModel.ModelStatus;
import uk.co.garrorel.android.networkLayer.openapi.models.BaseModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenApiLoginTest {

    private StubNetwork mNetwork;
    private OpenApi mOpenApi;
    private IUserModel mUserModel;
    private AuthorizationModel mAuthorization;

    @Before
    public void setUp() throws Exception {
        mNetwork = new StubNetwork();
        mOpenApi = mNetwork.module.provideOpenApi(mNetwork.dataModel, mNetwork.endpoints, mNetwork.app,
                mNetwork.networkLayer, mNetwork.preferences);
        mUserModel = mNetwork.dataModel.getUserModel();
        // Taken once in setUp; the assertions assume the same instance is updated by every later
        // login or logout reply.
        mAuthorization = mUserModel.getAuthorizationModel();
    }

    @After
    public void tearDown() {
        mNetwork.stop();
    }

    @Test
    public void wrongPasswordThenLogInAndOut() {
        mOpenApi.sendLoginRequest("jsmith", "not-my-password");
        StubNetwork.await("login error", () -> mAuthorization.getResponseStatus() == BaseModel.ERROR);
        // getErrorCode returns a boxed Integer, hence intValue; a wrong password must give
        // ERR_INVALID_PASSWORD.
        assertEquals(AuthorizationModel.ERR_INVALID_PASSWORD, mAuthorization.getErrorModel().getErrorCode().intValue());

        mOpenApi.sendLoginRequest("jsmith", "Secret123");
        StubNetwork.await("login", () -> mAuthorization.getModelStatus() == ModelStatus.LOGGED_IN);
        // After a successful login the session carries the username and a non-null token.
        assertEquals("jsmith", mNetwork.dataModel.getUserData().getUserSession().getUsername());
        assertNotNull(mNetwork.dataModel.getUserData().getUserSession().getToken());

        mOpenApi.sendLogoutRequest();
        StubNetwork.await("logout", () -> mAuthorization.getModelStatus() == ModelStatus.LOGGED_OUT);
        // Logging out leaves the user data with no session at all.
        assertNull(mNetwork.dataModel.getUserData().getUserSession());
    }

    @Test
    public void expiredPasswordIsChangedAndForgottenUsernameSent() {
        // For "renew_bob" the login ends in CHANGE_PASSWORD rather than LOGGED_IN.
        mOpenApi.sendLoginRequest("renew_bob", "OldPass1");
        StubNetwork.await("change password status", () -> mAuthorization.getModelStatus() == ModelStatus.CHANGE_PASSWORD);

        // Sent while the status is CHANGE_PASSWORD, with the old password; only after it succeeds
        // is the new one used to log in.
        mOpenApi.sendChangePasswordRequest("OldPass1", "NewPass22");
        StubNetwork.await("password change", () -> mUserModel.getChangePasswordModel().getResponseStatus() == BaseModel.SUCCESS);
        mOpenApi.sendLoginRequest("renew_bob", "NewPass22");
        StubNetwork.await("login with the new password", () -> mAuthorization.getModelStatus() == ModelStatus.LOGGED_IN);

        // Only the response status is checked for the forgot-username request, not any content.
        mOpenApi.sendForgotUsernameRequest("1991-11-02", "amy@example.com");
        StubNetwork.await("forgot username", () -> mUserModel.getForgotUsernameModel().getResponseStatus() == BaseModel.SUCCESS);
    }
}
