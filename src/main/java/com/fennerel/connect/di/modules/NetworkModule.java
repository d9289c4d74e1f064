/*
 * Wires the shared NetworkLayer and the API clients that hang off it. provideNetworkLayer
 * configures the instance from NetworkLayer.getInstance() with the DataModel, release settings and
 * a key store loaded from the app's assets. The keystone, retail and football methods each
 * register something on that NetworkLayer and then return what its getter exposes, so each client
 * depends on the add call made just before that getter. provideOpenApi sets endpoint fields on the
 * layer and DataModel listeners before fetching OpenApi, and provideConfigurationModel exposes the
 * DataModel's configuration model.
 */
package com.fennerel.connect.di.modules;

import android.app.Application;
import android.content.res.AssetManager;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.models.DataModel;

import dagger.Provides;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.inject.Singleton;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.NetworkLayer;
import uk.co.garrorel.android.networkLayer.data.IConfigurationModel;
import uk.co.garrorel.android.networkLayer.footballNotifications.FootballNotificationsProvider;
import uk.co.garrorel.android.networkLayer.keystone.KeyStoneProvider;
import uk.co.garrorel.android.networkLayer.openapi.OpenApi;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;

@dagger.Module(includes = {ApplicationModule.class, StorageModule.class, EndpointsModule.class})
public class NetworkModule {

  // Loads the bundled key store; hands back null if it cannot be loaded.
  private KeyStore generateKeyStore(AssetManager assetManager) {
    KeyStore ks;
    try {
      // The "bks" store type needs a security provider that supports it; if none does, getInstance
      // throws KeyStoreException, which is caught below.
      ks = KeyStore.getInstance("bks");
      InputStream in = assetManager.open("coral.bks");
      // The inner try/finally closes the asset stream whether or not load succeeds; an exception
      // from load still reaches the catch blocks after the close.
      try {
        ks.load(in, "<keystore-password>".toCharArray());
      } finally {
        in.close();
      }
      return ks;
    } catch (KeyStoreException e) {
      Timber.e(e, "KeyStoreException");
    } catch (CertificateException e) {
      Timber.e(e, "CertificateException");
    } catch (NoSuchAlgorithmException e) {
      Timber.e(e, "NoSuchAlgorithmException");
    } catch (IOException e) {
      Timber.e(e, "IOException");
    }
    return null;
  }

  @Provides
  @Singleton
  public NetworkLayer provideNetworkLayer(DataModel dataModel, AssetManager assetManager) {
    // The setters are applied to the instance from getInstance() before build(). When loading
    // failed, the key store argument is null and is passed on as is.
    return NetworkLayer.getInstance()
        .setDataModel(dataModel)
        .setFillDebugData(false)
        .setBuildType("release")
        .setKeyStore(generateKeyStore(assetManager))
        .build();
  }

  @Provides
  @Singleton
  public OpenApi provideOpenApi(
      DataModel dataModel,
      Endpoints endpoints,
      Application application,
      NetworkLayer networkLayer,
      PreferencesStorage preferencesStorage) {
    // DataModel listeners are set up with the preferences storage, and the OpenAPI endpoint,
    // casino name and client type are set on the NetworkLayer, all before OpenApi.getInstance is
    // called.
    dataModel.setupListeners(preferencesStorage);
    networkLayer
        .setOpenApiEndpoint(endpoints.getEndpointOpenapi())
        .setCasinoName(endpoints.getCasinoName())
        .setClientType(endpoints.getClientType());
    return OpenApi.getInstance(application);
  }

  @Provides
  @Singleton
  public KeyStoneProvider provideKeystoneProvider(
      Application application, NetworkLayer networkLayer, Endpoints endpoints) {
    // The keystone provider is added with the CMS endpoint and brand first; the getter is read
    // only after that add call.
    networkLayer.addKeystoneProvider(
        application, endpoints.getEndpointCms(), endpoints.getEndpointCmsBrand());
    return networkLayer.getKeyStoneProvider();
  }

  @Provides
  @Singleton
  public RetailApiProvider provideRetailProvider(
      PreferencesStorage preferencesStorage, NetworkLayer networkLayer, Endpoints endpoints) {
    networkLayer.addRetailApiProvider(
        endpoints.getEndpointRetailApiSms(),
        endpoints.isDebugSms() ? endpoints.getEndpointRetailApiWithVr() : null,
        null,
        preferencesStorage);

    return networkLayer.getRetailApiProvider();
  }

  @Provides
  @Singleton
  public FootballNotificationsProvider provideFootballNotificationProvider(
      Endpoints endpoints, NetworkLayer networkLayer) {

    // Registers the football notification endpoint before the getter below reads the provider
    // back.
    networkLayer.addFootballNotificationProvider(endpoints.getEndpointFootballNotification());

    return networkLayer.getFootballNotificationsProvider();
  }

  @Provides
  @Singleton
  public IConfigurationModel provideConfigurationModel(DataModel dataModel) {
    // Returns whatever configuration model the DataModel holds when this binding is first
    // requested; because the binding is a singleton, that first value is kept.
    return dataModel.getConfigurationModel();
  }
}
