/*
 * Gson wrapper holding the Ticket found under the "ticket" key.
 */
package ru.ixnorix.app.model2;

import com.google.gson.annotations.SerializedName;

import ru.ixnorix.app.model.Ticket;

public class TicketData {
    @SerializedName("ticket")
    public Ticket ticket;
}
