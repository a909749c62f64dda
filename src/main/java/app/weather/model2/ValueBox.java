package app.weather.model2;

import com.google.gson.annotations.SerializedName;

/**
 * 带值的数据包装类，继承DateValue
 * 在父类数据项的基础上增加一个具体数值
 * 
 * @param <T> 数值的泛型类型
 * @see DateValue
 */
public final class ValueBox<T> extends DateValue {

    /**
     * 数据的具体数值
     */
    @SerializedName("value")
    private T value;

    /**
     * 设置数值
     * @param value 要设置的数值
     */
    public void setValue(T value) {
        this.value = value;
    }

    /**
     * 获取数值
     * @return 数据的具体数值
     */
    public T getValue() {
        return value;
    }
}
