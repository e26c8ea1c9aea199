/*
 * Implements AppComponent by wiring three shared providers and one MembersInjector per target type
 * when the component is built. The Builder requires an AppModule and creates the other two modules
 * itself; the constructor then runs initialize, which chains Context into SessionStore into
 * ApiClient, each behind DoubleCheck, so every injection through one component sees the same
 * instances. SessionStore and ApiClient are built on their provider's first get. Each inject
 * method only passes its argument to the matching injector.
 */
package ru.ixnorix.app.di;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import ru.ixnorix.app.AppActivity;
import ru.ixnorix.app.AppActivity_MembersInjector;
import ru.ixnorix.app.repository.ApiClient;
import ru.ixnorix.app.repository.SessionStore;
import ru.ixnorix.app.screens.all_games_screen.AllGamesPresenter;
import ru.ixnorix.app.screens.all_games_screen.AllGamesPresenter_MembersInjector;
import ru.ixnorix.app.screens.help_screen.HelpPresenter;
import ru.ixnorix.app.screens.help_screen.HelpPresenterFactory;
import ru.ixnorix.app.screens.main_screen.MainPresenterImpl;
import ru.ixnorix.app.screens.main_screen.MainPresenterImpl_MembersInjector;
import ru.ixnorix.app.screens.payment_methods_screen.PaymentMethodsPresenterImpl;
import ru.ixnorix.app.screens.payment_methods_screen.PaymentMethodsPresenterImpl_MembersInjector;
import ru.ixnorix.app.screens.payment_screen.PaymentPresenterImpl;
import ru.ixnorix.app.screens.payment_screen.PaymentPresenterImpl_MembersInjector;
import ru.ixnorix.app.screens.profile_screen.ProfilePresenterImpl;
import ru.ixnorix.app.screens.profile_screen.ProfilePresenterImpl_MembersInjector;
import ru.ixnorix.app.screens.sign_in_screen.SignInPresenterImpl;
import ru.ixnorix.app.screens.sign_in_screen.SignInPresenterImpl_MembersInjector;
import ru.ixnorix.app.screens.sign_up_screen.SignUpPresenterImpl;
import ru.ixnorix.app.screens.sign_up_screen.SignUpPresenterImpl_Factory;
import ru.ixnorix.app.screens.specials_screen.SpecialDescriptionPresenterImpl;
import ru.ixnorix.app.screens.specials_screen.SpecialDescriptionPresenterImpl_Factory;
import ru.ixnorix.app.screens.specials_screen.SpecialsPresenterImpl;
import ru.ixnorix.app.screens.specials_screen.SpecialsPresenterImpl_Factory;
import ru.ixnorix.app.screens.ticket_add_screen.TicketAddPresenterImpl;
import ru.ixnorix.app.screens.ticket_add_screen.TicketAddPresenter_Factory;
import ru.ixnorix.app.screens.ticket_check_screen.TicketCheckPresenterImpl;
import ru.ixnorix.app.screens.ticket_check_screen.TicketCheckPresenter_Factory;
import ru.ixnorix.app.screens.ticket_description_screen.TicketDescriptionPresenter;
import ru.ixnorix.app.screens.ticket_description_screen.TicketDescriptionPresenter_Factory;
import ru.ixnorix.app.screens.tickets_screen.TicketsPresenter;
import ru.ixnorix.app.screens.tickets_screen.TicketsPresenter_Factory;
import ru.ixnorix.app.screens.win_history_screen.WinHistoryPresenter;
import ru.ixnorix.app.screens.win_history_screen.WinHistoryPresenter_Factory;

