/*
 * Drives user authentication along two paths and reports the outcome to registered listeners. Card
 * and PIN logins go through the retail API: the card status, then the username and then the player
 * details are fetched in turn. Username/password or token logins go through OpenApi, and their
 * results come back through onAuthorizationChange and onUserChange. Both paths update the shared
 * User and end in onLoginSuccess, which chooses between a first and a regular login. Any failure
 * is reported as NON_LOGGED with a LoginErrorType. The constructor registers this object on the
 * user and authorization models, and clearUp removes it again.
 */
package com.fennerel.connect.helpers.userManagers.login;

import android.text.TextUtils;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.helpers.prefences.PreferencesStorage;
import com.fennerel.connect.helpers.trackingManager.TrackingManager;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;

import java.util.HashSet;
import java.util.Set;

import timber.log.Timber;

import uk.co.garrorel.android.networkLayer.data.IUserModel;
import uk.co.garrorel.android.networkLayer.openapi.OpenApi;
import uk.co.garrorel.android.networkLayer.openapi.models.AuthorizationModel;
import uk.co.garrorel.android.networkLayer.openapi.models.GetPlayerInfoModel;
import uk.co.garrorel.android.networkLayer.retail.RetailApiProvider;
import uk.co.garrorel.android.networkLayer.retail.models.ApiError;
import uk.co.garrorel.android.networkLayer.retail.models.CardInformationResult;
import uk.co.garrorel.android.networkLayer.retail.models.GetUsernameResults;
import uk.co.garrorel.android.networkLayer.retail.models.IsEligibleForUpgradeResult;
import uk.co.garrorel.android.networkLayer.retail.models.LoginWithCardResultData;
import uk.co.garrorel.android.networkLayer.retail.models.PhoneVerificationCheckData;
import uk.co.garrorel.android.networkLayer.retail.models.RequestPlayerDetailsResults;

