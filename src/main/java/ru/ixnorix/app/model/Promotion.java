package ru.ixnorix.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Акция
 */
public class Promotion implements Serializable {
    /**
     * Название акции
     */
    @SerializedName("name")
    public String name;

    /**
     * Короткое описание акции
     */
    @SerializedName("short_description")
    public String shortDescription;

    /**
     * Описание акции
     */
    @SerializedName("description")
    public String description;

    /**
     * Ссылка на изображение баннера для мобильного приложения
     */
    @SerializedName("mobile_banner")
    public String mobileBanner;

    /**
     * Ссылка акции
     */
    @SerializedName("link")
    public String link;

    /**
     * Дата начала действия акции
     */
    @SerializedName("start_date")
    public long startDate;

    /**
     * Дата окончания действия акции
     */
    @SerializedName("end_date")
    public long endDate;
}
