/*
 * Abstract binding for the profile screen. It exposes the avatar and the clickable rows (about,
 * VIP, feedback, logout, help, service, settings, version, agreement, privacy) as public fields.
 * It also holds the profile model, whose setter a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.dubtts.my.model.MyModel;

public abstract class MineBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass's setMyModel assigns it, and is read back through getMyModel.
   */
  protected MyModel mModel;

  public final RoundedImageView mAvatar;

  public final LinearLayout mAboutLayout;

  public final LinearLayout mVipLayout;

  public final LinearLayout mFeedbackLayout;

  public final LinearLayout mLogoutLayout;

  public final LinearLayout mHelpLayout;

  public final LinearLayout mServiceLayout;

  public final LinearLayout mSettingLayout;

  public final LinearLayout mVersionLayout;

  public final LinearLayout mAgreementLayout;

  public final LinearLayout mPrivacyLayout;

  /**
   * Only the ten row layouts and the avatar are stored; the two relative layouts and both text
   * views are received but not kept as fields.
   */
  protected MineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aboutLayout, LinearLayout vipLayout,
      LinearLayout feedbackLayout, LinearLayout logoutLayout, LinearLayout helpLayout,
      LinearLayout serviceLayout, LinearLayout settingLayout, LinearLayout versionLayout,
      LinearLayout agreementLayout, LinearLayout privacyLayout, RelativeLayout layoutCurrent,
      RelativeLayout layoutValidity, RoundedImageView avatar,
      TextView tvQuestion, TextView usename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAboutLayout = aboutLayout;
    this.mVipLayout = vipLayout;
    this.mFeedbackLayout = feedbackLayout;
    this.mLogoutLayout = logoutLayout;
    this.mHelpLayout = helpLayout;
    this.mServiceLayout = serviceLayout;
    this.mSettingLayout = settingLayout;
    this.mVersionLayout = versionLayout;
    this.mAgreementLayout = agreementLayout;
    this.mPrivacyLayout = privacyLayout;
    this.mAvatar = avatar;
  }

  public abstract void setMyModel(MyModel myModel);

  /**
   * Returns whatever the subclass last stored, which can be null.
   */
  public MyModel getMyModel() {
    return mModel;
  }
}
