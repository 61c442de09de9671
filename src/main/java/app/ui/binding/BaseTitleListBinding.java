/*
 * Abstract binding base for a layout with a loading row, a RecyclerView and an included title bar
 * binding. The constructor stores the three in public final fields, and subclasses supply
 * setTitleListener.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;

public abstract class BaseTitleListBinding extends ViewDataBinding {
    protected BaseTitleListBinding(Object bindingComponent, View root, int localFieldCount,  android.widget.LinearLayout linearLayout,
                                       androidx.recyclerview.widget.RecyclerView recyclerView,
                                       PublicTitleBinding titleBar) {
        super(bindingComponent, root, localFieldCount);
        loadingLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
    // views
    public final android.widget.LinearLayout loadingLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final PublicTitleBinding titleBar;
    // variables
    protected TitleListenter titleListener;

    public abstract void setTitleListener(TitleListenter titleListener);
}
