package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the sign-in SDK: the device's sign-in screen returns the id token as the extra
 * "id_token"; no result or no token is a failed sign-in.
 */
public class GoogleSignIn {

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // The context is ignored here; the SDK's client is built with it.
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra("id_token");
        if (idToken == null || idToken.isEmpty()) {
            return new Task<>(null, new ApiException("Sign-in returned no id token"));
        }
        return new Task<>(new GoogleSignInAccount(idToken), null);
    }
}
