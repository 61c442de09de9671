/*
 * Base binding for a dialog layout that holds a list and a close view. Only the root container is
 * kept as a public field; the subclass handles view lookup and rebinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogRecyclerBinding extends ViewDataBinding {
  public final LinearLayout container;

  protected DialogRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
