/*
 * Base fragment whose subclasses create a ViewBinding in onCreateViewBinding. The binding is kept
 * from onCreateView until onDestroyView and handed out through getBind. Subclasses may use it only
 * in between, because afterwards getBind returns null.
 */
package com.jalbetec.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    private VB bind;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root of the subclass's binding becomes the fragment's view, so onCreateViewBinding
        // must not return null.
        this.bind = onCreateViewBinding(inflater, container);

        return bind.getRoot();

    }

    protected abstract VB onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not hold the old views after its view is destroyed, for
        // example while it waits on the back stack.
        this.bind = null;
    }

    public VB getBind() {
        return bind;
    }
}
