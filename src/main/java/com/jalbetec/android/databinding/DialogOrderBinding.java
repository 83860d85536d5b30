/*
 * Holds typed references to the accept-all text, the close image and the RecyclerView of the
 * dialog_order layout, under a LinearLayout root. Both inflate methods end in bind. bind checks
 * the ids in the order btn_tv_receive_all_order, dia_close, rv and throws a NullPointerException
 * with the resource name of the first one it does not find.
 */
package com.jalbetec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbetec.android.R;

/**
 * Binding for dialog_order: the list of orders assigned by dispatch, with accept-all and close.
 */
public final class DialogOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTvReceiveAllOrder;

  @NonNull
  public final ImageView diaClose;

  /**
   * The RecyclerView is bound as it is; this class sets no layout manager or adapter, so whoever
   * holds the binding must set both.
   */
  @NonNull
  public final RecyclerView rv;

  private DialogOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnTvReceiveAllOrder,
      @NonNull ImageView diaClose, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.btnTvReceiveAllOrder = btnTvReceiveAllOrder;
    this.diaClose = diaClose;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout_ width and height attributes are not applied until it
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params; it is attached only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If dia_close is missing, id still equals R.id.dia_close when the block is left, and that
      // resource name goes into the exception message.
      id = R.id.btn_tv_receive_all_order;
      TextView btnTvReceiveAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnTvReceiveAllOrder == null) {
        break missingId;
      }

      id = R.id.dia_close;
      ImageView diaClose = ViewBindings.findChildViewById(rootView, id);
      if (diaClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogOrderBinding((LinearLayout) rootView, btnTvReceiveAllOrder, diaClose, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
