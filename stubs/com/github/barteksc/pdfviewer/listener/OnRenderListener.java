// Stand-in for android-pdf-viewer (a renderer that cannot be had here):
// told that the document was first shown, with its page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {

  void onInitiallyRendered(int nbPages);
}
