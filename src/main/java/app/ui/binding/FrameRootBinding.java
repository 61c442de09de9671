/*
 * Abstract binding for a layout with a single FrameLayout; the constructor accepts that view but
 * stores no field for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameRootBinding extends ViewDataBinding {
  protected FrameRootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
