/*
 * Holds the body of an authentication reply as Gson maps it. Each private field is filled from the
 * JSON key named in its SerializedName annotation. The getters and setters read and overwrite
 * those fields with no checks. Every field is a String, so values arrive as the raw JSON text and
 * any parsing is left to callers. Account details and failure details share one object, so which
 * group is filled depends only on which keys the JSON carried.
 */
package uk.co.garrorel.android.networkLayer.layer8.models.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds this through the implicit no-argument constructor and reflection. A JSON key with no
 * matching annotation is ignored, and an annotated key missing from the JSON leaves its field
 * null. For example, a body of {status: x} gives getStatus() returning x and getUserName()
 * returning null.
 */
public class AuthenticationResponse {

    /**
     * Gson matches the annotation string, not the Java field name. Renaming mUserName is harmless,
     * but editing the userName string would stop that value from arriving.
     */
    @SerializedName("userName")
    private String mUserName;
    @SerializedName("accountNo")
    private String mAccountNo;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("firstName")
    private String mFirstName;
    @SerializedName("lastName")
    private String mLastName;
    @SerializedName("currency")
    private String mCurrency;
    @SerializedName("maxStakeScale")
    private String mMaxStakeScale;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("gender")
    private String mGender;
    @SerializedName("dob")
    private String mDob;
    @SerializedName("postcode")
    private String mPostcode;
    @SerializedName("channel")
    private String mChannel;
    @SerializedName("accountType")
    private String mAccountType;
    @SerializedName("crDate")
    private String mCrDate;
    @SerializedName("language")
    private String mLanguage;
    @SerializedName("custId")
    private String mCustId;
    @SerializedName("temporaryPassword")
    private String mTemporaryPassword;
    @SerializedName("temporaryPin")
    private String mTemporaryPin;
    @SerializedName("token")
    private String mToken;

    /**
     * The four failure fields are mapped exactly like the account fields above, and nothing in the
     * class links the two groups. A reply holding only accountFailureCode gives null from
     * getToken() and getUserName(), so callers must check these fields themselves to tell outcomes
     * apart.
     */
    @SerializedName("accountFailureCode")
    private String mAccountFailureCode;
    @SerializedName("accountFailureKey")
    private String mAccountFailureKey;
    @SerializedName("accountFailureReason")
    private String mAccountFailureReason;
    @SerializedName("accountFailureDebug")
    private String mAccountFailureDebug;

    /**
     * Returns whatever Gson or the last setter stored, including null; every accessor below
     * follows this same pattern.
     */
    public String getUserName() {
        return mUserName;
    }

    /**
     * Setters assign directly with no validation, so null or empty strings are accepted and
     * overwrite any deserialized value.
     */
    public void setUserName(String userName) {
        mUserName = userName;
    }

    public String getAccountNo() {
        return mAccountNo;
    }

    public void setAccountNo(String accountNo) {
        mAccountNo = accountNo;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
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

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public String getMaxStakeScale() {
        return mMaxStakeScale;
    }

    public void setMaxStakeScale(String maxStakeScale) {
        mMaxStakeScale = maxStakeScale;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public String getDob() {
        return mDob;
    }

    public void setDob(String dob) {
        mDob = dob;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public void setPostcode(String postcode) {
        mPostcode = postcode;
    }

    public String getChannel() {
        return mChannel;
    }

    public void setChannel(String channel) {
        mChannel = channel;
    }

    public String getAccountType() {
        return mAccountType;
    }

    public void setAccountType(String accountType) {
        mAccountType = accountType;
    }

    public String getCrDate() {
        return mCrDate;
    }

    public void setCrDate(String crDate) {
        mCrDate = crDate;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public String getCustId() {
        return mCustId;
    }

    public void setCustId(String custId) {
        mCustId = custId;
    }

    public String getTemporaryPassword() {
        return mTemporaryPassword;
    }

    public void setTemporaryPassword(String temporaryPassword) {
        mTemporaryPassword = temporaryPassword;
    }

    public String getTemporaryPin() {
        return mTemporaryPin;
    }

    public void setTemporaryPin(String temporaryPin) {
        mTemporaryPin = temporaryPin;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getAccountFailureCode() {
        return mAccountFailureCode;
    }

    public void setAccountFailureCode(String accountFailureCode) {
        mAccountFailureCode = accountFailureCode;
    }

    public String getAccountFailureKey() {
        return mAccountFailureKey;
    }

    public void setAccountFailureKey(String accountFailureKey) {
        mAccountFailureKey = accountFailureKey;
    }

    public String getAccountFailureReason() {
        return mAccountFailureReason;
    }

    public void setAccountFailureReason(String accountFailureReason) {
        mAccountFailureReason = accountFailureReason;
    }

    public String getAccountFailureDebug() {
        return mAccountFailureDebug;
    }

    public void setAccountFailureDebug(String accountFailureDebug) {
        mAccountFailureDebug = accountFailureDebug;
    }
}
