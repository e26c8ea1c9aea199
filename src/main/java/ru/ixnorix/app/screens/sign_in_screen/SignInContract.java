package ru.ixnorix.app.screens.sign_in_screen;

import ru.ixnorix.app.base.ScreenContract;

public interface SignInContract {
    interface SignInPresenter extends ScreenContract.ProgressListener {
        /**
         * Only VK passes an email. Facebook and Google logins pass null for it.
         */
        void loginWithVk(String token, String email);

        void loginWithFacebook(String accessToken);

        void loginWithGoogle(String idToken);

        void signIn(String email, String password);

        void onSignUpClicked();
    }

    /**
     * Unlike the rules view, this view is typed with its own presenter interface.
     */
    interface SignInView extends ScreenContract.ScreenView<SignInPresenter> {
        void openSignUp();

        void openMain();
    }
}
