/*
 * Plain holder without Gson keys. It joins a ticket's fiscal document and sign, its prize text and
 * customer info with the ticket, the customer and the winning purchase. Every field is public and
 * set once by the constructor.
 */
package ru.ixnorix.app.model2;

import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;

public class TicketDetails {
    public String fiscalDocument;
    public String fiscalDocumentSign;
    public String prize;
    public String customerInfo;
    public Ticket ticket;
    public Customer customer;
    public Purchase winner;

    /**
     * customerInfo comes before prize here, unlike the field order, so callers must pass arguments
     * in this order.
     */
    public TicketDetails(String fiscalDocument, String fiscalDocumentSign, String customerInfo, String prize, Ticket ticket, Customer customer, Purchase winner) {
        this.fiscalDocument = fiscalDocument;
        this.fiscalDocumentSign = fiscalDocumentSign;
        // Each argument is stored by its own name, so the swapped order of prize and customerInfo
        // in the signature does not swap the fields.
        this.prize = prize;
        this.customerInfo = customerInfo;
        this.ticket = ticket;
        this.customer = customer;
        this.winner = winner;
    }
}
