/*
 * Abstract binding for a single speed-option row. It holds one text view plus a click listener and
 * a string as bindable values, and it is inflated from the speed item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sc.zlhx.mixing.R;

public abstract class SpeedItemBinding extends ViewDataBinding {
  public final TextView textView;

  /**
   * These fields lack the m prefix used in the other bindings. Subclass setters write them, and
   * the getters return them unchanged, null before any set.
   */
  protected View.OnClickListener clickListener;

  protected String text;

  protected SpeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setText(String text);

  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public String getText() {
    return text;
  }

  public static SpeedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeedItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The binding class is inferred from this return type, so the layout must map to this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_speed, root, attachToRoot, component);
  }
}
