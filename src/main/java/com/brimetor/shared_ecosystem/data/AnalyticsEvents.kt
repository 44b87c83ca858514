/*
 * Defines the event names, parameter keys and parameter values used for analytics, together with
 * three logEvent overloads that forward an event to Analytic.loggerApi. Callers pick an event
 * constant and, when needed, pair it with one or two key constants and their values. The overloads
 * wrap those pairs into a new HashMap on each call. Nothing here holds state, and every call goes
 * straight to the logger.
 */
package com.brimetor.shared_ecosystem.data

import com.obrinex.analytics.Analytic

const val VALUE_OFFER = "offer"
const val VALUE_PREMIUM = "premium"
const val VALUE_SELECT_MODEL = "select_model"
const val VALUE_START_OFFER = "start_offer"
const val VALUE_PROJECTS_LIMIT = "projects_limit"
const val VALUE_MAIN = "main"
const val VALUE_SETTINGS = "settings"
const val VALUE_WORKING_SCREEN = "working.screen"
const val VALUE_MAN = "man"
const val VALUE_PALETTE = "palette"
const val VALUE_WOMAN = "woman"
const val VALUE_WOMAN_PODIUM = "podium_woman"
const val VALUE_PROJECT = "project"
const val VALUE_CLOTHES = "clothes"
const val VALUE_CROSS = "cross"
const val VALUE_TOOLS = "tools"
const val VALUE_RESULT = "result"
const val EVENT_GO_TO_SCREEN_BY_NAME = "Go_to_the_screen"
const val KEY_MODEL = "key"
const val KEY_SOURCE = "source"
const val KEY_NAME = "name"
const val KEY_COUNT = "count"
const val KEY_OFFER_PLACE = "offer_place"
const val EVENT_SHOW_RATE_US = "show_rate_us"
const val EVENT_NUMBER_RATE_US_STARS = "Tap_stars"
const val EVENT_START_FROM_PUSH = "push_start_session"

//analytics events or open screen event
const val EVENT_CALLING_PURCHASE = "IAP.buy"
const val EVENT_ERROR_PURCHASE = "IAP.buy.error"
const val EVENT_CANCEL_PURCHASE = "IAP.buy.cancel"
const val EVENT_SUCCESS_PURCHASE = "IAP.buy.success"
const val EVENT_SHOW_OFFER = "offerShow"
const val EVENT_CLOSE_OFFER = "offerClose"
const val EVENT_CREATE_PROJECT = "my_works.add"
const val EVENT_CLICK_ON_EDIT_PROJECT = "click_edit_project"

/**
 * Same string as EVENT_CONTEST in the ecosystem utils constants.
 */
const val EVENT_ON_CLICK_CONTEST = "competition.banner"
const val EVENT_CHOOSE_PROJECT_FOR_CONTEST = "choose.works"

const val EVENT_SUBMIT_PROJECT = "submit"
const val EVENT_SHOW_ADS = "ads_show"
const val EVENT_CLOSE_ADS = "ads_close"
const val EVENT_SESSION_START = "session_start"
const val EVENT_SESSION_END = "session_end"

const val EVENT_REMOVE_ALL_CLOTHE = "remove_all"
const val EVENT_CHOSE_MANNEQUIN = "chooseGender"
const val EVENT_CHOSE_TYPE_OF_CLOTHE = "choose_Type_Clothes"
const val EVENT_CLICK_ON_FORWARD_IMAGE_STACK = "click_forward"
const val EVENT_CLICK_ON_BACK_IMAGE_STACK = "click_back"
const val EVENT_INITIALIZATION = "InitBalance"
const val EVENT_CLICK_ON_SAVE_PROJECT = "click_save"
const val EVENT_CLICK_ON_DELETE_PROJECT = "delete_project"
const val EVENT_CLICK_ON_LOCKED_CLOTHE = "click_locked_сlothes"
const val EVENT_REMOVE_BY_CLICK_CROSS_ADS = "ads.remove.cross"
const val EVENT_CLICK_ON_SHARE_PROJECT = "click_share"
const val EVENT_CLICK_BRUSH_BY_NAME = "click_brush"
/**
 * Logs the event name alone, with no parameter map.
 */
fun logEvent(event: String) {
    Analytic.loggerApi.logEvent(event)
}
const val START_TEST="start.test"
const val TEST="test"
const val TRACK_LIST="track.list"
const val ADD_TRACK="add_track"
const val AUDIO="audio"
/**
 * Sends one parameter as a single-entry map. For example, logEvent(EVENT_GO_TO_SCREEN_BY_NAME,
 * KEY_NAME, VALUE_MAIN) logs "Go_to_the_screen" with {"name": "main"}.
 */
fun logEvent(event: String, key: String, value: Any) {
    Analytic.loggerApi.logEvent(event, hashMapOf(key to value))
}

/**
 * If key1 equals key2, hashMapOf keeps only the later pair, so the logger receives a one-entry map
 * holding value2.
 */
fun logEvent(event: String, key1: String, value1: Any, key2: String, value2: Any) {
    Analytic.loggerApi.logEvent(event, hashMapOf(key1 to value1, key2 to value2))
}

const val KEY_CONTEST_PLACE = "place"

const val KEY_NUMBER = "number"
