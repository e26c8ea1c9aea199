/*
 * Checks the sign-up form, registers the user and, if that succeeds, logs in with the same email
 * and password. It then saves the returned token and opens the main screen. Each step sends its
 * errors to the view as text, and a filter stops the chain there. Requests live in a
 * CompositeDisposable that showProgress creates and hideProgress disposes, so signUp has to be
 * called between those two calls.
 */
package ru.ixnorix.app.screens.sign_up_screen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model2.Response;
import ru.ixnorix.app.request.LoginRequest;
import ru.ixnorix.app.request.RegisterRequest;

public class SignUpPresenterImpl extends RepositoryHolder implements SignUpContract.SignUpPresenter {

    private SignUpContract.SignUpView view;
    private CompositeDisposable disposables;


    public SignUpPresenterImpl(SignUpContract.SignUpView view) {
        PoolApp.getAppComponent().inject(this);
        this.view = view;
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
    public void signUp(String name, String email, String password, String passwordConfirmation) {
        // Empty fields are caught before the password comparison, so a form left empty reports
        // missing fields rather than a mismatch.
        if (name.isEmpty() || email.isEmpty() || password.isEmpty() || passwordConfirmation.isEmpty()) {
            view.showErrorText("Необходимо заполнить все поля");
            return;
        }
        if (!password.equals(passwordConfirmation)) {
            view.showErrorText("Пароли не совпадают");
            return;
        }

        view.setLoading(true);
        // register, then log in with the same credentials and store the received token
        Disposable subscription = api.signUp(new RegisterRequest(name, email, password, passwordConfirmation))
                .doOnNext(response -> {
                    // Loading is cleared on any register reply, successful or not, and is not set
                    // again for the following login request.
                    view.setLoading(false);
                    if (!response.isSuccess()) view.showErrorText(response.getErrorMessage());
                })
                .filter(Response::isSuccess)
                .flatMap(response -> api.logIn(new LoginRequest(email, password)))
                .doOnNext(response -> {
                    // A successful login reply without a token counts as a failure and shows the
                    // reply's error message.
                    if (!response.isSuccess() || !response.getData().hasToken())
                        view.showErrorText(response.getErrorMessage());
                })
                .filter(response -> response.isSuccess() && response.getData().hasToken())
                .doOnNext(authTokenResponse -> {
                    session.saveToken(authTokenResponse.getData());
                    view.openMainScreen();
                })
                .subscribe();

        disposables.add(subscription);
    }

}
