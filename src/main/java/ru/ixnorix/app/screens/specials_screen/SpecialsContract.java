/*
 * Ties the promotions list view, which shows SpecialData items and opens a Promotion's detail
 * screen, to a presenter that loads the list and reacts to item clicks.
 */
package ru.ixnorix.app.screens.specials_screen;

import java.util.List;

import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.model.Promotion;
import ru.ixnorix.app.model2.SpecialData;

public interface SpecialsContract {

    interface SpecialsView extends ScreenContract.ScreenView<SpecialsPresenter> {
        void showSpecials(List<SpecialData> specials);
        void openSpecialDescription(Promotion special);

    }

    interface SpecialsPresenter extends ScreenContract.ProgressListener {
        void loadSpecials();

        void onSpecialClicked(Promotion special);
    }
}
