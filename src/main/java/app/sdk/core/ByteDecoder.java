package app.sdk.core;

/**
 * 字节数组转换接口
 */
public interface ByteDecoder {
    /**
     * 转换字节数组
     *
     * @param data 输入数据
     * @return 转换后的数据
     */
    byte[] decode(byte[] data);
}
