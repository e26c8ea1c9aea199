/*
 * Dagger members injector for HelpPresenter: it holds providers for ApiClient and SessionStore
 * and, when a presenter is injected, passes each provider to RepositoryHolderInjector along with
 * the instance.
 */
package ru.ixnorix.app.screens.help_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class HelpPresenterFactory implements MembersInjector<HelpPresenter> {
    private final Provider<ApiClient> repositoryProvider;
    private final Provider<SessionStore> userRepositoryProvider;

    public HelpPresenterFactory(
        Provider<ApiClient> repositoryProvider,
        Provider<SessionStore> userRepositoryProvider) {
        // With assertionsDisabled fixed to true, these null checks never throw, so null providers
        // get stored as given.
        if (!assertionsDisabled && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!assertionsDisabled && userRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<HelpPresenter> create(
        Provider<ApiClient> repositoryProvider,
        Provider<SessionStore> userRepositoryProvider) {
        return new HelpPresenterFactory(repositoryProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(HelpPresenter instance) {
        // A null presenter fails here, before either injector call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RepositoryHolderInjector.injectApi(instance, repositoryProvider);
        RepositoryHolderInjector.injectSession(instance, userRepositoryProvider);
    }

    /**
     * Constant true, so both constructor checks are skipped.
     */
    private static final boolean assertionsDisabled = true;
}
