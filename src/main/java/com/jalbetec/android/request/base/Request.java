/*
 * One call sends the request and reports its outcome to the listener.
 */
package com.jalbetec.android.request.base;

import android.content.Context;

import com.jalbetec.android.util.VolleyListenerInterface;

public interface Request<T> {
    void request(Context context, VolleyListenerInterface<T> vli);
}
