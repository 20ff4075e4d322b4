package com.telvovia.stbemu.prefs.fragments;

/**
 * Adapter that turns a DatabaseRecord into whatever PrefsFragment.mapDatabaseRecord returns for
 * this fragment.
 */
final class DatabaseEntityMapper implements com.a.a.a.c_2 {
  private final PrefsFragment fragment;

  private DatabaseEntityMapper(PrefsFragment fragment) {
    this.fragment = fragment;
  }

  public static com.a.a.a.c_2 create(PrefsFragment fragment) {
    return new DatabaseEntityMapper(fragment);
  }

  @Override
  public Object a(Object o) {
    // Inputs that are not DatabaseRecord instances throw ClassCastException before the fragment is
    // reached.
    return PrefsFragment.mapDatabaseRecord(this.fragment, (com.telvovia.stbemu.database.DatabaseRecord) o);
  }

}
