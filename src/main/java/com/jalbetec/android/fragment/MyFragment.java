/*
 * Fragment whose view comes from FragmentMyBinding through the BaseFragment inflation hook. Once
 * the view exists, it caches the binding and the application object for later use.
 */
package com.jalbetec.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbetec.android.DWApplication;
import com.jalbetec.android.databinding.FragmentMyBinding;

public class MyFragment extends BaseFragment<FragmentMyBinding> implements View.OnClickListener {

    private FragmentMyBinding bind;
    private DWApplication dwApp;

    @Override
    protected FragmentMyBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMyBinding.inflate(inflater, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so the binding field is set first.
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        // Drops the binding reference before the superclass tears the view down, so it does not
        // outlive the view.
        bind = null;
        super.onDestroyView();
    }

    private void initData() {
        // Fetched once and kept across view recreation; the cast requires the application to be a
        // DWApplication.
        if (dwApp == null) {
            dwApp = (DWApplication) getContext().getApplicationContext();
        }
    }

    private void initView() {
        bind = getBind();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
