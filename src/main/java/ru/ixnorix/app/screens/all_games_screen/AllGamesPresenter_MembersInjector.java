/*
 * Sets the api and session fields that AllGamesPresenter inherits from RepositoryHolder, using
 * Dagger Providers given at construction.
 */
package ru.ixnorix.app.screens.all_games_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class AllGamesPresenter_MembersInjector implements MembersInjector<AllGamesPresenter> {
  private final Provider<ApiClient> repositoryProvider;

  private final Provider<SessionStore> userRepositoryProvider;

  public AllGamesPresenter_MembersInjector(
      Provider<ApiClient> repositoryProvider,
      Provider<SessionStore> userRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null providers are stored
    // unchecked.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AllGamesPresenter> create(
      Provider<ApiClient> repositoryProvider,
      Provider<SessionStore> userRepositoryProvider) {
    return new AllGamesPresenter_MembersInjector(repositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(AllGamesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The api field is set before the session field, each through RepositoryHolderInjector with
    // its own provider.
    RepositoryHolderInjector.injectApi(instance, repositoryProvider);
    RepositoryHolderInjector.injectSession(instance, userRepositoryProvider);
  }
}
