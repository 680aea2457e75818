package com.common.module.model

/**
 * The ad data answer; a change-status entry sends the app to the promo screen.
 */
class AdDataResponse {
    private var changeStatus: ChangeStatus? = null

    fun getChangeStatus(): ChangeStatus? {
        return changeStatus
    }
}
