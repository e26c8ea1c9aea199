/*
 * Gson model of one winning entry, as returned by the winners lists. It holds the draw, the
 * ticket, the winning purchase, the customer and the withdraw result, each under its own JSON key.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Draw;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.model.WithdrawResult;

public class WinTicket implements Serializable {

    @SerializedName("game")
    public Draw game;

    @SerializedName("ticket")
    public Ticket ticket;

    @SerializedName("winner")
    public Purchase winner;

    @SerializedName("customer")
    public Customer customer;

    @SerializedName("withdraw")
    public WithdrawResult withdraw;
}
