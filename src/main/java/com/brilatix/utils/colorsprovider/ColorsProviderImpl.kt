/*
 * Supplies the default text color as a resolved color int from app resources. It picks one of two
 * color resources by comparing a brand string.
 */
package com.brilatix.utils.colorsprovider

import android.content.Context

import com.brilatix.R
import com.brilatix.core.services.ColorsProvider

import javax.inject.Inject

class ColorsProviderImpl @Inject constructor(
    private val context: Context
) : ColorsProvider {

    override fun getDefaultTextColor(): Int {
        return if ("madison540" == "youfirstbureau") {
            context.getColor(R.color.default_text_gecina)
        } else {
            context.getColor(R.color.default_text)
        }
    }
}
