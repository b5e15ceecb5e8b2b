// Stand-in for the Geetest OneLogin SDK: the look of the one-tap authorisation page. The stand-in
// shows no page, so the config carries nothing.
package com.geetest.onelogin;

public class OneLoginThemeConfig {

    public static class Builder {
        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
