package com.prisavan.learnarabic.webservice;

import com.prisavan.learnarabic.Ads.AdBanner_Info_Internal;
import com.prisavan.learnarabic.Notification.Models.Splash_response_Start;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import unnamed.AdsRequestBody;
import unnamed.CommentRecord;

/**
 * The app's backend (Retrofit service). Every call names the asking device and app
 * ({@link AdsRequestBody}); the client is built by {@link unnamed.ApiClientHolder}.
 */
public interface API {
    /**
     * The start-up config: experiments, a banner setting, the referrer check and the internal ads
     * list ({@link Splash_response_Start}). {@code userId} may be null; {@code info} is the JSON
     * text the splash screen gathered.
     */
    @Multipart
    @POST("api/start_splash")
    Call<Splash_response_Start> start_splash(@Part("data") AdsRequestBody data, @Query("user_id") String userId,
                                             @Part("info") RequestBody info);

    /** The internal ads (house ads) shown on the start screen. */
    @POST("api/get_ads")
    Call<List<AdBanner_Info_Internal>> get_ads(@Body AdsRequestBody data);

    /** Reports an error that a screen caught; {@code error} is its text. */
    @Multipart
    @POST("api/send_error_in_app")
    Call<CommentRecord> send_error_in_app(@Part("data") AdsRequestBody data, @Part("error") RequestBody error);
}
