/*
 * Abstract binding base whose constructor hands the binding component, root view and local field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount,RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
    }
}
