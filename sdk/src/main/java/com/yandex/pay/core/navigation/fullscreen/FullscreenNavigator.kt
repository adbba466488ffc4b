/*
 * The full-screen navigator, which takes only FullscreenCommand.
 */
package com.yandex.pay.core.navigation.fullscreen

import com.yandex.pay.core.navigation.Navigator

public interface FullscreenNavigator : Navigator<FullscreenCommand>
