package com.briteren.kaa;

/**
 * The catalog strings under the name com.briteren.kaa.R, which the catalog code reads by field name
 * (StringUtils.getId(name, R.string.class)). Each field holds the app's id of the same string.
 * Until the build writes this class from the app's R, it lists the strings of res/values/strings_catalog.xml.
 */
public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int objects_M1_title = com.briteren.barnard.R.string.objects_M1_title;
    public static int objects_M1_shortTitle = com.briteren.barnard.R.string.objects_M1_shortTitle;
    public static int objects_M1_description = com.briteren.barnard.R.string.objects_M1_description;
    public static int objects_M13_title = com.briteren.barnard.R.string.objects_M13_title;
    public static int objects_M13_shortTitle = com.briteren.barnard.R.string.objects_M13_shortTitle;
    public static int objects_M13_description = com.briteren.barnard.R.string.objects_M13_description;
    public static int objects_M31_title = com.briteren.barnard.R.string.objects_M31_title;
    public static int objects_M31_shortTitle = com.briteren.barnard.R.string.objects_M31_shortTitle;
    public static int objects_M31_description = com.briteren.barnard.R.string.objects_M31_description;
    public static int objects_M42_title = com.briteren.barnard.R.string.objects_M42_title;
    public static int objects_M42_shortTitle = com.briteren.barnard.R.string.objects_M42_shortTitle;
    public static int objects_M42_description = com.briteren.barnard.R.string.objects_M42_description;
    public static int objects_M45_title = com.briteren.barnard.R.string.objects_M45_title;
    public static int objects_M45_shortTitle = com.briteren.barnard.R.string.objects_M45_shortTitle;
    public static int objects_M45_description = com.briteren.barnard.R.string.objects_M45_description;
    public static int objects_M51_title = com.briteren.barnard.R.string.objects_M51_title;
    public static int objects_M51_shortTitle = com.briteren.barnard.R.string.objects_M51_shortTitle;
    public static int objects_M51_description = com.briteren.barnard.R.string.objects_M51_description;
    public static int objects_M57_title = com.briteren.barnard.R.string.objects_M57_title;
    public static int objects_M57_shortTitle = com.briteren.barnard.R.string.objects_M57_shortTitle;
    public static int objects_M57_description = com.briteren.barnard.R.string.objects_M57_description;
    public static int objects_M81_title = com.briteren.barnard.R.string.objects_M81_title;
    public static int objects_M81_shortTitle = com.briteren.barnard.R.string.objects_M81_shortTitle;
    public static int objects_M81_description = com.briteren.barnard.R.string.objects_M81_description;
    public static int constellations_orion_title = com.briteren.barnard.R.string.constellations_orion_title;
    public static int constellations_orion_description = com.briteren.barnard.R.string.constellations_orion_description;
    public static int constellations_cassiopeia_title = com.briteren.barnard.R.string.constellations_cassiopeia_title;
    public static int constellations_cassiopeia_description = com.briteren.barnard.R.string.constellations_cassiopeia_description;
    public static int constellations_lyra_title = com.briteren.barnard.R.string.constellations_lyra_title;
    public static int constellations_lyra_description = com.briteren.barnard.R.string.constellations_lyra_description;
    public static int constellations_ursa_major_title = com.briteren.barnard.R.string.constellations_ursa_major_title;
    public static int constellations_ursa_major_description = com.briteren.barnard.R.string.constellations_ursa_major_description;
    public static int categories_galaxy_title = com.briteren.barnard.R.string.categories_galaxy_title;
    public static int categories_galaxy_description = com.briteren.barnard.R.string.categories_galaxy_description;
    public static int categories_nebula_title = com.briteren.barnard.R.string.categories_nebula_title;
    public static int categories_nebula_description = com.briteren.barnard.R.string.categories_nebula_description;
    public static int categories_planetary_nebula_title = com.briteren.barnard.R.string.categories_planetary_nebula_title;
    public static int categories_planetary_nebula_description = com.briteren.barnard.R.string.categories_planetary_nebula_description;
    public static int categories_supernova_remnant_title = com.briteren.barnard.R.string.categories_supernova_remnant_title;
    public static int categories_supernova_remnant_description = com.briteren.barnard.R.string.categories_supernova_remnant_description;
    public static int categories_globular_cluster_title = com.briteren.barnard.R.string.categories_globular_cluster_title;
    public static int categories_globular_cluster_description = com.briteren.barnard.R.string.categories_globular_cluster_description;
    public static int categories_open_cluster_title = com.briteren.barnard.R.string.categories_open_cluster_title;
    public static int categories_open_cluster_description = com.briteren.barnard.R.string.categories_open_cluster_description;
    public static int categories_solar_system_title = com.briteren.barnard.R.string.categories_solar_system_title;
    public static int categories_solar_system_description = com.briteren.barnard.R.string.categories_solar_system_description;
  }
}
