package uk.co.garrorel.android.networkLayer.liveserve.message.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represent the Stats responce
 */
public class STATSEventResponce {

    /**
     * Holds one stats row with the same nine keys as the nested rows of SCBRDEventResponse. Being
     * top-level, it can be created without an enclosing object.
     */
    @SerializedName("ev_id")
    @Expose
    private Integer evId;
    /**
     * ev_id and ev_class_id are boxed, so they are null when the key is missing; values beyond the
     * int range make Gson reject the payload.
     */
    @SerializedName("ev_class_id")
    @Expose
    private Integer evClassId;
    @SerializedName("period_code")
    @Expose
    private String periodCode;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("value")
    @Expose
    private String value;
    /**
     * A numeric participant_id is kept here as text, so matching it against the Integer id in
     * ICENTEventResponse needs a conversion first.
     */
    @SerializedName("participant_id")
    @Expose
    private String participantId;
    @SerializedName("role_code")
    @Expose
    private String roleCode;
    @SerializedName("period_index")
    @Expose
    private String periodIndex;
    /**
     * A JSON true or false lands here as the text "true" or "false"; the field is null only when
     * the key is absent or null.
     */
    @SerializedName("is_active")
    @Expose
    private String isActive;



    /**
     * @return The evId
     */
    public Integer getEvId() {
        return evId;
    }

    /**
     * @param evId The ev_id
     */
    public void setEvId(Integer evId) {
        this.evId = evId;
    }

    /**
     * @return The evClassId
     */
    public Integer getEvClassId() {
        return evClassId;
    }

    /**
     * @param evClassId The ev_class_id
     */
    public void setEvClassId(Integer evClassId) {
        this.evClassId = evClassId;
    }

    /**
     * @return The periodCode
     */
    public String getPeriodCode() {
        return periodCode;
    }

    /**
     * @param periodCode The period_code
     */
    public void setPeriodCode(String periodCode) {
        this.periodCode = periodCode;
    }

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return The value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value The value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return The participantId
     */
    public String getParticipantId() {
        return participantId;
    }

    /**
     * @param participantId The participant_id
     */
    public void setParticipantId(String participantId) {
        this.participantId = participantId;
    }

    /**
     * @return The roleCode
     */
    public String getRoleCode() {
        return roleCode;
    }

    /**
     * @param roleCode The role_code
     */
    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    /**
     * @return The periodIndex
     */
    public String getPeriodIndex() {
        return periodIndex;
    }

    /**
     * @param periodIndex The period_index
     */
    public void setPeriodIndex(String periodIndex) {
        this.periodIndex = periodIndex;
    }

    /**
     * @return The isActive
     */
    public String getIsActive() {
        return isActive;
    }

    /**
     * @param isActive The is_active
     */
    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }
}
