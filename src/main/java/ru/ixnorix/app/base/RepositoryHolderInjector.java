/*
 * Dagger members injector that writes the protected fields of RepositoryHolder, which it can reach
 * because both share a package. injectMembers fills both fields, and each static method fills one.
 */
package ru.ixnorix.app.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

/**
 * Fills the api client and session store of a {@link RepositoryHolder} from their providers.
 */
public final class RepositoryHolderInjector implements MembersInjector<RepositoryHolder> {
    /**
     * Providers are resolved only when injection runs, with one get per field per call.
     */
    private final Provider<ApiClient> apiProvider;
    private final Provider<SessionStore> sessionProvider;

    public RepositoryHolderInjector(Provider<ApiClient> apiProvider, Provider<SessionStore> sessionProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(RepositoryHolder instance) {
        if (instance == null) {
            // A null target fails here, before any provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
        instance.session = sessionProvider.get();
    }

    public static void injectApi(RepositoryHolder instance, Provider<ApiClient> apiProvider) {
        instance.api = apiProvider.get();
    }

    public static void injectSession(RepositoryHolder instance, Provider<SessionStore> sessionProvider) {
        instance.session = sessionProvider.get();
    }
}
