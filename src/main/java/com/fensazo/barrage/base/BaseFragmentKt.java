/*
 * Holds the binding of type T for subclass fragments. It stays null until onViewCreated runs.
 */
package com.fensazo.barrage.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's data-bound fragments: the view that onCreateView returns is bound, then
 * initView() and initData() run.
 */
public abstract class BaseFragmentKt<T extends ViewDataBinding> extends Fragment {

    public T binding;

    public T getBinding() {
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view returned by onCreateView, so that view must be the root of a data-binding
        // layout.
        binding = DataBindingUtil.bind(view);
        // Uses the view's lifecycle owner, not the fragment's, so observers stop when the view is
        // destroyed even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initView();
        initData();
    }

    public abstract void initView();

    public abstract void initData();
}
