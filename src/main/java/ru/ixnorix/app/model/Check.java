/*
 * Gson-mapped receipt body holding the buyer's tax number and name, total sum, purchase date as a
 * string and a list of item lines, each bound to the JSON key of the same name.
 */
package ru.ixnorix.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Тело кассового чека
 */
public class Check implements Serializable {

    /**
     * ИНН пользователя
     */
    @SerializedName("userInn")
    public String userInn;

    /**
     * Наименование пользователя
     */
    @SerializedName("user")
    public String user;

    /**
     * Итоговая сумма чека
     */
    @SerializedName("totalSum")
    public double totalSum;

    /**
     * Bound to the "items" key; if the JSON lacks that key, Gson leaves this null, not an empty
     * list.
     */
    @SerializedName("items")
    public List<TicketBodyItem> items;

    /**
     * Дата покупки
     */
    @SerializedName("dateTime")
    public String dateTime;
}
