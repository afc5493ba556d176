package com.valneZa.epaper.domain.editions

import com.valneZa.epaper.data.models.local.RefinedLightEdition
import com.valneZa.epaper.data.models.network.PagesModel
import com.valneZa.epaper.data.network.interactors.LoadPagesInteractor
import com.valneZa.epaper.domain.editions.loading.EditionFilesDownloader
import com.valneZa.epaper.misc.utils.BaseHandlerUtils

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Loads an edition: its page model, then all its files. When an edition is complete every
 * EditionDocsLoadingListener hears of it (on the main thread).
 */
@Singleton
class EditionDocManager @Inject constructor(
    private val loadPagesInteractorProvider: Provider<LoadPagesInteractor>,
    private val editionFilesDownloaderProvider: Provider<EditionFilesDownloader>,
    private val baseHandlerUtils: BaseHandlerUtils
) {

    interface EditionDocsLoadingListener {
        fun onEditionLoaded(pageModel: PagesModel?, refinedEdition: RefinedLightEdition)
        fun onEditionLoadingFailed(refinedEdition: RefinedLightEdition, error: Throwable?) {}
    }

    private val listeners = mutableListOf<EditionDocsLoadingListener>()

    fun addEditionDocsLoadingListener(listener: EditionDocsLoadingListener) {
        listeners.add(listener)
    }

    /**
     * The edition's page model: the stored one if any, else the server's.
     */
    fun getPageModel(refinedEdition: RefinedLightEdition, callback: (pagesModel: PagesModel?, error: Throwable?) -> Unit) {
        loadPagesInteractorProvider.get().getFirstAvailable(refinedEdition, callback = callback)
    }

    /**
     * Loads a fresh page model and every file of the edition; the callback gets the page model
     * once all files are in place, else the error.
     */
    fun loadEditionDocs(refinedEdition: RefinedLightEdition, callback: (pagesModel: PagesModel?, error: Throwable?) -> Unit) {
        loadPagesInteractorProvider.get().getFreshestPageModel(refinedEdition) { pagesModel, error ->
            if (pagesModel == null) {
                onLoadingFailed(refinedEdition, error, callback)
                return@getFreshestPageModel
            }
            editionFilesDownloaderProvider.get().downloadEditionFiles(pagesModel) { filesError ->
                baseHandlerUtils.post {
                    if (filesError != null) {
                        onLoadingFailed(refinedEdition, filesError, callback)
                    } else {
                        listeners.toList().forEach { it.onEditionLoaded(pagesModel, refinedEdition) }
                        callback(pagesModel, null)
                    }
                }
            }
        }
    }

    private fun onLoadingFailed(refinedEdition: RefinedLightEdition, error: Throwable?,
                                callback: (pagesModel: PagesModel?, error: Throwable?) -> Unit) {
        listeners.toList().forEach { it.onEditionLoadingFailed(refinedEdition, error) }
        callback(null, error)
    }
}
