package com.fennerel.connect.helpers.userManagers.verification;

/**
 * Callbacks from UserVerificationManager. Each server response reaches every registered listener
 * as one of these calls.
 */
public interface IVerificationListener {
  /**
   * Is an event triggered when verification code is sent to the user
   *
   * @param code Verification code
   */
  void onCodeGenerated(String code);

  /**
   * Is an event triggered when user is successfully verified
   */
  void onVerified();

  /**
   * Is an event triggered when incorrect code is provided for verification
   */
  void onIncorrectCode();

  /**
   * Event trigerred when an error occur while attempting verification
   *
   * @param message Error cause
   */
  void onError(String message);
}
