package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.dubtts.my.model.MyModel;

/**
 * Base binding that keeps eleven of its views and declares setMyModel for subclasses.
 */
public abstract class MineBinding extends ViewDataBinding {
  protected MyModel mModel;

  public final RoundedImageView mAvatar;

  public final LinearLayout mItemLayout1;

  public final LinearLayout mItemLayout2;

  public final LinearLayout mItemLayout3;

  public final LinearLayout mItemLayout4;

  public final LinearLayout mItemLayout5;

  public final LinearLayout mItemLayout6;

  public final LinearLayout mItemLayout7;

  public final LinearLayout mItemLayout8;

  public final LinearLayout mItemLayout9;

  public final LinearLayout mItemLayout10;

  protected MineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemLayout1, LinearLayout itemLayout2,
      LinearLayout itemLayout3, LinearLayout itemLayout4, LinearLayout itemLayout5,
      LinearLayout itemLayout6, LinearLayout itemLayout7, LinearLayout itemLayout8,
      LinearLayout itemLayout9, LinearLayout itemLayout10, RelativeLayout layoutCurrent,
      RelativeLayout layoutValidity, RoundedImageView avatar,
      TextView tvQuestion, TextView usename) {
    // Only the ten item layouts and the avatar are stored. layoutCurrent, layoutValidity,
    // tvQuestion and usename are not kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.mItemLayout1 = itemLayout1;
    this.mItemLayout2 = itemLayout2;
    this.mItemLayout3 = itemLayout3;
    this.mItemLayout4 = itemLayout4;
    this.mItemLayout5 = itemLayout5;
    this.mItemLayout6 = itemLayout6;
    this.mItemLayout7 = itemLayout7;
    this.mItemLayout8 = itemLayout8;
    this.mItemLayout9 = itemLayout9;
    this.mItemLayout10 = itemLayout10;
    this.mAvatar = avatar;
  }

  public abstract void setMyModel(MyModel myModel);

  public MyModel getMyModel() {
    return mModel;
  }
}
