package com.yandex.pay.core.navigation

/**
 * A screen reached by a local navigation: [screenKey] is the action or destination id.
 */
public interface Screen {
    public val screenKey: Int
}
