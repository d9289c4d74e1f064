/*
 * Walks a full Layer8 sign-in against StubNetwork: an OpenApi login, a temporary-token request,
 * Layer8 authentication, then reading one bet. setUp hands StubNetwork a DataModel whose UserData
 * stores the temporary token in mTemporaryToken and whose Layer8Model reads token and username
 * from mCredentials. State therefore moves from the login session token to mTemporaryToken to
 * mCredentials and finally into the readBet request. Each step is sent only after the wait on the
 * previous result, because the next call needs that value.
 */
package uk.co.garrorel.android.networkLayer.layer8;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.UserData;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import uk.co.garrorel.android.networkLayer.StubNetwork;
import uk.co.garrorel.android.networkLayer.data.IUserData;
import uk.co.garrorel.android.networkLayer.layer8.models.Layer8Model;
import uk.co.garrorel.android.networkLayer.layer8.models.requests.ReadbetRequest;
import uk.co.garrorel.android.networkLayer.layer8.models.responses.AuthenticationResponse;
import uk.co.garrorel.android.networkLayer.layer8.models.responses.PlaceBetResponse;
import uk.co.garrorel.android.networkLayer.layer8.models.responses.ReadBetResponse;
import uk.co.garrorel.android.networkLayer.openapi.OpenApi;
import uk.co.garrorel.android.networkLayer.openapi.models.AuthorizationModel.ModelStatus;

/**
 * Layer8 as a caller would wire it: the app's DataModel has no Layer8Model and its UserData drops
 * the temporary token, so this caller keeps both itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Layer8Test {

    /**
     * Holds the Layer8 authentication reply; every Layer8Model made in setUp reads its token and
     * username from here, so both are null until authentication has succeeded.
     */
    private final AtomicReference<AuthenticationResponse> mCredentials = new AtomicReference<>();
    /**
     * Backs the temporary-token getter and setter of the UserData built in setUp; the test waits
     * for it to become non-null after the token request.
     */
    private final AtomicReference<String> mTemporaryToken = new AtomicReference<>();
    private StubNetwork mNetwork;

    @Before
    public void setUp() throws Exception {
        // Overrides only the temporary-token pair; every other UserData member keeps its inherited
        // behaviour.
        UserData userData = new UserData() {
            @Override
            public String getTemporaryAuthToken() {
                return mTemporaryToken.get();
            }

            @Override
            public void setTemporaryAuthToken(String temporaryAuthToken) {
                mTemporaryToken.set(temporaryAuthToken);
            }
        };
        // getUserData returns the same userData instance on each call, so a token stored by one
        // caller is seen by all.
        mNetwork = new StubNetwork(new DataModel() {
            @Override
            public IUserData getUserData() {
                return userData;
            }

            @Override
            public Layer8Model getLayer8Model() {
                // A new Layer8Model is built on each call, but all of them read the shared
                // mCredentials, so each sees the latest authentication reply.
                return new Layer8Model() {
                    @Override
                    public String getToken() {
                        // Null before authentication, when mCredentials is still empty.
                        return mCredentials.get() != null ? mCredentials.get().getToken() : null;
                    }

                    @Override
                    public String getUsername() {
                        return mCredentials.get() != null ? mCredentials.get().getUserName() : null;
                    }

                    @Override
                    public String getCookie() {
                        // The cookie is always null here.
                        return null;
                    }
                };
            }
        });
    }

    @After
    public void tearDown() {
        // Runs after each test so the network set up in setUp does not outlive it.
        mNetwork.stop();
    }

    /**
     * Builds a Callback that stores the success body in the given reference; a failure throws an
     * AssertionError carrying the RetrofitError as its cause.
     */
    private static <T> Callback<T> into(AtomicReference<T> result) {
        return new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                result.set(t);
            }

            @Override
            public void failure(RetrofitError error) {
                throw new AssertionError(error);
            }
        };
    }

    @Test
    public void authenticateWithTemporaryTokenAndReadBet() {
        OpenApi openApi = mNetwork.module.provideOpenApi(mNetwork.dataModel, mNetwork.endpoints, mNetwork.app,
                mNetwork.networkLayer, mNetwork.preferences);
        openApi.sendLoginRequest("jsmith", "Secret123");
        StubNetwork.await("login", () -> mNetwork.dataModel.getUserModel().getAuthorizationModel().getModelStatus() == ModelStatus.LOGGED_IN);
        // The session token exists only after the login wait above, which is why this request
        // comes second.
        openApi.sendGetTemporaryAuthTokenRequest("jsmith", mNetwork.dataModel.getUserData().getUserSession().getToken());
        StubNetwork.await("temporary token", () -> mTemporaryToken.get() != null);

        // The base URL plus "layer8/" becomes the Layer8 endpoint; the chained calls then add the
        // provider and return it.
        Layer8Provider layer8 = mNetwork.networkLayer.setLayer8Endpoint(mNetwork.server.baseUrl() + "layer8/")
                .addLayer8Provider().getLayer8Provider();
        // Takes no token argument and is called only after mTemporaryToken has been filled, which
        // the setUp UserData exposes.
        layer8.authenticationWithTocken(into(mCredentials));
        StubNetwork.await("Layer8 authentication", () -> mCredentials.get() != null);
        // The expected customer id "100011" is the playercode that RetailCardLoginTest also
        // expects.
        assertEquals("100011", mCredentials.get().getCustId());

        AtomicReference<ReadBetResponse> read = new AtomicReference<>();
        // The customer id from the credentials is wrapped in a StringRef, and a single BetRef asks
        // for bet 4101 with "layer8".
        layer8.readBet(new ReadbetRequest(new PlaceBetResponse.Bet.StringRef(mCredentials.get().getCustId()),
                Collections.singletonList(new ReadbetRequest.BetRef(4101, "layer8"))), into(read));
        StubNetwork.await("bet read", () -> read.get() != null);
        // The first returned bet must be the requested 4101, with a potential payout of 9.0 within
        // 0.001.
        PlaceBetResponse.Bet bet = read.get().getBets().get(0);
        assertEquals(4101, bet.getId());
        assertEquals(9.0, bet.getPayout().getPotential(), 0.001);
    }
}
