/*
 * Gson-mapped reply to a withdrawal request: the request id, whether it was paid, and whether
 * payment was settled.
 */
package ru.ixnorix.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Результат запроса на вывод денег
 */
public class WithdrawResult implements Serializable {

    @SerializedName("withdraw_id")
    public int withdrawId;

    @SerializedName("payed")
    public boolean payed;

    @SerializedName("settled_payment")
    public boolean settledPayment;
}
