/*
 * Tests card-and-PIN login through a RetailApiProvider taken from the module, against StubNetwork.
 * A helper sends the login, waits for the reply and returns it. Both the accepted and the refused
 * login arrive through onSuccess and differ only in authentication status.
 */
package uk.co.garrorel.android.networkLayer.retail;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.garrorel.android.networkLayer.StubNetwork;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.LoginWithCardResultData;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RetailCardLoginTest {

    private StubNetwork mNetwork;
    private RetailApiProvider mRetail;

    @Before
    public void setUp() throws Exception {
        mNetwork = new StubNetwork();
        // The provider is built from the module with the preferences, network layer and endpoints
        // that StubNetwork holds.
        mRetail = mNetwork.module.provideRetailProvider(mNetwork.preferences, mNetwork.networkLayer, mNetwork.endpoints);
    }

    @After
    public void tearDown() {
        mNetwork.stop();
    }

    /**
     * Only onSuccess stores a result; an API or server error throws an AssertionError, so a wrong
     * PIN must also come back through onSuccess.
     */
    private LoginWithCardResultData login(String cardNo, String pin) {
        AtomicReference<LoginWithCardResultData> result = new AtomicReference<>();
        mRetail.loginWithCard(cardNo, pin, new RetailApiProvider.OnServerResponseListener<LoginWithCardResultData>() {
            @Override
            public void onSuccess(LoginWithCardResultData response) {
                result.set(response);
            }

            @Override
            public void onApiError(ApiError apiError) {
                throw new AssertionError(apiError.getErrorMessage());
            }

            @Override
            public void onServerError(Throwable t) {
                throw new AssertionError(t);
            }
        });
        StubNetwork.await("card login", () -> result.get() != null);
        return result.get();
    }

    @Test
    public void cardAndPinLogIn() {
        // Card "9335970000000011" with PIN "1234" must authenticate with playercode "100011", the
        // customer id Layer8Test also expects.
        LoginWithCardResultData result = login("9335970000000011", "1234");

        assertEquals(LoginWithCardResultData.AUTHENTICATED, result.getAuthenticationStatus());
        assertEquals("100011", result.playercode);
    }

    @Test
    public void wrongPinIsNotAuthenticated() {
        // The same card with PIN "9999" must come back NOT_AUTHENTICATED rather than as an error.
        LoginWithCardResultData result = login("9335970000000011", "9999");

        assertEquals(LoginWithCardResultData.NOT_AUTHENTICATED, result.getAuthenticationStatus());
    }
}
