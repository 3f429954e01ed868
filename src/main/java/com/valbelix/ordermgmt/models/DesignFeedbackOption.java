package com.valbelix.ordermgmt.models;

/** One design feedback choice; callers use both the getter and the property form. */
public class DesignFeedbackOption {
    private String option;

    public String getOption() { return option; }
    public void setOption(String option) { this.option = option; }
}
