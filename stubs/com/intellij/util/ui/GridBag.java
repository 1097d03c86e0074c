// Stand-in for the host IDE API: GridBagConstraints that walk a grid cell by cell, applying defaults to each cell.
package com.intellij.util.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class GridBag extends GridBagConstraints {
    private int defaultAnchor = CENTER;
    private int defaultFill = NONE;
    private Insets defaultInsets = new Insets(0, 0, 0, 0);
    private int defaultPaddingX;
    private double defaultWeightX;
    private double defaultWeightY;
    private final Map<Integer, Double> columnWeightsX = new HashMap<>();

    // Starts a new row; the next call to next() moves to its first cell.
    public GridBag nextLine() {
        gridy++;
        gridx = -1;
        gridwidth = 1;
        return this;
    }

    // Moves past the current cell (and the columns it covers) and resets the new cell to the defaults.
    public GridBag next() {
        gridx += gridwidth;
        gridwidth = 1;
        anchor = defaultAnchor;
        fill = defaultFill;
        insets = defaultInsets;
        ipadx = defaultPaddingX;
        weightx = columnWeightsX.getOrDefault(gridx, defaultWeightX);
        weighty = defaultWeightY;
        return this;
    }

    public GridBag coverLine(int count) {
        gridwidth = count;
        return this;
    }

    public GridBag fillCellNone() {
        fill = NONE;
        return this;
    }

    public GridBag insets(int top, int left, int bottom, int right) {
        insets = new Insets(top, left, bottom, right);
        return this;
    }

    public GridBag insets(Insets insets) {
        this.insets = insets;
        return this;
    }

    public GridBag insetTop(int top) {
        return insets(top, insets.left, insets.bottom, insets.right);
    }

    public GridBag insetBottom(int bottom) {
        return insets(insets.top, insets.left, bottom, insets.right);
    }

    public GridBag weightx(double weight) {
        weightx = weight;
        return this;
    }

    public GridBag weighty(double weight) {
        weighty = weight;
        return this;
    }

    public GridBag setDefaultAnchor(int anchor) {
        defaultAnchor = anchor;
        return this;
    }

    public GridBag setDefaultFill(int fill) {
        defaultFill = fill;
        return this;
    }

    public GridBag setDefaultInsets(Insets insets) {
        defaultInsets = insets;
        return this;
    }

    public GridBag setDefaultPaddingX(int padding) {
        defaultPaddingX = padding;
        return this;
    }

    public GridBag setDefaultWeightX(double weight) {
        defaultWeightX = weight;
        return this;
    }

    public GridBag setDefaultWeightX(int column, double weight) {
        columnWeightsX.put(column, weight);
        return this;
    }

    public GridBag setDefaultWeightY(double weight) {
        defaultWeightY = weight;
        return this;
    }
}
