/*
 * Binds SignInController's eight view fields to their layout ids when constructed, and nulls them
 * in unbind. Each lookup fails with an exception naming the field if the id is missing from the
 * layout or has the wrong type, so the layout must contain every id listed. The target is cleared
 * before the fields, so a second unbind throws rather than running again.
 */
package ru.ixnorix.app.screens.sign_in_screen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.ixnorix.app.R;

public class SignInController_ViewBinding implements Unbinder {
    private SignInController target;

    public SignInController_ViewBinding(SignInController target, View source) {
        this.target = target;

        target.emailInput = Utils.findRequiredViewAsType(source, R.id.sign_in_email_input, "field 'emailInput'", EditText.class);
        target.passwordInput = Utils.findRequiredViewAsType(source, R.id.sign_in_password_input, "field 'passwordInput'", EditText.class);
        target.signInBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_btn, "field 'signInBtn'", Button.class);
        // Looked up as a TextView rather than a Button, matching the declared type of signUpBtn.
        target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.sign_in__sign_up_btn, "field 'signUpBtn'", TextView.class);
        target.fbBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_fb, "field 'fbBtn'", Button.class);
        target.vkBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_vk, "field 'vkBtn'", Button.class);
        target.googleBtn = Utils.findRequiredViewAsType(source, R.id.sign_in_google, "field 'googleBtn'", Button.class);
        // Uses the shared id progress rather than an id with the sign_in prefix, so the layout
        // must define that exact id.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SignInController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailInput = null;
        target.passwordInput = null;
        target.signInBtn = null;
        target.signUpBtn = null;
        target.fbBtn = null;
        target.vkBtn = null;
        target.googleBtn = null;
        target.progressBar = null;
    }
}
