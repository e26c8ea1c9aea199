/*
 * Callback taking an item id; ProfileItemAdapter passes the tapped entry's id here, not its
 * position.
 */
package ru.ixnorix.app.adapters.listeners;

public interface PositionClickListener {
    void onPositionClick(int itemId);
}
