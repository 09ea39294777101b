/*
 * Retrofit declarations of the payment API's GET calls, each path resolved against the base URL of
 * the Retrofit that builds it, so through ServiceGenerator every call carries the Authorization
 * header. Calls typed ResponseBody hand the raw body back for the caller to parse, while
 * BalanceModel calls are mapped by Gson.
 */
package vwi.moryapay.com.activity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import vwi.moryapay.com.retrofitModel.BalanceModel;

/**
 * The payment API's calls, relative to ServerUtils.AXY0012.
 */
public interface AppControler {

    @GET("api/Data/sliderImages")
    Call<ResponseBody> getimageslider();

    /**
     * The argument goes out as a query parameter, e.g. getBal("42") requests
     * api/data/Retailer_remain?RetailerId=42.
     */
    @GET("api/data/Retailer_remain")
    Call<BalanceModel> getBal(@Query("RetailerId") String retailerId);

    @GET("api/data/News")
    Call<BalanceModel> getNews();

    @GET("api/data/CreditorReportRetailer")
    Call<BalanceModel> getRetailercradit(@Query("from") String from, @Query("to") String to, @Query("type") String type);

    @GET("api/data/CheckPaidServices")
    Call<ResponseBody> Checkpaidservices(@Query("service") String service);

    @GET("api/data/Vm30Status")
    Call<ResponseBody> vm30status();

    @GET("api/data/Vm30Register")
    Call<ResponseBody> regsts();

    @GET("api/data/PancardStatusCheck")
    Call<ResponseBody> getPanCardStatus();

    @GET("api/data/AepsStatusCheck")
    Call<ResponseBody> aepscheckkyc();

    @GET("api/data/CashDepositCheck")
    Call<ResponseBody> CashDepositCheck();

    @GET("api/data/EkycResendOtp")
    Call<ResponseBody> ResendOtp();
}
