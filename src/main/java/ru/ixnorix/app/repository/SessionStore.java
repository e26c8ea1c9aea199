/*
 * Keeps the bearer token in private SharedPreferences and announces logouts on a PublishSubject.
 * Once a token is saved, or the ApiClient is wired in while a token is stored, it loads the
 * profile and tags the push user with the customer id. ApiClient calls setApiClient from its
 * constructor; this must happen before saveToken, whose sync goes through apiClient.
 */
package ru.ixnorix.app.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.onesignal.OneSignal;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import ru.ixnorix.app.model2.AuthToken;

public class SessionStore {

    private ApiClient apiClient;
    private PublishSubject<Boolean> authSubject;

    private final String tokenKey = "TOKEN";

    private Context context;
    private SharedPreferences preferences;

    public SessionStore(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("ru.ixnorix.app", Context.MODE_PRIVATE);
        authSubject = PublishSubject.create();
    }

    public void saveToken(AuthToken authToken) {
        // commit writes synchronously, and the customer id is synced only when the write
        // succeeded.
        boolean tokenSaved = preferences.edit().putString(tokenKey, authToken.accessToken).commit();
        if (tokenSaved) {
            syncCustomerId();
        }
    }

    void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
        if (apiClient != null && !getToken().isEmpty()) {
            syncCustomerId();
        }
    }

    // Loads the profile and sends the customer id to OneSignal as a tag.
    private void syncCustomerId() {
        apiClient.getProfile()
                .filter(userProfileResponse -> userProfileResponse.isSuccess() && userProfileResponse.getData() != null)
                .doOnNext(userProfileResponse -> OneSignal.sendTag("customer_id", String.valueOf(userProfileResponse.getData().customer.id)))
                .subscribe();
    }

    public String getToken() {
        return preferences.getString(tokenKey, "");
    }

    public boolean clearToken() {
        return preferences.edit().remove(tokenKey).commit();
    }

    public boolean hasToken() {
        return !preferences.getString(tokenKey, "").isEmpty();
    }

    public void logout() {
        clearToken();
        // The event is sent even if clearing failed; as a PublishSubject, it reaches only current
        // subscribers and is never replayed to later ones.
        authSubject.onNext(true);
    }

    public Observable<Boolean> observeAuthState() {
        return authSubject;
    }
}
