/*
 * Resend-button state: the label text, and in isComplete whether the button is enabled.
 */
package com.yc.photomall.function.login.bean;

public class CountdownBean {

    public String tips;

    public boolean isComplete;

    public CountdownBean(String tips, boolean isComplete) {
        this.tips = tips;
        this.isComplete = isComplete;
    }
}
