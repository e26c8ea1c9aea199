/*
 * Sends support messages through the injected api and reports results to the view, keeping each
 * request subscription in a CompositeDisposable that lives from showProgress to hideProgress.
 */
package ru.ixnorix.app.screens.help_screen;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import ru.ixnorix.app.PoolApp;
import ru.ixnorix.app.base.RepositoryHolder;
import ru.ixnorix.app.request.MessageRequest;
import ru.ixnorix.app.model2.Response;

public class HelpPresenter extends RepositoryHolder implements HelpContract.Presenter {
    private HelpContract.View view;
    private CompositeDisposable disposables;

    public HelpPresenter(HelpContract.View view) {
        PoolApp.getAppComponent().inject(this);
        this.view = view;
    }

    /**
     * A new container is needed on each attach because a disposed CompositeDisposable disposes
     * anything added to it later.
     */
    @Override public void showProgress() { disposables = new CompositeDisposable(); }

    @Override public void hideProgress() {
        disposables.dispose();
    }

    // отправка мессаджа
    @Override public void sendMessage(String message) {
        if (message == null || message.isEmpty()) return;
        Disposable sub = api.sendSupportMessage(new MessageRequest(message))
            .doOnNext(response -> {
                view.setLoading(false);
                // A failed response shows its error text, and the filter below lets only
                // successful ones reach onMessageSent.
                if (!response.isSuccess()) {
                    view.showErrorText(response.getErrorMessage());
                }
            })
            .filter(Response::isSuccess)
            .doOnNext(response -> view.onMessageSent())
            .subscribe();
        disposables.add(sub);
    }
}
