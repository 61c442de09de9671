/*
 * Stand-in for androidx.databinding.DataBinderMapper (data-binding runtime, not served): the
 * contract of the app's mapper, com.fensazo.dubtts.DataBinderMapperImpl.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for the layout whose root is view, or null if the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout id for a root tag "layout/<name>_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this mapper's bindings come with. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
