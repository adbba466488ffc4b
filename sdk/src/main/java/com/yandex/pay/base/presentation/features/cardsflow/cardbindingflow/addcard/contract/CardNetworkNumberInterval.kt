/*
 * Pairs a start string with a nullable end; equality is by reference, since this is a plain class.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.contract

class CardNetworkNumberInterval(val start: String, val end: String?)
