/*
 * Builds a player-creation request whose JSON is produced by Gson from the @SerializedName keys,
 * with the player's details held in a nested DataMap. Callers fill the outer fields and a DataMap
 * through setters, then attach the DataMap with setDataMap. Both classes are Parcelable so the
 * request can be passed between Android components. Each Parcel constructor reads values in
 * exactly the order its writeToParcel wrote them, and the outer request writes the DataMap as a
 * nested parcelable. Fields marked transient in DataMap are left out of both the JSON and the
 * parcel.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;
import uk.co.garrorel.android.networkLayer.utils.CoralStringUtils;

/**
 * Request to create a player account via OpenAPI.
 *
 */
public class CreatePlayerInfoRequest extends AbstractRequest implements Parcelable {

    @SerializedName("casinoName")
    private String mCasinoName;

    @SerializedName("changeTimestamp")
    private String mChangeTimestamp;

    /**
     * Stays null until setDataMap is called; Parcel.writeParcelable accepts null and
     * readParcelable then gives null back, and Gson omits null fields by default.
     */
    @SerializedName("dataMap")
    private DataMap mDataMap;

    public DataMap getDataMap() {
        return mDataMap;
    }

    public void setDataMap(DataMap dataMap) {
        this.mDataMap = dataMap;
    }

    /**
     * The public constructor fixes the number passed to AbstractRequest, while the private Parcel
     * constructor restores whatever getID() wrote.
     */
    public CreatePlayerInfoRequest() {
        super(31007);
    }

    public String getCasinoName() {
        return mCasinoName;
    }

    public void setCasinoName(String casinoName){
        mCasinoName = casinoName;
    }

    public String getChangeTimestamp() {
        return mChangeTimestamp;
    }

    public void setChangeTimestamp(String changeTimestamp) {
        mChangeTimestamp = changeTimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first because the Parcel constructor must read it before anything else
        // to hand it to super(). Reordering these writes, or adding a field without a matching
        // read in the same position, misaligns every later value.
        dest.writeInt(getID());
        dest.writeString(mCasinoName);
        dest.writeString(mChangeTimestamp);
        dest.writeParcelable(mDataMap, 0);
    }

    /**
     * Android uses this static CREATOR field to rebuild the request from a Parcel; Gson skips
     * static fields, so it never reaches the JSON.
     */
    public static final Parcelable.Creator<CreatePlayerInfoRequest> CREATOR
            = new Parcelable.Creator<CreatePlayerInfoRequest>() {
        public CreatePlayerInfoRequest createFromParcel(Parcel in) {
            return new CreatePlayerInfoRequest(in);
        }

        public CreatePlayerInfoRequest[] newArray(int size) {
            return new CreatePlayerInfoRequest[size];
        }
    };

    private CreatePlayerInfoRequest(Parcel in) {
        super(in.readInt());
        mCasinoName = in.readString();
        mChangeTimestamp = in.readString();
        // DataMap's class loader lets readParcelable find DataMap.CREATOR; a null DataMap written
        // above comes back as null.
        mDataMap = in.readParcelable(DataMap.class.getClassLoader());
    }


    /**
     * Player data model, serialized by Gson as part of CreatePlayerInfoRequest.
     */
    public static class DataMap implements Parcelable {

        @SerializedName("userName")
        private String mUserName;

        @SerializedName("title")
        private String mTitle;

        @SerializedName("sex")
        private String mSex;

        @SerializedName("firstname")
        private String mFirstName;

        @SerializedName("lastname")
        private String mLastName;

        @SerializedName("birthdate")
        private String mBirthDate;

        /**
         * These two fields are transient, so Gson leaves them out, and writeToParcel does not
         * write them either, so after a round trip through a Parcel they are back to 0 and null.
         */
        transient private int mAddressId;
        transient private String mPostFinderFormatAddress;

        @SerializedName("countrycode")
        private String mCountryCode;

        @SerializedName("zip")
        private String mZip;

        @SerializedName("address")
        private String mAddress;

        @SerializedName("city")
        private String mCity;

        @SerializedName("cellphone")
        private String mCellphone;

        /**
         * Split point in mCellphone between the part getMobileCode returns and the part
         * getMobileNumber returns; it is neither serialized nor parcelled, so it is 0 after
         * unparcelling.
         */
        transient private int mMobileLength;

        @SerializedName("password")
        private String mPassword;

        /**
         * Set through the validation accessors but sent under the JSON keys verificationQuestion
         * and verificationAnswer.
         */
        @SerializedName("verificationQuestion")
        private String mValidationQuestion;

        @SerializedName("verificationAnswer")
        private String mValidationAnswer;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("currencyCode")
        private String mCurrencyCode;

        @SerializedName("wantmail")
        private boolean mWantMail;

        public DataMap() {
        }

        public String getUserName() {
            return mUserName;
        }

        public void setUserName(String userName) {
            mUserName = userName;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            // Lower-cases the title and derives mSex from it. Only "mr" gives "M", so "Mr" becomes
            // "mr" and "M", while "Mrs", "Ms" or any other title gives "F". A null title throws
            // NullPointerException, and there is no separate setter for sex.
            mTitle = title.toLowerCase();
            mSex = "mr".equals(mTitle) ? "M" : "F";
        }

