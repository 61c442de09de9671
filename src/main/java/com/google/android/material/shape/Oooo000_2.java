package com.google.android.material.shape;

/**
 * Implemented by types whose shape appearance can be read and replaced.
 */
public interface Oooo000_2 {
    ShapeAppearanceModel getShapeAppearanceModel();

    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
