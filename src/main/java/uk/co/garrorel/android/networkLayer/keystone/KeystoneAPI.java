/*
 * Declares the Keystone content endpoints as a Retrofit 2 interface. Retrofit generates the
 * implementation and resolves each relative path against the base URL the caller configures. Each
 * method only builds a Call, and no request is sent until the caller runs execute() or enqueue()
 * on it. Many resources come in pairs: one form puts the brand first in the path and one leaves it
 * out. Response bodies are turned into the model types by whichever converter the Retrofit
 * instance has.
 */
package uk.co.garrorel.android.networkLayer.keystone;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import uk.co.garrorel.android.networkLayer.keystone.model.Banner;
import uk.co.garrorel.android.networkLayer.keystone.model.Country;
import uk.co.garrorel.android.networkLayer.keystone.model.FooterMenuItem;
import uk.co.garrorel.android.networkLayer.keystone.model.ModularContentItem;
import uk.co.garrorel.android.networkLayer.keystone.model.PromotionsContainer;
import uk.co.garrorel.android.networkLayer.keystone.model.SportCategoryItem;
import uk.co.garrorel.android.networkLayer.keystone.model.StaticBlockItem;
import uk.co.garrorel.android.networkLayer.keystone.model.SystemConfiguration;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.CrossSellLink;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.LeftMenuItem;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.RightMenuItemModel;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.TopMenuItem;
import uk.co.garrorel.android.networkLayer.keystone.model.menu.UserMenuItem;

/**
 * API for requests to Keystone backend
 */
public interface KeystoneAPI {

    @GET("{brand}/system-configuration")
    Call<SystemConfiguration> getSystemConfiguration(@Path("brand") String brand);

    @GET("{brand}/promotions")
    Call<PromotionsContainer> getPromotions(@Path("brand") String brand);

    /**
     * Uses the v2 route, so this overload requests v2/{brand}/promotions/{category}, while the
     * one-argument form has no v2 prefix.
     */
    @GET("v2/{brand}/promotions/{category}")
    Call<PromotionsContainer> getPromotions(@Path("brand") String brand, @Path("category") String category);

    @GET("{brand}/banners")
    Call<List<Banner>> getBanners(@Path("brand") String brand, @Query("categoryUri") String categoryUri);

    @GET("banners")
    Call<List<Banner>> getBanners(@Query("categoryUri") String categoryUri);

    /**
     * tsStart and tsEnd are sent as decimal text, e.g. 100 and 200 give ?tsStart=100&tsEnd=200.
     */
    @GET("{brand}/modular-content")
    Call<List<ModularContentItem>> getModularContent(@Path("brand") String brand, @Query("tsStart") int tsStart, @Query("tsEnd") int tsEnd);

    @GET("modular-content")
    Call<List<ModularContentItem>> getModularContent(@Query("tsStart") int tsStart, @Query("tsEnd") int tsEnd);

    @GET("static-block/{uri}")
    Call<StaticBlockItem> getStaticBlockItem(@Path("uri") String uri);

    @GET("{brand}/static-block/{uri}")
    Call<StaticBlockItem> getStaticBlockItem(@Path("brand") String brand, @Path("uri") String uri);

    /**
     * Builds the same URL template as the two-argument getStaticBlockItem; only the placeholder
     * name differs.
     */
    @GET("{brand}/static-block/{item}")
    Call<StaticBlockItem> getStaticBlock(@Path("brand") String brand, @Path("item") String item);

    /**
     * Uses the same path as the one-argument getStaticBlockItem but expects a JSON array, so which
     * of the two parses depends on the shape of the body.
     */
    @GET("static-block/{item}")
    Call<List<StaticBlockItem>> getStaticBlock(@Path("item") String item);

    /**
     * Retrieve the top menu content from Keystone for the specified brand.
     * @param brand the brand name.
     * @return the menu hierarchy on the site.
     **/
    @GET("{brand}/top-menu")
    Call<List<TopMenuItem>> getTopMenu(@Path("brand") String brand);

    @GET("top-menu")
    Call<List<TopMenuItem>> getTopMenu();

    @GET("v2/{brand}/footer-menu/mobile")
    Call<List<FooterMenuItem>> getFooterMenuItems(@Path("brand") String brand);

    /**
     * Shares the right-menu path with getRightMenu but sends no isLoggedIn parameter.
     */
    @GET("{brand}/right-menu")
    Call<List<RightMenuItemModel>> getRightMenuItems(@Path("brand") String brand);

    /**
     * isLoggedIn is an int written as its decimal value, e.g. 1 gives isLoggedIn=1, while the
     * unbranded overload takes a boolean and sends isLoggedIn=true or isLoggedIn=false.
     */
    @GET("{brand}/right-menu")
    Call<List<RightMenuItemModel>> getRightMenu(@Path("brand") String brand, @Query("isLoggedIn") int isLoggedIn);

    @GET("right-menu")
    Call<List<RightMenuItemModel>> getRightMenu(@Query("isLoggedIn") boolean isLoggedIn);

    @GET("{brand}/left-menu")
    Call<List<LeftMenuItem>> getLeftMenu(@Path("brand") String brand, @Query("isLoggedIn") int isLoggedIn);

    @GET("left-menu")
    Call<List<LeftMenuItem>> getLeftMenu(@Query("isLoggedIn") int isLoggedIn);

    @GET("{brand}/sport-category")
    Call<List<SportCategoryItem>> getSportCategory(@Path("brand") String brand);

    @GET("sport-category")
    Call<List<SportCategoryItem>> getSportCategory();

    @GET("{brand}/user-menu")
    Call<List<UserMenuItem>> getUserMenu(@Path("brand") String brand);

    @GET("user-menu")
    Call<List<UserMenuItem>> getUserMenu();

    /**
     * Both values go straight into the path, e.g. brand "x" and osType "android" request
     * x/sso-page/android.
     */
    @GET("{brand}/sso-page/{osType}")
    Call<List<CrossSellLink>> getSsoItems(@Path("brand") String brand, @Path("osType") String osType);

    @GET("{brand}/countries-settings")
    Call<List<Country>> getCountriesSettings(@Path("brand") String brand);
}
