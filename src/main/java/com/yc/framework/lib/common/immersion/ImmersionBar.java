/*
 * Class-level annotation, kept at runtime so it can be read by reflection, through which an
 * Activity declares its status bar and navigation bar colors and status bar font style.
 */
package com.yc.framework.lib.common.immersion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)//用于描述类、接口(包括注解类型) 或enum声明
@Retention(RetentionPolicy.RUNTIME)//运行时有效
public @interface ImmersionBar {
    String statusBarColor() default "#ffffff";

    boolean statusBarDarkFont() default true;

    boolean fitsSystemWindows() default false;

    String navigationBarColor() default "#ffffffff";
}
