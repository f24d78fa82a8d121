package cn.melvezo.net.core;

import cn.melvezo.net.model.ErrorRepDto;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holiday 的一个网络请求回应的基类
 *
 */
public class TKNetBaseRep<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  public String msg;
  public ErrorRepDto[] errors;
  public String version;
  public int code;
  public T content;

  private static Gson gson;

  /**
   * Hands Gson TKNetBaseRep<contentClass>, so content is parsed as contentClass; returns null only when
   * IllegalStateException is thrown.
   */
  public static TKNetBaseRep fromJson(String jsonStr, Class contentClass) {
    // Created on first use, then reused by both parsers.
    if (gson == null) {
      gson = new Gson();
    }
    TKNetBaseRep rep;
    try {
      rep = gson.fromJson(jsonStr, type(TKNetBaseRep.class, contentClass));
    } catch (IllegalStateException e) {
      e.printStackTrace();
      rep = null;
    }
    return rep;
  }

  /**
   * Parses into repClass itself, so repClass must be TKNetBaseRep or a subclass or the cast fails.
   */
  public static TKNetBaseRep fromJson2(String jsonStr, Class repClass) {
    if (gson == null) {
      gson = new Gson();
    }
    TKNetBaseRep rep;
    try {
      rep = (TKNetBaseRep) gson.fromJson(jsonStr, repClass);
    } catch (IllegalStateException e) {
      e.printStackTrace();
      rep = null;
    }
    return rep;
  }

  private static ParameterizedType type(final Class raw, final Type... args) {
    return new ParameterizedType() {
      @Override
      public Type getRawType() {
        return raw;
      }

      @Override
      public Type getOwnerType() {
        // TKNetBaseRep is top-level, so there is no owner type.
        return null;
      }

      @Override
      public Type[] getActualTypeArguments() {
        return args;
      }
    };
  }

}
