/*
 * Returns the draw, error and render listeners stored on a PDFView.Configurator by looking up its
 * fields by name. A renamed field throws NoSuchFieldException, and a null field value fails the
 * cast to the non-null listener type.
 */
package com.valneZa.epaper.misc.extensions.widget

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnDrawListener
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener

// The configurator keeps its listeners in private fields, so they are read via reflection
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun PDFView.Configurator.getOnDrawListener(): OnDrawListener {
    // getDeclaredField searches only the runtime class itself, not its superclasses.
    val field = javaClass.getDeclaredField("onDrawListener")
    field.isAccessible = true
    return field[this] as OnDrawListener
}

@Throws(IllegalAccessException::class, NoSuchFieldException::class)
fun PDFView.Configurator.getOnErrorListener(): OnErrorListener {
    val field = javaClass.getDeclaredField("onErrorListener")
    field.isAccessible = true
    return field[this] as OnErrorListener
}

fun PDFView.Configurator.getOnRenderListener(): OnRenderListener {
    val field = javaClass.getDeclaredField("onRenderListener")
    field.isAccessible = true
    return field[this] as OnRenderListener
}
