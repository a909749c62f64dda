package app.net.service.converter;

// 标记返回时不解析 ApiResponse 而交给默认的 converter 处理
public @interface Raw {
}
