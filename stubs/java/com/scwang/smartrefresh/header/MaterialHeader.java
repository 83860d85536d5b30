package com.scwang.smartrefresh.header;

import android.content.Context;

/**
 * Stand-in for SmartRefreshHeader 1.x com.scwang.smartrefresh.header.MaterialHeader: the served
 * 2.x com.scwang.smart.refresh.header.MaterialHeader under its 1.x name.
 */
public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {

    public MaterialHeader(Context context) {
        super(context);
    }
}
