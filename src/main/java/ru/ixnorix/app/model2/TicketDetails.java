package ru.ixnorix.app.model2;

import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;

public class TicketDetails {
    public String name;
    public String surname;
    public String patronymic;
    public String phone;
    public Ticket ticket;
    public Customer customer;
    public Purchase winner;

    /**
     * Phone comes before patronymic here, unlike the field order, so callers must pass arguments
     * in this order.
     */
    public TicketDetails(String name, String surname, String phone, String patronymic, Ticket ticket, Customer customer, Purchase winner) {
        this.name = name;
        this.surname = surname;
        this.patronymic = patronymic;
        this.phone = phone;
        this.ticket = ticket;
        this.customer = customer;
        this.winner = winner;
    }
}
