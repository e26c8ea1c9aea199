/*
 * Fills a TicketsPresenter's inherited dependencies by passing it, with two stored providers, one
 * for ApiClient and one for SessionStore, to RepositoryHolderInjector.
 */
package ru.ixnorix.app.screens.tickets_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class TicketsPresenter_Factory implements MembersInjector<TicketsPresenter>
{
  private static final boolean assertionsDisabled;

  private final Provider<ApiClient> repositoryProvider;

  private final Provider<SessionStore> userRepositoryProvider;

  static
  {
    // Fixed to true, so the provider null checks below are skipped and null providers are stored
    // as given.
    assertionsDisabled = true;
  }

  public TicketsPresenter_Factory(Provider<ApiClient> repositoryProvider,
      Provider<SessionStore> userRepositoryProvider)
  {
    if (!assertionsDisabled && repositoryProvider == null)
    {
      throw new AssertionError();
    }
    this.repositoryProvider = repositoryProvider;
    if (!assertionsDisabled && userRepositoryProvider == null)
    {
      throw new AssertionError();
    }
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<TicketsPresenter> create(Provider<ApiClient> repositoryProvider,
      Provider<SessionStore> userRepositoryProvider)
  {
    return new TicketsPresenter_Factory(repositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(TicketsPresenter instance)
  {
    // This check does not depend on assertionsDisabled and always runs.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is handed on unresolved; whether and when it is read is up to
    // RepositoryHolderInjector.
    RepositoryHolderInjector.injectApi(instance, repositoryProvider);
    RepositoryHolderInjector.injectSession(instance, userRepositoryProvider);
  }
}
