/*
 * Looks up HelpController's five views in the inflated layout and assigns them to its fields, then
 * nulls all of them on unbind so the controller stops holding the views.
 */
package ru.ixnorix.app.screens.help_screen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class HelpController_ViewBinding implements Unbinder {
  private HelpController target;

  public HelpController_ViewBinding(HelpController target, View source) {
    this.target = target;

    // The two link fields are plain Views, so they use findRequiredView without a type check; the
    // other three are also checked against their declared class.
    target.emailLinkBtn = Utils.findRequiredView(source, R.id.help_mail_link, "field 'emailLinkBtn'");
    target.vkLinkBtn = Utils.findRequiredView(source, R.id.help_vk_link, "field 'vkLinkBtn'");
    target.messageInput = Utils.findRequiredViewAsType(source, R.id.help_input, "field 'messageInput'", EditText.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.help_btn, "field 'sendBtn'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HelpController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.emailLinkBtn = null;
    target.vkLinkBtn = null;
    target.messageInput = null;
    target.sendBtn = null;
    target.progressBar = null;
  }
}
