/*
 * Turns the server's list of saved payment methods into a flat list of PaymentAccount objects for
 * the user. The handler for message code 33012 rebuilds that list through addPaymentAccounts and
 * sets SUCCESS. The handler for 33013 records the error. Both then defer to the inherited user
 * message handler. PaymentAccount is Parcelable, so a single entry can be passed between Android
 * components.
 */
package uk.co.garrorel.android.networkLayer.openapi.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.controllers.OpenApiMessageController;
import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.error.AbstractErrorResponse;
import uk.co.garrorel.android.networkLayer.openapi.messages.responses.success.GetPaymentMethodAccountsResponse;

public class GetPaymentMethodAccountsModel extends BaseModel {

    /** Payment types */
    public static final String TYPE_VISA = "VISA";
    public static final String TYPE_PAY_PAL = "PayPal";
    public static final String TYPE_NETELLER = "NETeller";
    public static final String TYPE_MASTER_CARD = "MC";
    public static final String TYPE_MAESTRO = "MAESTRO";

    /**
     * Maps a method code to its display name. getCardTypeName returns null for any code not listed
     * here.
     */
    private static Map<String, String> sCardTypes = new HashMap<String, String>();
    static {
        sCardTypes.put(TYPE_VISA, "Visa");
        sCardTypes.put(TYPE_MASTER_CARD, "MasterCard");
        sCardTypes.put(TYPE_MAESTRO, "Maestro");
        sCardTypes.put(TYPE_PAY_PAL, "PayPal");
        sCardTypes.put(TYPE_NETELLER, "NETeller");
    }

    /**
     * The same list instance is cleared and refilled on each success, so a caller holding the
     * reference returned by getPaymentAccounts sees the changes in place.
     */
    private List<PaymentAccount> mPaymentAccounts = new ArrayList<PaymentAccount>();

    public static class PaymentAccount implements Parcelable {

        protected String cardNumber;
        protected String expirationDate;
        protected String cardType;
        protected String accountId;

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String mCardNumber) {
            this.cardNumber = mCardNumber;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardTypeName() {
            return sCardTypes.get(cardType);
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String codeId) {
            this.accountId = codeId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in the same order the Parcel constructor reads them back; changing
         * one order without the other would mix up the values.
         */
        @Override
        public void writeToParcel(Parcel dest, int aFlags) {
            dest.writeString(cardNumber);
            dest.writeString(expirationDate);
            dest.writeString(cardType);
            dest.writeString(accountId);
        }

        public PaymentAccount() {}

        protected PaymentAccount(Parcel in) {
            cardNumber = in.readString();
            expirationDate = in.readString();
            cardType = in.readString();
            accountId = in.readString();
        }

        /**
         * Android requires this static CREATOR field to rebuild a PaymentAccount from a Parcel.
         */
        public static final Parcelable.Creator<PaymentAccount> CREATOR = new Parcelable.Creator<PaymentAccount>() {
            public PaymentAccount createFromParcel(Parcel source) {
                return new PaymentAccount(source);
            }

            public PaymentAccount[] newArray(int size) {
                return new PaymentAccount[size];
            }
        };
    }

    public GetPaymentMethodAccountsModel() {

        OpenApiMessageController.addToHandlerMap(33013,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        // An error leaves the accounts from the last success in the list.
                        fillErrorModel((AbstractErrorResponse) response);
                        setResponseStatus(ERROR);
                        super.handle(response);
                    }
                });

        OpenApiMessageController.addToHandlerMap(33012,
                new IUserModel.AbstractUserMessageHandler() {
                    @Override
                    public void handle(AbstractResponse response) {
                        addPaymentAccounts((GetPaymentMethodAccountsResponse) response);
                        setResponseStatus(SUCCESS);
                        super.handle(response);
                    }
                });
    }

    public List<PaymentAccount> getPaymentAccounts() {
        return mPaymentAccounts;
    }

    private void addPaymentAccounts(GetPaymentMethodAccountsResponse response) {

        // Clearing first means a response with no data or no methods leaves an empty list rather
        // than the old accounts.
        mPaymentAccounts.clear();

        if (response.getData() != null && response.getData().getPayments() != null
                && response.getData().getPayments().getMethod() != null
                && response.getData().getPayments().getMethod().size() > 0) {

            for (GetPaymentMethodAccountsResponse.Method method : response.getData().getPayments().getMethod()) {

                // Each account of each method becomes one entry, with the method code as its card
                // type; the account list of a method is not null-checked.
                for (GetPaymentMethodAccountsResponse.Account account : method.getAccount()) {

                    PaymentAccount paymentAccount = new PaymentAccount();
                    paymentAccount.setCardType(method.getCode());
                    paymentAccount.setCardNumber(account.getSpecificParams().getAccountId());
                    paymentAccount.setExpirationDate(account.getSpecificParams()
                            .getExpirationDate());
                    paymentAccount.setAccountId(account.getCode());

                    // The default account goes first
                    if (account.getIsDefault() != null && account.getIsDefault()) {
                        mPaymentAccounts.add(0, paymentAccount);
                    } else {
                        mPaymentAccounts.add(paymentAccount);
                    }
                }
            }
        }
    }

}
