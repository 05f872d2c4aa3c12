/*
 * Base for the app's fragments that separates view setup from data loading: initViews runs with
 * each newly inflated view, and data work waits until the fragment is resumed. isLoaded is reset
 * whenever the view is recreated, so a fragment whose view was destroyed and rebuilt lazy-loads
 * again.
 */
package com.privatia.chexiaopin.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.privatia.chexiaopin.R;
import com.privatia.chexiaopin.util.ResourceUtils;
import com.privatia.chexiaopin.util.ToastUtil;

/**
 * Binds the views of getLayoutId() and calls initViews(); the first resume calls onLazyLoad() and
 * every later one onSecondResume().
 */
public abstract class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    /**
     * Set in onDestroyView, so late network replies can tell the views are gone.
     */
    protected boolean isViewDestroyed;
    private Unbinder unbinder;
    private boolean isLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both flags restart here because a fragment instance can outlive its view; a rebuilt view
        // has empty widgets and needs a fresh onLazyLoad.
        isViewDestroyed = false;
        isLoaded = false;
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the pager resumes only the current page, this runs each time a page is shown;
        // MainActivity's resumeShownTab relies on reaching onSecondResume here.
        if (isLoaded) {
            onSecondResume();
        } else {
            isLoaded = true;
            onLazyLoad();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void onLazyLoad();

    protected abstract void onSecondResume();

    protected void toast(String msg) {
        new ToastUtil(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    protected void toastError() {
        toast(ResourceUtils.getString(R.string.net_request_error));
    }

    @Override
    public void onDestroyView() {
        isViewDestroyed = true;
        unbinder.unbind();
        super.onDestroyView();
    }
}
