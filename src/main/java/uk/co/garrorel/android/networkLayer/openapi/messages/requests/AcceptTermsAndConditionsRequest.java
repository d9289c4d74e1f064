/*
 * Holds a player's accept or decline answer for one terms-and-conditions version; both values are
 * final, set once by the constructor and read back through the two getters.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.requests;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractRequest;

public class AcceptTermsAndConditionsRequest extends AbstractRequest {

    @Expose
    private final String termVersionReference;

    @Expose
    private final boolean accept;

    public AcceptTermsAndConditionsRequest(String version, boolean accept) {
        super(31011);
        // The version argument is stored as termVersionReference, which is the JSON key Gson uses
        // for it.
        this.termVersionReference = version;
        this.accept = accept;
    }

    public boolean isAccept() {
        return accept;
    }

    public String getVersion() {
        return termVersionReference;
    }

}
