/*
 * Converts latitude/longitude to and from Mercator world coordinates on a 256-unit square centred
 * at (128, 128), and scales these by 2^zoom to whole pixels and back. Longitude maps linearly to x
 * and latitude maps logarithmically to y, with the two inverse functions undoing each step.
 */
package ru.zendavex.utill;

import android.graphics.PointF;

public class MercatorHelper {

    private static final float _RANGE = 256;
    private static PointF pixelOrigin_ = new PointF(_RANGE / 2, _RANGE / 2);
    private static float pixelsPerLonDegree_ = _RANGE / 360;
    /**
     * A full turn of 2π radians spans the 256-unit width, about 40.74 units per radian.
     */
    private static float pixelsPerLonRadian_ = _RANGE / (2 * 3.14159265358979323846f);

    public static float bound(float value, float opt_min, float opt_max) {
        return Math.min(Math.max(value, opt_min), opt_max);
    }

     public static float degreesToRadians(float deg) {
        return deg * (3.14159265358979323846f / 180);
    }

     public static float radiansToDegrees(float rad) {
        return rad / (3.14159265358979323846f / 180);
    }

    public static PointF fromLatLngToPoint(float lat, float lng) {

        PointF point = new PointF(0, 0);

        // Wraps into [-180, 180] before mapping to x. With 256/360 ≈ 0.711 pixels per degree, 90
        // gives x = 128 + 64 = 192.
        while (lng > 180){
            lng -= 360;
        }
        while (lng < -180){
            lng += 360;
        }

        point.x = pixelOrigin_.x + lng * pixelsPerLonDegree_;

        // Truncating to 0.9999 effectively limits latitude to 89.189. This is
        // about a third of a tile past the edge of the world tile.
        float siny = bound((float) Math.sin(degreesToRadians(lat)), -0.9999f, 0.9999f);
        // The negative scale puts north at smaller y; latitude 0 gives siny 0, log(1) = 0 and y =
        // 128.
        point.y = (float) (pixelOrigin_.y + 0.5 * Math.log((1 + siny) / (1 - siny)) * -pixelsPerLonRadian_);

        return point;
    }

    public static PointF fromPointToLatLng(PointF p) {

        float lng = (p.x - pixelOrigin_.x) / pixelsPerLonDegree_;
        // Inverts the y mapping with lat = 2·atan(exp(...)) − π/2; y = 128 gives atan(1) = π/4 and
        // latitude 0.
        float e = (float) Math.atan((float) Math.exp((p.y - pixelOrigin_.y) / -pixelsPerLonRadian_));
        float lat = radiansToDegrees(2 * e - (3.14159265358979323846f / 2));

        // The point's x holds the latitude and its y holds the longitude.
        return new PointF(lat, lng);
    }

    // World point scaled by 2^zoom and rounded to whole pixels
    public static PointF fromLatLngToPixel(float lat, float lng, float zoom) {

        PointF point = fromLatLngToPoint(lat, lng);
        // At zoom 1, x = 192 doubles to 384; rounding drops the sub-pixel part.
        point.x = Math.round(point.x * Math.pow(2, zoom));
        point.y = Math.round(point.y * Math.pow(2, zoom));

        return point;
    }

    public static PointF fromPixelToLatLng(int px, int py, float zoom) {

        // Dividing by 2^zoom undoes the scaling, but the rounding done in fromLatLngToPixel cannot
        // be recovered.
        float x = (float) (px / Math.pow(2, zoom));
        float y = (float) (py / Math.pow(2, zoom));

        return fromPointToLatLng(new PointF(x, y));
    }
}
