/*
 * Pairs the help screen view, told when a message was sent, with a presenter that sends it.
 */
package ru.ixnorix.app.screens.help_screen;

import ru.ixnorix.app.base.ScreenContract;

public interface HelpContract {

    interface View extends ScreenContract.ScreenView<Presenter> {
        void onMessageSent();
    }

    interface Presenter extends ScreenContract.ProgressListener {
        void sendMessage(String message);
    }
}
