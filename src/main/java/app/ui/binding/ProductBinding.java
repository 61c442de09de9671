/*
 * Abstract binding for a product list screen. It exposes the list view, included title bar and
 * title text, and holds a model and a title listener. The subclass implements the listener setter,
 * while getListener returns the stored value, which is null until set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.product.model.ProductModel;

public abstract class ProductBinding extends ViewDataBinding {
  protected ProductModel mModel;

  protected TitleListenter mListener;

  public final RecyclerView mRecyclerView;

  public final PublicTitleBinding mPublicTitle;

  public final TextView mTitle;

  protected ProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, PublicTitleBinding publicTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRecyclerView = recyclerView;
    this.mPublicTitle = publicTitle;
    this.mTitle = title;
  }

  public abstract void setListener(TitleListenter listener);

  public TitleListenter getListener() {
    return mListener;
  }
}
