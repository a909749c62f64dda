/*
 * Pairs an endpoint string with the header map that goes with it.
 */
package app.config2

data class EndpointRequest(
    /**
     * 接口
     */
    val endpoint: String,
    /**
     * 头部数据
     */
    val headers: Map<String, String>,
)
