/*
 * Consumer for a stream of map entries that hands each Map.Entry, with the captured fragment, to
 * PrefsFragment.handleMapEntry.
 */
package com.telvovia.stbemu.prefs.fragments;

final class MapEntryConsumer implements com.annimon.stream.function.Consumer {
  private final PrefsFragment fragment;

  private MapEntryConsumer(PrefsFragment fragment) {
    this.fragment = fragment;
  }

  public static com.annimon.stream.function.Consumer create(PrefsFragment fragment) {
    return new MapEntryConsumer(fragment);
  }

  @Override
  public void accept(Object o) {
    // An element that is not an Entry fails this cast with ClassCastException.
    PrefsFragment.handleMapEntry(this.fragment, (java.util.Map.Entry) o);
  }

}
