// Stand-in for Astronomy Engine's EclipseKind (not served by any registry here): the kinds of a solar
// eclipse seen from one place.
package io.github.cosinekitty.astronomy

enum class EclipseKind { Partial, Annular, Total }
