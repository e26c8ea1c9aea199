/*
 * Gson model holding the access token from login; hasToken is true only for a token that is
 * neither null nor empty.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthToken implements Serializable {

    @SerializedName("access_token")
    public String accessToken;

    public boolean hasToken() {
        return accessToken != null && !accessToken.isEmpty();
    }
}
