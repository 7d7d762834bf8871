// Stand-in for the operator one-key login SDK (com.mobile.auth.gatewayauth, not served): only the members the
// phone-login SDK calls.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
  void onTokenSuccess(String vendor);

  void onTokenFailed(String vendor, String ret);
}
