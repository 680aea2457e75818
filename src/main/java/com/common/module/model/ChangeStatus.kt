/*
 * Holds a logo, description, button text and store link, each optional.
 */
package com.common.module.model

class ChangeStatus(
    val appLogo: String? = null,
    val description: String? = null,
    val buttonText: String? = null,
    val playStoreUrl: String? = null
)
