/*
 * Shows one ticket's details: the masked customer email, the purchase sum, and the check's
 * company, date, total and line items, plus fiscal fields from the ticket. The three models travel
 * in the argument Bundle under fixed keys and are read back in initViews. From there they go to
 * the presenter, which hands them straight back to showTicket on this view. subscribeButtons
 * creates the presenter, and onAttach and onDetach bracket its disposable lifetime.
 */
package ru.ixnorix.app.screens.ticket_description_screen;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.List;

import ru.ixnorix.app.R;
import ru.ixnorix.app.adapters.TicketBodyItemAdapter;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.BundleBuilder;
import ru.ixnorix.app.base.Formats;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Check;
import ru.ixnorix.app.model.Customer;
import ru.ixnorix.app.model.Purchase;
import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.model.TicketBodyItem;

public class TicketDescriptionController extends BaseScreen implements TicketDescriptionContract.View {

    /**
     * Bundle keys: the model-taking constructor writes them and initViews reads them, so both
     * sides must use these same constants.
     */
    private static final String TICKET_BUNDLE = "TICKET_BUNDLE";
    private static final String CUSTOMER_BUNDLE = "CUSTOMER_BUNDLE";
    private static final String WINNER_BUNDLE = "WINNER_BUNDLE";

    @BindView(R.id.ticket_desc_email) TextView emailLabel;
    @BindView(R.id.ticket_desc_prize) TextView prizeLabel;

    @BindView(R.id.ticket_desc_company_name) TextView companyNameLabel;
    @BindView(R.id.ticket_desc_company_inn) TextView companyINNLabel;
    @BindView(R.id.ticket_desc_company_fn) TextView companyFNLabel;
    @BindView(R.id.ticket_desc_company_fp) TextView companyFPLabel;
    @BindView(R.id.ticket_desc_company_fpd) TextView companyFPDLabel;
    @BindView(R.id.ticket_desc_date) TextView dateLabel;

    @BindView(R.id.ticket_desc_cost) TextView costLabel;
    @BindView(R.id.ticket_desc_items_list) RecyclerView itemsRV;

    private TicketDescriptionContract.Presenter presenter;

    private TicketBodyItemAdapter itemsAdapter;

    private SimpleDateFormat dateFormat;

    public TicketDescriptionController(Bundle args) {
        super(args);
        dateFormat = new SimpleDateFormat("dd.MM.yyyy hh:mm");
    }

    /**
     * Packs the three models under their keys; a null model is stored as null and reaches
     * showTicket as null.
     */
    public TicketDescriptionController(Ticket ticket, Customer customer, Purchase purchase) {
        this(new BundleBuilder(new Bundle())
        .putSerializable(TICKET_BUNDLE, ticket)
        .putSerializable(CUSTOMER_BUNDLE, customer)
        .putSerializable(WINNER_BUNDLE, purchase)
        .getBundle());
    }

    @Override
    protected void initViews(View view) {
        Ticket ticket = (Ticket) getArgs().getSerializable(TICKET_BUNDLE);
        Customer customer = (Customer) getArgs().getSerializable(CUSTOMER_BUNDLE);
        Purchase purchase = (Purchase) getArgs().getSerializable(WINNER_BUNDLE);
        // This must run before the next line, because the presenter's showTicket calls straight
        // back into this view's showTicket, which fills the adapter created here.
        setupItemsList();
        // presenter must already be set by subscribeButtons when initViews runs, or this call
        // throws.
        presenter.showTicket(ticket, customer, purchase);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_ticket_description, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        // Creates the presenter with this screen as its view and returns it as the
        // ProgressListener.
        presenter = new TicketDescriptionPresenter(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Each attach gives the presenter a fresh disposable container, and onDetach disposes it.
        presenter.showProgress();
    }

    @Override
    protected void onDetach(View view) {
        presenter.hideProgress();
        super.onDetach(view);
    }

    private void setupItemsList() {
        LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        itemsRV.setLayoutManager(llm);
        itemsAdapter = new TicketBodyItemAdapter();
        itemsRV.setAdapter(itemsAdapter);
    }

    @Override
    public void showTicket(Ticket ticket, Customer customer, Purchase purchase) {
        // customer and purchase are dereferenced without checks, so both must be non-null; only
        // ticket may be null.
        emailLabel.setText(Formats.maskEmail(customer.email));
        // String.valueOf gives the bare number with no grouping, and a fixed one-character suffix
        // is appended to it.
        String prize = String.valueOf(purchase.sum).concat("\u0420");
        prizeLabel.setText(prize);

        Check check = purchase.ticketBody;
        // Without a check body, the company, fiscal, date, cost and item views keep whatever the
        // layout gave them.
        if (check == null)
            return;

        companyNameLabel.setText(check.user);
        // check.userInn must be non-null, because String.concat throws on a null argument. The
        // same holds for the ticket fields below.
        companyINNLabel.setText("ИНН: ".concat(check.userInn));

        // A null ticket only skips the three fiscal labels; the date, cost and items still come
        // from the check.
        if (ticket != null) {
            companyFNLabel.setText("ФД: ".concat(ticket.fiscalDocument));
            companyFPLabel.setText("ФН: ".concat(ticket.fiscalStorageNumber));
            companyFPDLabel.setText("ФПД: ".concat(ticket.fiscalDocumentSign));
        }
        dateLabel.setText(check.dateTime);

        String cost = String.valueOf(check.totalSum).concat("\u0420");
        costLabel.setText(cost);

        List<TicketBodyItem> items = check.items;
        // A null or empty item list leaves the adapter untouched, so it keeps the empty state from
        // setupItemsList.
        if (items == null || items.isEmpty())
            return;
        itemsAdapter.setItems(items);
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public String getTitle() {
        return "Подробности";
    }
}
