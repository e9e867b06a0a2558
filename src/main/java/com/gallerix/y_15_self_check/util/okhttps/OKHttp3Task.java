/*
 * Builds a form-encoded POST from a parameter map, sends it on OkHttp's own threads, and turns the
 * body into the type named by the callback's generic argument. Every outcome is posted to a
 * Handler on the Looper given to newInstance, so callbacks run there rather than on the network
 * thread. One client and one Gson instance are shared by all tasks.
 */
package com.gallerix.y_15_self_check.util.okhttps;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 以表单 POST 异步请求接口，应答按回调的类型参数解析成 bean，回调在给定 Looper 上执行
 */
public class OKHttp3Task {

    /**
     * Shared by every task, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    private final HashMap<String, String> params;
    private final Handler handler;

    private OKHttp3Task(HashMap<String, String> params, Looper looper) {
        this.params = params;
        this.handler = new Handler(looper);
    }

    public static OKHttp3Task newInstance(HashMap<String, String> params, Looper looper) {
        return new OKHttp3Task(params, looper);
    }

    /**
     * Has no effect; it returns the same task so calls can chain.
     */
    public OKHttp3Task test() {
        return this;
    }

    /**
     * 成功（2xx 且可解析）回调 success，网络错误、非 2xx、解析失败回调 fail，各只一次
     */
    public <T> void responseBean(String url, final IBeanCallBack<T> callBack) {
        // The target type comes from the callback object's first generic interface. callBack must
        // therefore be a class, such as an anonymous one, that directly implements IBeanCallBack
        // with a concrete type argument; otherwise this cast throws before any request is sent.
        final Type type = ((ParameterizedType) callBack.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0];
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are sent as empty strings, because FormBody does not accept null values.
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String result;
                final T bean;
                try {
                    // The body is read before the status is checked, and reading it into a string
                    // also closes the response.
                    result = response.body().string();
                    if (!response.isSuccessful()) {
                        fail(callBack, "HTTP " + response.code());
                        return;
                    }
                    bean = gson.fromJson(result, type);
                } catch (IOException | JsonParseException e) {
                    fail(callBack, e.toString());
                    return;
                }
                // Gson yields null for an empty body, and that case is reported as a failure
                // rather than passed to success.
                if (bean == null) {
                    fail(callBack, "empty response");
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.success(result, bean);
                    }
                });
            }
        });
    }

    private void fail(final IBeanCallBack<?> callBack, final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.fail(msg);
            }
        });
    }
}
