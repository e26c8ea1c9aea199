/*
 * Gson request body for registration: name, email, password and its confirmation, each private and
 * written only by the constructor, so the object is fixed once built.
 */
package ru.ixnorix.app.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Задает данные для регистрации
 */
public class RegisterRequest implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    /**
     * Sent as its own key; the constructor does not compare it with password.
     */
    @SerializedName("password_confirmation")
    private String passwordConfirmation;

    public RegisterRequest(String name, String email, String password, String passwordConfirmation) {
        this.name = name;
        this.email = email;
        this.password = password;
        this.passwordConfirmation = passwordConfirmation;
    }

}
