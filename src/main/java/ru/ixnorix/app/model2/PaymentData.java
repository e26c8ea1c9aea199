/*
 * Gson wrapper holding the Payment found under the "payment" key.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.ixnorix.app.model.Payment;

public class PaymentData implements Serializable {
    @SerializedName("payment")
    public Payment payment;
}
