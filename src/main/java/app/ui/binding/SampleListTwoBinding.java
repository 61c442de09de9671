/*
 * Abstract binding for a second sample-row style. It exposes a container and two text views and
 * holds a listener and a sample bean as bindable values. Rows are inflated from their layout
 * through inflateInternal, and the getters return the protected fields as stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.make.listener.AdapterSampleListenter;
import com.fensazo.dubtts.sample.bean.SampleBean;
import com.sc.zlhx.mixing.R;

public abstract class SampleListTwoBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  protected AdapterSampleListenter mListener;

  protected SampleBean mSample;

  protected SampleListTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, LinearLayout layout, LinearLayout container,
      ProgressBar progressBar, TextView titleView, TextView subtitleView, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fourth view argument, not the third, is stored as container, so callers must keep the
    // argument order exactly.
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setListener(AdapterSampleListenter listener);

  public abstract void setSample(SampleBean sample);

  public AdapterSampleListenter getListener() {
    return mListener;
  }

  /**
   * Returns the stored sample directly; it is null until a setter stores one.
   */
  public SampleBean getSample() {
    return mSample;
  }

  public static SampleListTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SampleListTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The binding class is inferred from this return type, so the layout must map to this class or
    // the cast fails.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sample_list_two, root, attachToRoot, component);
  }
}
