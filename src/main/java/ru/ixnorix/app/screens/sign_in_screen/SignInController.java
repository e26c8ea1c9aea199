/*
 * Runs the sign-in screen: an email and password form plus VK, Facebook and Google sign-in. Each
 * path ends with credentials or a token passed to the presenter, which logs in and then calls back
 * openMain or openSignUp. Each provider returns its result by a different route: VK through the
 * AppActivity.VkLoginCallback methods, Facebook through a callback on the activity's
 * CallbackManager, and Google through onActivityResult matched by REQUEST_CODE_GOOGLE_SIGN_IN. The
 * presenter is created in subscribeButtons, and onAttach and onDetach call its showProgress and
 * hideProgress, so it must exist before the view attaches.
 */
package ru.ixnorix.app.screens.sign_in_screen;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

import java.util.Collections;

import ru.ixnorix.app.AppActivity;
import ru.ixnorix.app.R;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.screens.main_screen.MainController;
import ru.ixnorix.app.screens.sign_in_screen.SignInContract.SignInPresenter;
import ru.ixnorix.app.screens.sign_in_screen.SignInContract.SignInView;
import ru.ixnorix.app.screens.sign_up_screen.SignUpController;

public class SignInController extends BaseScreen implements AppActivity.VkLoginCallback, SignInView {

    /**
     * Tags the Google sign-in intent so onActivityResult can pick out its result. Other request
     * codes go straight to the base class.
     */
    public static int REQUEST_CODE_GOOGLE_SIGN_IN = 463746;
    @BindView(R.id.sign_in_email_input) EditText emailInput;
    @BindView(R.id.sign_in_password_input) EditText passwordInput;
    @BindView(R.id.sign_in_btn) Button signInBtn;
    @BindView(R.id.sign_in__sign_up_btn) TextView signUpBtn;
    @BindView(R.id.sign_in_fb) Button fbBtn;
    @BindView(R.id.sign_in_vk) Button vkBtn;
    @BindView(R.id.sign_in_google) Button googleBtn;
    @BindView(R.id.progress) ProgressBar progressBar;

    /**
     * Assigned only in subscribeButtons; every click handler and token callback below goes through
     * it.
     */
    private SignInPresenter presenter;
    private static String TAG = "SignIn";

    public SignInController() {
        this(null);
    }

    public SignInController(Bundle args) {
        super(args);
    }

    @Override
    protected void initViews(View view) {
        bindActions();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.controller_sign_in, container, false);
    }

    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        presenter = new SignInPresenterImpl(this);
        return presenter;
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        presenter.showProgress();
    }

    @Override
    protected void onDetach(View view) {
        presenter.hideProgress();
        super.onDetach(view);
    }

    @Override
    public AppActivity.NavigationMode getNavigationMode() {
        return AppActivity.NavigationMode.NONE;
    }

    private void bindActions() {
        // These buttons only start the provider flows; the tokens reach the presenter later
        // through separate callbacks.
        fbBtn.setOnClickListener(btn -> loginWithFacebook());
        vkBtn.setOnClickListener(btn -> loginWithVk());
        googleBtn.setOnClickListener(btn -> loginWithGoogle());
        signUpBtn.setOnClickListener(btn -> presenter.onSignUpClicked());
        // The fields are read at click time, so signIn receives whatever text is in the inputs
        // when the button is pressed.
        signInBtn.setOnClickListener(btn -> presenter.signIn(emailInput.getText().toString(), passwordInput.getText().toString()));
    }

    private void loginWithVk() {
        // Requests the email and offline scopes from VK. The result is not returned here; it
        // arrives later in onVkLoginSuccess or onVkLoginError.
        VKSdk.login(getActivity(), new String[]{"email", "offline"});
    }

    private void loginWithFacebook() {
        // The callback is registered right after the login starts. The result only arrives once
        // the Facebook login screen returns, which is after this method ends.
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Collections.singletonList("public_profile, email"));

        // getActivity() is cast to AppActivity, so this screen must be hosted by an AppActivity,
        // which also supplies the CallbackManager.
        LoginManager.getInstance().registerCallback(((AppActivity) getActivity()).getCallbackManager(), new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.e(TAG, "fb Token Received");
                // Only the token string is passed on; the presenter sends null as the email for
                // Facebook.
                presenter.loginWithFacebook(loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
                Log.d("", "");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.e(TAG, "fb Token Error");
            }
        });
    }

    private void loginWithGoogle() {
        // requestIdToken with the server client id asks Google for an ID token for the backend,
        // and requestEmail adds the email scope.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.server_client_id))
                .requestEmail()
                .build();

        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);

        // The result comes back through onActivityResult under REQUEST_CODE_GOOGLE_SIGN_IN.
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), REQUEST_CODE_GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_GOOGLE_SIGN_IN) {
            // getResult(ApiException.class) throws when sign-in fails or is cancelled, so the
            // error goes to handleGoogleError instead of handleGoogleAccount.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                handleGoogleAccount(task.getResult(ApiException.class));
            } catch (ApiException e) {
                handleGoogleError(e);
            }
        }
        // super is called for every request code, including the Google one after it has been
        // handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openSignUp() {
        // pushController keeps sign-in on the back stack, so Back returns here from sign-up. The
        // horizontal handler animates both the push and the pop.
        getRouter().pushController(RouterTransaction.with(new SignUpController())
                .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
    }

    @Override
    public void openMain() {
        // setRoot replaces the whole back stack with the main screen, so Back cannot return to
        // sign-in after a successful login.
        getRouter().setRoot(RouterTransaction.with(new MainController())
                .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler())
                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler()));
    }

    @Override
    public void onVkLoginSuccess(VKAccessToken res) {
        Log.e(TAG, "vk Token Received");
        // Argument order matches loginWithVk(token, email).
        presenter.loginWithVk(res.accessToken, res.email);
    }

    @Override
    public void onVkLoginError(VKError err) {
        // The error is only logged. The progress bar is not touched because no request has started
        // yet.
        Log.e(TAG, "vk Token Error");
    }


    /**
     * account.getIdToken() is passed to the presenter as the idToken argument.
     */
    public void handleGoogleAccount(GoogleSignInAccount account) {
        Log.e(TAG, "google Token Received");
        presenter.loginWithGoogle(account.getIdToken());
    }

    public void handleGoogleError(ApiException e) {
        // Only logs the error. The presenter is not called, so no request starts.
        Log.e(TAG, "google Token Error " + e.getMessage());
    }

    @Override
    public String getTitle() {
        return "Вход";
    }
}
