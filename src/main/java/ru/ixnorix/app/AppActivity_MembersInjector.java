/*
 * Dagger members injector for AppActivity. Each injectMembers call sets the session field to a new
 * get() from the provider and rejects a null activity with NullPointerException.
 */
package ru.ixnorix.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.repository.SessionStore;

/**
 * Fills the activity's SessionStore field; the activity gets no ApiClient.
 */
public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
    private final Provider<SessionStore> sessionProvider;

    public AppActivity_MembersInjector(Provider<SessionStore> sessionProvider) {
        // Only checked when assertions are enabled.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<AppActivity> create(Provider<SessionStore> sessionProvider) {
        return new AppActivity_MembersInjector(sessionProvider);
    }

    @Override
    public void injectMembers(AppActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.session = sessionProvider.get();
    }
}
