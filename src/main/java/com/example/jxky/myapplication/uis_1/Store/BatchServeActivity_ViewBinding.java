/*
 * Connects BatchServeActivity's annotated fields and its back button to views under a given root,
 * and clears them again in unbind.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class BatchServeActivity_ViewBinding implements Unbinder {
    private BatchServeActivity target;

    /**
     * Kept so unbind can detach the click listener installed on it.
     */
    private View backView;

    @UiThread
    public BatchServeActivity_ViewBinding(BatchServeActivity target) {
        // Uses the window's decor view as the root to search for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BatchServeActivity_ViewBinding(final BatchServeActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy_batch_service, "field 'recy'", RecyclerView.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.batch_service_parent, "field 'parent'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
        backView = view;
        // ButterKnife's debouncing listener ignores repeat clicks until the first has been
        // handled, so back runs once for a burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BatchServeActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recy = null;
        target.parent = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
