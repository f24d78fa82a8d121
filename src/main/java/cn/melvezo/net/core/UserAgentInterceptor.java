/*
 * OkHttp interceptor that replaces the User-Agent header of each request passing through it with
 * the fixed string given to the constructor.
 */
package cn.melvezo.net.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * User-Agent 拦截器
 */
public final class UserAgentInterceptor implements Interceptor {

  private static final String USER_AGENT = "User-Agent";

  private final String ua;

  public UserAgentInterceptor(String ua) {
    this.ua = ua;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    // Removing first keeps the header single-valued, since addHeader alone would append a second
    // User-Agent beside any existing one.
    return chain.proceed(request.newBuilder()
        .removeHeader(USER_AGENT)
        .addHeader(USER_AGENT, ua)
        .build());
  }
}
