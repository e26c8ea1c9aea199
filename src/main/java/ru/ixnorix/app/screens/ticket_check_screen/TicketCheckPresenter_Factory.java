/*
 * Fills a check-screen presenter's injected members: it passes the api and session providers to
 * RepositoryHolderInjector and sets no field of its own, so the presenter uses only the inherited
 * api. create builds one from the two providers, and the asserts run only with Java assertions
 * enabled.
 */
package ru.ixnorix.app.screens.ticket_check_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class TicketCheckPresenter_Factory implements MembersInjector<TicketCheckPresenterImpl> {
    private final Provider<ApiClient> repositoryProvider;
    private final Provider<SessionStore> userProvider;

    public TicketCheckPresenter_Factory(Provider<ApiClient> repositoryProvider, Provider<SessionStore> userProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    @Override
    public void injectMembers(TicketCheckPresenterImpl instance) {
        // Null is refused with a NullPointerException before any injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            RepositoryHolderInjector.injectApi(instance, repositoryProvider);
            RepositoryHolderInjector.injectSession(instance, userProvider);
        }
    }

    public static MembersInjector<TicketCheckPresenterImpl> create(Provider<ApiClient> repositoryProvider, Provider<SessionStore> userProvider) {
        return new TicketCheckPresenter_Factory(repositoryProvider, userProvider);
    }
}