public final class DaggerAppComponent implements AppComponent {
    private static final boolean assertionsDisabled;
    /**
     * One injector per inject overload, each built in initialize from repositoryProvider and
     * userRepositoryProvider.
     */
    private MembersInjector<SignInPresenterImpl> signInPresenterInjector;
    private MembersInjector<SignUpPresenterImpl> signUpPresenterInjector;
    private MembersInjector<MainPresenterImpl> mainPresenterInjector;
    private MembersInjector<TicketAddPresenterImpl> ticketAddPresenterInjector;
    private MembersInjector<TicketsPresenter> ticketsPresenterInjector;
    private MembersInjector<PaymentPresenterImpl> paymentPresenterInjector;
    private MembersInjector<PaymentMethodsPresenterImpl> paymentMethodsPresenterInjector;
    private MembersInjector<ProfilePresenterImpl> profilePresenterInjector;
    private MembersInjector<SpecialsPresenterImpl> specialsPresenterInjector;
    private MembersInjector<WinHistoryPresenter> winHistoryPresenterInjector;
    private MembersInjector<HelpPresenter> helpPresenterInjector;
    private MembersInjector<TicketCheckPresenterImpl> ticketCheckPresenterInjector;
    private MembersInjector<AllGamesPresenter> allGamesPresenterInjector;
    private MembersInjector<SpecialDescriptionPresenterImpl> specialDescriptionPresenterInjector;
    private MembersInjector<TicketDescriptionPresenter> ticketDescriptionPresenterInjector;
    /**
     * Supplies the AppModule's Context, cached by DoubleCheck.
     */
    private Provider<Context> contextProvider;
    /**
     * Cached SessionStore built from contextProvider, shared by the activity injector and all
     * presenter injectors.
     */
    private Provider<SessionStore> userRepositoryProvider;
    /**
     * Injects AppActivity from userRepositoryProvider alone.
     */
    private MembersInjector<AppActivity> activityInjector;
    /**
     * Cached ApiClient built from the shared SessionStore, so the client and the injected objects
     * hold the same store instance.
     */
    private Provider<ApiClient> repositoryProvider;

    static {
        assertionsDisabled = true;
    }

    /**
     * Private, so components come only from Builder.build, which has already filled every module.
     */
    private DaggerAppComponent(Builder builder) {
        if (!assertionsDisabled && builder == null) {
            throw new AssertionError();
        }
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order is required. contextProvider feeds userRepositoryProvider, which feeds activityInjector
     * and repositoryProvider, and every presenter injector reads both. Moving a line above the one
     * that assigns its input passes a field that is still null.
     */
    private void initialize(Builder builder) {
        // DoubleCheck.provider keeps the first result, making each of these three providers a
        // single instance per component.
        contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
        userRepositoryProvider = DoubleCheck.provider(UserRepositoryModule_ProvideUserRepositoryFactory.create(builder.userRepositoryModule, contextProvider));
        activityInjector = AppActivity_MembersInjector.create(userRepositoryProvider);
        repositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRepositoryFactory.create(builder.repositoryModule, userRepositoryProvider));
        // Every presenter injector takes the ApiClient provider first and the SessionStore
        // provider second; keep that order when adding one.
        signInPresenterInjector = SignInPresenterImpl_MembersInjector.create(repositoryProvider, userRepositoryProvider);
        signUpPresenterInjector = SignUpPresenterImpl_Factory.create(repositoryProvider, userRepositoryProvider);
        mainPresenterInjector = MainPresenterImpl_MembersInjector.create(repositoryProvider, userRepositoryProvider);
        ticketAddPresenterInjector = TicketAddPresenter_Factory.create(repositoryProvider, userRepositoryProvider);
        ticketsPresenterInjector = TicketsPresenter_Factory.create(repositoryProvider, userRepositoryProvider);
        paymentPresenterInjector = PaymentPresenterImpl_MembersInjector.create(repositoryProvider, userRepositoryProvider);
        paymentMethodsPresenterInjector = PaymentMethodsPresenterImpl_MembersInjector.create(repositoryProvider, userRepositoryProvider);
        profilePresenterInjector = ProfilePresenterImpl_MembersInjector.create(repositoryProvider, userRepositoryProvider);
        specialsPresenterInjector = SpecialsPresenterImpl_Factory.create(repositoryProvider, userRepositoryProvider);
        winHistoryPresenterInjector = WinHistoryPresenter_Factory.create(repositoryProvider, userRepositoryProvider);
        helpPresenterInjector = HelpPresenterFactory.create(repositoryProvider, userRepositoryProvider);
        ticketCheckPresenterInjector = TicketCheckPresenter_Factory.create(repositoryProvider, userRepositoryProvider);
        allGamesPresenterInjector = AllGamesPresenter_MembersInjector.create(repositoryProvider, userRepositoryProvider);
        specialDescriptionPresenterInjector = SpecialDescriptionPresenterImpl_Factory.create(repositoryProvider, userRepositoryProvider);
        ticketDescriptionPresenterInjector = TicketDescriptionPresenter_Factory.create(repositoryProvider, userRepositoryProvider);
    }

