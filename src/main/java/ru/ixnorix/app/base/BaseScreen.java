/*
 * Screen base built on BaseController. Once the view exists, it keeps the view across detach and
 * asks the subclass for its progress listener. It then takes the activity as context and lets the
 * subclass set up its views. Notices are shown by pushing an AlertController on the same router,
 * with this screen as the callback for the result; the default callback ignores it. Title and
 * navigation mode have defaults that subclasses may override.
 */
package ru.ixnorix.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;

import ru.ixnorix.app.AppActivity;
import ru.ixnorix.app.R;
import ru.ixnorix.app.model.Notice;
import ru.ixnorix.app.screens.AlertController;

public abstract class BaseScreen extends BaseController implements AlertController.Callback {

    private ScreenContract.ProgressListener progressListener;
    protected Context context;

    protected BaseScreen(Bundle args) {
        super(args);
    }

    @Override
    protected void onViewCreated(View view) {
        // RETAIN_DETACH keeps the view while the screen is detached, such as when the alert is
        // pushed over it.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        progressListener = subscribeButtons();
        // context is assigned after subscribeButtons, so on first creation that method sees it
        // null; initViews runs last and sees both set.
        context = getActivity();
        initViews(view);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
    }


    protected abstract void initViews(View root);

    protected abstract ScreenContract.ProgressListener subscribeButtons();

    public String getTitle() {
        return getResources().getString(R.string.app_name);
    }

    public AppActivity.NavigationMode getNavigationMode() {
        return AppActivity.NavigationMode.BACK_ARROW;
    }

    public void showErrorText(String body) {
        showMessage(Notice.error(body));
    }

    public void showMessage(Notice notice) {
        // FadeChangeHandler(false) leaves this screen's view in place on push, so the alert fades
        // in over it.
        getRouter().pushController(RouterTransaction.with(new AlertController(BaseScreen.this, notice))
                .pushChangeHandler(new com.bluelinelabs.conductor.changehandler.FadeChangeHandler(false))
                .popChangeHandler(new com.bluelinelabs.conductor.changehandler.FadeChangeHandler()));
    }

    @Override
    public void onResult(boolean isPositive, Notice notice) {
        // do nothing
    }
}
