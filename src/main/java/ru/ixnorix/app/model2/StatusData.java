/*
 * Gson model of a boolean "status" result, as returned by logout and withdraw requests.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

public class StatusData {

    @SerializedName("status")
    public boolean status;
}
