// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/data/model/OrionManualTarget.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.data.model

class OrionManualTarget : java.io.Serializable
