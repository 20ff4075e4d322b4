/*
 * Consumer that passes each ResultCallback from a stream, together with the captured fragment, to
 * PrefsFragment.onResult.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.web.api.types.ResultCallback;

final class ResultConsumer implements com.annimon.stream.function.Consumer {
  private final PrefsFragment fragment;

  private ResultConsumer(PrefsFragment fragment) {
    this.fragment = fragment;
  }

  public static com.annimon.stream.function.Consumer create(PrefsFragment fragment) {
    return new ResultConsumer(fragment);
  }

  @Override
  public void accept(Object o) {
    // An element of any other type fails this cast with ClassCastException.
    PrefsFragment.onResult(this.fragment, (ResultCallback) o);
  }

}
