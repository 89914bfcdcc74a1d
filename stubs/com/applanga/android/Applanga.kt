// Stand-in for the Applanga SDK.
package com.applanga.android

import android.content.Context

object Applanga {
    fun getStringNoDefaultValue(context: Context, id: Int, vararg args: Any) = context.getString(id, *args)
}
