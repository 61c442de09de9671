/*
 * Abstract binding base exposing an export button, a container layout, a content text view and a
 * RecyclerView as public final fields set once in the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListBaseBinding extends ViewDataBinding {
    protected ListBaseBinding(Object bindingComponent, View root, int localFieldCount,android.widget.Button button, 
    android.widget.Button contentLinearLinear,
    android.widget.LinearLayout linearLayout,
    android.widget.LinearLayout linearLayoutExport, android.widget.TextView textView3,
    android.widget.TextView textView8,
    android.widget.TextView textView9,
    android.widget.TextView textViewContent,
    androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        // exportButton takes the first Button argument, containerLayout takes the first
        // LinearLayout, and contentText takes the textView8 argument.
        exportButton = button;
        containerLayout = linearLayout;
        contentText = textView8;
        this.recyclerView = recyclerView;
    }
    // views
    public final android.widget.Button exportButton;
    public final android.widget.LinearLayout containerLayout;
    public final android.widget.TextView contentText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
