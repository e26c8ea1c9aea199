/*
 * Feeds UserRepositoryModule.provideUserRepository with a Context pulled from its provider and
 * returns the resulting SessionStore to the Dagger graph. It keeps no instance itself;
 * DaggerAppComponent wraps it in DoubleCheck, so one SessionStore exists per component.
 */
package ru.ixnorix.app.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.ixnorix.app.repository.SessionStore;

public final class UserRepositoryModule_ProvideUserRepositoryFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final UserRepositoryModule module;
    private final Provider<Context> contextProvider;

    static {
        assertionsDisabled = true;
    }

    @Override
    public Object get() {
        // Untyped entry point for callers holding a raw Factory; same result as
        // provideUserRepository.
        return provideUserRepository();
    }

    public UserRepositoryModule_ProvideUserRepositoryFactory(UserRepositoryModule module, Provider<Context> contextProvider) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
        if (!assertionsDisabled && contextProvider == null) {
            throw new AssertionError();
        }
        this.contextProvider = contextProvider;
    }

    public SessionStore provideUserRepository() {
        // Reads the Context provider on every call; a null result from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideUserRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionStore> create(UserRepositoryModule module, Provider<Context> contextProvider) {
        // Static factory, the same as the constructor; DaggerAppComponent passes its cached
        // Context provider here.
        return new UserRepositoryModule_ProvideUserRepositoryFactory(module, contextProvider);
    }
}
