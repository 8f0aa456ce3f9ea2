/*
 * Describes custom view attribute sets: each int[] lists the attribute ids a view reads from XML,
 * and each plain int is an index into its array. Android's obtainStyledAttributes returns a
 * TypedArray whose slots follow the array's order, so a view reads an attribute through the
 * matching index field. Ids starting 0x0101 are framework attributes, which is why their index
 * names carry an android_ prefix, while ids starting 0x7f04 are the app's own. Each array is in
 * ascending id order, and inserting an entry shifts every index after it.
 */
package com.briteren.barnard;

public final class R$styleable {
  /**
   * For example, CircleLoaderView_strokeWidth is 2, which selects 0x7f040438 from this array.
   */
  public static int[] CircleLoaderView = {0x01010139, 0x7f04022d, 0x7f040438, 0x7f0404cc
  };

  public static int CircleLoaderView_android_indeterminate = 0;

  public static int CircleLoaderView_glowingTint = 1;

  public static int CircleLoaderView_strokeWidth = 2;

  public static int CircleLoaderView_tint = 3;

  public static int[] CircleShapeView = {0x010101a8, 0x7f040438
  };

  public static int CircleShapeView_android_radius = 0;

  public static int CircleShapeView_strokeWidth = 1;

  /**
   * The first six ids here equal LifeObjectGraph's whole array, so indices 0 to 5 mean the same
   * attribute in both; only this set adds pointRadius at index 6.
   */
  public static int[] CurveGraphView = {0x7f040172, 0x7f040173, 0x7f040174, 0x7f040176,
    0x7f040177, 0x7f040178, 0x7f040396
  };

  public static int CurveGraphView_curveColor = 0;

  public static int CurveGraphView_curveErrorColor = 1;

  public static int CurveGraphView_curveErrorWidth = 2;

  public static int CurveGraphView_curveSelectedColor = 3;

  public static int CurveGraphView_curveSelectedWidth = 4;

  public static int CurveGraphView_curveWidth = 5;

  public static int CurveGraphView_pointRadius = 6;

  public static int[] ExpendableBlock = {0x7f040030, 0x7f040158, 0x7f040267,
    0x7f0404de
  };

  public static int ExpendableBlock_all_caps = 0;

  public static int ExpendableBlock_content_text = 1;

  public static int ExpendableBlock_is_expended = 2;

  public static int ExpendableBlock_title_text = 3;

  public static int[] GlowingBadgeView = {0x01010119, 0x7f04022d, 0x7f0404cc
  };

  public static int GlowingBadgeView_android_src = 0;

  public static int GlowingBadgeView_glowingTint = 1;

  public static int GlowingBadgeView_tint = 2;

  public static int[] GlowingRadioButton = {0x01010034, 0x0101014f, 0x7f0403e4, 0x7f040505
  };

  public static int GlowingRadioButton_android_textAppearance = 0;

  public static int GlowingRadioButton_android_text = 1;

  public static int GlowingRadioButton_selectedColor = 2;

  public static int GlowingRadioButton_unselectColor = 3;

  public static int[] ImageButton = {0x01010119, 0x7f0404cc
  };

  public static int ImageButton_android_src = 0;

  public static int ImageButton_tint = 1;

  public static int[] LifeObjectGraph = {0x7f040172, 0x7f040173, 0x7f040174,
    0x7f040176, 0x7f040177, 0x7f040178
  };

  public static int LifeObjectGraph_curveColor = 0;

  public static int LifeObjectGraph_curveErrorColor = 1;

  public static int LifeObjectGraph_curveErrorWidth = 2;

  public static int LifeObjectGraph_curveSelectedColor = 3;

  public static int LifeObjectGraph_curveSelectedWidth = 4;

  public static int LifeObjectGraph_curveWidth = 5;

  public static int[] MosaicFieldView = {0x7f04041f, 0x7f040437, 0x7f040438
  };

  public static int MosaicFieldView_starsRadius = 0;

  public static int MosaicFieldView_strokeShadowRadius = 1;

  /**
   * The strokeWidth id 0x7f040438 appears in four sets at different positions, index 2 here and in
   * CircleLoaderView, index 1 in CircleShapeView and MosaicScopeView, so each set's own index
   * field must be used.
   */
  public static int MosaicFieldView_strokeWidth = 2;

  public static int[] MosaicScopeView = {0x7f040436, 0x7f040438
  };

  public static int MosaicScopeView_strokeLength = 0;

  public static int MosaicScopeView_strokeWidth = 1;

  public static int[] RipplePulseView = {0x7f0401b2, 0x7f0401c5, 0x7f040428,
    0x7f0404cc
  };

  public static int RipplePulseView_duration = 0;

  public static int RipplePulseView_endRadius = 1;

  public static int RipplePulseView_startRadius = 2;

  public static int RipplePulseView_tint = 3;

  /**
   * Five framework attributes come first, so the app's signText and unitText land at indices 5 and
   * 6.
   */
  public static int[] UnitEditText = {0x01010034, 0x0101014f, 0x01010150, 0x01010220,
    0x01010264, 0x7f040401, 0x7f040504
  };

  public static int UnitEditText_android_textAppearance = 0;

  public static int UnitEditText_android_text = 1;

  public static int UnitEditText_android_hint = 2;

  public static int UnitEditText_android_inputType = 3;

  public static int UnitEditText_android_imeOptions = 4;

  public static int UnitEditText_signText = 5;

  public static int UnitEditText_unitText = 6;
}
