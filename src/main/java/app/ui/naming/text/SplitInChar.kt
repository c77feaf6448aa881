package app.ui.naming.text

import com.github.stuxuhai.jpinyin.ChineseHelper

/**
 * Turns each character into its traditional form, one at a time, so the result keeps the length.
 */
fun String.splitInChar(): String = map { ChineseHelper.convertToTraditionalChinese(it) }.joinToString("")
