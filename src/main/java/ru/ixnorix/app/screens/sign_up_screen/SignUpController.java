/*
 * Shows the registration form and passes its four text fields to a SignUpPresenterImpl when the
 * button is pressed. The presenter is built in subscribeButtons and returned as the screen's
 * progress listener. After that, onAttach calls its showProgress and onDetach calls its
 * hideProgress, which open and close the presenter's subscription container. When registration and
 * login succeed, the presenter calls openMainScreen, which replaces the whole back stack with the
 * main screen.
 */
package ru.ixnorix.app.screens.sign_up_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;

import ru.ixnorix.app.AppActivity.NavigationMode;
import ru.ixnorix.app.R;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.screens.main_screen.MainController;

public class SignUpController extends BaseScreen implements SignUpContract.SignUpView {

    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.sign_up_name_input)
    EditText nameInput;
    @BindView(R.id.sign_up_email_input)
    EditText emailInput;
    @BindView(R.id.sign_up_password_input)
    EditText passwordInput;
    @BindView(R.id.sign_up_password_again_input)
    EditText passwordAgainInput;
    @BindView(R.id.sign_up_btn)
    Button signUpBtn;

    /**
     * Set only in subscribeButtons; onAttach, onDetach and the click listener all dereference it,
     * so they rely on that call having happened first.
     */
    private SignUpContract.SignUpPresenter presenter;


    public SignUpController() {
        this(null);
    }

    public SignUpController(Bundle args) {
        super(args);
    }


    @Override
    protected void initViews(View view) {
        setupListeners();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_sign_up, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        presenter = new SignUpPresenterImpl(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Runs after the base attach and gives the presenter a fresh disposable container, which
        // signUp later adds its request to.
        presenter.showProgress();
    }

    @Override
    protected void onDetach(View view) {
        // Disposes pending requests before the base detach, so a reply that arrives later no
        // longer reaches this view.
        presenter.hideProgress();
        super.onDetach(view);
    }


    private void setupListeners() {
        signUpBtn.setOnClickListener(v -> {
            presenter.signUp(
                    nameInput.getText().toString(),
                    emailInput.getText().toString(),
                    passwordInput.getText().toString(),
                    passwordAgainInput.getText().toString()
            );
        });
    }


    @Override
    public NavigationMode getNavigationMode() {
        return NavigationMode.NONE;
    }

    @Override
    public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openMainScreen() {
        // setRoot rather than push drops the sign-up screen from the back stack, so Back from the
        // main screen does not return to the form.
        getRouter().setRoot(RouterTransaction.with(new MainController())
                .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
    }

    @Override
    public String getTitle() {
        return "Регистрация";
    }
}
