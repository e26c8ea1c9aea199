/*
 * Dagger members injector for PaymentMethodsPresenterImpl. It keeps providers for the API client
 * and the session store. On injectMembers it sets only the fields inherited from RepositoryHolder,
 * since this presenter declares no injected field of its own.
 */
package ru.ixnorix.app.screens.payment_methods_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class PaymentMethodsPresenterImpl_MembersInjector
    implements MembersInjector<PaymentMethodsPresenterImpl> {
  private final Provider<ApiClient> repositoryProvider;

  private final Provider<SessionStore> userRepositoryProvider;

  public PaymentMethodsPresenterImpl_MembersInjector(
      Provider<ApiClient> repositoryProvider, Provider<SessionStore> userRepositoryProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // as is.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PaymentMethodsPresenterImpl> create(
      Provider<ApiClient> repositoryProvider, Provider<SessionStore> userRepositoryProvider) {
    return new PaymentMethodsPresenterImpl_MembersInjector(
        repositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PaymentMethodsPresenterImpl instance) {
    // Rejects a null target with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The API client goes in first, then the session store, each from its own provider.
    RepositoryHolderInjector.injectApi(instance, repositoryProvider);
    RepositoryHolderInjector.injectSession(instance, userRepositoryProvider);
  }
}
