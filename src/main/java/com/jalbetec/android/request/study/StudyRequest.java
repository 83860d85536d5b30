/*
 * Builds the complete-learning request, which carries nothing but its fixed path.
 */
package com.jalbetec.android.request.study;

import com.jalbetec.android.request.base.AbstractRequest;
import com.jalbetec.android.request.base.RequestName;

// 完成学习
public class StudyRequest extends AbstractRequest {

    @RequestName(ignore = true)
    private static String url = "/riderAppServer/rider/completeLearn";

    /**
     * The static url is set before this initializer reads it.
     */
    @RequestName(isPath = true)
    private String path = "https://rider-api.example" + url;

}
