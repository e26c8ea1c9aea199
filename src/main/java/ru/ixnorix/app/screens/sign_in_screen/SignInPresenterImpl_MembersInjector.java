/*
 * Dagger members injector for SignInPresenterImpl. create builds it from two providers, and
 * injectMembers hands each provider to RepositoryHolderInjector for the matching inherited field.
 * Null providers are caught only by the assertions, which run only when assertions are enabled.
 */
package ru.ixnorix.app.screens.sign_in_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

/**
 * Fills the api and session fields inherited from RepositoryHolder: repositoryProvider supplies
 * ApiClient, and userRepositoryProvider supplies SessionStore.
 */
public final class SignInPresenterImpl_MembersInjector implements MembersInjector<SignInPresenterImpl> {
    private final Provider<ApiClient> repositoryProvider;

    private final Provider<SessionStore> userRepositoryProvider;

    public SignInPresenterImpl_MembersInjector(
            Provider<ApiClient> repositoryProvider,
            Provider<SessionStore> userRepositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<SignInPresenterImpl> create(
            Provider<ApiClient> repositoryProvider,
            Provider<SessionStore> userRepositoryProvider) {
        return new SignInPresenterImpl_MembersInjector(repositoryProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(SignInPresenterImpl instance) {
        // A null instance is rejected with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RepositoryHolderInjector.injectApi(instance, repositoryProvider);
        RepositoryHolderInjector.injectSession(instance, userRepositoryProvider);
    }
}
