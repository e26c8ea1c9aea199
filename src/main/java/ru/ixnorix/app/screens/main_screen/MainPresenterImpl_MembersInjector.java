/*
 * Dagger members injector for MainPresenterImpl. It holds providers for the API client and the
 * session store. On injectMembers it fills the fields inherited from RepositoryHolder and then
 * MainPresenterImpl's own repository field.
 */
package ru.ixnorix.app.screens.main_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class MainPresenterImpl_MembersInjector
    implements MembersInjector<MainPresenterImpl> {
  private final Provider<ApiClient> repositoryProvider;

  private final Provider<SessionStore> userRepositoryProvider;

  public MainPresenterImpl_MembersInjector(
      Provider<ApiClient> repositoryProvider, Provider<SessionStore> userRepositoryProvider) {
    // These asserts only check anything when the JVM runs with assertions enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MainPresenterImpl> create(
      Provider<ApiClient> repositoryProvider, Provider<SessionStore> userRepositoryProvider) {
    return new MainPresenterImpl_MembersInjector(repositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(MainPresenterImpl instance) {
    // An explicit check gives a clear message instead of a failure partway through the field
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RepositoryHolderInjector.injectApi(instance, repositoryProvider);
    RepositoryHolderInjector.injectSession(instance, userRepositoryProvider);
    // A separate get() call on the same provider; whether it returns the same ApiClient as the
    // holder field depends on the provider's scope.
    instance.repository = repositoryProvider.get();
  }
}
