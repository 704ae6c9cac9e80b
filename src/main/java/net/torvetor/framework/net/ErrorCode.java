/*
 * Integer status codes for network results: zero for success, the others marking failure kinds.
 */
package net.torvetor.framework.net;

public interface ErrorCode {
    /**
     * 请求成功状态码
     */
    int SUCCESS = 0;
    /**
     * 请求错误统一错误码
     */
    int COMMON_ERROR = 1001;

    /**
     *服务端错误(自定义)
     */
    int SERVER_ERROR = 1002;
    int PARAMS_ERROR = 1003;
}
