/*
 * Screen that shows the codes of a ticket passed in through its arguments and lets the user send
 * it or go back. The ticket travels in the argument Bundle under "QR_FIELDS_BUNDLE", is read back
 * in initViews and handed to the presenter, which fills the fields through showFields. The
 * presenter made in subscribeButtons is used by every later callback, and its set of requests
 * lives from onAttach to onDetach. An interstitial ad is also requested while the views are set
 * up.
 */
package ru.ixnorix.app.screens.ticket_add_screen;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ru.ixnorix.app.R;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.BundleBuilder;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Notice;
import ru.ixnorix.app.model.Ticket;

public class TicketAddController extends BaseScreen implements TicketAddContract.View {

    private TicketAddContract.Presenter presenter;
    private InterstitialAd interstitialAd;

    @BindView(R.id.code_field_fd)
    TextView fdField;
    @BindView(R.id.code_field_fp)
    TextView fpField;
    @BindView(R.id.fields_send_btn)
    Button sendBtn;
    @BindView(R.id.fields_cancel_btn)
    Button cancelBtn;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    /**
     * Stores the ticket under the same key that initViews reads, so the two keys must stay equal;
     * the Ticket has to be Serializable to go into the Bundle.
     */
    public TicketAddController(Ticket ticket) {
        this(new BundleBuilder(new Bundle())
                .putSerializable("QR_FIELDS_BUNDLE", ticket)
                .getBundle());
    }

    public TicketAddController(Bundle args) {
        super(args);
    }

    @Override
    protected void initViews(View view) {
        bindClickListeners();
        // A missing entry gives null here, and showFields would then fail on the null ticket.
        Ticket ticket = (Ticket) getArgs().getSerializable("QR_FIELDS_BUNDLE");

        // Needs presenter to exist already; only subscribeButtons assigns it.
        presenter.setTicket(ticket);

        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The load answers later, so the ad is shown from onAdLoaded.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_code_fields, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        presenter = new TicketAddPresenterImpl(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        // Opens a fresh request set once attached; sendTicket adds to that set, so a send before
        // attach has no set to add to.
        super.onAttach(view);
        presenter.showProgress();
    }

    @Override
    protected void onDetach(View view) {
        // Disposing first stops pending sends, so their callbacks no longer reach this view after
        // it is detached.
        presenter.hideProgress();
        super.onDetach(view);
    }

    private void bindClickListeners() {
        sendBtn.setOnClickListener(v -> presenter.sendTicket());
        cancelBtn.setOnClickListener(v -> presenter.cancel());
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public void showFields(Ticket fields) {
        fdField.setText(fields.fiscalDocument);
        fpField.setText(fields.fiscalDocumentSign);
    }

    @Override
    public void goBack() {
        Activity activity = getActivity();
        if (activity != null)
            activity.onBackPressed();
    }

    @Override
    public boolean handleBack() {
        // Pops this screen itself and returns true to mark the back press as handled.
        getRouter().popCurrentController();
        return true;
    }

    @Override
    public void onResult(boolean success, Notice message) {
        // Every result, success or failure, leads through the presenter's cancel to goBack.
        presenter.cancel();
    }

    @Override
    public String getTitle() {
        return "Отправка чека";
    }
}
