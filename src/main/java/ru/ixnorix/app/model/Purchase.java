package ru.ixnorix.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Сумма и тело добавленного кассового чека
 */
public class Purchase implements Serializable {

    /**
     * Stays null when the response has no "ticket_body" key.
     */
    @SerializedName("ticket_body")
    public Check ticketBody;

    @SerializedName("sum")
    public double sum;
}
