/*
 * Wraps a Conditions record for display as a selectable entry, with a label and a selected flag.
 * Both the label and the flag can change after construction; the linked Conditions stays fixed.
 */
package com.brisavik.prinefen.models;

public class ConditionsItem {
    private Conditions mAssociatedConditions;
    private String mConditionsLabel;
    private boolean mIsSelected;

    public ConditionsItem(boolean isSelected, String conditionsLabel, Conditions associatedConditions) {
        this.mIsSelected = isSelected;
        this.mConditionsLabel = conditionsLabel;
        this.mAssociatedConditions = associatedConditions;
    }

    public Conditions getAssociatedConditions() {
        return this.mAssociatedConditions;
    }

    public String getConditionsLabel() {
        return this.mConditionsLabel;
    }

    public boolean getSelected() {
        return this.mIsSelected;
    }

    public void setConditionsLabel(String conditionsLabel) {
        this.mConditionsLabel = conditionsLabel;
    }

    public void setSelected(boolean isSelected) {
        this.mIsSelected = isSelected;
    }
}
