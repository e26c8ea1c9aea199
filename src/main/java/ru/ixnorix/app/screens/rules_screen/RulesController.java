/*
 * Shows the rules page in a WebView with JavaScript turned off, and keeps every link the user
 * follows inside that same WebView. initViews calls loadRules once the view exists, so the bound
 * webView is ready when the client and settings are applied. subscribeButtons creates the
 * presenter, and onAttach and onDetach forward to it, so subscribeButtons must have run before
 * either lifecycle call.
 */
package ru.ixnorix.app.screens.rules_screen;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import ru.ixnorix.app.R;
import ru.ixnorix.app.base.BaseScreen;
import ru.ixnorix.app.base.ScreenContract;
import ru.ixnorix.app.screens.rules_screen.RulesContract.RulesPresenter;
import ru.ixnorix.app.screens.rules_screen.RulesContract.RulesView;

public class RulesController extends BaseScreen implements RulesView {

    /**
     * Set by RulesController_ViewBinding from the inflated layout, and null again after unbind.
     */
    @BindView(R.id.web_view) WebView webView;
    private RulesPresenter presenter;

    /**
     * Delegates with null arguments, so both constructors build the screen the same way.
     */
    public RulesController() {
        this(null);
    }

    public RulesController(Bundle args) {
        super(args);
    }

    @Override
    protected void initViews(View view) {
        loadRules();
    }

    private void loadRules() {
        // Both overloads are overridden because older Android versions call the String variant and
        // API 24 and later call the WebResourceRequest variant. Each reloads the URL in the same
        // view and returns true, so the link is not handed to another app.
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading (WebView view, WebResourceRequest request) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        };
        // The client and settings are applied before loadUrl, so the first page and any link from
        // it already follow them.
        webView.setWebViewClient(webViewClient);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.loadUrl("https://app.example/page/rules/android/ru");
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false: the container only supplies layout parameters, and the caller
        // attaches the returned view.
        return inflater.inflate(R.layout.controller_rules, container, false);
    }

    @Override
    protected void onAttach(View view) {
        super.onAttach(view);
        // Runs after the base attach, and onDetach hides progress before the base detach, so the
        // two calls bracket the time the view is attached.
        presenter.showProgress();
    }

    @Override
    protected void onDetach(View view) {
        presenter.hideProgress();
        super.onDetach(view);
    }


    @Override
    protected ScreenContract.ProgressListener subscribeButtons() {
        presenter = new RulesPresenterImpl(this);
        return presenter;
    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public String getTitle() {
        return "Правила";
    }
}
