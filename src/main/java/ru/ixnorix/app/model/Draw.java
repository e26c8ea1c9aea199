package ru.ixnorix.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Описывает розыгрыш
 */
public class Draw implements Serializable {

    /**
     * Дата розыгрыша
     */
    @SerializedName("date")
    public long date;
}
