/*
 * Pairs the sign-up view, which can switch to the main screen, with a presenter that takes the
 * four form values as plain strings.
 */
package ru.ixnorix.app.screens.sign_up_screen;

import ru.ixnorix.app.base.ScreenContract;

public interface SignUpContract {

    interface SignUpView extends ScreenContract.ScreenView<SignUpPresenter> {
        void openMainScreen();

    }

    interface SignUpPresenter extends ScreenContract.ProgressListener {
        void signUp(String name, String email, String password, String passwordConfirmation);
    }
}
