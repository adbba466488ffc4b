package ru.evtatia.sdk.auth.api.model

import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Why an auth step failed; each kind of failure extends it.
 */
@Serializable
abstract class Failure : Parcelable
