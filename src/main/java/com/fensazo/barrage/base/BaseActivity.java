/*
 * binding stays null until setContentView(int) runs, and initView and initData may rely on it only
 * from then on. The loading dialog is made in onCreate, before any later setContentView call.
 */
package com.fensazo.barrage.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.view.LoadingDialog;

/**
 * Base of the app's data-bound screens: setContentView(layout) binds the layout, then runs
 * initView() and initData().
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    public T binding;
    public LoadingDialog dialog_load;

    public T getBinding() {
        return binding;
    }

    public LoadingDialog getDialog_load() {
        return dialog_load;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog_load = new LoadingDialog(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ViewGroup content = findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root of the layout just set. Other
        // setContentView overloads skip this step and leave binding null.
        binding = DataBindingUtil.bind(content.getChildAt(0));
        // Lets LiveData used in the layout's expressions update while this activity is active.
        binding.setLifecycleOwner(this);
        // Both hooks run only after binding is set, initView first.
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();
}
