/*
 * Attaches the profile screen's six views, including the list and ad banner, to the controller's
 * fields by resource id, and releases them in unbind.
 */
package ru.ixnorix.app.screens.profile_screen;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import ru.ixnorix.app.R;

public class ProfileController_ViewBinding implements Unbinder {
  private ProfileController target;

  /**
   * Any id missing from source, or bound to another view type, makes the lookup throw, so the
   * layout must provide all six.
   */
  public ProfileController_ViewBinding(ProfileController target, View source) {
    this.target = target;

    target.nameLabel = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'nameLabel'", TextView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.profile_email, "field 'emailLabel'", TextView.class);
    target.ticketsCountLabel = Utils.findRequiredViewAsType(source, R.id.profile_tickets_count, "field 'ticketsCountLabel'", TextView.class);
    target.ticketsSumLabel = Utils.findRequiredViewAsType(source, R.id.profile_tickets_sum, "field 'ticketsSumLabel'", TextView.class);
    target.profileRV = Utils.findRequiredViewAsType(source, R.id.profile_list, "field 'profileRV'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.specials_banner, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    ProfileController target = this.target;
    // Calling unbind twice throws. target is cleared before the fields so the bindings count as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the controller holds no references into the detached layout.
    target.nameLabel = null;
    target.emailLabel = null;
    target.ticketsCountLabel = null;
    target.ticketsSumLabel = null;
    target.profileRV = null;
    target.adView = null;
  }
}
