/*
 * Gson-mapped customer record that can be passed as Serializable, plus a static helper that
 * removes this device's customer_id push tag.
 */
package ru.ixnorix.app.model;

import com.google.gson.annotations.SerializedName;
import com.onesignal.OneSignal;

import java.io.Serializable;

/**
 * Участник розыгрышей
 */
public class Customer implements Serializable {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("email")
    public String email;

    /**
     * Дата регистрации, в секундах
     */
    @SerializedName("date")
    public long date;

    /**
     * Drops the customer_id push tag that SessionStore sends after a sign-in, so this device no
     * longer gets the customer's notifications.
     */
    public static void clear() {
        // Only the push tag is removed; no Customer instance's fields are touched.
        OneSignal.deleteTag("customer_id");
    }
}
