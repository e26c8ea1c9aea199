/*
 * Connects the controller's image, description, link button and date fields to views in the
 * inflated layout, and unbind sets the same four fields back to null. findRequiredViewAsType fails
 * when an id is absent or the view has the wrong class, and its message names the field from its
 * description string.
 */
package ru.ixnorix.app.screens.specials_screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class SpecialDescriptionController_ViewBinding implements Unbinder {
  private SpecialDescriptionController target;

  public SpecialDescriptionController_ViewBinding(SpecialDescriptionController target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.special_image, "field 'imageView'", ImageView.class);
    target.descriptionLabel = Utils.findRequiredViewAsType(source, R.id.special_description, "field 'descriptionLabel'", TextView.class);
    target.linkBtn = Utils.findRequiredViewAsType(source, R.id.special_link_btn, "field 'linkBtn'", Button.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.special_date, "field 'dateLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialDescriptionController target = this.target;
    // Nulling target before clearing the fields makes any second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.descriptionLabel = null;
    target.linkBtn = null;
    target.dateLabel = null;
  }
}
