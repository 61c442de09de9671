package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExportBaseBinding extends ViewDataBinding {
  protected ExportBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearCopyLink, LinearLayout linearExportMp3,
      LinearLayout linearExportMp4, TextView tvCancel) {
    // None of the four view arguments is stored. Only the root and the field count are passed on.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
