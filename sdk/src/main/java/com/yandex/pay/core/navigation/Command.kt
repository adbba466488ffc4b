package com.yandex.pay.core.navigation

/**
 * A navigation command that a [Navigator] applies.
 */
public interface Command
