/*
 * Wraps one duration value, kept as a string rather than a number, which Gson serialises under the
 * key duration.
 */
package uk.co.garrorel.android.networkLayer.retail.models.bodies;

import com.google.gson.annotations.SerializedName;

public class DurationBody {
    @SerializedName("duration")
    private String mDuration;

    public DurationBody(String duration) {
        mDuration = duration;
    }

    public String getDuration() {
        return mDuration;
    }

    public void setDuration(String duration) {
        mDuration = duration;
    }
}
