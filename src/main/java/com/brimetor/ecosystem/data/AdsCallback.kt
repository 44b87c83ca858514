/*
 * Two no-argument hooks, named for the start offer opening and closing.
 */
package com.brimetor.ecosystem.data

interface AdsCallback {
    fun startOfferOpen()
    fun startOfferClose()
}
