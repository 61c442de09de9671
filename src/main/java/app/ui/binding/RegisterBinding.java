/*
 * Base binding for the register screen. Its constructor takes every view the layout names and
 * passes the component, root and observed-field count to ViewDataBinding. Subclasses supply views
 * in parameter order, so two swapped views of the same type would still compile.
 */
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

public abstract class RegisterBinding extends ViewDataBinding {
  protected LoginModel mLoginModel;

  /**
   * Public and final: set once in the constructor and read directly by callers.
   */
  public final AppCompatCheckBox mAgreeCheck;

  public final LinearLayout mBackLayout;

  public final PressedTextView mLoginTitle;

  public final TextView mRegisterButton;

  protected RegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox agreeCheck, EditText etPassword,
      EditText etEmail, EditText etPasswordTwo, LinearLayout backLayout,
      LinearLayout linearLayout, RelativeLayout rlSendCode, TextView tvAgreement,
      PressedTextView loginTitle, TextView registerButton, TextView tvCode) {
    // Only the agree check box, back layout, title and register button are stored. The edit texts
    // and other views are dropped.
    super(_bindingComponent, _root, _localFieldCount);
    this.mAgreeCheck = agreeCheck;
    this.mBackLayout = backLayout;
    this.mLoginTitle = loginTitle;
    this.mRegisterButton = registerButton;
  }
}
