/*
 * Holds one event record decoded from JSON, with its markets, outcomes and prices reached through
 * single-value wrapper lists. Event.children holds Child objects that each wrap one Market,
 * Market.children holds Child__ objects that each wrap one Outcome, and Outcome.children holds
 * Child_ objects that each wrap one Price. The exposed values are kept as raw strings, and the
 * accessors neither convert nor check them. compareTo orders events by parsed start time, then
 * numeric display order, then the first word of the name. Only Price can also be written to an
 * Android Parcel and rebuilt from one.
 */
package uk.co.garrorel.android.networkLayer.siteserve.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.utils.TimeZoneDateUtils;

/**
 * Implementing Comparable lets a list of events be ordered by Collections.sort or List.sort with
 * no comparator passed. The order used is the one compareTo defines.
 */
public class Event implements Comparable<Event> {

    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String eventStatusCode;
    @Expose
    private String isActive;
    /**
     * Kept as text, but compareTo passes it to Integer.valueOf whenever two start times tie. It
     * must then be a non-null base-10 integer string, or a NumberFormatException escapes the sort.
     */
    @Expose
    private String displayOrder;
    @Expose
    private String siteChannels;
    @Expose
    private String eventSortCode;
    /**
     * compareTo parses this with the formatter from TimeZoneDateUtils. If either event's text is
     * rejected, the pair is ordered by display order alone.
     */
    @Expose
    private String startTime;
    @Expose
    private String rawIsOffCode;
    @Expose
    private String classId;
    @Expose
    private String typeId;
    @Expose
    private String sportId;
    @Expose
    private String liveServChannels;
    @Expose
    private String liveServChildrenChannels;
    @Expose
    private String liveServLastMsgId;
    @Expose
    private String categoryId;
    @Expose
    private String categoryCode;
    @Expose
    private String categoryName;
    @Expose
    private String className;
    @Expose
    private String classDisplayOrder;
    @Expose
    private String classSortCode;
    @Expose
    private String classFlagCodes;
    @Expose
    private String typeName;
    @Expose
    private String typeDisplayOrder;
    @Expose
    private String typeFlagCodes;
    @Expose
    private String isOpenEvent;
    @Expose
    private String isNext24HourEvent;
    @Expose
    private String isLiveNowOrFutureEvent;
    @Expose
    private String drilldownTagNames;
    @Expose
    private String isAvailable;
    @Expose
    private String cashoutAvail;
    /**
     * Starts as an empty list, so a new Event returns a non-null, empty list from getChildren
     * until setChildren replaces it.
     */
    @Expose
    private List<Child> children = new ArrayList<Child>();
    /**
     * Has a getter but no setter in this class, so outside code can read it but cannot assign it
     * through this API.
     */
    @Expose
    private String suspendAtTime;


