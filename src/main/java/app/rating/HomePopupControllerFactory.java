/*
 * Creates a HomePopupController with no dependencies set; injection follows separately.
 */
package app.rating;

import dagger.internal.Factory;

public abstract class HomePopupControllerFactory implements Factory {

    public static HomePopupController create() {
        return new HomePopupController();
    }
}
