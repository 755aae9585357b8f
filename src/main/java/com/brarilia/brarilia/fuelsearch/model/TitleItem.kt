/*
 * Filter list row showing a title; its label is always "title".
 */
package com.brarilia.brarilia.fuelsearch.model

data class TitleItem(
    val id: String = "title",
    val title: String,
) : FilterItem() {
    override fun getLabel(): String = "title"

    override fun toString(): String = "Title(id=$id, title=$title)"
}
