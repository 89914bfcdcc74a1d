/*
 * Supplies the auth token through a single-method functional interface.
 */
package com.brilatix.utils.tokenprovider

fun interface TokenProvider {
    fun getToken(): String
}
