package uk.co.garrorel.android.networkLayer.openapi.models;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetPlayerInfoResponse;

/**
 * Network model for GetPlayerInfo response.
 */
public class GetPlayerInfoModel extends BaseModel {

    public final static String ACCOUNT_ONLINE = "online";
    public final static String ACCOUNT_MULTI_CHANNEL = "multi-channel";

    public static final int ERR_OK = 0;
    public static final int ERR_SYSTEM = 6;
    public static final int ERR_INVALID = 105;
    public static final int ERR_OBJECT_NOT_FOUND = 107;


    private String mCellphone;
    private String mEmail;
    private String mCurrency;
    private String mFirstName;
    private String mLastName;
    private String mAccountBusinessPhase;
    private String mProfileId;
    private String mVipLevel;

    /**
     * Constructor new GetPlayerInfoModel object. Set success and errors handlers.
     */
    public GetPlayerInfoModel() {
        // Handler for message id 31084, which arrives as an AbstractErrorResponse. The error
        // details are filled before status 1 is set and before super.handle runs, so anything the
        // base handler triggers already sees the error.
        OpenApiMessageController.addToHandlerMap(31084, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse message) {
                fillErrorModel((AbstractErrorResponse) message);
                setResponseStatus(ERROR);
                super.handle(message);
            }
        });

        // Handler for message id 31083. The message is cast to GetPlayerInfoResponse, so a message
        // of any other type under this id throws ClassCastException.
        OpenApiMessageController.addToHandlerMap(31083, new IUserModel.AbstractUserMessageHandler() {
            @Override
            public void handle(AbstractResponse msg) {

                fillInfo((GetPlayerInfoResponse) msg);
                setResponseStatus(SUCCESS);

                // Runs after fillInfo and status 2, so code reached from the base handler reads
                // the new player fields.
                super.handle(msg);
            }
        });
    }

    /**
     * Method fill basic information about player to the small local model.
     *
     * @param msg
     */
    private void fillInfo(GetPlayerInfoResponse msg) {
        // getData() must not be null. Every field is overwritten from the response, including with
        // null when the response leaves one out. Nothing from an earlier response is kept.
        GetPlayerInfoResponse.Data data = msg.getData();

        mCellphone = data.getCellphone();
        mEmail = data.getEmail();
        mCurrency = data.getCurrency();
        mFirstName = data.getFirstName();
        mLastName = data.getLastName();
        mAccountBusinessPhase = data.getAccountBusinessPhase();
        mProfileId = data.getProfileId();
        mVipLevel = data.getVipLevel();
    }

    /**
     * Getter player mobile phone.
     *
     * @return cellphone.
     * @link GetPlayerInfoModel.mCellphone
     */
    public String getCellphone() {
        return mCellphone;
    }

    /**
     * Setter player mobile phone.
     *
     * @param cellphone
     * @link GetPlayerInfoModel.mCellphone
     */
    public void setCellphone(String cellphone) {
        // The setters change only this local copy. The next 31083 response overwrites all eight
        // fields again.
        mCellphone = cellphone;
    }

    /**
     * Getter player email.
     *
     * @return players email.
     * @link GetPlayerInfoModel.mEmail.
     */
    public String getEmail() {
        return mEmail;
    }

    /**
     * Setter player email.
     *
     * @param email
     * @link GetPlayerInfoModel.mEmail
     */
    public void setEmail(String email) {
        mEmail = email;
    }

    /**
     * Getter currency.
     *
     * @return currency.
     * @link GetPlayerInfoModel.mCurrency.
     */
    public String getCurrency() {
        return mCurrency;
    }

    /**
     * Setter currency.
     *
     * @param currency
     * @link GetPlayerInfoModel.mCurrency.
     */
    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    /**
     * Getter first name.
     *
     * @return first name.
     * @link GetPlayerInfoModel.mFirstName
     */
    public String getFirstName() {
        return mFirstName;
    }

    /**
     * Setter first name
     *
     * @param firstName
     * @link GetPlayerInfoModel.mFirstName
     */
    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    /**
     * Getter last name.
     *
     * @return last name
     * @link GetPlayerInfoModel.mLastName.
     */
    public String getLastName() {
        return mLastName;
    }

    /**
     * Setter last name.
     *
     * @param lastName
     * @link GetPlayerInfoModel.mLastName.
     */
    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    /**
     * Getter account business phase.
     *
     * @return account business phase.
     * @link GetPlayerInfoModel.mAccountBusinessPhase.
     */
    public String getAccountBusinessPhase() {
        return mAccountBusinessPhase;
    }

    /**
     * Setter account business phase.
     *
     * @param accountBusinessPhase
     * @link GetPlayerInfoModel.mAccountBusinessPhase.
     */
    public void setAccountBusinessPhase(String accountBusinessPhase) {
        mAccountBusinessPhase = accountBusinessPhase;
    }

    /**
     * Getter profile id.
     *
     * @return profile id.
     * @link GetPlayerInfoModel.mProfileId.
     */
    public String getProfileId() {
        return mProfileId;
    }

    /**
     * Setter profile id.
     *
     * @param profileId profile id.
     * @link GetPlayerInfoModel.mProfileId.
     */
    public void setProfileId(String profileId) {
        mProfileId = profileId;
    }

    /**
     * Getter vip level.
     *
     * @return vip level.
     * @link GetPlayerInfoModel.mVipLevel.
     */
    public String getVipLevel() {
        return mVipLevel;
    }

    /**
     * Setter vip level.
     *
     * @param vipLevel
     * @link GetPlayerInfoModel.mVipLevel.
     */
    public void setVipLevel(String vipLevel) {
        mVipLevel = vipLevel;
    }


}
