/*
 * Presenter that checks a ticket through the inherited api and turns the answer into a notice.
 * checkTicket turns loading on, turns it off on each response, reports failures as error text and
 * builds a notice from successes. Each request is held in the set that showProgress makes and
 * hideProgress disposes.
 */
package ru.ixnorix.app.screens.ticket_check_screen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Notice;
import ru.ixnorix.app.model2.CheckResult;
import ru.ixnorix.app.model2.Response;

public class TicketCheckPresenterImpl extends RepositoryHolder implements TicketCheckContract.Presenter {

    private CompositeDisposable disposables;
    private TicketCheckContract.View view;
    private SimpleDateFormat dateFormat;

    public TicketCheckPresenterImpl(TicketCheckContract.View view) {
        PoolApp.getAppComponent().inject(this);
        this.view = view;
        // Formats dates as day, month and four-digit year in the device's default locale.
        dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    @Override
    public void showProgress() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void hideProgress() {
        disposables.dispose();
    }


    @Override
    public void checkTicket(String fd, String fpd) {
        view.setLoading(true);
        Disposable d = api.checkTicket(fd, fpd)
                .doOnNext(r -> {
                    view.setLoading(false);
                    if (!r.isSuccess()) {
                        view.showErrorText(r.getErrorMessage());
                    }
                })
                .filter(Response::isSuccess)
                .doOnNext(r -> {
                    // Joins the two codes with a space: fd "123" and fpd "456" give "123 456".
                    String ticketUid = fd + " " + fpd;
                    CheckResult checkResult = r.getData();

                    String date = "";
                    String sum = "";

                    CheckResult.CheckInfo info = checkResult.info;
                    // With no info, or a date of zero or less, both date and sum stay empty
                    // strings in the notice.
                    if(info != null && info.date > 0L) {
                        // date comes in seconds
                        date = dateFormat.format(new Date(info.date * 1000L));
                        // The sum is set only inside this branch, so only a dated result carries
                        // its sum, with " руб." appended.
                        sum = String.valueOf(info.sum) + " руб.";
                    }
                    view.showMessage(Notice.ticketCheck(
                            checkResult.status,
                            ticketUid,
                            date,
                            sum
                    ));
                })
                .subscribe();
        disposables.add(d);
    }
}
