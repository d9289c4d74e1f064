/*
 * Lists integer category ids by sport name. They are ordered alphabetically by name rather than by
 * value, and the values have gaps.
 */
package uk.co.garrorel.android.networkLayer.siteserve;

/**
 * Contains list of possible sports
 */
public final class SportIds {
    public static final int AMERICAN_FB = 1;
    public static final int AUSTRALIAN_RULES = 3;
    public static final int BADMINTON = 51;
    public static final int BASEBALL = 5;
    public static final int BASKETBALL = 6;
    public static final int BOWLS = 8;
    public static final int BOXING = 9;
    public static final int CRICKET = 10;
    public static final int CYCLING = 12;
    public static final int DARTS = 13;
    /**
     * Same value as SiteServeConst.TYPE_EVENT_FOOTBALL and the categoryId 16 filter in
     * GET_FOOTBALL_EVENTS.
     */
    public static final int FOOTBALL = 16;
    public static final int FORMULA = 24;
    public static final int GAELIC_FOOTBALL = 53;
    public static final int GOLF = 18;
    public static final int GREYHOUNDS = 19;
    public static final int HANDBALL = 20;
    public static final int HOCKEY = 54;
    /**
     * Same value as SiteServeConst.TYPE_EVENT_HORSE and the category 21 filters in the horse class
     * and event URLs.
     */
    public static final int HORSE_RACING = 21;
    public static final int HURLING = 55;
    public static final int ICE_HOCKEY = 22;
    public static final int MOTOR_BIKES = 23;
    public static final int MOTOR_SPEEDWAY = 25;
    public static final int MOTOR_SPORTS = 26;
    public static final int MOVIES = 42;
    public static final int POLITICS = 46;
    public static final int POOL = 28;
    public static final int RUGBY_LEAGUE = 30;
    public static final int RUGBY_UNION = 31;
    public static final int SNOOKER = 32;
    public static final int TENNIS = 34;
    public static final int TV_SPECIALS = 48;
    public static final int UFC = 35;
    public static final int VIRTUAL = 39;
    public static final int VOLLEYBALL = 36;
}
