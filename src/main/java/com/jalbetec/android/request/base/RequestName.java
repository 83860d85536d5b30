/*
 * Field-level flags that AbstractRequest reads when sending. RUNTIME retention is what lets
 * getDeclaredAnnotation see them. Every flag defaults to false, so a bare RequestName marks a
 * plain parameter that gets the token and device headers.
 */
package com.jalbetec.android.request.base;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface RequestName {

    /**
     * 忽略
     */
    public boolean ignore() default false;
    /**
     * 是否是path路径
     */
    public boolean isPath() default false;
    /**
     * 是否是 get 请求
     */
    public boolean isGET() default false;
    /**
     * 是否是请求头
     */
    public boolean isHead() default false;
    /**
     * 是否是上传文件
     */
    public boolean isMultipartFile() default false;
    /**
     * 是否是除了token以外
     */
    public boolean isOtherApi() default false;
    /**
     * 是否是登录--是登录没有token
     */
    public boolean isLogin() default false;

}
