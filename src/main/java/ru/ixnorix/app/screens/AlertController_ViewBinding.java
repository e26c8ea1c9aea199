/*
 * Connects AlertController's five view fields to the views of its inflated layout and clears them
 * again, as Butter Knife's Unbinder.
 */
package ru.ixnorix.app.screens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class AlertController_ViewBinding implements Unbinder
{

    private AlertController target;

    public AlertController_ViewBinding(AlertController target, View view)
    {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout
        // mismatch fails when the view is bound.
        target.imageView = Utils.findRequiredViewAsType(view, R.id.alert_popup_image, "field 'imageView'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(view, R.id.alert_popup_title, "field 'titleText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(view, R.id.alert_popup_content, "field 'contentText'", TextView.class);
        target.positiveBtn = Utils.findRequiredViewAsType(view, R.id.alert_popup_btn_positive, "field 'positiveBtn'", Button.class);
        target.negativeBtn = Utils.findRequiredViewAsType(view, R.id.alert_popup_btn_negative, "field 'negativeBtn'", Button.class);
    }

    @Override
    public void unbind()
    {
        AlertController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw IllegalStateException instead of
        // passing silently.
        this.target = null;

        target.imageView = null;
        target.titleText = null;
        target.contentText = null;
        target.positiveBtn = null;
        target.negativeBtn = null;
    }
}
