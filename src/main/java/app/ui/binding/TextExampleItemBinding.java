/*
 * Abstract binding for a text-example row. It exposes an image, a container and three text views,
 * and holds a listener and a sample text bean as bindable values. Rows are inflated from the text
 * example layout through inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.make.bean.SampleTextBean;
import com.fensazo.dubtts.make.listener.AdapterSampleTextListenter;
import com.sc.zlhx.mixing.R;

public abstract class TextExampleItemBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView textContent;

  protected AdapterSampleTextListenter mListener;

  protected SampleTextBean mSampleText;

  protected TextExampleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout container, TextView titleView,
      TextView subtitleView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    // The contentView argument is stored under the field name textContent.
    this.textContent = contentView;
  }

  public abstract void setListener(AdapterSampleTextListenter listener);

  public abstract void setSampleText(SampleTextBean sampleText);

  /**
   * Returns the stored bean directly; it is null until the subclass's setSampleText stores one.
   */
  public SampleTextBean getSampleText() {
    return mSampleText;
  }

  public static TextExampleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextExampleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The binding class is inferred from this return type, so the layout resource must map to this
    // class or a ClassCastException follows.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_text_example_list, root, attachToRoot, component);
  }
}
