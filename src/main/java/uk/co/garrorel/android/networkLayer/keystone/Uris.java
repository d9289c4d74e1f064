/*
 * Holds string constants for building URLs and matching site content: one absolute games address
 * ending in a slash, a set of site tab slugs and a set of sport slugs. The class has only static
 * final String fields set to literals, so Java inlines the values into callers at compile time.
 * Any change to a value therefore needs those callers recompiled.
 */
package uk.co.garrorel.android.networkLayer.keystone;

public class Uris {


    //games url
    public static final String URI_GAMES = "http://games-test.example/";

    //site tabs uris
    public static final String URI_IN_PLAY = "in-play";
    /**
     * Tab values are lowercase words joined by hyphens, e.g. "az-sports".
     */
    public static final String URI_AZ_SPORTS = "az-sports";
    public static final String URI_LIVE_STREAM = "live-stream";
    public static final String URI_PROMOTIONS = "promotions";

    public static final String URI_VIRTUAL = "virtual-sports";
    public static final String URI_MOVIES = "movies";

    //sports
    public static final String URI_AMERICAN_FB = "americanfootball";
    /**
     * Sport values are lowercase words run together with no separator, e.g. "icehockey". Several
     * differ from their constant names: URI_GREYHOUNDS is the singular "greyhound", URI_UFC is
     * "ufcmma" and URI_MOTOR_SPEEDWAY is "speedway". Match on the value, not the name.
     */
    public static final String URI_ICE_HOCKEY = "icehockey";
    public static final String URI_AUSTRALIAN_RULES = "aussierules";
    public static final String URI_BADMINTON = "badminton";
    public static final String URI_BASEBALL = "baseball";
    public static final String URI_BASKETBALL = "basketball";
    public static final String URI_BOWLS = "bowls";
    public static final String URI_BOXING = "boxing";
    public static final String URI_CRICKET = "cricket";
    public static final String URI_CYCLING = "cycling";
    public static final String URI_DARTS = "darts";
    public static final String URI_SNOOKER = "snooker";
    public static final String URI_FORMULA = "formula";
    public static final String URI_GAELIC_FOOTBALL = "gaelicfootball";
    public static final String URI_GOLF = "golf";
    public static final String URI_GREYHOUNDS = "greyhound";
    public static final String URI_HANDBALL = "handball";
    public static final String URI_HOCKEY = "hockey";
    public static final String URI_HORSE_RACING = "horseracing";
    public static final String URI_HURLING = "hurling";
    public static final String URI_FOOTBALL = "football";
    public static final String URI_MOTOR_BIKES = "motorbikes";
    public static final String URI_MOTOR_SPORTS = "motorsports";
    public static final String URI_POLITICS = "politics";
    public static final String URI_TENNIS = "tennis";
    public static final String URI_VOLLEYBALL = "volleyball";
    public static final String URI_MOTOR_SPEEDWAY = "speedway";
    public static final String URI_ALL_SPORTS = "allsports";
    public static final String URI_POOL = "pool";
    public static final String URI_RUGBY_LEAGUE = "rugbyleague";
    public static final String URI_RUGBY_UNION = "rugbyunion";
    public static final String URI_TV_SPECIALS = "tvspecials";
    public static final String URI_UFC = "ufcmma";
}
