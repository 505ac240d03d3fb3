/*
 * DialogListener that ignores the show, cancel and dismiss callbacks.
 */
package app.dialog;

import dialog.DialogListener;

public class NoOpDialogListener implements DialogListener {

  @Override
  public void onShow() {
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onDismiss() {
  }
}
