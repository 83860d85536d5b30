/*
 * Binds the item_notice_center layout, whose root is a ConstraintLayout, to an icon, an unread
 * marker and two text views. inflate builds the view tree and hands its root to bind. bind casts
 * the root first, then looks up the four children in order. On the first missing child it throws
 * NullPointerException carrying that id's resource name, so any instance that exists has every
 * field set.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemNoticeCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind takes it from the root itself and not
     * from a child lookup.
     */
    @NonNull
    public final ConstraintLayout clItemMsg;

    @NonNull
    public final ImageView ivMsgIcon;

    /**
     * Typed as a plain View, unlike ivMsgIcon, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View ivMsgUnread;

    @NonNull
    public final TextView tvMsgTime;

    @NonNull
    public final TextView tvMsgTitle;

    private ItemNoticeCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clItemMsg,
            @NonNull ImageView ivMsgIcon, @NonNull View ivMsgUnread, @NonNull TextView tvMsgTime,
            @NonNull TextView tvMsgTitle) {
        this.rootView = rootView;
        this.clItemMsg = clItemMsg;
        this.ivMsgIcon = ivMsgIcon;
        this.ivMsgUnread = ivMsgUnread;
        this.tvMsgTime = tvMsgTime;
        this.tvMsgTitle = tvMsgTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNoticeCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is left to addView below so that the value returned and passed to bind stays
        // the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_notice_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a top view that is not a ConstraintLayout
            // fails with ClassCastException before the missing-view check runs. findChildViewById
            // searches only below the root and could not return it.
            ConstraintLayout clItemMsg = (ConstraintLayout) rootView;

            id = R.id.iv_msg_icon;
            // A view of another class carrying this id fails at this assignment with
            // ClassCastException, not with the missing-view error.
            ImageView ivMsgIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgIcon == null) {
                break missingId;
            }

            id = R.id.iv_msg_unread;
            View ivMsgUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivMsgUnread == null) {
                break missingId;
            }

            id = R.id.tv_msg_time;
            TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTime == null) {
                break missingId;
            }

            id = R.id.tv_msg_title;
            TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgTitle == null) {
                break missingId;
            }

            return new ItemNoticeCenterBinding((ConstraintLayout) rootView, clItemMsg, ivMsgIcon, ivMsgUnread,
                    tvMsgTime, tvMsgTitle);
        }
        // id holds the last lookup attempted, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