    /**
     * Compares three keys in turn, each only when the one before ties: parsed start time, display
     * order as integers, then the first word of the name with every '|' removed. If all three tie,
     * the result is 0, which sorted sets such as TreeSet treat as a duplicate.
     */
    @Override
    public int compareTo(Event another) {
        // The pattern and time zone applied to both start times are whatever this helper's
        // formatter is set up with.
        SimpleDateFormat dateFormat = TimeZoneDateUtils.getSimpleDateFormatDayEvents();
        // Starting at 0 means a failed parse counts as a tie, so the comparison moves on to
        // display order instead of stopping.
        int order = 0;
        try {
            // Both strings go through the same formatter and the resulting Dates are compared. If
            // either parse throws, neither result is used.
            order = dateFormat.parse(getStartTime()).compareTo(dateFormat.parse(another.getStartTime()));
        } catch (ParseException e) {
            // Only the message is logged and the exception is swallowed, so one unparsable start
            // time never aborts a sort.
            Timber.e(e.getMessage());
        }
        if (order == 0) {
            // Parsing first makes this comparison numeric. For example, "9" against "10" gives 9 <
            // 10 and a negative result, whereas comparing the strings would put "10" first.
            order = Integer.valueOf(getDisplayOrder()).compareTo(Integer.valueOf(another.getDisplayOrder()));

            if (order == 0) {
                // Removing every '|' and splitting on single spaces leaves the first word; for
                // example, "|Alpha| v |Beta|" becomes "Alpha v Beta" and yields "Alpha". The name
                // must be non-null here. A name beginning with a space yields an empty first
                // token, which sorts before any word.
                String[] thisTeams = getName().replace("|", "").split(" ");
                // A name made only of spaces and '|' splits into an empty array, because split
                // drops trailing empty strings, and then index 0 throws
                // ArrayIndexOutOfBoundsException.
                String thisHomeTeam = thisTeams[0];

                String[] anotherTeams = another.getName().replace("|", "").split(" ");
                String anotherHomeTeam = anotherTeams[0];
                // String.compareTo is case-sensitive and compares char values, so "Zeta" sorts
                // before "alpha" because 'Z' (90) is less than 'a' (97).
                order = thisHomeTeam.compareTo(anotherHomeTeam);
            }
        }
        return order;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEventStatusCode() {
        return eventStatusCode;
    }

    public void setEventStatusCode(String eventStatusCode) {
        this.eventStatusCode = eventStatusCode;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getSiteChannels() {
        return siteChannels;
    }

    public void setSiteChannels(String siteChannels) {
        this.siteChannels = siteChannels;
    }

    public String getEventSortCode() {
        return eventSortCode;
    }

    public void setEventSortCode(String eventSortCode) {
        this.eventSortCode = eventSortCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getRawIsOffCode() {
        return rawIsOffCode;
    }

    public void setRawIsOffCode(String rawIsOffCode) {
        this.rawIsOffCode = rawIsOffCode;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public String getLiveServChannels() {
        return liveServChannels;
    }

    public void setLiveServChannels(String liveServChannels) {
        this.liveServChannels = liveServChannels;
    }

    public String getLiveServChildrenChannels() {
        return liveServChildrenChannels;
    }

    public void setLiveServChildrenChannels(String liveServChildrenChannels) {
        this.liveServChildrenChannels = liveServChildrenChannels;
    }

    public String getLiveServLastMsgId() {
        return liveServLastMsgId;
    }

    public void setLiveServLastMsgId(String liveServLastMsgId) {
        this.liveServLastMsgId = liveServLastMsgId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassDisplayOrder() {
        return classDisplayOrder;
    }

    public void setClassDisplayOrder(String classDisplayOrder) {
        this.classDisplayOrder = classDisplayOrder;
    }

    public String getClassSortCode() {
        return classSortCode;
    }

    public void setClassSortCode(String classSortCode) {
        this.classSortCode = classSortCode;
    }

    public String getClassFlagCodes() {
        return classFlagCodes;
    }

    public void setClassFlagCodes(String classFlagCodes) {
        this.classFlagCodes = classFlagCodes;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeDisplayOrder() {
        return typeDisplayOrder;
    }

    public void setTypeDisplayOrder(String typeDisplayOrder) {
        this.typeDisplayOrder = typeDisplayOrder;
    }

    public String getTypeFlagCodes() {
        return typeFlagCodes;
    }

    public void setTypeFlagCodes(String typeFlagCodes) {
        this.typeFlagCodes = typeFlagCodes;
    }

    public String getIsOpenEvent() {
        return isOpenEvent;
    }

    public void setIsOpenEvent(String isOpenEvent) {
        this.isOpenEvent = isOpenEvent;
    }

    public String getIsNext24HourEvent() {
        return isNext24HourEvent;
    }

    public void setIsNext24HourEvent(String isNext24HourEvent) {
        this.isNext24HourEvent = isNext24HourEvent;
    }

    public String getIsLiveNowOrFutureEvent() {
        return isLiveNowOrFutureEvent;
    }

    public void setIsLiveNowOrFutureEvent(String isLiveNowOrFutureEvent) {
        this.isLiveNowOrFutureEvent = isLiveNowOrFutureEvent;
    }

    public String getDrilldownTagNames() {
        return drilldownTagNames;
    }

    public void setDrilldownTagNames(String drilldownTagNames) {
        this.drilldownTagNames = drilldownTagNames;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getCashoutAvail() {
        return cashoutAvail;
    }

    public void setCashoutAvail(String cashoutAvail) {
        this.cashoutAvail = cashoutAvail;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing through it changes this event's
     * children.
     */
    public List<Child> getChildren() {
        return children;
    }

    /**
     * Stores the given reference as is. Later changes to that list show through this event, and
     * passing null makes getChildren return null.
     */
    public void setChildren(List<Child> children) {
        this.children = children;
    }

    public String getSuspendAtTime() {
        return suspendAtTime;
    }

    /**
     * Wraps a single Market. As a non-static inner class, each instance holds a reference to an
     * enclosing Event and is created through one, as in event.new Child().
     */
    public class Child {

        @Expose
        private Market market;

        public Market getMarket() {
            return market;
        }

        public void setMarket(Market market) {
            this.market = market;
        }

    }

    /**
     * One market of the event, with its outcomes held in children. Like Event, it keeps its
     * exposed values as strings, and its accessors do no parsing.
     */
    public class Market {

        @Expose
        private String id;
        @Expose
        private String eventId;
        @Expose
        private String templateMarketId;
        @Expose
        private String dispSortId;
        @Expose
        private String dispSortName;
        @Expose
        private String collectionIds;
        @Expose
        private String collectionNames;
        @Expose
        private String marketMeaningMajorCode;
        @Expose
        private String marketMeaningMinorCode;
        @Expose
        private String name;
        @Expose
        private String isLpAvailable;
        @Expose
        private String isMarketBetInRun;
        @Expose
        private String displayOrder;
        @Expose
        private String marketStatusCode;
        @Expose
        private String isActive;
        @Expose
        private String siteChannels;
        @Expose
        private String liveServChannels;
        @Expose
        private String liveServChildrenChannels;
        @Expose
        private String liveServLastMsgId;
        @Expose
        private String priceTypeCodes;
        @Expose
        private String isAvailable;
        @Expose
        private String maxAccumulators;
        @Expose
        private String cashoutAvail;
        /**
         * Empty on construction, so getChildren stays non-null until setChildren passes null. Each
         * Child__ in it wraps one Outcome.
         */
        @Expose
        private List<Child__> children = new ArrayList<Child__>();


        private boolean isEachWayAvailable;
        private Integer eachWayFactorNum;
        private Integer eachWayFactorDen;
        private Integer eachWayPlaces;
        private Boolean isSpAvailable;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEventId() {
            return eventId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public String getTemplateMarketId() {
            return templateMarketId;
        }

        public void setTemplateMarketId(String templateMarketId) {
            this.templateMarketId = templateMarketId;
        }

        public String getDispSortId() {
            return dispSortId;
        }

        public void setDispSortId(String dispSortId) {
            this.dispSortId = dispSortId;
        }

        public String getDispSortName() {
            return dispSortName;
        }

        public void setDispSortName(String dispSortName) {
            this.dispSortName = dispSortName;
        }

        public String getCollectionIds() {
            return collectionIds;
        }

        public void setCollectionIds(String collectionIds) {
            this.collectionIds = collectionIds;
        }

        public String getCollectionNames() {
            return collectionNames;
        }

        public void setCollectionNames(String collectionNames) {
            this.collectionNames = collectionNames;
        }

        public String getMarketMeaningMajorCode() {
            return marketMeaningMajorCode;
        }

        public void setMarketMeaningMajorCode(String marketMeaningMajorCode) {
            this.marketMeaningMajorCode = marketMeaningMajorCode;
        }

        public String getMarketMeaningMinorCode() {
            return marketMeaningMinorCode;
        }

        public void setMarketMeaningMinorCode(String marketMeaningMinorCode) {
            this.marketMeaningMinorCode = marketMeaningMinorCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsLpAvailable() {
            return isLpAvailable;
        }

        public void setIsLpAvailable(String isLpAvailable) {
            this.isLpAvailable = isLpAvailable;
        }

        public String getIsMarketBetInRun() {
            return isMarketBetInRun;
        }

        public void setIsMarketBetInRun(String isMarketBetInRun) {
            this.isMarketBetInRun = isMarketBetInRun;
        }

        public String getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(String displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getMarketStatusCode() {
            return marketStatusCode;
        }

        public void setMarketStatusCode(String marketStatusCode) {
            this.marketStatusCode = marketStatusCode;
        }

        /**
         * Returns the boxed value, which may be null. Unboxing it into an int without a check
         * throws NullPointerException.
         */
        public Integer getEachWayFactorDen() {
            return eachWayFactorDen;
        }

        public Integer getEachWayFactorNum() {
            return eachWayFactorNum;
        }

        public Integer getEachWayPlaces() {
            return eachWayPlaces;
        }

        /**
         * A primitive boolean, so it reads false rather than null when never assigned.
         */
        public boolean getEachWayAvailable() {
            return isEachWayAvailable;
        }

        /**
         * Boxed, so it has three states: true, false, or null when never assigned.
         * Boolean.TRUE.equals tests it without risking unboxing a null.
         */
        public Boolean getSpAvailable() {
            return isSpAvailable;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getSiteChannels() {
            return siteChannels;
        }

        public void setSiteChannels(String siteChannels) {
            this.siteChannels = siteChannels;
        }

        public String getLiveServChannels() {
            return liveServChannels;
        }

        public void setLiveServChannels(String liveServChannels) {
            this.liveServChannels = liveServChannels;
        }

        public String getLiveServChildrenChannels() {
            return liveServChildrenChannels;
        }

        public void setLiveServChildrenChannels(String liveServChildrenChannels) {
            this.liveServChildrenChannels = liveServChildrenChannels;
        }

        public String getLiveServLastMsgId() {
            return liveServLastMsgId;
        }

        public void setLiveServLastMsgId(String liveServLastMsgId) {
            this.liveServLastMsgId = liveServLastMsgId;
        }

        public String getPriceTypeCodes() {
            return priceTypeCodes;
        }

        public void setPriceTypeCodes(String priceTypeCodes) {
            this.priceTypeCodes = priceTypeCodes;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

        public String getMaxAccumulators() {
            return maxAccumulators;
        }

        public void setMaxAccumulators(String maxAccumulators) {
            this.maxAccumulators = maxAccumulators;
        }

        public String getCashoutAvail() {
            return cashoutAvail;
        }

        public void setCashoutAvail(String cashoutAvail) {
            this.cashoutAvail = cashoutAvail;
        }

        public List<Child__> getChildren() {
            return children;
        }

        public void setChildren(List<Child__> children) {
            this.children = children;
        }

    }

    /**
     * Wraps one Outcome. Like Child, it is an inner class whose instances are tied to an enclosing
     * Event.
     */
    public class Child__ {

        @Expose
        private Outcome outcome;

        public Outcome getOutcome() {
            return outcome;
        }

        public void setOutcome(Outcome outcome) {
            this.outcome = outcome;
        }

    }

    /**
     * One outcome of a market. Its children list holds Child_ wrappers, each with one Price, which
     * completes the chain from Event down to Price.
     */
    public class Outcome {

        @Expose
        private String id;
        @Expose
        private String marketId;
        @Expose
        private String name;
        @Expose
        private String outcomeMeaningMajorCode;
        @Expose
        private String outcomeMeaningMinorCode;
        @Expose
        private String displayOrder;
        @Expose
        private String outcomeStatusCode;
        @Expose
        private String isActive;
        @Expose
        private String siteChannels;
        @Expose
        private String liveServChannels;
        @Expose
        private String liveServChildrenChannels;
        @Expose
        private String liveServLastMsgId;
        @Expose
        private String isAvailable;
        @Expose
        private String cashoutAvail;
        /**
         * Starts empty, so a new Outcome returns a non-null list until setChildren replaces it.
         */
        @Expose
        private List<Child_> children = new ArrayList<Child_>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMarketId() {
            return marketId;
        }

        public void setMarketId(String marketId) {
            this.marketId = marketId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOutcomeMeaningMajorCode() {
            return outcomeMeaningMajorCode;
        }

        public void setOutcomeMeaningMajorCode(String outcomeMeaningMajorCode) {
            this.outcomeMeaningMajorCode = outcomeMeaningMajorCode;
        }

        public String getOutcomeMeaningMinorCode() {
            return outcomeMeaningMinorCode;
        }

        public void setOutcomeMeaningMinorCode(String outcomeMeaningMinorCode) {
            this.outcomeMeaningMinorCode = outcomeMeaningMinorCode;
        }

        public String getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(String displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getOutcomeStatusCode() {
            return outcomeStatusCode;
        }

        public void setOutcomeStatusCode(String outcomeStatusCode) {
            this.outcomeStatusCode = outcomeStatusCode;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getSiteChannels() {
            return siteChannels;
        }

        public void setSiteChannels(String siteChannels) {
            this.siteChannels = siteChannels;
        }

        public String getLiveServChannels() {
            return liveServChannels;
        }

        public void setLiveServChannels(String liveServChannels) {
            this.liveServChannels = liveServChannels;
        }

        public String getLiveServChildrenChannels() {
            return liveServChildrenChannels;
        }

        public void setLiveServChildrenChannels(String liveServChildrenChannels) {
            this.liveServChildrenChannels = liveServChildrenChannels;
        }

        public String getLiveServLastMsgId() {
            return liveServLastMsgId;
        }

        public void setLiveServLastMsgId(String liveServLastMsgId) {
            this.liveServLastMsgId = liveServLastMsgId;
        }

        public String getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(String isAvailable) {
            this.isAvailable = isAvailable;
        }

        public String getCashoutAvail() {
            return cashoutAvail;
        }

        public void setCashoutAvail(String cashoutAvail) {
            this.cashoutAvail = cashoutAvail;
        }


        public List<Child_> getChildren() {
            return children;
        }

        public void setChildren(List<Child_> children) {
            this.children = children;
        }

    }

    /**
     * Wraps one Price. Like the other wrappers, it is an inner class bound to an enclosing Event.
     */
    public class Child_ {

        @Expose
        private Price price;

        public Price getPrice() {
            return price;
        }

        public void setPrice(Price price) {
            this.price = price;
        }

    }

    /**
     * Declared static, so it needs no enclosing Event and can hold the static CREATOR field that
     * Parcelable requires.
     */
    public static class Price implements Parcelable {

        @Expose
        private String id;
        @Expose
        private String priceType;
        @Expose
        private String priceNum;
        @Expose
        private String priceDen;
        @Expose
        private String priceDec;
        @Expose
        private String isActive;
        @Expose
        private String displayOrder;

        /**
         * Sets only priceType, priceNum and priceDen. The id, priceDec, isActive and displayOrder
         * fields stay null, and writeToParcel still writes those nulls, so a rebuilt Price keeps
         * them null.
         */
        public Price(String priceTypeWin, String priceNum, String priceDen) {
            this.priceType = priceTypeWin;
            this.priceNum = priceNum;
            this.priceDen = priceDen;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getPriceNum() {
            return priceNum;
        }

        public void setPriceNum(String priceNum) {
            this.priceNum = priceNum;
        }

        public String getPriceDen() {
            return priceDen;
        }

        public void setPriceDen(String priceDen) {
            this.priceDen = priceDen;
        }

        public String getPriceDec() {
            return priceDec;
        }

        public void setPriceDec(String priceDec) {
            this.priceDec = priceDec;
        }

        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(String displayOrder) {
            this.displayOrder = displayOrder;
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors, which fits because only
         * strings are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven fields as strings in a fixed order, and Price(Parcel) reads them back
         * in exactly this order. Adding, removing or reordering a field must be done in both
         * places, or values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null, so unset fields need no guard before being written.
            dest.writeString(this.id);
            dest.writeString(this.priceType);
            dest.writeString(this.priceNum);
            dest.writeString(this.priceDen);
            dest.writeString(this.priceDec);
            dest.writeString(this.isActive);
            dest.writeString(this.displayOrder);
        }

        /**
         * Rebuilds a Price by reading strings in the order writeToParcel wrote them; a null
         * written there comes back as null. Being protected, it is reached from other packages
         * only through CREATOR or a subclass.
         */
        protected Price(Parcel in) {
            this.id = in.readString();
            this.priceType = in.readString();
            this.priceNum = in.readString();
            this.priceDen = in.readString();
            this.priceDec = in.readString();
            this.isActive = in.readString();
            this.displayOrder = in.readString();
        }

        /**
         * Android finds this through the public static field named CREATOR when it unparcels a
         * Price, so the field's name and modifiers must stay as they are.
         */
        public static final Creator<Price> CREATOR = new Creator<Price>() {
            @Override
            public Price createFromParcel(Parcel source) {
                return new Price(source);
            }

            @Override
            public Price[] newArray(int size) {
                // Called when a Price array is read from a parcel. Every slot starts as null until
                // filled.
                return new Price[size];
            }
        };
    }

}
