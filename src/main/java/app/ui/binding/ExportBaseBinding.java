/*
 * Abstract binding for an export sheet. It exposes the copy-link, MP3 export, MP4 export and
 * cancel views as public final fields, assigned once from the constructor arguments so callers can
 * attach listeners to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExportBaseBinding extends ViewDataBinding {
  public final LinearLayout linearCopyLink;

  public final LinearLayout linearExportMp3;

  public final LinearLayout linearExportMp4;

  public final TextView tvCancel;

  protected ExportBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearCopyLink, LinearLayout linearExportMp3,
      LinearLayout linearExportMp4, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearCopyLink = linearCopyLink;
    this.linearExportMp3 = linearExportMp3;
    this.linearExportMp4 = linearExportMp4;
    this.tvCancel = tvCancel;
  }
}
