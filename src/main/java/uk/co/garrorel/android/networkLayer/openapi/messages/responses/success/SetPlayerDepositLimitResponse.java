/*
 * Holds a parsed server reply as a Gson-mapped object: the outer class keeps one nested Data
 * payload and a fixed message ID. Data stores the player's session, deposit, loss, bet, single-bet
 * and auto-withdraw settings as flat fields, each with a plain getter and setter. Every field
 * carries @Expose, so Gson reads and writes it even when it is set to exclude unannotated fields.
 * Nothing here validates, converts or links values, so each getter returns exactly what was parsed
 * or last set.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

/**
 * Extends AbstractResponse and adds only the payload holder and the ID override; any shared
 * response behaviour comes from the base class.
 */
public class SetPlayerDepositLimitResponse extends AbstractResponse {
    /**
     * Stays null when the JSON has no data key or that key is null, so callers must check
     * getData() before reading any limit from it.
     */
    @Expose
    private Data data;

    /**
     * Returns the same Data instance Gson built, not a copy, so setters called on it change what
     * every other holder of this response sees.
     */
    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole payload; null is accepted and makes later getData() calls return null.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns the constant 31035 without reading any field, so the value is the same for every
     * instance, whether populated or empty.
     */
    @Override
    public int getID() {
        return 31035;
    }

    public class Data {

        /**
         * Integer rather than int: a missing key leaves null, and unboxing it, as in int d =
         * getSessionduration(), throws NullPointerException.
         */
        @Expose
        private Integer sessionduration;
        @Expose
        private Integer sessiontimerallowed;
        /**
         * These flags are Integer objects; comparing two of them with == checks identity, which
         * happens to match for cached values from -128 to 127 but not for 1000, so equals() or
         * intValue() is needed.
         */
        @Expose
        private Integer depositlimitallowed;
        @Expose
        private Integer losslimitallowed;
        @Expose
        private Integer betlimitallowed;
        @Expose
        private Integer depositlimitneeded;
        @Expose
        private Integer losslimitneeded;
        @Expose
        private Integer betlimitneeded;
        /**
         * Kept as the raw JSON string; no conversion to a time zone happens here, so an
         * unrecognised zone only surfaces wherever a caller converts it.
         */
        @Expose
        private String timezone;
        /**
         * Period and action strings are stored verbatim; this class gives their contents no
         * meaning and accepts any value, including an empty string.
         */
        @Expose
        private String depositlimittimeperiod;
        @Expose
        private String sessiontimeraction;
        @Expose
        private Integer sessiondurationaction;
        @Expose
        private String sessiondurationperiod;
        @Expose
        private Integer remindgamelimitsonlogin;
        @Expose
        private Integer remindgamelimitsduringsession;
        @Expose
        private String sessionactivationperiod;
        /**
         * Each of these is one String, not a list; Gson fills it from a JSON string or null, and a
         * JSON array under this key makes parsing fail.
         */
        @Expose
        private String losslimitperiods;
        @Expose
        private String depositlimitperiods;
        @Expose
        private String betlimitperiods;
        @Expose
        private Integer waitinglosslimitaction;
        @Expose
        private Integer waitingbetlimitaction;
        @Expose
        private String sessiontimeractivationperiodend;
        @Expose
        private String waitingdepositlimitperiodstart;
        @Expose
        private Integer currentlosslimitaction;
        @Expose
        private Integer currentbetlimitaction;
        @Expose
        private String waitingdepositlimittimeperiod;
        /**
         * Parsed as a Double, so textual form is lost: 1.10 and 1.1 both become 1.1, and a version
         * of 2 reads back as 2.0.
         */
        @Expose
        private Double version;
        /**
         * The order in which fields are declared has no effect on which JSON key fills which
         * field.
         */
        @Expose
        private String singlebetperiod;
        @Expose
        private String singlebetstartdate;
        @Expose
        private String singlebetenddate;
        @Expose
        private String singlebetlimitperiods;
        @Expose
        private Integer singlebetlimitneeded;
        @Expose
        private Integer depositlimitneededmultiple;

