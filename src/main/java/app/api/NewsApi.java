/*
 * Retrofit interface: each method becomes a POST to a path relative to ApiClient's base URL, with
 * every parameter sent as a form field named by its @Field, and Gson turns the reply body into the
 * model class in the Call's type. newRegistration is the one call without securityToken. Every
 * other call leads with the same four fields, read from Prefs by the activities before each
 * request: the user id and token from registration, plus the app's version name and code.
 */
package app.api;

import android.net.Uri;

import app.model.AppOpenResponse;
import app.model.ArticleDetailsResponse;
import app.model.ArticleListResponse;
import app.model.HomeResponse;
import app.model.NewRegistrationResponse;
import app.model.VideoDetailsResponse;
import app.model.VideoListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The news backend's endpoints. Every call is a form-encoded POST; the user id, token and app
 * version identify the caller on all calls after the registration.
 */
public interface NewsApi {
    /**
     * Retrofit writes non-String values such as the Uri and ints with toString, and leaves out any
     * field whose value is null. Unlike the other calls, userId here is a String. The reply's id
     * and token are what AppTest.signIn saves for the later calls.
     */
    @FormUrlEncoded
    @POST("newRegistration")
    Call<NewRegistrationResponse> newRegistration(@Field("versionOS") String versionOS, @Field("deviceId") String deviceId,
                                                  @Field("modelDevice") String modelDevice, @Field("loginType") String loginType,
                                                  @Field("advertiserId") String advertiserId, @Field("userEmail") String userEmail,
                                                  @Field("userName") String userName, @Field("userPic") Uri userPic,
                                                  @Field("adverId") String adverId, @Field("versionName") String versionName,
                                                  @Field("versionCode") int versionCode, @Field("token") String token,
                                                  @Field("utm_source") String utm_source, @Field("utm_medium") String utm_medium,
                                                  @Field("referrerUrl") String referrerUrl, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("appOpen")
    Call<AppOpenResponse> appOpen(@Field("userId") int userId, @Field("securityToken") String securityToken,
                                  @Field("versionName") String versionName, @Field("versionCode") int versionCode);

    /**
     * Needs only the four identifying fields. It shares HomeResponse with categoryNews and
     * searchNews, so all three screens read slider and articles the same way.
     */
    @FormUrlEncoded
    @POST("topHeadlines")
    Call<HomeResponse> topHeadlines(@Field("userId") int userId, @Field("securityToken") String securityToken,
                                    @Field("versionName") String versionName, @Field("versionCode") int versionCode);

    @FormUrlEncoded
    @POST("videoListings")
    Call<VideoListResponse> videoListings(@Field("userId") int userId, @Field("securityToken") String securityToken,
                                          @Field("versionName") String versionName, @Field("versionCode") int versionCode);

    @FormUrlEncoded
    @POST("favouriteNews")
    Call<ArticleListResponse> favouriteNews(@Field("userId") int userId, @Field("securityToken") String securityToken,
                                            @Field("versionName") String versionName, @Field("versionCode") int versionCode);

    @FormUrlEncoded
    @POST("getVideoDetail")
    Call<VideoDetailsResponse> getVideoDetail(@Field("userId") int userId, @Field("securityToken") String securityToken,
                                              @Field("versionName") String versionName, @Field("versionCode") int versionCode,
                                              @Field("articleId") int articleId);

    /**
     * category is the category's title text itself, which NewsCatDynamicActivity takes from the
     * tapped ItemCounts.
     */
    @FormUrlEncoded
    @POST("categoryNews")
    Call<HomeResponse> categoryNews(@Field("userId") int userId, @Field("securityToken") String securityToken,
                                    @Field("versionName") String versionName, @Field("versionCode") int versionCode,
                                    @Field("category") String category);

    /**
     * articleId is the int NewsDetailActivity reads from its intent's articleId extra.
     */
    @FormUrlEncoded
    @POST("newsDetail")
    Call<ArticleDetailsResponse> newsDetail(@Field("userId") int userId, @Field("securityToken") String securityToken,
                                            @Field("versionName") String versionName, @Field("versionCode") int versionCode,
                                            @Field("articleId") int articleId);

    /**
     * query goes out exactly as typed. SearchableActivity only drops queries that are blank after
     * trimming and sends the rest untrimmed.
     */
    @FormUrlEncoded
    @POST("searchNews")
    Call<HomeResponse> searchNews(@Field("userId") int userId, @Field("securityToken") String securityToken,
                                  @Field("versionName") String versionName, @Field("versionCode") int versionCode,
                                  @Field("query") String query);
}
