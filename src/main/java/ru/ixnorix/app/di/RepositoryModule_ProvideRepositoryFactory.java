/*
 * Feeds RepositoryModule.provideRepository with a SessionStore pulled from its provider and
 * returns the resulting ApiClient to the Dagger graph. It does no caching of its own;
 * DaggerAppComponent wraps it in DoubleCheck, so the module method runs once per component.
 */
package ru.ixnorix.app.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class RepositoryModule_ProvideRepositoryFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final RepositoryModule module;
    private final Provider<SessionStore> sessionStoreProvider;

    static {
        assertionsDisabled = true;
    }

    @Override
    public Object get() {
        // Untyped entry point for callers holding a raw Factory; same result as provideRepository.
        return provideRepository();
    }

    public RepositoryModule_ProvideRepositoryFactory(RepositoryModule module, Provider<SessionStore> sessionStoreProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && sessionStoreProvider == null) {
            throw new AssertionError();
        }
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public ApiClient provideRepository() {
        // Reads the SessionStore provider on every call; a null result from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideRepository(sessionStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static factory, the same as the constructor; DaggerAppComponent passes its cached
     * SessionStore provider here.
     */
    public static Factory<ApiClient> create(RepositoryModule module, Provider<SessionStore> sessionStoreProvider) {
        return new RepositoryModule_ProvideRepositoryFactory(module, sessionStoreProvider);
    }
}