        /**
         * Amounts from here on are Double, so arithmetic on them carries binary rounding, e.g. 0.1
         * + 0.2 gives 0.30000000000000004; comparisons against a limit see that rounding.
         */
        @Expose
        private Double casinodefaultdepositlimitoverride;

        /**
         * Day, week and month values come in parallel groups (limit, date, remaining, waiting
         * date, waiting limit, period start); nothing here keeps one group consistent with
         * another.
         */
        @Expose
        private Double daydepositlimit;
        @Expose
        private Double weekdepositlimit;
        @Expose
        private Double monthdepositlimit;
        /**
         * Dates are plain strings with no parsing, so their format is whatever the JSON supplied.
         */
        @Expose
        private String daydepositlimitdate;
        @Expose
        private String weekdepositlimitdate;
        @Expose
        private String monthdepositlimitdate;

        /**
         * Remaining amounts are stored as received and never recomputed: setDaydepositlimit(50.0)
         * leaves getDayremainingdepositlimit() at its parsed value.
         */
        @Expose
        private Double dayremainingdepositlimit;
        @Expose
        private Double weekremainingdepositlimit;
        @Expose
        private Double monthremainingdepositlimit;

        @Expose
        private String waitingdaydepositlimitdate;
        @Expose
        private String waitingweekdepositlimitdate;
        @Expose
        private String waitingmonthdepositlimitdate;

        /**
         * Primitive double, unlike the other amounts: a missing or null key leaves 0.0, so
         * getWaitingdaydepositlimit() cannot tell an absent value from a real zero, while
         * getDaydepositlimit() would return null in the same case.
         */
        @Expose
        private double waitingdaydepositlimit;
        @Expose
        private double waitingweekdepositlimit;
        @Expose
        private double waitingmonthdepositlimit;

        /**
         * Filled only if the JSON carries the key; otherwise these period starts stay null.
         */
        @Expose
        private String daydepositlimitperiodstart;
        @Expose
        private String weekdepositlimitperiodstart;
        @Expose
        private String monthdepositlimitperiodstart;

        /**
         * Auto-withdraw flags are Integer and amounts Double, so they follow the same
         * null-when-absent rule as the earlier groups.
         */
        @Expose
        private Integer autowithdrawlimitallowed;
        @Expose
        private Integer autowithdrawlimitneeded;
        @Expose
        private Double autowithdrawminlimit;
        @Expose
        private Double autowithdrawminamount;

        /**
         * The getters and setters below do plain field reads and writes with no checks, in an
         * order unrelated to the field declarations; each setter for a boxed type accepts null.
         */
        public String getSessiondurationperiod() {
            return sessiondurationperiod;
        }

        public void setSessiondurationperiod(String sessiondurationperiod) {
            this.sessiondurationperiod = sessiondurationperiod;
        }

        public Integer getSessiontimerallowed() {
            return sessiontimerallowed;
        }

        public void setSessiontimerallowed(Integer sessiontimerallowed) {
            this.sessiontimerallowed = sessiontimerallowed;
        }

        public Integer getLosslimitallowed() {
            return losslimitallowed;
        }

        public void setLosslimitallowed(Integer losslimitallowed) {
            this.losslimitallowed = losslimitallowed;
        }

        public Integer getBetlimitallowed() {
            return betlimitallowed;
        }

        public void setBetlimitallowed(Integer betlimitallowed) {
            this.betlimitallowed = betlimitallowed;
        }

        public Integer getDepositlimitallowed() {
            return depositlimitallowed;
        }

        public void setDepositlimitallowed(Integer depositlimitallowed) {
            this.depositlimitallowed = depositlimitallowed;
        }

        public Integer getSessionduration() {
            return sessionduration;
        }

        public void setSessionduration(Integer sessionduration) {
            this.sessionduration = sessionduration;
        }

        /**
         * sessiondurationaction is an Integer while sessiontimeraction is a String, so the two
         * action values cannot be compared directly.
         */
        public Integer getSessiondurationaction() {
            return sessiondurationaction;
        }

        public void setSessiondurationaction(Integer sessiondurationaction) {
            this.sessiondurationaction = sessiondurationaction;
        }

