package uk.co.garrorel.android.networkLayer.openapi.messages;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * Parent of every OpenAPI request. Each subclass passes its MessageTypes code, which is sent as
 * the "ID" member next to the subclass fields.
 */
public abstract class AbstractRequest {

    /**
     * Plain Gson, without an @Expose filter, so every non-transient field of the subclass is sent.
     */
    private static final Gson GSON = new Gson();

    @SerializedName("ID")
    private int mId;

    protected AbstractRequest(int id) {
        mId = id;
    }

    public int getID() {
        return mId;
    }

    /**
     * For example, a ForgotUsernameRequest with only the email set gives
     * {"email":"a@b.example","ID":35520}; null fields are left out.
     */
    public String toJsonString() {
        return GSON.toJson(this);
    }
}