        public String getSex() {
            return mSex;
        }

        public String getFirstName() {
            return mFirstName;
        }

        public void setFirstName(String firstName) {
            mFirstName = firstName;
        }

        public String getLastName() {
            return mLastName;
        }

        public void setLastName(String lastName) {
            mLastName = lastName;
        }

        public String getBirthDate() {
            return mBirthDate;
        }

        public void setBirthDate(String birthDate) {
            mBirthDate = birthDate;
        }

        public int getAddressId() {
            return mAddressId;
        }

        public void setAddressId(int addressId) {
            mAddressId = addressId;
        }

        public String getPostFinderFormatAddress() {
            return mPostFinderFormatAddress;
        }

        public void setPostFinderFormatAddress(String postFinderFormatAddress) {
            mPostFinderFormatAddress = postFinderFormatAddress;
        }

        public String getCountryCode() {
            return mCountryCode;
        }

        /**
         * Both country methods delegate to CoralStringUtils; only the code is stored and
         * serialized, so the name is recomputed on every call.
         */
        public String getCountryName() {
            return CoralStringUtils.convertCountryCodeToCountryName(mCountryCode);
        }

        public void setCountryCodeFromCountryName(String countryName) {
            mCountryCode = CoralStringUtils.convertCountryNameToCountryCode(countryName);
        }

        public String getValidationQuestion() {
            return mValidationQuestion;
        }

        public void setValidationQuestion(String validationQuestion) {
            mValidationQuestion = validationQuestion;
        }

        public String getValidationAnswer() {
            return mValidationAnswer;
        }

        public void setValidationAnswer(String validationAnswer) {
            mValidationAnswer = validationAnswer;
        }

        public String getZip() {
            return mZip;
        }

        public void setZip(String zip) {
            mZip = zip;
        }

        public String getAddress() {
            return mAddress;
        }

        public void setAddress(String address1, String address2, String address3) {
            // Joins the three lines with ", " into one string, so empty parts still leave their
            // separators: ("1 Main St", "", "Town") gives "1 Main St, , Town", and a null part
            // appears as the text "null".
            mAddress = address1 + ", " + address2 + ", " + address3;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String city) {
            mCity = city;
        }

        public String getCellphone() {
            return mCellphone;
        }

        public void setCellphone(String cellphone) {
            mCellphone = cellphone;
        }

        public void setMobileLength(int mobileLength) {
            mMobileLength = mobileLength;
        }

        /**
         * getMobileNumber and getMobileCode split mCellphone at mMobileLength: with "12345678" and
         * a length of 3, the code is "123" and the number is "45678". A length beyond the string
         * throws StringIndexOutOfBoundsException. With the default of 0, the code is empty and the
         * number is the whole string.
         */
        public String getMobileNumber() {
            return mCellphone != null ? mCellphone.substring(mMobileLength, mCellphone.length()) : null;
        }

        public String getMobileCode() {
            return mCellphone != null ? mCellphone.substring(0, mMobileLength) : null;
        }

        public String getPassword() {
            return mPassword;
        }

        public void setPassword(String password) {
            mPassword = password;
        }

        public String getEmail() {
            return mEmail;
        }

        public void setEmail(String email) {
            mEmail = email;
        }

        public String getCurrencyCode() {
            return mCurrencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            mCurrencyCode = currencyCode;
        }

        public boolean getWantMail() {
            return mWantMail;
        }

        public void setWantMail(boolean wantMail) {
            mWantMail = wantMail;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order must match DataMap(Parcel) field for field; the transient fields
            // are not written.
            dest.writeString(mUserName);
            dest.writeString(mTitle);
            dest.writeString(mSex);
            dest.writeString(mFirstName);
            dest.writeString(mLastName);
            dest.writeString(mBirthDate);
            dest.writeString(mCountryCode);
            dest.writeString(mZip);
            dest.writeString(mAddress);
            dest.writeString(mCity);
            dest.writeString(mCellphone);
            dest.writeString(mPassword);
            dest.writeString(mEmail);
            dest.writeString(mCurrencyCode);
            dest.writeString(mValidationQuestion);
            dest.writeString(mValidationAnswer);
            // The boolean travels as the string "true" or "false" and is parsed back with
            // Boolean.parseBoolean, so any other text reads as false.
            dest.writeString(String.valueOf(mWantMail));
        }

        public static final Parcelable.Creator<DataMap> CREATOR
                = new Parcelable.Creator<DataMap>() {
            public DataMap createFromParcel(Parcel in) {
                return new DataMap(in);
            }

            public DataMap[] newArray(int size) {
                return new DataMap[size];
            }
        };

        private DataMap(Parcel in) {
            mUserName = in.readString();
            mTitle = in.readString();
            mSex = in.readString();
            mFirstName = in.readString();
            mLastName = in.readString();
            mBirthDate = in.readString();
            mCountryCode = in.readString();
            mZip = in.readString();
            mAddress = in.readString();
            mCity = in.readString();
            mCellphone = in.readString();
            mPassword = in.readString();
            mEmail = in.readString();
            mCurrencyCode = in.readString();
            mValidationQuestion = in.readString();
            mValidationAnswer = in.readString();
            mWantMail = Boolean.parseBoolean(in.readString());
        }
    }
}