        /**
         * Waiting and current action values for loss and bet are independent fields; setting a
         * waiting value never changes the matching current one.
         */
        public Integer getWaitinglosslimitaction() {
            return waitinglosslimitaction;
        }

        public void setWaitinglosslimitaction(Integer waitinglosslimitaction) {
            this.waitinglosslimitaction = waitinglosslimitaction;
        }

        public Integer getCurrentlosslimitaction() {
            return currentlosslimitaction;
        }

        public void setCurrentlosslimitaction(Integer currentlosslimitaction) {
            this.currentlosslimitaction = currentlosslimitaction;
        }

        public Integer getWaitingbetlimitaction() {
            return waitingbetlimitaction;
        }

        public void setWaitingbetlimitaction(Integer waitingbetlimitaction) {
            this.waitingbetlimitaction = waitingbetlimitaction;
        }

        public Integer getCurrentbetlimitaction() {
            return currentbetlimitaction;
        }

        public void setCurrentbetlimitaction(Integer currentbetlimitaction) {
            this.currentbetlimitaction = currentbetlimitaction;
        }

        public String getDepositlimittimeperiod() {
            return depositlimittimeperiod;
        }

        public void setDepositlimittimeperiod(String depositlimittimeperiod) {
            this.depositlimittimeperiod = depositlimittimeperiod;
        }

        /**
         * Separate from depositlimittimeperiod, which keeps its value when this or the waiting
         * period start is set.
         */
        public String getWaitingdepositlimittimeperiod() {
            return waitingdepositlimittimeperiod;
        }

        public void setWaitingdepositlimittimeperiod(String waitingdepositlimittimeperiod) {
            this.waitingdepositlimittimeperiod = waitingdepositlimittimeperiod;
        }

        public String getWaitingdepositlimitperiodstart() {
            return waitingdepositlimitperiodstart;
        }

        public void setWaitingdepositlimitperiodstart(String waitingdepositlimitperiodstart) {
            this.waitingdepositlimitperiodstart = waitingdepositlimitperiodstart;
        }

        public String getLosslimitperiods() {
            return losslimitperiods;
        }

        public void setLosslimitperiods(String losslimitperiods) {
            this.losslimitperiods = losslimitperiods;
        }

        public String getDepositlimitperiods() {
            return depositlimitperiods;
        }

        public void setDepositlimitperiods(String depositlimitperiods) {
            this.depositlimitperiods = depositlimitperiods;
        }

        public String getBetlimitperiods() {
            return betlimitperiods;
        }

        public void setBetlimitperiods(String betlimitperiods) {
            this.betlimitperiods = betlimitperiods;
        }

        public String getSinglebetlimitperiods() {
            return singlebetlimitperiods;
        }

        public void setSinglebetlimitperiods(String singlebetlimitperiods) {
            this.singlebetlimitperiods = singlebetlimitperiods;
        }

        public Integer getDepositlimitneeded() {
            return depositlimitneeded;
        }

        public void setDepositlimitneeded(Integer depositlimitneeded) {
            this.depositlimitneeded = depositlimitneeded;
        }

        public Integer getLosslimitneeded() {
            return losslimitneeded;
        }

        public void setLosslimitneeded(Integer losslimitneeded) {
            this.losslimitneeded = losslimitneeded;
        }

        public Integer getBetlimitneeded() {
            return betlimitneeded;
        }

        public void setBetlimitneeded(Integer betlimitneeded) {
            this.betlimitneeded = betlimitneeded;
        }

        public Integer getSinglebetlimitneeded() {
            return singlebetlimitneeded;
        }

        public void setSinglebetlimitneeded(Integer singlebetlimitneeded) {
            this.singlebetlimitneeded = singlebetlimitneeded;
        }

        public String getSinglebetperiod() {
            return singlebetperiod;
        }

        public void setSinglebetperiod(String singlebetperiod) {
            this.singlebetperiod = singlebetperiod;
        }

        public String getSinglebetstartdate() {
            return singlebetstartdate;
        }

        public void setSinglebetstartdate(String singlebetstartdate) {
            this.singlebetstartdate = singlebetstartdate;
        }

