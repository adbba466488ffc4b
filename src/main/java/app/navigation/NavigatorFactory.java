/*
 * Creates a bare FragmentNavigator; its injected fields must be set afterwards.
 */
package app.navigation;

import dagger.internal.Factory;

public abstract class NavigatorFactory  implements Factory<FragmentNavigator> {


    public static FragmentNavigator create() {
        return new FragmentNavigator();
    }
}
