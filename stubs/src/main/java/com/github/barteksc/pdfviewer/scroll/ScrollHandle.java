/*
 * Stand-in for android-pdf-viewer 2.x (com.github.barteksc): the type of a scroll handle (the app
 * passes none).
 */
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
