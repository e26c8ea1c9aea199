/*
 * Fills a WinHistoryPresenter's inherited api and session fields from two providers, through
 * RepositoryHolderInjector. create is a static shorthand for the constructor, and injectMembers
 * rejects a null instance with a NullPointerException.
 */
package ru.ixnorix.app.screens.win_history_screen;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class WinHistoryPresenter_Factory implements MembersInjector<WinHistoryPresenter> {
  private final Provider<ApiClient> repositoryProvider;

  private final Provider<SessionStore> userRepositoryProvider;

  public WinHistoryPresenter_Factory(Provider<ApiClient> repositoryProvider, Provider<SessionStore> userRepositoryProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored as given.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<WinHistoryPresenter> create(Provider<ApiClient> repositoryProvider, Provider<SessionStore> userRepositoryProvider) {
    return new WinHistoryPresenter_Factory(repositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(WinHistoryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The api field comes from the ApiClient provider and the session field from the SessionStore
    // provider.
    RepositoryHolderInjector.injectApi(instance, repositoryProvider);
    RepositoryHolderInjector.injectSession(instance, userRepositoryProvider);
  }

}
