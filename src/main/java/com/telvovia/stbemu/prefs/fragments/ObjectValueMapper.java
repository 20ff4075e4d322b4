package com.telvovia.stbemu.prefs.fragments;

/**
 * Stateless mapper shared as one instance. It casts its input and returns the result of that
 * object's list().
 */
final class ObjectValueMapper implements com.a.a.a.c_2 {
  private static final ObjectValueMapper instance = new ObjectValueMapper();

  private ObjectValueMapper() {}

  public static com.a.a.a.c_2 getInstance() {
    return instance;
  }

  @Override
  public Object a(Object o) {
    return ((org.greenrobot.greendao.query.QueryBuilder) o).list();
  }

}
