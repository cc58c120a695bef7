package app.widget.core;

/**
 * 异步请求网络天气结果监听
 */
public interface AsyncResultListener {

    /**
     * 异步请求返回
     *
     * @param result
     */
     void asyncRequestSuccess(String result, int requestType);

    /**
     * 请求异常
     *
     * @param e
     */
     void asyncRequestError(Exception e);
}
