/*
 * Feeds raw socket JSON straight into OpenApiMessageController.onMessageReceive, with no server,
 * and checks the models of a new DataModel set on the NetworkLayer singleton. The assertions
 * follow each call with no wait, so they rely on the message reaching its model before
 * onMessageReceive returns. One message is a player-info reply and the other is an error for a
 * change-password command.
 */
package uk.co.garrorel.android.networkLayer.openapi.controllers;

import android.app.Application;

import com.fennerel.connect.models.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.openapi.models.BaseModel;
import uk.co.garrorel.android.networkLayer.openapi.models.ChangePasswordModel;
import uk.co.garrorel.android.networkLayer.openapi.models.GetPlayerInfoModel;

import static org.junit.Assert.assertEquals;

/**
 * Socket messages go through ResponseBuilderFactory into their response classes and reach the
 * models of the app's DataModel, as the socket wrapper hands them over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpenApiMessageControllerTest {

    @Test
    public void replyAndErrorReachTheirModels() {
        final DataModel dataModel = new DataModel();
        // Set on the singleton before the controller is created; the singleton keeps this
        // DataModel after the test ends.
        NetworkLayer.getInstance().setDataModel(dataModel);
        final OpenApiMessageController controller = new OpenApiMessageController();

        // A message with ID 31083 carries player-info fields, which must land in
        // GetPlayerInfoModel with SUCCESS status.
        controller.onMessageReceive("{\"ID\":31083,\"data\":{\"email\":\"ann@mail.example\","
                + "\"firstName\":\"Ann\",\"accountBusinessPhase\":\"multi-channel\",\"vipLevel\":\"2\"}}");
        final GetPlayerInfoModel playerInfo = dataModel.getUserModel().getPlayerInfoModel();
        assertEquals(BaseModel.SUCCESS, playerInfo.getResponseStatus());
        assertEquals("ann@mail.example", playerInfo.getEmail());
        assertEquals("Ann", playerInfo.getFirstName());
        assertEquals("multi-channel", playerInfo.getAccountBusinessPhase());
        assertEquals("2", playerInfo.getVipLevel());

        // ID 31030 with commandCode 31028 (the change-password request ID asserted in
        // RequestBuilderTest) and errorCode 149 must reach ChangePasswordModel as an error.
        controller.onMessageReceive("{\"ID\":31030,\"data\":{\"errorCode\":149,"
                + "\"errorMessage\":\"Password used recently\",\"commandCode\":31028}}");
        final ChangePasswordModel changePassword = dataModel.getUserModel().getChangePasswordModel();
        assertEquals(BaseModel.ERROR, changePassword.getResponseStatus());
        // errorCode 149 is expected to equal ERROR_PASSWORD_USED_RESENTLY.
        assertEquals(ChangePasswordModel.ERROR_PASSWORD_USED_RESENTLY,
                changePassword.getErrorModel().getErrorCode().intValue());
        assertEquals("Password used recently", changePassword.getErrorModel().getErrorMessage());
    }
}