    @Override
    public void inject(AppActivity appActivity) {
        // Injecting the same object twice writes the same cached instances again.
        activityInjector.injectMembers(appActivity);
    }

    @Override
    public void inject(SignInPresenterImpl signInPresenter) {
        signInPresenterInjector.injectMembers(signInPresenter);
    }

    @Override
    public void inject(SignUpPresenterImpl signUpPresenter) {
        signUpPresenterInjector.injectMembers(signUpPresenter);
    }

    @Override
    public void inject(MainPresenterImpl mainPresenter) {
        mainPresenterInjector.injectMembers(mainPresenter);
    }

    @Override
    public void inject(TicketAddPresenterImpl ticketAddPresenter) {
        ticketAddPresenterInjector.injectMembers(ticketAddPresenter);
    }

    @Override
    public void inject(TicketsPresenter ticketsPresenter) {
        ticketsPresenterInjector.injectMembers(ticketsPresenter);
    }

    @Override
    public void inject(PaymentPresenterImpl paymentPresenter) {
        paymentPresenterInjector.injectMembers(paymentPresenter);
    }

    @Override
    public void inject(PaymentMethodsPresenterImpl paymentMethodsPresenter) {
        paymentMethodsPresenterInjector.injectMembers(paymentMethodsPresenter);
    }

    @Override
    public void inject(ProfilePresenterImpl profilePresenter) {
        profilePresenterInjector.injectMembers(profilePresenter);
    }

    @Override
    public void inject(SpecialsPresenterImpl specialsPresenter) {
        specialsPresenterInjector.injectMembers(specialsPresenter);
    }

    @Override
    public void inject(WinHistoryPresenter winHistoryPresenter) {
        winHistoryPresenterInjector.injectMembers(winHistoryPresenter);
    }

    @Override
    public void inject(HelpPresenter helpPresenter) {
        helpPresenterInjector.injectMembers(helpPresenter);
    }

    @Override
    public void inject(TicketCheckPresenterImpl ticketCheckPresenter) {
        ticketCheckPresenterInjector.injectMembers(ticketCheckPresenter);
    }

    @Override
    public void inject(AllGamesPresenter allGamesPresenter) {
        allGamesPresenterInjector.injectMembers(allGamesPresenter);
    }

    @Override
    public void inject(SpecialDescriptionPresenterImpl specialDescriptionPresenter) {
        specialDescriptionPresenterInjector.injectMembers(specialDescriptionPresenter);
    }

    @Override
    public void inject(TicketDescriptionPresenter ticketDescriptionPresenter) {
        ticketDescriptionPresenterInjector.injectMembers(ticketDescriptionPresenter);
    }


    /**
     * The only setter is appModule, so userRepositoryModule and repositoryModule always come from
     * their no-argument constructors in build.
     */
    public static final class Builder {
        private AppModule appModule;
        private UserRepositoryModule userRepositoryModule;
        private RepositoryModule repositoryModule;

        private Builder() {
        }

        public AppComponent build() {
            // AppModule has no default because its Context must come from the caller; the
            // exception names the class.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (userRepositoryModule == null) {
                userRepositoryModule = new UserRepositoryModule();
            }
            if (repositoryModule == null) {
                repositoryModule = new RepositoryModule();
            }
            // Each build makes a new component with its own cached providers, so two components
            // never share a SessionStore or ApiClient.
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            // Rejects null at once with NullPointerException, before build runs.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
