/*
 * Abstract data-binding base for a detail screen. It holds typed references to the cover, image,
 * title, subtitle and included title bar views. It also declares the model setter that a concrete
 * binding implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.dubtts.product.model.DetailModel;

public abstract class DetailBinding extends ViewDataBinding {
  protected DetailModel mDetailModel;

  public final ImageView mCover;

  public final TextView mSubtitle;

  public final RoundedImageView mImage;

  public final PublicTitleBinding mPublicTitle;

  public final TextView mTitle;

  /**
   * Receives one argument per view, in the order a subclass passes them. Only image, cover,
   * publicTitle, title and subtitle are stored; the other arguments are not kept.
   */
  protected DetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdd, CheckBox checkAll, RoundedImageView image,
      ImageView cover, ImageView imageView, ProgressBar progressBar, SeekBar seekBar,
      PublicTitleBinding publicTitle, TextView title, TextView tvDuration,
      TextView tvLike, TextView tvShowLike, TextView subtitle, TextView tvItemCollect,
      TextView tvItemShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImage = image;
    this.mCover = cover;
    this.mPublicTitle = publicTitle;
    this.mTitle = title;
    this.mSubtitle = subtitle;
  }

  public abstract void setDetailModel(DetailModel detailModel);
}
