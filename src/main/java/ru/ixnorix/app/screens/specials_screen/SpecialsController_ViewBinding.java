/*
 * Assigns a SpecialsController's list, progress bar and banner ad fields from the inflated layout
 * and nulls them on unbind. Each lookup fails on a missing id or a wrong view class, and its
 * message names the field.
 */
package ru.ixnorix.app.screens.specials_screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ru.ixnorix.app.R;

public class SpecialsController_ViewBinding implements Unbinder {
  private SpecialsController target;

  public SpecialsController_ViewBinding(SpecialsController target, View source) {
    this.target = target;

    target.specialsRV = Utils.findRequiredViewAsType(source, R.id.specials_list, "field 'specialsRV'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.specials_banner, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    SpecialsController target = this.target;
    // target is cleared before the fields, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialsRV = null;
    target.progressBar = null;
    target.adView = null;
  }
}
