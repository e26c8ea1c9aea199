/*
 * Fills an add-screen presenter's injected members from two providers: first the inherited api and
 * session through RepositoryHolderInjector, then the presenter's own repository field. create is
 * the static way to build one; the asserts check the providers only when Java assertions are
 * enabled.
 */
package ru.ixnorix.app.screens.ticket_add_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class TicketAddPresenter_Factory implements MembersInjector<TicketAddPresenterImpl> {
    private final Provider<ApiClient> repositoryProvider;
    private final Provider<SessionStore> userProvider;

    public TicketAddPresenter_Factory(Provider<ApiClient> repositoryProvider, Provider<SessionStore> userProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
    }

    @Override
    public void injectMembers(TicketAddPresenterImpl instance) {
        // A null instance is rejected with a NullPointerException instead of being injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            RepositoryHolderInjector.injectApi(instance, repositoryProvider);
            RepositoryHolderInjector.injectSession(instance, userProvider);
            // This is a separate get call, so whether repository and the inherited api are one
            // object depends on the provider.
            instance.repository = repositoryProvider.get();
        }
    }

    public static MembersInjector<TicketAddPresenterImpl> create(Provider<ApiClient> repositoryProvider, Provider<SessionStore> userProvider) {
        return new TicketAddPresenter_Factory(repositoryProvider, userProvider);
    }
}
