/*
 * Hands the Context held by an AppModule to the Dagger graph, returning the module's value on
 * every get and refusing null.
 */
package ru.ixnorix.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory {
    private static final boolean assertionsDisabled;
    private final AppModule module;

    static {
        assertionsDisabled = true;
    }

    @Override
    public Object get() {
        // Untyped entry point for callers holding a raw Factory; same result as provideContext.
        return provideContext();
    }

    public AppModule_ProvideContextFactory(AppModule module) {
        if (!assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    public Context provideContext() {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module's
        // context is null.
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * DaggerAppComponent wraps the result in DoubleCheck, so the context is read once per
     * component.
     */
    public static Factory<Context> create(AppModule module) {
        return new AppModule_ProvideContextFactory(module);
    }
}
