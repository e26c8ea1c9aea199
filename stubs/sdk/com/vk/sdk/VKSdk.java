package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

import com.vk.sdk.api.VKError;

/**
 * Stand-in for the VK SDK: login opens the device's VK login screen for a result, which carries
 * the extras "access_token" and "email"; a cancel or no token is an error.
 */
public class VKSdk {

    private static final int REQUEST_CODE = 0x7C;

    public static void login(Activity activity, String... scope) {
        activity.startActivityForResult(new Intent("com.vk.sdk.LOGIN").putExtra("scope", scope), REQUEST_CODE);
    }

    /**
     * Returns false for a result of another request, which is left to its owner.
     */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }
        String token = data == null ? null : data.getStringExtra("access_token");
        if (resultCode != Activity.RESULT_OK || token == null || token.isEmpty()) {
            // A cancel and a missing token give the same bare VKError here; the SDK's error
            // carries a code marking a cancel.
            callback.onError(new VKError());
        } else {
            callback.onResult(new VKAccessToken(token, data.getStringExtra("email")));
        }
        return true;
    }
}
