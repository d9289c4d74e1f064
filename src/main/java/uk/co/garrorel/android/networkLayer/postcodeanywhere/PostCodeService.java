/*
 * Retrofit interface for the address-lookup service. Each method's path joins constants from
 * PostCodeConst and adds its @Query arguments. Methods that take a Callback run asynchronously,
 * while the others block and return the model.
 */
package uk.co.garrorel.android.networkLayer.postcodeanywhere;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

import uk.co.garrorel.android.networkLayer.postcodeanywhere.data.AddressItemModel;
import uk.co.garrorel.android.networkLayer.postcodeanywhere.data.AddressModel;

public interface PostCodeService {

    /**
     * Both findPostCode forms hit the same URL, with SearchFor=PostalCodes fixed in the path and
     * SearchTerm and Country added as queries.
     */
    @GET(PostCodeConst.FIND + PostCodeConst.SEARCH_FOR_POSTCODE)
    AddressModel findPostCode(@Query(PostCodeConst.SEARCH_TERM) String postCode,
                              @Query(PostCodeConst.COUNTRY) String country);

    @GET(PostCodeConst.FIND + PostCodeConst.SEARCH_FOR_POSTCODE)
    void findPostCode(@Query(PostCodeConst.SEARCH_TERM) String postCode,
                      @Query(PostCodeConst.COUNTRY) String country,
                      Callback<AddressModel> cb);


    @GET(PostCodeConst.FIND + PostCodeConst.SEARCH_FOR_ADDRESS)
    AddressModel findAddress(@Query(PostCodeConst.SEARCH_TERM) String address,
                              @Query(PostCodeConst.COUNTRY) String country);

    /**
     * Only this asynchronous address search sends LastId, and Retrofit leaves out any query
     * parameter whose value is null.
     */
    @GET(PostCodeConst.FIND+ PostCodeConst.SEARCH_FOR_ADDRESS)
    void findAddress(@Query(PostCodeConst.SEARCH_TERM) String address,
                      @Query(PostCodeConst.COUNTRY) String country,
                      @Query(PostCodeConst.LAST_ID) String lastId,
                      Callback<AddressModel> callback);


    @GET(PostCodeConst.RETRIEVE)
    void retrieveAddress(@Query(PostCodeConst.ID) String postCodeId, Callback<AddressItemModel> cb);
}
