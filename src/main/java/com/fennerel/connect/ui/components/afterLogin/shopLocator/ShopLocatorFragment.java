/*
 * Shows the shops stored in the local database on a Google map, with clustered markers, a sliding
 * bottom panel listing shops, place search, near-me filtering and drawn routes. onViewCreated
 * wires the views, adds the map fragment (the map arrives asynchronously) and builds a
 * GoogleApiClient. onStart connects the client, and onConnected reads the last location and calls
 * updateUI, which restarts the shop loader; onLoadFinished then rebuilds the markers, the cluster
 * items and the camera bounds. Fused location updates run from onResume or onConnected until
 * onPause. Selection state is shared through mSelectedMarker, isMarkerFromCluster, the panel state
 * and which adapter the RecyclerView currently holds.
 */
package com.fennerel.connect.ui.components.afterLogin.shopLocator;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android2ee.formation.librairies.google.map.utils.direction.DCACallBack;
import com.android2ee.formation.librairies.google.map.utils.direction.GDirectionsApiUtils;
import com.android2ee.formation.librairies.google.map.utils.direction.model.GDLegs;
import com.android2ee.formation.librairies.google.map.utils.direction.model.GDPath;
import com.android2ee.formation.librairies.google.map.utils.direction.model.GDPoint;
import com.android2ee.formation.librairies.google.map.utils.direction.model.GDirection;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.fennerel.connect.R;
import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.database.db_models.Shops;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.ui.base.BaseFragment;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.MainActivity;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.managers.menusController.INavigationProvider;
import com.fennerel.connect.utils.MapsUtils;
import com.fennerel.connect.utils.Utils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.sql.Query;
import com.yahoo.squidb.support.SquidSupportCursorLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * This one instance receives every callback: back presses from MainActivity, GoogleApiClient
 * connection events, fused location fixes and the loader results for the Shops cursor.
 */
public class ShopLocatorFragment extends BaseFragment implements MainActivity.OnBackPressedListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener, LoaderManager.LoaderCallbacks<SquidCursor<Shops>> {

    /**
     * Bundle keys written in onSaveInstanceState and read back in updateValuesFromBundle.
     */
    protected static final String REQUESTING_LOCATION_UPDATES_KEY = "requesting-location-updates-key";
    protected static final String LOCATION_KEY = "location-key";
    /**
     * The fused request asks for a fix about every 10000 ms but accepts fixes as often as every
     * 5000 ms.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000;
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    /**
     * When this argument is true, showNearMeShops runs after every finished load.
     */
    private static final String ARG_GO_TO_NEAR_ME = "go.to.near.me";
    // radius in meters
    private static final int NEAR_ME_RADIUS = 15000;
    /**
     * Bundle keys for the corners of the visible map region, filled by updateUI before it restarts
     * the loader.
     */
    private static final String NORTHEAST_LAT = "northEastLat";
    private static final String NORTHEAST_LON = "northWestLon";
    private static final String SOUTHWEST_LAT = "southWestLat";
    private static final String SOUTHWEST_LON = "southWestLon";
    /**
     * Southwest and northeast corners handed to PlaceArrayAdapter as the bounds for autocomplete
     * queries.
     */
    private static final LatLngBounds BOUNDS_UK = new LatLngBounds(
            new LatLng(50.065163, -5.698201), new LatLng(59.205705, 1.302267));
    /**
     * Loader id shared by restartLoader in updateUI and destroyLoader in stopLocationUpdates.
     */
    protected static final int SHOPS_LOADER = 0;
    @Inject
    DBUtils mDBUtils;
    @Inject
    DataModel mDataModel;
    @Inject
    TrackingManager mTrackingManager;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Origin for distances, near-me filtering, routes and the initial map bounds. It is set on
     * connect, replaced in onLocationChanged only after a large enough move, and restored from
     * saved state.
     */
    protected Location mCurrentLocation;
    protected LocationRequest mLocationRequest;
    /**
     * Set to true in onViewCreated before saved state is read, so a saved value overrides it;
     * onResume and onConnected read it.
     */
    protected Boolean mRequestingLocationUpdates;
    /**
     * Stays null until the first non-empty load; addMarkers uses that to choose between fitting
     * the bounds on the first load and centring on the location later.
     */
    private List<Shops> mShops;
    private GoogleMap mMap;
    /**
     * Reset to null whenever addMarkers clears the map, so that the next fix or the first bounds
     * build adds the marker again.
     */
    private Marker mPositionMarker;
    /**
     * Either a marker owned by the cluster renderer (isMarkerFromCluster true) or a standalone
     * marker that selectMarker adds after taking its item out of the cluster.
     */
    private Marker mSelectedMarker;
    private View mShadowView;
    private String mTitle;
    private boolean mGoToNearMe;
    private PlaceArrayAdapter mPlaceArrayAdapter;
    private SlidingUpPanelLayout mSlidingUpPanelLayout;
    private RecyclerView mShopsRecyclerView;
    private ShopsAdapter mShopsAdapter;
    private AutoCompleteTextView mSearchView;
    /**
     * Metres, read from a string resource and compared with Location.distanceTo in
     * onLocationChanged.
     */
    private double mMinDistanceToTriggerSearch;
    private ClusterManager<ShopClusterItem> mClusterManager;
    /**
     * Cluster items from the latest load; findSelectedShopClusterItem searches them by exact
     * coordinates.
     */
    private List<ShopClusterItem> mShopClusterItems;
    /**
     * Polylines of the route on screen; they are removed before a new route is drawn or when a
     * cluster item is clicked.
     */
    private List<Polyline> directionPolylines = new ArrayList<>();
    private LinearLayout mBottomViewContainer;
    private SearchHelper mSearchHelper;
    /**
     * Set by updateUI just before the loader restarts; both camera-moving methods do nothing while
     * it is false.
     */
    private boolean mChangeCamera;
    /**
     * Only widened, in addShopLocationToMapBounds; nothing in this class resets it, so it keeps
     * growing across loads.
     */
    private LatLngBounds mBounds;
    /**
     * Tells onBottomViewPanelStateChanged whether the selected marker belongs to the cluster
     * renderer, in which case it is left in place, or is standalone and must be swapped back into
     * the cluster.
     */
    private boolean isMarkerFromCluster;

