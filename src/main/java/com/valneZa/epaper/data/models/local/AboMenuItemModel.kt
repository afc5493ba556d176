package com.valneZa.epaper.data.models.local

/**
 * The subscription offer row of the side menu.
 */
class AboMenuItemModel(
    rowType: Int,
    title: String,
    val price: String,
    actionType: Int
) : MenuItemModel(rowType, title, actionType)
