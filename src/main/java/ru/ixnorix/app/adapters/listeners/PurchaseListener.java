/*
 * Callback delivering a Ticket, a Customer and a Purchase together in one call.
 */
package ru.ixnorix.app.adapters.listeners;

import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;

public interface PurchaseListener {
    void onPurchase(Ticket ticket, Customer customer, Purchase purchase);
}
