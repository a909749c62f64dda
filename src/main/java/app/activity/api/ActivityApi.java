package app.activity.api;

import app.ads.config.AppAuditInfo;
import app.ads.config.DeviceInfo;
import app.ads.config.MarketingConfigHolder;
import app.session.model.ApiResponse;

import java.util.Map;

import kotlinx.coroutines.Deferred;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ActivityApi {

    @GET("/client-api/app/config/activity/parameters")
    Deferred<ApiResponse<Map<String, String>>> getActivityParameters();

    @GET("/client-api/app/config/activity/offsite")
    Deferred<ApiResponse<MarketingConfigHolder>> getOffsiteConfig();

    @POST("client-api/activity/d-model")
    Deferred<ApiResponse<DeviceInfo>> postDModel(@Body RequestBody requestBody);

    @POST("/client-api/activity/get/state")
    Deferred<ApiResponse<AppAuditInfo>> getActivityState(@Body RequestBody requestBody);
}
