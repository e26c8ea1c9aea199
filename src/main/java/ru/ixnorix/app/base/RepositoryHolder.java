/*
 * Base type whose api client and session store fields are assigned by RepositoryHolderInjector.
 */
package ru.ixnorix.app.base;

import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public abstract class RepositoryHolder {

    protected ApiClient api;

    protected SessionStore session;
}
