/*
 * Fills a payment presenter's injected dependencies: the API client and session through
 * RepositoryHolderInjector, plus its own repository field.
 */
package ru.ixnorix.app.screens.payment_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.ixnorix.app.base.RepositoryHolderInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;

public final class PaymentPresenterImpl_MembersInjector implements MembersInjector<PaymentPresenterImpl> {
  private final Provider<ApiClient> repositoryProvider;

  private final Provider<SessionStore> userProvider;

  public PaymentPresenterImpl_MembersInjector(
      Provider<ApiClient> repositoryProvider, Provider<SessionStore> userProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  public static MembersInjector<PaymentPresenterImpl> create(
      Provider<ApiClient> repositoryProvider, Provider<SessionStore> userProvider) {
    return new PaymentPresenterImpl_MembersInjector(repositoryProvider, userProvider);
  }

  @Override
  public void injectMembers(PaymentPresenterImpl instance) {
    if (instance == null) {
      // A null instance fails at once rather than partway through injection.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RepositoryHolderInjector.injectApi(instance, repositoryProvider);
    RepositoryHolderInjector.injectSession(instance, userProvider);

    // repository gets its own get() call, so whether it is the same ApiClient as the injected api
    // depends on the provider's scope.
    instance.repository = repositoryProvider.get();
  }

}
