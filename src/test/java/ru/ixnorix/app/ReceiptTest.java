/*
 * Covers the receipt flows and the presenter and notice logic behind them. The flows are scanning
 * a code into the add screen, sending or cancelling it, listing the customer's receipts by day and
 * checking a receipt by its fiscal numbers. Camera input is replaced by scan, which hands a
 * decoded code straight to the scanner view's result handler, so these tests need the scanner
 * screen to have registered that handler. Server state is read back through call; for example, the
 * check endpoint reports NEW before a receipt is sent and EXISTS after. Two tests run
 * TicketsPresenter and Notice directly with fixed data instead of a screen.
 */
package ru.ixnorix.app;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import io.reactivex.Observable;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Bet;
import ru.ixnorix.app.model.Notice;
import ru.ixnorix.app.model2.CheckResult.CheckStatus;
import ru.ixnorix.app.model2.Response;
import ru.ixnorix.app.model2.TicketData;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;
import ru.ixnorix.app.screens.AlertController;
import ru.ixnorix.app.screens.code_reader_screen.CodeReaderController;
import ru.ixnorix.app.screens.main_screen.MainController;
import ru.ixnorix.app.screens.ticket_add_screen.TicketAddController;
import ru.ixnorix.app.screens.ticket_check_screen.TicketCheckController;
import ru.ixnorix.app.screens.tickets_screen.TicketsContract;
import ru.ixnorix.app.screens.tickets_screen.TicketsController;
import ru.ixnorix.app.screens.tickets_screen.TicketsPresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReceiptTest extends AppHarness {

    /** A receipt bought just now. */
    private static final String CODE = "t=" + utcNow() + "&s=1540.00&fn=9289000100408074&i=777&fp=111222333&n=1";

    private static String utcNow() {
        // CODE is built once, when the class loads, from this value: the current UTC time to the
        // minute. Pinning the zone keeps the value independent of the zone the tests run in.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmm");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private void openScanner() {
        launchSignedIn("ivan@example.com");
        waitForTop(MainController.class);
        click(R.id.feed_scanner_view);
        waitForTop(CodeReaderController.class);
    }

    /** Hands a decoded code to the scanner's result handler as its camera frames would: once, stopping the preview. */
    private void scan(String code) throws ReflectiveOperationException {
        // The handler field is private to the library class, so it is read and cleared through
        // reflection.
        ZXingScannerView scanner = view(R.id.zxing_scanner_view);
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        handler.setAccessible(true);
        // The screen may not have registered its handler yet when it first appears. Reading too
        // early would give null, and the call below would throw.
        waitFor(() -> {
            try {
                return handler.get(scanner) != null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        ZXingScannerView.ResultHandler taken = (ZXingScannerView.ResultHandler) handler.get(scanner);
        handler.set(scanner, null);
        scanner.stopCameraPreview();
        taken.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        // settle lets the screen finish reacting to the result, such as opening the add screen or
        // showing the snackbar, before the caller asserts.
        settle();
    }

    private void scanToAddScreen(String code) throws ReflectiveOperationException {
        // Granting the camera up front lets the scanner start without the permission request that
        // the first test answers by hand.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openScanner();
        scan(code);
        waitForTop(TicketAddController.class);
    }

    @Test
    public void scanAsksForTheCameraThenOpensTheAddScreen() throws ReflectiveOperationException {
        openScanner();
        ShadowActivity shadow = shadowOf(activity);
        // Without a grant, opening the scanner starts a permission request. It is read back here
        // to check that it asks for the camera alone.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA),
                Arrays.asList(request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        // The grant is recorded first, and then the request is answered with result 0, the value
        // of PackageManager.PERMISSION_GRANTED, as it would be after the user agrees.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadow.receiveResult(request.intent, Activity.RESULT_OK,
                request.intent.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{0}));
        scan(CODE);
        waitForTop(TicketAddController.class);
        // The fields come from the scanned code: i fills the fiscal document and fp fills the
        // fiscal sign.
        assertEquals("777", text(R.id.code_field_fd));
        assertEquals("111222333", text(R.id.code_field_fp));
        assertEquals("Отправка чека", title());
    }

    @Test
    public void scanOfACodeWithoutFiscalSignShowsTheSnackbar() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openScanner();
        // Dropping the fp pair leaves a code the screen cannot use, so it stays on the scanner and
        // shows its snackbar.
        scan(CODE.replace("&fp=111222333", ""));
        waitFor(() -> texts(top().getView()).contains("Не удается прочитать код"));
        assertTrue(top() instanceof CodeReaderController);
        // The scanner goes on, so a readable code still opens the add screen.
        scan(CODE);
        waitForTop(TicketAddController.class);
    }

    @Test
    public void addSendsTheReceiptAndLeavesOnTheAlertsButton() throws ReflectiveOperationException {
        scanToAddScreen(CODE);
        click(R.id.fields_send_btn);
        waitForTop(AlertController.class);
        assertEquals("Успешно добавлен!", text(R.id.alert_popup_title));
        assertEquals("Кассовый чек с реквизитами\n777 111222333\nуспешно добавлен.", text(R.id.alert_popup_content));
        // Acknowledging the success alert goes back to the scanner. The server check, made without
        // a token, then reports the receipt as EXISTS.
        click(R.id.alert_popup_btn_positive);
        waitForTop(CodeReaderController.class);
        assertEquals("EXISTS", field(call("POST", "tickets/check/111222333/777", "", null), "status"));
    }

    @Test
    public void addOfAReceiptAddedBeforeShowsTheServerMessage() throws ReflectiveOperationException {
        // These fiscal numbers belong to a receipt already in the fixture data, so the server
        // refuses the receipt and its message is shown as is.
        scanToAddScreen(CODE.replace("i=777&fp=111222333", "i=12345&fp=3522207165"));
        click(R.id.fields_send_btn);
        waitForTop(AlertController.class);
        assertEquals("Этот чек уже участвует в розыгрыше", text(R.id.alert_popup_content));
    }

    @Test
    public void cancelGoesBack() throws ReflectiveOperationException {
        scanToAddScreen(CODE);
        click(R.id.fields_cancel_btn);
        waitForTop(CodeReaderController.class);
        // Cancel sends nothing, so the same receipt is still NEW on the server.
        assertEquals("NEW", field(call("POST", "tickets/check/111222333/777", "", null), "status"));
    }

    /**
     * On the first of a month, yesterday falls in the previous month, so the calendar steps back
     * once before clicking. Cells are zero-based, so day d is child d - 1.
     */
    private void pickDay(Calendar date) {
        Calendar shown = Calendar.getInstance();
        if (shown.get(Calendar.MONTH) != date.get(Calendar.MONTH)) {
            click(R.id.tickets_calendar_previous);
        }
        list(R.id.tickets_calendar_list).getChildAt(date.get(Calendar.DAY_OF_MONTH) - 1).performClick();
        settle();
    }

    @Test
    public void myReceiptsByDay() {
        launchSignedIn("ivan@example.com");
        waitForTop(MainController.class);
        activity.findViewById(R.id.menu_tickets).performClick();
        waitForTop(TicketsController.class);
        assertEquals("Мои чеки", title());
        // Nothing was bought today.
        waitFor(() -> view(R.id.tickets_list_empty_label).getVisibility() == View.VISIBLE);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDay(yesterday);
        // Both of yesterday's receipts share one draw day, day(0); one row reads as a win and the
        // other as no win.
        waitFor(() -> list(R.id.tickets_list).getChildCount() == 2);
        assertEquals(View.GONE, view(R.id.tickets_list_empty_label).getVisibility());
        String drawDay = day(0);
        assertEquals(Arrays.asList("12345 3522207165", "Выигрыш!", drawDay), texts(list(R.id.tickets_list).getChildAt(0)));
        assertEquals(Arrays.asList("12346 1188776655", "Без выигрыша", drawDay), texts(list(R.id.tickets_list).getChildAt(1)));
        // Stepping forward must move the formerly current month into the previous label.
        String month = text(R.id.tickets_calendar_current);
        click(R.id.tickets_calendar_next);
        assertEquals(month, text(R.id.tickets_calendar_previous));
    }

    @Test
    public void receiptWithoutTimeIsDrawnAfterTheDayItWasAdded() throws ReflectiveOperationException {
        // The code has no t pair, so the receipt has no purchase time. After it is sent, My
        // Receipts opens on the current day and lists it as not yet drawn, with draw day day(1).
        scanToAddScreen("s=99.00&fn=9289000100408074&i=888&fp=999000111&n=1");
        click(R.id.fields_send_btn);
        waitForTop(AlertController.class);
        click(R.id.alert_popup_btn_positive);
        activity.findViewById(R.id.menu_tickets).performClick();
        waitForTop(TicketsController.class);
        waitFor(() -> list(R.id.tickets_list).getChildCount() == 1);
        assertEquals(Arrays.asList("888 999000111", "Еще не разыгран", day(1)),
                texts(list(R.id.tickets_list).getChildAt(0)));
    }

    @Test
    public void ticketsPresenterMapsEachStatus() throws ReflectiveOperationException {
        List<Bet> shown = new ArrayList<>();
        // The view only collects what showTickets receives; the other callbacks do nothing.
        TicketsPresenter presenter = new TicketsPresenter(new TicketsContract.View() {
            public void showTickets(List<Bet> tickets) {
                shown.addAll(tickets);
            }

            public void changeMonth(boolean next) {
            }

            public void showMessage(Notice notice) {
            }

            public void showErrorText(String text) {
            }

            public void setLoading(boolean loading) {
            }
        });
        // Four tickets cover the four statuses. The third lacks fiscal_document_sign and the
        // fourth lacks lottery_date, so both gaps are tested.
        Response<List<TicketData>> reply = new Gson().fromJson("{\"data\":["
                + "{\"ticket\":{\"fiscal_document\":\"1\",\"fiscal_document_sign\":\"2\",\"status\":\"NOT_DETERMINED\",\"lottery_date\":86400}},"
                + "{\"ticket\":{\"fiscal_document\":\"3\",\"fiscal_document_sign\":\"4\",\"status\":\"WIN\",\"lottery_date\":86400}},"
                + "{\"ticket\":{\"fiscal_document\":\"5\",\"status\":\"LOSE\",\"lottery_date\":86400}},"
                + "{\"ticket\":{\"fiscal_document\":\"7\",\"fiscal_document_sign\":\"8\",\"status\":\"INVALID\"}}]}",
                new TypeToken<Response<List<TicketData>>>() { }.getType());
        // The presenter's api field, declared on RepositoryHolder, is replaced by a client whose
        // by-date call returns the parsed reply.
        Field api = RepositoryHolder.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(presenter, new ApiClient(new SessionStore(RuntimeEnvironment.getApplication())) {
            @Override
            public Observable<Response<List<TicketData>>> getUserTicketsByDate(long date) {
                return Observable.just(reply);
            }
        });
        presenter.showProgress();
        // The assertions come straight after loadTickets with no wait, so they rely on the stubbed
        // Observable reaching showTickets within that call.
        presenter.loadTickets();
        assertEquals(4, shown.size());
        // NOT_DETERMINED maps to PENDING, and the name joins document and sign with a space,
        // giving 1 2. A lottery_date of 86400 seconds is one day after the epoch, shown as
        // 02.01.1970.
        assertEquals(Bet.BetResult.PENDING, shown.get(0).result);
        assertEquals("1 2", shown.get(0).name);
        assertEquals("02.01.1970", shown.get(0).information);
        assertEquals(Bet.BetResult.WON, shown.get(1).result);
        assertEquals(Bet.BetResult.LOSE, shown.get(2).result);
        // Without a sign, the whole name is empty, not just the document number.
        assertEquals("", shown.get(2).name);
        assertEquals(Bet.BetResult.INVALID, shown.get(3).result);
        // INVALID has its own label, and with no lottery_date the information is empty.
        assertEquals("Не прошел проверку", shown.get(3).result.toString());
        assertEquals("", shown.get(3).information);
    }

    @Test
    public void checkOfAWinningReceiptShowsItsPrizeAndDrawDate() {
        launchSignedIn("ivan@example.com");
        waitForTop(MainController.class);
        activity.findViewById(R.id.menu_ticket_check).performClick();
        waitForTop(TicketCheckController.class);
        type(R.id.ticket_check_fd_input, "12345");
        type(R.id.ticket_check_fpd_input, "3522207165");
        // These numbers are the fixture's winning receipt, so the alert carries the prize and the
        // draw day and has no title.
        click(R.id.ticket_check_btn);
        waitForTop(AlertController.class);
        assertEquals("Кассовый чек с реквизитами\n12345 3522207165\nявляется выигрышным!\nСумма выигрыша составляет 300 руб.,"
                + "\nДата розыгрыша " + day(0), text(R.id.alert_popup_content));
        assertEquals(View.GONE, view(R.id.alert_popup_title).getVisibility());
    }

    @Test
    public void checkShowsTheServersErrorMessage() {
        launchSignedIn("ivan@example.com");
        waitForTop(MainController.class);
        activity.findViewById(R.id.menu_ticket_check).performClick();
        waitForTop(TicketCheckController.class);
        // Pressing check with both inputs empty still ends in an alert rather than a field error,
        // and that alert carries the error title and the not-found message.
        click(R.id.ticket_check_btn);
        waitForTop(AlertController.class);
        assertEquals("Ошибка", text(R.id.alert_popup_title));
        assertEquals("Не найдено", text(R.id.alert_popup_content));
    }

    @Test
    public void ticketCheckNoticeFollowsTheStatus() {
        // Each status picks its own sentence around the receipt name. NEW and LOSE use the warning
        // icon, and WIN uses the cup.
        Notice unknown = Notice.ticketCheck(CheckStatus.NEW, "1 2", "", "");
        assertEquals("Кассовый чек с реквизитами\n1 2\nучастия в розыгрыше не принимал.", unknown.message);
        assertEquals(R.drawable.ic_warning, unknown.icon);
        Notice waiting = Notice.ticketCheck(CheckStatus.EXISTS, "1 2", "", "");
        assertEquals("Кассовый чек с реквизитами\n1 2\nожидает розыгрыш.", waiting.message);
        Notice won = Notice.ticketCheck(CheckStatus.WIN, "1 2", "02.01.1970", "150 руб.");
        assertEquals(R.drawable.ic_cup, won.icon);
        assertTrue(won.message.endsWith("Сумма выигрыша составляет 150 руб.,\nДата розыгрыша 02.01.1970"));
        // For LOSE the prize is null and unused and the draw date is appended. There is no title,
        // but a button label is still set.
        Notice lost = Notice.ticketCheck(CheckStatus.LOSE, "1 2", "02.01.1970", null);
        assertEquals("Кассовый чек с реквизитами\n1 2\nне выиграл.\nДата розыгрыша 02.01.1970", lost.message);
        assertEquals(R.drawable.ic_warning, lost.icon);
        assertNull(lost.title);
        assertNotNull(lost.buttonText);
    }
}
