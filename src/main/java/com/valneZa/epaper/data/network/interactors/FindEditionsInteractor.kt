package com.valneZa.epaper.data.network.interactors

import com.valneZa.epaper.config.network.EPaperAPIConstants
import com.valneZa.epaper.config.network.NetworkConstants
import com.valneZa.epaper.config.targets.TargetConstants
import com.valneZa.epaper.data.cache.FileCacheManager
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.request.EPaperAPIUtils
import com.valneZa.h24.epaper.data.network.interactors.BaseInteractor
import javax.inject.Inject

/**
 * Finds the editions of a region (all regions when none), the latest ones or those of a date
 * range (yyyy-MM-dd, both ends included). The reply holds the editions with one preview page doc
 * each. With a fileCache (the @DiskCacheSupport copy) each reply is also kept for fromCache.
 */
class FindEditionsInteractor @Inject constructor(
    private val ePaperAPIUtils: EPaperAPIUtils,
    private val targetConstants: TargetConstants
) : BaseInteractor<PagesModel>() {

    var fileCache: FileCacheManager? = null

    private var regionId: String? = null
    private var startDate: String? = null
    private var endDate: String? = null

    fun execute(regionId: String?, startDate: String? = null, endDate: String? = null,
                callback: (model: PagesModel?, error: Throwable?) -> Unit) {
        setParams(regionId, startDate, endDate)
        super.execute(PagesModel::class.java) { model, error ->
            // A failed request keeps the previous copy.
            model?.let { fileCache?.cacheElement(it, getCacheId()) }
            callback(model, error)
        }
    }

    fun fromCache(regionId: String?, startDate: String? = null, endDate: String? = null,
                  callback: (model: PagesModel?) -> Unit) {
        setParams(regionId, startDate, endDate)
        fileCache?.readObjectFromCache(PagesModel::class.java, getCacheId(), callback) ?: callback(null)
    }

    override suspend fun prepareXMLBody(): String? {
        val params = mutableMapOf(NetworkConstants.NEWSPAPER_NAME to (targetApp
            ?: targetConstants.getCurrentNewsPaperName()))
        regionId?.takeIf { it.isNotEmpty() }?.let { params[NetworkConstants.EDITION_DEF_ID] = it }
        startDate?.let { params[NetworkConstants.START_DATE] = it }
        endDate?.let { params[NetworkConstants.END_DATE] = it }

        return ePaperAPIUtils.buildXMLBody(EPaperAPIConstants.FIND_EDITIONS, params, targetApp = targetApp)
    }

    private fun setParams(regionId: String?, startDate: String?, endDate: String?) {
        this.regionId = regionId
        this.startDate = startDate
        this.endDate = endDate
    }

    private fun getCacheId() = "editions_${regionId ?: ""}_${startDate ?: ""}_${endDate ?: ""}"
}
