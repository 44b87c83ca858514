/*
 * String constants for a subscription key, stored flag names, analytics event names and
 * subscription product identifiers.
 */
package com.brimetor.ecosystem.utils

// to purchase
const val KEY_SUBSCRIPTION = "subs"

const val KEY_SUBSCRIPTION_PURCHASED = "KEY_SUBSCRIPTION_PURCHASED"

const val KEY_TRIAL_ACTIVE = "KEY_TRIAL_ACTIVE"

//analytics events or open screen event
const val EVENT_GO_TO_SCREEN = "go_to_screen"
const val EVENT_PREMIUM = "premium"
const val EVENT_ADS_CROSS = "ads.cross"
const val EVENT_PRESENT_STANDARD_BANNER = "present_standard_banner"
const val ONE_MONTH_SUBSCRIPTION = "1month"
const val ONE_MONTH_SALE = "1monthso"
const val LOCKED_LIST = "locked_list"
/**
 * Holds the same string as EVENT_ON_CLICK_CONTEST in the analytics constants, so both names log
 * one event.
 */
const val EVENT_CONTEST = "competition.banner"
const val MONTH_1_SUBSCRIPTION_WITH_TRIAL = "1msot"
