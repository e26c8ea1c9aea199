/*
 * Builds ready-to-show user messages, each made only by a static factory that fills type, title,
 * text, drawable icon id and button labels together. The fields are public and mutable after
 * creation. ticketCheck turns a CheckStatus into a status-specific sentence and icon. The
 * withdrawal factory is the only one that adds a cancel label. All message text is built with
 * String.concat, so a null argument passed into a concatenation throws NullPointerException.
 */
package ru.ixnorix.app.model;

import java.io.Serializable;

import ru.ixnorix.app.R;
import ru.ixnorix.app.model2.CheckResult.CheckStatus;

/**
 * Информационное уведомление, представляемое пользователю
 */
public class Notice implements Serializable {

    /**
     * Records which factory built the notice, so callers can branch on it instead of on the title
     * or message text.
     */
    public enum Type {
        ERROR, WITHDRAW, TICKET_ADD, TICKET_ADD_ERROR, TICKET_CHECK;
    }

    public Type type;

    public String title;
    public String message;
    /**
     * Holds an R.drawable resource id, not image data; 0 means no factory has set it.
     */
    public int icon;
    public String buttonText;
    /**
     * Set only by withdrawal; every other factory leaves it null.
     */
    public String cancelText;

    /**
     * Private so that no instance exists with type and text unset except through a factory.
     */
    private Notice() { }

    public static Notice error(String errorMessage) {
        Notice notice = new Notice();

        notice.type = Type.ERROR;
        notice.title = "Ошибка";
        notice.message = errorMessage;
        notice.icon = R.drawable.ic_warning;
        notice.buttonText = "Закрыть";

        return notice;
    }

    public static Notice ticketAdded(String ticketUid) {
        Notice notice = new Notice();

        notice.type = Type.TICKET_ADD;
        notice.title = "Успешно добавлен!";
        // With ticketUid "123 456" the message is three lines: the fixed prefix, "123 456", then
        // the success phrase.
        notice.message = "Кассовый чек с реквизитами\n"
                .concat(ticketUid)
                .concat("\nуспешно добавлен.");
        notice.icon = R.drawable.ic_success;
        notice.buttonText = "Ok";

        return notice;
    }

    /**
     * Leaves title and cancelText null. A null status throws from the switch, and a status with no
     * case leaves message and icon unset. prize is read only for WIN and drawDate only for WIN
     * and LOSE; where read, each must be non-null.
     */
    public static Notice ticketCheck(CheckStatus status, String ticketUid, String drawDate, String prize) {
        Notice notice = new Notice();

        notice.type = Type.TICKET_CHECK;

        switch (status) {
            case NEW:
                notice.message = "Кассовый чек с реквизитами\n"
                        .concat(ticketUid)
                        .concat("\nучастия в розыгрыше не принимал.");
                notice.icon = R.drawable.ic_warning;
                break;
            case EXISTS:
                notice.message = "Кассовый чек с реквизитами\n"
                        .concat(ticketUid)
                        .concat("\nожидает розыгрыш.");
                notice.icon = R.drawable.ic_warning;
                break;
            case WIN:
                // With prize "500" this yields the uid line, the win line, "Сумма выигрыша
                // составляет 500," and "Дата розыгрыша " followed by drawDate.
                notice.message = "Кассовый чек с реквизитами\n"
                        .concat(ticketUid)
                        .concat("\nявляется выигрышным!")
                        .concat("\nСумма выигрыша составляет ").concat(prize)
                        .concat(",")
                        .concat("\nДата розыгрыша ").concat(drawDate);
                notice.icon = R.drawable.ic_cup;
                break;
            case LOSE:
                notice.message = "Кассовый чек с реквизитами\n"
                        .concat(ticketUid)
                        .concat("\nне выиграл.")
                        .concat("\nДата розыгрыша ").concat(drawDate);
                notice.icon = R.drawable.ic_warning;
                break;
        }

        // Set after the switch, so every handled and unhandled status still gets a close label.
        notice.buttonText = "Закрыть";

        return notice;
    }

    public static Notice withdrawal(String paymentMethodName) {
        Notice notice = new Notice();

        notice.type = Type.WITHDRAW;
        notice.title = "Подтвердите корректность данных";
        // The method name is appended after a newline, so "Card" gives "Перевод будет отправлен
        // на:\nCard".
        notice.message = "Перевод будет отправлен на:\n".concat(paymentMethodName);
        notice.icon = R.drawable.ic_success;
        notice.buttonText = "Отправить";
        notice.cancelText = "Отмена";

        return notice;
    }

}
