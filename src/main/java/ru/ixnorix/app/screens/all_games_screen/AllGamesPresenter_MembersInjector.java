package ru.ixnorix.app.screens.all_games_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

/**
 * Sets api and session, inherited from RepositoryHolder, on AllGamesPresenter.
 */
public final class AllGamesPresenter_MembersInjector implements MembersInjector<AllGamesPresenter> {
  /**
   * Despite its name, this provider supplies the ApiClient, and gamesRepositoryProvider supplies
   * the SessionStore.
   */
  private final Provider<ApiClient> sessionRepositoryProvider;

  private final Provider<SessionStore> gamesRepositoryProvider;

  public AllGamesPresenter_MembersInjector(
      Provider<ApiClient> sessionRepositoryProvider,
      Provider<SessionStore> gamesRepositoryProvider) {
    // These null checks act only when Java assertions are enabled.
    assert sessionRepositoryProvider != null;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    assert gamesRepositoryProvider != null;
    this.gamesRepositoryProvider = gamesRepositoryProvider;
  }

  public static MembersInjector<AllGamesPresenter> create(
      Provider<ApiClient> sessionRepositoryProvider,
      Provider<SessionStore> gamesRepositoryProvider) {
    return new AllGamesPresenter_MembersInjector(sessionRepositoryProvider, gamesRepositoryProvider);
  }

  @Override
  public void injectMembers(AllGamesPresenter instance) {
    if (instance == null) {
      // A null instance is rejected before any field is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RepositoryHolderInjector.injectApi(instance, sessionRepositoryProvider);
    RepositoryHolderInjector.injectSession(instance, gamesRepositoryProvider);
  }
}
