/*
 * Chooses how a failed contact change is turned into an error state. Server API exceptions go to
 * the remote mapper. Any other throwable goes to the local mapper, which always reports UNKNOWN.
 */
package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.architecture.usecases.converter.UseCaseErrorMapper
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState
import com.yandex.pay.base.core.usecases.network.contacts.MapRemoteContactChangesErrorUseCase
import com.yandex.pay.core.network.exceptions.NetworkException
import javax.inject.Inject

class MapContactChangesErrorUseCase @Inject constructor(
    private val mapRemoteContactChangesErrorUseCase: MapRemoteContactChangesErrorUseCase
) : UseCaseErrorMapper<ContactSubmitChangesState.Error> {

    /**
     * The local mapper has no dependencies, so it is created directly rather than injected.
     */
    private val mapLocalContactChangesErrorUseCase = MapLocalContactChangesErrorUseCase()

    override fun map(from: Throwable): ContactSubmitChangesState.Error {
        return if (from is NetworkException.YPayApiException) {
            mapRemoteContactChangesErrorUseCase.map(from)
        } else {
            mapLocalContactChangesErrorUseCase.map(from)
        }
    }
}
