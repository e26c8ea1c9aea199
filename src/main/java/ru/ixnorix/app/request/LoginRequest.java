/*
 * Gson request body with email and password under keys of the same name; the fields are private
 * with no getters, so they are read only through serialization.
 */
package ru.ixnorix.app.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Данные для аутентификации
 */
public class LoginRequest implements Serializable {

    /**
     * E-mail клиента
     */
    @SerializedName("email")
    private String email;

    /**
     * Пароль клиента
     */
    @SerializedName("password")
    private String password;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
