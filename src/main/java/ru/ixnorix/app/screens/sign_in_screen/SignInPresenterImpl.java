/*
 * Turns an email and password, or a social provider token, into a login request. On success it
 * saves the returned token and sends the view to the main screen. Each request's subscription goes
 * into a CompositeDisposable that showProgress creates and hideProgress disposes, so showProgress
 * must run before any login call, and requests still running at detach are cancelled. The api and
 * session fields come from RepositoryHolder and are filled by the component injection in the
 * constructor.
 */
package ru.ixnorix.app.screens.sign_in_screen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model2.AuthToken;
import ru.ixnorix.app.request.LoginRequest;
import ru.ixnorix.app.screens.sign_in_screen.SignInContract.SignInPresenter;
import ru.ixnorix.app.screens.sign_in_screen.SignInContract.SignInView;

public class SignInPresenterImpl extends RepositoryHolder implements SignInPresenter {

    private SignInView view;
    private CompositeDisposable disposables;

    public SignInPresenterImpl(SignInView view) {
        PoolApp.getAppComponent().inject(this);
        this.view = view;
    }

    @Override
    public void showProgress() {
        // Creates a fresh container on each attach, because a disposed CompositeDisposable
        // disposes anything added to it later.
        disposables = new CompositeDisposable();
    }

    @Override
    public void hideProgress() {
        disposables.dispose();
    }

    @Override
    public void loginWithVk(String token, String email) {
        // The provider names vkontakte, facebook and google are the strings sent to the API as
        // socialName.
        performLogin("vkontakte", token, email);
    }

    @Override
    public void loginWithFacebook(String accessToken) {
        performLogin("facebook", accessToken, null);
    }

    @Override
    public void loginWithGoogle(String idToken) {
        performLogin("google", idToken, null);
    }

    private void performLogin(String socialName, String accessToken, String email) {
        // Loading is cleared on the first response, whether it is a success or a failure.
        view.setLoading(true);
        Disposable disposable = api.logInWithProvider(socialName, accessToken, email)
                .doOnNext(r -> {
                    view.setLoading(false);
                    // isSuccess is checked first, so getData is read only for successful
                    // responses. A success without a token is also shown as an error and then
                    // dropped by the filter.
                    if (!r.isSuccess() || !r.getData().hasToken()) view.showErrorText(r.getErrorMessage());
                })
                .filter(r -> r.isSuccess() && r.getData().hasToken())
                .doOnNext(r -> onLoginSuccess(r.getData())).subscribe();
        // Adding to a container that hideProgress has already disposed cancels the request at
        // once.
        disposables.add(disposable);
    }

    @Override
    public void signIn(String email, String password) {
        view.setLoading(true);
        Disposable disposable = api.logIn(new LoginRequest(email, password))
                .doOnNext(r -> {
                    view.setLoading(false);
                    // Same handling as performLogin. For example, a successful response with a
                    // token turns loading off, shows no error, passes the filter and reaches
                    // onLoginSuccess.
                    if (!r.isSuccess() || !r.getData().hasToken()) view.showErrorText(r.getErrorMessage());
                })
                .filter(r -> r.isSuccess() && r.getData().hasToken())
                .doOnNext(r -> onLoginSuccess(r.getData())).subscribe();
        disposables.add(disposable);
    }

    private void onLoginSuccess(AuthToken token) {
        // The token is stored before openMain, so it is already in the session when the main
        // screen is created.
        session.saveToken(token);
        view.openMain();
    }

    @Override
    public void onSignUpClicked() {
        view.openSignUp();
    }
}
