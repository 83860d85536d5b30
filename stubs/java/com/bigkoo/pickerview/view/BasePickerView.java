/*
 * The picker appears and goes away at once with no animation, whereas the library slides it in
 * from the bottom and plays a slide-out before it removes the view.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView: shows the picker
 * layout at the bottom of the activity over a dimmed background, or in a dialog (isDialog).
 * A custom layout (setLayoutRes) is inflated and handed to its CustomListener; without one a
 * plain layout is built: cancel, title and submit over a row of wheels.
 */
public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions options;
    /** The view that asked for the data (the default submit button), else null. */
    protected View clickView;
    private final FrameLayout contentContainer;
    private FrameLayout rootView;
    private Dialog dialog;

    protected BasePickerView(Context context, PickerOptions options) {
        this.context = context;
        this.options = options;
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(options.cancelable);
            dialog.setContentView(contentContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            rootView.setOnClickListener(v -> {
                if (options.cancelable) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Puts the custom or the default layout in place and returns its wheels, found in a custom
     * layout by these id names (a library cannot see the app's R).
     */
    protected WheelView[] initViews(String... wheelIds) {
        WheelView[] wheels = new WheelView[wheelIds.length];
        if (options.layoutRes != 0) {
            LayoutInflater.from(context).inflate(options.layoutRes, contentContainer);
            if (options.customListener != null) {
                options.customListener.customLayout(contentContainer);
            }
            for (int i = 0; i < wheelIds.length; i++) {
                int id = context.getResources().getIdentifier(wheelIds[i], "id", context.getPackageName());
                wheels[i] = contentContainer.findViewById(id);
            }
        } else {
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < wheels.length; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.addView(defaultTopBar(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
            layout.addView(row, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentContainer.addView(layout);
        }
        for (WheelView wheel : wheels) {
            if (wheel != null) {
                wheel.setTextSize(options.textSizeContent);
                wheel.isCenterLabel(options.isCenterLabel);
                wheel.setItemsVisibleCount(options.itemsVisibleCount);
                if (options.dividerColor != null) {
                    wheel.setDividerColor(options.dividerColor);
                }
                if (options.textColorCenter != null) {
                    wheel.setTextColorCenter(options.textColorCenter);
                }
            }
        }
        return wheels;
    }

    private View defaultTopBar() {
        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        TextView cancel = barText(options.textContentCancel, options.textColorCancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = barText(options.textContentTitle, Color.BLACK);
        TextView submit = barText(options.textContentConfirm, options.textColorConfirm);
        submit.setOnClickListener(v -> {
            clickView = v;
            returnData();
            dismiss();
        });
        RelativeLayout.LayoutParams start = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        start.addRule(RelativeLayout.ALIGN_PARENT_START);
        RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        center.addRule(RelativeLayout.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams end = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        end.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(cancel, start);
        bar.addView(title, center);
        bar.addView(submit, end);
        return bar;
    }

    private TextView barText(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /** Hands what the wheels show to the select listener. */
    public abstract void returnData();

    public void show() {
        if (isShowing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
        } else {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            // Added in one step, where the library starts its slide-in animation.
            content.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : rootView.getParent() != null;
    }

    /**
     * Removed at once, where the library removes the view only when its slide-out animation ends.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The dialog in dialog mode, else null. */
    public Dialog getDialog() {
        return dialog;
    }
}
