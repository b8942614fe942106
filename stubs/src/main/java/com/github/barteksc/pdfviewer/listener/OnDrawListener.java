/*
 * Stand-in for android-pdf-viewer 2.x (com.github.barteksc): called after a page layer is drawn.
 */
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {

    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
