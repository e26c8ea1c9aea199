/*
 * Checks the promotions screens, the rules web page and the help screen through the running app.
 * Promotions are read from the list rows and opened, then checked for their text, their dates
 * built with day, a banner loaded by Picasso and the browser intent the link button starts. One
 * test drives SpecialDescriptionPresenterImpl directly with a recording view to see when
 * onLinkClicked opens a link. The profile tests open list rows by position: 1 opens rules and 2
 * opens help.
 */
package ru.ixnorix.app;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.ixnorix.app.model.Notice;
import ru.ixnorix.app.model.Promotion;
import ru.ixnorix.app.screens.AlertController;
import ru.ixnorix.app.screens.help_screen.HelpController;
import ru.ixnorix.app.screens.main_screen.MainController;
import ru.ixnorix.app.screens.profile_screen.ProfileController;
import ru.ixnorix.app.screens.rules_screen.RulesController;
import ru.ixnorix.app.screens.specials_screen.SpecialDescriptionContract;
import ru.ixnorix.app.screens.specials_screen.SpecialDescriptionController;
import ru.ixnorix.app.screens.specials_screen.SpecialDescriptionPresenterImpl;
import ru.ixnorix.app.screens.specials_screen.SpecialsController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContentTest extends AppHarness {

    private void openSpecials() {
        launchSignedIn("ivan@example.com");
        waitForTop(MainController.class);
        activity.findViewById(R.id.menu_specials).performClick();
        waitForTop(SpecialsController.class);
        // The backend serves two promotions, and waiting for both rows ensures the list has been
        // bound.
        waitFor(() -> list(R.id.specials_list).getChildCount() == 2);
    }

    @Test
    public void promotionsListOpensAPromotionWithItsBannerTermAndLink() {
        openSpecials();
        assertEquals(Arrays.asList("Двойной выигрыш", "Удвоенные призы по выходным"), texts(list(R.id.specials_list).getChildAt(0)));
        assertNotNull(view(R.id.specials_banner));
        list(R.id.specials_list).getChildAt(0).performClick();
        waitForTop(SpecialDescriptionController.class);
        assertEquals("Описание акции", title());
        assertEquals("Все выигрыши по чекам, купленным в субботу и воскресенье, удваиваются.", text(R.id.special_description));
        // The first promotion runs from three days ago to 27 days ahead, counted in UTC days.
        assertEquals("Срок действия акции с " + day(-3) + " по " + day(27), text(R.id.special_date));
        // The banner comes from the backend through Picasso.
        waitFor(() -> ((ImageView) view(R.id.special_image)).getDrawable() != null);
        click(R.id.special_link_btn);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://shop.example/double"), browser.getData());
    }

    @Test
    public void oneDayPromotionWithASchemelessLinkOpensItOverHttp() {
        openSpecials();
        list(R.id.specials_list).getChildAt(1).performClick();
        waitForTop(SpecialDescriptionController.class);
        // A one-day promotion shows a single date instead of a from-to range.
        assertEquals("Акция действительна " + day(0), text(R.id.special_date));
        click(R.id.special_link_btn);
        // The link has no scheme, so the screen opens it with http.
        assertEquals(Uri.parse("http://shop.example/day"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void promotionWithoutALinkOpensNothing() {
        List<String> opened = new ArrayList<>();
        launch();
        // Only openLink records anything; the other view calls are ignored.
        SpecialDescriptionPresenterImpl presenter = new SpecialDescriptionPresenterImpl(new SpecialDescriptionContract.SpecialDescriptionView() {
            public void showSpecial(Promotion special) {
            }

            public void openLink(String url) {
                opened.add(url);
            }

            public void showMessage(Notice notice) {
            }

            public void showErrorText(String text) {
            }

            public void setLoading(boolean loading) {
            }
        });
        Promotion special = new Promotion();
        // A new Promotion has no link, so this first click, and the one after the link is set to
        // empty, must open nothing.
        presenter.loadSpecial(special);
        presenter.onLinkClicked();
        special.link = "";
        presenter.onLinkClicked();
        assertTrue(opened.isEmpty());
        special.link = "https://shop.example";
        presenter.onLinkClicked();
        assertEquals(Arrays.asList("https://shop.example"), opened);
    }

    private void openProfileItem(int position) {
        launchSignedIn("ivan@example.com");
        waitForTop(MainController.class);
        activity.findViewById(R.id.menu_profile).performClick();
        waitForTop(ProfileController.class);
        waitFor(() -> list(R.id.profile_list).getChildCount() == 4);
        list(R.id.profile_list).getChildAt(position).performClick();
    }

    @Test
    public void rulesLoadTheRulesPageAndKeepFollowedLinks() {
        // Row 1 of the profile list opens the rules screen.
        openProfileItem(1);
        waitForTop(RulesController.class);
        WebView web = view(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://app.example/page/rules/android/ru", shadow.getLastLoadedUrl());
        // The page's client reports the link as handled and loads it in the same WebView.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://app.example/page/prizes"));
        assertEquals("https://app.example/page/prizes", shadow.getLastLoadedUrl());
    }

    @Test
    public void helpSendsAMessageOnce() {
        openProfileItem(2);
        waitForTop(HelpController.class);
        // An empty message is ignored: no alert opens and the button stays enabled.
        click(R.id.help_btn);
        assertTrue(view(R.id.help_btn).isEnabled());
        assertTrue(top() instanceof HelpController);
        type(R.id.help_input, "Когда выплата?");
        click(R.id.help_btn);
        // After a successful send the button reads Отправлено, is disabled and the input clears,
        // so the same message cannot be sent twice.
        waitFor(() -> "Отправлено".equals(text(R.id.help_btn)));
        assertFalse(view(R.id.help_btn).isEnabled());
        assertEquals("", text(R.id.help_input));
    }

    @Test
    public void helpShowsTheServersErrorAndOpensItsLinks() {
        openProfileItem(2);
        waitForTop(HelpController.class);
        // Blank text gets past the device check and reaches the server, whose error message the
        // alert shows.
        type(R.id.help_input, "   ");
        click(R.id.help_btn);
        waitForTop(AlertController.class);
        assertEquals("Введите сообщение", text(R.id.alert_popup_content));
        click(R.id.alert_popup_btn_positive);
        waitForTop(HelpController.class);

        click(R.id.help_mail_link);
        // The mail link opens a chooser that wraps a SENDTO intent with a mailto address.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@helpdesk.example", mail.getData().getSchemeSpecificPart());
        click(R.id.help_vk_link);
        assertEquals(Uri.parse("https://vk.com/example"), shadowOf(activity).getNextStartedActivity().getData());
        // Exactly these two intents were started, and nothing else is pending.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
