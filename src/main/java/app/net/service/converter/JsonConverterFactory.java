package app.net.service.converter;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    private static final int FLAG_RAW = 0x01;
    private static final int FLAG_PLAIN = 0x02;

    private Gson gson;
    private Converter.Factory delegate;
    private JsonParser parser;
    private int flags = FLAG_RAW;

    private JsonConverterFactory(Gson gson, Converter.Factory delegate, int flags) {
        this.gson = gson;
        this.delegate = delegate;
        this.parser = new JsonParser();
        this.flags = flags;
    }

    /**
     * create converter factory with customize settings
     *
     * @param gson    The gson that used for parse data
     * @param factory The default converter factory, use to create request body
     * @param flags   the response code that is treated as success
     */
    public static JsonConverterFactory create(Gson gson, Converter.Factory factory, int flags) {
        return new JsonConverterFactory(gson, factory, flags);
    }

    /**
     * parse response flags from converter dynamicAnnotation
     *
     * @param dynamicAnnotation the dynamicAnnotation array that passed into parse convert
     * @return the flags that parse from dynamicAnnotation
     */
    public static int flagsOf(Annotation[] dynamicAnnotation) {
        int flag = 0;
        for (int i = 0; i < dynamicAnnotation.length && flag <= 0; i++) {
            if (Raw.class.isInstance(dynamicAnnotation[i])) {
                flag |= FLAG_RAW;
            } else if (NoUnwrap.class.isInstance(dynamicAnnotation[i])) {
                flag |= FLAG_PLAIN;
            }
        }
        return flag;
    }

    public static boolean isPassThrough(Type type) {
        return false;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        if ((flagsOf(annotations) & FLAG_RAW) == FLAG_RAW || isPassThrough(type)) {
            return delegate.responseBodyConverter(type, annotations, retrofit);
        }
        return new JsonResponseConverter<>(type, gson, parser, flags);
    }
}
