/*
 * Android screen that shows a prize payout and takes the wallet to pay it to. Winner id, amount
 * and payment method travel in the screen's Bundle under three string keys. initViews reads them
 * back and hands them to the presenter, which calls back showAmounts, setWalletNumber or
 * applyWalletMask. A button click passes the wallet text to the presenter, which raises a
 * withdrawal notice, and only a successful WITHDRAW result in onResult starts submitPayment. The
 * presenter's disposable container lives from onAttach to onDetach.
 */
package ru.ixnorix.app.screens.payment_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import ru.ixnorix.app.R;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.BundleBuilder;
import ru.ixnorix.app.base.ScreenContract.ProgressListener;
import ru.ixnorix.app.model.Notice;
import ru.ixnorix.app.model.Payment;
import ru.ixnorix.app.screens.payment_screen.PaymentContract.PaymentPresenter;
import ru.ixnorix.app.screens.payment_screen.PaymentContract.PaymentView;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.PredefinedSlots;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public class PaymentController extends BaseScreen implements PaymentView {

    @BindView(R.id.payment_prize)
    TextView prizeLabel;
    @BindView(R.id.payment_fee)
    TextView feeLabel;
    @BindView(R.id.payment_total)
    TextView totalLabel;

    @BindView(R.id.payment_wallet_input)
    EditText walletInput;
    @BindView(R.id.payment_btn)
    Button paymentBtn;
    @BindView(R.id.progress)
    ProgressBar progressBar;

    private PaymentPresenter presenter;
    private String title;

    /**
     * The keys written here must match those read in initViews. Keeping the data in the Bundle
     * rather than in fields lets the screen be recreated through the Bundle constructor.
     */
    public PaymentController(int winnerId, double amount, Payment selectedMethod) {
        this(new BundleBuilder(new Bundle())
            .putInt("WINNER_ID_BUNDLE", winnerId)
            .putDouble("PAYMENT_AMOUNT_BUNDLE", amount)
            .putSerializable("PAYMENT_METHOD_BUNDLE", selectedMethod)
            .getBundle());
    }

    public PaymentController(Bundle args) {
        super(args);
    }

    @Override
    protected void initViews(View view) {
        setupPaymentButton();
        // Missing keys read as 0 and 0.0 from getInt and getDouble.
        Bundle args = getArgs();
        int winnerId = args.getInt("WINNER_ID_BUNDLE");
        double amount = args.getDouble("PAYMENT_AMOUNT_BUNDLE");
        Payment method = (Payment) args.getSerializable("PAYMENT_METHOD_BUNDLE");
        presenter.setPaymentData(winnerId, amount, method);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_payment, container, false);
    }

    @Override
    protected ProgressListener subscribeButtons() {
        // presenter is assigned only here, so this must have run before initViews, onAttach or a
        // click uses it.
        presenter = new PaymentPresenterImpl(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Creates the container that submitPayment adds its request to, so it must exist before
        // the user can confirm.
        presenter.showProgress();
    }

    @Override
    protected void onDetach(View view) {
        // Disposes pending requests before the view goes away, so their callbacks stop reaching
        // the released views.
        presenter.hideProgress();
        super.onDetach(view);
    }

    @Override
    public String getTitle() {
        // Method name set by showAmounts, and null until setPaymentData has run.
        return title;
    }

    private void setupPaymentButton() {
        // The text is read at click time, so a saved account put in by setWalletNumber is sent
        // too, even though the field is disabled.
        paymentBtn.setOnClickListener(v -> presenter.onWalletInput(walletInput.getText().toString()));
    }

    @Override
    public void setLoading(boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showAmounts(String title, String prize, String fee, String total) {
        this.title = title;
        prizeLabel.setText(prize);
        feeLabel.setText(fee);
        totalLabel.setText(total);
    }

    @Override
    public void setWalletNumber(String information) {
        walletInput.setText(information);
        // Disabled so the saved account cannot be edited before it is submitted.
        walletInput.setEnabled(false);
    }

    @Override
    public void applyWalletMask() {
        // A terminated mask takes no characters past its last slot, so wallet input is held to the
        // Russian phone number format.
        MaskImpl mask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER);
        MaskFormatWatcher listener = new MaskFormatWatcher(mask);
        listener.installOn(walletInput);
    }

    @Override
    public void openHistory() {
        // Pops back to the screen pushed with this tag, which is the win history opened from the
        // profile menu.
        getRouter().popToTag("toHistoryController");
    }

    @Override
    public void onResult(boolean success, Notice notice) {
        // Any other notice type, or a cancelled or failed one, leaves the payment unsent.
        if (notice.type.equals(Notice.Type.WITHDRAW) && success) {
            presenter.submitPayment();
        }
    }
}
