/*
 * Rules presenter that keeps the view it was built with; its progress callbacks, called by
 * RulesController on attach and detach, do nothing.
 */
package ru.ixnorix.app.screens.rules_screen;

import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.screens.rules_screen.RulesContract.RulesPresenter;
import ru.ixnorix.app.screens.rules_screen.RulesContract.RulesView;

public class RulesPresenterImpl extends RepositoryHolder implements RulesPresenter {

    private RulesView view;

    public RulesPresenterImpl(RulesView view) {
        this.view = view;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
