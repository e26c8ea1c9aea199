/*
 * Screen where the user types a ticket's fd and fpd codes and asks for a check, shown with menu
 * navigation. The click listener hands the current text of both inputs to the presenter made in
 * subscribeButtons, whose request set is opened in onAttach and disposed in onDetach. The
 * presenter drives the progress bar through setLoading.
 */
package ru.ixnorix.app.screens.ticket_check_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import ru.ixnorix.app.AppActivity;
import ru.ixnorix.app.R;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract;

public class TicketCheckController extends BaseScreen implements TicketCheckContract.View {

    @BindView(R.id.ticket_check_fd_input)
    EditText fdInput;
    @BindView(R.id.ticket_check_fpd_input)
    EditText fpdInput;
    @BindView(R.id.ticket_check_btn)
    Button checkBtn;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private TicketCheckContract.Presenter presenter;

    public TicketCheckController() {
        // Passes a null Bundle, so this screen starts with no arguments.
        this(null);
    }

    public TicketCheckController(Bundle args) {
        super(args);
    }

    @Override
    protected void initViews(View view) {
       bindClickListeners();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_ticket_check, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        presenter = new TicketCheckPresenterImpl(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        presenter.showProgress();
    }

    @Override
    protected void onDetach(View view) {
        // Disposing before detaching stops pending checks from reaching the view afterwards.
        presenter.hideProgress();
        super.onDetach(view);
    }

    @Override
    public AppActivity.NavigationMode getNavigationMode() {
        return AppActivity.NavigationMode.MENU;
    }

    private void bindClickListeners() {
        // Text is read on each click, so edits made after the screen opens are sent, and empty
        // inputs go through as empty strings.
        checkBtn.setOnClickListener(view ->
            presenter.checkTicket(fdInput.getText().toString(), fpdInput.getText().toString()));
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading
                ? View.VISIBLE
                : View.GONE);
    }

    @Override
    public String getTitle() {
        return "Проверить чек";
    }
}
