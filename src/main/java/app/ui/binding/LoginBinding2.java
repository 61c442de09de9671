package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.fensazo.dubtts.my.model.LoginModel;

public abstract class LoginBinding2 extends ViewDataBinding {
  protected LoginModel mLoginModel;

  public final AppCompatCheckBox mAgreeCheck;

  public final LinearLayout mLoginLayout;

  public final PressedTextView mLoginButton;

  public final TextView mTitle;

  protected LoginBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox agreeCheck, EditText etCode,
      EditText etUser, EditText etWatchCode, LinearLayout loginLayout,
      LinearLayout linearLayout, RelativeLayout rlSendCode, TextView tvAgreement,
      PressedTextView loginButton, TextView title, TextView tvCode) {
    // Only the agree check box, login layout, login button and title are stored. The edit texts
    // and other views are dropped.
    super(_bindingComponent, _root, _localFieldCount);
    this.mAgreeCheck = agreeCheck;
    this.mLoginLayout = loginLayout;
    this.mLoginButton = loginButton;
    this.mTitle = title;
  }
}
