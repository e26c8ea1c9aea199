/*
 * Gson-mapped payout method with server ids, display name, commission, minimum amount and two text
 * fields; the JSON uses snake_case keys mapped to these camelCase fields.
 */
package ru.ixnorix.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Способ получения выигрыша
 */
public class Payment implements Serializable {

    @SerializedName("payment_id")
    public int paymentId;

    @SerializedName("customer_payment_id")
    public int customerPaymentId;

    @SerializedName("name")
    public String name;

    @SerializedName("commission")
    public double commission;

    @SerializedName("min")
    public double min;

    @SerializedName("information")
    public String information;

    @SerializedName("description")
    public String description;

}
