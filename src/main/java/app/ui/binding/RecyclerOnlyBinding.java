/*
 * Passes the binding component, root view and observed-field count to ViewDataBinding and keeps no
 * state of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes the RecyclerView to match the subclass call but exposes no field for it.
 */
public abstract class RecyclerOnlyBinding extends ViewDataBinding {

  protected RecyclerOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
