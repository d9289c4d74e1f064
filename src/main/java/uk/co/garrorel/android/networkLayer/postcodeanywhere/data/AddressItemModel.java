package uk.co.garrorel.android.networkLayer.postcodeanywhere.data;

/**
 * Reply of the Retrieve call. PostCodeProvider hands it to its callers as received; no member is
 * read inside the library.
 */
public class AddressItemModel {
}
