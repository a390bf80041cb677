package com.evtevik.feichangyunke.bean

/**
 * Base of the beans that Gson reads from the app's answers.
 */
open class DataClass
