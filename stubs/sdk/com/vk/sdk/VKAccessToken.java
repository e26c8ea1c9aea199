package com.vk.sdk;

/**
 * Stand-in for the VK SDK's token: the access token and the e-mail that the login returned.
 */
public class VKAccessToken {

    public final String accessToken;
    public final String email;

    VKAccessToken(String accessToken, String email) {
        this.accessToken = accessToken;
        this.email = email;
    }
}
