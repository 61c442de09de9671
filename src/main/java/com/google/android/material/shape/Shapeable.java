/*
 * Declares only the getter and setter for a ShapeAppearanceModel, with no listener or default
 * method.
 */
package com.google.android.material.shape;

/**
 * Implemented by types whose shape appearance can be read and replaced.
 */
public interface Shapeable {
    ShapeAppearanceModel getShapeAppearanceModel();

    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
