package app.weather.remote.service;

import app.weather.model2.DailyEnvelope;
import app.weather.model2.ForecastResponse;
import app.weather.model2.HourlyEnvelope;
import app.weather.model2.MinutelyEnvelope;
import app.weather.model2.PrecipitationForecast;
import app.weather.model2.RealtimeEnvelope;
import app.weather.model2.RealtimeWeather;
import app.weather.model2.WeatherDetails;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 天气API服务接口
 * 提供实时天气、分钟级预报、小时级预报、每日预报等功能
 * 所有方法都使用RxJava3返回Observable
 */
public interface WeatherService {
    /**
     * 获取实时天气数据
     * @param longitude 经度
     * @param latitude 纬度
     * @return 实时天气数据Observable
     */
    @GET("cy/realtime/v2")
    Observable<RealtimeEnvelope<RealtimeWeather>> getRealtime(
            @Query("x") String longitude,
            @Query("y") String latitude);

    /**
     * 获取分钟级天气预报数据
     * @param longitude 经度
     * @param latitude 纬度
     * @return 分钟级天气预报数据Observable
     */
    @GET("cy/minutely/v2")
    Observable<MinutelyEnvelope<PrecipitationForecast>> getMinutely(
            @Query("x") String longitude,
            @Query("y") String latitude);

    /**
     * 获取小时级天气预报数据
     * @param longitude 经度
     * @param latitude 纬度
     * @return 小时级天气预报数据Observable
     */
    @GET("cy/hourly/v2")
    Observable<HourlyEnvelope<WeatherDetails>> getHourly(
            @Query("x") String longitude,
            @Query("y") String latitude);

    /**
     * 获取每日天气预报数据
     * @param longitude 经度
     * @param latitude 纬度
     * @return 每日天气预报数据Observable
     */
    @GET("cy/daily/v4")
    Observable<DailyEnvelope<ForecastResponse>> getDaily(
            @Query("x") String longitude,
            @Query("y") String latitude);

    /**
     * 请求 cy/tqyb/v2 接口数据
     * @return 响应数据Observable
     */
    @GET("cy/tqyb/v2")
    Observable<Object> getLifeIndex();
}
