/*
 * Implements every verification callback as a no-op, so a subclass can override only the events it
 * needs.
 */
package com.fennerel.connect.helpers.userManagers.verification;

public class VerificationListenerAdapter implements IVerificationListener {
  @Override
  public void onCodeGenerated(String code) {

  }

  @Override
  public void onVerified() {

  }

  @Override
  public void onIncorrectCode() {

  }

  @Override
  public void onError(String message) {

  }
}
