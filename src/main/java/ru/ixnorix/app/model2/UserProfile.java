/*
 * Gson wrapper of the Customer under "customer"; SessionStore reads its id.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.ixnorix.app.model.Customer;

public class UserProfile implements Serializable {

    @SerializedName("customer")
    public Customer customer;
}
