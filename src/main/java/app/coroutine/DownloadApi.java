package app.coroutine;

import kotlinx.coroutines.Deferred;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit接口 - 下载相关接口
 */
public interface DownloadApi {
    
    // 基础下载接口
    @GET
    Deferred<ResponseBody> downloadFile(@Url String fileUrl);
    
    // 流式下载接口
    @GET
    @Streaming
    Deferred<ResponseBody> downloadStreaming(@Url String fileUrl);
}
