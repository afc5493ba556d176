package com.valneZa.epaper.misc.extensions.model

import com.valneZa.epaper.data.models.local.ThumbTitleModel
import com.valneZa.epaper.data.models.local.ThumbsModel
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.misc.utils.ElementPathsUtils

/**
 * The thumbnails list: one ThumbsModel per page, with a ThumbTitleModel before each page whose
 * department differs from the previous page's. The page at selectedPosition is marked selected.
 */
fun PagesModel.getThumbModel(elementPathsUtils: ElementPathsUtils, selectedPosition: Int): List<Any> {
    val result = ArrayList<Any>()
    var previousDepartment: String? = null
    getPageMetas()?.forEachIndexed { i, pageMeta ->
        val department = pageMeta.department
        if (!department.isNullOrEmpty() && department != previousDepartment) {
            result.add(ThumbTitleModel(department))
        }
        previousDepartment = department
        result.add(ThumbsModel(i, elementPathsUtils.getThumbFilePath(getEditionId(), i), i == selectedPosition))
    }
    return result
}
