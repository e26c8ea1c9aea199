/*
 * Connects RulesController's webView field to the layout's web_view view and clears it on unbind.
 * The target reference is cleared first, so a second unbind throws instead of running again.
 */
package ru.ixnorix.app.screens.rules_screen;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class RulesController_ViewBinding implements Unbinder {
    private RulesController target;

    public RulesController_ViewBinding(RulesController target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        RulesController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
