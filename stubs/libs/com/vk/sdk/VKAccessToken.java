// Stand-in for the VK sign-in SDK (a sign-in service): the access token a VK login hands back.
package com.vk.sdk;

import android.content.Intent;

public class VKAccessToken {
    public static final String ACCESS_TOKEN = "access_token";
    public static final String USER_ID = "user_id";
    public static final String EXPIRES_IN = "expires_in";
    public static final String EMAIL = "email";

    public String accessToken;
    public String userId;
    public int expiresIn;
    public String email;

    static VKAccessToken fromIntent(Intent data) {
        VKAccessToken token = new VKAccessToken();
        token.accessToken = data.getStringExtra(ACCESS_TOKEN);
        token.userId = data.getStringExtra(USER_ID);
        token.expiresIn = data.getIntExtra(EXPIRES_IN, 0);
        token.email = data.getStringExtra(EMAIL);
        return token;
    }
}