    /**
     * Arguments come from provideArguments, so checkArguments finds the flag under
     * ARG_GO_TO_NEAR_ME.
     */
    public static ShopLocatorFragment newInstance(boolean goToNearMe) {
        ShopLocatorFragment fragment = new ShopLocatorFragment();
        fragment.setArguments(provideArguments(goToNearMe));
        return fragment;
    }

    @CheckResult
    @NonNull
    public static Bundle provideArguments(boolean goToNearMe) {
        Bundle arg = new Bundle();
        arg.putBoolean(ARG_GO_TO_NEAR_ME, goToNearMe);
        return arg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated, which uses mTrackingManager, mDataModel and mDBUtils.
        getApp().getComponent().inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTrackingManager.trackScreen("Shop Locator");

        checkArguments();
        checkTitle();
        // Double.parseDouble throws NumberFormatException if the resource text is not a number.
        mMinDistanceToTriggerSearch = Double.parseDouble(getString(R.string.min_distance_to_trigger_map_search));
        // Creates mShopsAdapter, which onLoadFinished and the search callbacks rely on.
        initBottomView(view);
        // The map is delivered later through getMapAsync, so mMap may still be null;
        // updateUI(boolean) simply skips while it is null.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragContainer, provideMapFragment())
                .commit();

        // Assigned before updateValuesFromBundle so that a saved value takes precedence.
        mRequestingLocationUpdates = true;

        // Restores the saved flag and location, then calls updateUI, which restarts the loader
        // only if the map is already available.
        updateValuesFromBundle(savedInstanceState);
        initSearchView(view);
        // Builds the client only while the fragment is attached; onStart then connects it.
        buildGoogleApiClient();
        initTitleView(view);
        mShadowView = view.findViewById(R.id.shadow_view);
        initSearchHelper();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connecting leads to either onConnected or onConnectionFailed.
        mGoogleApiClient.connect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the client is not connected yet, onConnected starts the updates instead once it is.
        if (mGoogleApiClient.isConnected() && mRequestingLocationUpdates) {
            startLocationUpdates();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mGoogleApiClient.isConnected()) {
            // Also destroys the shop loader, so after a pause the next load comes from updateUI.
            stopLocationUpdates();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle savedInstanceState) {
        // mRequestingLocationUpdates is a Boolean and is unboxed here.
        savedInstanceState.putBoolean(REQUESTING_LOCATION_UPDATES_KEY, mRequestingLocationUpdates);
        // mCurrentLocation may be null; restoring then yields null, and onConnected fetches a
        // location again.
        savedInstanceState.putParcelable(LOCATION_KEY, mCurrentLocation);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public String getTagName() {
        return ShopLocatorFragment.class.getSimpleName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public boolean isSection() {
        return true;
    }

    @Override
    public Loader<SquidCursor<Shops>> onCreateLoader(int id, Bundle args) {

        Query query = mDBUtils.getsShopsAll();

        // The loader runs the all-shops query from DBUtils against its database and delivers a
        // SquidCursor of Shops.
        return new SquidSupportCursorLoader<>(getActivity(), mDBUtils.getDB(), Shops.class,
                query);
    }

    @Override
    public void onLoadFinished(Loader<SquidCursor<Shops>> loader, SquidCursor<Shops> data) {
        Timber.d("onLoadFinished {%d}", data.getCount());
        // The adapter receives the location before the shops, so list distances use the newest
        // fix.
        mShopsAdapter.setCurrentLocation(mCurrentLocation);
        // An empty result empties the list and asks for a fresh load through updateUI.
        if (data.getCount() > 0) {
            addMarkers(data);
        } else {
            mShopsAdapter.setShops(new ArrayList<>());
            updateUI();
        }

        // Near-me filtering runs after each load, so it always works on the freshly loaded mShops.
        if (mGoToNearMe) {
            showNearMeShops();
        }
    }

    @Override
    public void onLoaderReset(Loader<SquidCursor<Shops>> loader) {
    }

    @Override
    public void onLocationChanged(Location location) {
        Timber.d("on location changed");
        // While there is search text, a new fix never replaces mCurrentLocation here. Otherwise,
        // with a threshold of 100, a fix 150 m from the current location replaces it and reloads,
        // while a fix 50 m away is ignored.
        if (mSearchView == null || TextUtils.isEmpty(mSearchView.getText()) ||
                mCurrentLocation == null) {
            if (mCurrentLocation != null) {
                if (mCurrentLocation.distanceTo(location) > mMinDistanceToTriggerSearch) {
                    mCurrentLocation = location;
                    updateUI();
                }
            }
        }

        if (location != null) {

            // The first fix is stored without reloading, because the inner check above needs a
            // previous location.
            if (mCurrentLocation == null) {
                mCurrentLocation = location;
            }

            // The position marker is placed at the first fix after each map clear; later fixes do
            // not move it here.
            if (mPositionMarker == null) {
                initPositionMarker(location);
            }
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // Place autocomplete can query only after the client is connected, so the adapter gets the
        // client here.
        mPlaceArrayAdapter.setGoogleApiClient(mGoogleApiClient);

        if (isAdded()) {
            if (mCurrentLocation == null) {
                // getLastLocation may return null; updateUI still restarts the loader in that
                // case.
                mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                updateUI();
            }

            if (mRequestingLocationUpdates) {
                startLocationUpdates();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Timber.i("Connection suspended");
        // A suspended connection is reconnected at once.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // A failed connection is only logged; nothing retries it.
        Timber.i("Connection failed: ConnectionResult.getErrorCode() = %d",
                result.getErrorCode());
    }

    @Override
    public boolean onBackActionHandled() {
        // Back is consumed by the autocomplete dropdown first and by an expanded panel second;
        // returning false lets the activity handle it.
        if (mSearchView.isPopupShowing()) {
            mSearchView.dismissDropDown();
            return true;
        }

        if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return true;
        }

        return false;
    }

    private void checkArguments() {
        if (getArguments() != null) {
            mGoToNearMe = getArguments().getBoolean(ARG_GO_TO_NEAR_ME);
        }
    }

    private void checkTitle() {
        // Gets the title from the data model under the "shop-locator" key, with the string
        // resource as the fallback.
        mTitle = Utils.getSectionTitle(mDataModel, "shop-locator",
                getString(R.string.shop_locator));
    }

    private void buildGoogleApiClient() {
        if (getActivity() != null && isAdded()) {
            Timber.i("Building GoogleApiClient");
            // One client serves both the fused location API and the Places geo data API; this
            // fragment receives its connection callbacks.
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .addApi(Places.GEO_DATA_API)
                    .build();
            createLocationRequest();
        }
    }

    private SupportMapFragment provideMapFragment() {
        SupportMapFragment mapFragment = SupportMapFragment
                .newInstance(provideGoogleMapOptions());
        // The map arrives asynchronously, so the callback checks that the fragment is still
        // attached before initialising and storing it.
        mapFragment.getMapAsync(map -> {
            if (getActivity() != null && isAdded()) {
                MapsInitializer.initialize(getActivity());
                loadMap(map);
            }
        });
        return mapFragment;
    }

    private GoogleMapOptions provideGoogleMapOptions() {
        GoogleMapOptions mGoogleMapOptions = new GoogleMapOptions();
        mGoogleMapOptions.mapType(GoogleMap.MAP_TYPE_NORMAL)
                .compassEnabled(false)
                .rotateGesturesEnabled(false)
                .mapToolbarEnabled(true)
                .tiltGesturesEnabled(false);
        return mGoogleMapOptions;
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
        // High accuracy, together with the intervals set above, is what onResume and onConnected
        // subscribe with.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void startLocationUpdates() {
        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }

    private void stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(
                mGoogleApiClient, this);
        // Pausing also drops the shop loader. The next updateUI restarts it.
        getLoaderManager().destroyLoader(SHOPS_LOADER);
    }

    private void loadMap(GoogleMap googleMap) {
        mMap = googleMap;
        if (mMap != null) {
            // The built-in location layer and button are turned off; initPositionMarker draws the
            // user's position instead.
            mMap.setMyLocationEnabled(false);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    private void addMarkers(SquidCursor<Shops> shopsCursor) {
        mShopClusterItems = new ArrayList<>();
        // Clearing the map removes every marker, including the position marker, so its field is
        // reset and a new ClusterManager is created for this load.
        mMap.clear();
        mPositionMarker = null;
        initClustering();
        List<Shops> shops = packShopsToList(shopsCursor);
        // The list shows every shop, including those without coordinates, which get no marker.
        mShopsAdapter.setShops(shops);

        // An existing mShops marks a reload: the list is replaced in place and the camera centres
        // on the location. The first load instead fits the camera to mBounds.
        if (mShops != null) {
            mShops.clear();
            mShops.addAll(shops);
            moveCameraByCurrentLocation();
        } else {
            mShops = new ArrayList<>(shops);
            moveCameraByLatLngBounds();
        }
    }

    private void moveCameraByCurrentLocation() {
        if (mCurrentLocation != null && mChangeCamera) {
            LatLng currentLocationLatLng = new LatLng(mCurrentLocation.getLatitude(),
                    mCurrentLocation.getLongitude());
            // Keeps the current zoom and only changes the centre.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocationLatLng,
                    mMap.getCameraPosition().zoom));
        }
    }

    private void moveCameraByLatLngBounds() {
        if (mBounds != null && mChangeCamera) {
            // The second argument of newLatLngBounds is padding in pixels; here the rounded zoom
            // is passed, so at zoom 12.6 the padding is 13 px.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mBounds,
                    Math.round(mMap.getCameraPosition().zoom)));
        }
    }

    private List<Shops> packShopsToList(SquidCursor<Shops> shopsCursor) {
        List<Shops> shops = new ArrayList<>();
        // Walks the cursor from the first row; each row becomes a Shops object and, if it has
        // coordinates, a cluster item.
        for (shopsCursor.moveToFirst(); !shopsCursor.isAfterLast(); shopsCursor.moveToNext()) {
            Shops shop = new Shops(shopsCursor);
            shops.add(shop);
            packShopToCluster(shop);
        }
        return shops;
    }

    private void packShopToCluster(Shops shop) {
        // Shops lacking either coordinate are skipped here, so they never get a marker or widen
        // the bounds.
        if (shop.getLongitude() != null && shop.getLatitude() != null) {

            LatLng shopLatLng = new LatLng(shop.getLatitude(), shop.getLongitude());

            ShopClusterItem shopClusterItem = new ShopClusterItem(shop.getLatitude(),
                    shop.getLongitude());

            shopClusterItem.setMarker(new MarkerOptions()
                    .position(shopLatLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_map))
                    .title(shop.getAddress()));

            mShopClusterItems.add(shopClusterItem);
            mClusterManager.addItem(shopClusterItem);

            addShopLocationToMapBounds(shopLatLng);
        }
    }

    private void addShopLocationToMapBounds(LatLng shopLatLng) {
        // The first bounds include the current location when it is known and also place the
        // position marker. For example, the user at one point and a shop 5 km north give a box
        // spanning both.
        if (mBounds == null) {
            if (mCurrentLocation != null) {
                mBounds = new LatLngBounds.Builder()
                        .include(new LatLng(mCurrentLocation.getLatitude(),
                                mCurrentLocation.getLongitude()))
                        .include(shopLatLng)
                        .build();
                initPositionMarker(mCurrentLocation);
            } else {
                mBounds = new LatLngBounds.Builder().include(shopLatLng).build();
            }
        } else {
            // including returns a new LatLngBounds and does not change the old one, so the field
            // is reassigned.
            mBounds = mBounds.including(shopLatLng);
        }
    }

    private void initSearchHelper() {
        mSearchHelper = new SearchHelper(getActivity(), new SearchHelper.ISearchListener() {
            @Override
            public void onAddressFind(Location location, List<Shops> shopsList) {
                goToLocation(location);
                mShopsAdapter.setShops(shopsList);
                // The RecyclerView may be showing the detail adapter, so the list adapter is put
                // back before the panel expands.
                if (!(mShopsRecyclerView.getAdapter() instanceof ShopsAdapter)) {
                    mShopsRecyclerView.setAdapter(mShopsAdapter);
                }
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }

            @Override
            public void onAddressEmpty() {
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    private void initBottomView(View view) {
        mSlidingUpPanelLayout = (SlidingUpPanelLayout) view.findViewById(R.id.shops_sliding_panel);
        // A transparent fade colour and the null fade listener leave the map visible and clickable
        // under the expanded panel.
        mSlidingUpPanelLayout.setCoveredFadeColor(Color.TRANSPARENT);
        //disable default sliding panel click listener on fade
        mSlidingUpPanelLayout.setFadeOnClickListener(null);
        mSlidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                            SlidingUpPanelLayout.PanelState newState) {
                // Only the new state matters; the collapse handling lives in
                // onBottomViewPanelStateChanged.
                onBottomViewPanelStateChanged(newState);
            }
        });
        mBottomViewContainer = (LinearLayout) view.findViewById(R.id.bottom_view_container);
        initShopsRecyclerView(view);
    }

    private void initShopsRecyclerView(View rootView) {
        mShopsRecyclerView = (RecyclerView) rootView.findViewById(R.id.bottom_recycler_view);
        mShopsAdapter = getShopsAdapter();
        mShopsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //disable nested scrolling
        mShopsRecyclerView.setNestedScrollingEnabled(false);
        // The list is drawn with a software layer.
        mShopsRecyclerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mShopsRecyclerView.setAdapter(mShopsAdapter);
        mShopsRecyclerView.setNestedScrollingEnabled(false);
    }

    private void onBottomViewPanelStateChanged(SlidingUpPanelLayout.PanelState newState) {
        if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            // On collapse, a standalone selected marker is turned back into a cluster item and
            // re-clustered, while a cluster-owned marker is kept. In both cases the panel shrinks
            // and every cluster marker gets its normal icon again.
            if (mSelectedMarker != null) {
                mShadowView.setVisibility(View.GONE);
                if (!isMarkerFromCluster) {
                    ShopClusterItem shopClusterItem = new ShopClusterItem(mSelectedMarker.getPosition().latitude,
                            mSelectedMarker.getPosition().longitude);
                    shopClusterItem.setMarker(new MarkerOptions()
                            .position(mSelectedMarker.getPosition())
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_map))
                            .title(mSelectedMarker.getTitle()));

                    mSelectedMarker.remove();
                    mClusterManager.addItem(shopClusterItem);
                    mClusterManager.cluster();
                    mSelectedMarker = null;
                }

                setCollapsedPanelHeight();

                // Undoes the transparent icons that animateSelectedMarker set on the other
                // markers.
                setUnselectedMarkersIcon(R.drawable.ic_marker_map);
            }
        }
    }

    @NonNull
    private ShopsAdapter getShopsAdapter() {
        ShopsAdapter shopsAdapter = new ShopsAdapter();
        // "See more" swaps the RecyclerView to a one-shop detail adapter and then animates the
        // camera to that shop, where it is selected.
        shopsAdapter.setOnSeeMoreClickListener(shop -> {
            Utils.hideKeyboard(getActivity());
            ShopDetailsAdapter shopDetailsAdapter = new ShopDetailsAdapter();
            shopDetailsAdapter.setCurrentLocation(mCurrentLocation);
            shopDetailsAdapter.setShop(shop);
            shopDetailsAdapter.setShopInfoClickListener(new ShopDetailsAdapter.IShopInfoClickListener() {
                @Override
                public void onMoreInfoClick(int visibility) {
                    onMoreInfoClickAction(visibility);
                }

                @Override
                public void onDirectionsClick(int type) {
                    showDirection(type);
                }
            });
            mShopsRecyclerView.setAdapter(shopDetailsAdapter);
            onSeeMoreClickCameraPositionChange(shop);
        });
        return shopsAdapter;
    }

    private void onMoreInfoClickAction(int visibility) {
        SlidingUpPanelLayout.LayoutParams params = (SlidingUpPanelLayout.LayoutParams) mBottomViewContainer.getLayoutParams();
        params.width = mBottomViewContainer.getWidth();
        // The height comes from the expanded or collapsed dimension resource, depending on
        // visibility, passed through applyDimension as dip; the shadow view shows or hides to
        // match.
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                getResources().getDimension(visibility == View.VISIBLE ? R.dimen.shop_info_expanded : R.dimen.shop_info_collapsed),
                getResources().getDisplayMetrics());
        mBottomViewContainer.setLayoutParams(params);
        mShadowView.setVisibility(visibility);
    }

    private void onSeeMoreClickCameraPositionChange(Shops targetShop) {
        // Zoom level 15, reached in a 200 ms animation.
        final int zoom = 15;
        final int cameraAnimationDurationInMs = 200;
        // A shop without coordinates gets neither a camera move nor a selection.
        if (targetShop.getLatitude() == null || targetShop.getLongitude() == null) {
            return;
        }
        LatLng latLng = new LatLng(targetShop.getLatitude(), targetShop.getLongitude());
        // Selection happens only in onFinish; a cancelled animation leaves no marker selected.
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom),
                cameraAnimationDurationInMs, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        ShopClusterItem targetShopClusterItem = findSelectedShopClusterItem(targetShop);

                        if (targetShopClusterItem != null) {
                            selectMarker(targetShop, targetShopClusterItem);
                            animateSelectedMarker();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Nullable
    private ShopClusterItem findSelectedShopClusterItem(Shops targetShop) {
        for (ShopClusterItem item : mShopClusterItems) {
            // Exact double equality works because each item was built from the same stored
            // coordinates as the shop.
            if (item.getPosition().latitude == targetShop.getLatitude()
                    && item.getPosition().longitude == targetShop.getLongitude()) {
                return item;
            }
        }
        return null;
    }

    private void selectMarker(Shops targetShop, ShopClusterItem targetShopClusterItem) {
        // The item is taken out of the cluster so that only the standalone marker shows;
        // collapsing the panel adds it back.
        mClusterManager.removeItem(targetShopClusterItem);
        mSelectedMarker = mMap.addMarker(new MarkerOptions()
                .position(new LatLng(targetShop.getLatitude(), targetShop.getLongitude()))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_map))
                .title(targetShop.getAddress()));
        isMarkerFromCluster = false;
    }

    private void showDirection(int type) {
        // Each result replaces the previous route: the old polylines are removed, then every path
        // of every leg of every direction becomes one polyline, 10 px wide.
        DCACallBack directionCallback = directions -> {
            clearDirectionsPolylines();

            for (GDirection dir : directions) {
                for (GDLegs legs : dir.getLegsList()) {
                    for (GDPath path : legs.getPathsList()) {
                        PolylineOptions lineOptions = new PolylineOptions();
                        for (GDPoint point : path.getPath()) {
                            lineOptions.add(point.getLatLng());
                        }
                        lineOptions.width(10);
                        lineOptions.color(Color.rgb(137, 0, 127));
                        directionPolylines.add(mMap.addPolyline(lineOptions));
                    }
                }
            }
        };
        // Needs both mCurrentLocation and mSelectedMarker to be non-null. TYPE_WALK requests a
        // walking route and any other value requests driving.
        if (mCurrentLocation == null || mSelectedMarker == null) {
            return;
        }
        LatLng position = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        String mode = type == ShopDetailsAdapter.TYPE_WALK ? "walking" : "driving";
        // The route runs from the current location to the selected marker and arrives
        // asynchronously through directionCallback.
        GDirectionsApiUtils.getDirection(directionCallback, position,
                mSelectedMarker.getPosition(), mode);
    }

    private void clearDirectionsPolylines() {
        // Removed polylines are also dropped from the list, so a second call does nothing.
        for (Polyline polyline : directionPolylines) {
            polyline.remove();
        }
        directionPolylines.clear();
    }

    private void initTitleView(View view) {
        TextView titleTxt = (TextView) view.findViewById(R.id.title_txt);
        titleTxt.setAllCaps(true);
        titleTxt.setText(mTitle);

        View titleButtonsContainer = view.findViewById(R.id.title_buttons_container);
        titleButtonsContainer.setVisibility(View.VISIBLE);

        // The location button uses the most accurate last-known fix from LocationManager, not
        // mCurrentLocation, unless the location-services screen was shown instead.
        view.findViewById(R.id.location_img).setOnClickListener(v -> {
            if (!showLocationServicesFragment()) {
                Location lastLocation = getLastLocation();
                if (lastLocation != null) {
                    goToLocation(lastLocation);
                }
            }
        });

        // Tapping the title area clears the search text, which also collapses an expanded panel
        // through the TextWatcher, and then lists shops near the user.
        view.findViewById(R.id.title_buttons_container).setOnClickListener((v) -> {
            Utils.hideKeyboard(getActivity());

            if (!showLocationServicesFragment()) {
                mSearchView.setText("");
                showNearMeShops();
            }
        });

        view.findViewById(R.id.back_section_title).setOnClickListener((v) -> {
            if (getActivity() != null && isAdded()) {
                getActivity().onBackPressed();
            }
        });
    }

    private void showNearMeShops() {
        // With a null location no camera move happens; goToLocation starts location updates
        // instead.
        goToLocation(mCurrentLocation);
        List<Shops> nearShops = new ArrayList<>();
        if (mShops != null) {
            for (Shops shop : mShops) {
                // A throwaway Location is used only so that distanceTo can measure against
                // mCurrentLocation.
                Location location = new Location("");

                if (shop.getLatitude() == null || shop.getLongitude() == null) {
                    continue;
                }

                location.setLatitude(shop.getLatitude());
                location.setLongitude(shop.getLongitude());
                // NEAR_ME_RADIUS is 15000 m, so a shop 12 km away is kept and one 16 km away is
                // left out.
                if (mCurrentLocation != null && location.distanceTo(mCurrentLocation) < NEAR_ME_RADIUS) {
                    nearShops.add(shop);
                }
            }
        }
        // If no shop is near, the list and the panel are left unchanged.
        if (!nearShops.isEmpty()) {
            mSearchHelper.sortByDistance(nearShops, mCurrentLocation);

            mShopsAdapter.setShops(nearShops);
            if (!(mShopsRecyclerView.getAdapter() instanceof ShopsAdapter)) {
                mShadowView.setVisibility(View.GONE);
                mShopsRecyclerView.setAdapter(mShopsAdapter);
            }
            mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        }
    }

    private boolean showLocationServicesFragment() {
        // Returns true and opens the "shop-locator" screen through the navigation controller when
        // GPS is off while the fragment is attached, or when location is disabled.
        if ((getActivity() != null && isAdded() && !MapsUtils.isGPSEnabled(getActivity()))
                || !MapsUtils.isLocationEnabled(getActivity())) {
            ((INavigationProvider) getActivity()).provideNavigationController().show("shop-locator");
            return true;
        }
        return false;
    }

    private Location getLastLocation() {
        Location bestLocation = null;
        // Returns null when neither fine nor coarse location permission is granted.
        if (getActivity() != null
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return bestLocation;
        }

        LocationManager locationManager = (LocationManager) getActivity()
                .getSystemService(Context.LOCATION_SERVICE);

        if (locationManager != null) {
            // Only enabled providers are asked for their last known fix.
            List<String> providers = locationManager.getProviders(true);

            for (String provider : providers) {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                // A smaller accuracy value is a tighter radius: a fix at 8 m beats one at 40 m.
                if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                    bestLocation = l;
                }
            }
        }
        return bestLocation;
    }

    private void goToLocation(@Nullable Location location) {
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(),
                    location.getLongitude());

            // Zoom level 13 for location jumps, wider than the 15 used when a single shop is
            // opened.
            final int zoom = 13;
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
            mMap.animateCamera(cameraUpdate);
        } else {
            // Starting updates lets a later fix fill in mCurrentLocation.
            if (mGoogleApiClient.isConnected()) {
                startLocationUpdates();
            }
        }
    }

    private void updateValuesFromBundle(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // Each key is checked separately, so a missing key keeps the value already set.
        if (savedInstanceState.keySet().contains(REQUESTING_LOCATION_UPDATES_KEY)) {
            mRequestingLocationUpdates = savedInstanceState
                    .getBoolean(REQUESTING_LOCATION_UPDATES_KEY);
        }

        if (savedInstanceState.keySet().contains(LOCATION_KEY)) {
            mCurrentLocation = savedInstanceState.getParcelable(LOCATION_KEY);
        }
        updateUI();
    }

    /**
     * The northeast longitude comes before the northeast latitude in this signature;
     * updateUI(boolean) passes them in that order.
     */
    private void updateUI(double southWestLat, double southWestLon, double northEastLon, double northEastLat, boolean changeCamera) {
        Bundle bundle = new Bundle();
        bundle.putDouble(NORTHEAST_LAT, northEastLat);
        bundle.putDouble(NORTHEAST_LON, northEastLon);
        bundle.putDouble(SOUTHWEST_LAT, southWestLat);
        bundle.putDouble(SOUTHWEST_LON, southWestLon);
        // Stored before the restart so that the resulting onLoadFinished sees the flag.
        mChangeCamera = changeCamera;
        // restartLoader discards any load in progress and starts a new one with these corners.
        getLoaderManager().restartLoader(SHOPS_LOADER, bundle, this);
    }

    private void updateUI(boolean changeCamera) {
        if (mMap != null) {
            // Returns without loading while the map has not arrived yet.
            LatLngBounds bounds = mMap.getProjection().getVisibleRegion().latLngBounds;
            updateUI(bounds.southwest.latitude, bounds.southwest.longitude,
                    bounds.northeast.longitude, bounds.northeast.latitude, changeCamera);
        }
    }

    private void updateUI() {
        updateUI(true);
    }

    private void initPositionMarker(Location location) {
        if (mMap != null) {
            // A flat marker anchored at its centre, drawn with the position pin icon.
            mPositionMarker = mMap.addMarker(new MarkerOptions()
                    .flat(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.loc_pin))
                    .anchor(0.5f, 0.5f)
                    .position(new LatLng(location.getLatitude(), location.getLongitude())));
        }
    }

    private void setUnselectedMarkersIcon(int iconDrawableId) {
        // Only markers in the cluster manager's marker collection are changed; the standalone
        // selected marker and the position marker are not.
        Collection<Marker> markers = mClusterManager.getMarkerCollection().getMarkers();

        if (markers != null && !markers.isEmpty()) {
            for (Marker marker : markers) {
                marker.setIcon(BitmapDescriptorFactory.fromResource(iconDrawableId));
            }
        }
    }

    private void animateSelectedMarker() {
        // Grows the selected marker from 1x to 2x over 200 ms. At an animated value of 0.5, a 40
        // px wide icon is scaled into a 60 px box; setRectToRect with CENTER keeps the aspect
        // ratio.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_marker_map);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            float scaleFactor = (float) animation.getAnimatedValue();

            // The zero frame is skipped, so the icon stays unchanged until scaling starts.
            if (scaleFactor != 0) {
                Matrix matrix = new Matrix();
                float x = bitmap.getWidth() + (bitmap.getWidth() * scaleFactor);
                float y = bitmap.getHeight() + (bitmap.getHeight() * scaleFactor);
                RectF src = new RectF(0f, 0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
                RectF dst = new RectF(0f, 0f, x, y);
                matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);

                if (resizedBitmap != null && mSelectedMarker != null) {
                    mSelectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(resizedBitmap));
                }
            }
        });
        valueAnimator.start();
        // Every other cluster marker becomes transparent so that only the selection stands out; a
        // panel collapse restores them.
        setUnselectedMarkersIcon(R.drawable.transparent_marker);
    }

    private void initClustering() {
        if (getActivity() != null && isAdded()) {
            // A new manager per load takes over the map's camera and marker-click listeners from
            // the previous one.
            mClusterManager = new ClusterManager<>(getActivity(), mMap);
            mMap.setOnCameraChangeListener(mClusterManager);
            mMap.setOnMarkerClickListener(mClusterManager);
            mClusterManager.setRenderer(new ShopIconRendered(getActivity(), mMap, mClusterManager));
            mClusterManager.setOnClusterClickListener(cluster -> {
                CameraUpdate cameraUpdate = CameraUpdateFactory
                        .newLatLngZoom(cluster.getPosition(),
                                (float) Math.floor(mMap.getCameraPosition().zoom + 1));
                final int animationDurationInMs = 300;
                mMap.animateCamera(cameraUpdate, animationDurationInMs, null);
                return true;
            });

            // Clicking an item removes any route and clears the search, then looks up the shop at
            // that exact position.
            mClusterManager.setOnClusterItemClickListener(shopClusterItem -> {
                clearDirectionsPolylines();

                LatLng selectedPosition = shopClusterItem.getPosition();
                Utils.hideKeyboard(getActivity());
                mSearchView.setText("");
                Shops selectedShop = findSelectedShop(selectedPosition);

                if (selectedShop != null) {
                    // The click toggles: a collapsed panel expands with just this shop listed and
                    // its marker enlarged, and an open panel collapses, which runs the collapse
                    // handling.
                    if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        mShopsAdapter.setShops(Collections.singletonList(selectedShop));

                        mShadowView.setVisibility(View.GONE);
                        mShopsRecyclerView.setAdapter(mShopsAdapter);
                        setShopMarkerSelected(shopClusterItem.getPosition());

                        animateSelectedMarker();
                    } else {
                        mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }
                return true;
            });
        }
    }

    private void setShopMarkerSelected(LatLng shopClusterItemPosition) {
        Collection<Marker> markers = mClusterManager.getMarkerCollection().getMarkers();
        for (Marker marker : markers) {
            // Matches by exact coordinates; the first matching marker wins.
            if (marker.getPosition().latitude == shopClusterItemPosition.latitude
                    && marker.getPosition().longitude == shopClusterItemPosition.longitude) {
                mSelectedMarker = marker;
                isMarkerFromCluster = true;
                break;
            }
        }
    }

    private Shops findSelectedShop(LatLng selectedPosition) {
        for (Shops shops : mShops) {
            if (shops.getLatitude() == null || shops.getLongitude() == null) {
                continue;
            }

            // The Double values are unboxed and compared exactly against the item position.
            if (shops.getLatitude() == selectedPosition.latitude
                    && shops.getLongitude() == selectedPosition.longitude) {
                return shops;
            }
        }

        return null;
    }

    private void initSearchView(View view) {
        mSearchView = (AutoCompleteTextView) view.findViewById(R.id.search_txt);
        // Suggestions start after three typed characters.
        mSearchView.setThreshold(3);
        mPlaceArrayAdapter = new PlaceArrayAdapter(
                getActivity(), R.layout.shops_search_item, BOUNDS_UK);
        mSearchView.setAdapter(mPlaceArrayAdapter);
        mSearchView.setOnItemClickListener(getAutoCompleteListener());

        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }
        });

        mSearchView.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mShadowView.setVisibility(View.GONE);
                // A search runs only with non-empty text and loaded shops; the keyboard hides
                // either way.
                if (!mSearchView.getText().toString().isEmpty() && mShops != null && !mShops.isEmpty()) {
                    mSearchHelper.searchAddress(mSearchView.getText().toString(), mShops);
                }

                Utils.hideKeyboard(getActivity());
            }
            // Returning false leaves the default IME action handling in place.
            return false;
        });

        mSearchView.setOnClickListener(view1 -> {
            // Tapping the search field collapses an expanded panel and shrinks the container to
            // its collapsed height.
            if (mSlidingUpPanelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                SlidingUpPanelLayout.LayoutParams params = (SlidingUpPanelLayout.LayoutParams) mBottomViewContainer.getLayoutParams();
                params.width = mBottomViewContainer.getWidth();
                params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        getResources().getDimension(R.dimen.shop_info_collapsed),
                        getResources().getDisplayMetrics());
                mBottomViewContainer.setLayoutParams(params);
            }
        });
    }

    private AdapterView.OnItemClickListener getAutoCompleteListener() {
        return (parent, view, position, id) -> {
            Utils.hideKeyboard(getActivity());

            final PlaceArrayAdapter.PlaceAutocomplete item = mPlaceArrayAdapter.getItem(position);
            if (item != null) {
                final String placeId = String.valueOf(item.placeId);

                Timber.i("Selected: %s", item.description);

                // Place details are fetched asynchronously and handled by
                // getUpdatePlaceDetailsCallback.
                PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi
                        .getPlaceById(mGoogleApiClient, placeId);
                placeResult.setResultCallback(getUpdatePlaceDetailsCallback());
            }
        };
    }

    private ResultCallback<PlaceBuffer> getUpdatePlaceDetailsCallback() {
        return places -> {
            if (!places.getStatus().isSuccess()) {
                Timber.e("Place query did not complete. Error: %s",
                        places.getStatus().toString());
            } else {
                // Only the first place in the buffer is used.
                final Place place = places.get(0);
                Location location = getLocation(place);

                goToLocation(location);
                // The list shows the shops that SearchHelper returns for the chosen place, then
                // the panel expands.
                mShopsAdapter.setShops(mSearchHelper.getShopsNearLocation(location, mShops));
                if (!(mShopsRecyclerView.getAdapter() instanceof ShopsAdapter)) {
                    mShopsRecyclerView.setAdapter(mShopsAdapter);
                }
                mSlidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            }
            // The buffer is released on both the success and the failure path.
            places.release();
        };
    }

    @NonNull
    private Location getLocation(Place place) {
        LatLng latLng = place.getLatLng();
        // Wraps the place's coordinates in a Location so they can be used with goToLocation and
        // SearchHelper.
        Location location = new Location("");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    private void setCollapsedPanelHeight() {
        SlidingUpPanelLayout.LayoutParams params = (SlidingUpPanelLayout.LayoutParams) mBottomViewContainer.getLayoutParams();
        params.width = mBottomViewContainer.getWidth();
        // Same collapsed height as the search field tap and the collapsed case of
        // onMoreInfoClickAction.
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getResources().getDimension(R.dimen.shop_info_collapsed),
                getResources().getDisplayMetrics());
        mBottomViewContainer.setLayoutParams(params);
    }
}
