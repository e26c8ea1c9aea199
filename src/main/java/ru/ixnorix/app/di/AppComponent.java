/*
 * Declares the injection entry points of the app's Dagger graph: one inject overload per target
 * type, sixteen in all, AppActivity and fifteen presenters. Each call fills the injected members
 * of an object that already exists, using the shared providers set up in DaggerAppComponent.
 * Overloads are picked by the argument's static type, so a new injectable class needs its own
 * method here and a matching injector there.
 */
package ru.ixnorix.app.di;

import ru.ixnorix.app.AppActivity;
import ru.ixnorix.app.screens.all_games_screen.AllGamesPresenter;
import ru.ixnorix.app.screens.help_screen.HelpPresenter;
import ru.ixnorix.app.screens.main_screen.MainPresenterImpl;
import ru.ixnorix.app.screens.payment_methods_screen.PaymentMethodsPresenterImpl;
import ru.ixnorix.app.screens.payment_screen.PaymentPresenterImpl;
import ru.ixnorix.app.screens.profile_screen.ProfilePresenterImpl;
import ru.ixnorix.app.screens.sign_in_screen.SignInPresenterImpl;
import ru.ixnorix.app.screens.sign_up_screen.SignUpPresenterImpl;
import ru.ixnorix.app.screens.specials_screen.SpecialDescriptionPresenterImpl;
import ru.ixnorix.app.screens.specials_screen.SpecialsPresenterImpl;
import ru.ixnorix.app.screens.ticket_add_screen.TicketAddPresenterImpl;
import ru.ixnorix.app.screens.ticket_check_screen.TicketCheckPresenterImpl;
import ru.ixnorix.app.screens.ticket_description_screen.TicketDescriptionPresenter;
import ru.ixnorix.app.screens.tickets_screen.TicketsPresenter;
import ru.ixnorix.app.screens.win_history_screen.WinHistoryPresenter;

public interface AppComponent {

    /**
     * In DaggerAppComponent the activity gets only the SessionStore; every presenter below also
     * gets the ApiClient.
     */
    void inject(AppActivity appActivity);

    void inject(SignInPresenterImpl signInPresenter);

    void inject(SignUpPresenterImpl signUpPresenter);

    void inject(MainPresenterImpl mainPresenter);

    void inject(TicketAddPresenterImpl ticketAddPresenter);

    void inject(TicketsPresenter ticketsPresenter);

    void inject(PaymentPresenterImpl paymentPresenter);

    void inject(PaymentMethodsPresenterImpl paymentMethodsPresenter);

    void inject(ProfilePresenterImpl profilePresenter);

    void inject(SpecialsPresenterImpl specialsPresenter);

    void inject(WinHistoryPresenter winHistoryPresenter);

    void inject(HelpPresenter helpPresenter);

    void inject(TicketCheckPresenterImpl ticketCheckPresenter);

    void inject(AllGamesPresenter allGamesPresenter);

    void inject(SpecialDescriptionPresenterImpl specialDescriptionPresenter);

    void inject(TicketDescriptionPresenter ticketDescriptionPresenter);

}
