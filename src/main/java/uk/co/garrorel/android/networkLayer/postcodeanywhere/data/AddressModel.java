package uk.co.garrorel.android.networkLayer.postcodeanywhere.data;

/**
 * Reply of the Find calls. PostCodeProvider hands it to its callers as received; no member is
 * read inside the library.
 */
public class AddressModel {
}
