/*
 * Links the promotion detail view, which can display a Promotion and open a URL, to a presenter
 * that receives the promotion and handles link clicks.
 */
package ru.ixnorix.app.screens.specials_screen;

import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Promotion;

public interface SpecialDescriptionContract {

    interface SpecialDescriptionView extends ScreenContract.ScreenView<SpecialDescriptionPresenter> {
        void showSpecial(Promotion special);
        void openLink(String url);

    }

    interface SpecialDescriptionPresenter extends ScreenContract.ProgressListener {
        void loadSpecial(Promotion special);

        void onLinkClicked();
    }
}
