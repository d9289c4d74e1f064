/*
 * Maps a JSON object through Gson onto one Integer and three lists of rows keyed "ALL",
 * "SUBPERIOD" and "CURRENT". Each list has its own nested row type, but the three row types
 * declare the same nine fields bound to the same JSON keys. Callers reach the rows through the
 * list getters, which hand back the stored list itself, and may swap a whole list with the
 * setters. No method here reads across lists, so any link between rows in different lists is up to
 * the caller.
 */
package uk.co.garrorel.android.networkLayer.liveserve.message.responce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SCBRDEventResponse {

    /**
     * Boxed, so a missing min_periods key leaves null rather than 0; check it before unboxing.
     */
    @SerializedName("min_periods")
    @Expose
    private Integer minPeriods;
    /**
     * Each list field shares its name with its element type. In List<ALL> only a type can stand,
     * so it names the nested class, while this.ALL names the field.
     */
    @SerializedName("ALL")
    @Expose
    private List<ALL> ALL = new ArrayList<ALL>();
    /**
     * Starts as an empty list. Gson runs the implicit no-argument constructor before filling
     * fields, so a payload without this key still yields an empty list rather than null.
     */
    @SerializedName("SUBPERIOD")
    @Expose
    private List<SUBPERIOD> SUBPERIOD = new ArrayList<SUBPERIOD>();
    /**
     * An explicit JSON null for the key, or a setter given null, replaces the empty list with
     * null. The non-null start only covers absent keys.
     */
    @SerializedName("CURRENT")
    @Expose
    private List<CURRENT> CURRENT = new ArrayList<CURRENT>();

    /**
     * @return The minPeriods
     */
    public Integer getMinPeriods() {
        return minPeriods;
    }

    /**
     * @param minPeriods The min_periods
     */
    public void setMinPeriods(Integer minPeriods) {
        this.minPeriods = minPeriods;
    }

    /**
     * @return The ALL
     */
    public List<ALL> getALL() {
        // Returns the stored list itself, not a copy, so adding or removing through the result
        // changes this response.
        return ALL;
    }

    /**
     * @param ALL The ALL
     */
    public void setALL(List<ALL> ALL) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // through getALL().
        this.ALL = ALL;
    }

    /**
     * @return The SUBPERIOD
     */
    public List<SUBPERIOD> getSUBPERIOD() {
        return SUBPERIOD;
    }

    /**
     * @param SUBPERIOD The SUBPERIOD
     */
    public void setSUBPERIOD(List<SUBPERIOD> SUBPERIOD) {
        this.SUBPERIOD = SUBPERIOD;
    }

    /**
     * @return The CURRENT
     */
    public List<CURRENT> getCURRENT() {
        // Same live-reference behaviour as getALL(). The three lists are separate objects, so a
        // row sits in CURRENT only if the payload or a caller puts it there.
        return CURRENT;
    }

    /**
     * @param CURRENT The CURRENT
     */
    public void setCURRENT(List<CURRENT> CURRENT) {
        this.CURRENT = CURRENT;
    }


    /**
     * A non-static inner class: code without an enclosing instance must create one as response.new
     * SUBPERIOD(), and an instance made that way holds a reference to that response.
     */
    public class SUBPERIOD {

        /**
         * ev_id and ev_class_id are boxed Integers and stay null when their keys are absent.
         */
        @SerializedName("ev_id")
        @Expose
        private Integer evId;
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
         * participant_id is a String here, although ICENTEventResponse binds the same key to an
         * Integer. Gson's string adapter reads a JSON number as its text, so either form parses.
         */
        @SerializedName("participant_id")
        @Expose
        private String participantId;
        @SerializedName("role_code")
        @Expose
        private String roleCode;
        /**
         * period_index is kept as text, so comparing or sorting by it follows string order, where
         * "10" sorts before "9".
         */
        @SerializedName("period_index")
        @Expose
        private String periodIndex;
        /**
         * is_active is a String rather than a boolean. A JSON true arrives as "true", so tests
         * must compare the text.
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
            // Returns the raw text whatever JSON type it had, so any numeric use needs parsing by
            // the caller.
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


    /**
     * Has the same nine fields and keys as SUBPERIOD but is a distinct type. A CURRENT row can't
     * be stored in the SUBPERIOD list, and a field change in one class is not carried to the other
     * two.
     */
    public class CURRENT {

        @SerializedName("ev_id")
        @Expose
        private Integer evId;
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
         * As in SUBPERIOD, participant_id is text, so matching it against an Integer id from
         * another response needs a conversion.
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
         * Holds the same textual true or false as SUBPERIOD's isActive, and null when the key is
         * absent.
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


    /**
     * A third copy of the same row shape, used only as the element type of the ALL list. It
     * declares no constructor, so its implicit one needs an enclosing SCBRDEventResponse.
     */
    public class ALL {

        /**
         * An Integer again, so an absent ev_id reads as null; check it before unboxing.
         */
        @SerializedName("ev_id")
        @Expose
        private Integer evId;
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
        @SerializedName("participant_id")
        @Expose
        private String participantId;
        @SerializedName("role_code")
        @Expose
        private String roleCode;
        /**
         * Text, like SUBPERIOD's periodIndex; parse it before using it as an index or a counter.
         */
        @SerializedName("period_index")
        @Expose
        private String periodIndex;
        @SerializedName("is_active")
        @Expose
        private String isActive;

        /**
         * @return The evId
         */
        public Integer getEvId() {
            // Plain accessors like those of the other row types. None of them validates or copies,
            // so the setters accept null and any string.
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
            // Stores the text unchanged, so a later getIsActive() returns exactly this string,
            // with no change of case or spelling.
            this.isActive = isActive;
        }

    }


}
