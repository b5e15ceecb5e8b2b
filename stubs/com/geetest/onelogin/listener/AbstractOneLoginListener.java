// Stand-in for the Geetest OneLogin SDK: the listener that receives the SDK's JSON results.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    /**
     * The result: "status" 200 on success (else "errorCode" and "msg"); "process_id", "operator",
     * and for a token request also "token" and "authcode"; for a pre-fetch also the masked "number".
     */
    public abstract void onResult(JSONObject jsonObject);
}
