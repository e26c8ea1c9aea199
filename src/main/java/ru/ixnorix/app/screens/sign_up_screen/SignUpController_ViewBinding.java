/*
 * Fills the controller's six view fields from the inflated layout and clears them again on unbind.
 * Each lookup goes through Utils.findRequiredViewAsType, which fails if the id is missing or the
 * view has another class. Its error message names the field given in the third argument.
 */
package ru.ixnorix.app.screens.sign_up_screen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class SignUpController_ViewBinding implements Unbinder {
  private SignUpController target;

  public SignUpController_ViewBinding(SignUpController target, View source) {
    this.target = target;

    target.nameInput = Utils.findRequiredViewAsType(source, R.id.sign_up_name_input, "field 'nameInput'", EditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.sign_up_email_input, "field 'emailInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.sign_up_password_input, "field 'passwordInput'", EditText.class);
    target.passwordAgainInput = Utils.findRequiredViewAsType(source, R.id.sign_up_password_again_input, "field 'passwordAgainInput'", EditText.class);
    target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.sign_up_btn, "field 'signUpBtn'", Button.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SignUpController target = this.target;
    // Because target is nulled on the first call before the fields are cleared, a second unbind
    // stops here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameInput = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.passwordAgainInput = null;
    target.signUpBtn = null;
    target.progressBar = null;
  }
}
