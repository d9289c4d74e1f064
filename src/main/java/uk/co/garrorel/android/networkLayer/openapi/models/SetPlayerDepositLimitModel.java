/*
 * Turns a successful set-deposit-limit response into an update of the player limit model held by
 * the NetworkLayer singleton, so readers of that model see the new limits without a fresh limit
 * query. The handler under 31035 does the copy and marks SUCCESS. The one under 31036 fills the
 * base error model and marks ERROR. The class stores nothing of its own.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.SetPlayerDepositLimitResponse;

/**
 * Network model used for set deposit limits.
 */
public class SetPlayerDepositLimitModel extends BaseModel {

    public SetPlayerDepositLimitModel() {
        OpenApiMessageController.addToHandlerMap(31036,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse message) {
                        fillErrorModel((AbstractErrorResponse) message);
                        setResponseStatus(ERROR);
                        super.handle(message);
                    }
                });

        OpenApiMessageController.addToHandlerMap(31035,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse message) {
                        SetPlayerDepositLimitResponse.Data responseData = ((SetPlayerDepositLimitResponse) message).getData();
                        // The six values go through the public fillLimits overload in the order
                        // its parameters expect: day, week and month, then pending day, week and
                        // month. Swapping two arguments would silently store a limit under the
                        // wrong period. Unlike the limit-info response path, this does not touch
                        // the session duration.
                        NetworkLayer.getInstance().getDataModel()
                                .getUserModel().getPlayerLimitInfoModel()
                                .fillLimits(
                                        responseData.getDaydepositlimit(),
                                        responseData.getWeekdepositlimit(),
                                        responseData.getMonthdepositlimit(),
                                        responseData.getWaitingdaydepositlimit(),
                                        responseData.getWaitingweekdepositlimit(),
                                        responseData.getWaitingmonthdepositlimit()
                                );
                        setResponseStatus(SUCCESS);
                        super.handle(message);
                    }
                });
    }

}
