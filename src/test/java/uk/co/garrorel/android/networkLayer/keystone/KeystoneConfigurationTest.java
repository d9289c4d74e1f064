/*
 * Loads the system configuration and three menus through KeyStoneProvider against a stub server,
 * then checks what ended up in the shared DataModel's configuration model. The four loads are
 * started back to back, and a single counter field, raised by each success callback, tells await
 * when all four are done. The assertions read the model rather than the callback data.
 */
package uk.co.garrorel.android.networkLayer.keystone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.garrorel.android.networkLayer.StubNetwork;
import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.keystone.model.FooterMenuItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeystoneConfigurationTest {

    private StubNetwork mNetwork;

    @Before
    public void setUp() throws Exception {
        mNetwork = new StubNetwork();
    }

    @After
    public void tearDown() {
        mNetwork.stop();
    }

    /**
     * A fresh instance per test starts it at 0, and await stops when it reaches 4.
     */
    private int mLoaded;

    /** Each load stores its result in the configuration model before it calls back. */
    private <T> KeyStoneProvider.ICallbackResponseListener<T> counted() {
        // A new listener per call, all raising the same field. Because callbacks run on the main
        // looper inside await, the increment needs no locking.
        return new KeyStoneProvider.ICallbackResponseListener<T>() {
            @Override
            public void onCompleteLoading(T data) {
                mLoaded++;
            }

            @Override
            public void onErrorLoading() {
                throw new AssertionError("load failed");
            }
        };
    }

    @Test
    public void configurationAndMenusReachTheConfigurationModel() {
        // Built through the module like the app's own provider, so results land in
        // mNetwork.dataModel.
        KeyStoneProvider keystone = mNetwork.module.provideKeystoneProvider(mNetwork.app, mNetwork.networkLayer, mNetwork.endpoints);

        keystone.loadSystemConfiguration(counted());
        keystone.getFooterMenuItems(counted());
        keystone.getRightMenuItems(counted());
        keystone.getUserMenu(counted());
        // 4 is the number of loads started above; if one of them fails, its error callback throws
        // instead.
        StubNetwork.await("configuration and menus", () -> mLoaded == 4);

        IConfigurationModel configuration = mNetwork.dataModel.getConfigurationModel();
        assertTrue(configuration.getSystemConfiguration().getConnectApp().areCrossSellLinksEnabled());
        List<String> targets = new ArrayList<>();
        for (FooterMenuItem item : configuration.getFooterMenuItems()) {
            targets.add(item.target);
        }
        // containsAll means neither the order nor any extra footer items affect the result.
        assertTrue(targets.containsAll(Arrays.asList("home", "lobby", "promotions", "news", "shop-locator", "settings")));
        assertEquals("Contact Us", configuration.getRightMenuItems().get(0).getLinkTitle());
        // The user menu is expected to hold exactly two items.
        assertEquals(2, configuration.getUserMenuListItems().size());
    }
}
