package com.telvovia.stbemu.prefs.fragments;

/**
 * Stateless mapper shared as one instance. It casts its input and returns the result of that
 * object's list().
 */
final class ObjectValueMapper implements com.annimon.stream.function.Function {
  private static final ObjectValueMapper instance = new ObjectValueMapper();

  private ObjectValueMapper() {}

  public static com.annimon.stream.function.Function getInstance() {
    return instance;
  }

  @Override
  public Object apply(Object o) {
    return ((org.greenrobot.greendao.query.QueryBuilder) o).list();
  }

}
