/*
 * Builds the HTTP stack and exposes each backend call as an Observable. Each call runs on the io
 * scheduler and delivers on the Android main thread. Request errors become a Response holding the
 * server's error text, read from the error body, or an empty string. Every request carries the
 * current SessionStore token as a bearer header, and an HTTP 401 logs the session out. ApiClient
 * and SessionStore refer to each other: the constructor ends by handing this client to the
 * session, which may start a profile request at once.
 */
package ru.ixnorix.app.repository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.ixnorix.app.model.Ticket;
import ru.ixnorix.app.request.LoginRequest;
import ru.ixnorix.app.request.MessageRequest;
import ru.ixnorix.app.request.PaymentMethodIdRequest;
import ru.ixnorix.app.request.PaymentMethodRequest;
import ru.ixnorix.app.request.RegisterRequest;
import ru.ixnorix.app.request.TokenRequest;
import ru.ixnorix.app.model2.AuthToken;
import ru.ixnorix.app.model2.CheckResult;
import ru.ixnorix.app.model2.PaymentData;
import ru.ixnorix.app.model2.Response;
import ru.ixnorix.app.model2.SpecialData;
import ru.ixnorix.app.model2.StatusData;
import ru.ixnorix.app.model2.TicketData;
import ru.ixnorix.app.model2.UserProfile;
import ru.ixnorix.app.model2.UserStats;
import ru.ixnorix.app.model2.WinTicket;
import ru.ixnorix.app.model2.WinnersStats;

public class ApiClient {

    /**
     * Retrofit proxy for RetrofitApiInterface; every public method forwards to it.
     */
    private RetrofitApiInterface api;
    /**
     * Gson converter for the raw Response type, used only to read the error bodies of failed HTTP
     * calls.
     */
    private Converter<ResponseBody, Response> responseConverter;
    private SessionStore session;

    public ApiClient(SessionStore session) {
        this.session = session;
        setUp();
    }

    private void setUp() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // The token is read on each request, so saving or clearing it affects later calls without
        // rebuilding the client; an empty token sends no header.
        Interceptor authInterceptor = chain -> {
            String token = session.getToken();

            Request.Builder newRequestBuilder = chain.request().newBuilder();
            if (!token.isEmpty()) {
                newRequestBuilder.header("Authorization", "Bearer ".concat(token));
            }

            Request newRequest = newRequestBuilder.build();
            return chain.proceed(newRequest);
        };

        // Logging is added before auth, so it sees each request before the Authorization header is
        // attached; the BASIC level logs only request and response lines.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(authInterceptor)
                .build();

        Gson gson = new GsonBuilder().create();

        // The base URL comes from the api.url system property, falling back to the fixed default;
        // Retrofit rejects a base URL whose path does not end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty("api.url", "https://lottery.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // It comes from the same Retrofit instance, so error bodies are parsed with the same Gson
        // setup as successful ones.
        responseConverter = retrofit.responseBodyConverter(Response.class, new Annotation[0]);
        api = retrofit.create(RetrofitApiInterface.class);

        // This must stay after api is assigned, because setApiClient may call getProfile at once
        // when a token is stored.
        session.setApiClient(this);
    }

    private String extractErrorMessage(Throwable throwable) {
        // Only HttpException carries a server response; network and other failures give "", which
        // Response.getErrorMessage turns into its fallback text.
        if (throwable instanceof HttpException) {
            try {
                HttpException e = (HttpException) throwable;

                // A 401 clears the stored token and emits on the session's auth subject before the
                // body is read.
                if (e.response().code() == 401) {
                    session.logout();
                }

                // The error body is parsed as a Response envelope and its "error" field is
                // returned; a body without that key gives null.
                return responseConverter.convert(e.response().errorBody()).getError();
            } catch (IOException exception) {
                // An error body that cannot be read also ends in an empty message.
                exception.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * All methods share this pattern. subscribeOn moves the call onto io and observeOn moves
     * results to the main thread. Because onErrorResumeNext comes after observeOn, the fallback
     * Response is emitted on the main thread too. Subscribers therefore receive a Response whose
     * isSuccess tells them how the call went.
     */
    public Observable<Response> signUp(RegisterRequest registerRequest) {
        return api.signUp(registerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    // signUp uses the raw Response type, so callers can only check success and the
                    // error text.
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<AuthToken>> logIn(LoginRequest loginRequest) {
        return api.logIn(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    /**
     * Sends the third-party token and email as the body, with the provider name in the path.
     */
    public Observable<Response<AuthToken>> logInWithProvider(String provider, String token, String email) {
        return api.logIn(provider, new TokenRequest(token, email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    /**
     * Sends the request with the stored token attached; it does not clear the token itself, which
     * is done by SessionStore.logout.
     */
    public Observable<Response<StatusData>> logOut() {
        return api.logOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    /**
     * SessionStore also calls this to tag the push user with the customer id.
     */
    public Observable<Response<UserProfile>> getProfile() {
        return api.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<UserStats>> getUserStats() {
        return api.getUserStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    /**
     * The long goes into the path as its decimal string; for example, 123 becomes
     * winners/list/123.
     */
    public Observable<Response<List<WinTicket>>> getWinnersByDate(long local) {
        return api.getWinnersByDate(String.valueOf(local))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<WinnersStats>> getWinnersStats() {
        return api.getWinnersStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<List<WinTicket>>> getWinTickets() {
        return api.getWinTickets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<TicketData>> addTicket(Ticket ticket) {
        // Gson serializes the Ticket as the request body.
        return api.addTicket(ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<List<TicketData>>> getUserTicketsByDate(long date) {
        // Uses the same path conversion as getWinnersByDate, against tickets/list.
        return api.getUserTicketsByDate(String.valueOf(date))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<CheckResult>> checkTicket(String fiscalDocument, String fiscalDocumentSign) {
        // Both values go into the URL path, with the sign segment first.
        return api.checkTicket(fiscalDocument, fiscalDocumentSign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<List<PaymentData>>> getPaymentMethods() {
        return api.getPaymentMethods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<List<PaymentData>>> getPaymentAccounts() {
        return api.getPaymentAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<PaymentData>> createPaymentAccount(PaymentMethodRequest paymentMethodRequest) {
        // The created account comes back wrapped in PaymentData.
        return api.createPaymentAccount(paymentMethodRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<StatusData>> requestWithdraw(PaymentMethodIdRequest withdrawRequest, int winTicketId) {
        // The int id becomes a path string, so 42 gives withdraws/42, while the request body names
        // the payment method.
        return api.requestWithdraw(withdrawRequest, String.valueOf(winTicketId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<List<SpecialData>>> getSpecials() {
        return api.getSpecials()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }

    public Observable<Response<Object>> sendSupportMessage(MessageRequest messageRequest) {
        // Response<Object> leaves any returned data untyped, since Gson parses it without a target
        // model.
        return api.sendSupportMessage(messageRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new Response(extractErrorMessage(throwable)));
                });
    }
}
