package uk.co.garrorel.android.networkLayer.retail.models;

/**
 * Web token response of RetailApi.getWebToken. No provider method calls it yet, so nothing reads
 * into it.
 */
public class TokenBearer {
}
