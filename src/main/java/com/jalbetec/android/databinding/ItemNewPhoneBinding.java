/*
 * Binds the item_new_phone layout, a LinearLayout root with one required TextView. Both inflate
 * methods funnel into bind, which finds that text view below the root and throws
 * NullPointerException naming its resource when it is absent.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

public final class ItemNewPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvItemNewPhone;

    /**
     * Private, so only bind creates instances, always with both references non-null.
     */
    private ItemNewPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemNewPhone) {
        this.rootView = rootView;
        this.tvItemNewPhone = tvItemNewPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater so that bind receives the
        // inflated root, not the parent. A true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_new_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewPhoneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_item_new_phone;
            TextView tvItemNewPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvItemNewPhone == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new ItemNewPhoneBinding((LinearLayout) rootView, tvItemNewPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
