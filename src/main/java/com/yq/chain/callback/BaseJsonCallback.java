package com.yq.chain.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * Reads the answer's JSON (the whole ABP envelope) into T with Gson. T is taken from the type argument of the
 * subclass, so it is always created as an anonymous subclass with a concrete type: {@code new BaseJsonCallback<XBean>() {...}}.
 * Only 2xx answers reach convertResponse; an HTTP error code (also an ABP failure sent with 500) goes to onError with
 * a null body, and so does an empty or unreadable body.
 */
public abstract class BaseJsonCallback<T> extends AbsCallback<T> {
    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IllegalStateException("返回数据为空");
        }
        Type type = getBodyType();
        T bean;
        Reader reader = body.charStream();
        try {
            bean = GSON.fromJson(reader, type);
        } finally {
            reader.close();
        }
        if (bean == null) {
            throw new IllegalStateException("返回数据为空");
        }
        return bean;
    }

    private Type getBodyType() {
        Class<?> clazz = getClass();
        while (clazz != null && clazz.getSuperclass() != BaseJsonCallback.class) {
            clazz = clazz.getSuperclass();
        }
        if (clazz != null) {
            Type superType = clazz.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
        }
        throw new IllegalStateException(getClass().getName() + " does not name the bean type of BaseJsonCallback");
    }
}
