/*
 * Consumer that captures two lists when it is created and calls PrefsFragment.onListPair with both
 * lists for each ResultCallback a stream hands it.
 */
package com.telvovia.stbemu.prefs.fragments;

import com.telvovia.stbemu.web.api.types.ResultCallback;

import java.util.List;

final class ListPairConsumer implements com.annimon.stream.function.Consumer {
  /**
   * Both lists are stored by reference, so later changes made by the caller or by onListPair are
   * visible on both sides.
   */
  private final List firstList;
  private final List secondList;

  private ListPairConsumer(List firstList, List secondList) {
    this.firstList = firstList;
    this.secondList = secondList;
  }

  public static com.annimon.stream.function.Consumer create(List firstList, List secondList) {
    return new ListPairConsumer(firstList, secondList);
  }

  @Override
  public void accept(Object o) {
    PrefsFragment.onListPair(this.firstList, this.secondList, (ResultCallback) o);
  }

}
