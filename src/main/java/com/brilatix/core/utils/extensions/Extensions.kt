/*
 * Android helpers for checking the network and reading the saved language.
 */
package com.brilatix.core.utils.extensions

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager

class Language(val languageCode: String)

/**
 * False when the service, the active network or its connected state is missing.
 */
fun Context.hasConnection() = getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true

/**
 * Null when no "language" string is stored.
 */
fun SharedPreferences.getSelectedLanguage() = getString("language", null)?.let(::Language)
