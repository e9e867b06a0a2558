package com.gallerix.y_15_self_check.util.okhttps;

/**
 * OKHttp3Task 的回调；T 为应答解析成的 bean 类型
 */
public interface IBeanCallBack<T> {
    void success(String result, T bean);

    void fail(String msg);
}
