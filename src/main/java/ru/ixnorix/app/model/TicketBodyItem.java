/*
 * Gson-mapped receipt line. The JSON key sum fills the field cost, so renaming the field keeps the
 * mapping, but changing the annotation breaks it.
 */
package ru.ixnorix.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Позиция кассового чека
 */
public class TicketBodyItem implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("price")
    public double price;

    @SerializedName("quantity")
    public double quantity;

    /**
     * Стоимость позиции
     */
    @SerializedName("sum")
    public double cost;
}
