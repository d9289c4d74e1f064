/*
 * Gson model of an error response, with id, errorCode, errorMessage and a loosely typed data list,
 * all read through getters.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiError {
    public static final int CODE_MISSING_PARAMETERS = 10050;

    @SerializedName("id")
    private String mId;

    @SerializedName("errorCode")
    private Integer mErrorCode;

    @SerializedName("errorMessage")
    private String mErrorMessage;

    @SerializedName("data")
    private List<Object> mData;

    public List<Object> getData() {
        return mData;
    }

    /**
     * Returns the boxed code, which is null when the response had no errorCode, so callers must
     * check it before unboxing to int.
     */
    public Integer getErrorCode() {
        return (mErrorCode != null) ? mErrorCode : null;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public String getId() {
        return mId;
    }
}
