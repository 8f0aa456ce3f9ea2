/*
 * Picks help, contact, documentation, accessory and solar-filter web addresses for the device's
 * default locale. French gets its own pages, some pages also have a Japanese variant, and
 * everything else falls back to English.
 */
package com.briteren.barnard.utils.resources

import com.briteren.instruments.sdk.models.status.InstrumentModel

import java.util.Locale

fun getZohoDesk(): String {
    val currentLocale = Locale.getDefault()

    // Equality compares the whole locale, so only plain French or French-France match. A
    // French-Canada default gets the English address.
    return if (currentLocale == Locale.FRENCH || currentLocale == Locale.FRANCE) {
        "https://support.telescope-maker.example/portal/fr/kb/faq"
    } else {
        "https://support.telescope-maker.example/portal/en/kb/faq"
    }
}

fun getContactForm(): String {
    val currentLocale = Locale.getDefault()

    // The checks run in order: French first, then Japanese or Japan, and anything else gets the
    // general page.
    return if (currentLocale == Locale.FRENCH || currentLocale == Locale.FRANCE) {
        "https://telescope-maker.example/fr/contact"
    } else if (currentLocale == Locale.JAPANESE || currentLocale == Locale.JAPAN) {
        "https://distributor-jp.example/pages/contact"
    } else {
        "https://telescope-maker.example/pages/contact"
    }
}

fun getDocumentation(): String {
    val locale = Locale.getDefault()

    return if (locale == Locale.FRENCH || locale == Locale.FRANCE) {
        "https://telescope-maker.example/fr/pages/manuels-et-documents"
    } else if (locale == Locale.JAPANESE || locale == Locale.JAPAN) {
        "https://telescope-maker.example/documents"
    } else {
        "https://telescope-maker.example/documents"
    }
}

fun getAccessoiresUrl(): String {
    val locale = Locale.getDefault()

    return if (locale == Locale.FRENCH || locale == Locale.FRANCE) {
        "https://telescope-maker.example/fr/accessoires"
    } else {
        "https://telescope-maker.example/accessories"
    }
}


fun getSolarFilterUrl(model: InstrumentModel): String {

    // One model keeps its own name in the path. Every other model value, including any added
    // later, maps to the second name and shares that page.
    val computedModel = when(model) {
        InstrumentModel.stellina -> "stellina"
        else -> "vespera"
    }

    val locale = Locale.getDefault()

    // The French path puts the model name after the product word, while the English path puts it
    // before.
    return if (locale == Locale.FRENCH || locale == Locale.FRANCE) {
        "https://telescope-maker.example/fr/product/filtre-solaire-$computedModel"
    } else {
        "https://telescope-maker.example/product/$computedModel-solar-filter"
    }
}
