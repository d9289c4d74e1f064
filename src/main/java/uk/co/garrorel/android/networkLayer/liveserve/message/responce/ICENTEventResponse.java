/*
 * Plain Gson data holder for one JSON object, whose eight snake_case keys are bound to fields by
 * @SerializedName and read or replaced only through the matching getters and setters, with
 * toString for logging.
 */
package uk.co.garrorel.android.networkLayer.liveserve.message.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ICENTEventResponse {

    @SerializedName("ev_id")
    @Expose
    private Integer evId;
    @SerializedName("period_code")
    @Expose
    private String periodCode;
    @SerializedName("incident_code")
    @Expose
    private String incidentCode;
    /**
     * The numeric fields are Integer, not int, so a key missing from the JSON leaves null.
     * Unboxing a getter result such as getRelativeTime() into an int then throws
     * NullPointerException.
     */
    @SerializedName("relative_time")
    @Expose
    private Integer relativeTime;
    @SerializedName("participant_name")
    @Expose
    private String participantName;
    @SerializedName("ev_incident_id")
    @Expose
    private Integer evIncidentId;
    @SerializedName("free_text")
    @Expose
    private String freeText;
    @SerializedName("participant_id")
    @Expose
    private Integer participantId;

    public Integer getEvId() {
        return evId;
    }

    public void setEvId(Integer evId) {
        this.evId = evId;
    }

    public String getPeriodCode() {
        return periodCode;
    }

    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }

    public String getIncidentCode() {
        return incidentCode;
    }

    public void setIncidentCode(String incidentCode) {
        this.incidentCode = incidentCode;
    }

    public Integer getRelativeTime() {
        return relativeTime;
    }

    public void setRelativeTime(Integer relativeTime) {
        this.relativeTime = relativeTime;
    }

    public String getParticipantName() {
        return participantName;
    }

    public void setParticipantName(String participantName) {
        this.participantName = participantName;
    }

    public Integer getEvIncidentId() {
        return evIncidentId;
    }

    public void setEvIncidentId(Integer evIncidentId) {
        this.evIncidentId = evIncidentId;
    }

    public String getFreeText() {
        return freeText;
    }

    public void setFreeText(String freeText) {
        this.freeText = freeText;
    }

    public Integer getParticipantId() {
        return participantId;
    }

    public void setParticipantId(Integer participantId) {
        this.participantId = participantId;
    }

    /**
     * Prints every field and writes "null" for unset ones. String fields are wrapped in single
     * quotes and numbers are bare, as in evId=5, periodCode='x'.
     */
    @Override
    public String toString() {
        return "ICENTEventResponse{" +
                "evId=" + evId +
                ", periodCode='" + periodCode + '\'' +
                ", incidentCode='" + incidentCode + '\'' +
                ", relativeTime=" + relativeTime +
                ", participantName='" + participantName + '\'' +
                ", evIncidentId=" + evIncidentId +
                ", freeText='" + freeText + '\'' +
                ", participantId=" + participantId +
                '}';
    }
}
