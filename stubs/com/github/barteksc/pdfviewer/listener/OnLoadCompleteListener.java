// Stand-in for android-pdf-viewer (a renderer that cannot be had here):
// told that the document was loaded, with its page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {

  void loadComplete(int nbPages);
}
