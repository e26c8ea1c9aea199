/*
 * Gson request body pairing a token with an email, both private and set once through the
 * constructor.
 */
package ru.ixnorix.app.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Содержит {@link #email} и {@link #token} пользователя
 */
public class TokenRequest implements Serializable {

    @SerializedName("token")
    private String token;

    @SerializedName("email")
    private String email;

    public TokenRequest(String token, String email) {
        this.token = token;
        this.email = email;
    }
}
