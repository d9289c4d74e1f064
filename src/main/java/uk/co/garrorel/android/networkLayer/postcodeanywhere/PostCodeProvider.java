/*
 * Wraps a Retrofit client for the address-lookup service. It offers blocking and callback forms of
 * postcode and address search, plus retrieval of one address by id.
 */
package uk.co.garrorel.android.networkLayer.postcodeanywhere;

import retrofit.Callback;
import retrofit.RestAdapter;

import uk.co.garrorel.android.networkLayer.postcodeanywhere.data.AddressItemModel;
import uk.co.garrorel.android.networkLayer.postcodeanywhere.data.AddressModel;

public class PostCodeProvider {

    private PostCodeService service;

    public PostCodeProvider() {
        // Full logging writes each request and response, including URLs and bodies, to the log.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(PostCodeConst.END_POINT)
                .setLogLevel(RestAdapter.LogLevel.FULL).build();

        service = restAdapter.create(PostCodeService.class);
    }

    /**
     * The blocking variants run the request on the calling thread and return the parsed model, so
     * they must not be called from the Android main thread.
     */
    public AddressModel findPostcode(String text, String country) {
        return service.findPostCode(text, country);
    }

    public void findPostcode(String text, String country, Callback<AddressModel> cb) {
        service.findPostCode(text, country, cb);
    }
    
    public void retrieve(String postcodeId, Callback<AddressItemModel> cb) {
        service.retrieveAddress(postcodeId, cb);
    }

    public AddressModel findAddress(String text, String country) {
        return service.findAddress(text, country);
    }

    public void findAddress(String text, String country, String lastId, Callback<AddressModel> cb) {
        service.findAddress(text, country, lastId, cb);
    }

}
