package unnamed;

/**
 * A bitmap change that gives the image a shape.
 */
public abstract class ShapeTransform extends BitmapTransform {
}
