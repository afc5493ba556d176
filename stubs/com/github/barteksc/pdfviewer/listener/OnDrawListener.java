// Stand-in for android-pdf-viewer (a renderer that cannot be had here):
// called to draw over a page once it is drawn.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {

  void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
