package app.weather.remote.service;

import app.geo.address.RegeoResponse;
import app.geo.address.Regeocode;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * IP定位服务接口
 * 提供IP地址检测和位置信息服务
 */
public interface IpService {

    /**
     * 获取IP地址信息
     * @param cont 协程续体，用于异步操作完成后的回调
     * @return 协程挂起标记或结果对象
     */
    @GET("v3/ip")
    Object getIp(Continuation<? super Object> cont);

    /**
     * 获取指定IP地址的定位信息
     * @param type 定位类型参数
     * @param ip 要定位的IP地址
     * @param cont 协程续体
     * @return 协程挂起标记或定位结果
     */
    @GET("v5/ip")
    Object getIpLocation(
            @Query("type") String type,
            @Query("ip") String ip,
            Continuation<? super RegeoResponse<Object>> cont);

    /**
     * 获取逆地理编码信息
     * @param location 坐标参数
     * @param continuation 协程续体
     * @return 协程挂起标记或逆地理编码结果
     */
    @GET("v3/geocode/regeo")
    Object getRegeo(
            @Query("location") String location,
            Continuation<? super RegeoResponse<Regeocode>> continuation);

    /**
     * 获取原始IP地址信息（返回ResponseBody）
     * @param json 接口密钥
     * @param cont 协程续体
     * @return 协程挂起标记或原始响应体
     */
    @GET("v3/ip")
    Object getIpRaw(
            @Query("key") String json,
            Continuation<? super ResponseBody> cont);

    /**
     * 获取原始IP定位信息（返回ResponseBody）
     * @param string 接口密钥
     * @param type 定位类型参数
     * @param json IP地址
     * @param cont 协程续体
     * @return 协程挂起标记或原始响应体
     */
    @GET("v5/ip")
    Object getIpLocationRaw(
            @Query("key") String string,
            @Query("type") String type,
            @Query("ip") String json,
            Continuation<? super ResponseBody> cont);
}
