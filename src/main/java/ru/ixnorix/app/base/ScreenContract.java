/*
 * Contracts for screens: a listener that shows and hides progress, and a view that shows notices,
 * error text and a loading state.
 */
package ru.ixnorix.app.base;

import ru.ixnorix.app.model.Notice;

public interface ScreenContract {


    interface ProgressListener {

        void showProgress();

        void hideProgress();

    }

    interface ScreenView<T extends ProgressListener> {

        void showMessage(Notice notice);

        void showErrorText(String text);

        void setLoading(boolean loading);

    }
}
