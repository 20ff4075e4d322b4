/*
 * One shared dialog click listener that forwards every click to the static
 * PrefsFragment.onDefaultDialogClick and holds no fragment reference.
 */
package com.telvovia.stbemu.prefs.fragments;

import android.content.DialogInterface;

final class DefaultDialogClickListener implements android.content.DialogInterface.OnClickListener {
  /**
   * A single eager instance is enough because onClick reads no state.
   */
  private static final DefaultDialogClickListener instance = new DefaultDialogClickListener();

  private DefaultDialogClickListener() {}

  public static android.content.DialogInterface.OnClickListener getInstance() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    PrefsFragment.onDefaultDialogClick(dialog, which);
  }

}
