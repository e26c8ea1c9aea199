/*
 * Fetches the promotions list from the API, passes it to the view, and forwards item clicks to the
 * view's navigation. Requests are held in a CompositeDisposable that showProgress creates and
 * hideProgress disposes, so loadSpecials has to run between those calls.
 */
package ru.ixnorix.app.screens.specials_screen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.model.Promotion;
import ru.ixnorix.app.model2.Response;

public class SpecialsPresenterImpl extends RepositoryHolder implements SpecialsContract.SpecialsPresenter {

    private SpecialsContract.SpecialsView view;
    private CompositeDisposable disposables;


    public SpecialsPresenterImpl(SpecialsContract.SpecialsView view) {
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
    public void loadSpecials() {
        Disposable subscription = api.getSpecials()
                .doOnNext(response -> {
                    // A failed reply shows its error message and is then dropped by the filter, so
                    // showSpecials only receives data from successful replies.
                    if (!response.isSuccess()) view.showErrorText(response.getErrorMessage());
                })
                .filter(Response::isSuccess)
                .doOnNext(response -> view.showSpecials(response.getData()))
                .subscribe();

        disposables.add(subscription);
    }

    @Override
    public void onSpecialClicked(Promotion special) {
        view.openSpecialDescription(special);
    }

}
