package ru.ixnorix.app.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Способ оплаты пользователя.
 * {@link #paymentMethodId} — идентификатор способа оплаты
 * {@link #paymentInformation} — реквизит способа оплаты (например, номер кошелька или карты)
 */
public class PaymentMethodRequest implements Serializable {

    /**
     * These fields are private with no getters. Only the constructor writes them, and Gson reads
     * them by reflection when it builds the JSON body.
     */
    @SerializedName("payment_method_id")
    private int paymentMethodId;

    @SerializedName("payment_information")
    private String paymentInformation;

    public PaymentMethodRequest(int paymentMethodId, String paymentInformation) {
        this.paymentMethodId = paymentMethodId;
        this.paymentInformation = paymentInformation;
    }

}
