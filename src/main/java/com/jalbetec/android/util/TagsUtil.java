/*
 * Turns LabelInfo lists into colored tags in three ways. showTagsDia fills a bottom dialog with
 * outlined tags in a ZFlowLayout. One setRiderTags fills a TextView with rounded spans and may
 * reveal an arrow; the other fills a given ZFlowLayout and can fill the first tag with color.
 * Entries that are null, or whose keyword fails StringUtils.isNotNull, are skipped. A color string
 * that passes is parsed with Color.parseColor, otherwise R.color.tag_default is used.
 */
package com.jalbetec.android.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.jalbetec.android.R;
import com.jalbetec.android.beans.LabelInfo;
import com.jalbetec.android.databinding.DialogOrderTagsBinding;
import com.jalbetec.android.widget.ZFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class TagsUtil {

    /**
     * One dialog shared across calls. It is created with the first context and rebuilt after it is
     * dismissed in any way.
     */
    private static Dialog tagsDia;
    /**
     * Shared by showTagsDia and the ZFlowLayout overload; each call clears it first and then hands
     * it to setChildren.
     */
    private static List<View> mViewList = new ArrayList<>();

    public static void showTagsDia(Context context, List<LabelInfo> list) {
        // A null or empty list returns before the shared dialog or list is touched.
        if (list == null || list.size() == 0) {
            return;
        }
        mViewList.clear();

        if (tagsDia == null) {
            tagsDia = new Dialog(context, R.style.MyDialogStyleBottom);
            // Clears the field on any dismissal, including cancel and outside touch. Comparing
            // with d keeps an older dialog's dismissal from clearing a newer one.
            tagsDia.setOnDismissListener(d -> {
                if (tagsDia == d) {
                    tagsDia = null;
                }
            });
        }

        // The cast needs an Activity context, or it throws ClassCastException.
        DialogOrderTagsBinding mBinding = DialogOrderTagsBinding.inflate(((Activity) context).getLayoutInflater());
        // A freshly inflated binding replaces the content on every call, so a reused dialog shows
        // only the current list.
        tagsDia.setContentView(mBinding.getRoot());
        tagsDia.setCanceledOnTouchOutside(true);
        Window window = tagsDia.getWindow();
        window.setBackgroundDrawableResource(R.drawable.dialog_bg_stroke);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ZFlowLayout zflTags = mBinding.zflTags;
        zflTags.setmDefaultLine(5);

        for (int i = 0; i < list.size(); i++) {
            LabelInfo bean = list.get(i);
            if (bean == null) {
                continue;
            }

            String tagName = bean.getKeyword();
            if (!StringUtils.isNotNull(tagName)) {
                continue;
            }

            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_tag, zflTags, false);
            tv.setText(tagName);

            Integer colorInt;
            String color = bean.getColor();
            if (StringUtils.isNotNull(color)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                colorInt = Color.parseColor(color);
            } else {
                colorInt = context.getResources().getColor(R.color.tag_default, null);
            }
            ((GradientDrawable) (tv.getBackground().mutate())).setStroke(1, colorInt);
            tv.setTextColor(colorInt);

            mViewList.add(tv);
        }

        zflTags.setChildren(mViewList);

        mBinding.btnCancel.setOnClickListener(v -> dismissDia());

        // A dialog already on screen is not shown again, so a call while it is open only refreshes
        // its content.
        if (tagsDia != null && !tagsDia.isShowing()) {
            tagsDia.show();
        }
    }

    /**
     * 骑手列表，标签设置
     */
    public static void setRiderTags(Context context, List<LabelInfo> list, TextView textView, ImageView ivArrow) {
        // UNSPECIFIED lets the TextView measure the text at its full natural width, ignoring its
        // parent.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            LabelInfo bean = list.get(i);

            if (bean == null) {
                continue;
            }

            String tagName = bean.getKeyword();
            if (!StringUtils.isNotNull(tagName)) {
                continue;
            }

            Integer colorInt;
            String color = bean.getColor();
            if (StringUtils.isNotNull(color)) {
                colorInt = Color.parseColor(color);
            } else {
                colorInt = context.getResources().getColor(R.color.tag_default, null);
            }

            String tagStr = "  " + tagName + "  ";
            SpannableString tagSpannableString = new SpannableString(tagStr);
            // This is the widget-package RoundedBackgroundSpan, not the one in this package. The
            // two spaces around the name give room inside the span.
            com.jalbetec.android.widget.RoundedBackgroundSpan roundedBackgroundSpan =
                    new com.jalbetec.android.widget.RoundedBackgroundSpan(colorInt, colorInt);
            tagSpannableString.setSpan(roundedBackgroundSpan, 0, tagSpannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(tagSpannableString);
            // The builder is never empty after the append, so two spaces follow every tag, the
            // last one included.
            if (spannableStringBuilder.length() != 0) {
                // Tag间间隔(可不设置)
                SpannableString spaceStringSpan = new SpannableString("  ");
                spannableStringBuilder.append(spaceStringSpan);
            }
            // The text is set and measured once per tag, so each pass measures all the tags
            // appended so far.
            textView.setText(spannableStringBuilder);

            textView.measure(w, h);
            int measuredWidth = textView.getMeasuredWidth();
            // 使用post获取的宽度才准确
            textView.post(() -> {
                // Each pass posts its own check, which runs after layout when getWidth is real and
                // uses that pass's measured width. Example: at a width of 300 px and a scaled
                // density of 3.0, 14 sp is 42 px; 260 + 42 = 302 ≥ 300, so the arrow shows.
                int textVWidth = textView.getWidth();
                if (measuredWidth + ConvertUtils.sp2px(14) >= textVWidth) {
                    // 文字超出宽度时重新设置文本并显示箭头
                    textView.setText(spannableStringBuilder);

                    // This method only makes the arrow visible; nothing here hides it again.
                    if (ivArrow != null) {
                        ivArrow.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    public static void setRiderTags(Context context, List<LabelInfo> list, ZFlowLayout zflTags, boolean isFirstFallColor) {
        if (list == null || list.size() == 0) {
            return;
        }
        mViewList.clear();
        for (int i = 0; i < list.size(); i++) {
            LabelInfo bean = list.get(i);
            if (bean == null) {
                continue;
            }

            String tagName = bean.getKeyword();
            if (!StringUtils.isNotNull(tagName)) {
                continue;
            }

            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_tag, zflTags, false);
            tv.setText(tagName);

            // This overload always sets the text to 12 sp, whatever the item layout sets.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            Integer color;
            String strColor = bean.getColor();
            if (StringUtils.isNotNull(strColor)) {
                color = Color.parseColor(strColor);
            } else {
                color = context.getResources().getColor(R.color.tag_default, null);
            }

            // mutate() gives this view its own drawable state, so color changes do not reach other
            // tags built from the same background. The cast needs item_flow_tag's background to be
            // a GradientDrawable.
            GradientDrawable tagBg = (GradientDrawable) (tv.getBackground().mutate());

            // i is the list index, so if the first entry was skipped as null or blank, no tag is
            // filled.
            if (isFirstFallColor && i == 0) {
                // A filled tag has no outline, the tag color as background and white text. The
                // else branch draws a 1 px outline in the tag color on white, with colored text.
                tagBg.setStroke(0, Color.WHITE);
                tagBg.setColor(color);
                tv.setTextColor(Color.WHITE);
            } else {
                tagBg.setStroke(1, color);
                tagBg.setColor(Color.WHITE);
                tv.setTextColor(color);
            }

            mViewList.add(tv);
        }

        zflTags.setChildren(mViewList);
    }

    /**
     * Does nothing unless the dialog is showing; after a dismiss, the next showTagsDia builds a
     * new dialog.
     */
    public static void dismissDia() {
        if (tagsDia != null && tagsDia.isShowing()) {
            tagsDia.dismiss();
            tagsDia = null;
        }
    }
}