public class UserLoginManager
    implements AuthorizationModel.AuthorizationChangeListener, IUserModel.UserChangeListener {

  private User mUser;
  private OpenApi mOpenApi;
  private DBUtils mDBUtils;
  private DataModel mDataModel;
  private RetailApiProvider mRetailApiProvider;

  private IUserModel mUserModel;

  /**
   * A HashSet, so adding the same listener twice still delivers each event to it only once.
   */
  private Set<IAuthenticationListener> mAuthenticationListeners;
  private PreferencesStorage mPreferencesStorage;

  private TrackingManager mTrackingManager;

  /**
   * Registers this instance on both the authorization model and the user model, so their changes
   * arrive in onAuthorizationChange and onUserChange from construction until clearUp is called.
   */
  public UserLoginManager(
      User user,
      OpenApi openApi,
      DBUtils dbUtils,
      DataModel dataModel,
      TrackingManager trackingManager,
      RetailApiProvider retailApiProvider,
      PreferencesStorage preferencesStorage) {
    mUser = user;
    mOpenApi = openApi;
    mDBUtils = dbUtils;
    mDataModel = dataModel;
    mRetailApiProvider = retailApiProvider;
    mTrackingManager = trackingManager;
    mPreferencesStorage = preferencesStorage;
    mUserModel = mDataModel.getUserModel();

    mAuthenticationListeners = new HashSet<>();

    mUserModel.getAuthorizationModel().addListener(this);
    mUserModel.addListener(this);
  }

  /**
   * Undoes the two registrations made in the constructor; without it the models keep a reference
   * to this manager and keep calling it.
   */
  public void clearUp() {
    mUserModel.getAuthorizationModel().removeListener(this);
    mUserModel.removeListener(this);
  }

  public void addListener(IAuthenticationListener authenticationListener) {
    mAuthenticationListeners.add(authenticationListener);
  }

  public void removeListener(IAuthenticationListener authenticationListener) {
    mAuthenticationListeners.remove(authenticationListener);
  }

  /**
   * Repeats a card login using the card number and PIN held in PreferencesStorage.
   */
  public void logWithCardNumber() {
    logWithCardNumber(
        mPreferencesStorage.getCardNumber(), mPreferencesStorage.getPinNumber());
  }

  public void logWithCardNumber(String cardNumber, String pinCode) {
    mRetailApiProvider.loginWithCard(
        cardNumber,
        pinCode,
        new RetailApiProvider.OnServerResponseListener<LoginWithCardResultData>() {
          @Override
          public void onSuccess(LoginWithCardResultData res) {
            // Runs before the success check, so the returned player code is set for tracking even
            // when the login then fails.
            mTrackingManager.setMarketingCloudPlayerID(res.playercode);
            if (res.isSuccess()) {
              checkCardStatus(res, cardNumber, pinCode);
            } else {
              notifyListeners(LoginState.NON_LOGGED, LoginErrorType.LOGIN_ERROR, res.errorMessage);
            }
          }

          @Override
          public void onApiError(ApiError apiError) {
            LoginErrorType loginErrorType;
            // Only HTTP-style code 500 counts as a server error; any other code, or a null
            // apiError, is reported as a plain login error.
            if (apiError != null && apiError.getErrorCode() == 500) {
              loginErrorType = LoginErrorType.SERVER_ERROR;
            } else {
              loginErrorType = LoginErrorType.LOGIN_ERROR;
            }
            // A null apiError yields an empty message rather than a null one.
            String errorMessage = (apiError != null) ? apiError.getErrorMessage() : "";
            notifyListeners(
                LoginState.NON_LOGGED, loginErrorType, errorMessage);
          }

          @Override
          public void onServerError(Throwable t) {
            notifyListeners(LoginState.NON_LOGGED, LoginErrorType.SERVER_ERROR, t.getMessage());
          }
        });
  }

  /**
   * Stores the username on the user and the password in preferences before sending the request;
   * the result comes back through onAuthorizationChange rather than a callback here.
   */
  public void logInMultiChanel(String username, String password) {
    mUser.setUsername(username);
    mPreferencesStorage.savePassword(password);
    mOpenApi.sendLoginRequest(username, password);
  }

  /**
   * Reuses the stored username and session token, which the LOGGED_IN branch of
   * authorizeMultiChanelUser saves.
   */
  public void loginMultiChanelWithToken() {
    mOpenApi.sendLoginRequestWithToken(
        mPreferencesStorage.getUsername(), mPreferencesStorage.getSessionToken());
  }

  /**
   * Maps the retail authentication status string to the next step; only AUTHENTICATED stores the
   * credentials and continues to the username lookup, and every other status ends the login with
   * an error.
   */
  private void checkCardStatus(LoginWithCardResultData res, String cardNumber, String pinCode) {
    switch (res.getAuthenticationStatus()) {
      case "AUTHENTICATED":
        mUser.setCardNumber(cardNumber);
        mUser.setPin(pinCode);
        getUsernameForCard(cardNumber);
        break;
      case "NON_REGISTERED_CARD":
        notifyListeners(
            LoginState.NON_LOGGED, LoginErrorType.NON_REGISTERED_CARD, res.errorMessage);
        break;
      case "NOT_AUTHENTICATED":
        notifyListeners(
            LoginState.NON_LOGGED, LoginErrorType.NOT_AUTHENTICATED, res.errorMessage);
        break;
      case "CLOSED_CARD":
        notifyListeners(LoginState.NON_LOGGED, LoginErrorType.CLOSED_CARD, res.errorMessage);
        break;
      // Any status not listed here, for example an unexpected new value, is treated the same as
      // BLOCKED.
      default:
      case "BLOCKED":
        notifyListeners(LoginState.NON_LOGGED, LoginErrorType.BLOCKED, res.errorMessage);
        break;
    }
  }

  private void getUsernameForCard(String number) {
    mRetailApiProvider.getUsername(
        number,
        new RetailApiProvider.OnServerResponseListener<GetUsernameResults>() {
          @Override
          public void onSuccess(GetUsernameResults response) {
            Timber.d(response.toString());

            // The username fetched for the card is required by getPlayerDetails, which looks the
            // player up by mUser's username.
            mUser.setUsername(response.getUsername());
            getPlayerDetails();
          }

          @Override
          public void onApiError(ApiError apiError) {
            notifyListeners(
                LoginState.NON_LOGGED,
                LoginErrorType.REQUEST_ERROR,
                apiError.getErrorMessage());
          }

          @Override
          public void onServerError(Throwable t) {
            notifyListeners(
                LoginState.NON_LOGGED, LoginErrorType.SERVER_ERROR, "Error receiving username.");
          }
        });
  }

  /**
   * "multi-channel" maps to MULTI_CHANEL and "online" to ONLINE_USER; any other phase, including
   * an unknown one, maps to IN_SHOP.
   */
  private void setupUserType(RequestPlayerDetailsResults response) {
    switch (response.data.accountBusinessPhase) {
      case "multi-channel":
        mUser.setUserType(User.UserType.MULTI_CHANEL);
        break;
      case "online":
        mUser.setUserType(User.UserType.ONLINE_USER);
        break;
      default:
        mUser.setUserType(User.UserType.IN_SHOP);
        break;
    }
  }

  // Response status 2 is a successful response, 1 a failed one.
  @Override
  public void onAuthorizationChange(AuthorizationModel authorizationModel) {

    // On success the user is marked multi-channel before the model status is examined.
    if (authorizationModel.getResponseStatus() == 2) {
      mUser.setUserType(User.UserType.MULTI_CHANEL);
      checkMultiChanelStatus(authorizationModel);
    } else {
      notifyListeners(
          LoginState.NON_LOGGED,
          getOpenAPIError(authorizationModel.getErrorModel().getErrorCode()),
          null);
      // Clears the failed status after reporting it.
      authorizationModel.clearStatus();
    }
  }

  /**
   * Branches on the authorization model's state; LOGGED_IN and TERMS_AND_CONDITIONS both continue
   * in authorizeMultiChanelUser.
   */
  private void checkMultiChanelStatus(AuthorizationModel authorizationModel) {
    switch (authorizationModel.getModelStatus()) {
      case LOGGED_IN:
      case TERMS_AND_CONDITIONS:
        authorizeMultiChanelUser(authorizationModel);
        break;
      // The only place where an OpenApi logout reaches listeners as LOGGED_OUT; logOut relies on
      // it for multi-channel and online users.
      case LOGGED_OUT:
        mUser.clearStatus();
        mUser.clearUserData();
        notifyListeners(LoginState.LOGGED_OUT);
        break;
      // This case has no break, so after notifying and clearing the status, execution continues
      // into the default branch's response-status check.
      case CHANGE_PASSWORD:
        notifyListeners(LoginState.CHANGE_PASSWORD);
        authorizationModel.clearStatus();
      default:
        if (authorizationModel.getResponseStatus() == 1) {
          notifyListeners(
              LoginState.NON_LOGGED,
              getOpenAPIError(authorizationModel.getErrorModel().getErrorCode()),
              null);
        }
        break;
    }
  }

  private void authorizeMultiChanelUser(AuthorizationModel authorizationModel) {
    switch (authorizationModel.getModelStatus()) {
      case LOGGED_IN:
        // Saves the session token for later use by loginMultiChanelWithToken, sets the tracking
        // ID, and then asks for the player info that onUserChange reads.
        mPreferencesStorage.saveSessionToken(
            mDataModel.getUserData().getUserSession().getToken());
        mTrackingManager.setMarketingCloudPlayerID(mDataModel.getUserData().getPlayerCode());
        mOpenApi.sendGetPlayerInfoRequest();
        break;
      case TERMS_AND_CONDITIONS:
        // Accepts the terms version the model reports.
        mOpenApi.sendAcceptTermsAndConditions(
            authorizationModel.getTermVersionReference(), true);
        break;
      default:
        break;
    }
  }

  @Override
  public void onUserChange(IUserModel userModel) {
    // Clears the authorization status on every user-model change, whichever branch below runs.
    userModel.getAuthorizationModel().clearStatus();
    GetPlayerInfoModel playerInfoModel = userModel.getPlayerInfoModel();
    if (playerInfoModel.getResponseStatus() == 2) {
      mUser.setEmail(playerInfoModel.getEmail());
      mUser.setFirstName(playerInfoModel.getFirstName());
      mUser.setLastName(playerInfoModel.getLastName());
      mUser.setProfileId(playerInfoModel.getProfileId());
      mUser.setVipLevel(playerInfoModel.getVipLevel());

      // A "multi-channel" phase fetches card info, and any other phase goes through the online
      // eligibility check and then the player details.
      if ("multi-channel".equals(playerInfoModel.getAccountBusinessPhase())) {
        authenticateMultiChanelUser();
      } else {
        authenticateOnlineUser();
      }
      playerInfoModel.clearStatus();
    } else if (playerInfoModel.getResponseStatus() == 1) {
      playerInfoModel.clearStatus();
      notifyListeners(
          LoginState.NON_LOGGED,
          getOpenAPIError(playerInfoModel.getErrorModel().getErrorCode()),
          null);
    } else if (userModel.getConnectivityModel().getResponseStatus() == 1
        && mUser.isAnonymousUser()) {
      playerInfoModel.clearStatus();
      notifyListeners(
          LoginState.NON_LOGGED,
          getOpenAPIError(userModel.getConnectivityModel().getErrorModel().getErrorCode()),
          null);
      userModel.getConnectivityModel().clearStatus();
    }
  }

  private void authenticateOnlineUser() {
    isEligableForUpgradeCheck();
  }

  /**
   * Only eligible users continue to getPlayerDetails. An ineligible user gets an error with the
   * server's reason and is then logged out. A null result produces no notification at all.
   */
  private void isEligableForUpgradeCheck() {
    mRetailApiProvider.isEligableForUpgrade(
        mUser.getUsername(),
        new RetailApiProvider.OnServerResponseListener<IsEligibleForUpgradeResult>() {
          @Override
          public void onSuccess(IsEligibleForUpgradeResult res) {
            if (res != null && res.getIsEligible()) {
              mUser.setUserType(User.UserType.ONLINE_USER);
              getPlayerDetails();
            } else if (res != null) {
              notifyListeners(
                  LoginState.NON_LOGGED, LoginErrorType.SERVER_ERROR, res.getReason());
              logOut();
            }
          }

          @Override
          public void onApiError(ApiError apiError) {
            notifyListeners(
                LoginState.NON_LOGGED,
                LoginErrorType.SERVER_ERROR,
                (apiError != null) ? apiError.getErrorMessage() : "");
          }

          @Override
          public void onServerError(Throwable t) {
            notifyListeners(LoginState.NON_LOGGED, LoginErrorType.SERVER_ERROR, t.getMessage());
          }
        });
  }

  /**
   * Public so it can be called again outside the login flow; it fills in the promo opt-in, contact
   * details and user type, and then finishes the login through onLoginSuccess.
   */
  public void getPlayerDetails() {
    mRetailApiProvider.requestPlayerDetails(
        mUser.getUsername(),
        new RetailApiProvider.OnServerResponseListener<RequestPlayerDetailsResults>() {
          @Override
          public void onSuccess(RequestPlayerDetailsResults response) {
            RequestPlayerDetailsResults.Data data = response.data;
            if (data != null) {
              // The user is opted in if either SMS or email promos are enabled.
              mUser.setUserPromosOptIn(data.smsPromo || data.emailPromo);
              mUser.setPlayerDetails(data.email, data.cellPhone, data.firstName, data.lastName);
              setupUserType(response);
              onLoginSuccess();
            } else {
              notifyListeners(
                  LoginState.NON_LOGGED,
                  LoginErrorType.LOGIN_ERROR,
                  "Error receiving playerDetails.");
            }
          }

          @Override
          public void onApiError(ApiError apiError) {
            Timber.e("player details error - {%s}", apiError.getErrorMessage());
            notifyListeners(
                LoginState.NON_LOGGED, LoginErrorType.LOGIN_ERROR, apiError.getErrorMessage());
          }

          @Override
          public void onServerError(Throwable t) {
            Timber.e(t, "player details error");
            notifyListeners(
                LoginState.NON_LOGGED,
                LoginErrorType.SERVER_ERROR,
                "Error receiving playerDetails.");
          }
        });
  }

  private void authenticateMultiChanelUser() {
    mRetailApiProvider.getIdTokenInfoFromUsername(
        mUser.getUsername(),
        new RetailApiProvider.OnServerResponseListener<CardInformationResult>() {

          @Override
          public void onSuccess(CardInformationResult cardInformationResult) {
            // The printed token code from the card information becomes the user's card number, and
            // that number later selects the phone check in regularLogin.
            mUser.setCardNumber(cardInformationResult.data.printedTokenCode);
            mUser.setPhone(mDataModel.getUserModel().getPlayerInfoModel().getCellphone());
            mUser.setUserType(User.UserType.MULTI_CHANEL);
            onLoginSuccess();
          }

          @Override
          public void onApiError(ApiError apiError) {
            notifyListeners(
                LoginState.NON_LOGGED, LoginErrorType.SERVER_ERROR, apiError.getErrorMessage());
          }

          @Override
          public void onServerError(Throwable t) {
            notifyListeners(LoginState.NON_LOGGED, LoginErrorType.SERVER_ERROR, t.getMessage());
          }
        });
  }

  /**
   * A username absent from the previously-logged set produces FIRST_LOGIN; this class never adds
   * to that set, so the set must be updated elsewhere for later logins to count as regular.
   */
  private void onLoginSuccess() {
    if (!mPreferencesStorage.getUsersPreviouslyLogged().contains(mUser.getUsername())) {
      notifyListeners(LoginState.FIRST_LOGIN);
    } else {
      regularLogin();
    }
  }

  private void regularLogin() {
    // Users with a card number are marked VERIFIED before the phone check runs, whatever its
    // outcome; users without one get a regular login with authenticated set to false.
    if (!TextUtils.isEmpty(mUser.getCardNumber())) {
      mUser.setVerificationState(User.VerificationState.VERIFIED);
      mRetailApiProvider.phoneAuthorization(
          mUser.getPhone(),
          new RetailApiProvider.OnServerResponseListener<PhoneVerificationCheckData>() {

            @Override
            public void onSuccess(PhoneVerificationCheckData response) {
              Timber.d(response.toString());
              // Only a successful phone check passes the non-empty "success" message that makes
              // onRegularLogin receive true; every other outcome gives false.
              if (response.isSuccess()) {
                notifyListeners(LoginState.REGULAR_LOGIN, null, "success");
              } else {
                notifyListeners(LoginState.REGULAR_LOGIN);
              }
            }

            @Override
            public void onApiError(ApiError apiError) {
              notifyListeners(LoginState.REGULAR_LOGIN);
            }

            @Override
            public void onServerError(Throwable t) {
              notifyListeners(LoginState.REGULAR_LOGIN);
            }
          });
    } else {
      notifyListeners(LoginState.REGULAR_LOGIN);
    }
  }

  /**
   * Maps OpenApi error codes to error types; for example 129 gives FROZEN, and 2 or an unlisted
   * code such as 7 gives LOGIN_ERROR. The switch unboxes errorCode, so it must not be null.
   */
  private LoginErrorType getOpenAPIError(Integer errorCode) {
    LoginErrorType type;
    switch (errorCode) {
      case 22:
        type = LoginErrorType.BLOCKED;
        break;
      case 23:
      case 129:
        type = LoginErrorType.FROZEN;
        break;
      case 103:
        type = LoginErrorType.ALREADY_LOGGED;
        break;
      case 0:
        type = LoginErrorType.SERVER_ERROR;
        break;
      case 48:
        type = LoginErrorType.FRAUDULENT;
        break;
      case 105:
        type = LoginErrorType.REQUEST_ERROR;
        break;
      case 2:
      default:
        type = LoginErrorType.LOGIN_ERROR;
    }
    return type;
  }

  /**
   * Promotions, user data and sign-out preferences are cleared for every user type before the
   * branch.
   */
  public void logOut() {
    clearPromotions();
    mUser.clearUserData();
    mPreferencesStorage.clearPrefsOnSignOut();

    // Multi-channel and online users are logged out through OpenApi, and listeners hear about it
    // later through checkMultiChanelStatus; other users are notified here straight away.
    if (mUser.isMultiChanelUser() || mUser.isOnlineUser()) {
      mUser.clearStatus();
      mOpenApi.sendLogoutRequest();
      mDataModel.getUserData().clear();
    } else {
      mUser.clearStatus();
      notifyListeners(LoginState.LOGGED_OUT);
    }
  }

  private void clearPromotions() {
    mDBUtils.clearPromotionsSports();
    mDBUtils.clearPromotionsGaming();
  }

  private void notifyListeners(
      LoginState state, LoginErrorType errorType, String message) {
    // Iterates over a copy, so a listener can add or remove listeners from inside its callback
    // without breaking the loop.
    Set<IAuthenticationListener> authenticationListeners =
        new HashSet<>(mAuthenticationListeners);

    for (IAuthenticationListener authenticationListener : authenticationListeners) {

      switch (state) {
        case FIRST_LOGIN:
          authenticationListener.onFirstLogin();
          break;
        case NON_LOGGED:
          authenticationListener.onLoginError(errorType, message);
          break;
        case REGULAR_LOGIN:
          // Authenticated is true only when the message is non-empty; regularLogin passes
          // "success" for a passed phone check and null otherwise.
          authenticationListener.onRegularLogin(!TextUtils.isEmpty(message));
          break;
        case LOGGED_OUT:
          authenticationListener.onLogOut();
          break;
        // This state has no matching callback, so listeners receive nothing.
        case NEEDS_MOBILE_CONFIRMATION:
          break;
        case CHANGE_PASSWORD:
          authenticationListener.onChangePassword();
          break;
      }
    }
  }

  /**
   * Used for states whose callbacks take no error type or message.
   */
  private void notifyListeners(LoginState state) {
    notifyListeners(state, null, null);
  }

  public enum LoginErrorType {
    LOGIN_ERROR,
    BLOCKED,
    FROZEN,
    ALREADY_LOGGED,
    SERVER_ERROR,
    REQUEST_ERROR,
    NON_REGISTERED_CARD,
    NOT_AUTHENTICATED,
    CLOSED_CARD,
    FRAUDULENT
  }

  public enum LoginState {
    NON_LOGGED,
    FIRST_LOGIN,
    REGULAR_LOGIN,
    LOGGED_OUT,
    NEEDS_MOBILE_CONFIRMATION,
    CHANGE_PASSWORD
  }
}
