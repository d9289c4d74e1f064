package com.fennerel.connect.events;

/**
 * Event whenever balances are loaded
 */
public class OnBalancesLoadedEvent {

}
