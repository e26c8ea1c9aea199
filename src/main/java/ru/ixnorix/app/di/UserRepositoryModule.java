/*
 * Creates a SessionStore for the given Context, a new one on each call.
 */
package ru.ixnorix.app.di;

import android.content.Context;

import ru.ixnorix.app.repository.SessionStore;

public class UserRepositoryModule {
    public SessionStore provideUserRepository(Context context) {
        return new SessionStore(context);
    }
}
