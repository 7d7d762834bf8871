// Stand-in for the operator one-key login SDK (com.mobile.auth.gatewayauth, not served): only the members the
// phone-login SDK calls. It shows no operator page: the environment check answers "available", and a login-token
// request reports the auth page as shown and then hands the listener STANDIN_TOKEN, which the stand-in login
// backend accepts.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
  public static final int SERVICE_TYPE_LOGIN = 2;
  public static final String STANDIN_TOKEN = "standin-operator-token";

  private static PhoneNumberAuthHelper instance;
  private final Handler main = new Handler(Looper.getMainLooper());
  private TokenResultListener listener;

  public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
    if (instance == null) {
      instance = new PhoneNumberAuthHelper();
    }
    instance.listener = listener;
    return instance;
  }

  public void setAuthListener(TokenResultListener listener) {
    this.listener = listener;
  }

  public void setAuthSDKInfo(String info) {
  }

  public void checkEnvAvailable(int type) {
    post(ret("600024", "env available", null));
  }

  public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
    main.post(() -> preLoginListener.onTokenSuccess("standin"));
  }

  public void getLoginToken(Context context, int timeout) {
    post(ret("600001", "auth page shown", null));
    post(ret("600000", "token ok", STANDIN_TOKEN));
  }

  public void hideLoginLoading() {
  }

  public void quitLoginPage() {
  }

  private void post(String ret) {
    TokenResultListener l = listener;
    if (l != null) {
      main.post(() -> l.onTokenSuccess(ret));
    }
  }

  private static String ret(String code, String msg, String token) {
    try {
      return new JSONObject().put("code", code).put("msg", msg).put("token", token).toString();
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
