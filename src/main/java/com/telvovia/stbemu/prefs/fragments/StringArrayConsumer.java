/*
 * Consumer for a stream of String arrays that passes each array, with the captured fragment, to
 * PrefsFragment.onStringArray.
 */
package com.telvovia.stbemu.prefs.fragments;

final class StringArrayConsumer implements com.annimon.stream.function.Consumer {
  private final PrefsFragment fragment;

  private StringArrayConsumer(PrefsFragment fragment) {
    this.fragment = fragment;
  }

  public static com.annimon.stream.function.Consumer create(PrefsFragment fragment) {
    return new StringArrayConsumer(fragment);
  }

  @Override
  public void accept(Object o) {
    // The array is handed over as it is, not copied.
    PrefsFragment.onStringArray(this.fragment, ((java.lang.String[]) o));
  }

}
