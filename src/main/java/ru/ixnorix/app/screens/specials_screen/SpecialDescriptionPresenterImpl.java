/*
 * Keeps the promotion handed over by the controller and turns link clicks into a URL for the view
 * to open. loadSpecial must run before onLinkClicked, because the click handler reads the stored
 * promotion. The view's attach and detach calls create and dispose the disposable container.
 */
package ru.ixnorix.app.screens.specials_screen;

import io.reactivex.disposables.CompositeDisposable;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Promotion;

public class SpecialDescriptionPresenterImpl extends RepositoryHolder implements SpecialDescriptionContract.SpecialDescriptionPresenter {

    private SpecialDescriptionContract.SpecialDescriptionView view;
    private Promotion special;
    private CompositeDisposable disposables;


    public SpecialDescriptionPresenterImpl(SpecialDescriptionContract.SpecialDescriptionView view) {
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
    public void loadSpecial(Promotion special) {
        this.special = special;
        view.showSpecial(special);
    }

    @Override
    public void onLinkClicked() {
        // Without a link, the button press is ignored rather than opening an empty intent.
        if (special.link == null || special.link.isEmpty()) return;

        // links without a scheme are opened over http
        String url = special.link;
        if (!special.link.startsWith("http://") && !special.link.startsWith("https://")) url = "http://" + url;
        view.openLink(url);
    }

}
