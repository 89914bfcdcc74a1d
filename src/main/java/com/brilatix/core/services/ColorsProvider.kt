/*
 * Supplies the default text colour as a packed ARGB int.
 */
package com.brilatix.core.services

interface ColorsProvider {
    fun getDefaultTextColor(): Int
}
