// Stand-in for android-pdf-viewer (a renderer that cannot be had here):
// told that the document could not be loaded.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

  void onError(Throwable t);
}
