package app.sdk.core.base.common.list;

import androidx.annotation.Nullable;

/**
 * Item 实例工厂接口。
 */
public interface ItemFactory {

    /**
     * 获取 ItemDelegate 实例。
     *
     * @param data 数据对象。
     */
    @Nullable
    ItemDelegate create(@Nullable Object data);

}
