/*
 * Walks a signed-in customer from the profile screen through win history and payment methods to
 * the payment form, then checks what the server recorded. The helpers build on one another:
 * openProfile, then openHistory opens the first menu row, then openMethods presses the first win's
 * pay button. Each helper waits for its lists and texts to fill before returning. Payments go
 * through a confirmation alert, after which the test queries the server with call and the stored
 * token to see whether an account or payout was saved. Fee, prize and total are read from the form
 * and follow each method's rate and minimum.
 */
package ru.ixnorix.app;

import android.view.View;

import org.junit.Test;

import java.util.Arrays;

import ru.ixnorix.app.screens.AlertController;
import ru.ixnorix.app.screens.main_screen.MainController;
import ru.ixnorix.app.screens.payment_methods_screen.PaymentMethodsController;
import ru.ixnorix.app.screens.payment_screen.PaymentController;
import ru.ixnorix.app.screens.profile_screen.ProfileController;
import ru.ixnorix.app.screens.win_history_screen.WinHistoryController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MoneyTest extends AppHarness {

    /**
     * Waits for all four menu rows plus the ticket count and name, so assertions never read a
     * half-loaded profile.
     */
    private void openProfile(String email) {
        launchSignedIn(email);
        waitForTop(MainController.class);
        activity.findViewById(R.id.menu_profile).performClick();
        waitForTop(ProfileController.class);
        waitFor(() -> list(R.id.profile_list).getChildCount() == 4 && !text(R.id.profile_tickets_count).isEmpty()
                && !text(R.id.profile_name).isEmpty());
    }

    /**
     * wins is the number of winning receipts this customer has in the fixture data. The wait also
     * expects three payout methods and the withdrawn sum.
     */
    private void openHistory(String email, int wins) {
        openProfile(email);
        list(R.id.profile_list).getChildAt(0).performClick();
        waitForTop(WinHistoryController.class);
        waitFor(() -> list(R.id.history_list).getChildCount() == wins && list(R.id.history_payments_list).getChildCount() == 3
                && !text(R.id.history_user_withdraws).isEmpty());
    }

    /**
     * Always pays the first win row; in the three-win history that row is the only one with an
     * enabled button.
     */
    private void openMethods(String email, int wins) {
        openHistory(email, wins);
        list(R.id.history_list).getChildAt(0).findViewById(R.id.history_payment_btn).performClick();
        waitForTop(PaymentMethodsController.class);
        waitFor(() -> list(R.id.payment_methods_list).getChildCount() == 3);
    }

    @Test
    public void profileShowsTheCustomerAndItsMenu() {
        openProfile("ivan@example.com");
        assertEquals("Иван Петров", text(R.id.profile_name));
        assertEquals("ivan@example.com", text(R.id.profile_email));
        // Four receipts for a total of 3285.5, shown with the rouble suffix.
        assertEquals("4", text(R.id.profile_tickets_count));
        assertEquals("3285.5Р", text(R.id.profile_tickets_sum));
        assertEquals(Arrays.asList("Выигрыши и вывод"), row(R.id.profile_list, 0));
        assertEquals(Arrays.asList("Правила"), row(R.id.profile_list, 1));
        assertEquals(Arrays.asList("Помощь"), row(R.id.profile_list, 2));
        assertEquals(Arrays.asList("Выйти"), row(R.id.profile_list, 3));
        assertEquals(View.VISIBLE, view(R.id.specials_banner).getVisibility());
        list(R.id.profile_list).getChildAt(0).performClick();
        waitForTop(WinHistoryController.class);
        assertEquals("История выплат", title());
    }

    @Test
    public void winHistoryShowsEachWinWithItsStatus() {
        openHistory("ivan@example.com", 3);
        assertEquals("850.0Р", text(R.id.history_user_withdraws));
        assertEquals("1350.0Р", text(R.id.history_all_withdraws));
        // A history row reads as fiscal document and sign, the day, the prize and the status
        // button label.
        assertEquals(Arrays.asList("12345 3522207165", day(0), "300.0P", "Выплатить"), row(R.id.history_list, 0));
        assertEquals("В процессе", row(R.id.history_list, 1).get(3));
        assertEquals("Выплачено", row(R.id.history_list, 2).get(3));
        // Only the unpaid win can be paid; rows in progress or already paid have their button
        // disabled.
        assertTrue(list(R.id.history_list).getChildAt(0).findViewById(R.id.history_payment_btn).isEnabled());
        assertFalse(list(R.id.history_list).getChildAt(1).findViewById(R.id.history_payment_btn).isEnabled());
        assertFalse(list(R.id.history_list).getChildAt(2).findViewById(R.id.history_payment_btn).isEnabled());
        assertEquals(Arrays.asList("Банковская карта", "Visa, MasterCard, МИР"), row(R.id.history_payments_list, 0));
        list(R.id.history_list).getChildAt(0).findViewById(R.id.history_payment_btn).performClick();
        waitForTop(PaymentMethodsController.class);
        assertEquals("Способы выплат", title());
    }

    @Test
    public void paymentMethodsListAccountsAndMethods() {
        openMethods("ivan@example.com", 3);
        // The accounts label is visible because this customer already has a saved wallet.
        assertEquals(View.VISIBLE, view(R.id.payment_accounts_label).getVisibility());
        assertEquals(Arrays.asList("Электронный кошелёк", "410011234567890"), row(R.id.payment_accounts_list, 0));
        assertEquals(Arrays.asList("Мобильный телефон", "Пополнение счёта телефона"), row(R.id.payment_methods_list, 2));
        // The first method is the bank card, and the form opens with the prize of the win chosen
        // earlier.
        list(R.id.payment_methods_list).getChildAt(0).performClick();
        waitForTop(PaymentController.class);
        assertEquals("300.0", text(R.id.payment_prize));
    }

    @Test
    public void paymentToANewAccountCreatesItThenAsksForTheWithdraw() {
        openMethods("ivan@example.com", 3);
        list(R.id.payment_methods_list).getChildAt(0).performClick();
        waitForTop(PaymentController.class);
        assertEquals("Банковская карта", title());
        // 2% of 300 is under the method's minimum of 50.
        assertEquals(Arrays.asList("300.0", "50.0", "250.0"),
                Arrays.asList(text(R.id.payment_prize), text(R.id.payment_fee), text(R.id.payment_total)));
        // The figures above follow total = prize - fee: 300 - 50 = 250. With no saved account
        // chosen, the account field stays open for typing.
        assertTrue(view(R.id.payment_wallet_input).isEnabled());
        // Pressing pay with the account field empty must not move on, so the form stays on top.
        click(R.id.payment_btn);
        assertTrue(top() instanceof PaymentController);
        type(R.id.payment_wallet_input, "4276000011112222");
        click(R.id.payment_btn);
        waitForTop(AlertController.class);
        // The alert repeats the typed account so it can be confirmed before anything is sent.
        assertEquals("Перевод будет отправлен на:\n4276000011112222", text(R.id.alert_popup_content));
        click(R.id.alert_popup_btn_positive);
        waitForTop(WinHistoryController.class);
        // Confirming returns to history, where the paid win's status changes once the list
        // reloads.
        waitFor(() -> "В процессе".equals(row(R.id.history_list, 0).get(3)));
        // The new card number appears in the server's account list, so the account was created as
        // part of the payment.
        assertTrue(call("GET", "payment/list", null, storedToken()).contains("4276000011112222"));
    }

    @Test
    public void paymentToASavedAccountAsksForTheWithdrawAtOnce() {
        openMethods("ivan@example.com", 3);
        list(R.id.payment_accounts_list).getChildAt(0).performClick();
        waitForTop(PaymentController.class);
        // A saved account fills the field and locks it, so pressing pay goes straight to the
        // confirmation.
        assertEquals("410011234567890", text(R.id.payment_wallet_input));
        assertFalse(view(R.id.payment_wallet_input).isEnabled());
        click(R.id.payment_btn);
        waitForTop(AlertController.class);
        click(R.id.alert_popup_btn_positive);
        waitForTop(WinHistoryController.class);
        waitFor(() -> "В процессе".equals(row(R.id.history_list, 0).get(3)));
        // Splitting on the id key gives one more piece than there are matches, so this counts
        // accounts. The count is still exactly one, so paying to a saved account added no new
        // account.
        assertEquals(1, call("GET", "payment/list", null, storedToken()).split("customer_payment_id").length - 1);
    }

    @Test
    public void cancelledPaymentSendsNothing() {
        openMethods("ivan@example.com", 3);
        list(R.id.payment_accounts_list).getChildAt(0).performClick();
        waitForTop(PaymentController.class);
        click(R.id.payment_btn);
        waitForTop(AlertController.class);
        assertEquals("Отмена", text(R.id.alert_popup_btn_negative));
        // Declining closes the alert and returns to the form.
        click(R.id.alert_popup_btn_negative);
        waitForTop(PaymentController.class);
        // settle lets pending work finish before the server is asked whether a payout was settled,
        // and the answer must still be false.
        settle();
        assertEquals("false", field(call("GET", "winners/customer", null, storedToken()), "settled_payment"));
    }

    @Test
    public void phonePaymentIsMaskedAndItsFeeIsItsShareOverTheMinimum() {
        openMethods("maria@example.com", 1);
        // This customer has no saved accounts, so the label is hidden.
        assertEquals(View.GONE, view(R.id.payment_accounts_label).getVisibility());
        // The third method is the mobile phone. Its figures below give total = prize - fee: 500 -
        // 15 = 485.
        list(R.id.payment_methods_list).getChildAt(2).performClick();
        waitForTop(PaymentController.class);
        // 3% of 500 is over the method's minimum of 10.
        assertEquals(Arrays.asList("500.0", "15.0", "485.0"),
                Arrays.asList(text(R.id.payment_prize), text(R.id.payment_fee), text(R.id.payment_total)));
        // Ten typed digits come back formatted in the +7 phone mask.
        type(R.id.payment_wallet_input, "9161234567");
        assertEquals("+7 (916) 123-45-67", text(R.id.payment_wallet_input));
    }
}
