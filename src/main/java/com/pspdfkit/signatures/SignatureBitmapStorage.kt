package com.pspdfkit.signatures

import android.graphics.Bitmap

/**
 * In-memory storage class where the bitmap is stored and can be accessed between activities.
 */
class SignatureBitmapStorage {
  private val signatureBitmapHashMap: HashMap<Int, Bitmap> = HashMap()

  fun getBitmap(identifier: Int) = signatureBitmapHashMap[identifier]

  /**
   * Bitmaps are keyed by generationId, so two bitmaps sharing an ID overwrite each other.
   */
  fun putBitmap(bitmap: Bitmap): Int {
    val generationId = bitmap.generationId
    signatureBitmapHashMap[generationId] = bitmap
    return generationId
  }

  fun release() {
    signatureBitmapHashMap.clear()
  }
}
