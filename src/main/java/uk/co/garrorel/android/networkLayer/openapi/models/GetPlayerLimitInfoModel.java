package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetPlayerLimitInfoResponse;

/**
 * Network model for getPlayerLimitInfo response.
 */
public class GetPlayerLimitInfoModel extends BaseModel {

    private double dayDepositLimit;
    private double weekDepositLimit;
    private double monthDepositLimit;
    private double pendingDayDepositLimit;
    private double pendingWeekDepositLimit;
    private double pendingMonthDepositLimit;

    /**
     * Constructor new GetPlayerLimitInfoModel object. Set success and errors handlers.
     */
    public GetPlayerLimitInfoModel() {
        // Handler for error message id 31039. It records the error details, then sets status 1,
        // then calls the base handler. The stored limits are left unchanged.
        OpenApiMessageController.addToHandlerMap(31039, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                fillErrorModel((AbstractErrorResponse) message);
                setResponseStatus(ERROR);
                super.handle(message);
            }
        });

        // Handler for message id 31038, cast to GetPlayerLimitInfoResponse. The six limits and the
        // session duration are filled before status 2, so the base handler sees them.
        OpenApiMessageController.addToHandlerMap(31038, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse msg) {
                fillLimits((GetPlayerLimitInfoResponse) msg);
                setResponseStatus(SUCCESS);

                super.handle(msg);
            }
        });
    }

    /**
     * Method fill players limits.
     *
     * @param msg GetPlayerLimitInfoResponse message.
     */
    private void fillLimits(GetPlayerLimitInfoResponse msg) {
        // A missing limit is stored as 0.0, so a limit of zero and no limit at all read the same.
        // For example, a null day limit gives 0.0 and a day limit of 250 gives 250.0.
        dayDepositLimit = (msg.getData().getDaydepositlimit() != null) ? msg.getData().getDaydepositlimit().doubleValue() : 0.0;
        weekDepositLimit = (msg.getData().getWeekdepositlimit() != null) ? msg.getData().getWeekdepositlimit().doubleValue() : 0.0;
        monthDepositLimit = (msg.getData().getMonthdepositlimit() != null) ? msg.getData().getMonthdepositlimit().doubleValue() : 0.0;
        pendingDayDepositLimit = (msg.getData().getWaitingdaydepositlimit() != null) ? msg.getData().getWaitingdaydepositlimit().doubleValue() : 0.0;
        pendingWeekDepositLimit = (msg.getData().getWaitingweekdepositlimit() != null) ? msg.getData().getWaitingweekdepositlimit().doubleValue() : 0.0;
        pendingMonthDepositLimit = (msg.getData().getWaitingmonthdepositlimit() != null) ? msg.getData().getWaitingmonthdepositlimit().doubleValue() : 0.0;

        // Session duration is passed to the shared user data as received. Unlike the limits above,
        // it gets no null default.
        NetworkLayer.getInstance().getDataModel().getUserData().setSessionDuration(msg.getData().getSessionduration());
    }

    /**
     * Method fill players limits manually.
     * @param dayDepositLimit day deposit limit.
     * @param weekDepositLimit week deposit limit.
     * @param monthDepositLimit month deposit limit.
     * @param pendingDayDepositLimit waiting day deposit limit.
     * @param pendingWeekDepositLimit waiting week deposit limit.
     * @param pendingMonthDepositLimit waiting month deposit limit.
     */
    public void fillLimits(double dayDepositLimit, double weekDepositLimit, double monthDepositLimit, double pendingDayDepositLimit, double pendingWeekDepositLimit, double pendingMonthDepositLimit) {
        // Overwrites all six limits at once with no checks. Unlike the response path, it leaves
        // the session duration on the user data untouched.
        this.dayDepositLimit = dayDepositLimit;
        this.weekDepositLimit = weekDepositLimit;
        this.monthDepositLimit = monthDepositLimit;
        this.pendingDayDepositLimit = pendingDayDepositLimit;
        this.pendingWeekDepositLimit = pendingWeekDepositLimit;
        this.pendingMonthDepositLimit = pendingMonthDepositLimit;
    }

    /**
     * Getter day deposit limit.
     *
     * @return day deposit limit.
     * @link GetPlayerLimitInfoModel.dayDepositLimit.
     */
    public double getDayDepositLimit() {
        return dayDepositLimit;
    }

    /**
     * Getter week deposit limit.
     *
     * @return week deposit limit.
     * @link GetPlayerLimitInfoModel.weekDepositLimit.
     */
    public double getWeekDepositLimit() {
        return weekDepositLimit;
    }

    /**
     * Getter month deposit limit.
     *
     * @return month deposit limit.
     * @link GetPlayerLimitInfoModel.monthDepositLimit.
     */
    public double getMonthDepositLimit() {
        return monthDepositLimit;
    }

    /**
     * Getter day deposit pending limit.
     * @return pending day deposit.
     * @link GetPlayerLimitInfoModel.pendingDayDepositLimit.
     */
    public double getPendingDayDepositLimit() {
        return pendingDayDepositLimit;
    }

    /**
     * Getter week deposit pending limit.
     * @return pending week deposit.
     * @link GetPlayerLimitInfoModel.pendingWeekDepositLimit.
     */
    public double getPendingWeekDepositLimit() {
        return pendingWeekDepositLimit;
    }

    /**
     * Getter month deposit pending limit.
     * @return pending month deposit.
     * @link GetPlayerLimitInfoModel.pendingMonthDepositLimit.
     */
    public double getPendingMonthDepositLimit() {
        return pendingMonthDepositLimit;
    }
}
