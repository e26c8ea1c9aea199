/*
 * Injects an ApiClient and a SessionStore into a SpecialDescriptionPresenterImpl through
 * RepositoryHolderInjector, using providers fixed at construction. The static create method only
 * wraps the constructor, so both ways produce the same injector.
 */
package ru.ixnorix.app.screens.specials_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class SpecialDescriptionPresenterImpl_Factory implements MembersInjector<SpecialDescriptionPresenterImpl> {
  private final Provider<ApiClient> repositoryProvider;
  private final Provider<SessionStore> userRepositoryProvider;

  public SpecialDescriptionPresenterImpl_Factory(
      Provider<ApiClient> repositoryProvider,
      Provider<SessionStore> userRepositoryProvider) {
    // These checks run only with assertions enabled; without them, a null provider is kept as
    // given.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SpecialDescriptionPresenterImpl> create(
      Provider<ApiClient> repositoryProvider,
      Provider<SessionStore> userRepositoryProvider) {
    return new SpecialDescriptionPresenterImpl_Factory(repositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SpecialDescriptionPresenterImpl instance) {
    // Fails fast on a null target, before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The API client is injected before the session store, and each call receives the provider
    // object itself.
    RepositoryHolderInjector.injectApi(instance, repositoryProvider);
    RepositoryHolderInjector.injectSession(instance, userRepositoryProvider);
  }
}
