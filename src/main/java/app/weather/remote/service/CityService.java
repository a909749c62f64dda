package app.weather.remote.service;

import app.geo.address.ApiResponse;
import app.geo.address.GeocodeResponse;
import app.geo.address.IpLocation;
import app.geo.address.IpLocationInfo;
import app.geo.address.RegeoResponse;
import app.geo.address.Regeocode;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 城市相关API服务接口
 * 提供城市搜索、地理编码、IP定位等功能
 */
public interface CityService {

    /**
     * 获取区域列表（不指定父级ID）
     * @param continuation 协程上下文
     * @return 区域数据
     */
    @GET("getAreaListBySelect/v1")
    Object getProvinceList(
            Continuation<? super ApiResponse<List<Object>>> continuation);

    /**
     * 通过名称获取地理编码地址信息
     * @param cname 地址名称参数
     * @param continuation 协程续体
     * @return 协程挂起标记或地址信息
     */
    @GET("GetGeoAddressbyName/v1")
    Object getGeoAddressByName(
            @Query("cname") String cname,
            Continuation<? super ApiResponse<GeocodeResponse>> continuation);

    /**
     * 记录城市点击
     * @param code 城市编码
     * @param continuation 协程上下文
     * @return 点击结果
     */
    @GET("recordCityClick/v1")
    Object recordCityClick(
            @Query("adcode") String code,
            Continuation<? super Unit> continuation);

    /**
     * 根据父级ID获取城市列表
     * @param parentId 父级ID
     * @param continuation 协程上下文
     * @return 城市数据
     */
    @GET("getAreaListBySelect/v1")
    Object getAreaListById(
            @Query("id") String parentId,
            Continuation<? super ApiResponse<List<Object>>> continuation);

    /**
     * 搜索城市
     * @param name 搜索关键词
     * @param continuation 协程上下文
     * @return 搜索结果
     */
    @GET("getAreaListBySearch/v1")
    Object getAreaListBySearch(
            @Query("name") String name,
            Continuation<? super ApiResponse<List<Object>>> continuation);

    /**
     * 通过IP获取定位信息
     * @param continuation 协程续体
     * @return 协程挂起标记或基于IP的定位信息
     */
    @GET("cy/getIpAddr/v2")
    Object getIpAddr(
            Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 通过地址编码获取地理编码地址信息
     * 
     * @param adcode 地址编码参数
     * @param continuation 协程续体
     * @return 协程挂起标记或地址信息
     */
    @GET("GetGeoAddressbyName/v2")
    Object getGeoAddressByAdcode(
            @Query("adcode") String adcode,
            Continuation<? super ApiResponse<GeocodeResponse>> continuation);

    /**
     * 通过坐标获取地理位置信息（逆地理编码）
     * 
     * @param location 坐标参数
     * @param continuation 协程上下文
     * @return 逆地理编码结果
     */
    @GET("GetGeoAddressbyLocation/v1")
    Object getRegeoByLocation(
            @Query("location") String location,
            Continuation<? super ApiResponse<RegeoResponse<Regeocode>>> continuation);

    /**
     * 获取热门城市列表
     * @param continuation 协程上下文
     * @return 热门城市数据
     */
    @GET("getHotCitys/v1")
    Object getHotCitys(
            Continuation<? super ApiResponse<List<Object>>> continuation);

    /**
     * 通过IP地址获取定位信息
     * 
     * @param continuation 协程上下文
     * @return IP定位结果
     */
    @GET("cy/getIpAddr")
    Object getIpAddress(
            Continuation<? super ApiResponse<IpLocation>> continuation);

    /**
     * 通过IP地址获取未指定类型的定位信息
     */
    @GET("cy/getIpAddr")
    Object getIpAddressRaw(
            Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 获取每日天气预报。
     * @param longitude 经度
     * @param latitude  纬度
     * @param continuation 协程续体
     * @return ResponseBody
     */
    @GET("cy/daily/v4")
    Object getDailyForecast(
            @Query("x") String longitude,
            @Query("y") String latitude,
            Continuation<? super ResponseBody> continuation
    );

    /**
     * 通过IP地址获取详细的IP信息
     * 
     * @param continuation 协程上下文
     * @return IP详细信息
     */
    @GET("cy/getIpInfo")
    Object getIpDetail(
            Continuation<? super ApiResponse<IpLocationInfo>> continuation);
}
