/*
 * Adapts PrefsFragment.mapDatabaseRecord to a stream Function, so a map step can turn each
 * DatabaseRecord into that method's result for the held fragment.
 */
package com.telvovia.stbemu.prefs.fragments;

final class DatabaseEntityMapper implements com.annimon.stream.function.Function {
  private final PrefsFragment fragment;

  private DatabaseEntityMapper(PrefsFragment fragment) {
    this.fragment = fragment;
  }

  public static com.annimon.stream.function.Function create(PrefsFragment fragment) {
    return new DatabaseEntityMapper(fragment);
  }

  @Override
  public Object apply(Object o) {
    // If the stream carries anything other than a DatabaseRecord, this cast throws
    // ClassCastException.
    return PrefsFragment.mapDatabaseRecord(this.fragment, (com.telvovia.stbemu.database.DatabaseRecord) o);
  }

}
