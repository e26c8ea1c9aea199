/*
 * Callback that hands one Withdrawal to its receiver.
 */
package ru.ixnorix.app.adapters.listeners;

import ru.ixnorix.app.model.Withdrawal;

public interface HistoryListener {
    void onHistory(Withdrawal withdrawal);
}