        public String getSinglebetenddate() {
            return singlebetenddate;
        }

        public void setSinglebetenddate(String singlebetenddate) {
            this.singlebetenddate = singlebetenddate;
        }

        public Integer getRemindgamelimitsonlogin() {
            return remindgamelimitsonlogin;
        }

        public void setRemindgamelimitsonlogin(Integer remindgamelimitsonlogin) {
            this.remindgamelimitsonlogin = remindgamelimitsonlogin;
        }

        public Integer getRemindgamelimitsduringsession() {
            return remindgamelimitsduringsession;
        }

        public void setRemindgamelimitsduringsession(Integer remindgamelimitsduringsession) {
            this.remindgamelimitsduringsession = remindgamelimitsduringsession;
        }

        public Integer getDepositlimitneededmultiple() {
            return depositlimitneededmultiple;
        }

        public void setDepositlimitneededmultiple(Integer depositlimitneededmultiple) {
            this.depositlimitneededmultiple = depositlimitneededmultiple;
        }

        /**
         * Returns null when the key was absent, unlike the three waiting limits, which fall back
         * to 0.0.
         */
        public Double getCasinodefaultdepositlimitoverride() {
            return casinodefaultdepositlimitoverride;
        }

        public void setCasinodefaultdepositlimitoverride(Double casinodefaultdepositlimitoverride) {
            this.casinodefaultdepositlimitoverride = casinodefaultdepositlimitoverride;
        }

        public Double getDaydepositlimit() {
            return daydepositlimit;
        }

        public void setDaydepositlimit(Double daydepositlimit) {
            this.daydepositlimit = daydepositlimit;
        }

        public Double getWeekdepositlimit() {
            return weekdepositlimit;
        }

        public void setWeekdepositlimit(Double weekdepositlimit) {
            this.weekdepositlimit = weekdepositlimit;
        }

        public Double getMonthdepositlimit() {
            return monthdepositlimit;
        }

        public void setMonthdepositlimit(Double monthdepositlimit) {
            this.monthdepositlimit = monthdepositlimit;
        }

        public String getDaydepositlimitdate() {
            return daydepositlimitdate;
        }

        public void setDaydepositlimitdate(String daydepositlimitdate) {
            this.daydepositlimitdate = daydepositlimitdate;
        }

        public String getWeekdepositlimitdate() {
            return weekdepositlimitdate;
        }

        public void setWeekdepositlimitdate(String weekdepositlimitdate) {
            this.weekdepositlimitdate = weekdepositlimitdate;
        }

        public String getMonthdepositlimitdate() {
            return monthdepositlimitdate;
        }

        public void setMonthdepositlimitdate(String monthdepositlimitdate) {
            this.monthdepositlimitdate = monthdepositlimitdate;
        }

        public Double getDayremainingdepositlimit() {
            return dayremainingdepositlimit;
        }

        public void setDayremainingdepositlimit(Double dayremainingdepositlimit) {
            this.dayremainingdepositlimit = dayremainingdepositlimit;
        }

        public Double getWeekremainingdepositlimit() {
            return weekremainingdepositlimit;
        }

        public void setWeekremainingdepositlimit(Double weekremainingdepositlimit) {
            this.weekremainingdepositlimit = weekremainingdepositlimit;
        }

        public Double getMonthremainingdepositlimit() {
            return monthremainingdepositlimit;
        }

        public void setMonthremainingdepositlimit(Double monthremainingdepositlimit) {
            this.monthremainingdepositlimit = monthremainingdepositlimit;
        }

        public String getWaitingdaydepositlimitdate() {
            return waitingdaydepositlimitdate;
        }

        public void setWaitingdaydepositlimitdate(String waitingdaydepositlimitdate) {
            this.waitingdaydepositlimitdate = waitingdaydepositlimitdate;
        }

        public String getWaitingweekdepositlimitdate() {
            return waitingweekdepositlimitdate;
        }

        public void setWaitingweekdepositlimitdate(String waitingweekdepositlimitdate) {
            this.waitingweekdepositlimitdate = waitingweekdepositlimitdate;
        }

        public String getWaitingmonthdepositlimitdate() {
            return waitingmonthdepositlimitdate;
        }

