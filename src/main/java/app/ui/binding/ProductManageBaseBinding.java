/*
 * Abstract binding base for a product management screen that holds a bottom navigation view and an
 * action layout; setModel is left to subclasses, and the model is kept in productModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.product.model.ProductModel;

public abstract class ProductManageBaseBinding extends ViewDataBinding {
    protected ProductManageBaseBinding(Object bindingComponent, View root, int localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView,
                                       android.widget.LinearLayout actionLayout, android.widget.LinearLayout linearLayoutAction,
                                       android.widget.TextView textViewDelete,
                                       android.widget.TextView textViewFilterBtn) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        // actionLayout is taken from linearLayoutAction, the second LinearLayout argument, not
        // from the parameter named actionLayout; ProductManageBinding passes bindings[1] there.
        this.actionLayout = linearLayoutAction;
    }
    // views
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView;
    public final android.widget.LinearLayout actionLayout;
    // variables
    protected ProductModel productModel;

    public abstract void setModel(@Nullable ProductModel model);

}
