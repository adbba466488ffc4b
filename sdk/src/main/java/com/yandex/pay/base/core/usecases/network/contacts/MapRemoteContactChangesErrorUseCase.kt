/*
 * Maps errors into ContactSubmitChangesState.Error by Kotlin interface delegation: every
 * UseCaseErrorMapper call is forwarded to realUsecase.
 */
package com.yandex.pay.base.core.usecases.network.contacts

import com.yandex.pay.base.architecture.usecases.converter.UseCaseErrorMapper
import com.yandex.pay.base.core.models.contacts.ContactSubmitChangesState

/**
 * Declares no overrides, so the mapping changes only by passing a different realUsecase.
 */
class MapRemoteContactChangesErrorUseCase(
    realUsecase: UseCaseErrorMapper<ContactSubmitChangesState.Error>,
) : UseCaseErrorMapper<ContactSubmitChangesState.Error> by realUsecase
