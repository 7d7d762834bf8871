// Stand-in for the operator one-key login SDK (com.mobile.auth.gatewayauth, not served): only the members the
// phone-login SDK calls.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
  void onTokenSuccess(String ret);

  void onTokenFailed(String ret);
}
