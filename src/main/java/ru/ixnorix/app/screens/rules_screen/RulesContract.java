/*
 * Pairs a rules presenter and view, both defined only through the shared ScreenContract types.
 */
package ru.ixnorix.app.screens.rules_screen;

import ru.ixnorix.app.base.ScreenContract;

public interface RulesContract {
    interface RulesPresenter extends ScreenContract.ProgressListener {
    }

    interface RulesView extends ScreenContract.ScreenView<ScreenContract.ProgressListener> {
    }
}
