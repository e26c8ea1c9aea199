package ru.ixnorix.app.request;

import com.google.gson.annotations.SerializedName;

/**
 * содержит ID метода для получения выигрыша
 */
public class PaymentMethodIdRequest {

    /**
     * Unlike PaymentMethodRequest, this class does not implement Serializable and carries only the
     * id.
     */
    @SerializedName("payment_method_id")
    private int paymentMethodId; // ID метода для получения выигрыша

    public PaymentMethodIdRequest(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }
}
