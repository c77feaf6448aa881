/*
 * Holds one scored name's fields and builds its display text: the name, its description and the
 * fortune in brackets, then four labelled paragraphs whose labels are read from string resources
 * through the application instance.
 */
package com.quadevik.namescoring.data.nameScoring.bean

import com.quadevik.namescoring.DestinyApplication
import com.quadevik.namescoring.R

data class NameScoringResultData(
    val number: Int,
    val name: String,
    val nameDes: String,
    val goodIll: String,
    val foundation: String,
    val family: String,
    val health: String,
    val meaning: String
) {
    override fun toString(): String {
        // Each paragraph ends with a full-width full stop, and a blank line separates it from the
        // next one.
        return "$name $nameDes ($goodIll)\n \n" +
                "${DestinyApplication.getInstance().getString(R.string.foundation)}：$foundation。\n\n" +
                "${DestinyApplication.getInstance().getString(R.string.family)}：$family。\n\n" +
                "${DestinyApplication.getInstance().getString(R.string.health)}：$health。\n\n" +
                "${DestinyApplication.getInstance().getString(R.string.meaning)}：$meaning。"
    }
}
