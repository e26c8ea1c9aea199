/*
 * Binds CodeReaderController's scanner view and progress bar from the inflated layout and clears
 * both on unbind, so those fields are set only between construction and unbind.
 */
package ru.ixnorix.app.screens.code_reader_screen;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import ru.ixnorix.app.R;

public class CodeReaderController_ViewBinding implements Unbinder {
  private CodeReaderController target;

  public CodeReaderController_ViewBinding(CodeReaderController target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.zxing_scanner_view, "field 'mScannerView'", ZXingScannerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CodeReaderController target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.progressBar = null;
  }
}
