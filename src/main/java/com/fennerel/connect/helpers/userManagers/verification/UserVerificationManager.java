/*
 * Drives phone verification in two server round trips: generateVrCode asks the server for a code,
 * and verifyUser sends the number and code back. Each RetailApiProvider callback is turned into
 * one VerificationState and passed through notifyListeners to every registered
 * IVerificationListener. A successful check also marks the shared User as verified. Results are
 * never returned to the caller and reach only the listeners in the set, so listeners must be added
 * before a request starts.
 */
package com.fennerel.connect.helpers.userManagers.verification;

import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.models.User;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.DeviceAuthResult;
import uk.co.garrorel.android.networkLayer.retail.models.VrcodeGeneratedData;

public class UserVerificationManager {
  private User mUser;
  /**
   * A HashSet, so adding the same listener twice still notifies it only once, and the order in
   * which listeners are called is not defined.
   */
  private Set<IVerificationListener> mVerificationListeners;
  private RetailApiProvider mRetailApiProvider;
  private Endpoints mEndpoints;

  public UserVerificationManager(User user, RetailApiProvider mRetailApiProvider, Endpoints mEndpoints) {
    this.mEndpoints = mEndpoints;
    this.mUser = user;
    this.mRetailApiProvider = mRetailApiProvider;
    mVerificationListeners = new HashSet<>();
  }

  /**
   * Add a listener to the verification manager
   *
   * @param listener Listener for verification events
   */
  public void addListener(IVerificationListener listener) {
    mVerificationListeners.add(listener);
  }

  /**
   * Remove a listener to the verification manager
   *
   * @param listener Listener for verification events
   */
  public void removeListener(IVerificationListener listener) {
    mVerificationListeners.remove(listener);
  }

  /**
   * Generate confirmation code on the server
   */
  public void generateVrCode(String contactNumber) {
    // Success needs a non-null response, non-null data and errorCode 0. Any other response, an API
    // error or a thrown failure becomes ERROR. The debug SMS flag is taken from Endpoints.
    mRetailApiProvider.phoneVerificationSetup(contactNumber, null, mEndpoints.isDebugSms(),
        new RetailApiProvider.OnServerResponseListener<VrcodeGeneratedData>() {

          @Override
          public void onSuccess(VrcodeGeneratedData vRCodeGenerateData) {
            if (vRCodeGenerateData != null && vRCodeGenerateData.getData() != null && vRCodeGenerateData.errorCode == 0) {
              notifyListeners(VerificationState.GENERATED_CODE, vRCodeGenerateData.getData().getVrcode());
            } else {
              notifyListeners(VerificationState.ERROR);
            }
          }

          @Override
          public void onApiError(ApiError apiError) {
            notifyListeners(VerificationState.ERROR);
          }

          @Override
          public void onServerError(Throwable t) {
            Timber.e(t, "phoneVerificationSetup error");
            notifyListeners(VerificationState.ERROR);
          }
        });
  }

  /**
   * Verify user by sending the verification code provided by the server
   * using internet connection
   */
  public void verifyUser(String contactNumber, String verificationCode) {
    mRetailApiProvider.phoneVerificationCheck(contactNumber, verificationCode, new RetailApiProvider.OnServerResponseListener<DeviceAuthResult>() {
      @Override
      public void onSuccess(DeviceAuthResult deviceAuthResult) {
        // Error code 10071 maps to INCORRECT_CODE and 0 maps to VERIFIED. A null result or any
        // other code maps to ERROR.
        if (deviceAuthResult != null && deviceAuthResult.errorCode == 10071) {
          //comfirmation code is wrong
          notifyListeners(VerificationState.INCORRECT_CODE);
        } else if (deviceAuthResult != null && deviceAuthResult.errorCode == 0) {
          // The user is updated before listeners hear VERIFIED, so a listener that reads the user
          // already sees the new state.
          mUser.setVerificationState(User.VerificationState.VERIFIED);
          notifyListeners(VerificationState.VERIFIED);
        } else {
          notifyListeners(VerificationState.ERROR);
        }
      }

      @Override
      public void onApiError(ApiError apiError) {
        // An API error from the check is reported as INCORRECT_CODE, not as ERROR.
        notifyListeners(VerificationState.INCORRECT_CODE);
      }

      @Override
      public void onServerError(Throwable t) {
        Timber.e(t, "phoneVerificationCheck error");
        notifyListeners(VerificationState.ERROR);
      }
    });
  }

  /* private methods */
  private void notifyListeners(VerificationState state, String code) {
    // The code argument reaches listeners only for GENERATED_CODE and ERROR. Every ERROR raised in
    // this class goes through the one-argument overload, so onError always receives null.
    for (IVerificationListener listener : mVerificationListeners) {
      switch (state) {
        case VERIFIED:
          listener.onVerified();
          break;
        case ERROR:
          listener.onError(code);
          break;
        case INCORRECT_CODE:
          listener.onIncorrectCode();
          break;
        case GENERATED_CODE:
          listener.onCodeGenerated(code);
          break;
      }
    }
  }

  /**
   * Notify all listeners about default verification events that don't hold any specific data
   *
   * @param state Verification state
   */
  private void notifyListeners(VerificationState state) {
    notifyListeners(state, null);
  }

  public enum VerificationState {
    GENERATED_CODE,
    VERIFIED,
    INCORRECT_CODE,
    ERROR;
  }
}
