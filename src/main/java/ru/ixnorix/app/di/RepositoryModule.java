/*
 * Creates an ApiClient around the given SessionStore, a new one on each call.
 */
package ru.ixnorix.app.di;

import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public class RepositoryModule {
    public ApiClient provideRepository(SessionStore sessionStore) {
        return new ApiClient(sessionStore);
    }
}
