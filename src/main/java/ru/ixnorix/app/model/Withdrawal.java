package ru.ixnorix.app.model;

import java.io.Serializable;

/**
 * Обращение об выводе средств
 */
public class Withdrawal implements Serializable {

    public enum WithdrawalStatus {
        PAYED, NOT_PAYED, PENDING; // оплачено, не оплачено, в процессе
        /**
         * Display labels only. Compare statuses by constant: valueOf(toString()) fails because
         * these labels are not constant names.
         */
        @Override
        public String toString() {
            switch (this) {
                case PAYED:
                    return "Выплачено";
                case NOT_PAYED:
                    return "Выплатить";
                case PENDING:
                    return  "В процессе";
                default:
                    return super.toString();
            }
        }
    }

    /**
     * ID заявки об выводе средств
     */
    public int id;

    /**
     * Название заявки об выводе средств
     */
    public String name;

    /**
     * Статус обращения
     */
    public WithdrawalStatus status;

    /**
     * Описание
     */
    public String description;

    /**
     * Сумма к выплате
     */
    public double amount;

    /**
     * Values are stored as given, with no range or null checks on amount or status.
     */
    public Withdrawal(int id, String name, WithdrawalStatus status, String description, double amount) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.description = description;
        this.amount = amount;
    }
}
