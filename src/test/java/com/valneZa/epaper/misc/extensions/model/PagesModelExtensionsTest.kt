/*
 * Builds PagesModel values by hand or with Gson and checks the extension functions that work on
 * them. These filter page docs to an edition's pages, read page widths, departments, boxes and
 * URLs by meta key, and decide expiry. It runs on plain JUnit without Robolectric. One test also
 * sends a parsed model through Java serialization and reads it back before checking it.
 */
package com.valneZa.epaper.misc.extensions.model

import com.google.gson.Gson
import com.valneZa.epaper.config.model.PageMetaTypes
import com.valneZa.epaper.data.models.network.Edition
import com.valneZa.epaper.data.models.network.EditionsContainer
import com.valneZa.epaper.data.models.network.PageDoc
import com.valneZa.epaper.data.models.network.PageDocMeta
import com.valneZa.epaper.data.models.network.PageDocsContainer
import com.valneZa.epaper.data.models.network.PageMeta
import com.valneZa.epaper.data.models.network.PagesModel
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PagesModelExtensionsTest {

    /**
     * Each doc has a HIGHRES meta with an optional width and a height of "900", and a THUMBNAIL
     * meta with no sizes.
     */
    private fun doc(id: String, width: String? = null) =
        PageDoc(id, listOf(PageDocMeta(PageMetaTypes.HIGHRES, "http://127.0.0.1/$id.pdf", width, "900"), PageDocMeta(PageMetaTypes.THUMBNAIL, "http://127.0.0.1/$id.jpg")))

    /**
     * The edition lists p2 then p1, while the docs are p1, an unrelated x, then p2. Filtering must
     * therefore drop x and also reorder.
     */
    private fun model(expiration: Long? = null) = PagesModel(
        EditionsContainer(listOf(Edition("e1", "def", "2024-05-02", listOf(PageMeta("p2", "Front", null), PageMeta("p1", "Sport", null))))),
        PageDocsContainer(listOf(doc("p1"), doc("x"), doc("p2", "600"))), "ts1", expiration)

    @Test
    fun filterPageDocsKeepsTheEditionsPagesInPageOrder() {
        val model = model()
        model.filterPageDocs()

        // x is gone, and the docs follow the edition's page order, not the container's.
        assertEquals(listOf("p2", "p1"), model.pageDocsContainer?.docs?.map { it.id })
        assertEquals("e1", model.editionId)
        // Index 0 is now p2, whose width string "600" reads as 600f. p1 at index 1 has no width,
        // so the result is null.
        assertEquals(600f, model.getPageWidth(0))
        assertNull(model.getPageWidth(1))
        // Page 1 is p1, whose meta names the Sport department.
        assertEquals("Sport", model.getDepartmentForPage(1))
    }

    @Test
    fun serverReplyParsesAndTravelsSerialized() {
        val json = """{"editions":{"editions":[{"editionId":"e1","publicationDate":"2024-05-02",
            "pageMetas":[{"pageDocId":"p1","boxes":[{"id":"a1","x":10,"y":20,"width":5,"height":4}]}],
            "storeProducts":[{"store":"android","productId":"sku1","price":"2.50"}]}]},
            "pageDocsContainer":{"docs":[{"id":"p1","metas":[{"key":"PREVIEW","url":"http://127.0.0.1/p1.jpg"}]}]}}"""
        // Writing the parsed model with Java serialization and reading it back checks that every
        // nested class is serializable and keeps its fields.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(Gson().fromJson(json, PagesModel::class.java)) }
        val model = ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject() as PagesModel

        // storeProduct is the entry taken from storeProducts, here the android one.
        assertEquals("sku1", model.getEdition()?.storeProduct?.productId)
        // x2 is x plus width: 10 + 5 = 15.
        assertEquals(15f, model.getBoxes(0)?.first()?.x2())
        assertEquals("http://127.0.0.1/p1.jpg", model.pageDocsContainer?.docs?.first()?.getUrlForKey(PageMetaTypes.PREVIEW))
    }

    @Test
    fun pageDocPicksUrlAndSizeByKey() {
        val doc = doc("p2", "600")
        assertEquals("http://127.0.0.1/p2.jpg", doc.getUrlForKey(PageMetaTypes.THUMBNAIL))
        assertEquals("900", doc.getImageHeightForKey(PageMetaTypes.HIGHRES))
        // A missing key gives an empty URL but a null width.
        assertEquals("", doc.getUrlForKey(PageMetaTypes.PAGEZIP))
        assertNull(doc.getImageWidthForKey(PageMetaTypes.PREVIEW))
    }

    @Test
    fun expiryFollowsTheServersExpirationTime() {
        // With no expiration time the model never expires. A time a second in the past is expired,
        // and one a minute ahead is not.
        assertFalse(model().isExpired())
        assertTrue(model(System.currentTimeMillis() - 1000).isExpired())
        assertFalse(model(System.currentTimeMillis() + 60_000).isExpired())
    }
}
