/*
 * Injects a profile presenter's API client and session through RepositoryHolderInjector, drawing
 * each from its provider.
 */
package ru.ixnorix.app.screens.profile_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class ProfilePresenterImpl_MembersInjector implements MembersInjector<ProfilePresenterImpl> {
  private final Provider<ApiClient> repositoryProvider;

  private final Provider<SessionStore> userProvider;

  public ProfilePresenterImpl_MembersInjector(
      Provider<ApiClient> repositoryProvider, Provider<SessionStore> userProvider) {
    // The non-null checks are asserts, so they only run when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<ProfilePresenterImpl> create(
      Provider<ApiClient> repositoryProvider, Provider<SessionStore> userProvider) {
    // Static factory that just wraps both providers.
    return new ProfilePresenterImpl_MembersInjector(repositoryProvider, userProvider);
  }

  @Override
  public void injectMembers(ProfilePresenterImpl instance) {
    // Null is rejected up front with a NullPointerException naming the problem.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // api is injected before session, and these two calls are all this injector sets.
    RepositoryHolderInjector.injectApi(instance, repositoryProvider);
    RepositoryHolderInjector.injectSession(instance, userProvider);

  }

}
