/*
 * Maps a JSON reply onto a Data object of player limit settings, reached through getData, and tags
 * it with the fixed ID 31038 through getID. Data is a flat set of nullable boxed fields whose
 * names equal the JSON keys, with plain getters and setters and no logic. Nothing here parses or
 * checks values: dates and periods stay raw strings, amounts stay Double and flags or codes stay
 * Integer, so callers must handle null and parse text themselves.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

@SuppressWarnings("unused")
public class GetPlayerLimitInfoResponse extends AbstractResponse
{

	@Expose private Data data;

	public GetPlayerLimitInfoResponse()
	{
	}

	/**
	 * Returns a fixed constant that does not depend on the payload and differs from the IDs the
	 * sibling responses in this package return (30002, 31002, 31014, 18, 33009).
	 */
	@Override public int getID()
	{
		return 31038;
	}

	/**
	 * Returns the stored object itself, so changes made through the Data setters are seen by every
	 * holder of this response.
	 */
	public Data getData()
	{
		return data;
	}

	/**
	 * Replaces the whole payload; passing null makes later getData calls return null.
	 */
	public void setData(Data data)
	{
		this.data = data;
	}

	/**
	 * A non-static inner class, so each Data belongs to an enclosing response; it declares no
	 * constructor and does no validation.
	 */
	public class Data
	{

		/**
		 * Field names double as JSON keys, so renaming one silently stops that value being read.
		 * This one is a String, while the sessionduration field further down is an Integer.
		 */
		@Expose private String  sessiondurationperiod;
		/**
		 * Integer rather than int: a key missing from the reply leaves null, and auto-unboxing it
		 * (in a condition or in arithmetic) throws NullPointerException. The same holds for every
		 * Integer and Double field below.
		 */
		@Expose private Integer sessiontimerallowed;
		@Expose private Integer losslimitallowed;
		@Expose private Integer betlimitallowed;
		@Expose private Integer depositlimitallowed;
		/**
		 * Each waiting/current pair is two independent values; the class neither relates nor
		 * reconciles them.
		 */
		@Expose private Integer waitinglosslimitaction;
		@Expose private Integer currentlosslimitaction;
		@Expose private Integer waitingbetlimitaction;
		@Expose private Integer currentbetlimitaction;
		/**
		 * Period and date values in this class are plain strings with no parsing or format check,
		 * so any format handling belongs to the caller.
		 */
		@Expose private String  waitingdepositlimittimeperiod;
		@Expose private String  depositlimittimeperiod;
		@Expose private String  waitingdepositlimitperiodstart;
		@Expose private String  depositlimitperiods;
		@Expose private String  losslimitperiods;
		@Expose private String  betlimitperiods;
		/**
		 * The single-bet group mixes an Integer flag with four String values, and no accessor
		 * combines them.
		 */
		@Expose private Integer singlebetlimitneeded;
		@Expose private String  singlebetlimitperiods;
		@Expose private String  singlebetperiod;
		@Expose private String  singlebetstartdate;
		@Expose private String  singlebetenddate;
		@Expose private Integer depositlimitneeded;
		@Expose private Integer losslimitneeded;
		@Expose private Integer betlimitneeded;
		@Expose private Integer depositlimitneededmultiple;
		/**
		 * Amounts are Double, so summing or comparing them is subject to binary floating-point
		 * rounding; for example 0.1 + 0.2 gives 0.30000000000000004.
		 */
		@Expose private Double  casinodefaultdepositlimitoverride;
		/**
		 * The day, week and month values form parallel triples, here and in the date, remaining,
		 * period-start and waiting groups below; nothing links a triple, so read each field on its
		 * own.
		 */
		@Expose private Double  daydepositlimit;
		@Expose private Double  weekdepositlimit;
		@Expose private Double  monthdepositlimit;

		@Expose private String daydepositlimitdate;
		@Expose private String weekdepositlimitdate;
		@Expose private String monthdepositlimitdate;

		@Expose private Double dayremainingdepositlimit;
		@Expose private Double weekremainingdepositlimit;
		@Expose private Double monthremainingdepositlimit;

		@Expose private String daydepositlimitperiodstart;
		@Expose private String weekdepositlimitperiodstart;
		@Expose private String monthdepositlimitperiodstart;

		/**
		 * Two Integer and two Double values, each of which can be null when its key is missing.
		 */
		@Expose private Integer autowithdrawlimitallowed;
		@Expose private Integer autowithdrawlimitneeded;
		@Expose private Double  autowithdrawminlimit;
		@Expose private Double  autowithdrawminamount;

		/**
		 * Kept as Integer values exactly as received; the class does not turn them into booleans.
		 */
		@Expose private Integer remindgamelimitsonlogin;
		@Expose private Integer remindgamelimitsduringsession;

		/**
		 * Three session-related strings, separate from the Integer sessionduration and
		 * sessiondurationaction declared below.
		 */
		@Expose private String sessiontimeractivationperiodend;
		@Expose private String sessionactivationperiod;
		@Expose private String sessiontimeraction;

		/**
		 * The timezone arrives as a raw string, and Data does not apply it to any of the date
		 * strings above.
		 */
		@Expose private String  timezone;
		/**
		 * Version is a Double, so a whole value such as 2 prints as 2.0.
		 */
		@Expose private Double  version;
		@Expose private Integer sessionduration;
		@Expose private Integer sessiondurationaction;

		/**
		 * Declared last, but fields are matched to JSON by name, so declaration order does not
		 * affect parsing.
		 */
		@Expose private Double waitingdaydepositlimit;
		@Expose private Double waitingweekdepositlimit;
		@Expose private Double waitingmonthdepositlimit;

		/**
		 * Accessors do not follow the field order (getSessionduration sits after
		 * getDepositlimitallowed, for example), so look members up by name. Each getter returns
		 * its field as stored, null included.
		 */
		public String getSessiondurationperiod()
		{
			return sessiondurationperiod;
		}

		/**
		 * Setters store the value without checks, so a caller can overwrite a parsed value with
		 * null or any number.
		 */
		public void setSessiondurationperiod(String sessiondurationperiod)
		{
			this.sessiondurationperiod = sessiondurationperiod;
		}

		public Integer getSessiontimerallowed()
		{
			return sessiontimerallowed;
		}

		public void setSessiontimerallowed(Integer sessiontimerallowed)
		{
			this.sessiontimerallowed = sessiontimerallowed;
		}

		public Integer getLosslimitallowed()
		{
			return losslimitallowed;
		}

		public void setLosslimitallowed(Integer losslimitallowed)
		{
			this.losslimitallowed = losslimitallowed;
		}

		public Integer getBetlimitallowed()
		{
			return betlimitallowed;
		}

		public void setBetlimitallowed(Integer betlimitallowed)
		{
			this.betlimitallowed = betlimitallowed;
		}

		public Integer getDepositlimitallowed()
		{
			return depositlimitallowed;
		}

		public void setDepositlimitallowed(Integer depositlimitallowed)
		{
			this.depositlimitallowed = depositlimitallowed;
		}

		/**
		 * The result is boxed, and comparing two results with == compares Integer references,
		 * which matches only for cached small values (-128 to 127 by default); use equals instead.
		 */
		public Integer getSessionduration()
		{
			return sessionduration;
		}

		public void setSessionduration(Integer sessionduration)
		{
			this.sessionduration = sessionduration;
		}

		public Integer getSessiondurationaction()
		{
			return sessiondurationaction;
		}

		public void setSessiondurationaction(Integer sessiondurationaction)
		{
			this.sessiondurationaction = sessiondurationaction;
		}

		public Integer getWaitinglosslimitaction()
		{
			return waitinglosslimitaction;
		}

		public void setWaitinglosslimitaction(Integer waitinglosslimitaction)
		{
			this.waitinglosslimitaction = waitinglosslimitaction;
		}

		public Integer getCurrentlosslimitaction()
		{
			return currentlosslimitaction;
		}

		public void setCurrentlosslimitaction(Integer currentlosslimitaction)
		{
			this.currentlosslimitaction = currentlosslimitaction;
		}

		public Integer getWaitingbetlimitaction()
		{
			return waitingbetlimitaction;
		}

		public void setWaitingbetlimitaction(Integer waitingbetlimitaction)
		{
			this.waitingbetlimitaction = waitingbetlimitaction;
		}

		public Integer getCurrentbetlimitaction()
		{
			return currentbetlimitaction;
		}

		public void setCurrentbetlimitaction(Integer currentbetlimitaction)
		{
			this.currentbetlimitaction = currentbetlimitaction;
		}

		public String getDepositlimittimeperiod()
		{
			return depositlimittimeperiod;
		}

		public void setDepositlimittimeperiod(String depositlimittimeperiod)
		{
			this.depositlimittimeperiod = depositlimittimeperiod;
		}

		public String getWaitingdepositlimittimeperiod()
		{
			return waitingdepositlimittimeperiod;
		}

		public void setWaitingdepositlimittimeperiod(String waitingdepositlimittimeperiod)
		{
			this.waitingdepositlimittimeperiod = waitingdepositlimittimeperiod;
		}

		public String getWaitingdepositlimitperiodstart()
		{
			return waitingdepositlimitperiodstart;
		}

		public void setWaitingdepositlimitperiodstart(String waitingdepositlimitperiodstart)
		{
			this.waitingdepositlimitperiodstart = waitingdepositlimitperiodstart;
		}

		public String getLosslimitperiods()
		{
			return losslimitperiods;
		}

		public void setLosslimitperiods(String losslimitperiods)
		{
			this.losslimitperiods = losslimitperiods;
		}

		public String getDepositlimitperiods()
		{
			return depositlimitperiods;
		}

		public void setDepositlimitperiods(String depositlimitperiods)
		{
			this.depositlimitperiods = depositlimitperiods;
		}

		public String getBetlimitperiods()
		{
			return betlimitperiods;
		}

		public void setBetlimitperiods(String betlimitperiods)
		{
			this.betlimitperiods = betlimitperiods;
		}

		public String getSinglebetlimitperiods()
		{
			return singlebetlimitperiods;
		}

		public void setSinglebetlimitperiods(String singlebetlimitperiods)
		{
			this.singlebetlimitperiods = singlebetlimitperiods;
		}

		public Integer getDepositlimitneeded()
		{
			return depositlimitneeded;
		}

		public void setDepositlimitneeded(Integer depositlimitneeded)
		{
			this.depositlimitneeded = depositlimitneeded;
		}

		public Integer getLosslimitneeded()
		{
			return losslimitneeded;
		}

		public void setLosslimitneeded(Integer losslimitneeded)
		{
			this.losslimitneeded = losslimitneeded;
		}

		public Integer getBetlimitneeded()
		{
			return betlimitneeded;
		}

		public void setBetlimitneeded(Integer betlimitneeded)
		{
			this.betlimitneeded = betlimitneeded;
		}

		public Integer getSinglebetlimitneeded()
		{
			return singlebetlimitneeded;
		}

		public void setSinglebetlimitneeded(Integer singlebetlimitneeded)
		{
			this.singlebetlimitneeded = singlebetlimitneeded;
		}

		public String getSinglebetperiod()
		{
			return singlebetperiod;
		}

		public void setSinglebetperiod(String singlebetperiod)
		{
			this.singlebetperiod = singlebetperiod;
		}

		public String getSinglebetstartdate()
		{
			return singlebetstartdate;
		}

		public void setSinglebetstartdate(String singlebetstartdate)
		{
			this.singlebetstartdate = singlebetstartdate;
		}

		public String getSinglebetenddate()
		{
			return singlebetenddate;
		}

		public void setSinglebetenddate(String singlebetenddate)
		{
			this.singlebetenddate = singlebetenddate;
		}

		public Integer getRemindgamelimitsonlogin()
		{
			return remindgamelimitsonlogin;
		}

		public void setRemindgamelimitsonlogin(Integer remindgamelimitsonlogin)
		{
			this.remindgamelimitsonlogin = remindgamelimitsonlogin;
		}

		public Integer getRemindgamelimitsduringsession()
		{
			return remindgamelimitsduringsession;
		}

		public void setRemindgamelimitsduringsession(Integer remindgamelimitsduringsession)
		{
			this.remindgamelimitsduringsession = remindgamelimitsduringsession;
		}

		public Integer getDepositlimitneededmultiple()
		{
			return depositlimitneededmultiple;
		}

		public void setDepositlimitneededmultiple(Integer depositlimitneededmultiple)
		{
			this.depositlimitneededmultiple = depositlimitneededmultiple;
		}

		/**
		 * Returns null, not 0.0, when the reply omits this key, so treat null apart from a zero
		 * amount.
		 */
		public Double getCasinodefaultdepositlimitoverride()
		{
			return casinodefaultdepositlimitoverride;
		}

		public void setCasinodefaultdepositlimitoverride(Double casinodefaultdepositlimitoverride)
		{
			this.casinodefaultdepositlimitoverride = casinodefaultdepositlimitoverride;
		}

		public Double getDaydepositlimit()
		{
			return daydepositlimit;
		}

		public void setDaydepositlimit(Double daydepositlimit)
		{
			this.daydepositlimit = daydepositlimit;
		}

		public Double getWeekdepositlimit()
		{
			return weekdepositlimit;
		}

		public void setWeekdepositlimit(Double weekdepositlimit)
		{
			this.weekdepositlimit = weekdepositlimit;
		}

		public Double getMonthdepositlimit()
		{
			return monthdepositlimit;
		}

		public void setMonthdepositlimit(Double monthdepositlimit)
		{
			this.monthdepositlimit = monthdepositlimit;
		}

		public String getDaydepositlimitdate()
		{
			return daydepositlimitdate;
		}

		public void setDaydepositlimitdate(String daydepositlimitdate)
		{
			this.daydepositlimitdate = daydepositlimitdate;
		}

		public String getWeekdepositlimitdate()
		{
			return weekdepositlimitdate;
		}

		public void setWeekdepositlimitdate(String weekdepositlimitdate)
		{
			this.weekdepositlimitdate = weekdepositlimitdate;
		}

		public String getMonthdepositlimitdate()
		{
			return monthdepositlimitdate;
		}

		public void setMonthdepositlimitdate(String monthdepositlimitdate)
		{
			this.monthdepositlimitdate = monthdepositlimitdate;
		}

		/**
		 * Remaining amounts are returned as received; nothing here recomputes them from the limit
		 * fields.
		 */
		public Double getDayremainingdepositlimit()
		{
			return dayremainingdepositlimit;
		}

		public void setDayremainingdepositlimit(Double dayremainingdepositlimit)
		{
			this.dayremainingdepositlimit = dayremainingdepositlimit;
		}

		public Double getWeekremainingdepositlimit()
		{
			return weekremainingdepositlimit;
		}

		public void setWeekremainingdepositlimit(Double weekremainingdepositlimit)
		{
			this.weekremainingdepositlimit = weekremainingdepositlimit;
		}

		public Double getMonthremainingdepositlimit()
		{
			return monthremainingdepositlimit;
		}

		public void setMonthremainingdepositlimit(Double monthremainingdepositlimit)
		{
			this.monthremainingdepositlimit = monthremainingdepositlimit;
		}

		public String getDaydepositlimitperiodstart()
		{
			return daydepositlimitperiodstart;
		}

		public void setDaydepositlimitperiodstart(String daydepositlimitperiodstart)
		{
			this.daydepositlimitperiodstart = daydepositlimitperiodstart;
		}

		public String getWeekdepositlimitperiodstart()
		{
			return weekdepositlimitperiodstart;
		}

		public void setWeekdepositlimitperiodstart(String weekdepositlimitperiodstart)
		{
			this.weekdepositlimitperiodstart = weekdepositlimitperiodstart;
		}

		public String getMonthdepositlimitperiodstart()
		{
			return monthdepositlimitperiodstart;
		}

		public void setMonthdepositlimitperiodstart(String monthdepositlimitperiodstart)
		{
			this.monthdepositlimitperiodstart = monthdepositlimitperiodstart;
		}

		public Integer getAutowithdrawlimitallowed()
		{
			return autowithdrawlimitallowed;
		}

		public void setAutowithdrawlimitallowed(Integer autowithdrawlimitallowed)
		{
			this.autowithdrawlimitallowed = autowithdrawlimitallowed;
		}

		public Integer getAutowithdrawlimitneeded()
		{
			return autowithdrawlimitneeded;
		}

		public void setAutowithdrawlimitneeded(Integer autowithdrawlimitneeded)
		{
			this.autowithdrawlimitneeded = autowithdrawlimitneeded;
		}

		public Double getAutowithdrawminlimit()
		{
			return autowithdrawminlimit;
		}

		public void setAutowithdrawminlimit(Double autowithdrawminlimit)
		{
			this.autowithdrawminlimit = autowithdrawminlimit;
		}

		public Double getAutowithdrawminamount()
		{
			return autowithdrawminamount;
		}

		public void setAutowithdrawminamount(Double autowithdrawminamount)
		{
			this.autowithdrawminamount = autowithdrawminamount;
		}

		public String getSessiontimeractivationperiodend()
		{
			return sessiontimeractivationperiodend;
		}

		public void setSessiontimeractivationperiodend(String sessiontimeractivationperiodend)
		{
			this.sessiontimeractivationperiodend = sessiontimeractivationperiodend;
		}

		public String getSessionactivationperiod()
		{
			return sessionactivationperiod;
		}

		public void setSessionactivationperiod(String sessionactivationperiod)
		{
			this.sessionactivationperiod = sessionactivationperiod;
		}

		public String getSessiontimeraction()
		{
			return sessiontimeraction;
		}

		public void setSessiontimeraction(String sessiontimeraction)
		{
			this.sessiontimeraction = sessiontimeraction;
		}

		public String getTimezone()
		{
			return timezone;
		}

		public void setTimezone(String timezone)
		{
			this.timezone = timezone;
		}

		public Double getVersion()
		{
			return version;
		}

		public void setVersion(Double version)
		{
			this.version = version;
		}

		/**
		 * The waiting triple has accessors like the others and no tie to the day, week and month
		 * values above.
		 */
		public Double getWaitingdaydepositlimit()
		{
			return waitingdaydepositlimit;
		}

		public void setWaitingdaydepositlimit(Double waitingdaydepositlimit)
		{
			this.waitingdaydepositlimit = waitingdaydepositlimit;
		}

		public Double getWaitingweekdepositlimit()
		{
			return waitingweekdepositlimit;
		}

		public void setWaitingweekdepositlimit(Double waitingweekdepositlimit)
		{
			this.waitingweekdepositlimit = waitingweekdepositlimit;
		}

		public Double getWaitingmonthdepositlimit()
		{
			return waitingmonthdepositlimit;
		}

		public void setWaitingmonthdepositlimit(Double waitingmonthdepositlimit)
		{
			this.waitingmonthdepositlimit = waitingmonthdepositlimit;
		}

	}

}
