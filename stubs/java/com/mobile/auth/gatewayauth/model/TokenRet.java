// Stand-in for the operator one-key login SDK (com.mobile.auth.gatewayauth, not served): the result that its
// listeners receive as JSON, with only the fields the phone-login SDK reads.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
  private String code;
  private String msg;
  private String token;

  public static TokenRet fromJson(String json) {
    try {
      JSONObject o = new JSONObject(json);
      TokenRet ret = new TokenRet();
      ret.code = o.optString("code");
      ret.msg = o.optString("msg");
      ret.token = o.optString("token");
      return ret;
    } catch (JSONException e) {
      return null;
    }
  }

  public String getCode() {
    return code;
  }

  public String getMsg() {
    return msg;
  }

  public String getToken() {
    return token;
  }
}
