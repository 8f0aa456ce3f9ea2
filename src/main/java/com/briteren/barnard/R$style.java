/*
 * Maps style and theme resource names to int ids of type 0x15, used wherever Android APIs take a
 * style or theme reference. A dot in a style name becomes an underscore in the field, so
 * Theme_Singularity names the style Theme.Singularity. Fields are listed by name and the ids do
 * not follow that order: ThemeOverlay_AlertDialog at 0x2a1 is listed before Theme_Singularity at
 * 0x2a0.
 */
package com.briteren.barnard;

public final class R$style {
  /**
   * The two ShapeAppearanceOverlay ids, 0x186 and 0x187, sit right after
   * ShapeAppearance_Singularity_Button at 0x185, although that field is listed below them.
   */
  public static int ShapeAppearanceOverlay_App_Card_Status_All = 0x7f150186;

  public static int ShapeAppearanceOverlay_App_Rounded = 0x7f150187;

  /**
   * The App component shape styles are at 0x158 and 0x159, far below the overlay ids listed above
   * them, so field position says nothing about id value.
   */
  public static int ShapeAppearance_App_LargeComponent = 0x7f150158;

  public static int ShapeAppearance_App_SmallComponent = 0x7f150159;

  public static int ShapeAppearance_Singularity_Button = 0x7f150185;

  public static int Singularity_Button_Base = 0x7f15019b;

  public static int Singularity_Button_OutlinedButton = 0x7f15019c;

  public static int Singularity_Button_ToggleButton = 0x7f15019d;

  public static int Singularity_Register_TextInputLayout = 0x7f15019e;

  /**
   * Each Montserrat text appearance, the unsuffixed base and every numbered variant, has its own
   * id; the Light variants run from 0x214 to 0x21d and the family continues unbroken through
   * SemiBold_12 at 0x232.
   */
  public static int TextAppearance_Montserrat_Light = 0x7f150214;

  public static int TextAppearance_Montserrat_Light_10 = 0x7f150215;

  public static int TextAppearance_Montserrat_Light_11 = 0x7f150216;

  public static int TextAppearance_Montserrat_Light_12 = 0x7f150217;

  public static int TextAppearance_Montserrat_Light_14 = 0x7f150218;

  public static int TextAppearance_Montserrat_Light_16 = 0x7f150219;

  public static int TextAppearance_Montserrat_Light_20 = 0x7f15021a;

  public static int TextAppearance_Montserrat_Light_22 = 0x7f15021b;

  public static int TextAppearance_Montserrat_Light_26 = 0x7f15021c;

  public static int TextAppearance_Montserrat_Light_8 = 0x7f15021d;

  public static int TextAppearance_Montserrat_Medium = 0x7f15021e;

  public static int TextAppearance_Montserrat_Medium_12 = 0x7f15021f;

  public static int TextAppearance_Montserrat_Medium_14 = 0x7f150220;

  public static int TextAppearance_Montserrat_Medium_16 = 0x7f150221;

  public static int TextAppearance_Montserrat_Medium_20 = 0x7f150222;

  public static int TextAppearance_Montserrat_Medium_38 = 0x7f150223;

  public static int TextAppearance_Montserrat_Medium_8 = 0x7f150224;

  public static int TextAppearance_Montserrat_Regular = 0x7f150225;

  public static int TextAppearance_Montserrat_Regular_10 = 0x7f150226;

  public static int TextAppearance_Montserrat_Regular_11 = 0x7f150227;

  public static int TextAppearance_Montserrat_Regular_12 = 0x7f150228;

  public static int TextAppearance_Montserrat_Regular_14 = 0x7f150229;

  public static int TextAppearance_Montserrat_Regular_16 = 0x7f15022a;

  public static int TextAppearance_Montserrat_Regular_18 = 0x7f15022b;

  public static int TextAppearance_Montserrat_Regular_20 = 0x7f15022c;

  public static int TextAppearance_Montserrat_Regular_22 = 0x7f15022d;

  public static int TextAppearance_Montserrat_Regular_30 = 0x7f15022e;

  public static int TextAppearance_Montserrat_Regular_38 = 0x7f15022f;

  public static int TextAppearance_Montserrat_Regular_8 = 0x7f150230;

  public static int TextAppearance_Montserrat_SemiBold = 0x7f150231;

  public static int TextAppearance_Montserrat_SemiBold_12 = 0x7f150232;

  public static int TextAppearance_Singularity_Button = 0x7f150233;

  public static int ThemeOverlay_AlertDialog = 0x7f1502a1;

  public static int ThemeOverlay_App_BottomSheetDialog = 0x7f1502a2;

  public static int ThemeOverlay_App_TextInputLayout = 0x7f1502a3;

  public static int Theme_Singularity = 0x7f1502a0;

  public static int Widget_App_BottomSheet_Modal = 0x7f150316;

  /**
   * The Widget_Singularity_Button ids run consecutively from 0x496 to 0x49c, with the card view
   * status style at 0x49d.
   */
  public static int Widget_Singularity_Button_Greyed = 0x7f150496;

  public static int Widget_Singularity_Button_IconOnly = 0x7f150497;

  public static int Widget_Singularity_Button_Link = 0x7f150498;

  public static int Widget_Singularity_Button_Primary = 0x7f150499;

  public static int Widget_Singularity_Button_Primary_Small = 0x7f15049a;

  public static int Widget_Singularity_Button_Secondary = 0x7f15049b;

  public static int Widget_Singularity_Button_ToggleTextButton = 0x7f15049c;

  public static int Widget_Singularity_CardView_Status = 0x7f15049d;

  /**
   * These lowercase style names keep their casing in the field; the run resumes at 0x49f, leaving
   * 0x49e unassigned in this class.
   */
  public static int roundedImageView16Rounded = 0x7f15049f;

  public static int roundedImageView16RoundedTop = 0x7f1504a0;

  public static int roundedImageViewRounded = 0x7f1504a1;
}
