/*
 * Empty state the activity's view model hands its base as initial.
 */
package com.yandex.pay.token.presentation.main

class State
