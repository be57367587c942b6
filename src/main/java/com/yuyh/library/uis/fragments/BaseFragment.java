/*
 * Base class for fragments. onCreateView inflates the layout named by getContentViewId, binds
 * ButterKnife to it and calls init, so a subclass supplies only those two methods. onDestroyView
 * releases the binding. The class also adds a short-toast helper and helpers that start an
 * activity by class.
 */
package com.yuyh.library.uis.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the tab's layout, binds its views with ButterKnife, then hands over to init.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in each onCreateView and released in onDestroyView, so it lasts as long as the current
     * view.
     */
    private Unbinder unbinder;

    public abstract int getContentViewId();

    public abstract void init(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // init runs after binding, so the bound view fields can already be used inside it.
        init(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * With a null bundle the intent carries no extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }
}
