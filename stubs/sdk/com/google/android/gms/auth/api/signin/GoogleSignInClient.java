package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for the sign-in SDK's client: its intent opens the device's sign-in screen.
 */
public class GoogleSignInClient {

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.SIGN_IN").putExtra("server_client_id", options.serverClientId);
    }
}
