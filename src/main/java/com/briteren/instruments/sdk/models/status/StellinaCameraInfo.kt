/*
 * Describes each supported camera's sensor in pixels and its sky coverage in degrees, with
 * field-of-view limits, built through one factory per model in the companion object. Each factory
 * multiplies pixel counts by a per-model degrees-per-pixel constant, so `widthDeg`/`heightDeg`
 * stay proportional to the pixel size. Pixel dimensions stay private and are read only by the raw
 * size estimate.
 */
package com.briteren.instruments.sdk.models.status

data class StellinaCameraInfo(
    val name: String = "",
    private val widthPx: Int,
    private val heightPx: Int,
    val widthDeg: Double,
    val heightDeg: Double,
    val minInstrumentField: Double = 1.0, // in FOV, sane min = 1.0
    val maxInstrumentField: Double = 4.0,
    val maxDegreesField: Double = 14.0
) {
  /**
   * Example for `stellina()`: 3072 * 2080 * 2 = 12779520, plus 2880 gives 12782400 bytes; even the
   * 3840x2160 model gives 16591680, well inside Int range.
   */
  fun estimateRawByteSize( ): Int =
      // 16 bit per pixel = 2 byte, plus a 2880 byte header block
      widthPx * heightPx * 2 + 2880

  companion object {

    /**
     * Same sensor values as `vesperaPro()`; only the name "Empty" differs, and all other models
     * keep the default empty name.
     */
    fun empty(): StellinaCameraInfo =
        StellinaCameraInfo(
            name = "Empty",
            widthPx = 3536,
            heightPx = 3536,
            widthDeg = 3536 * VESPERA_PRO_DEG_PER_PX,
            heightDeg = 3536 * VESPERA_PRO_DEG_PER_PX,
            maxInstrumentField = 50000000 / 12503296.0
        )

      /**
       * Keeps the default field limits of 1.0 and 4.0 and the 14.0 degree maximum; width comes to
       * 3072 * 0.000343333... = 1.05472 degrees.
       */
      fun stellina(): StellinaCameraInfo =
          StellinaCameraInfo(
              widthPx = 3072,
              heightPx = 2080,
              widthDeg = 3072 * STELLINA_DEG_PER_PX,
              heightDeg = 2080 * STELLINA_DEG_PER_PX
          )
    private const val STELLINA_DEG_PER_PX = 0.00034333333333333335

    fun vesperaPro(): StellinaCameraInfo =
        StellinaCameraInfo(
            widthPx = 3536,
            heightPx = 3536,
            widthDeg = 3536 * VESPERA_PRO_DEG_PER_PX,
            heightDeg = 3536 * VESPERA_PRO_DEG_PER_PX,
            maxInstrumentField =  50000000 / 12503296.0
        )
    private const val VESPERA_PRO_DEG_PER_PX = 0.00045777777777777776


    fun vespera(): StellinaCameraInfo =
        StellinaCameraInfo(
            widthPx = 1920,
            heightPx = 1080,
            widthDeg = 1920 * VESPERA_DEG_PER_PX,
            heightDeg = 1920 * VESPERA_DEG_PER_PX * 1080 / 1920

        )
    private const val VESPERA_DEG_PER_PX = 0.0008297222222222223

    fun vespera1ed(): StellinaCameraInfo =
        StellinaCameraInfo(
            widthPx = 2880,
            heightPx = 2160,
            widthDeg = 2880 * VESPERA1ED_DEG_PER_PX,
            heightDeg = 2880 * VESPERA1ED_DEG_PER_PX * 2160 / 2880
        )
    private const val VESPERA1ED_DEG_PER_PX = 0.0008297222222222223

    fun vespera2(): StellinaCameraInfo =
        StellinaCameraInfo(
            widthPx = 3840,
            heightPx = 2160,
            widthDeg = 3840 * VESPERA2_DEG_PER_PX,
            heightDeg = 3840 * VESPERA2_DEG_PER_PX * 2160 / 3840,
            maxInstrumentField = 24000000 / 8294400.0
        )
    private const val VESPERA2_DEG_PER_PX = 0.0006637777777777778
  }
}
