/*
 * Retrofit endpoint declarations, relative to the base URL set in ApiClient. Each returns an
 * Observable of the Response envelope that Gson fills from the JSON reply. ApiClient wraps these
 * calls with its threading and error handling.
 */
package ru.ixnorix.app.repository;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;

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

public interface RetrofitApiInterface {

    @POST("user/registration")
    Observable<Response> signUp(@Body RegisterRequest registration);

    @POST("auth/login")
    Observable<Response<AuthToken>> logIn(@Body LoginRequest request);

    /**
     * This logIn overload puts the provider name in the path segment and sends the token request
     * as the body.
     */
    @POST("auth/login/{provider}")
    Observable<Response<AuthToken>> logIn(@Path("provider") String provider, @Body TokenRequest tokenRequest);

    @POST("auth/logout")
    Observable<Response<StatusData>> logOut();

    @GET("user")
    Observable<Response<UserProfile>> getProfile();

    @GET("user/stats")
    Observable<Response<UserStats>> getUserStats();

    /**
     * The date is a path segment; ApiClient passes the number as its decimal string.
     */
    @GET("winners/list/{date}")
    Observable<Response<List<WinTicket>>> getWinnersByDate(@Path("date") String date);

    @GET("stats")
    Observable<Response<WinnersStats>> getWinnersStats();

    @GET("winners/customer")
    Observable<Response<List<WinTicket>>> getWinTickets();

    @POST("tickets")
    Observable<Response<TicketData>> addTicket(@Body Ticket ticket);

    @GET("tickets/list/{date}")
    Observable<Response<List<TicketData>>> getUserTicketsByDate(@Path("date") String date);

    /**
     * Path values bind by name, so the sign fills the first segment and the document the second,
     * even though the document is the first parameter.
     */
    @POST("tickets/check/{fiscal_document_sign}/{fiscal_document}")
    Observable<Response<CheckResult>> checkTicket(@Path("fiscal_document") String fiscalDocument,
                                                  @Path("fiscal_document_sign") String fiscalDocumentSign);

    @GET("payment/methods")
    Observable<Response<List<PaymentData>>> getPaymentMethods();

    @GET("payment/list")
    Observable<Response<List<PaymentData>>> getPaymentAccounts();

    @POST("payment")
    Observable<Response<PaymentData>> createPaymentAccount(@Body PaymentMethodRequest paymentMethodRequest);

    /**
     * ApiClient fills withdraw_id with the win ticket id it receives, and the body names the
     * payment method to pay out to.
     */
    @POST("withdraws/{withdraw_id}")
    Observable<Response<StatusData>> requestWithdraw(@Body PaymentMethodIdRequest withdrawRequest, @Path("withdraw_id") String winTicketId);

    @GET("specials/list")
    Observable<Response<List<SpecialData>>> getSpecials();

    @POST("support")
    Observable<Response<Object>> sendSupportMessage(@Body MessageRequest messageRequest);

    @HTTP(method = "DELETE", path = "payment/{payment_id}", hasBody = false)
    Observable<Response<StatusData>> removePaymentAccount(@Path("payment_id") String id);
}
