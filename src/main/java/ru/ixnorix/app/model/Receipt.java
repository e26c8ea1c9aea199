package ru.ixnorix.app.model;

/**
 * Одна покупка в кассовом чеке. Содержит {@link #name} и {@link #id}.
 * {@link #checked} — отметка пользователя.
 */
public class Receipt {

    /**
     * Наименование позиции (например "Батон \"Нарезной\" 350 г.")
     */
    public String name;

    /**
     * Идентификатор ID этого чека
     */
    public long id;

    /**
     * Отметка пользователя
     */
    public boolean checked;

    /**
     * checked starts false and changes only through setChecked or direct field writes.
     */
    public Receipt(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