        public void setWaitingmonthdepositlimitdate(String waitingmonthdepositlimitdate) {
            this.waitingmonthdepositlimitdate = waitingmonthdepositlimitdate;
        }

        /**
         * Returns a primitive, so callers need no null check here, unlike getDaydepositlimit().
         */
        public double getWaitingdaydepositlimit() {
            return waitingdaydepositlimit;
        }

        /**
         * The setter takes a primitive double, so this value cannot be cleared back to null; 0.0
         * is the nearest equivalent.
         */
        public void setWaitingdaydepositlimit(double waitingdaydepositlimit) {
            this.waitingdaydepositlimit = waitingdaydepositlimit;
        }

        public double getWaitingweekdepositlimit() {
            return waitingweekdepositlimit;
        }

        public void setWaitingweekdepositlimit(double waitingweekdepositlimit) {
            this.waitingweekdepositlimit = waitingweekdepositlimit;
        }

        public double getWaitingmonthdepositlimit() {
            return waitingmonthdepositlimit;
        }

        public void setWaitingmonthdepositlimit(double waitingmonthdepositlimit) {
            this.waitingmonthdepositlimit = waitingmonthdepositlimit;
        }

        public String getDaydepositlimitperiodstart() {
            return daydepositlimitperiodstart;
        }

        public void setDaydepositlimitperiodstart(String daydepositlimitperiodstart) {
            this.daydepositlimitperiodstart = daydepositlimitperiodstart;
        }

        public String getWeekdepositlimitperiodstart() {
            return weekdepositlimitperiodstart;
        }

        public void setWeekdepositlimitperiodstart(String weekdepositlimitperiodstart) {
            this.weekdepositlimitperiodstart = weekdepositlimitperiodstart;
        }

        public String getMonthdepositlimitperiodstart() {
            return monthdepositlimitperiodstart;
        }

        public void setMonthdepositlimitperiodstart(String monthdepositlimitperiodstart) {
            this.monthdepositlimitperiodstart = monthdepositlimitperiodstart;
        }

        public Integer getAutowithdrawlimitallowed() {
            return autowithdrawlimitallowed;
        }

        public void setAutowithdrawlimitallowed(Integer autowithdrawlimitallowed) {
            this.autowithdrawlimitallowed = autowithdrawlimitallowed;
        }

        public Integer getAutowithdrawlimitneeded() {
            return autowithdrawlimitneeded;
        }

        public void setAutowithdrawlimitneeded(Integer autowithdrawlimitneeded) {
            this.autowithdrawlimitneeded = autowithdrawlimitneeded;
        }

        public Double getAutowithdrawminlimit() {
            return autowithdrawminlimit;
        }

        public void setAutowithdrawminlimit(Double autowithdrawminlimit) {
            this.autowithdrawminlimit = autowithdrawminlimit;
        }

        public Double getAutowithdrawminamount() {
            return autowithdrawminamount;
        }

        /**
         * Overwrites without comparing against autowithdrawminlimit; the two amounts are never
         * checked against each other.
         */
        public void setAutowithdrawminamount(Double autowithdrawminamount) {
            this.autowithdrawminamount = autowithdrawminamount;
        }

        public String getSessiontimeractivationperiodend() {
            return sessiontimeractivationperiodend;
        }

        public void setSessiontimeractivationperiodend(String sessiontimeractivationperiodend) {
            this.sessiontimeractivationperiodend = sessiontimeractivationperiodend;
        }

        public String getSessionactivationperiod() {
            return sessionactivationperiod;
        }

        public void setSessionactivationperiod(String sessionactivationperiod) {
            this.sessionactivationperiod = sessionactivationperiod;
        }

        public String getSessiontimeraction() {
            return sessiontimeraction;
        }

        public void setSessiontimeraction(String sessiontimeraction) {
            this.sessiontimeraction = sessiontimeraction;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        /**
         * Returns null if the key was absent; versions compare as doubles, so 1.10 counts as less
         * than 1.9.
         */
        public Double getVersion() {
            return version;
        }

        public void setVersion(Double version) {
            this.version = version;
        }

    }
}
