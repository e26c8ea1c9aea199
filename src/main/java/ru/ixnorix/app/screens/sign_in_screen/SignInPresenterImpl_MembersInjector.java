package ru.ixnorix.app.screens.sign_in_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

/**
 * Fills the api and session fields inherited from RepositoryHolder. Despite its name,
 * authRepositoryProvider supplies ApiClient, and userRepositoryProvider supplies SessionStore.
 */
public final class SignInPresenterImpl_MembersInjector implements MembersInjector<SignInPresenterImpl> {
    private final Provider<ApiClient> authRepositoryProvider;

    private final Provider<SessionStore> userRepositoryProvider;

    public SignInPresenterImpl_MembersInjector(
            Provider<ApiClient> authRepositoryProvider,
            Provider<SessionStore> userRepositoryProvider) {
        // These asserts check only when assertions are enabled. Otherwise a null provider fails
        // later, during injection.
        assert authRepositoryProvider != null;
        this.authRepositoryProvider = authRepositoryProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<SignInPresenterImpl> create(
            Provider<ApiClient> authRepositoryProvider,
            Provider<SessionStore> userRepositoryProvider) {
        return new SignInPresenterImpl_MembersInjector(authRepositoryProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(SignInPresenterImpl instance) {
        // A null instance is rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RepositoryHolderInjector.injectApi(instance, authRepositoryProvider);
        RepositoryHolderInjector.injectSession(instance, userRepositoryProvider);
    }
}
