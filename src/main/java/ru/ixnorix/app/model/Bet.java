package ru.ixnorix.app.model;

/**
 * Ставка, записанная в кассовом чеке. Содержит название, результат ставки
 * и сообщение о результате
 */
public class Bet {

    public enum BetResult {
        PENDING, // ожидание результатов розыгрыша ставки
        WON, // выигрышная ставка
        LOSE, // проигрышная ставка
        INVALID; // ставка, не прошедшая проверку
        /**
         * Display labels for the UI. Code that needs the constant name must use name(), since
         * toString no longer returns it. The default branch covers any constant without a case.
         */
        @Override
        public String toString() {
            switch (this) {
                case WON:
                    return "Выигрыш!";
                case LOSE:
                    return "Без выигрыша";
                case PENDING:
                    return "Еще не разыгран";
                case INVALID:
                    return "Не прошел проверку";
                default:
                    return super.toString();
            }
        }
    }

    /**
     * Название ставки
     */
    public String name;

    /**
     * Результат ставки
     */
    public BetResult result;

    /**
     * Сообщение о результате
     */
    public String information;

    /**
     * Arguments are not checked, so result may be null.
     */
    public Bet(String name, BetResult result, String information) {
        this.name = name;
        this.result = result;
        this.information = information;
    }

}
