/*
 * Callback that hands a single Payment to its receiver on an event.
 */
package ru.ixnorix.app.adapters.listeners;

import ru.ixnorix.app.model.Payment;

public interface EventListener {
    void onEvent(Payment payment);
}
