/*
 * Dialog click listener bound to one PrefsFragment, which passes each click to
 * PrefsFragment.onDialogClick together with the dialog and the button index.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.content.DialogInterface;

final class DialogClickHandler implements android.content.DialogInterface.OnClickListener {
  /**
   * The reference is strong, so the fragment stays reachable while the dialog keeps this listener.
   */
  private final PrefsFragment fragment;

  private DialogClickHandler(PrefsFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(PrefsFragment fragment) {
    return new DialogClickHandler(fragment);
  }

  @Override
  public void onClick(android.content.DialogInterface dialog, int which) {
    PrefsFragment.onDialogClick(this.fragment, dialog, which);
  }

}
