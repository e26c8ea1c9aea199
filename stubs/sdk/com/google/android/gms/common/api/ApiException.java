package com.google.android.gms.common.api;

/**
 * Stand-in for the sign-in SDK's failure: a sign-in that returned no account.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
